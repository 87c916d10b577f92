/*
 * Dagger module that gives out the Context passed to its constructor as the component's single
 * Context binding.
 */
package com.galrotia.nlmessenger.di.modules;

import android.content.Context;

import dagger.Module;
import dagger.Provides;

import javax.inject.Singleton;

@Module
public class ContextModule {
    private Context mContext;

    public ContextModule(Context context) {
        mContext = context;
    }

    @Provides
    @Singleton
    public Context provideContext() {
        return mContext;
    }
}
