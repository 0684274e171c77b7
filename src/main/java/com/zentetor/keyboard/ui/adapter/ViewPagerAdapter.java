/*
 * Each position indexes the list held by reference, giving that item's fragment and title; the
 * page count is the list's size.
 */
package com.zentetor.keyboard.ui.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.zentetor.keyboard.ui.viewmodel.ViewPagerItemViewModel;

import java.util.List;

/**
 * Pages and titles come from the list it holds; the owner fills that list and notifies.
 */
public class ViewPagerAdapter extends FragmentPagerAdapter {

    /**
     * The caller's own list is kept, not a copy, so its later changes show up on the next
     * getCount.
     */
    private final List<ViewPagerItemViewModel> viewPagerItemViewModels;

    public ViewPagerAdapter(FragmentManager fragmentManager,
                            List<ViewPagerItemViewModel> viewPagerItemViewModels) {
        super(fragmentManager);
        this.viewPagerItemViewModels = viewPagerItemViewModels;
    }

    @Override
    public Fragment getItem(int position) {
        // FragmentPagerAdapter calls this only when it has no fragment yet for the position, so a
        // fragment returned here is reused afterwards.
        return viewPagerItemViewModels.get(position).getFragment();
    }

    @Override
    public int getCount() {
        return viewPagerItemViewModels.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return viewPagerItemViewModels.get(position).getTitle();
    }
}
