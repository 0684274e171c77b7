/*
 * Declares the per-activity dependency graph. It relies on ApplicationComponent for shared
 * objects, adds ActivityModule, exposes the bound Activity, and fills members of MainActivity and
 * AboutActivity.
 */
package com.zentetor.keyboard.app.dependencyinjection.components;

import android.app.Activity;

import com.zentetor.keyboard.app.dependencyinjection.Modules.ActivityModule;
import com.zentetor.keyboard.app.dependencyinjection.qualifier.ActivityScope;
import com.zentetor.keyboard.ui.activity.AboutActivity;
import com.zentetor.keyboard.ui.activity.MainActivity;

import dagger.Component;

@ActivityScope
@Component(dependencies = {ApplicationComponent.class}, modules = {ActivityModule.class})
public interface ActivityComponent {
    // exposed to sub-graphs.
    Activity activity();

    void inject(MainActivity mainActivity);

    void inject(AboutActivity aboutActivity);
}
