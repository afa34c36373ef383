/*
 * Base fragment offering the same helper set as BaseActivity: preference storage in the shared
 * file, activity navigation, fragment transactions, dialogs and small utilities. fragmentManager
 * comes from the host activity in onAttach, so transactions here act on the activity's containers
 * rather than this fragment's children, and none work before attachment. Unlike BaseActivity,
 * addFragment and replaceFragment first inspect the container and skip the transaction when it
 * already holds a fragment or a matching one, and deletePreferences writes asynchronously.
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

import androidx.annotation.NonNull;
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

public class BaseFragment extends Fragment {

    private static final String TAG = "Base Fragment";
    /**
     * Matches BaseActivity.PREF_NAME, so both classes see one set of stored values.
     */
    public static final String PREF_NAME = "RERA_PREFERENCES";
    private static final int MODE = 0;
    public FragmentManager fragmentManager;

    /**
     * Null dialogs are skipped, and exceptions from dismiss are printed rather than thrown to the
     * caller.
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
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // The activity's own support fragment manager, not the child manager, so transactions land
        // in the host's containers.
        fragmentManager = getActivity().getSupportFragmentManager();
    }

    public SharedPreferences getPreferences(Context context) {
        SharedPreferences pref;

        pref = context.getSharedPreferences(PREF_NAME, MODE);
        return pref;
    }

    @SuppressLint("CommitPrefEdits")
    public Editor getEditor(Context context) {
        return getPreferences(context).edit();
    }

    /*This method is for delete all shared Preferences data*/
    public void deletePreferences(Context context) {
        Editor edit = getEditor(context);
        // apply, unlike the commit used by the other writers here, returns before the cleared file
        // is written, though reads through the same SharedPreferences object already see it empty.
        edit.clear().apply();
    }

    public boolean getRememberMe(Context context, String keyname) {
        SharedPreferences pref;
        pref = getPreferences(context);
        // Absent keys read as false.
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
        // The bundle travels under the key "extra data" and is left off when null or empty.
        // startActivity here is the fragment's own, which requires the fragment to be attached.
        Intent intent = new Intent(fromActivity, toActivity);
        if (data != null && !data.isEmpty()) {
            intent.putExtra("extra data", data);
        }
        Log.d(TAG, "Navigating from " + fromActivity.getClass().getSimpleName() + " to " + toActivity.getSimpleName());
        startActivity(intent);
    }

    public Bundle getBundleFromActivity(Activity currentActivity) {
        Log.d(TAG, "Bundle is Requested From : " + currentActivity.getClass().getSimpleName());
        // Returns null if the intent that started currentActivity carried no bundle under that
        // key.
        return currentActivity.getIntent().getBundleExtra("extra data");
    }

    /*This method is for get url dynamically*/
    public String getUrl(String baseUrl, String secondaryUrl) {
        // No separator is inserted: "a/" + "b" gives "a/b", while "a" + "b" gives "ab".
        StringBuilder urlBuilder = new StringBuilder(baseUrl);
        urlBuilder.append(secondaryUrl);
        Log.d(TAG, "Generated url : " + urlBuilder.toString());
        return urlBuilder.toString();
    }

    public void sendDataToFragment(Fragment destinationFragment, Bundle data) {
        // Null or empty data leaves the fragment's existing arguments unchanged.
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
        try {
            // Falls back to a short toast when no installed app can take ACTION_SEND.
            activity.startActivity(Intent.createChooser(emailIntent, "Send mail..."));
        } catch (android.content.ActivityNotFoundException ex) {
            Toast.makeText(activity, "There are no email clients installed.", Toast.LENGTH_SHORT).show();
        }
    }

    public String capitalize(String str) {
        StringBuffer result = new StringBuffer();
        // Each maximal run of ASCII letters, in either case, is a match split into its first
        // letter (group 1) and the rest (group 2); "two 4wd" yields the matches "two" and "wd".
        Pattern pattern = Pattern.compile("([a-z])([a-z]*)", Pattern.CASE_INSENSITIVE);
        Matcher matcher = pattern.matcher(str);
        while (matcher.find()) {
            MatcherAppender.appendCaseReplacement(matcher, 1, new StringBuilder(), 2, result);
        }
        // appendTail adds the text after the last match, so trailing non-letters are kept.
        return matcher.appendTail(result).toString();
    }

    public Bitmap convertBase64ToBitmap(String imageString) {
        // Malformed Base64 throws IllegalArgumentException; bytes that are not an image make
        // decodeByteArray return null.
        byte[] encodeByte = Base64.decode(imageString, Base64.DEFAULT);
        Bitmap bitmap = BitmapFactory.decodeByteArray(encodeByte, 0, encodeByte.length);
        return bitmap;
    }

    public void showProgressDialog(Context context, CustomProgressDialog progressDialog) {
        // Any showing instance is dismissed first, then shown again undimmed and cancelable;
        // progressDialog must not be null.
        dismissProgressDialog(progressDialog);
        progressDialog.setCancelable(true);
        progressDialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        progressDialog.show();
    }

    public boolean isOnline(Activity activity) {
        ConnectivityManager connectivityManager = (ConnectivityManager)
                activity.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
        // False when there is no active network or it is not yet connected.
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
        // Always request code 1; the result goes to the activity's onRequestPermissionsResult, not
        // to this fragment's.
        ActivityCompat.requestPermissions(activity, new String[]{permission}, 1);
    }

    /**
     * Takes a raw resource id. Lines are rejoined with "\n" and split again, and split drops
     * trailing empty strings, so "x\ny\n\n" returns ["x", "y"] while blank lines between entries
     * stay as empty strings.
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
        // Platform single-line item layout; the same ListView is returned.
        ArrayAdapter arrayAdapter = new ArrayAdapter(activity, android.R.layout.simple_list_item_1, list);
        listview.setAdapter(arrayAdapter);
        return listview;
    }

    /*This method is simple spinner creation*/
    public Spinner displaySpinnerData(Activity activity, Spinner spinner, String[] list) {
        // With no separate dropdown resource, this layout serves both the closed spinner and its
        // dropdown rows.
        ArrayAdapter arrayAdapter = new ArrayAdapter(activity, android.R.layout.simple_spinner_dropdown_item, list);
        spinner.setAdapter(arrayAdapter);
        return spinner;
    }

    /*This method is for Email pattern*/
    public boolean isValidEmail(CharSequence email) {
        // Null returns false; the whole sequence must match the address pattern.
        return email != null && Patterns.EMAIL_ADDRESS.matcher(email).matches();
    }

    public void setAnimation(Activity activity, int animation, View view) {
        Animation anim = AnimationUtils.loadAnimation(activity, animation);
        view.setAnimation(anim);
    }

    public interface AlertDialogAction {
        /**
         * showAlertDialog below takes BaseActivity.AlertDialogAction, not this interface, so an
         * implementer of this one cannot be passed to it.
         */
        void alertDialogPositiveBtnClicked(boolean whetherToFinish);
    }

    public void showAlertDialog(Activity activity, String title, String msg, String positiveBtnLabel, String negativeBtnLabel, final BaseActivity.AlertDialogAction alertDialogAction) {
        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(activity);
        // Only the buttons close the dialog; the positive button always reports true to the
        // callback.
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
        // Built on the host activity, so the fragment must be attached; Cancel has an empty
        // listener but the button still dismisses the dialog.
        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(getActivity());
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

    public void addFragment(int container, Fragment destinationFragment, boolean isAddToBackStack) {
        // If the container already holds any fragment, of any class, nothing is added.
        Fragment currentFrag = getCurrentFrag(container);
        if (currentFrag == null) {
            FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
            fragmentTransaction.add(container, destinationFragment, destinationFragment.getClass().getName());
            // addToBackStack runs in both cases; with false the entry only has a null name, so
            // back still removes the added fragment, while with true the entry is named after the
            // class and can be popped by that name.
            fragmentTransaction.addToBackStack(isAddToBackStack ? destinationFragment.getClass().getName() : null);
            fragmentTransaction.commit();
            Log.d(TAG, destinationFragment.getClass().getSimpleName() + " Added Successfully");
        } else {
            Log.d(TAG, currentFrag.getClass().getSimpleName() + " Already Added");
        }
    }

    /**
     * Looks up by the destination's class name, so the fragment of that class tagged by
     * addFragment or replaceFragment is removed, not necessarily the instance passed.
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
        Fragment frag = getCurrentFrag(content);
        // Compares simple class names with contains, not equality: a current ListFragment with
        // destination ListFragment is skipped, and so is a current OrderListFragment with
        // destination ListFragment.
        if (!frag.getClass().getSimpleName().contains(destinationFragment.getClass().getSimpleName())) {
            FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
            // replace removes whatever is in the container and adds the new fragment tagged with
            // its class name.
            fragmentTransaction.replace(content, destinationFragment, destinationFragment.getClass().getName());
            if (addToBackStack)
                fragmentTransaction.addToBackStack(destinationFragment.getClass().getName());
            fragmentTransaction.commit();
            Log.d(TAG, "Previous fragment replaced with " + destinationFragment.getClass().getSimpleName());
        } else {
            Log.d(TAG, "Same Fragment");
        }
    }

    public void writeString(Context context, String fileName, String inputList) {

        // fileName is only a preference key in the shared file; every write helper below commits
        // synchronously in the same way.
        getEditor(context).putString(fileName, inputList).commit();
    }

    public String readString(Context context, String FileName, String sta_id) {

        // The last argument is the default for a missing key; a key stored with another type
        // throws ClassCastException.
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
        // Null when the container is empty.
        return fragmentManager.findFragmentById(content);
    }

}
