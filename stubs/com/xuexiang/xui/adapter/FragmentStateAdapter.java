/* Stand-in for XUI's FragmentStateAdapter (com.xuexiang.xui, not served by Maven Central): only what this app calls. */
package com.xuexiang.xui.adapter;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

/**
 * State-saving ViewPager adapter; the app subclasses it and supplies getItem/getCount/getPageTitle.
 */
public abstract class FragmentStateAdapter extends FragmentStatePagerAdapter {

    @SuppressWarnings("deprecation")
    public FragmentStateAdapter(FragmentManager fm) {
        super(fm);
    }
}
