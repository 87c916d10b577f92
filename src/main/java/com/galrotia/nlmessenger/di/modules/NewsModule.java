/*
 * Creates the single NewsService from the Context supplied by ContextModule and the NewsApi built
 * by ApiModule, both included so the dependencies resolve here.
 */
package com.galrotia.nlmessenger.di.modules;

import android.content.Context;

import com.galrotia.nlmessenger.network.api.NewsApi;
import com.galrotia.nlmessenger.repository.NewsService;

import dagger.Module;
import dagger.Provides;

import javax.inject.Singleton;

@Module(includes = {ContextModule.class, ApiModule.class})
public class NewsModule {

    @Provides
    @Singleton
    public NewsService provideNewsService(Context context, NewsApi newsApi) {
        return new NewsService(context, newsApi);
    }

}
