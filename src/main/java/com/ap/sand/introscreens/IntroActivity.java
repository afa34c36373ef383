/*
 * Runs a first-launch slideshow and then hands off to the dashboard. onCreate applies the stored
 * language, skips straight to SandDashboardActivity if the "seen" flag is set, and otherwise fills
 * a ViewPager with six ScreenItem pages through IntroViewPagerAdapter. The Next button, the Skip
 * text and tab selection move the pager, and reaching the last index swaps in the Get Started
 * button. Get Started saves the flag so later launches bypass the slideshow. The language dialog
 * stores a language code and restarts this activity in a fresh task.
 */
package com.ap.sand.introscreens;

import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.viewpager.widget.ViewPager;

import com.ap.sand.R;
import com.ap.sand.activities.common.SandDashboardActivity;
import com.ap.sand.utils.HFAUtils;
import com.ap.sand.utils.LanguagePreferences;
import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class IntroActivity extends AppCompatActivity {

    /**
     * Index of the page the Next button last moved to. It is re-read from the pager on each click,
     * so swipes never leave it stale for that handler.
     */
    public int currentPosition = 0;
    public Button nextButton, getStartedButton;
    public Animation buttonAnimation;
    public TabLayout tabIndicator;
    public TextView skipText,languageText;
    /**
     * Set to this at the start of onCreate, before any listener exists. The anonymous listeners
     * pass it to the static helpers below, which reach the private members through it.
     */
    public IntroActivity activity;
    private ViewPager screenPager;

    /**
     * These static wrappers give listener code access to this activity's private pager and private
     * methods through an explicit activity reference.
     */
    public static ViewPager getScreenPager(IntroActivity activity) {
        return activity.screenPager;
    }

    public static void invokeLoadLastScreen(IntroActivity activity) {
        activity.loaddLastScreen();
    }

    public static void invokeSavePrefsData(IntroActivity activity) {
        activity.savePrefsData();
    }

    public static void invokeOpenLanguageSelectionDialog(IntroActivity activity) {
        activity.openLanguageSelectionDialog();
    }

    /**
     * Switches the controls to the last-page state by hiding Next, Skip and the indicator and by
     * showing Get Started with its animation. No code in this class sets them visible again, so
     * paging back keeps the last-page controls.
     */
    private void loaddLastScreen() {

        nextButton.setVisibility(View.INVISIBLE);
        getStartedButton.setVisibility(View.VISIBLE);
        skipText.setVisibility(View.INVISIBLE);
        tabIndicator.setVisibility(View.INVISIBLE);
        getStartedButton.setAnimation(buttonAnimation);
    }

    /**
     * Builds a title-less, cancelable dialog from language_change_dialog. It pre-checks the radio
     * button that matches the saved language, and its button saves the choice and relaunches the
     * intro.
     */
    private void openLanguageSelectionDialog() {

        Dialog dialog = new Dialog(activity, R.style.CustomAlertDialog);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCancelable(true);
        dialog.setContentView(R.layout.language_change_dialog);
        Objects.requireNonNull(dialog.getWindow()).getAttributes().windowAnimations = R.style.DialogAnimation;
        activity.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        RadioButton teluguRadio = dialog.findViewById(R.id.radioTelugu);
        RadioButton englishRadio = dialog.findViewById(R.id.radioEnglist);

        // An unset preference (the "" default) is treated the same as "en", so English is
        // pre-checked on first use. Any other stored value checks Telugu.
        if ((LanguagePreferences.getAppLanguage(activity, "APP_LANGUAGE", "")).equalsIgnoreCase("") ||
                (LanguagePreferences.getAppLanguage(activity, "APP_LANGUAGE", "")).equalsIgnoreCase("en")) {
            englishRadio.setChecked(true);
        } else {
            teluguRadio.setChecked(true);
        }

        Button changeLanguage = (Button) dialog.findViewById(R.id.btnChangeLanguage);
        changeLanguage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // If neither radio button is checked, nothing is written, but the activity still
                // restarts with the previous language.
                if (englishRadio.isChecked()) {

                    LanguagePreferences.setAppLanguage(activity, "APP_LANGUAGE", "en");
                } else if (teluguRadio.isChecked()) {

                    LanguagePreferences.setAppLanguage(activity, "APP_LANGUAGE", "te");
                }

                dialog.dismiss();
                // CLEAR_TASK together with NEW_TASK discards the current task and starts a new
                // IntroActivity. Its onCreate then reads the language just saved.
                Intent intent = new Intent(activity, IntroActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK
                        | Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(intent);
            }
        });

        dialog.show();
    }

    /**
     * Returns false when "isIntroOpnend" has never been written, so a first launch always shows
     * the slideshow.
     */
    private boolean restorePrefData() {

        SharedPreferences pref = getApplicationContext().getSharedPreferences("myPrefs", MODE_PRIVATE);
        Boolean isIntroOpened = pref.getBoolean("isIntroOpnend", false);
        return isIntroOpened;
    }

    private void savePrefsData() {

        SharedPreferences pref = getApplicationContext().getSharedPreferences("myPrefs", MODE_PRIVATE);
        SharedPreferences.Editor editor = pref.edit();
        editor.putBoolean("isIntroOpnend", true);
        // commit() writes synchronously. The key string must stay spelled exactly as
        // restorePrefData reads it, or the flag would never be found and the intro would show on
        // every launch.
        editor.commit();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        activity = this;
        // Runs before setContentView and before the getString calls below, so the stored language
        // is applied before any page text is loaded.
        HFAUtils.loadText(this, LanguagePreferences.getAppLanguage(this, "APP_LANGUAGE", ""));
        // make the activity on full screen
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);

        // When the flag is set, the dashboard is started and finish() is requested. The rest of
        // onCreate still runs for this instance.
        if (restorePrefData()) {
            Intent mainActivity = new Intent(getApplicationContext(), SandDashboardActivity.class);
            startActivity(mainActivity);
            finish();
        }
        setContentView(R.layout.activity_intro);

        // ini views
        nextButton = findViewById(R.id.btn_next);
        getStartedButton = findViewById(R.id.btn_get_started);
        tabIndicator = findViewById(R.id.tab_indicator);
        buttonAnimation = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.button_animation);
        skipText = findViewById(R.id.tv_skip);
        languageText = findViewById(R.id.tv_language);


        // fill list screen
        final List<ScreenItem> items = new ArrayList<>();
        items.add(new ScreenItem(getResources().getString(R.string.app_name),
                getResources().getString(R.string.welcome_message),
                R.drawable.andhra_sand_main));
        items.add(new ScreenItem(getResources().getString(R.string.consumer_registration),
                getResources().getString(R.string.consumer_registration_message),
                R.drawable.mobileregistration));
        items.add(new ScreenItem(getResources().getString(R.string.consumer_login),
                getResources().getString(R.string.consumer_login_message),
                R.drawable.mobilelogin));
        items.add(new ScreenItem(getResources().getString(R.string.add_delivery_location_intro),
                getResources().getString(R.string.add_delivery_location_message),
                R.drawable.mobilegeo));
        items.add(new ScreenItem(getResources().getString(R.string.book_sand_payment),
                getResources().getString(R.string.book_sand_message),
                R.drawable.mobileorderpay));
        items.add(new ScreenItem(getResources().getString(R.string.sand_delivery),
                getResources().getString(R.string.sand_delivery_message),
                R.drawable.mobiledoordelivery));

        // setup viewpager

        screenPager = findViewById(R.id.screen_viewpager);
        IntroViewPagerAdapter introViewPagerAdapter = new IntroViewPagerAdapter(this, items);
        screenPager.setAdapter(introViewPagerAdapter);

        // setup tablayout with viewpager

        tabIndicator.setupWithViewPager(screenPager);

        // next button click Listner

        nextButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Example: on index 3 of 6, the position becomes 4 and the pager moves there, and
                // 4 is not 5, so nothing else changes. From index 4, it becomes 5 and the
                // last-page controls are shown.
                currentPosition = getScreenPager(activity).getCurrentItem();
                if (currentPosition < items.size()) {

                    currentPosition++;
                    getScreenPager(activity).setCurrentItem(currentPosition);
                }

                if (currentPosition == items.size() - 1) {
                    invokeLoadLastScreen(activity);
                }
            }
        });

        // tablayout add change listener

        tabIndicator.addOnTabSelectedListener(new TabLayout.BaseOnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {

                // Because the indicator is linked to the pager, reaching the last page by swiping,
                // by Next or by Skip selects the last tab, so this catches all three routes.
                if (tab.getPosition() == items.size() - 1) {
                    invokeLoadLastScreen(activity);
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });

        // Get Started button click listener

        getStartedButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // open main activity
                Intent mainActivity = new Intent(getApplicationContext(), SandDashboardActivity.class);
                startActivity(mainActivity);
                invokeSavePrefsData(activity);
                finish();
            }
        });

        // Skip button click listener

        skipText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // items.size() is one past the last index. ViewPager clamps it to the last page (5
                // here), and the tab listener then shows the last-page controls.
                getScreenPager(activity).setCurrentItem(items.size());
            }
        });

        languageText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                invokeOpenLanguageSelectionDialog(activity);
            }
        });

    }
}
