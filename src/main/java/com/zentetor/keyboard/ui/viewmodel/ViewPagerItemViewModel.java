/*
 * Pairs a title with a fragment for one pager page. The resource-id setter resolves the string
 * once, when it is called, so the stored title does not follow later configuration changes.
 */
package com.zentetor.keyboard.ui.viewmodel;

import android.content.Context;

import androidx.fragment.app.Fragment;

public class ViewPagerItemViewModel {
    private String mTitle;
    private Fragment mFragment;

    public String getTitle() {
        return mTitle;
    }

    public void setTitle(Context context, int titleId) {
        this.mTitle = context.getString(titleId);
    }

    public void setTitle(String mTitle) {
        this.mTitle = mTitle;
    }

    public Fragment getFragment() {
        return mFragment;
    }

    public void setFragment(Fragment fragment) {
        this.mFragment = fragment;
    }
}
