/*
 * Supplies PushDataParser for injection by passing the Gson from gsonProvider to
 * PushwooshModule.providePushDataParser. get fetches the Gson on every call and builds a new
 * parser. The static method rejects a null module result with a NullPointerException.
 */
package com.galrotia.nlmessenger.di.modules;

import com.google.gson.Gson;
import com.galrotia.nlmessenger.utils.pushwoosh.PushDataParser;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PushwooshModule_ProvidePushDataParserFactory implements Factory<PushDataParser> {
  private final PushwooshModule module;

  private final Provider<Gson> gsonProvider;

  public PushwooshModule_ProvidePushDataParserFactory(PushwooshModule module,
      Provider<Gson> gsonProvider) {  
    this.module = module;
    this.gsonProvider = gsonProvider;
  }

  @Override
  public PushDataParser get() {  
    // Nothing is cached here, so repeated get calls on this factory itself return distinct parser
    // instances.
    return providePushDataParser(module, gsonProvider.get());
  }

  public static PushwooshModule_ProvidePushDataParserFactory create(PushwooshModule module,
      Provider<Gson> gsonProvider) {  
    return new PushwooshModule_ProvidePushDataParserFactory(module, gsonProvider);
  }

  public static PushDataParser providePushDataParser(PushwooshModule module, Gson gson) {
    return Preconditions.checkNotNull(
        module.providePushDataParser(gson), "Cannot return null from a non-@Nullable @Provides method");
  }
}
