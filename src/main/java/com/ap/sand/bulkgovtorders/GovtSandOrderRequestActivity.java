/*
 * Hosts a two-tab sand order request screen, with new request at position 0 and previous requests
 * at position 1. In onCreate, the app language is applied first, then the layout and toolbar are
 * set up, and then the pager and tabs are built. The work-order details come from the launching
 * intent and are handed to both tab fragments. A public string slot with a getter and setter lets
 * other code store and read a value on this activity.
 */
package com.ap.sand.bulkgovtorders;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.ButterKnife;

import com.ap.sand.R;
import com.ap.sand.activities.IntentFlagHelper;
import com.ap.sand.activities.common.LoginActivity;
import com.ap.sand.models.responses.govtorders.WorkOrderInfo;
import com.ap.sand.utils.HFAUtils;
import com.ap.sand.utils.LanguagePreferences;
import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;
import java.util.List;

public class GovtSandOrderRequestActivity extends AppCompatActivity {

    public String tabFragmentB;
    private TabLayout tabLayout;
    private ViewPager viewPager;
    private WorkOrderInfo bulkOrderDetails;

    /**
     * Builds the pager's adapter. If the intent has no "BULK_ORDER_DETAILS" extra, or there is no
     * intent, neither fragment gets any arguments.
     */
    private void setupViewPager(ViewPager viewPager) {
        ViewPagerAdapter adapter = new ViewPagerAdapter(getSupportFragmentManager());
        Fragment govtNewSandOrderRequestFragment = new GovtNewSandOrderRequestFragment();
        Fragment govtPreviousRequestsFragment = new GovtPreviousRequestsFragment();

        if (getIntent() != null) {
            bulkOrderDetails = getIntent().getParcelableExtra("BULK_ORDER_DETAILS");

            if (bulkOrderDetails != null) {
                // One Bundle object is passed to both fragments, so both read the same work-order
                // entry under the same key.
                Bundle bundle = new Bundle();
                bundle.putParcelable("BULK_ORDER_DETAILS", bulkOrderDetails);
                govtNewSandOrderRequestFragment.setArguments(bundle);
                govtPreviousRequestsFragment.setArguments(bundle);
            }
        }

        // The order of these calls fixes each tab's position and title. The first call becomes tab
        // 0 and the second becomes tab 1.
        adapter.addFragment(govtNewSandOrderRequestFragment, getResources().getString(R.string.new_request));
        adapter.addFragment(govtPreviousRequestsFragment, getResources().getString(R.string.previous_requests));
        viewPager.setAdapter(adapter);
    }

    private void showLogoutDialog() {
        DialogInterface.OnClickListener dialogClickListener = new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                Intent intent = new Intent(GovtSandOrderRequestActivity.this, LoginActivity.class);
                IntentFlagHelper.addFlags(intent, Intent.FLAG_ACTIVITY_CLEAR_TOP, Intent.FLAG_ACTIVITY_NEW_TASK,
                        Intent.FLAG_ACTIVITY_CLEAR_TASK);
                startActivity(intent);
                finish();
            }
        };
        AlertDialog.Builder logoutBldr = new AlertDialog.Builder(GovtSandOrderRequestActivity.this);
        logoutBldr.setMessage(getResources().getString(R.string.logout_alert)).setCancelable(false).
                setPositiveButton(getResources().getString(R.string.yes), dialogClickListener).
                setNegativeButton(getResources().getString(R.string.no), null).show();
    }

    public String getTabFragmentB() {
        return tabFragmentB;
    }

    /**
     * Looks up the pager lazily when the field is still unset. Before setContentView has run, that
     * lookup finds no view and null is returned. After onCreate, the field assigned there is
     * returned.
     */
    public ViewPager getViewPager() {
        if (viewPager == null) {
            viewPager = (ViewPager) findViewById(R.id.viewpager);
        }
        return viewPager;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs before setContentView, so whatever it changes is already in place when the layout
        // is inflated and the tab titles are read.
        HFAUtils.loadText(this, LanguagePreferences.getAppLanguage(this, "APP_LANGUAGE", ""));
        setContentView(R.layout.activity_stockyard_location);
        Log.d("LOG_TAG", "StockyardLocationActivity - OnCreate()");

        ButterKnife.bind(this);

        //Setup Toolbar
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        // getSupportActionBar returns the toolbar only because setSupportActionBar ran just
        // before. If these lines ran first, they would dereference null.
        getSupportActionBar().setTitle(getResources().getString(R.string.sand_order_request));
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);

        viewPager = (ViewPager) findViewById(R.id.viewpager);
        // With two pages and a limit of 1, the page next to the current one is kept, so both tab
        // fragments stay created while the user switches tabs.
        viewPager.setOffscreenPageLimit(1);
        // The adapter is attached before the tabs are linked, so setupWithViewPager builds one tab
        // per adapter entry and takes each label from getPageTitle.
        setupViewPager(viewPager);
        tabLayout = (TabLayout) findViewById(R.id.tabs);
        tabLayout.setupWithViewPager(viewPager);

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        Log.d("LOG_TAG", "StockyardLocationActivity - OnDestroy()");
    }

    @Override
    public void onPause() {
        super.onPause();
        Log.d("LOG_TAG", "StockyardLocationActivity - OnPause()");
    }

    @Override
    public void onRestart() {
        super.onRestart();
        Log.d("LOG_TAG", "StockyardLocationActivity - OnRestart()");
    }

    @Override
    public void onResume() {
        super.onResume();
        Log.d("LOG_TAG", "StockyardLocationActivity - OnResume()");
    }

    @Override
    public void onStart() {
        super.onStart();
        Log.d("LOG_TAG", "StockyardLocationActivity - OnStart()");
    }

    @Override
    public void onStop() {
        super.onStop();
        Log.d("LOG_TAG", "StockyardLocationActivity - OnStop()");
    }

    @Override
    public boolean onSupportNavigateUp() {
        // The toolbar's up arrow behaves like the back key. Returning true reports the navigation
        // as handled.
        onBackPressed();
        return true;
    }

    public void setTabFragmentB(String cItem) {
        this.tabFragmentB = cItem;
    }

    public class ViewPagerAdapter extends FragmentPagerAdapter {
        /**
         * These two lists are parallel: index i holds a fragment and the title of its tab. A
         * position of getCount() or more makes getItem and getPageTitle throw
         * IndexOutOfBoundsException.
         */
        private final List<Fragment> mFragmentList = new ArrayList<>();
        private final List<String> mFragmentTitleList = new ArrayList<>();

        public ViewPagerAdapter(FragmentManager manager) {
            super(manager);
        }

        @Override
        public Fragment getItem(int position) {
            return mFragmentList.get(position);
        }

        @Override
        public int getCount() {
            return mFragmentList.size();
        }

        /**
         * Appends to both lists together, so fragment and title stay at the same index. Nothing
         * else in the adapter ever changes the lists.
         */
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
