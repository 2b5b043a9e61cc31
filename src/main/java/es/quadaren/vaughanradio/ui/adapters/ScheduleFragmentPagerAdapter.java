/*
 * Pages come from two parallel lists. addFragment is the only writer and appends to both, so index
 * i of each list describes the same page. The count comes from the fragment list alone.
 */
package es.quadaren.vaughanradio.ui.adapters;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * One page per added fragment, in the order added; each tab is titled with the fragment's title.
 */
public class ScheduleFragmentPagerAdapter extends FragmentPagerAdapter {
    private final List<Fragment> mFragments = new ArrayList<>();
    private final List<String> mTitles = new ArrayList<>();

    public ScheduleFragmentPagerAdapter(FragmentManager fragmentManager) {
        super(fragmentManager);
    }

    /**
     * Both lists must grow together. getPageTitle reads mTitles at the same position getItem reads
     * from mFragments.
     */
    public void addFragment(Fragment fragment, String title) {
        mFragments.add(fragment);
        mTitles.add(title);
    }

    @Override
    public Fragment getItem(int position) {
        return mFragments.get(position);
    }

    @Override
    public int getCount() {
        // Titles stay in range only because every fragment is added together with its title.
        return mFragments.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return mTitles.get(position);
    }
}
