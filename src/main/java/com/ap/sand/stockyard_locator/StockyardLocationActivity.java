/*
 * Hosts a two-tab pager, a stockyard list at position 0 and a map at position 1, under a toolbar
 * with a logout menu. onCreate builds the pager and passes the launching intent's "message" extra
 * to the map fragment as arguments. When the list reports a chosen stockyard through dataTransfer,
 * the activity finds the live map fragment, hands it the stockyard and switches pages. The logout
 * item asks for confirmation and then starts LoginActivity in a cleared task.
 */
package com.ap.sand.stockyard_locator;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;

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
import com.ap.sand.interfaces.FragmentCommunicator;
import com.ap.sand.models.responses.stockyard_location.Sylist;
import com.ap.sand.utils.HFAUtils;
import com.ap.sand.utils.LanguagePreferences;
import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * <h1>StockyardLocationActivity</h1>
 * The StockyardLocationActivity has a Viewpager having StockyardsList fragment and maps fragment.
 * As per the user clicked on the stockyard, the Maps fragment will be opened here for displaying the stockyard google maps location.
 */
public class StockyardLocationActivity extends AppCompatActivity implements FragmentCommunicator {

    public String tabFragmentB;
    private ViewPager viewPager;
    private TabLayout tabLayout;

    private void setupViewPager(ViewPager viewPager) {
        // Tab order here fixes the positions that onCreate and findMapsFragment read back with
        // getItem(1); putting another tab before the map would break their casts.
        ViewPagerAdapter adapter = new ViewPagerAdapter(getSupportFragmentManager());

        adapter.addFragment(new StockyardsListFragment(), getResources().getString(R.string.list));
        adapter.addFragment(new StockyardMapsFragment(), getResources().getString(R.string.maps));

        viewPager.setAdapter(adapter);
    }

    /**
     * <h1>show the logout alert dialog </h>
     * As per the user clicked landing back to the loginscreen.
     */
    private void showLogoutDialog() {
        // Not cancelable, so only Yes or No closes it; No has a null listener and just dismisses
        // the dialog.
        new AlertDialog.Builder(StockyardLocationActivity.this).setMessage(getResources().getString(R.string.logout_alert)).setCancelable(false).setPositiveButton(getResources().getString(R.string.yes),
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        // User clicked OK button
                        Intent intent = new Intent(StockyardLocationActivity.this, LoginActivity.class);

                        // Clearing the task removes every activity in the back stack, so Back from
                        // the login screen cannot return here.
                        IntentFlagHelper.setFlags(intent, Intent.FLAG_ACTIVITY_CLEAR_TOP, Intent.FLAG_ACTIVITY_NEW_TASK, Intent.FLAG_ACTIVITY_CLEAR_TASK);

                        startActivity(intent);

                        finish();
                    }
                }).setNegativeButton(getResources().getString(R.string.no), null).show();
    }

    public void dataTransfer(Sylist stockyardData) {

        // A null stockyard is ignored, leaving the map and the current tab unchanged.
        if (stockyardData != null) {

            StockyardMapsFragment details = findMapsFragment();
            details.displayLocation(stockyardData);

            viewPager.setCurrentItem(2);
        }
    }

    public String getTabFragmentB() {

        return tabFragmentB;

    }

    private StockyardMapsFragment findMapsFragment() {
        // After the activity is recreated, FragmentPagerAdapter restores attached fragments from
        // the fragment manager instead of calling getItem, so the adapter's own instance may not
        // be the one on screen; the manager is searched first and the adapter is only the
        // fallback.
        for (Fragment fragment : getSupportFragmentManager().getFragments()) {
            if (fragment instanceof StockyardMapsFragment)
                return (StockyardMapsFragment) fragment;
        }
        return (StockyardMapsFragment) ((ViewPagerAdapter) viewPager.getAdapter()).getItem(1);
    }

    public ViewPager getViewPager() {
        // Looks the view up lazily, so a caller reaching this before onCreate assigns the field
        // still gets the pager once the layout is set.
        if (viewPager == null)
            viewPager = (ViewPager) findViewById(R.id.viewpager);
        return viewPager;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        // Runs before setContentView with the stored APP_LANGUAGE value, or an empty string when
        // none is saved.
        HFAUtils.loadText(this, LanguagePreferences.getAppLanguage(this, "APP_LANGUAGE", ""));

        setContentView(R.layout.activity_stockyard_location);

        Log.d("LOG_TAG", "StockyardLocationActivity - OnCreate()");

        ButterKnife.bind(this);

        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setTitle(R.string.app_name);

        viewPager = (ViewPager) findViewById(R.id.viewpager);

        // With two pages a limit of one keeps both fragments alive, so the map is not rebuilt when
        // the list tab is shown.
        viewPager.setOffscreenPageLimit(1);

        setupViewPager(viewPager);

        tabLayout = (TabLayout) findViewById(R.id.tabs);
        tabLayout.setupWithViewPager(viewPager);

        //Get the intent from the Stockyards list
        Intent listIntent = getIntent();
        // Null when the launcher set no such extra; the null is put into the bundle as is.
        String message = listIntent.getStringExtra("message");

        Bundle b = new Bundle();
        //Set the string into Bundle b
        b.putString("message", message);

        //Set the Bundle b in fragment
        StockyardMapsFragment maps = (StockyardMapsFragment) ((ViewPagerAdapter) viewPager.getAdapter()).getItem(1);
        // Set on the adapter's instance, the same object getItem(1) returns, so the map fragment
        // can read the message from its arguments.
        maps.setArguments(b);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        switch (item.getItemId()) {

            case R.id.logout:
                showLogoutDialog();
                return true;

            default:
                return super.onOptionsItemSelected(item);
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        MenuInflater menuInflater = getMenuInflater();
        menuInflater.inflate(R.menu.logout_refresh, menu);
        return true;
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
    public void onResume() {
        super.onResume();
        Log.d("LOG_TAG", "StockyardLocationActivity - OnResume()");
    }

    @Override
    public void onRestart() {
        super.onRestart();
        Log.d("LOG_TAG", "StockyardLocationActivity - OnRestart()");
    }

    public void setTabFragmentB(String tabFragmentB) {

        this.tabFragmentB = tabFragmentB;
    }

    /**
     * Keeps fragments and titles in two parallel lists that addFragment grows together, so one
     * position indexes both; TabLayout reads the titles through getPageTitle.
     */
    public class ViewPagerAdapter extends FragmentPagerAdapter {
        private final List<Fragment> mFragmentList = new ArrayList<>();
        private final List<String> mFragmentTitleList = new ArrayList<>();

        public ViewPagerAdapter(FragmentManager manager) {
            super(manager);
        }

        @Override
        public Fragment getItem(int position) {
            // Returns the stored instance rather than a new one, which is why callers can fetch
            // the map fragment by position; a position at or beyond getCount throws
            // IndexOutOfBoundsException.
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
