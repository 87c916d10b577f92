/*
 * Builds three fixed lookup tables once, when the class is first loaded, and answers queries
 * against them with plain map reads. A presenter class maps to a provider that makes its view
 * state, and a view-owning activity, fragment or widget maps to the binders that fill its
 * presenter fields. A strategy class maps to one shared instance. The maps are written only in the
 * static initializer, and class initialisation finishes before any other thread can read them, so
 * every reader sees them complete. A class that is not registered here gets null rather than an
 * exception, so a new presenter or view-owning class needs its own line here.
 */
package com.arellomobile.mvp;

import com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy;
import com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy;
import com.galrotia.nlmessenger.presenters.*;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The lookup that Moxy's annotation processor would generate: each presenter's view state, each
 * delegated class's presenter binders, and one shared instance of each state strategy.
 */
public final class MoxyReflector {

    /**
     * Keyed by the exact presenter class, because HashMap lookup on a Class uses the class object
     * itself. A subclass of a listed presenter therefore finds no provider.
     */
    private static final Map<Class<?>, ViewStateProvider> sViewStateProviders = new HashMap<>();
    /**
     * Every list holds exactly one binder. Arrays.asList makes the list fixed-size, so callers
     * that try to add or remove entries get an exception.
     */
    private static final Map<Class<?>, List<Object>> sPresenterBinders = new HashMap<>();
    /**
     * Each instance is shared by every caller that asks for its class, so any state a strategy
     * keeps would be seen by all of them.
     */
    private static final Map<Class<?>, Object> sStrategies = new HashMap<>();

    static {
        // Each provider is created once here. The LoginPresenter provider shown returns a new
        // LoginView$$State on every call, so view states are not shared between presenter
        // instances.
        sViewStateProviders.put(AttachmentCreationPresenter.class, new AttachmentCreationPresenter$$ViewStateProvider());
        sViewStateProviders.put(CategoryNewsfeedPresenter.class, new CategoryNewsfeedPresenter$$ViewStateProvider());
        sViewStateProviders.put(CitiesInputPresenter.class, new CitiesInputPresenter$$ViewStateProvider());
        sViewStateProviders.put(CurrentProfilePresenter.class, new CurrentProfilePresenter$$ViewStateProvider());
        sViewStateProviders.put(DownlineFilterPresenter.class, new DownlineFilterPresenter$$ViewStateProvider());
        sViewStateProviders.put(DownlinePresenter.class, new DownlinePresenter$$ViewStateProvider());
        sViewStateProviders.put(LoginPresenter.class, new LoginPresenter$$ViewStateProvider());
        sViewStateProviders.put(NewsAttachmentPresenter.class, new NewsAttachmentPresenter$$ViewStateProvider());
        sViewStateProviders.put(NewsCreationPresenter.class, new NewsCreationPresenter$$ViewStateProvider());
        sViewStateProviders.put(NewsDetailPresenter.class, new NewsDetailPresenter$$ViewStateProvider());
        sViewStateProviders.put(NewsPresenter.class, new NewsPresenter$$ViewStateProvider());
        sViewStateProviders.put(OutboxFilterPresenter.class, new OutboxFilterPresenter$$ViewStateProvider());
        sViewStateProviders.put(OutboxPresenter.class, new OutboxPresenter$$ViewStateProvider());
        sViewStateProviders.put(ProfileAboutPresenter.class, new ProfileAboutPresenter$$ViewStateProvider());
        sViewStateProviders.put(ProfileAvatarPresenter.class, new ProfileAvatarPresenter$$ViewStateProvider());
        sViewStateProviders.put(ProfileCitiesPresenter.class, new ProfileCitiesPresenter$$ViewStateProvider());
        sViewStateProviders.put(ProfilePresenter.class, new ProfilePresenter$$ViewStateProvider());
        sViewStateProviders.put(ProfileSettingsPresenter.class, new ProfileSettingsPresenter$$ViewStateProvider());
        sViewStateProviders.put(QualificationsPresenter.class, new QualificationsPresenter$$ViewStateProvider());

        // Activities, fragments and widgets are named with their full packages because only the
        // presenters package is imported. Activities, fragments and widgets all use the same map.
        sPresenterBinders.put(com.galrotia.nlmessenger.ui.activities.DownlineFilterActivity.class, Arrays.<Object>asList(new com.galrotia.nlmessenger.ui.activities.DownlineFilterActivity$$PresentersBinder()));
        sPresenterBinders.put(com.galrotia.nlmessenger.ui.activities.HomeActivity.class, Arrays.<Object>asList(new com.galrotia.nlmessenger.ui.activities.HomeActivity$$PresentersBinder()));
        sPresenterBinders.put(com.galrotia.nlmessenger.ui.activities.LoginActivity.class, Arrays.<Object>asList(new com.galrotia.nlmessenger.ui.activities.LoginActivity$$PresentersBinder()));
        sPresenterBinders.put(com.galrotia.nlmessenger.ui.activities.NewsAttachmentActivity.class, Arrays.<Object>asList(new com.galrotia.nlmessenger.ui.activities.NewsAttachmentActivity$$PresentersBinder()));
        sPresenterBinders.put(com.galrotia.nlmessenger.ui.activities.NewsCreationActivity.class, Arrays.<Object>asList(new com.galrotia.nlmessenger.ui.activities.NewsCreationActivity$$PresentersBinder()));
        sPresenterBinders.put(com.galrotia.nlmessenger.ui.activities.NewsDetailActivity.class, Arrays.<Object>asList(new com.galrotia.nlmessenger.ui.activities.NewsDetailActivity$$PresentersBinder()));
        sPresenterBinders.put(com.galrotia.nlmessenger.ui.activities.OutboxFilterActivity.class, Arrays.<Object>asList(new com.galrotia.nlmessenger.ui.activities.OutboxFilterActivity$$PresentersBinder()));
        sPresenterBinders.put(com.galrotia.nlmessenger.ui.activities.ProfileAboutActivity.class, Arrays.<Object>asList(new com.galrotia.nlmessenger.ui.activities.ProfileAboutActivity$$PresentersBinder()));
        sPresenterBinders.put(com.galrotia.nlmessenger.ui.activities.ProfileAvatarActivity.class, Arrays.<Object>asList(new com.galrotia.nlmessenger.ui.activities.ProfileAvatarActivity$$PresentersBinder()));
        sPresenterBinders.put(com.galrotia.nlmessenger.ui.activities.ProfileCitiesActivity.class, Arrays.<Object>asList(new com.galrotia.nlmessenger.ui.activities.ProfileCitiesActivity$$PresentersBinder()));
        sPresenterBinders.put(com.galrotia.nlmessenger.ui.activities.ProfileSettingsActivity.class, Arrays.<Object>asList(new com.galrotia.nlmessenger.ui.activities.ProfileSettingsActivity$$PresentersBinder()));
        sPresenterBinders.put(com.galrotia.nlmessenger.ui.fragments.CategoryNewsfeedFragment.class, Arrays.<Object>asList(new com.galrotia.nlmessenger.ui.fragments.CategoryNewsfeedFragment$$PresentersBinder()));
        sPresenterBinders.put(com.galrotia.nlmessenger.ui.fragments.DownlineFragment.class, Arrays.<Object>asList(new com.galrotia.nlmessenger.ui.fragments.DownlineFragment$$PresentersBinder()));
        sPresenterBinders.put(com.galrotia.nlmessenger.ui.fragments.NewsFragment.class, Arrays.<Object>asList(new com.galrotia.nlmessenger.ui.fragments.NewsFragment$$PresentersBinder()));
        sPresenterBinders.put(com.galrotia.nlmessenger.ui.fragments.OutboxFragment.class, Arrays.<Object>asList(new com.galrotia.nlmessenger.ui.fragments.OutboxFragment$$PresentersBinder()));
        sPresenterBinders.put(com.galrotia.nlmessenger.ui.fragments.ProfileFragment.class, Arrays.<Object>asList(new com.galrotia.nlmessenger.ui.fragments.ProfileFragment$$PresentersBinder()));
        sPresenterBinders.put(com.galrotia.nlmessenger.ui.widgets.CitiesInputWidget.class, Arrays.<Object>asList(new com.galrotia.nlmessenger.ui.widgets.CitiesInputWidget$$PresentersBinder()));
        sPresenterBinders.put(com.galrotia.nlmessenger.ui.widgets.QualificationsWidget.class, Arrays.<Object>asList(new com.galrotia.nlmessenger.ui.widgets.QualificationsWidget$$PresentersBinder()));

        // Only these two strategy types are registered, so asking for any other strategy class
        // returns null.
        sStrategies.put(AddToEndSingleStrategy.class, new AddToEndSingleStrategy());
        sStrategies.put(OneExecutionStateStrategy.class, new OneExecutionStateStrategy());
    }

    public static Object getViewState(Class<?> presenterClass) {
        // For an unknown presenter this returns null without touching a provider. Otherwise the
        // provider builds the state, so LoginPresenter.class yields a new LoginView$$State.
        ViewStateProvider provider = sViewStateProviders.get(presenterClass);
        return provider == null ? null : provider.getViewState();
    }

    public static List<Object> getPresenterBinders(Class<?> delegated) {
        // Returns the stored fixed-size list itself rather than a copy, or null for a class not
        // listed above.
        return sPresenterBinders.get(delegated);
    }

    public static Object getStrategy(Class<?> strategyClass) {
        // Returns the same instance on every call for a given class, the one created in the static
        // block.
        return sStrategies.get(strategyClass);
    }
}
