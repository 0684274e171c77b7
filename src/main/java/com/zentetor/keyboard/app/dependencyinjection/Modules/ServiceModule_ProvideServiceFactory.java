/*
 * Exposes ServiceModule's stored Service through the Factory interface. get() and the static
 * provideService both read it from the module.
 */
package com.zentetor.keyboard.app.dependencyinjection.Modules;

import android.app.Service;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ServiceModule_ProvideServiceFactory implements Factory<Service> {
  private final ServiceModule module;

  public ServiceModule_ProvideServiceFactory(ServiceModule module) {
    this.module = module;
  }

  @Override public Service get() {
    return provideService(module);
  }

  public static ServiceModule_ProvideServiceFactory create(ServiceModule module) {
    return new ServiceModule_ProvideServiceFactory(module);
  }

  /**
   * If the module was built with a null Service, this throws a NullPointerException instead of
   * returning null.
   */
  public static Service provideService(ServiceModule instance) {
    return Preconditions.checkNotNull(instance.provideService(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
