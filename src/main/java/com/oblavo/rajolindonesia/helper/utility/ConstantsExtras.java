/*
 * Defines the key strings under which values are put into Intent extras and read back as screens
 * pass data to each other. A sender calls putExtra with one of these fields and the receiver reads
 * with the same field, so both sides stay in step as long as neither hard-codes the string. Every
 * key starts with the app's package name, the Android convention that keeps app extras from
 * clashing with those set by the system or other apps.
 */
package com.oblavo.rajolindonesia.helper.utility;

public class ConstantsExtras {
    /**
     * The public keys spell this prefix out literally instead of building on EXTRA_BASE, so
     * changing EXTRA_BASE changes none of them.
     */
    private static final String EXTRA_BASE = "com.oblavo.rajolindonesia";
    /**
     * The fields are static but not final, so any code may reassign one at run time. Every later
     * put and get through that field then uses the new string, which is why both sides must read
     * the field rather than copy its text.
     */
    public static  String EXTRA_URL = "com.oblavo.rajolindonesia.url";
    public static  String EXTRA_ACTION = "com.oblavo.rajolindonesia.action";
    public static  String EXTRA_PREVIEW_URL = "com.oblavo.rajolindonesia.preview_url";
    public static  String EXTRA_NOTE = "com.oblavo.rajolindonesia.note";
    public static  String EXTRA_SELECTED_FRAGMENT = "com.oblavo.rajolindonesia.selected_fragment";
    /**
     * Bundle getters return the default value when the stored type differs, for example
     * getIntExtra on a key put as a String. A sender and receiver of these courier service keys
     * must therefore agree on each value's type.
     */
    public static  String EXTRA_SELECTED_LIST_COURRIER_FLAG = "com.oblavo.rajolindonesia.selected_list_courrier_flag";
    public static  String EXTRA_SELECTED_LIST_COURRIER_SERVICE_ID = "com.oblavo.rajolindonesia.selected_list_courrier_service_id";
    public static  String EXTRA_SELECTED_LIST_COURRIER_SERVICE_NAME = "com.oblavo.rajolindonesia.selected_list_courrier_service_name";
    public static  String EXTRA_SELECTED_LIST_COURRIER_SERVICE_PRICE = "com.oblavo.rajolindonesia.selected_list_courrier_service_price";
    public static  String EXTRA_SELECTED_LIST_COURRIER_SERVICE_REQUIRED = "com.oblavo.rajolindonesia.selected_list_courrier_service_required";
    public static  String EXTRA_SELECTED_LIST_COURRIER_SERVICE_MAX_QTY = "com.oblavo.rajolindonesia.selected_list_courrier_service_max_qty";
    public static  String EXTRA_SELECTED_LIST_COURRIER_SERVICE_VIEW_ID = "com.oblavo.rajolindonesia.selected_list_courrier_service_view_id";
    public static  String EXTRA_SELECTED_LIST_COURRIER_SERVICE_EXCLUDE_REGION = "com.oblavo.rajolindonesia.selected_list_courrier_service_exclude_region";
    /**
     * This key spells courier with one r while its neighbours use courrier, in both the field name
     * and the string, so search for the exact spelling when tracing its use.
     */
    public static  String EXTRA_SELECTED_LIST_COURIER_PRICE_REGION_ID = "com.oblavo.rajolindonesia.selected_list_courier_price_region_id";
    public static  String EXTRA_SELECTED_LIST_COURRIER_PRICE_ID = "com.oblavo.rajolindonesia.selected_list_courrier_price_id";
    public static  String EXTRA_SELECTED_LIST_COURRIER_PRICE_GREATER_THAN = "com.oblavo.rajolindonesia.selected_list_courrier_price_greater_than";
    public static  String EXTRA_SELECTED_LIST_COURRIER_PRICE_PRICE = "com.oblavo.rajolindonesia.selected_list_courrier_price_price";
    /**
     * EXTRA_SELECTED_PARTNER_FLAG and EXTRA_PARTNER_FLAG are distinct keys, so a value put under
     * one is not found under the other.
     */
    public static  String EXTRA_SELECTED_PARTNER_FLAG = "com.oblavo.rajolindonesia.selected_partner_flag";
    public static  String EXTRA_PARTNER_FLAG = "com.oblavo.rajolindonesia.partner_flag";
    public static  String EXTRA_SELECTED_LIST_PARTNER_ID = "com.oblavo.rajolindonesia.selected_list_partner_id";
    /**
     * The origin takes four keys, three for province, city and district plus a separate one for
     * the district name, and a receiver needing all of them must read each key.
     */
    public static  String EXTRA_SELECTED_LIST_ORIGIN_PROVINCE = "com.oblavo.rajolindonesia.selected_list_origin_province";
    public static  String EXTRA_SELECTED_LIST_ORIGIN_CITY = "com.oblavo.rajolindonesia.selected_list_origin_city";
    public static  String EXTRA_SELECTED_LIST_ORIGIN_DISTRICT = "com.oblavo.rajolindonesia.selected_list_origin_district";
    public static  String EXTRA_SELECTED_LIST_ORIGIN_NAME_DISTRICT = "com.oblavo.rajolindonesia.selected_list_origin_name_district";
    public static  String EXTRA_SELECTED_LIST_PRODUCT_VARIANT_ID = "com.oblavo.rajolindonesia.selected_list_product_variant_id";
    public static  String EXTRA_SELECTED_LIST_PRODUCT_VARIANT_NAME = "com.oblavo.rajolindonesia.selected_list_product_variant_name";
    public static  String EXTRA_SELECTED_LIST_PRODUCT_VARIANT_PRICE = "com.oblavo.rajolindonesia.selected_list_product_variant_price";
    public static  String EXTRA_SELECTED_LIST_PRODUCT_VARIANT_QUANTITY = "com.oblavo.rajolindonesia.selected_list_product_variant_quantity";
    public static  String EXTRA_SELECTED_TYPE_SUB_MENU = "com.oblavo.rajolindonesia.selected_type_sub_menu";
    public static  String EXTRA_USE_VARIANT_FLAG = "com.oblavo.rajolindonesia.use_variant_flag";
    /**
     * The list id, view id, parent id and parent name are separate keys. A screen that needs both
     * the item and its parent must receive all four in the same intent.
     */
    public static  String EXTRA_SELECTED_LIST_ID = "com.oblavo.rajolindonesia.selected_list_id";
    public static  String EXTRA_SELECTED_LIST_VIEW_ID = "com.oblavo.rajolindonesia.selected_list_view_id";
    public static  String EXTRA_SELECTED_LIST_PARENT_ID = "com.oblavo.rajolindonesia.selected_list_parent_id";
    public static  String EXTRA_SELECTED_LIST_PARENT_NAME = "com.oblavo.rajolindonesia.selected_list_parent_name";
    public static  String EXTRA_SELECTED_ORDER_ID = "com.oblavo.rajolindonesia.selected_order_id";
    /**
     * The string here ends in selected_driver_find rather than matching the field name. Likewise
     * EXTRA_SELECTED_LINK_VIEW_OPEN and EXTRA_SELECTED_APP_USE_QUANTITY have strings without
     * selected_, so code handling raw intent keys must match the string, not the field name.
     */
    public static  String EXTRA_SELECTED_ORDER_DRIVER_FIND = "com.oblavo.rajolindonesia.selected_driver_find";
    public static  String EXTRA_SEARCH_LABEL = "com.oblavo.rajolindonesia.search_label";
    public static  String EXTRA_SEARCH_QUERY = "com.oblavo.rajolindonesia.search_query";
    public static  String EXTRA_SELECTED_COMPONENT_ID = "com.oblavo.rajolindonesia.selected_component_id";
    public static  String EXTRA_SELECTED_COMPONENT_VIEW_ID = "com.oblavo.rajolindonesia.selected_component_view_id";
    public static  String EXTRA_SELECTED_COMPONENT_NAME = "com.oblavo.rajolindonesia.selected_component_name";
    public static  String EXTRA_SELECTED_NOTIFICATION_ID = "com.oblavo.rajolindonesia.selected_notification_id";
    public static  String EXTRA_SELECTED_NOTIFICATION_START = "com.oblavo.rajolindonesia.selected_notification_start";
    public static  String EXTRA_SELECTED_TOKEN = "com.oblavo.rajolindonesia.selected_token";
    public static  String EXTRA_SELECTED_USERNAME = "com.oblavo.rajolindonesia.selected_username";
    public static  String EXTRA_SELECTED_EMAIL = "com.oblavo.rajolindonesia.selected_email";
    public static  String EXTRA_SELECTED_TYPE = "com.oblavo.rajolindonesia.selected_type";
    /**
     * Message content travels with separate from and to keys for type and view id. A sender must
     * fill both directions for the receiver to know each party.
     */
    public static  String EXTRA_SELECTED_MESSAGE_CONTENT = "com.oblavo.rajolindonesia.selected_message_content";
    public static  String EXTRA_SELECTED_MESSAGE_FROM_TYPE = "com.oblavo.rajolindonesia.selected_message_from_type";
    public static  String EXTRA_SELECTED_MESSAGE_FROM_VIEW_ID = "com.oblavo.rajolindonesia.selected_message_from_view_id";
    public static  String EXTRA_SELECTED_MESSAGE_TO_TYPE = "com.oblavo.rajolindonesia.selected_message_to_type";
    public static  String EXTRA_SELECTED_MESSAGE_TO_VIEW_ID = "com.oblavo.rajolindonesia.selected_message_to_view_id";
    /**
     * The string reads selected_discussion_view_id, spelled differently from the field name, so
     * raw key matching must use that spelling.
     */
    public static  String EXTRA_SELECTED_DISCSUSSION_VIEW_ID = "com.oblavo.rajolindonesia.selected_discussion_view_id";
    public static  String EXTRA_SELECTED_LIST_NUMBER_ID = "com.oblavo.rajolindonesia.selected_list_number_id";
    public static  String EXTRA_SELECTED_MESSAGE_ADMIN_FLAG = "com.oblavo.rajolindonesia.selected_message_admin_flag";
    public static  String EXTRA_SELECTED_ORDER_ADMIN_FLAG = "com.oblavo.rajolindonesia.selected_order_admin_flag";
    public static  String EXTRA_SELECTED_SERVICE_FLAG = "com.oblavo.rajolindonesia.selected_service_flag";
    public static  String EXTRA_SELECTED_MINUTE = "com.oblavo.rajolindonesia.selected_minute";
    public static  String EXTRA_SELECTED_HOUR = "com.oblavo.rajolindonesia.selected_hour";
    public static  String EXTRA_SELECTED_UNIQUE_ID = "com.oblavo.rajolindonesia.selected_unique_id";
    public static  String EXTRA_SELECTED_DUPLICATE_VIEW_UID = "com.oblavo.rajolindonesia.selected_duplicate_view_uid";
    /**
     * Flag keys such as this one carry booleans when used with putExtra(boolean). A reader using
     * getBooleanExtra must pass its own default, which it gets back when the key is absent.
     */
    public static  String EXTRA_CANCEL_FLAG = "com.oblavo.rajolindonesia.cancel_flag";
    public static  String EXTRA_SELECTED_FORM_DATA = "com.oblavo.rajolindonesia.selected_form_data";
    /**
     * The start and end date keys are separate, so a date range needs both put in the same intent.
     */
    public static  String EXTRA_SELECTED_START_DATE = "com.oblavo.rajolindonesia.selected_start_date";
    public static  String EXTRA_SELECTED_END_DATE = "com.oblavo.rajolindonesia.selected_end_date";
    public static  String EXTRA_SELECTED_DISCOUNT_ID = "com.oblavo.rajolindonesia.selected_discount_id";
    public static  String EXTRA_SELECTED_DRIVER_DONE_FLAG = "com.oblavo.rajolindonesia.selected_driver_done_flag";
    public static  String EXTRA_SELECTED_DRIVER_AUTO_ACCEPT = "com.oblavo.rajolindonesia.selected_driver_auto_accept";
    public static  String EXTRA_DRIVER_FLAG = "com.oblavo.rajolindonesia.driver_flag";
    public static  String EXTRA_SELECTED_DRIVER_DURATION = "com.oblavo.rajolindonesia.selected_driver_duration";
    public static  String EXTRA_CREATE_SUB_MENU = "com.oblavo.rajolindonesia.create_sub_menu";
    public static  String EXTRA_SELECTED_LINK_VIEW_OPEN = "com.oblavo.rajolindonesia.link_view_open";
    public static  String EXTRA_SELECTED_FORM_ID = "com.oblavo.rajolindonesia.selected_form_id";
    public static  String EXTRA_SELECTED_FORM_ADMIN_ID = "com.oblavo.rajolindonesia.selected_form_admin_id";
    public static  String EXTRA_SELECTED_APP_USE_QUANTITY = "com.oblavo.rajolindonesia.app_use_quantity";
    public static  String EXTRA_SELECTED_APP_VIEW_ID = "com.oblavo.rajolindonesia.selected_app_view_id";
    public static  String EXTRA_SELECTED_APP_CODENAME = "com.oblavo.rajolindonesia.selected_app_codename";
    public static  String EXTRA_SELECTED_USER_ID = "com.oblavo.rajolindonesia.selected_user_id";
    /**
     * The caller and receiver each get their own photo and name keys, so both parties' details can
     * travel in one intent without overwriting each other.
     */
    public static  String EXTRA_RECEIVER_PHOTO = "com.oblavo.rajolindonesia.receiver_photo";
    public static  String EXTRA_RECEIVER_NAME = "com.oblavo.rajolindonesia.receiver_name";
    public static  String EXTRA_CALLER_PHOTO = "com.oblavo.rajolindonesia.caller_photo";
    public static  String EXTRA_CALLER_NAME = "com.oblavo.rajolindonesia.caller_name";
    /**
     * The room code and role keys sit beside the caller and receiver keys, and a screen reading
     * the call details takes each from the same intent.
     */
    public static  String EXTRA_ROOM_CODE = "com.oblavo.rajolindonesia.room_code";
    public static  String EXTRA_ROLE = "com.oblavo.rajolindonesia.role";
}
