package com.oblavo.rajolindonesia.helper.utility;

/**
 * Keys of the server's JSON replies, log markers and dialog tags.
 */
public class ConstantsTag {
    public static final String TAG_SUCCESS = "success";
    public static final String TAG_DATA = "data";
    public static final String TAG_MESSAGE = "message";
    public static final String TAG_LOG_RESPONSE = "response";
    public static final String TAG_LOG_ERROR = "error";
    public static final String TAG_CHANGE_STOCK = "change_stock";
    public static final String TAG_CHANGE_STOCK_VARIANT = "change_stock_variant";
}
