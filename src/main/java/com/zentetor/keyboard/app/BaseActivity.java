/*
 * Base for the app's activities: onCreate builds a new ActivityComponent on top of the
 * application's shared component and passes it to the subclass, which injects itself in
 * setupComponent.
 */
package com.zentetor.keyboard.app;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.ButterKnife;

import com.zentetor.keyboard.app.dependencyinjection.Modules.ActivityModule;
import com.zentetor.keyboard.app.dependencyinjection.components.ActivityComponent;
import com.zentetor.keyboard.app.dependencyinjection.components.DaggerActivityComponent;

/**
 * Injects each activity from its own ActivityComponent and binds its views once the content view
 * is set.
 */
public abstract class BaseActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Injection runs before super.onCreate, so injected fields are already set when a
        // subclass's own onCreate code runs after its super call.
        setupComponent(DaggerActivityComponent.builder()
                .applicationComponent(ZentetorApplication.getInstance().getApplicationComponent())
                .activityModule(new ActivityModule(this))
                .build());
        super.onCreate(savedInstanceState);
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        // Binding needs the inflated views, so it comes after super.setContentView; only this int
        // overload binds.
        ButterKnife.bind(this);
    }

    protected abstract void setupComponent(ActivityComponent activityComponent);
}
