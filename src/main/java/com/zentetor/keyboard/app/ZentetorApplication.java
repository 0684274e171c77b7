/*
 * Process-wide entry point: onCreate stores the instance, builds the application component and
 * sets up Firebase. Other code reaches these objects through the static getters.
 */
package com.zentetor.keyboard.app;

import android.app.Application;

import com.zentetor.keyboard.app.dependencyinjection.Modules.ApplicationModule;
import com.zentetor.keyboard.app.dependencyinjection.components.ApplicationComponent;
import com.zentetor.keyboard.app.dependencyinjection.components.DaggerApplicationComponent;
import com.zentetor.keyboard.utils.AGFirebaseMessagingService;
import com.google.firebase.analytics.FirebaseAnalytics;

/**
 * Builds and keeps the one ApplicationComponent, so its singletons are shared app-wide.
 */
public class ZentetorApplication extends Application {

    private static ZentetorApplication instance;
    private static FirebaseAnalytics firebaseAnalytics;

    private ApplicationComponent applicationComponent;

    public static ZentetorApplication getInstance() {
        return instance;
    }

    public static FirebaseAnalytics getFirebaseAnalytics() {
        return firebaseAnalytics;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Set before the component is built; until onCreate has run, getInstance returns null, and
        // code that uses it, such as BasePresenter and OfflineCacheInterceptor, cannot work.
        instance = this;
        // Built only here, so every activity, fragment and presenter component depends on this one
        // instance and shares its singletons.
        applicationComponent = DaggerApplicationComponent.builder()
                .applicationModule(new ApplicationModule(this))
                .build();
        applicationComponent.inject(this);
        // getFirebaseAnalytics returns null until this line has run.
        firebaseAnalytics = FirebaseAnalytics.getInstance(this);
        AGFirebaseMessagingService.GetToken();
    }

    public ApplicationComponent getApplicationComponent() {
        return applicationComponent;
    }
}
