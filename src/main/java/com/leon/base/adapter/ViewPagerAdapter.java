package com.leon.base.adapter;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.List;

/**
 * Pages over a fixed list of fragments.
 */
public class ViewPagerAdapter extends FragmentPagerAdapter {

    private final List<Fragment> fragmentList;

    /**
     * The list is kept as given. getItem accepts positions 0 to size-1, and other positions throw.
     */
    public ViewPagerAdapter(FragmentManager fm, List<Fragment> fragmentList) {
        // The legacy behaviour: BaseFragment loads its data from setUserVisibleHint.
        super(fm);
        this.fragmentList = fragmentList;
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        return fragmentList.get(position);
    }

    @Override
    public int getCount() {
        return fragmentList.size();
    }
}
