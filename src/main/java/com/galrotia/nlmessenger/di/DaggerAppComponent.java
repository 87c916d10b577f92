/*
 * Wires up the app's shared objects and hands them to presenters and activities. Builder collects
 * the modules; ContextModule is required and every other module gets a default instance when none
 * is set. The private constructor passes the modules to initialize, which links one memoizing
 * provider per object in dependency order. Nothing is built until a getter or inject method calls
 * get on a provider; after that, every caller of the same component receives that same instance.
 * The inject methods set presenter and activity fields from these shared providers, so injected
 * objects share one Preferences, one NewsService, one ProfileService and so on.
 */
package com.galrotia.nlmessenger.di;

import android.content.Context;

import com.google.gson.Gson;
import com.galrotia.nlmessenger.di.modules.ApiModule;
import com.galrotia.nlmessenger.di.modules.ApiModule_ProvideCitiesApiFactory;
import com.galrotia.nlmessenger.di.modules.ApiModule_ProvideLoginApiFactory;
import com.galrotia.nlmessenger.di.modules.ApiModule_ProvideNewsApiFactory;
import com.galrotia.nlmessenger.di.modules.ApiModule_ProvideProfileApiFactory;
import com.galrotia.nlmessenger.di.modules.CitiesModule;
import com.galrotia.nlmessenger.di.modules.CitiesModule_ProvideCitiesServiceFactory;
import com.galrotia.nlmessenger.di.modules.ContextModule;
import com.galrotia.nlmessenger.di.modules.ContextModule_ProvideContextFactory;
import com.galrotia.nlmessenger.di.modules.GsonModule;
import com.galrotia.nlmessenger.di.modules.GsonModule_ProvideGsonFactory;
import com.galrotia.nlmessenger.di.modules.LoginModule;
import com.galrotia.nlmessenger.di.modules.LoginModule_ProvideLoginServiceFactory;
import com.galrotia.nlmessenger.di.modules.NetworkModule;
import com.galrotia.nlmessenger.di.modules.NetworkModule_ProvideAuthorizationInterceptorFactory;
import com.galrotia.nlmessenger.di.modules.NetworkModule_ProvideConverterFactoryFactory;
import com.galrotia.nlmessenger.di.modules.NetworkModule_ProvideLoggingInterceptorFactory;
import com.galrotia.nlmessenger.di.modules.NetworkModule_ProvideNetworkErrorNotifierFactory;
import com.galrotia.nlmessenger.di.modules.NetworkModule_ProvideNetworkStatusFactory;
import com.galrotia.nlmessenger.di.modules.NetworkModule_ProvideOkHttpClientFactory;
import com.galrotia.nlmessenger.di.modules.NetworkModule_ProvideRetrofitFactory;
import com.galrotia.nlmessenger.di.modules.NetworkModule_ProvideRxErrorHandlingCallAdapterFactoryFactory;
import com.galrotia.nlmessenger.di.modules.NewsModule;
import com.galrotia.nlmessenger.di.modules.NewsModule_ProvideNewsServiceFactory;
import com.galrotia.nlmessenger.di.modules.PreferencesModule;
import com.galrotia.nlmessenger.di.modules.PreferencesModule_ProvidePreferencesFactory;
import com.galrotia.nlmessenger.di.modules.ProfileModule;
import com.galrotia.nlmessenger.di.modules.ProfileModule_ProvideProfileServiceFactory;
import com.galrotia.nlmessenger.di.modules.PushwooshModule;
import com.galrotia.nlmessenger.di.modules.PushwooshModule_ProvidePushDataParserFactory;
import com.galrotia.nlmessenger.network.adapters.RxErrorHandlingCallAdapterFactory;
import com.galrotia.nlmessenger.network.api.CitiesApi;
import com.galrotia.nlmessenger.network.api.LoginApi;
import com.galrotia.nlmessenger.network.api.NewsApi;
import com.galrotia.nlmessenger.network.api.ProfileApi;
import com.galrotia.nlmessenger.network.interceptors.AuthorizationInterceptor;
import com.galrotia.nlmessenger.network.interceptors.LoggingInterceptor;
import com.galrotia.nlmessenger.network.utils.NetworkErrorNotifier;
import com.galrotia.nlmessenger.network.utils.NetworkStatus;
import com.galrotia.nlmessenger.presenters.AttachmentCreationPresenter;
import com.galrotia.nlmessenger.presenters.AttachmentCreationPresenter_MembersInjector;
import com.galrotia.nlmessenger.presenters.CategoryNewsfeedPresenter;
import com.galrotia.nlmessenger.presenters.CategoryNewsfeedPresenter_MembersInjector;
import com.galrotia.nlmessenger.presenters.CitiesInputPresenter;
import com.galrotia.nlmessenger.presenters.CitiesInputPresenter_MembersInjector;
import com.galrotia.nlmessenger.presenters.CurrentProfilePresenter;
import com.galrotia.nlmessenger.presenters.CurrentProfilePresenter_MembersInjector;
import com.galrotia.nlmessenger.presenters.DownlinePresenter;
import com.galrotia.nlmessenger.presenters.DownlinePresenter_MembersInjector;
import com.galrotia.nlmessenger.presenters.LoginPresenter;
import com.galrotia.nlmessenger.presenters.LoginPresenter_MembersInjector;
import com.galrotia.nlmessenger.presenters.NewsAttachmentPresenter;
import com.galrotia.nlmessenger.presenters.NewsAttachmentPresenter_MembersInjector;
import com.galrotia.nlmessenger.presenters.NewsCreationPresenter;
import com.galrotia.nlmessenger.presenters.NewsCreationPresenter_MembersInjector;
import com.galrotia.nlmessenger.presenters.NewsDetailPresenter;
import com.galrotia.nlmessenger.presenters.NewsDetailPresenter_MembersInjector;
import com.galrotia.nlmessenger.presenters.NewsPresenter;
import com.galrotia.nlmessenger.presenters.NewsPresenter_MembersInjector;
import com.galrotia.nlmessenger.presenters.OutboxPresenter;
import com.galrotia.nlmessenger.presenters.OutboxPresenter_MembersInjector;
import com.galrotia.nlmessenger.presenters.ProfileAboutPresenter;
import com.galrotia.nlmessenger.presenters.ProfileAboutPresenter_MembersInjector;
import com.galrotia.nlmessenger.presenters.ProfileAvatarPresenter;
import com.galrotia.nlmessenger.presenters.ProfileAvatarPresenter_MembersInjector;
import com.galrotia.nlmessenger.presenters.ProfileCitiesPresenter;
import com.galrotia.nlmessenger.presenters.ProfileCitiesPresenter_MembersInjector;
import com.galrotia.nlmessenger.presenters.ProfilePresenter;
import com.galrotia.nlmessenger.presenters.ProfilePresenter_MembersInjector;
import com.galrotia.nlmessenger.presenters.ProfileSettingsPresenter;
import com.galrotia.nlmessenger.presenters.ProfileSettingsPresenter_MembersInjector;
import com.galrotia.nlmessenger.repository.CitiesService;
import com.galrotia.nlmessenger.repository.LoginService;
import com.galrotia.nlmessenger.repository.NewsService;
import com.galrotia.nlmessenger.repository.Preferences;
import com.galrotia.nlmessenger.repository.ProfileService;
import com.galrotia.nlmessenger.ui.activities.NewsCreationActivity;
import com.galrotia.nlmessenger.ui.activities.NewsCreationActivity_MembersInjector;
import com.galrotia.nlmessenger.ui.activities.NewsFiltersActivity;
import com.galrotia.nlmessenger.ui.activities.NewsFiltersActivity_MembersInjector;
import com.galrotia.nlmessenger.utils.pushwoosh.PushDataParser;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import retrofit2.Converter;
import retrofit2.Retrofit;

/**
 * Implements AppComponent by holding one Provider field per shared object; the raw and unchecked
 * warnings are silenced for the factory calls in initialize.
 */
@SuppressWarnings({"rawtypes", "unchecked"})
public final class DaggerAppComponent implements AppComponent {
    // Root of the graph: the network status, preferences, news service and profile service
    // providers all read the Context through this provider.
    private Provider<Context> provideContextProvider;

    private Provider<NetworkStatus> provideNetworkStatusProvider;

    // The call adapter factory held here is passed to both the error notifier and Retrofit, so
    // they use the same instance.
    private Provider<RxErrorHandlingCallAdapterFactory> provideRxErrorHandlingCallAdapterFactoryProvider;

    private Provider<NetworkErrorNotifier> provideNetworkErrorNotifierProvider;

    // Gson is shared by Preferences, the Retrofit converter factory and the push data parser.
    private Provider<Gson> provideGsonProvider;

    private Provider<Preferences> providePreferencesProvider;

    private Provider<LoggingInterceptor> provideLoggingInterceptorProvider;

    private Provider<AuthorizationInterceptor> provideAuthorizationInterceptorProvider;

    // The OkHttpClient is built from the logging and authorization interceptor providers and then
    // used by Retrofit.
    private Provider<OkHttpClient> provideOkHttpClientProvider;

    private Provider<Converter.Factory> provideConverterFactoryProvider;

    // Single Retrofit instance from which all four Api providers are created.
    private Provider<Retrofit> provideRetrofitProvider;

    private Provider<LoginApi> provideLoginApiProvider;

    private Provider<LoginService> provideLoginServiceProvider;

    private Provider<NewsApi> provideNewsApiProvider;

    private Provider<NewsService> provideNewsServiceProvider;

    private Provider<ProfileApi> provideProfileApiProvider;

    private Provider<ProfileService> provideProfileServiceProvider;

    private Provider<CitiesApi> provideCitiesApiProvider;

    private Provider<CitiesService> provideCitiesServiceProvider;

    private Provider<PushDataParser> providePushDataParserProvider;

    // Private, so the only way in is Builder.build, which makes sure every module argument is
    // non-null before calling it.
    private DaggerAppComponent(ContextModule contextModuleParam,
                               NetworkModule networkModuleParam,
                               GsonModule gsonModuleParam,
                               PreferencesModule preferencesModuleParam,
                               LoginModule loginModuleParam,
                               ApiModule apiModuleParam,
                               NewsModule newsModuleParam,
                               ProfileModule profileModuleParam,
                               CitiesModule citiesModuleParam,
                               PushwooshModule pushwooshModuleParam) {
        // All wiring happens in initialize; the constructor itself stores nothing else.
        initialize(contextModuleParam,
                networkModuleParam,
                gsonModuleParam,
                preferencesModuleParam,
                loginModuleParam,
                apiModuleParam,
                newsModuleParam,
                profileModuleParam,
                citiesModuleParam,
                pushwooshModuleParam);
    }

    // Entry point for creating a component; the caller must set a ContextModule before build.
    public static Builder builder() {
        return new Builder();
    }

    // Each provider is created with references to providers assigned on earlier lines, so the
    // statement order is a dependency order. Moving a line above the provider it depends on would
    // hand that factory a field that is still null. Wrapping each factory in DoubleCheck.provider
    // makes every binding a per-component singleton: the module method runs once, on the first
    // get, and later gets return the stored result.
    @SuppressWarnings("unchecked")
    private void initialize(final ContextModule contextModuleParam,
                            final NetworkModule networkModuleParam,
                            final GsonModule gsonModuleParam,
                            final PreferencesModule preferencesModuleParam,
                            final LoginModule loginModuleParam,
                            final ApiModule apiModuleParam,
                            final NewsModule newsModuleParam,
                            final ProfileModule profileModuleParam,
                            final CitiesModule citiesModuleParam,
                            final PushwooshModule pushwooshModuleParam) {
        // Assigned first because four later providers take provideContextProvider as an argument.
        this.provideContextProvider = DoubleCheck.provider(ContextModule_ProvideContextFactory.create(contextModuleParam));
        // NetworkStatus is built from the module and the shared Context.
        this.provideNetworkStatusProvider = DoubleCheck.provider(NetworkModule_ProvideNetworkStatusFactory.create(networkModuleParam, provideContextProvider));
        // No dependencies besides the module, so it can come before the error notifier and
        // Retrofit that both need it.
        this.provideRxErrorHandlingCallAdapterFactoryProvider = DoubleCheck.provider(NetworkModule_ProvideRxErrorHandlingCallAdapterFactoryFactory.create(networkModuleParam));
        // The notifier receives the call adapter factory provider, so asking for the notifier
        // first also creates that factory.
        this.provideNetworkErrorNotifierProvider = DoubleCheck.provider(NetworkModule_ProvideNetworkErrorNotifierFactory.create(networkModuleParam, provideRxErrorHandlingCallAdapterFactoryProvider));
        // Gson has no dependencies and must be assigned before Preferences, the converter factory
        // and the push data parser.
        this.provideGsonProvider = DoubleCheck.provider(GsonModule_ProvideGsonFactory.create(gsonModuleParam));
        // Preferences needs both the Context and Gson providers, so it follows both.
        this.providePreferencesProvider = DoubleCheck.provider(PreferencesModule_ProvidePreferencesFactory.create(preferencesModuleParam, provideContextProvider, provideGsonProvider));
        this.provideLoggingInterceptorProvider = DoubleCheck.provider(NetworkModule_ProvideLoggingInterceptorFactory.create(networkModuleParam));
        this.provideAuthorizationInterceptorProvider = DoubleCheck.provider(NetworkModule_ProvideAuthorizationInterceptorFactory.create(networkModuleParam));
        // Both interceptors are assigned on the two lines above, as the client factory requires.
        this.provideOkHttpClientProvider = DoubleCheck.provider(NetworkModule_ProvideOkHttpClientFactory.create(networkModuleParam, provideLoggingInterceptorProvider, provideAuthorizationInterceptorProvider));
        // The converter factory is built on the shared Gson, so JSON handled by Retrofit and by
        // Preferences goes through the same Gson object.
        this.provideConverterFactoryProvider = DoubleCheck.provider(NetworkModule_ProvideConverterFactoryFactory.create(networkModuleParam, provideGsonProvider));
        // Retrofit is the point where the client, converter factory and call adapter factory meet;
        // it must follow all three.
        this.provideRetrofitProvider = DoubleCheck.provider(NetworkModule_ProvideRetrofitFactory.create(networkModuleParam, provideOkHttpClientProvider, provideConverterFactoryProvider, provideRxErrorHandlingCallAdapterFactoryProvider));
        // Each Api provider is created from the one Retrofit provider, so all four Api objects
        // share its client and adapters.
        this.provideLoginApiProvider = DoubleCheck.provider(ApiModule_ProvideLoginApiFactory.create(apiModuleParam, provideRetrofitProvider));
        // LoginService combines the LoginApi with Preferences.
        this.provideLoginServiceProvider = DoubleCheck.provider(LoginModule_ProvideLoginServiceFactory.create(loginModuleParam, provideLoginApiProvider, providePreferencesProvider));
        this.provideNewsApiProvider = DoubleCheck.provider(ApiModule_ProvideNewsApiFactory.create(apiModuleParam, provideRetrofitProvider));
        // NewsService takes the Context and the NewsApi.
        this.provideNewsServiceProvider = DoubleCheck.provider(NewsModule_ProvideNewsServiceFactory.create(newsModuleParam, provideContextProvider, provideNewsApiProvider));
        this.provideProfileApiProvider = DoubleCheck.provider(ApiModule_ProvideProfileApiFactory.create(apiModuleParam, provideRetrofitProvider));
        // ProfileService takes the Context, the ProfileApi and Preferences; it is the provider
        // with the most direct dependencies.
        this.provideProfileServiceProvider = DoubleCheck.provider(ProfileModule_ProvideProfileServiceFactory.create(profileModuleParam, provideContextProvider, provideProfileApiProvider, providePreferencesProvider));
        this.provideCitiesApiProvider = DoubleCheck.provider(ApiModule_ProvideCitiesApiFactory.create(apiModuleParam, provideRetrofitProvider));
        // CitiesService needs only the CitiesApi.
        this.provideCitiesServiceProvider = DoubleCheck.provider(CitiesModule_ProvideCitiesServiceFactory.create(citiesModuleParam, provideCitiesApiProvider));
        // The push data parser depends only on Gson, so it does not pull in any network objects.
        this.providePushDataParserProvider = DoubleCheck.provider(PushwooshModule_ProvidePushDataParserFactory.create(pushwooshModuleParam, provideGsonProvider));
    }

    // Each getter returns provider.get(). The first call builds the object and anything it depends
    // on; later calls return the stored instance.
    @Override
    public Context getContext() {
        return provideContextProvider.get();
    }

    @Override
    public NetworkStatus getNetworkStatus() {
        return provideNetworkStatusProvider.get();
    }

    // Asking for the notifier also forces creation of the shared call adapter factory if that has
    // not happened yet.
    @Override
    public NetworkErrorNotifier getNetworkErrorNotifier() {
        return provideNetworkErrorNotifierProvider.get();
    }

    @Override
    public Preferences getPreferences() {
        return providePreferencesProvider.get();
    }

    // The first call builds the whole network chain: Context, Gson, interceptors, client,
    // converter and adapter factories, Retrofit and LoginApi, plus Preferences.
    @Override
    public LoginService getLoginService() {
        return provideLoginServiceProvider.get();
    }

    @Override
    public NewsService getNewsService() {
        return provideNewsServiceProvider.get();
    }

    @Override
    public ProfileService getProfileService() {
        return provideProfileServiceProvider.get();
    }

    @Override
    public CitiesService getCitiesService() {
        return provideCitiesServiceProvider.get();
    }

    @Override
    public PushDataParser getPushDataParser() {
        return providePushDataParserProvider.get();
    }

    // Every inject overload forwards to a private injectX helper; the helper's return value is not
    // used here.
    @Override
    public void inject(LoginPresenter loginPresenter) {
        injectLoginPresenter(loginPresenter);
    }

    @Override
    public void inject(NewsPresenter newsPresenter) {
        injectNewsPresenter(newsPresenter);
    }

    @Override
    public void inject(CategoryNewsfeedPresenter categoryNewsfeedPresenter) {
        injectCategoryNewsfeedPresenter(categoryNewsfeedPresenter);
    }

    @Override
    public void inject(NewsCreationPresenter newsCreationPresenter) {
        injectNewsCreationPresenter(newsCreationPresenter);
    }

    @Override
    public void inject(AttachmentCreationPresenter attachmentCreationPresenter) {
        injectAttachmentCreationPresenter(attachmentCreationPresenter);
    }

    @Override
    public void inject(NewsDetailPresenter newsDetailPresenter) {
        injectNewsDetailPresenter(newsDetailPresenter);
    }

    @Override
    public void inject(NewsAttachmentPresenter newsAttachmentPresenter) {
        injectNewsAttachmentPresenter(newsAttachmentPresenter);
    }

    @Override
    public void inject(ProfilePresenter profilePresenter) {
        injectProfilePresenter(profilePresenter);
    }

    @Override
    public void inject(CurrentProfilePresenter currentProfilePresenter) {
        injectCurrentProfilePresenter(currentProfilePresenter);
    }

    @Override
    public void inject(ProfileSettingsPresenter profileSettingsPresenter) {
        injectProfileSettingsPresenter(profileSettingsPresenter);
    }

    @Override
    public void inject(ProfileCitiesPresenter profileCitiesPresenter) {
        injectProfileCitiesPresenter(profileCitiesPresenter);
    }

    @Override
    public void inject(ProfileAboutPresenter profileAboutPresenter) {
        injectProfileAboutPresenter(profileAboutPresenter);
    }

    @Override
    public void inject(ProfileAvatarPresenter profileAvatarPresenter) {
        injectProfileAvatarPresenter(profileAvatarPresenter);
    }

    @Override
    public void inject(CitiesInputPresenter citiesInputPresenter) {
        injectCitiesInputPresenter(citiesInputPresenter);
    }

    @Override
    public void inject(OutboxPresenter outboxPresenter) {
        injectOutboxPresenter(outboxPresenter);
    }

    @Override
    public void inject(DownlinePresenter downlinePresenter) {
        injectDownlinePresenter(downlinePresenter);
    }

    // Activities are injected the same way as presenters, using only the shared Preferences.
    @Override
    public void inject(NewsCreationActivity newsCreationActivity) {
        injectNewsCreationActivity(newsCreationActivity);
    }

    @Override
    public void inject(NewsFiltersActivity newsFiltersActivity) {
        injectNewsFiltersActivity(newsFiltersActivity);
    }

    // Gets the shared service from its provider and assigns it through the presenter's
    // MembersInjector; the instance passed in is returned as is.
    private LoginPresenter injectLoginPresenter(LoginPresenter instance) {
        LoginPresenter_MembersInjector.injectMLoginService(instance, provideLoginServiceProvider.get());
        return instance;
    }

    // Only the profile service is set on NewsPresenter; it gets no NewsService from here.
    private NewsPresenter injectNewsPresenter(NewsPresenter instance) {
        NewsPresenter_MembersInjector.injectMProfileService(instance, provideProfileServiceProvider.get());
        return instance;
    }

    private CategoryNewsfeedPresenter injectCategoryNewsfeedPresenter(CategoryNewsfeedPresenter instance) {
        CategoryNewsfeedPresenter_MembersInjector.injectMNewsService(instance, provideNewsServiceProvider.get());
        return instance;
    }

    private NewsCreationPresenter injectNewsCreationPresenter(NewsCreationPresenter instance) {
        NewsCreationPresenter_MembersInjector.injectMNewsService(instance, provideNewsServiceProvider.get());
        return instance;
    }

    // The three attachment and detail presenters receive just the shared Context.
    private AttachmentCreationPresenter injectAttachmentCreationPresenter(AttachmentCreationPresenter instance) {
        AttachmentCreationPresenter_MembersInjector.injectMContext(instance, provideContextProvider.get());
        return instance;
    }

    private NewsDetailPresenter injectNewsDetailPresenter(NewsDetailPresenter instance) {
        NewsDetailPresenter_MembersInjector.injectMContext(instance, provideContextProvider.get());
        return instance;
    }

    private NewsAttachmentPresenter injectNewsAttachmentPresenter(NewsAttachmentPresenter instance) {
        NewsAttachmentPresenter_MembersInjector.injectMContext(instance, provideContextProvider.get());
        return instance;
    }

    // Two fields are set in sequence, news service then profile service; each get may build its
    // service on first use.
    private ProfilePresenter injectProfilePresenter(ProfilePresenter instance) {
        ProfilePresenter_MembersInjector.injectMNewsService(instance, provideNewsServiceProvider.get());
        ProfilePresenter_MembersInjector.injectMProfileService(instance, provideProfileServiceProvider.get());
        return instance;
    }

    // Sets the profile service and the shared NetworkStatus, so the presenter reads the same
    // status object that getNetworkStatus returns.
    private CurrentProfilePresenter injectCurrentProfilePresenter(CurrentProfilePresenter instance) {
        CurrentProfilePresenter_MembersInjector.injectMProfileService(instance, provideProfileServiceProvider.get());
        CurrentProfilePresenter_MembersInjector.injectMNetworkStatus(instance, provideNetworkStatusProvider.get());
        return instance;
    }

    private ProfileSettingsPresenter injectProfileSettingsPresenter(ProfileSettingsPresenter instance) {
        ProfileSettingsPresenter_MembersInjector.injectMProfileService(instance, provideProfileServiceProvider.get());
        return instance;
    }

    private ProfileCitiesPresenter injectProfileCitiesPresenter(ProfileCitiesPresenter instance) {
        ProfileCitiesPresenter_MembersInjector.injectMProfileService(instance, provideProfileServiceProvider.get());
        return instance;
    }

    private ProfileAboutPresenter injectProfileAboutPresenter(ProfileAboutPresenter instance) {
        ProfileAboutPresenter_MembersInjector.injectMProfileService(instance, provideProfileServiceProvider.get());
        return instance;
    }

    private ProfileAvatarPresenter injectProfileAvatarPresenter(ProfileAvatarPresenter instance) {
        ProfileAvatarPresenter_MembersInjector.injectMProfileService(instance, provideProfileServiceProvider.get());
        return instance;
    }

    // The cities input presenter gets the CitiesService, which in turn needs only the CitiesApi
    // and Retrofit.
    private CitiesInputPresenter injectCitiesInputPresenter(CitiesInputPresenter instance) {
        CitiesInputPresenter_MembersInjector.injectMCitiesService(instance, provideCitiesServiceProvider.get());
        return instance;
    }

    // Preferences is set before NewsService; both come from shared providers, so the outbox sees
    // the same Preferences as the rest of the app.
    private OutboxPresenter injectOutboxPresenter(OutboxPresenter instance) {
        OutboxPresenter_MembersInjector.injectMPreferences(instance, providePreferencesProvider.get());
        OutboxPresenter_MembersInjector.injectMNewsService(instance, provideNewsServiceProvider.get());
        return instance;
    }

    // Same two fields, in the same order, as the outbox presenter.
    private DownlinePresenter injectDownlinePresenter(DownlinePresenter instance) {
        DownlinePresenter_MembersInjector.injectMPreferences(instance, providePreferencesProvider.get());
        DownlinePresenter_MembersInjector.injectMNewsService(instance, provideNewsServiceProvider.get());
        return instance;
    }

    // Only Preferences is injected into this activity.
    private NewsCreationActivity injectNewsCreationActivity(NewsCreationActivity instance) {
        NewsCreationActivity_MembersInjector.injectMPreferences(instance, providePreferencesProvider.get());
        return instance;
    }

    private NewsFiltersActivity injectNewsFiltersActivity(NewsFiltersActivity instance) {
        NewsFiltersActivity_MembersInjector.injectMPreferences(instance, providePreferencesProvider.get());
        return instance;
    }

    // Holds one optional module per slot. A slot left empty is filled with a default in build,
    // except ContextModule, which has no default.
    public static final class Builder {
        private ContextModule contextModule;

        private NetworkModule networkModule;

        private GsonModule gsonModule;

        private PreferencesModule preferencesModule;

        private LoginModule loginModule;

        private ApiModule apiModule;

        private NewsModule newsModule;

        private ProfileModule profileModule;

        private CitiesModule citiesModule;

        private PushwooshModule pushwooshModule;

        /**
         * Private, so instances come only from DaggerAppComponent.builder().
         */
        private Builder() {
        }

        /**
         * Every setter rejects null at once through checkNotNull, so null cannot be used to
         * request a default. Each setter returns the same builder for chaining, and a second call
         * replaces the first value.
         */
        public Builder contextModule(ContextModule contextModule) {
            this.contextModule = Preconditions.checkNotNull(contextModule);
            return this;
        }

        public Builder networkModule(NetworkModule networkModule) {
            this.networkModule = Preconditions.checkNotNull(networkModule);
            return this;
        }

        public Builder gsonModule(GsonModule gsonModule) {
            this.gsonModule = Preconditions.checkNotNull(gsonModule);
            return this;
        }

        public Builder preferencesModule(PreferencesModule preferencesModule) {
            this.preferencesModule = Preconditions.checkNotNull(preferencesModule);
            return this;
        }

        public Builder loginModule(LoginModule loginModule) {
            this.loginModule = Preconditions.checkNotNull(loginModule);
            return this;
        }

        public Builder apiModule(ApiModule apiModule) {
            this.apiModule = Preconditions.checkNotNull(apiModule);
            return this;
        }

        public Builder newsModule(NewsModule newsModule) {
            this.newsModule = Preconditions.checkNotNull(newsModule);
            return this;
        }

        public Builder profileModule(ProfileModule profileModule) {
            this.profileModule = Preconditions.checkNotNull(profileModule);
            return this;
        }

        public Builder citiesModule(CitiesModule citiesModule) {
            this.citiesModule = Preconditions.checkNotNull(citiesModule);
            return this;
        }

        public Builder pushwooshModule(PushwooshModule pushwooshModule) {
            this.pushwooshModule = Preconditions.checkNotNull(pushwooshModule);
            return this;
        }

        /**
         * Throws from checkBuilderRequirement when no ContextModule was set. Each other empty slot
         * gets a new module built with its no-arg constructor. The defaults are written back into
         * the builder, so a second build reuses those module objects, but it creates a new
         * component with fresh providers and therefore separate singleton instances.
         */
        public AppComponent build() {
            Preconditions.checkBuilderRequirement(contextModule, ContextModule.class);
            if (networkModule == null) {
                this.networkModule = new NetworkModule();
            }
            if (gsonModule == null) {
                this.gsonModule = new GsonModule();
            }
            if (preferencesModule == null) {
                this.preferencesModule = new PreferencesModule();
            }
            if (loginModule == null) {
                this.loginModule = new LoginModule();
            }
            if (apiModule == null) {
                this.apiModule = new ApiModule();
            }
            if (newsModule == null) {
                this.newsModule = new NewsModule();
            }
            if (profileModule == null) {
                this.profileModule = new ProfileModule();
            }
            if (citiesModule == null) {
                this.citiesModule = new CitiesModule();
            }
            if (pushwooshModule == null) {
                this.pushwooshModule = new PushwooshModule();
            }
            // The argument order must match the constructor's parameter order, because several
            // module types sit side by side.
            return new DaggerAppComponent(
                    contextModule,
                    networkModule,
                    gsonModule,
                    preferencesModule,
                    loginModule,
                    apiModule,
                    newsModule,
                    profileModule,
                    citiesModule,
                    pushwooshModule);
        }
    }
}
