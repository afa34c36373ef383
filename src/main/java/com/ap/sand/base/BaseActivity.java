/*
 * Base activity that gathers helpers its subclasses call directly: key-value storage in one
 * private SharedPreferences file, navigation that passes a Bundle under a fixed extra key,
 * fragment add, replace and remove keyed by each fragment's class name, and dialog, toast,
 * permission, connectivity and text utilities. The fragmentManager field is filled in onCreate, so
 * the fragment helpers and getCurrentFrag only work after super.onCreate has run. Preference
 * writers get an editor from getEditor and commit it at once, so each write is on disk before the
 * call returns. navigateActivity and getBundleFromActivity must agree on the same extra key.
 */
package com.ap.sand.base;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.SharedPreferences.Editor;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.provider.Settings;
import android.util.Base64;
import android.util.Log;
import android.util.Patterns;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.ap.sand.activities.bulk.MatcherAppender;
import com.ap.sand.utils.CustomProgressDialog;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class BaseActivity extends AppCompatActivity {

    private static final String TAG = "Base Activity";
    /**
     * Same file name as BaseFragment.PREF_NAME, so activities and fragments read and write one
     * shared store.
     */
    public static final String PREF_NAME = "RERA_PREFERENCES";
    /**
     * 0 is Context.MODE_PRIVATE, so the preferences file belongs to this app alone.
     */
    private static final int MODE = 0;
    public FragmentManager fragmentManager;

    /**
     * Static so it can be called without an activity instance; a null dialog is skipped, and any
     * exception from dismiss is printed rather than passed to the caller.
     */
    public static void dismissProgressDialog(CustomProgressDialog progressDialog) {
        if (progressDialog != null) {
            try {
                progressDialog.dismiss();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    public static void showShortToast(Context context, String message) {
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
    }

    public static void showToastMessage(Activity activity, String message) {
        Toast.makeText(activity, message, Toast.LENGTH_LONG).show();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Cached once per activity instance; every fragment helper below depends on it, so
        // subclasses must call super.onCreate before using them.
        fragmentManager = getSupportFragmentManager();
    }

    public SharedPreferences getPreferences(Context context) {
        SharedPreferences pref;

        pref = context.getSharedPreferences(PREF_NAME, MODE);
        return pref;
    }

    /**
     * The lint check is suppressed because the editor is returned uncommitted; each caller in this
     * class chains commit onto it, and a new caller must call commit or apply or its changes are
     * dropped.
     */
    @SuppressLint("CommitPrefEdits")
    public Editor getEditor(Context context) {
        return getPreferences(context).edit();
    }

    /*This method is for delete all shared Preferences data*/
    public void deletePreferences(Context context) {
        Editor edit = getEditor(context);
        // clear removes every key in the shared file, including remember-me flags and values
        // written by BaseFragment, and commit blocks until the write finishes.
        edit.clear().commit();
    }

    public boolean getRememberMe(Context context, String keyname) {
        SharedPreferences pref;
        pref = getPreferences(context);
        // A key that was never written reads as false.
        boolean result = pref.getBoolean(keyname, false);
        return result;
    }

    public void setRememberMe(Context context, String keyname, boolean value) {
        Editor edit = getEditor(context);
        edit.putBoolean(keyname, value).commit();
    }

    public void hideKeyboard(Activity activity) {
        if (activity != null) {
            activity.getWindow().setSoftInputMode(
                    WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        }
    }

    public void showKeyboard(Activity activity) {
        if (activity != null) {
            activity.getWindow().setSoftInputMode(
                    WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
        }
    }

    public void navigateActivity(Activity fromActivity, Class<?> toActivity, Bundle data) {
        // The target is started from this activity; fromActivity only supplies the Intent's
        // context and the name in the log. A null or empty bundle is not attached, so
        // getBundleFromActivity then returns null rather than an empty Bundle.
        Intent intent = new Intent(fromActivity, toActivity);
        if (data != null && !data.isEmpty()) {
            intent.putExtra("extra data", data);
        }
        Log.d(TAG, "Navigating from " + fromActivity.getClass().getSimpleName() + " to " + toActivity.getSimpleName());
        startActivity(intent);
    }

    public Bundle getBundleFromActivity(Activity currentActivity) {
        Log.d(TAG, "Bundle is Requested From : " + currentActivity.getClass().getSimpleName());
        // Reads the bundle under the same "extra data" key that navigateActivity writes; null when
        // the launching intent carried none.
        return currentActivity.getIntent().getBundleExtra("extra data");
    }

    /*This method is for get url dynamically*/
    public String getUrl(String baseUrl, String secondaryUrl) {
        // Plain concatenation with no separator handling: "base/" + "list" gives "base/list", but
        // "base" + "list" gives "baselist", so the caller supplies the slash.
        StringBuilder urlBuilder = new StringBuilder(baseUrl);
        urlBuilder.append(secondaryUrl);
        Log.d(TAG, "Generated url : " + urlBuilder.toString());
        return urlBuilder.toString();
    }

    public void sendDataToFragment(Fragment destinationFragment, Bundle data) {
        // A null or empty bundle leaves any arguments the fragment already had untouched.
        if (data != null && !data.isEmpty()) {
            destinationFragment.setArguments(data);
        }
    }

    public void sendEmail(Activity activity, String text) {
        Intent emailIntent = new Intent(Intent.ACTION_SEND);
        emailIntent.setType("text/plain");
        emailIntent.putExtra(Intent.EXTRA_EMAIL, new String[]{"support@sandapp.example"});
        emailIntent.putExtra(Intent.EXTRA_SUBJECT, "Response");
        emailIntent.putExtra(Intent.EXTRA_TEXT, text);
        // The chooser lets the user pick an app; if no app can handle ACTION_SEND the exception is
        // caught and a toast is shown in place of a crash.
        try {
            activity.startActivity(Intent.createChooser(emailIntent, "Send mail..."));
        } catch (android.content.ActivityNotFoundException ex) {
            Toast.makeText(activity, "There are no email clients installed.", Toast.LENGTH_SHORT).show();
        }
    }

    public String capitalize(String str) {
        StringBuffer result = new StringBuffer();
        // CASE_INSENSITIVE makes [a-z] match ASCII letters of either case, so each maximal run of
        // letters is one match, with group 1 its first letter and group 2 the rest; for "rice hub"
        // the matches are "rice" and "hub". Digits, spaces and non-ASCII letters are never part of
        // a match.
        Pattern pattern = Pattern.compile("([a-z])([a-z]*)", Pattern.CASE_INSENSITIVE);
        Matcher matcher = pattern.matcher(str);
        while (matcher.find()) {
            // MatcherAppender gets the matcher, both group numbers and the shared result buffer.
            MatcherAppender.appendCaseReplacement(matcher, 1, new StringBuilder(), 2, result);
        }
        // appendTail copies whatever follows the last match, so trailing spaces or digits are
        // kept.
        return matcher.appendTail(result).toString();
    }

    public Bitmap convertBase64ToBitmap(String imageString) {
        // Base64.decode throws IllegalArgumentException on malformed input, and decodeByteArray
        // returns null when the bytes are not a decodable image.
        byte[] encodeByte = Base64.decode(imageString, Base64.DEFAULT);
        Bitmap bitmap = BitmapFactory.decodeByteArray(encodeByte, 0, encodeByte.length);
        return bitmap;
    }

    public void showProgressDialog(Context context, CustomProgressDialog progressDialog) {
        // Dismissing first means a dialog already on screen is not shown twice; the dialog must be
        // non-null because the next lines use it directly.
        dismissProgressDialog(progressDialog);
        progressDialog.setCancelable(true);
        // Clearing FLAG_DIM_BEHIND keeps the screen under the dialog undimmed.
        progressDialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        progressDialog.show();
    }

    public boolean isOnline(Activity activity) {
        ConnectivityManager connectivityManager = (ConnectivityManager)
                activity.getSystemService(Context.CONNECTIVITY_SERVICE);
        // getActiveNetworkInfo is null when there is no default network, which yields false; a
        // network that is present but not yet connected also yields false.
        NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
        return networkInfo != null && networkInfo.isConnected();
    }

    public boolean checkPermission(Activity activity, String permission) {
        int result = ContextCompat.checkSelfPermission(activity, permission);
        if (result == PackageManager.PERMISSION_GRANTED) {
            return true;
        } else {
            return false;
        }
    }

    public void requestPermission(Activity activity, String permission) {
        // Request code 1 is fixed, so every permission asked through this helper reports back to
        // the activity's onRequestPermissionsResult with requestCode 1.
        ActivityCompat.requestPermissions(activity, new String[]{permission}, 1);
    }

    /**
     * Takes a raw resource id and returns its lines. Each line is re-terminated with "\n" and the
     * text is split on "\n" again, and split drops trailing empty strings: "a\n\nb\n" gives ["a",
     * "", "b"], "a\n\n" gives ["a"], and an empty resource gives [""].
     */
    public String[] FileReading(Activity activity, int fileName) {
        InputStream inputStream = null;
        StringBuffer buf = new StringBuffer();
        String[] dataArray = null;
        try {
            inputStream = activity.getResources().openRawResource(fileName);
            BufferedReader reader = new BufferedReader(new InputStreamReader(inputStream));
            if (inputStream != null) {
                String data = "";
                while ((data = reader.readLine()) != null) {
                    buf.append(data + "\n");
                }
            }
            String str = buf.toString();
            dataArray = str.split("\\n");
        } catch (IOException e) {
        } finally {
            try {
                if (inputStream != null) inputStream.close();
            } catch (IOException e) {
            }
        }
        return dataArray;
    }

    /*This method is simple list view creation*/
    public ListView displaySimpleList(Activity activity, ListView listview, String[] list) {
        // Each string is shown in the platform's single-line list item layout; the same ListView
        // is returned for chaining.
        ArrayAdapter arrayAdapter = new ArrayAdapter(activity, android.R.layout.simple_list_item_1, list);
        listview.setAdapter(arrayAdapter);
        return listview;
    }

    /*This method is simple spinner creation*/
    public Spinner displaySpinnerData(Activity activity, Spinner spinner, String[] list) {
        // No separate dropdown resource is set, so this layout is used both for the closed spinner
        // and for its dropdown rows.
        ArrayAdapter arrayAdapter = new ArrayAdapter(activity, android.R.layout.simple_spinner_dropdown_item, list);
        spinner.setAdapter(arrayAdapter);
        return spinner;
    }

    /*This method is for Email pattern*/
    public boolean isValidEmail(CharSequence email) {
        // Null is rejected before matching, and matches requires the whole sequence to fit the
        // address pattern, so surrounding spaces fail.
        return email != null && Patterns.EMAIL_ADDRESS.matcher(email).matches();
    }

    public void setAnimation(Activity activity, int animation, View view) {
        Animation anim = AnimationUtils.loadAnimation(activity, animation);
        view.setAnimation(anim);
    }

    /**
     * Callback for showAlertDialog; the argument passed there is always true.
     */
    public interface AlertDialogAction {
        void alertDialogPositiveBtnClicked(boolean whetherToFinish);
    }

    public void showAlertDialog(Activity activity, String title, String msg, String positiveBtnLabel, String negativeBtnLabel, final AlertDialogAction alertDialogAction) {
        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(activity);
        // Not cancelable, so back presses and outside touches do nothing; only the two buttons
        // close the dialog, and the positive one also calls the callback.
        alertDialogBuilder.setCancelable(false);
        alertDialogBuilder.setTitle(title).setMessage(msg)
                .setPositiveButton(positiveBtnLabel, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        alertDialogAction.alertDialogPositiveBtnClicked(true);
                    }
                })
                .setNegativeButton(negativeBtnLabel, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        // if this button is clicked, just close
                        // the dialog box and do nothing
                        dialog.dismiss();
                    }
                });
        // create alert dialog
        AlertDialog alertDialog = alertDialogBuilder.create();
        // show it
        alertDialog.show();
    }

    public void showAlert() {
        // Uses this activity as the dialog context. The Cancel listener is empty, yet the dialog
        // still closes because AlertDialog buttons dismiss it after their click.
        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(BaseActivity.this);
        alertDialogBuilder.setTitle("Enable Location")
                .setMessage("GPS is not enabled. Please enable GPS")
                .setPositiveButton("Location Settings", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        Intent intent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
                        startActivity(intent);
                    }
                })
                .setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        // on pressing cancel button
                    }
                });
        alertDialogBuilder.show();
    }

    public void addFragment(int content, Fragment destinationFragment) {
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        // Tagged with the fully qualified class name, which removeFragment looks up later; the add
        // is not put on the back stack, so pressing back does not undo it.
        fragmentTransaction.add(content, destinationFragment, destinationFragment.getClass().getName());
        // commit only schedules the transaction, so the fragment is not yet findable by tag or id
        // when this method returns.
        fragmentTransaction.commit();
        Log.d(TAG, destinationFragment.getClass().getSimpleName() + " Added Successfully");
    }

    /**
     * Matching is by class, not by instance: any object of the same class removes whichever
     * fragment holds that tag.
     */
    public void removeFragment(Fragment destinationFragment) {
        // This does nothing when no fragment carries the fully qualified class name as its tag.
        Fragment frag = fragmentManager.findFragmentByTag(destinationFragment.getClass().getName());
        if (frag != null) {
            FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
            fragmentTransaction.remove(frag);
            fragmentTransaction.commit();
            Log.d(TAG, frag.getClass().getSimpleName() + " has been removed");
        }
    }

    public void replaceFragment(int content, Fragment destinationFragment, boolean addToBackStack) {
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        // replace removes every fragment currently in the container before adding the new one
        // under its class-name tag.
        fragmentTransaction.replace(content, destinationFragment, destinationFragment.getClass().getName());
        if (addToBackStack)
            fragmentTransaction.addToBackStack(destinationFragment.getClass().getName());
        fragmentTransaction.commit();
        Log.d(TAG, "Previous fragment replaced with " + destinationFragment.getClass().getSimpleName());
    }

    public void writeString(Context context, String fileName, String inputList) {

        // The parameter named fileName is only a key inside the one shared preferences file; the
        // other read and write helpers below work the same way.
        getEditor(context).putString(fileName, inputList).commit();
    }

    public String readString(Context context, String FileName, String sta_id) {

        // Each reader returns its last argument when the key is absent; reading a key stored with
        // a different type throws ClassCastException.
        return getPreferences(context).getString(FileName, sta_id);
    }

    public int readInteger(Context context, String FileName, int sta_id) {
        return getPreferences(context).getInt(FileName, sta_id);
    }

    public void writeInteger(Context context, String FileName, int sta_id) {
        getEditor(context).putInt(FileName, sta_id).commit();
    }

    public boolean readBoolean(Context context, String FileName, boolean sta_id) {

        return getPreferences(context).getBoolean(FileName, sta_id);
    }

    public void writeBoolean(Context context, String FileName, boolean sta_id) {
        getEditor(context).putBoolean(FileName, sta_id).commit();
    }

    public float readFloat(Context context, String FileName, float sta_id) {
        return getPreferences(context).getFloat(FileName, sta_id);
    }

    public void writeFloat(Context context, String FileName, float sta_id) {
        getEditor(context).putFloat(FileName, sta_id).commit();
    }

    public void writeLong(Context context, String FileName, long sta_id) {
        getEditor(context).putLong(FileName, sta_id).commit();
    }

    public long readLong(Context context, String FileName, long sta_id) {
        return getPreferences(context).getLong(FileName, sta_id);
    }

    public Fragment getCurrentFrag(int content) {
        // Returns the fragment currently in that container, or null when it is empty.
        return fragmentManager.findFragmentById(content);
    }
}
