/*
 * Holds the flat set of string values sent as one JSON object, which Gson writes under the keys
 * given in each @SerializedName rather than under the Java field names. Every field is a String
 * with a plain getter and setter, so callers fill the object through setters and then hand it to
 * Gson. Nothing here checks, trims or converts a value. Fields left unset stay null, and Gson's
 * default settings leave null fields out of the output, so only the values a caller set reach the
 * JSON unless the Gson instance is built with serializeNulls.
 */
package com.ap.sand.models.requests;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Declares no constructor, so Java supplies a public no-argument one that leaves every field null
 * until its setter runs; Gson can also create instances that way when reading JSON back into this
 * type.
 */
public class GcBookingDetailsRequest {
    @Expose
    @SerializedName("_Client_hsk")
    private String clientHsk;
    @Expose
    @SerializedName("_Client_key_web_s3a2")
    private String clientkey;
    @Expose
    @SerializedName("activity")
    private String activity;
    /**
     * The field is fTYPE while the JSON key is FTYPE; Gson goes only by the annotation, so the
     * accessor names getFTYPE and setFTYPE have no effect on the output.
     */
    @Expose
    @SerializedName("FTYPE")
    private String fTYPE;
    @Expose
    @SerializedName("geoaddress")
    private String geoaddress;
    @Expose
    @SerializedName("hskvalue")
    private String hskvalue;
    /**
     * input01 to input40 are forty independent slots keyed input01 through input40; the
     * zero-padded two-digit form must match exactly, since input1 would be a different key. Which
     * value belongs in which slot is decided by callers, not by this class.
     */
    @Expose
    @SerializedName("input01")
    private String input01;
    @Expose
    @SerializedName("input02")
    private String input02;
    @Expose
    @SerializedName("input03")
    private String input03;
    @Expose
    @SerializedName("input04")
    private String input04;
    @Expose
    @SerializedName("input05")
    private String input05;
    @Expose
    @SerializedName("input06")
    private String input06;
    @Expose
    @SerializedName("input07")
    private String input07;
    @Expose
    @SerializedName("input08")
    private String input08;
    @Expose
    @SerializedName("input09")
    private String input09;
    @Expose
    @SerializedName("input10")
    private String input10;
    @Expose
    @SerializedName("input11")
    private String input11;
    @Expose
    @SerializedName("input12")
    private String input12;
    @Expose
    @SerializedName("input13")
    private String input13;
    @Expose
    @SerializedName("input14")
    private String input14;
    @Expose
    @SerializedName("input15")
    private String input15;
    @Expose
    @SerializedName("input16")
    private String input16;
    @Expose
    @SerializedName("input17")
    private String input17;
    @Expose
    @SerializedName("input18")
    private String input18;
    @Expose
    @SerializedName("input19")
    private String input19;
    @Expose
    @SerializedName("input20")
    private String input20;
    @Expose
    @SerializedName("input21")
    private String input21;
    @Expose
    @SerializedName("input22")
    private String input22;
    @Expose
    @SerializedName("input23")
    private String input23;
    @Expose
    @SerializedName("input24")
    private String input24;
    @Expose
    @SerializedName("input25")
    private String input25;
    @Expose
    @SerializedName("input26")
    private String input26;
    @Expose
    @SerializedName("input27")
    private String input27;
    @Expose
    @SerializedName("input28")
    private String input28;
    @Expose
    @SerializedName("input29")
    private String input29;
    @Expose
    @SerializedName("input30")
    private String input30;
    @Expose
    @SerializedName("input31")
    private String input31;
    @Expose
    @SerializedName("input32")
    private String input32;
    @Expose
    @SerializedName("input33")
    private String input33;
    @Expose
    @SerializedName("input34")
    private String input34;
    @Expose
    @SerializedName("input35")
    private String input35;
    @Expose
    @SerializedName("input36")
    private String input36;
    @Expose
    @SerializedName("input37")
    private String input37;
    @Expose
    @SerializedName("input38")
    private String input38;
    @Expose
    @SerializedName("input39")
    private String input39;
    @Expose
    @SerializedName("input40")
    private String input40;
    /**
     * latitude and longitude are stored as text, so Gson writes them as JSON strings rather than
     * numbers; for example, a latitude set as "16.5" is written as "latitude":"16.5", and the
     * caller controls the number of decimals.
     */
    @Expose
    @SerializedName("latitude")
    private String latitude;
    @Expose
    @SerializedName("longitude")
    private String longitude;
    @Expose
    @SerializedName("mobilemodel")
    private String mobilemodel;
    @Expose
    @SerializedName("username")
    private String username;
    @Expose
    @SerializedName("source")
    private String source;
    @Expose
    @SerializedName("requestip")
    private String requestip;
    /**
     * versiondate is kept as an unparsed string, so any date or version format the caller sets is
     * passed through unchanged.
     */
    @Expose
    @SerializedName("versiondate")
    private String versiondate;
    @Expose
    @SerializedName("typeid")
    private String typeid;
    @Expose
    @SerializedName("appbrover")
    private String appbrover;
    @Expose
    @SerializedName("cluster")
    private String cluster;

    /**
     * Getters return the stored reference as it is, null included; none of them supplies a default
     * or derives a value from another field.
     */
    public String getActivity() {
        return activity;
    }

    public String getAppbrover() {
        return appbrover;
    }

    public String getClientHsk() {
        return clientHsk;
    }

    public String getClientkey() {
        return clientkey;
    }

    public String getCluster() {
        return cluster;
    }

    public String getFTYPE() {
        return fTYPE;
    }

    public String getGeoaddress() {
        return geoaddress;
    }

    public String getHskvalue() {
        return hskvalue;
    }

    /**
     * Each inputNN getter returns only what its own setter stored; there is no lookup by index
     * across the slots, so code that wants slot n must call the matching method.
     */
    public String getInput01() {
        return input01;
    }

    public String getInput02() {
        return input02;
    }

    public String getInput03() {
        return input03;
    }

    public String getInput04() {
        return input04;
    }

    public String getInput05() {
        return input05;
    }

    public String getInput06() {
        return input06;
    }

    public String getInput07() {
        return input07;
    }

    public String getInput08() {
        return input08;
    }

    public String getInput09() {
        return input09;
    }

    public String getInput10() {
        return input10;
    }

    public String getInput11() {
        return input11;
    }

    public String getInput12() {
        return input12;
    }

    public String getInput13() {
        return input13;
    }

    public String getInput14() {
        return input14;
    }

    public String getInput15() {
        return input15;
    }

    public String getInput16() {
        return input16;
    }

    public String getInput17() {
        return input17;
    }

    public String getInput18() {
        return input18;
    }

    public String getInput19() {
        return input19;
    }

    public String getInput20() {
        return input20;
    }

    public String getInput21() {
        return input21;
    }

    public String getInput22() {
        return input22;
    }

    public String getInput23() {
        return input23;
    }

    public String getInput24() {
        return input24;
    }

    public String getInput25() {
        return input25;
    }

    public String getInput26() {
        return input26;
    }

    public String getInput27() {
        return input27;
    }

    public String getInput28() {
        return input28;
    }

    public String getInput29() {
        return input29;
    }

    public String getInput30() {
        return input30;
    }

    public String getInput31() {
        return input31;
    }

    public String getInput32() {
        return input32;
    }

    public String getInput33() {
        return input33;
    }

    public String getInput34() {
        return input34;
    }

    public String getInput35() {
        return input35;
    }

    public String getInput36() {
        return input36;
    }

    public String getInput37() {
        return input37;
    }

    public String getInput38() {
        return input38;
    }

    public String getInput39() {
        return input39;
    }

    public String getInput40() {
        return input40;
    }

    public String getLatitude() {
        return latitude;
    }

    public String getLongitude() {
        return longitude;
    }

    public String getMobilemodel() {
        return mobilemodel;
    }

    public String getRequestip() {
        return requestip;
    }

    public String getSource() {
        return source;
    }

    public String getTypeid() {
        return typeid;
    }

    public String getUsername() {
        return username;
    }

    public String getVersiondate() {
        return versiondate;
    }

    /**
     * Setters accept any value, null and empty string included, and overwrite what was there;
     * setting null after a value removes that key from output under Gson's default settings, while
     * an empty string still writes the key with "".
     */
    public void setActivity(String activity) {
        this.activity = activity;
    }

    public void setAppbrover(String appbrover) {
        this.appbrover = appbrover;
    }

    public void setClientHsk(String clientHsk) {
        this.clientHsk = clientHsk;
    }

    public void setClientkey(String clientkey) {
        this.clientkey = clientkey;
    }

    public void setCluster(String cluster) {
        this.cluster = cluster;
    }

    public void setFTYPE(String fTYPE) {
        this.fTYPE = fTYPE;
    }

    public void setGeoaddress(String geoaddress) {
        this.geoaddress = geoaddress;
    }

    public void setHskvalue(String hskvalue) {
        this.hskvalue = hskvalue;
    }

    /**
     * The same value may be set in several inputNN slots; each slot is written under its own key,
     * so duplicates appear once per slot in the JSON.
     */
    public void setInput01(String input01) {
        this.input01 = input01;
    }

    public void setInput02(String input02) {
        this.input02 = input02;
    }

    public void setInput03(String input03) {
        this.input03 = input03;
    }

    public void setInput04(String input04) {
        this.input04 = input04;
    }

    public void setInput05(String input05) {
        this.input05 = input05;
    }

    public void setInput06(String input06) {
        this.input06 = input06;
    }

    public void setInput07(String input07) {
        this.input07 = input07;
    }

    public void setInput08(String input08) {
        this.input08 = input08;
    }

    public void setInput09(String input09) {
        this.input09 = input09;
    }

    public void setInput10(String input10) {
        this.input10 = input10;
    }

    public void setInput11(String input11) {
        this.input11 = input11;
    }

    public void setInput12(String input12) {
        this.input12 = input12;
    }

    public void setInput13(String input13) {
        this.input13 = input13;
    }

    public void setInput14(String input14) {
        this.input14 = input14;
    }

    public void setInput15(String input15) {
        this.input15 = input15;
    }

    public void setInput16(String input16) {
        this.input16 = input16;
    }

    public void setInput17(String input17) {
        this.input17 = input17;
    }

    public void setInput18(String input18) {
        this.input18 = input18;
    }

    public void setInput19(String input19) {
        this.input19 = input19;
    }

    public void setInput20(String input20) {
        this.input20 = input20;
    }

    public void setInput21(String input21) {
        this.input21 = input21;
    }

    public void setInput22(String input22) {
        this.input22 = input22;
    }

    public void setInput23(String input23) {
        this.input23 = input23;
    }

    public void setInput24(String input24) {
        this.input24 = input24;
    }

    public void setInput25(String input25) {
        this.input25 = input25;
    }

    public void setInput26(String input26) {
        this.input26 = input26;
    }

    public void setInput27(String input27) {
        this.input27 = input27;
    }

    public void setInput28(String input28) {
        this.input28 = input28;
    }

    public void setInput29(String input29) {
        this.input29 = input29;
    }

    public void setInput30(String input30) {
        this.input30 = input30;
    }

    public void setInput31(String input31) {
        this.input31 = input31;
    }

    public void setInput32(String input32) {
        this.input32 = input32;
    }

    public void setInput33(String input33) {
        this.input33 = input33;
    }

    public void setInput34(String input34) {
        this.input34 = input34;
    }

    public void setInput35(String input35) {
        this.input35 = input35;
    }

    public void setInput36(String input36) {
        this.input36 = input36;
    }

    public void setInput37(String input37) {
        this.input37 = input37;
    }

    public void setInput38(String input38) {
        this.input38 = input38;
    }

    public void setInput39(String input39) {
        this.input39 = input39;
    }

    public void setInput40(String input40) {
        this.input40 = input40;
    }

    /**
     * Nothing ties latitude and longitude together: setting only one of them writes only that key,
     * and the other stays null.
     */
    public void setLatitude(String latitude) {
        this.latitude = latitude;
    }

    public void setLongitude(String longitude) {
        this.longitude = longitude;
    }

    public void setMobilemodel(String mobilemodel) {
        this.mobilemodel = mobilemodel;
    }

    public void setRequestip(String requestip) {
        this.requestip = requestip;
    }

    public void setSource(String source) {
        this.source = source;
    }

    public void setTypeid(String typeid) {
        this.typeid = typeid;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public void setVersiondate(String versiondate) {
        this.versiondate = versiondate;
    }
}
