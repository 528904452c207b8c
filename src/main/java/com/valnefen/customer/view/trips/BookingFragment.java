/*
 * Shows a two-tab bookings screen whose pager and tab strip stay in step. Once the view exists,
 * ButterKnife fills the tab and pager fields, and initView adds the "On Going" and "History" tabs
 * and gives the pager an adapter sized to the tab count. Swiping a page selects the matching tab,
 * and tapping a tab moves the pager. The adapter maps tab positions to page fragments, so the tab
 * order and its switch must agree. onResume resets the toolbar title each time the screen returns.
 */
package com.valnefen.customer.view.trips;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.material.tabs.TabLayout;
import com.valnefen.customer.R;
import com.valnefen.customer.view.BaseFragment;
import com.valnefen.customer.view.trips.History.HistoryFragment;
import com.valnefen.customer.view.trips.OnGoing.OnGoingFragment;

/*
Bookings screen with "On Going" and "History" tabs.
 */
public class BookingFragment extends BaseFragment {

    View view;
    @BindView(R.id.tabBookings)
    TabLayout tabBookings;
    @BindView(R.id.pagerBookings)
    ViewPager pagerBookings;

    public BookingFragment() {
        // Required empty public constructor
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        view = inflater.inflate(R.layout.fragment_booking, container, false);
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Binding fills tabBookings and pagerBookings, so it has to run before initView, which
        // uses both.
        ButterKnife.bind(this, view);
        initView();
    }

    private void initView() {
        tabBookings.addTab(tabBookings.newTab().setText("On Going"));
        tabBookings.addTab(tabBookings.newTab().setText("History"));
        tabBookings.setTabGravity(TabLayout.GRAVITY_FILL);
        // getTabCount is 2 after the two addTab calls above, so a new tab here also needs a case
        // in getItem. The child fragment manager ties the page fragments to this fragment.
        PagerAdapter pagerAdapter = new PagerAdapter(getChildFragmentManager(), tabBookings.getTabCount());
        pagerBookings.setAdapter(pagerAdapter);
        // This listener moves the selected tab when the user swipes, and the tab listener below
        // moves the pager when the user taps.
        pagerBookings.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(tabBookings));

        tabBookings.setOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                pagerBookings.setCurrentItem(tab.getPosition());
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        base.setToolbar("Bookings", true);
    }

    /**
     * Builds each page on demand through getItem and reports as many pages as the tab count it was
     * given.
     */
    public class PagerAdapter extends FragmentStatePagerAdapter {
        int mNumOfTabs;

        public PagerAdapter(FragmentManager fm, int NumOfTabs) {
            super(fm);
            this.mNumOfTabs = NumOfTabs;
        }

        @Override
        public Fragment getItem(int position) {
            // Position 0 is the first tab added ("On Going") and 1 the second ("History").
            switch (position) {
                case 0:
                    return new OnGoingFragment();
                case 1:
                    return new HistoryFragment();
                default:
                    return null;
            }
        }

        @Override
        public int getCount() {
            return mNumOfTabs;
        }
    }
}
