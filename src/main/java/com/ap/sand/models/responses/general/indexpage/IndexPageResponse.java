/*
 * Gson maps the JSON body of one response into this object, and the accessors below only read or
 * replace the stored values. Each field takes the value of the exact, case-sensitive key named in
 * its @SerializedName. Almost every member is a plain String, so URLs, text blocks and contact
 * entries arrive unparsed. The one nested part is the Details array, which becomes a list of the
 * Detail class of this same package. Keys absent from the JSON leave their fields null.
 */
package com.ap.sand.models.responses.general.indexpage;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class IndexPageResponse {

    /**
     * The key spellings mix upper camel case, such as SubBanner1url, with lower case, such as data
     * and content. Gson matches them exactly, so a key sent as subBanner1url would not fill this
     * field.
     */
    @SerializedName("SubBanner1url")
    @Expose
    private String subBanner1url;
    @SerializedName("BoatsmanSocieties")
    @Expose
    private String boatsmanSocieties;
    @SerializedName("OpenReaches")
    @Expose
    private String openReaches;
    /**
     * The field name starts with a lower-case i, and there are two accessor spellings below:
     * getIVRSSupport/setIVRSSupport and getiVRSSupport/setiVRSSupport. Both pairs work on this one
     * field, so a value written through either is read back through the other.
     */
    @SerializedName("IVRSSupport")
    @Expose
    private String iVRSSupport;
    @SerializedName("data")
    @Expose
    private String data;
    @SerializedName("SubBanner2url")
    @Expose
    private String subBanner2url;
    @SerializedName("CallUs")
    @Expose
    private String callUs;
    @SerializedName("SubBanner3url")
    @Expose
    private String subBanner3url;
    /**
     * Filled only when the JSON key is spelled exactly VedioUrl, and likewise VedioUrl1 for the
     * second field.
     */
    @SerializedName("VedioUrl")
    @Expose
    private String vedioUrl;
    @SerializedName("content1")
    @Expose
    private String content1;
    @SerializedName("content")
    @Expose
    private String content;
    /**
     * Starts as null and stays null when the response has no Details key, so callers must check
     * for null before iterating; an empty JSON array gives an empty list instead. The unqualified
     * Detail resolves to the class in this package, not to the Detail classes of the geoaddress,
     * logindetails or nearby packages.
     */
    @SerializedName("Details")
    @Expose
    private List<Detail> details = null;
    @SerializedName("Depos")
    @Expose
    private String depos;
    /**
     * message and code are plain strings, and nothing in this class interprets code, so any
     * success or failure test on it belongs to the caller. A numeric JSON value sent for either
     * key is read as its literal text.
     */
    @SerializedName("message")
    @Expose
    private String message;
    @SerializedName("DoorDelivery")
    @Expose
    private String doorDelivery;
    @SerializedName("content4")
    @Expose
    private String content4;
    @SerializedName("WriteUs")
    @Expose
    private String writeUs;
    @SerializedName("VedioUrl1")
    @Expose
    private String vedioUrl1;
    @SerializedName("content5")
    @Expose
    private String content5;
    @SerializedName("Registration")
    @Expose
    private String registration;
    @SerializedName("content2")
    @Expose
    private String content2;
    @SerializedName("Copyright")
    @Expose
    private String copyright;
    @SerializedName("BookingHours")
    @Expose
    private String bookingHours;
    @SerializedName("content3")
    @Expose
    private String content3;
    @SerializedName("OrderTracking")
    @Expose
    private String orderTracking;
    @SerializedName("BookingPayment")
    @Expose
    private String bookingPayment;
    @SerializedName("code")
    @Expose
    private String code;

    public String getBoatsmanSocieties() {
        return boatsmanSocieties;
    }

    public String getBookingHours() {
        return bookingHours;
    }

    public String getBookingPayment() {
        return bookingPayment;
    }

    public String getCallUs() {
        return callUs;
    }

    public String getCode() {
        return code;
    }

    public String getContent() {
        return content;
    }

    public String getContent1() {
        return content1;
    }

    public String getContent2() {
        return content2;
    }

    public String getContent3() {
        return content3;
    }

    public String getContent4() {
        return content4;
    }

    public String getContent5() {
        return content5;
    }

    public String getCopyright() {
        return copyright;
    }

    public String getData() {
        return data;
    }

    public String getDepos() {
        return depos;
    }

    /**
     * Returns the list Gson built, not a copy, so changes made through it alter this response
     * object.
     */
    public List<Detail> getDetails() {
        return details;
    }

    public String getDoorDelivery() {
        return doorDelivery;
    }

    public String getIVRSSupport() {
        return iVRSSupport;
    }

    public String getMessage() {
        return message;
    }

    public String getOpenReaches() {
        return openReaches;
    }

    public String getOrderTracking() {
        return orderTracking;
    }

    public String getRegistration() {
        return registration;
    }

    public String getSubBanner1url() {
        return subBanner1url;
    }

    public String getSubBanner2url() {
        return subBanner2url;
    }

    public String getSubBanner3url() {
        return subBanner3url;
    }

    public String getVedioUrl() {
        return vedioUrl;
    }

    public String getVedioUrl1() {
        return vedioUrl1;
    }

    public String getWriteUs() {
        return writeUs;
    }

    public String getiVRSSupport() {
        return iVRSSupport;
    }

    public void setBoatsmanSocieties(String boatsmanSocieties) {
        this.boatsmanSocieties = boatsmanSocieties;
    }

    public void setBookingHours(String bookingHours) {
        this.bookingHours = bookingHours;
    }

    public void setBookingPayment(String bookingPayment) {
        this.bookingPayment = bookingPayment;
    }

    public void setCallUs(String callUs) {
        this.callUs = callUs;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setContent1(String content1) {
        this.content1 = content1;
    }

    public void setContent2(String content2) {
        this.content2 = content2;
    }

    public void setContent3(String content3) {
        this.content3 = content3;
    }

    public void setContent4(String content4) {
        this.content4 = content4;
    }

    public void setContent5(String content5) {
        this.content5 = content5;
    }

    public void setCopyright(String copyright) {
        this.copyright = copyright;
    }

    public void setData(String data) {
        this.data = data;
    }

    public void setDepos(String depos) {
        this.depos = depos;
    }

    /**
     * Stores the reference as given, so passing null restores the no-details state, and later
     * changes the caller makes to the list show through this object.
     */
    public void setDetails(List<Detail> details) {
        this.details = details;
    }

    public void setDoorDelivery(String doorDelivery) {
        this.doorDelivery = doorDelivery;
    }

    public void setIVRSSupport(String iVRSSupport) {
        this.iVRSSupport = iVRSSupport;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setOpenReaches(String openReaches) {
        this.openReaches = openReaches;
    }

    public void setOrderTracking(String orderTracking) {
        this.orderTracking = orderTracking;
    }

    public void setRegistration(String registration) {
        this.registration = registration;
    }

    public void setSubBanner1url(String subBanner1url) {
        this.subBanner1url = subBanner1url;
    }

    public void setSubBanner2url(String subBanner2url) {
        this.subBanner2url = subBanner2url;
    }

    public void setSubBanner3url(String subBanner3url) {
        this.subBanner3url = subBanner3url;
    }

    public void setVedioUrl(String vedioUrl) {
        this.vedioUrl = vedioUrl;
    }

    public void setVedioUrl1(String vedioUrl1) {
        this.vedioUrl1 = vedioUrl1;
    }

    public void setWriteUs(String writeUs) {
        this.writeUs = writeUs;
    }

    public void setiVRSSupport(String iVRSSupport) {
        this.iVRSSupport = iVRSSupport;
    }
}
