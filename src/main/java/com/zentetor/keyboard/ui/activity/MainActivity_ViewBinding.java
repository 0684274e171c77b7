/*
 * Fills MainActivity's five view fields from views found by id in a source view, and clears them
 * again on unbind. The one-argument constructor searches the window's decor view, so it only works
 * once the layout has been set. Each lookup goes through findRequiredViewAsType, which fails if
 * the id is missing or the view has another type, and names the field in its message.
 */
package com.zentetor.keyboard.ui.activity;

import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zentetor.keyboard.R;
import com.zentetor.keyboard.ui.custom.viewpage.NonSwipeableViewPager;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.bottomnavigation.BottomNavigationView;

public class MainActivity_ViewBinding implements Unbinder {
  private MainActivity target;

  public MainActivity_ViewBinding(MainActivity target) {
    // The decor view is the window's root, so the search covers the whole activity layout.
    this(target, target.getWindow().getDecorView());
  }

  public MainActivity_ViewBinding(MainActivity target, View source) {
    this.target = target;

    target.viewPager = Utils.findRequiredViewAsType(source, R.id.activity_main_viewpager, "field 'viewPager'", NonSwipeableViewPager.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.activity_main_toolbar, "field 'toolbar'", Toolbar.class);
    target.bottomNavigationView = Utils.findRequiredViewAsType(source, R.id.activity_main_bottom_navigation, "field 'bottomNavigationView'", BottomNavigationView.class);
    target.coordinatorLayout = Utils.findRequiredViewAsType(source, R.id.main_content, "field 'coordinatorLayout'", CoordinatorLayout.class);
    target.appBarLayout = Utils.findRequiredViewAsType(source, R.id.appbar, "field 'appBarLayout'", AppBarLayout.class);
  }

  @Override
  public void unbind() {
    MainActivity target = this.target;
    // Unbinding twice throws, because the first call nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target first means this binding no longer holds the activity, even before the fields
    // are cleared.
    this.target = null;

    target.viewPager = null;
    target.toolbar = null;
    target.bottomNavigationView = null;
    target.coordinatorLayout = null;
    target.appBarLayout = null;
  }
}
