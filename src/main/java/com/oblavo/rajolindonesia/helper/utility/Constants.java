/*
 * Gathers fixed strings shared across the app: notification channel identities, URL prefixes that
 * route links to in-app actions or views, and result keys passed back between activities. It also
 * holds order-number regular expressions and the role and action words used for voice calls. Only
 * the channel fields and STAR_LENGTH are final and fold into callers at compile time; the rest are
 * mutable statics read at run time.
 */
package com.oblavo.rajolindonesia.helper.utility;

public class Constants {
    /**
     * A notification channel is keyed by its ID, and its name and description are the labels users
     * see in system settings. Four separate channels let each be silenced independently.
     */
    public static final String CHANNEL_ID = "CUSTOM_NOTIFICATION";
    public static final String CHANNEL_NAME = "Custom Notification";
    public static final String CHANNEL_DESCRIPTION = "Custom Channel";
    public static final String CHANNEL_DRIVER_ID = "CUSTOM_DRIVER_NOTIFICATION";
    public static final String CHANNEL_DRIVER_NAME = "Custom DRIVER Notification";
    public static final String CHANNEL_DRIVER_DESCRIPTION = "Custom DRIVER Channel";
    public static final String CHANNEL_PARTNER_ID = "CUSTOM_PARTNER_NOTIFICATION";
    public static final String CHANNEL_PARTNER_NAME = "Custom PARTNER Notification";
    public static final String CHANNEL_PARTNER_DESCRIPTION = "Custom PARTNER Channel";
    public static final String CHANNEL_CALL_ID = "CUSTOM_CALL_NOTIFICATION";
    public static final String CHANNEL_CALL_NAME = "Custom Call Notification";
    public static final String CHANNEL_CALL_DESCRIPTION = "Custom Call Channel";
    public static final int STAR_LENGTH = 5;

    /**
     * BASIC and VIEW hold the same "act/", which is a prefix of every other act/ pattern. A
     * startsWith check must therefore try the longer patterns first, or "act/" will catch every
     * action link.
     */
    public static String PATTERN_ACTION_BASIC = "act/";
    public static String PATTERN_ACTION_VIEW = "act/";
    public static String PATTERN_ACTION_CART = "act/cart";
    public static String PATTERN_ACTION_ADMIN = "act/admin";
    public static String PATTERN_ACTION_SHOPPING = "act/shopping";
    public static String PATTERN_ACTION_ACCOUNT = "act/account";
    public static String PATTERN_ACTION_SEARCH = "act/search";
    public static String PATTERN_ACTION_NEARME = "act/nearme";
    public static String PATTERN_ACTION_TOPUP = "act/topup";
    public static String PATTERN_ACTION_WITHDRAW = "act/withdraw";
    public static String PATTERN_ACTION_REGISTER_DRIVER = "act/driver";
    public static String PATTERN_ACTION_REGISTER_PARTNER = "act/partner";
    public static String PATTERN_PROTOCOL_ACTION = "action://";
    public static String PATTERN_COMPONENT_VIEW = "m/";
    public static String PATTERN_LINK_VIEW = "p/";
    public static String PATTERN_FORM_VIEW = "f/";
    public static String PATTERN_LINK_ACTION = "https://app-links.example/";
    /*These key used to get result action from other activity*/
    public static String RESULT_PIN_CODE = "PIN_CODE";
    public static String RESULT_QR_TEXT = "QR_TEXT";
    public static String RESULT_MENU_VIEW_UID = "MENU_VIEW_UID";
    public static String RESULT_MY_COMPONENT_PREVIEW_URL = "result_preview_url";
    /**
     * Matches JJ followed by seven or more digits, so JJ1234567 and JJ12345678 match but JJ123456
     * does not. With matches() the whole string must fit; with find() it may sit inside longer
     * text.
     */
    public static String PATTERN_ORDER_NO = "JJ\\d{7,}";
    /**
     * Template for other prefixes: formatting it with XY gives XY\d{7,}. The prefix is inserted as
     * regex text, so any metacharacters in it act as regex syntax.
     */
    public static String PATTERN_ORDER_NO_CUSTOM = "%s\\d{7,}";
    public static String IMAGE_TYPE_PNG = "png";

    public static String VOICE_ROLE_CALLER = "caller";
    public static String VOICE_ROLE_RECEIVER = "receiver";

    public static String VOICE_ACTION_STOPPED = "STOPPED";
    public static String VOICE_ACTION_ACCEPT = "ACCEPT";
    public static String VOICE_ACTION_CALL = "CALL";
    public static String VOICE_ACTION_INCOMING = "INCOMING";
    public static String VOICE_ACTION_REJECT = "REJECT";



}
