/*
 * Wires the HTTP stack: an OkHttpClient with authorization and logging interceptors, a Gson-backed
 * converter and an RxJava error-handling call adapter all feed into one Retrofit instance. Context
 * and Gson come from the included ContextModule and GsonModule. The
 * RxErrorHandlingCallAdapterFactory singleton is both installed in Retrofit and asked for its
 * NetworkErrorNotifier, so the notifier handed out is the one owned by the adapter factory
 * Retrofit uses. NetworkStatus is built separately from the Context and is not part of the
 * Retrofit chain.
 */
package com.galrotia.nlmessenger.di.modules;

import android.content.Context;

import com.google.gson.Gson;
import com.galrotia.nlmessenger.network.NlUrls;
import com.galrotia.nlmessenger.network.adapters.RxErrorHandlingCallAdapterFactory;
import com.galrotia.nlmessenger.network.interceptors.AuthorizationInterceptor;
import com.galrotia.nlmessenger.network.interceptors.LoggingInterceptor;
import com.galrotia.nlmessenger.network.utils.NetworkErrorNotifier;
import com.galrotia.nlmessenger.network.utils.NetworkStatus;

import dagger.Module;
import dagger.Provides;

import javax.inject.Singleton;

import okhttp3.OkHttpClient;

import retrofit2.Converter;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

@Module(includes = {ContextModule.class, GsonModule.class})
public class NetworkModule {

    @Provides
    @Singleton
    public NetworkStatus provideNetworkStatus(Context context) {
        return new NetworkStatus(context);
    }

    @Singleton
    @Provides
    public Retrofit provideRetrofit(OkHttpClient okHttpClient, Converter.Factory converterFactory, RxErrorHandlingCallAdapterFactory rxErrorHandlingCallAdapterFactory) {
        // The base URL comes from the nl.baseUrl system property when set, else NlUrls.BASE_URL;
        // Retrofit rejects a base URL whose path does not end in a slash, so an override must keep
        // that form.
        return new Retrofit.Builder()
                .client(okHttpClient)
                .addConverterFactory(converterFactory)
                .addCallAdapterFactory(rxErrorHandlingCallAdapterFactory)
                .baseUrl(System.getProperty("nl.baseUrl", NlUrls.BASE_URL))
                .build();
    }

    @Singleton
    @Provides
    public OkHttpClient provideOkHttpClient(LoggingInterceptor loggingInterceptor, AuthorizationInterceptor authorizationInterceptor) {
        // OkHttp runs application interceptors in the order added, so the logging interceptor sees
        // the request as the authorization interceptor passes it on; swapping the two lines
        // changes what gets logged.
        return new OkHttpClient.Builder()
                .addInterceptor(authorizationInterceptor)
                .addInterceptor(loggingInterceptor)
                .build();
    }

    @Provides
    @Singleton
    public LoggingInterceptor provideLoggingInterceptor() {
        return new LoggingInterceptor();
    }

    @Provides
    @Singleton
    AuthorizationInterceptor provideAuthorizationInterceptor() {
        return new AuthorizationInterceptor();
    }

    @Provides
    @Singleton
    public Converter.Factory provideConverterFactory(Gson gson) {
        return GsonConverterFactory.create(gson);
    }

    @Provides
    @Singleton
    public RxErrorHandlingCallAdapterFactory provideRxErrorHandlingCallAdapterFactory() {
        return RxErrorHandlingCallAdapterFactory.create();
    }

    @Provides
    @Singleton
    public NetworkErrorNotifier provideNetworkErrorNotifier(RxErrorHandlingCallAdapterFactory factory) {
        // Returns the notifier held by the singleton adapter factory instead of creating one,
        // tying the injected notifier to the factory installed in Retrofit.
        return factory.getNetworkErrorNotifier();
    }

}
