/*
 * Builds the fragment graph, which holds nothing but the application graph and copies objects from
 * it into fragment fields on each inject call. Build requires the application graph. The activity
 * and fragment modules can be passed to the Builder, but they are only null-checked and discarded.
 * Every injected value passes through checkNotNull, so a null from the application graph fails
 * injection with a NullPointerException instead of leaving a field null.
 */
package com.zentetor.keyboard.app.dependencyinjection.components;

import com.zentetor.keyboard.app.dependencyinjection.Modules.ActivityModule;
import com.zentetor.keyboard.app.dependencyinjection.Modules.FragmentModule;
import com.zentetor.keyboard.ui.dialog.KeyboardTestingDialog;
import com.zentetor.keyboard.ui.fragment.FeedFragment;
import com.zentetor.keyboard.ui.fragment.FeedFragment_MembersInjector;
import com.zentetor.keyboard.ui.fragment.KeyboardSetupFragment;
import com.zentetor.keyboard.ui.fragment.KeyboardSetupFragment_MembersInjector;

import dagger.internal.Preconditions;

public final class DaggerFragmentComponent implements FragmentComponent {
  /**
   * The only state this graph keeps. Every injected object is fetched through it at injection time
   * rather than cached here.
   */
  private final ApplicationComponent applicationComponent;

  private DaggerFragmentComponent(Builder builder) {  
    this.applicationComponent = builder.applicationComponent;
  }

  public static Builder builder() {  
    return new Builder();
  }

  private ApplicationComponent getApplicationComponent() {  
    return applicationComponent;
  }

  @Override
  public void inject(KeyboardSetupFragment keyboardSetupFragment) {  
    injectKeyboardSetupFragment(keyboardSetupFragment);
  }

  @Override
  public void inject(KeyboardTestingDialog keyboardTestingDialog) {  
  }

  @Override
  public void inject(FeedFragment feedFragment) {  
    injectFeedFragment(feedFragment);
  }

  private KeyboardSetupFragment injectKeyboardSetupFragment(KeyboardSetupFragment keyboardSetupFragment) {  
    // Preferences are read from the application graph at the moment of injection, so the fragment
    // receives whatever instance that graph currently hands out.
    KeyboardSetupFragment_MembersInjector.injectPreferences(keyboardSetupFragment, Preconditions.checkNotNull(getApplicationComponent().getPreference(), "Cannot return null from a non-@Nullable component method"));
    return keyboardSetupFragment;
  }

  private FeedFragment injectFeedFragment(FeedFragment feedFragment) {  
    // When the application graph is a DaggerApplicationComponent, getFeedListPresenter builds a
    // new presenter per call. Each injected FeedFragment then gets its own presenter while sharing
    // the one cached Preferences.
    FeedFragment_MembersInjector.injectFeedListPresenter(feedFragment, Preconditions.checkNotNull(getApplicationComponent().getFeedListPresenter(), "Cannot return null from a non-@Nullable component method"));
    FeedFragment_MembersInjector.injectPreferences(feedFragment, Preconditions.checkNotNull(getApplicationComponent().getPreference(), "Cannot return null from a non-@Nullable component method"));
    return feedFragment;
  }

  public static final class Builder {
    private ApplicationComponent applicationComponent;
  
    private Builder() {  
    }
    
    /**
     * Throws IllegalStateException naming ApplicationComponent when it was never set. No module is
     * required here.
     */
    public FragmentComponent build() {  
      if (applicationComponent == null) {
        throw new IllegalStateException(ApplicationComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerFragmentComponent(this);
    }
  
    /** @deprecated This module is declared, but an instance is not used in the component. */
    @Deprecated
    public Builder activityModule(ActivityModule activityModule) {  
      // The module is only null-checked and not stored, so passing one changes nothing in the
      // fragment graph.
      Preconditions.checkNotNull(activityModule);
      return this;
    }
  
    /** @deprecated This module is declared, but an instance is not used in the component. */
    @Deprecated
    public Builder fragmentModule(FragmentModule fragmentModule) {  
      Preconditions.checkNotNull(fragmentModule);
      return this;
    }
  
    /**
     * Rejects null right away, so a null application graph fails here rather than later at
     * injection.
     */
    public Builder applicationComponent(ApplicationComponent applicationComponent) {  
      this.applicationComponent = Preconditions.checkNotNull(applicationComponent);
      return this;
    }
  }
}
