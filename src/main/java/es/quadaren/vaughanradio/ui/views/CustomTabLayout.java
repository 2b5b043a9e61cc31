/*
 * Tab layout that, once tied to a ViewPager, renders the selected tab's label in a bold typeface
 * and the other labels in a default one. setupWithViewPager runs the base setup, then loads both
 * typefaces from string resources. It keeps the pager and the first child as the tab strip,
 * registers itself as selection listener and styles every existing tab. Selecting a tab also moves
 * the pager to that tab's position. The listener methods read the pager and strip fields, so they
 * depend on setupWithViewPager having run first.
 */
package es.quadaren.vaughanradio.ui.views;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

import es.quadaren.vaughanradio.R;
import es.quadaren.vaughanradio.utils.ViewUtils;

public class CustomTabLayout extends TabLayout implements TabLayout.OnTabSelectedListener {

    private ViewPager mViewPager;
    private ViewGroup mSlidingTabStrip;

    private Typeface mSelectedTypeface;
    private Typeface mDefaultTypeface;

    public CustomTabLayout(Context context) {
        super(context);
    }

    public CustomTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CustomTabLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    private void setUpView(ViewPager viewPager) {
        Resources resources = getResources();
        mSelectedTypeface = ViewUtils.getTypefaceByName(getContext(), resources.getString(R.string.font_bold));
        mDefaultTypeface = ViewUtils.getTypefaceByName(getContext(), resources.getString(R.string.font_default));

        mViewPager = viewPager;
        // Relies on the base layout placing the strip of tab views as its first child.
        mSlidingTabStrip = (ViewGroup) getChildAt(0);

        addOnTabSelectedListener(this);
        setAllTypefaces();
    }

    private void setTabTypeface(Tab tab, boolean selected) {
        ViewGroup tabView = (ViewGroup) mSlidingTabStrip.getChildAt(tab.getPosition());
        // Takes the label as the second child of the tab view and casts it; a tab view with a
        // different layout would throw ClassCastException here.
        AppCompatTextView textView = (AppCompatTextView) tabView.getChildAt(1);
        textView.setTypeface(selected ? mSelectedTypeface : mDefaultTypeface);
    }

    private void setAllTypefaces() {
        int size = getTabCount();
        Tab tab;
        for (int i=0; i<size; i++) {
            tab = getTabAt(i);
            // Styles tabs that already exist, since the listener only reacts to later selection
            // changes.
            setTabTypeface(tab, tab.isSelected());
        }
    }

    @Override
    public void setupWithViewPager(ViewPager viewPager) {
        super.setupWithViewPager(viewPager);
        setUpView(viewPager);
    }

    @Override
    public void onTabSelected(Tab tab) {
        mViewPager.setCurrentItem(tab.getPosition());
        setTabTypeface(tab, true);
    }

    @Override
    public void onTabUnselected(Tab tab) {
        setTabTypeface(tab, false);
    }

    @Override
    public void onTabReselected(Tab tab) {

    }
}
