/*
 * Declares the Dagger component from which the app obtains its shared services and fills
 * presenters and two activities with dependencies. Dagger generates its implementation from the
 * listed modules, which supply every binding. Provision methods hand out objects to code that is
 * not itself injected, while the inject methods fill the @Inject members of the object passed in.
 * A consumer must call the matching inject before using those members.
 */
package com.galrotia.nlmessenger.di;

import android.content.Context;

import com.galrotia.nlmessenger.di.modules.CitiesModule;
import com.galrotia.nlmessenger.di.modules.ContextModule;
import com.galrotia.nlmessenger.di.modules.LoginModule;
import com.galrotia.nlmessenger.di.modules.NetworkModule;
import com.galrotia.nlmessenger.di.modules.NewsModule;
import com.galrotia.nlmessenger.di.modules.PreferencesModule;
import com.galrotia.nlmessenger.di.modules.ProfileModule;
import com.galrotia.nlmessenger.di.modules.PushwooshModule;
import com.galrotia.nlmessenger.network.utils.NetworkErrorNotifier;
import com.galrotia.nlmessenger.network.utils.NetworkStatus;
import com.galrotia.nlmessenger.presenters.AttachmentCreationPresenter;
import com.galrotia.nlmessenger.presenters.CategoryNewsfeedPresenter;
import com.galrotia.nlmessenger.presenters.CitiesInputPresenter;
import com.galrotia.nlmessenger.presenters.CurrentProfilePresenter;
import com.galrotia.nlmessenger.presenters.DownlinePresenter;
import com.galrotia.nlmessenger.presenters.LoginPresenter;
import com.galrotia.nlmessenger.presenters.NewsAttachmentPresenter;
import com.galrotia.nlmessenger.presenters.NewsCreationPresenter;
import com.galrotia.nlmessenger.presenters.NewsDetailPresenter;
import com.galrotia.nlmessenger.presenters.NewsPresenter;
import com.galrotia.nlmessenger.presenters.OutboxPresenter;
import com.galrotia.nlmessenger.presenters.ProfileAboutPresenter;
import com.galrotia.nlmessenger.presenters.ProfileAvatarPresenter;
import com.galrotia.nlmessenger.presenters.ProfileCitiesPresenter;
import com.galrotia.nlmessenger.presenters.ProfilePresenter;
import com.galrotia.nlmessenger.presenters.ProfileSettingsPresenter;
import com.galrotia.nlmessenger.repository.CitiesService;
import com.galrotia.nlmessenger.repository.LoginService;
import com.galrotia.nlmessenger.repository.NewsService;
import com.galrotia.nlmessenger.repository.Preferences;
import com.galrotia.nlmessenger.repository.ProfileService;
import com.galrotia.nlmessenger.ui.activities.NewsCreationActivity;
import com.galrotia.nlmessenger.ui.activities.NewsFiltersActivity;
import com.galrotia.nlmessenger.utils.pushwoosh.PushDataParser;

import dagger.Component;

import javax.inject.Singleton;

@Singleton
@Component(modules = {
        ContextModule.class,
        NetworkModule.class,
        PreferencesModule.class,
        LoginModule.class,
        NewsModule.class,
        ProfileModule.class,
        CitiesModule.class,
        PushwooshModule.class
})
public interface AppComponent {

    // Each getter returns whatever the modules bind for that type; scoped bindings return the same
    // object on every call for one component.
    Context getContext();

    Preferences getPreferences();

    LoginService getLoginService();

    NewsService getNewsService();

    ProfileService getProfileService();

    CitiesService getCitiesService();

    NetworkStatus getNetworkStatus();

    NetworkErrorNotifier getNetworkErrorNotifier();

    PushDataParser getPushDataParser();

    // Members injection works on the declared parameter type, so passing a subclass fills only the
    // fields of the declared class; a new presenter needs its own inject method here.
    void inject(LoginPresenter presenter);

    void inject(NewsPresenter presenter);

    void inject(CategoryNewsfeedPresenter presenter);

    void inject(NewsDetailPresenter presenter);

    void inject(OutboxPresenter presenter);

    void inject(CitiesInputPresenter presenter);

    void inject(ProfilePresenter presenter);

    void inject(ProfileAboutPresenter presenter);

    void inject(ProfileCitiesPresenter presenter);

    void inject(ProfileAvatarPresenter presenter);

    void inject(ProfileSettingsPresenter presenter);

    void inject(CurrentProfilePresenter presenter);

    void inject(NewsCreationPresenter presenter);

    void inject(AttachmentCreationPresenter presenter);

    void inject(NewsAttachmentPresenter presenter);

    void inject(DownlinePresenter presenter);

    // Activities are created by the framework, not by Dagger, so they are filled by calling inject
    // on an existing instance rather than through constructor injection.
    void inject(NewsCreationActivity activity);

    void inject(NewsFiltersActivity activity);
}
