/*
 * Activity that builds its screen in code: a vertical LinearLayout with the app name in large
 * text, then a line showing the version. It goes through BaseActivity for injection and uses the
 * About menu string as its title.
 */
package com.zentetor.keyboard.ui.activity;

import android.os.Bundle;
import android.util.TypedValue;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zentetor.keyboard.BuildConfig;
import com.zentetor.keyboard.R;
import com.zentetor.keyboard.app.BaseActivity;
import com.zentetor.keyboard.app.dependencyinjection.components.ActivityComponent;

/**
 * Shows the app's name and version; the layout is built in code.
 */
public class AboutActivity extends BaseActivity {
    private static final int PADDING_DP = 16;
    private static final float NAME_TEXT_SIZE_SP = 22f;

    @Override
    protected void setupComponent(final ActivityComponent activityComponent) {
        // BaseActivity calls this before the AppCompat setup in super.onCreate, so the activity is
        // injected before any view exists.
        activityComponent.inject(this);
    }

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Converts 16dp to pixels for this display and rounds the result: at density 2.0 this
        // gives 32 px, and at 1.5 it gives 24 px.
        final int padding = Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
                PADDING_DP, getResources().getDisplayMetrics()));

        final LinearLayout layout = new LinearLayout(this);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setPadding(padding, padding, padding, padding);

        final TextView nameView = new TextView(this);
        nameView.setText(getString(R.string.english_ime_name));
        // The SP unit makes the name follow the user's font-scale setting as well as the screen
        // density.
        nameView.setTextSize(TypedValue.COMPLEX_UNIT_SP, NAME_TEXT_SIZE_SP);
        layout.addView(nameView);

        final TextView versionView = new TextView(this);
        // The build's version name fills the format argument of R.string.about_version.
        versionView.setText(getString(R.string.about_version, BuildConfig.VERSION_NAME));
        layout.addView(versionView);

        // This is the View overload, which BaseActivity does not override, so no ButterKnife
        // binding happens for this screen.
        setContentView(layout);
        setTitle(R.string.menu_about);
    }
}
