/*
 * Dagger component for fragments and dialogs. It takes shared bindings from ApplicationComponent
 * and has three inject methods for the listed classes.
 */
package com.zentetor.keyboard.app.dependencyinjection.components;

import com.zentetor.keyboard.app.dependencyinjection.Modules.ActivityModule;
import com.zentetor.keyboard.app.dependencyinjection.Modules.FragmentModule;
import com.zentetor.keyboard.app.dependencyinjection.qualifier.ActivityScope;
import com.zentetor.keyboard.ui.dialog.KeyboardTestingDialog;
import com.zentetor.keyboard.ui.fragment.FeedFragment;
import com.zentetor.keyboard.ui.fragment.KeyboardSetupFragment;

import dagger.Component;

/**
 * Scoped bindings live as long as one component instance, and BaseFragment builds a new instance
 * in each fragment's onCreate.
 */
@ActivityScope
@Component(dependencies = {ApplicationComponent.class}, modules = {ActivityModule.class, FragmentModule.class})
public interface FragmentComponent {

    void inject(KeyboardSetupFragment keyboardSetupFragment);

    void inject(KeyboardTestingDialog keyboardTestingDialog);

    void inject(FeedFragment feedFragment);
}
