/*
 * Builds the per-activity graph. A Builder collects an ActivityModule and the application graph,
 * and the constructor keeps the application graph and wires a cached Activity provider. Inject
 * calls then copy objects from the application graph into activity fields. Objects this graph does
 * not own, such as Preferences, are fetched from the application graph at each injection rather
 * than stored here.
 */
package com.zentetor.keyboard.app.dependencyinjection.components;

import android.app.Activity;

import com.zentetor.keyboard.app.dependencyinjection.Modules.ActivityModule;
import com.zentetor.keyboard.app.dependencyinjection.Modules.ActivityModule_GetActivityFactory;
import com.zentetor.keyboard.ui.activity.AboutActivity;
import com.zentetor.keyboard.ui.activity.MainActivity;
import com.zentetor.keyboard.ui.activity.MainActivity_MembersInjector;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerActivityComponent implements ActivityComponent {
  /**
   * Wrapped once in DoubleCheck, so the module is asked for the Activity on first use only, and
   * later calls return that same instance.
   */
  private Provider<Activity> getActivityProvider;

  private final ApplicationComponent applicationComponent;

  private DaggerActivityComponent(Builder builder) {
    this.applicationComponent = builder.applicationComponent;
    initialize(builder);
  }

  public static Builder builder() {  
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {  
    this.getActivityProvider = DoubleCheck.provider(ActivityModule_GetActivityFactory.create(builder.activityModule));  
  }

  private ApplicationComponent getApplicationComponent() {  
    return applicationComponent;
  }

  @Override
  public Activity activity() {  
    return getActivityProvider.get();
  }

  @Override
  public void inject(AboutActivity aboutActivity) {  
  }

  @Override
  public void inject(MainActivity mainActivity) {  
    injectMainActivity(mainActivity);
  }

  private MainActivity injectMainActivity(MainActivity mainActivity) {  
    // If the application graph returns null Preferences, checkNotNull throws a
    // NullPointerException with this message instead of injecting null into the activity.
    MainActivity_MembersInjector.injectPreferences(mainActivity, Preconditions.checkNotNull(getApplicationComponent().getPreference(), "Cannot return null from a non-@Nullable component method"));
    return mainActivity;
  }

  public static final class Builder {
    private ActivityModule activityModule;
  
    private ApplicationComponent applicationComponent;
  
    private Builder() {  
    }
    
    /**
     * Both inputs are mandatory. Leaving either one unset makes build throw IllegalStateException
     * naming the missing type.
     */
    public ActivityComponent build() {  
      if (activityModule == null) {
        throw new IllegalStateException(ActivityModule.class.getCanonicalName() + " must be set");
      }
      if (applicationComponent == null) {
        throw new IllegalStateException(ApplicationComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerActivityComponent(this);
    }
  
    /**
     * Null is rejected immediately, so build's missing-module check only fires when this setter
     * was never called.
     */
    public Builder activityModule(ActivityModule activityModule) {  
      this.activityModule = Preconditions.checkNotNull(activityModule);
      return this;
    }
  
    public Builder applicationComponent(ApplicationComponent applicationComponent) {  
      this.applicationComponent = Preconditions.checkNotNull(applicationComponent);
      return this;
    }
  }
}
