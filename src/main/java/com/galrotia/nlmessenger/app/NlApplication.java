/*
 * Prepares the process when Android creates the application: it forces the Russian locale,
 * initializes Firebase, and then builds the Dagger component that the rest of the code reaches
 * through a static getter.
 */
package com.galrotia.nlmessenger.app;

import android.app.Application;
import android.content.res.Configuration;

import com.google.firebase.FirebaseApp;
import com.galrotia.nlmessenger.di.AppComponent;
import com.galrotia.nlmessenger.di.DaggerAppComponent;
import com.galrotia.nlmessenger.di.modules.ContextModule;

import java.util.Locale;

/**
 * Main {@link Application} of the project.
 */
public class NlApplication extends Application {

    private static AppComponent sAppComponent;

    @Override
    public void onCreate() {
        super.onCreate();
        setRussianLocale();
        FirebaseApp.initializeApp(this);
        sAppComponent = createAppComponent();
    }

    /**
     * This is null until onCreate has run, because the component is only assigned there.
     */
    public static AppComponent getAppComponent(){
        return sAppComponent;
    }

    private AppComponent createAppComponent() {
        return DaggerAppComponent.builder()
                .contextModule(new ContextModule(this))
                .build();
    }

    /**
     * Sets both the JVM default locale and the resource configuration, so formatting calls and
     * resource lookups both resolve Russian.
     */
    private void setRussianLocale() {
        Configuration config = getResources().getConfiguration();
        Locale locale = new Locale("ru");
        Locale.setDefault(locale);
        config.locale = locale;
        getResources().updateConfiguration(config, getResources().getDisplayMetrics());
    }
}
