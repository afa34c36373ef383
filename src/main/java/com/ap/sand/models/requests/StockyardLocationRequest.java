/*
 * Holds the string values for one JSON object with a fixed set of keys, filled by calling setters
 * and read back through getters. Gson maps each field to the key given in its @SerializedName, so
 * the Java name and the JSON name can differ in case and spelling. Every field is a String that
 * starts as null. No value is validated or converted, and no setter touches any other field, so
 * the caller decides which keys carry values.
 */
package com.ap.sand.models.requests;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Only the implicit no-argument constructor exists, which lets Gson create an instance before
 * filling fields from JSON. Code that builds a request by hand must call each needed setter
 * afterwards.
 */
public class StockyardLocationRequest {

    @SerializedName("activity")
    @Expose
    private String activity;
    @SerializedName("appbrover")
    @Expose
    private String appbrover;
    @SerializedName("appname")
    @Expose
    private String appname;
    /**
     * The leading underscore and the mixed case are part of the key. The field name clientHsk has
     * no effect on it; only the annotation string decides the JSON name.
     */
    @SerializedName("_Client_hsk")
    @Expose
    private String clientHsk;
    /**
     * Stored and sent as given. The setter does no checking, so whatever string the caller passes,
     * including an empty one, appears under this key.
     */
    @SerializedName("_Client_key_web_s3a2")
    @Expose
    private String clientkey;
    @SerializedName("cluster")
    @Expose
    private String cluster;
    /**
     * The JSON key is upper-case FTYPE while the field is fTYPE, and the accessors getFTYPE and
     * setFTYPE follow the field. StockyardRequest and TripsRequest use the same key.
     */
    @SerializedName("FTYPE")
    @Expose
    private String fTYPE;
    /**
     * flat and flong are separate keys from lat/lng and latitude/longitude below. Nothing copies a
     * value between them, so each pair is sent only if it was set on its own.
     */
    @SerializedName("flat")
    @Expose
    private String flat;
    @SerializedName("flong")
    @Expose
    private String flong;
    @SerializedName("geoaddress")
    @Expose
    private String geoaddress;
    @SerializedName("hskvalue")
    @Expose
    private String hskvalue;
    @SerializedName("Imeino")
    @Expose
    private String imeino;
    /**
     * input01 to input40 are generic slots whose keys use two zero-padded digits, so the fifth
     * slot is input05, not input5. For example, with a default Gson, calling only setInput05("x")
     * serializes to {"input05":"x"}, because null fields are left out unless serializeNulls is
     * enabled.
     */
    @SerializedName("input01")
    @Expose
    private String input01;
    @SerializedName("input02")
    @Expose
    private String input02;
    @SerializedName("input03")
    @Expose
    private String input03;
    @SerializedName("input04")
    @Expose
    private String input04;
    @SerializedName("input05")
    @Expose
    private String input05;
    @SerializedName("input06")
    @Expose
    private String input06;
    @SerializedName("input07")
    @Expose
    private String input07;
    @SerializedName("input08")
    @Expose
    private String input08;
    @SerializedName("input09")
    @Expose
    private String input09;
    @SerializedName("input10")
    @Expose
    private String input10;
    @SerializedName("input11")
    @Expose
    private String input11;
    @SerializedName("input12")
    @Expose
    private String input12;
    @SerializedName("input13")
    @Expose
    private String input13;
    @SerializedName("input14")
    @Expose
    private String input14;
    @SerializedName("input15")
    @Expose
    private String input15;
    @SerializedName("input16")
    @Expose
    private String input16;
    @SerializedName("input17")
    @Expose
    private String input17;
    @SerializedName("input18")
    @Expose
    private String input18;
    @SerializedName("input19")
    @Expose
    private String input19;
    @SerializedName("input20")
    @Expose
    private String input20;
    @SerializedName("input21")
    @Expose
    private String input21;
    @SerializedName("input22")
    @Expose
    private String input22;
    @SerializedName("input23")
    @Expose
    private String input23;
    @SerializedName("input24")
    @Expose
    private String input24;
    @SerializedName("input25")
    @Expose
    private String input25;
    @SerializedName("input26")
    @Expose
    private String input26;
    @SerializedName("input27")
    @Expose
    private String input27;
    @SerializedName("input28")
    @Expose
    private String input28;
    @SerializedName("input29")
    @Expose
    private String input29;
    @SerializedName("input30")
    @Expose
    private String input30;
    @SerializedName("input31")
    @Expose
    private String input31;
    @SerializedName("input32")
    @Expose
    private String input32;
    @SerializedName("input33")
    @Expose
    private String input33;
    @SerializedName("input34")
    @Expose
    private String input34;
    @SerializedName("input35")
    @Expose
    private String input35;
    @SerializedName("input36")
    @Expose
    private String input36;
    @SerializedName("input37")
    @Expose
    private String input37;
    @SerializedName("input38")
    @Expose
    private String input38;
    @SerializedName("input39")
    @Expose
    private String input39;
    /**
     * input40 is the last numbered slot. No array or loop covers these fields, so a 41st slot
     * would need a new field, key, getter and setter written by hand.
     */
    @SerializedName("input40")
    @Expose
    private String input40;
    /**
     * lat and latitude, and lng and longitude, are distinct keys held as text rather than numbers.
     * Nothing here parses them or checks their range, so a value like "abc" is accepted and sent
     * unchanged.
     */
    @SerializedName("lat")
    @Expose
    private String lat;
    /**
     * Setting latitude leaves lat unchanged. A caller that fills only one of the two still sends
     * the other as absent under default Gson settings.
     */
    @SerializedName("latitude")
    @Expose
    private String latitude;
    @SerializedName("lng")
    @Expose
    private String lng;
    /**
     * Kept as a String, so the digits are sent exactly as the caller wrote them, with no number
     * formatting by Gson.
     */
    @SerializedName("longitude")
    @Expose
    private String longitude;
    @SerializedName("mobilemodel")
    @Expose
    private String mobilemodel;
    @SerializedName("requestip")
    @Expose
    private String requestip;
    @SerializedName("source")
    @Expose
    private String source;
    /**
     * typeid is a string like every other field here, even when its content is numeric, so "7" is
     * written as the JSON string "7", not the number 7.
     */
    @SerializedName("typeid")
    @Expose
    private String typeid;
    @SerializedName("username")
    @Expose
    private String username;
    @SerializedName("version")
    @Expose
    private String version;
    /**
     * versiondate is free text with no date type or format enforced, so the caller's string is
     * sent as it is.
     */
    @SerializedName("versiondate")
    @Expose
    private String versiondate;

    /**
     * Each getter returns the stored reference as it is. That value stays null until the matching
     * setter runs or Gson reads the key from JSON.
     */
    public String getActivity() {
        return activity;
    }

    public String getAppbrover() {
        return appbrover;
    }

    public String getAppname() {
        return appname;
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

    public String getFlat() {
        return flat;
    }

    public String getFlong() {
        return flong;
    }

    public String getGeoaddress() {
        return geoaddress;
    }

    public String getHskvalue() {
        return hskvalue;
    }

    public String getImeino() {
        return imeino;
    }

    /**
     * Each numbered getter reads only its own slot: getInput01 returns input01 and nothing else,
     * so the slots are independent.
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

    /**
     * getLat and getLatitude read different fields, so they can return different values if only
     * one of them was set.
     */
    public String getLat() {
        return lat;
    }

    public String getLatitude() {
        return latitude;
    }

    public String getLng() {
        return lng;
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

    public String getVersion() {
        return version;
    }

    public String getVersiondate() {
        return versiondate;
    }

    /**
     * Setters only assign the value. They do no trimming or null checking and return void, so
     * calls cannot be chained and each one needs its own statement.
     */
    public void setActivity(String activity) {
        this.activity = activity;
    }

    public void setAppbrover(String appbrover) {
        this.appbrover = appbrover;
    }

    public void setAppname(String appname) {
        this.appname = appname;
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

    public void setFlat(String flat) {
        this.flat = flat;
    }

    public void setFlong(String flong) {
        this.flong = flong;
    }

    public void setGeoaddress(String geoaddress) {
        this.geoaddress = geoaddress;
    }

    public void setHskvalue(String hskvalue) {
        this.hskvalue = hskvalue;
    }

    public void setImeino(String imeino) {
        this.imeino = imeino;
    }

    /**
     * Passing null clears the slot, so with a default Gson the input01 key is left out rather than
     * sent as null.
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
     * Sets only lat. latitude, flat and their longitude partners are left as they were.
     */
    public void setLat(String lat) {
        this.lat = lat;
    }

    public void setLatitude(String latitude) {
        this.latitude = latitude;
    }

    public void setLng(String lng) {
        this.lng = lng;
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

    public void setVersion(String version) {
        this.version = version;
    }

    /**
     * The class defines no toString, equals or hashCode. Two instances holding the same values are
     * therefore unequal under equals and print as object references.
     */
    public void setVersiondate(String versiondate) {
        this.versiondate = versiondate;
    }

}
