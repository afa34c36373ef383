/*
 * Gathers shared compile-time constants: string key names, intent action and extra names derived
 * from a package prefix, two result codes, two boolean flags, and bilingual menu labels. Because
 * these are static final primitives and strings, Java copies their values into each class that
 * uses them. Changing a value therefore takes effect only once every class using it is rebuilt.
 */
package com.ap.sand.utils;

public class Constants {
    /**
     * These values are plain string names. Two constants with the same value refer to the same
     * entry wherever they are used as keys.
     */
    public static final String HSK_VALUE = "hsk_value";
    public static final String ENCUSER_VALUE = "encuser_value";
    public static final String HASH_VALUE = "hash_value";
    public static final String CAPTCHA_VALUE = "captcha_value";
    public static final String USER_ID = "user_id";
    public static final String USER_PASSWORD = "user_password";
    public static final String USERROLE = "userrole";
    public static final String ACCESS_TOKEN = "access_token";
    public static final String STOCKYARD_NAME = "stock_yard_name";
    public static final String STOCKYARD_ID = "stock_yard_id";
    public static final String USER_NAME = "user_name";
    public static final String USER_DESIGNATION = "user_designation";
    public static final String USER_DISTRICT = "user_district";
    public static final String STOCKYARD_DISTRICT = "stock_yard_district";
    public static final String PRINTER_SERIAL_NO = "printer_serial_no";
    public static final String BASE_URL = "base_url";
    public static final String BC_PERMITTED_QUANTITY = "bc_permitted_quantity";
    public static final String LOADED_QUANTITY = "loaded_quantity";
    public static final String BULK_TRIPS = "bulk_trips";
    public static final String QUANTITY = "quantity";
    public static final String TRANSACTIONID = "transactionid";
    public static final String ORDERID = "orderid";
    public static final String VEHICLE_TYPE = "vehicle_type";
    public static final String STOCKYARD_DISTANCE = "stockyard_distance";
    public static final String TRANSPORT_PRICE = "transport_price";
    public static final String SAND_PRICE = "sand_price";
    public static final String BC_LOGIN_STATUS = "bc_login_status";
    public static final String GC_LOGIN_STATUS = "gc_login_status";
    public static final String OTP = "otp";
    public static final String USER_AADHAAR = "user_aadhaar";
    public static final String USER_MOBILE = "user_mobile";
    public static final String USER_REGISTERED_MOBILE = "user_registered_mobile";
    public static final String APP_LANGUAGE = "APP_LANGUAGE";
    public static final String VEHICLE_TYPE_NAME = "vehicle_type_name";
    public static final String REACH_ID = "reach_id";
    public static final String REACH_NAME = "reach_name";
    /**
     * Has the same value as USER_ID, so reading or writing through either name touches one entry.
     */
    public static final String QR_ID = "user_id";
    public static final String QR_CODE_RE_PRINT = "qr_code_re_print";
    public static final String EMAIL = "email";
    public static final String GEO_ADDRESS = "geo_address";
    public static final String USER_REGISTERED = "user_registered";
    public static final String MASKED_USER_ID = "masked_user_id";
    public static final String OTP_SENT = "otp_sent";
    public static final String IMEI = "imei";
    public static final String ALERT = "alert";
    public static final String LATITUDE = "latitude";
    public static final String LONGITUDE = "longitude";
    public static final String LATITUDE_CONSUMER = "latitude_consumer";
    public static final String LONGITUDE_CONSUMER = "longitude_consumer";
    public static final String DISTANCE = "distance";
    public static final String LOG_TIME = "LOG_TIME";
    public static final String PACKAGE_NAME = "com.google.android.gms.location.sample.locationaddress";
    /**
     * Built by concatenating constants at compile time. For example, this value equals
     * PACKAGE_NAME followed by ".RECEIVER"; the two keys below follow the same pattern.
     */
    public static final String RECEIVER = PACKAGE_NAME + ".RECEIVER";
    public static final String RESULT_DATA_KEY = PACKAGE_NAME + ".RESULT_DATA_KEY";
    /**
     * Unlike the derived names, this one is a fixed literal with a space and no package prefix.
     */
    public static final String EXTRA_DATA = "extra data";
    public static final String LOCATION_DATA_EXTRA = PACKAGE_NAME + ".LOCATION_DATA_EXTRA";
    /**
     * The success and failure codes are 0 and 1. A receiver can tell them apart with a simple
     * equality check.
     */
    public static final int SUCCESS_RESULT = 0;
    public static final int FAILURE_RESULT = 1;
    public static final String SERVICE_TEXT = "SERVICE_TEXT";


    /**
     * Upper-case names whose values match their own identifiers, except Banner, whose value is
     * "Banner".
     */
    public static final String CONTENT = "CONTENT";
    public static final String Banner = "Banner";
    public static final String CONTENT_ONE = "CONTENT_ONE";
    public static final String CONTENT_TWO = "CONTENT_TWO";
    public static final String CONTENT_THREE = "CONTENT_THREE";
    public static final String CONTENT_FOUR = "CONTENT_FOUR";
    public static final String CONTENT_FIVE = "CONTENT_FIVE";

    /**
     * These are compile-time booleans. Code guarded by them is settled when it is compiled, and
     * flipping one needs every class that uses it to be rebuilt.
     */
    public static final boolean showPhotoStore = false;
    public static final boolean hadPhotoStore = true;

    public static final String GOOGLE_API_KEY = "google_api_key";


    /**
     * Each label holds English text, a slash, then Telugu text. Some values end in a trailing
     * space, so exact string comparisons must include that space.
     */
    public static final String  MEMBER_DATA= "Member Data Update / సభ్యుని వివరాలూ సవరించుటకు";
    public static final String  UPDATE_MOBILE_NUMBER= "Mobile Number Update / మొబైల్ నెంబర్ అప్డేట్ చేయుటకు";
    public static final String  EKYCUPDATE= "EKYC Update / EKYC అప్డేట్ చేయుటకు ";
    public static final String  HOUSE_HOLD_UPDATE= "Household ID Update / హౌస్ హోల్డ్ ఐ డి సవరించుటకు ";
    public static final String  NEW_SURVEY= "New Survey / కొత్త సర్వ్ నమోదు చేయుటకు ";
    public static final String  SPLIT_FAMILY= "Split Family / ఫ్యామిలీ విభజించుటకు ";
    public static final String  ADD_MEMBER= "Add Member / కొత్త సభ్యుని నమోదు చేయుటకు ";


    /**
     * Same English-slash-Telugu format as the labels above, again with a trailing space on some
     * entries.
     */
    public static final String  PENSION= "Y S R Pension / వైయస్ఆర్ పెన్షన్";
    public static final String  ADDRESS_CHANGE= "Address Change / అడ్రస్ సవరించుటకు ";
    public static final String  SCHEME_UPDATE= "Schemes Update / పథకాలు సవరించుటకు";
    public static final String  REGISTER_GRIEVANCE= "Grievance Registration / ఫిర్యాదుల నమోదు చేయుటకు";
    public static final String  GRIEVANCE_STATUS= "Grievance Status / ఫిర్యాదుల స్థితిని తెలుసుకోవటానికి";
    public static final String  RATION= "Ration / రేషన్";

}
