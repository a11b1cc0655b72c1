/*
 * Holds the integer request codes that pair a started activity or a permission request with the
 * callback that receives its result. The caller passes one of these fields, and the result handler
 * compares the returned code against the same field. Codes sit loosely by feature in nearby
 * numbers, so check the whole list before choosing a new one. The fields are static but not final,
 * so they are not compile-time constants: they cannot serve as switch case labels and are read at
 * run time wherever used.
 */
package com.oblavo.rajolindonesia.helper.utility;

/**
 * Request codes for activity results and permission requests
 */

public class ConstantRequests {
    /**
     * Android's fragment-based activity and permission APIs accept only request codes that fit in
     * the lower 16 bits, so every value here stays far below 65536, and new codes must as well.
     */
    public static int REQUEST_LOGIN = 1;

    /**
     * The REQUEST_MY_LIST_ codes for create, update, origin selection and preview sit in the 120s.
     * Their courier-price, region, service and variant counterparts sit in the 240s and 250s.
     */
    public static int REQUEST_MY_LIST_CREATE = 120;
    public static int REQUEST_MY_LIST_UPDATE = 121;
    public static int REQUEST_ITEM_DISCUSSION_ADD = 130;
    public static int REQUEST_ITEM_DISCUSSION_CHILD_ADD = 131;
    public static int REQUEST_MY_LIST_COURRIER_SELECT_ORIGIN = 125;
    public static int REQUEST_MY_LIST_COURRIER_SELECT_DESTINATION = 126;
    public static int REQUEST_MY_LIST_PLACE_SELECT_ORIGIN = 127;
    public static int REQUEST_MY_LIST_PREVIEW_URL = 128;
    public static int REQUEST_ITEM_VIEW = 135;
    public static int REQUEST_CART_GET_COURRIER = 141;
    public static int REQUEST_CART_UPDATE_ADDRESS = 140;
    public static int REQUEST_MY_LIST_PRODUCT_VARIANT_CREATE = 250;
    public static int REQUEST_MY_LIST_PRODUCT_VARIANT_UPDATE = 251;
    public static int REQUEST_MY_LIST_COURRIER_PRICE_CREATE = 240;
    public static int REQUEST_MY_LIST_COURRIER_PRICE_UPDATE = 241;
    public static int REQUEST_MY_LIST_COURIER_PRICE_REGION_CREATE = 242;
    public static int REQUEST_MY_LIST_COURIER_PRICE_REGION_UPDATE = 243;
    public static int REQUEST_MY_LIST_COURRIER_SERVICE_CREATE = 245;
    public static int REQUEST_MY_LIST_COURRIER_SERVICE_UPDATE = 246;
    /**
     * The order codes run from 150 to 162, with the REQUEST_ORDER_SELL_ ones starting from 160 for
     * the waybill, done and reject results.
     */
    public static int REQUEST_ORDER_GIVE_REVIEW = 150;
    public static int REQUEST_ORDER_SELL_SUBMIT_WAYBILL = 160;
    public static int REQUEST_ORDER_SELL_DONE = 161;
    public static int REQUEST_ORDER_SELL_REJECT = 162;
    public static int REQUEST_ORDER_DETAIL = 153;
    public static int REQUEST_ORDER_FIND = 154;
    public static int REQUEST_ORDER_SELL_DETAIL = 153;
    public static int REQUEST_ORDER_FORM_DRIVER_DONE = 155;
    public static int REQUEST_ACCOUNT_VIEW_ORDER_SHOPPING = 200;
    public static int REQUEST_ADMIN_VIEW_ORDER_SALES = 290;
    public static int REQUEST_ACCOUNT_PROFILE_UPDATE = 170;
    public static int REQUEST_ACCOUNT_VERIFY_EMAIL = 171;
    public static int REQUEST_ACCOUNT_SETTING_UPDATE = 172;
    public static int REQUEST_ACCOUNT_VERIFY_PHONE = 172;
    public static int REQUEST_ACCOUNT_REFERRAL = 173;
    public static int REQUEST_ACCOUNT_REFERRAL_LIST = 174;
    public static int REQUEST_READ_MESSAGE = 180;
    public static int REQUEST_READ_MESSAGE_ATTACH = 181;
    public static int REQUEST_DRIVER_REGISTER_DETAIL = 230;
    public static int REQUEST_DRIVER_ASK_PERMISSION = 231;
    public static int REQUEST_DRIVER_DETAIL = 330;
    public static int REQUEST_PARTNER_DETAIL = 340;
    public static int REQUEST_READ_FORM_ATTACH = 320;
    public static int REQUEST_TAKE_PHOTO = 321;
    public static int REQUEST_PARTNER_ASK_PERMISSION = 239;
    public static int REQUEST_PARTNER_VIEW_SUB_MENU_CREATE = 233;
    public static int REQUEST_PARTNER_VIEW_SUB_MENU_UPDATE = 234;
    public static int REQUEST_PARTNER_VIEW_PRODUCT_CREATE = 235;
    public static int REQUEST_PARTNER_VIEW_PRODUCT_UPDATE = 236;
    public static int REQUEST_PARTNER_VIEW_ORDER_SALES = 237;
    public static int REQUEST_PARTNER_VIEW_ORDER_BALANCE = 238;
    public static int REQUEST_MY_DISCOUNT_CREATE = 260;
    public static int REQUEST_MY_DISCOUNT_UPDATE = 261;
    /**
     * The REQUEST_PERMISSION_ codes, 220 to 229, belong to runtime permission requests. Their
     * results come back through the permission result callback, not the activity result callback.
     */
    public static int REQUEST_PERMISSION_LOCATION = 220;
    public static int REQUEST_PERMISSION_PHONE_STATE = 221;
    public static int REQUEST_PERMISSION_LOCATION_ONMAPREADY = 222;
    public static int REQUEST_PERMISSION_READ_EXTERNAL_STORAGE = 223;
    public static int REQUEST_PERMISSION_FOREGROUND_SERVICE = 224;
    public static int REQUEST_PERMISSION_ACCESS_BACKGROUND_LOCATION = 225;
    public static int REQUEST_PERMISSION_ACCESS_LOCATION_FOR_BACKGROUND_LOCATION = 226;
    public static int REQUEST_PERMISSION_BLUETOOTH_CONNECT = 229;
    public static int REQUEST_PERMISSION_CAMERA = 226;
    public static int REQUEST_PERMISSION_WEBVIEW = 227;
    /**
     * The codes from 300 upward, such as 300, 500, 600, 650, 700 and 800, stand apart from the
     * feature blocks in the 100s and 200s.
     */
    public static int REQUEST_NOTIFICATIONS_SETTINGS_REQUEST_CODE = 500;
    public static int REQUEST_NEED_PIN = 300;
    public static int REQUEST_NEED_VERIFIED_PHONE = 301;
    public static int REQUEST_ADDRESS_LOCATION_NEW = 650;
    public static int REQUEST_ACCOUNT_VIEW_ORDER_DISCUSSION = 215;
    public static int REQUEST_ADMIN_DRIVER_FORM = 600;
    public static int REQUEST_ADMIN_PARTNER_FORM = 601;
    public static int REQUEST_FORM_SELECT_LOCATION = 700;
    public static int REQUEST_SEARCH_NEAR_ME = 255;
    public static int REQUEST_INVOICE_DETAIL = 800;
    public static int REQUEST_INVOICE_PAYMENT = 801;
}
