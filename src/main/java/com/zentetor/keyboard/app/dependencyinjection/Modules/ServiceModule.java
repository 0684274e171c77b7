/*
 * Makes the Service given at construction available to the graph under ServiceScope, and returns
 * that same instance from every provideService call.
 */
package com.zentetor.keyboard.app.dependencyinjection.Modules;

import android.app.Service;

import com.zentetor.keyboard.app.dependencyinjection.qualifier.ServiceScope;

import dagger.Module;
import dagger.Provides;

@Module
public class ServiceModule {
    private final Service service;

    public ServiceModule(final Service service) { this.service = service; }

    @Provides @ServiceScope
    Service provideService() { return service; }
}
