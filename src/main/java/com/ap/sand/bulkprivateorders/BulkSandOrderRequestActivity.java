/*
 * Activity with two tabs for one private bulk order. onCreate applies the stored app language,
 * inflates the layout and sets up the toolbar with an up button. setupViewPager then creates the
 * new-request and previous-requests fragments and gives both the same bundle holding the order. It
 * registers them with their titles in an adapter, and the TabLayout takes its tab labels from that
 * adapter.
 */
package com.ap.sand.bulkprivateorders;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.ap.sand.R;
import com.ap.sand.models.responses.private_orders.TblBulkOrderli;
import com.ap.sand.utils.HFAUtils;
import com.ap.sand.utils.LanguagePreferences;
import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * Sand order request for an approved private bulk order, opened with the order as the
 * "BULK_ORDER_DETAILS" extra. Tab 0 makes a new request, tab 1 lists the previous ones; both
 * fragments get the order in their arguments.
 */
public class BulkSandOrderRequestActivity extends AppCompatActivity {

    private void setupViewPager(ViewPager viewPager) {
        ViewPagerAdapter adapter = new ViewPagerAdapter(getSupportFragmentManager());
        Fragment bulkNewSandOrderRequestFragment = new BulkNewSandOrderRequestFragment();
        Fragment bulkPreviousRequestsFragment = new BulkPreviousRequestsFragment();

        // If the extra is missing, neither fragment gets arguments, and both see getArguments()
        // return null.
        TblBulkOrderli bulkOrderDetails = getIntent().getParcelableExtra("BULK_ORDER_DETAILS");
        if (bulkOrderDetails != null) {
            Bundle bundle = new Bundle();
            bundle.putParcelable("BULK_ORDER_DETAILS", bulkOrderDetails);
            // A single Bundle instance is set as the arguments of both fragments.
            bulkNewSandOrderRequestFragment.setArguments(bundle);
            bulkPreviousRequestsFragment.setArguments(bundle);
        }

        adapter.addFragment(bulkNewSandOrderRequestFragment, getResources().getString(R.string.new_request));
        adapter.addFragment(bulkPreviousRequestsFragment, getResources().getString(R.string.previous_requests));
        viewPager.setAdapter(adapter);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        HFAUtils.loadText(this, LanguagePreferences.getAppLanguage(this, "APP_LANGUAGE", ""));
        setContentView(R.layout.activity_bulk_sand_order_request);

        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setTitle(getResources().getString(R.string.sand_order_request));
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);

        ViewPager viewPager = findViewById(R.id.viewpager);
        // A limit of 1 keeps the page next to the current one alive; with two tabs, both fragments
        // stay created while the user switches between them.
        viewPager.setOffscreenPageLimit(1);
        setupViewPager(viewPager);
        TabLayout tabLayout = findViewById(R.id.tabs);
        // setupWithViewPager labels the tabs from getPageTitle, so each title must be added
        // together with its fragment.
        tabLayout.setupWithViewPager(viewPager);
    }

    @Override
    public boolean onSupportNavigateUp() {
        // The toolbar's up arrow behaves like the back button and reports the event as handled.
        onBackPressed();
        return true;
    }

    public class ViewPagerAdapter extends FragmentPagerAdapter {
        /**
         * Parallel lists: the title at index i labels the fragment at index i. addFragment keeps
         * them aligned by appending to both.
         */
        private final List<Fragment> mFragmentList = new ArrayList<>();
        private final List<String> mFragmentTitleList = new ArrayList<>();

        public ViewPagerAdapter(FragmentManager manager) {
            super(manager);
        }

        @Override
        public Fragment getItem(int position) {
            // Position maps straight into the list, so tab 0 is the new-request fragment and tab 1
            // the previous-requests fragment, the order in which addFragment was called.
            return mFragmentList.get(position);
        }

        @Override
        public int getCount() {
            return mFragmentList.size();
        }

        public void addFragment(Fragment fragment, String title) {
            mFragmentList.add(fragment);
            mFragmentTitleList.add(title);
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return mFragmentTitleList.get(position);
        }
    }
}
