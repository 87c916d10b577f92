/*
 * Supplies NewsService instances for injection by calling NewsModule.provideNewsService with a
 * Context and a NewsApi taken from their providers. Instances are built through create or the
 * constructor. Each get call fetches both dependencies anew and passes them through the static
 * method, which rejects a null result.
 */
package com.galrotia.nlmessenger.di.modules;

import android.content.Context;

import com.galrotia.nlmessenger.network.api.NewsApi;
import com.galrotia.nlmessenger.repository.NewsService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class NewsModule_ProvideNewsServiceFactory implements Factory<NewsService> {
  private final NewsModule module;

  private final Provider<Context> contextProvider;

  private final Provider<NewsApi> newsApiProvider;

  public NewsModule_ProvideNewsServiceFactory(NewsModule module,
      Provider<Context> contextProvider, Provider<NewsApi> newsApiProvider) {  
    this.module = module;
    this.contextProvider = contextProvider;
    this.newsApiProvider = newsApiProvider;
  }

  @Override
  public NewsService get() {  
    return provideNewsService(module, contextProvider.get(), newsApiProvider.get());
  }

  public static NewsModule_ProvideNewsServiceFactory create(NewsModule module,
      Provider<Context> contextProvider, Provider<NewsApi> newsApiProvider) {  
    return new NewsModule_ProvideNewsServiceFactory(module, contextProvider, newsApiProvider);
  }

  /**
   * get uses this method, and callers can also use it without a factory instance.
   * Preconditions.checkNotNull throws a NullPointerException with the message below if the module
   * returns null, so consumers never receive null.
   */
  public static NewsService provideNewsService(NewsModule module, Context context, NewsApi api) {
    return Preconditions.checkNotNull(
        module.provideNewsService(context, api), "Cannot return null from a non-@Nullable @Provides method");
  }
}
