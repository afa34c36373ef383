/*
 * Single app-wide store of session, user, order, pricing and location values, kept in the default
 * SharedPreferences. Callers get the one instance through getIns, then read or write named keys.
 * Each setter writes one key through a shared editor and commits at once. Each getter returns an
 * empty string or false when its key is absent. clear wipes every key in that store. Prices,
 * quantities, distances and coordinates are kept as strings, so any conversion is left to callers.
 */
package com.ap.sand.utils;

import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import com.ap.sand.base.BaseApp;

public class Preferences {
    /**
     * Lazily created single instance; after the first getIns call every caller shares it and its
     * editor.
     */
    private static Preferences pref;
    /**
     * One editor, made once in the constructor and reused by every setter. Each setter does a
     * single put followed by commit, so no other pending edits are ever flushed along with it.
     * commit writes synchronously before returning, which blocks the calling thread on disk I/O.
     */
    private SharedPreferences.Editor prefsEditor;
    private SharedPreferences prefObj;


    /**
     * Holds the same SharedPreferences object as prefObj, because the constructor assigns both
     * from one argument.
     */
    private SharedPreferences prefObjforCount;



    /**
     * Private, so getIns is the only way to build an instance.
     */
    private Preferences(SharedPreferences pref) {
        this.prefObj = pref;
        prefObjforCount = pref;
        prefsEditor = prefObj.edit();
    }

    /**
     * synchronized so that two threads calling this together for the first time still create only
     * one instance. BaseApp.get() must already return a usable context when this first runs.
     */
    public static synchronized Preferences getIns() {

        if (pref == null) {
            pref = new Preferences(PreferenceManager.getDefaultSharedPreferences(BaseApp.get()));
        }

        return pref;
    }

    /**
     * Uses fresh editors instead of prefsEditor. Because prefObjforCount is the same store, both
     * lines clear the same data. Afterwards every getter returns its default of an empty string or
     * false, and the singleton remains usable for new writes.
     */
    public void clear() {
        prefObj.edit().clear().commit();
        prefObjforCount.edit().clear().commit();

    }

    /**
     * Each key is read with the same type it is written with. SharedPreferences throws
     * ClassCastException when a key holds a different type, so a new key must keep its getter and
     * setter types matched.
     */
    public String getAlert() {
        return prefObj.getString("alert", "");
    }

    public void setAlert(String alert) {
        // commit returns whether the write succeeded; here and in every setter that result is
        // discarded, so a failed write goes unnoticed.
        prefsEditor.putString("alert", alert).commit();
    }


    public String getOrderId() {
        return prefObj.getString("orderid", "");
    }

    /**
     * Stored under "orderid", separate from the transaction id.
     */
    public void setOrderId(String orderid) {
        prefsEditor.putString("orderid", orderid).commit();
    }


    public String getVehicleType() {
        return prefObj.getString("vehicle_type", "");
    }

    public void setVehicleType(String vehicletype) {
        prefsEditor.putString("vehicle_type", vehicletype).commit();
    }

    /**
     * Stop text lives under "SERVICE_TEXT"; setStopText writes there whatever its parameter is
     * named.
     */
    public String getStopText() {
        return prefObj.getString("SERVICE_TEXT", "");
    }

    public void setStopText(String vehicletype) {
        prefsEditor.putString("SERVICE_TEXT", vehicletype).commit();
    }

    public String getBanner() {
        return prefObj.getString("Banner", "");
    }

    /**
     * Stores its argument under "Banner" regardless of the parameter name; keys are
     * case-sensitive, so "banner" would be a separate entry.
     */
    public void setBanner(String vehicletype) {
        prefsEditor.putString("Banner", vehicletype).commit();
    }

    public String getQuantity() {
        return prefObj.getString("quantity", "");
    }

    /**
     * Quantity is stored as text. A caller that parses it must also handle the empty default,
     * which number parsing rejects.
     */
    public void setQuantity(String quantity) {
        prefsEditor.putString("quantity", quantity).commit();
    }

    public void setRegisteredMobile(String user_registered_mobile) {
        prefsEditor.putString("user_registered_mobile", user_registered_mobile).commit();
    }

    public String getRegisteredMobile() {
        return prefObj.getString("user_registered_mobile", "");
    }



    public String getMaskedUserId() {
        return prefObj.getString("masked_user_id", "");
    }

    /**
     * Stored under "masked_user_id", separate from the email.
     */
    public void setMaskedUserId(String email) {
        prefsEditor.putString("masked_user_id", email).commit();
    }


    public String getRole() {
        return prefObj.getString("userrole", "");
    }

    /**
     * Writes the role under "userrole", whatever the parameter is named.
     */
    public void setRole(String email) {
        prefsEditor.putString("userrole", email).commit();
    }

    /**
     * isSendOtp and setOtpSent share the boolean key "otp_sent"; it reads false until something
     * sets it.
     */
    public boolean isSendOtp() {
        return prefObj.getBoolean("otp_sent", false);
    }

    public void setOtpSent(boolean otpSent) {
        prefsEditor.putBoolean("otp_sent", otpSent).commit();
    }

    public String getSandPrice() {
        return prefObj.getString("sand_price", "");
    }

    /**
     * Price is stored as a string, so no numeric check happens here; "" is returned until set.
     */
    public void setSandPrice(String sandPrice) {
        prefsEditor.putString("sand_price", sandPrice).commit();
    }

    public String getTransportPrice() {
        return prefObj.getString("transport_price", "");
    }

    public void setTransportPrice(String transportPrice) {
        prefsEditor.putString("transport_price", transportPrice).commit();
    }

    /**
     * Reads "latitude", the key setLatitude writes; consumer coordinates use the separate
     * "_consumer" keys.
     */
    public String getLatitute() {
        return prefObj.getString("latitude", "");
    }

    public void setLatitude(String latitutde) {
        prefsEditor.putString("latitude", latitutde).commit();
    }

    public String getLongitude() {
        return prefObj.getString("longitude", "");
    }

    public void setLongitude(String longitude) {
        prefsEditor.putString("longitude", longitude).commit();
    }


    /**
     * The CONTENT keys through CONTENT_FIVE are upper case and independent, so each setter changes
     * only its own entry.
     */
    public String getContent() {
        return prefObj.getString("CONTENT", "");
    }

    public void setContent(String content) {
        prefsEditor.putString("CONTENT", content).commit();
    }

    public String getContentOne() {
        return prefObj.getString("CONTENT_ONE", "");
    }

    public void setContentOne(String contentone) {
        prefsEditor.putString("CONTENT_ONE", contentone).commit();
    }

    public String getContentTwo() {
        return prefObj.getString("CONTENT_TWO", "");
    }

    public void setContentTwo(String contenttwo) {
        prefsEditor.putString("CONTENT_TWO", contenttwo).commit();
    }

    public String getContentThree() {
        return prefObj.getString("CONTENT_THREE", "");
    }

    public void setContentThree(String contentthree) {
        prefsEditor.putString("CONTENT_THREE", contentthree).commit();
    }


    public String getContentFour() {
        return prefObj.getString("CONTENT_FOUR", "");
    }

    public void setContentFour(String contentfour) {
        prefsEditor.putString("CONTENT_FOUR", contentfour).commit();
    }


    public String getContentFive() {
        return prefObj.getString("CONTENT_FIVE", "");
    }

    public void setContentFive(String contentFive) {
        prefsEditor.putString("CONTENT_FIVE", contentFive).commit();
    }



    /**
     * Reads "transaction_id", kept apart from the value getOrderId returns.
     */
    public String getTransactionId() {
        return prefObj.getString("transaction_id", "");
    }

    public void setTransactionId(String transId) {
        prefsEditor.putString("transaction_id", transId).commit();
    }


    /**
     * Distance text under "distance", stored apart from "stockyard_distance".
     */
    public String getDistance() {
        return prefObj.getString("distance", "");
    }

    public void setDistance(String transId) {
        prefsEditor.putString("distance", transId).commit();
    }


    public String getUserID() {
        return prefObj.getString("user_id", "");
    }

    public void setUserID(String userID) {
        prefsEditor.putString("user_id", userID).commit();
    }



    public String getConsumerName() {
        return prefObj.getString("user_name", "");
    }

    public void setConsumerName(String consumerName) {
        prefsEditor.putString("user_name", consumerName).commit();
    }


    public String getUserMobile() {
        return prefObj.getString("user_mobile", "");
    }

    public void setUserMobile(String userMobile) {
        prefsEditor.putString("user_mobile", userMobile).commit();
    }



    public String getUserDistrict() {
        return prefObj.getString("user_district", "");
    }

    public void setUserDistrict(String userDistrict) {
        prefsEditor.putString("user_district", userDistrict).commit();
    }




    public String getUserAadhaar() {
        return prefObj.getString("user_aadhaar", "");
    }

    public void setUserAadhaar(String userAadhaar) {
        prefsEditor.putString("user_aadhaar", userAadhaar).commit();
    }


    public String getEmail() {
        return prefObj.getString("email", "");
    }
    public void setEmail(String email) {
        prefsEditor.putString("email", email).commit();
    }

    public String getConsumerDesignation() {
        return prefObj.getString("user_designation", "");
    }

    public void setConsumerDesignation(String consumerDesignation) {
        prefsEditor.putString("user_designation", consumerDesignation).commit();
    }


    public String getHashValue() {
        return prefObj.getString("hash_value", "");
    }

    public void setHashValue(String hashValue) {
        prefsEditor.putString("hash_value", hashValue).commit();
    }


    /**
     * Consumer latitude lives under "latitude_consumer", so writing it leaves the value of
     * getLatitute unchanged.
     */
    public String getConsumerLatitute() {
        return prefObj.getString("latitude_consumer", "");
    }

    public void setConsumerLatitude(String consumerLatitude) {
        prefsEditor.putString("latitude_consumer", consumerLatitude).commit();
    }



    public String getConsumerLongitude() {
        return prefObj.getString("longitude_consumer", "");
    }

    public void setConsumerLongitude(String consumerLongitude) {
        prefsEditor.putString("longitude_consumer", consumerLongitude).commit();
    }


    public String getOtp() {
        return prefObj.getString("otp", "");
    }

    public void setOtp(String otp) {
        prefsEditor.putString("otp", otp).commit();
    }

    public String getEncUser() {
        return prefObj.getString("encuser_value", "");
    }

    public void setEncUser(String email) {
        prefsEditor.putString("encuser_value", email).commit();
    }


    public String getAccessToken() {
        return prefObj.getString("access_token", "");
    }

    public void setAccessToken(String access_token) {
        prefsEditor.putString("access_token", access_token).commit();
    }

    public String getGeoAddress() {
        return prefObj.getString("geo_address", "");
    }

    public void setGeoAddress(String geo_address) {
        prefsEditor.putString("geo_address", geo_address).commit();
    }



    public String getIMEI() {
        return prefObj.getString("imei", "");
    }

    public void setIMEI(String IMEI) {
        prefsEditor.putString("imei", IMEI).commit();
    }


    public String getCaptchaId() {
        return prefObj.getString("captcha_value", "");
    }

    public void setCaptchaId(String id) {
        prefsEditor.putString("captcha_value", id).commit();
    }


    public String getGoogleApiKey() {
        return prefObj.getString("google_api_key", "");
    }

    public void setGoogleApiKey(String googleApiKey) {
        prefsEditor.putString("google_api_key", googleApiKey).commit();
    }


    public String getBaseUrl() {
        return prefObj.getString("base_url", "");
    }

    public void setBaseUrl(String baseUrl) {
        prefsEditor.putString("base_url", baseUrl).commit();
    }


    /**
     * LOG_TIME is stored as plain text; no time format is applied or checked here.
     */
    public String getLogTime() {
        return prefObj.getString("LOG_TIME", "");
    }

    public void setLogTime(String logtime) {
        prefsEditor.putString("LOG_TIME", logtime).commit();
    }



    public String getStockyardDistance() {
        return prefObj.getString("stockyard_distance", "");
    }

    public void setStockyardDistance(String stockyard_distance) {
        prefsEditor.putString("stockyard_distance", stockyard_distance).commit();
    }


    /**
     * Boolean under "bc_login_status", false until setRememberBC stores true; the GC flag uses its
     * own key.
     */
    public boolean getRemeberBC() {
        return prefObj.getBoolean("bc_login_status", false);
    }

    public void setRememberBC(boolean loginState) {
        prefsEditor.putBoolean("bc_login_status", loginState).commit();
    }


    /**
     * Permitted quantity is kept as text and returns "" until set.
     */
    public String getBCPermittedQuantity() {
        return prefObj.getString("bc_permitted_quantity", "");
    }

    public void setBCPermittedQuantity(String permitedQty) {
        prefsEditor.putString("bc_permitted_quantity", permitedQty).commit();
    }

    /**
     * Independent of the BC flag: both flags can be true at once, since neither setter touches the
     * other key.
     */
    public boolean getRemeberGC() {
        return prefObj.getBoolean("gc_login_status", false);
    }

    public void setRememberGC(boolean loginState) {
        prefsEditor.putBoolean("gc_login_status", loginState).commit();
    }



    /**
     * Trip count is stored as text, so callers convert it and must handle the empty default.
     */
    public String getBulkNoOfTrips() {
        return prefObj.getString("bulk_trips", "");
    }

    public void setBulkNoOfTrips(String bulkTrips) {
        prefsEditor.putString("bulk_trips", bulkTrips).commit();
    }


    public String getHskValue() {
        return prefObj.getString("hsk_value", "");
    }

    public void setHskValue(String hskValue) {
        prefsEditor.putString("hsk_value", hskValue).commit();
    }





}
