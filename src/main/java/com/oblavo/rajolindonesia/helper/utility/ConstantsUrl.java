package com.oblavo.rajolindonesia.helper.utility;

/**
 * The server's URLs, all on one base. The setting rajol.server.url (a system property) points the base at a
 * server; without it the base is the server on this machine.
 */
public class ConstantsUrl {
    public static final String URL_BASE = System.getProperty("rajol.server.url", "http://localhost:8080/api/");

    public static final String URL_LOGIN = URL_BASE + "login";
    public static final String URL_SHOW_MENU_ADMIN = URL_BASE + "admin/menu";
    public static final String URL_SHOW_PRODUCT_ADMIN = URL_BASE + "admin/product";
    public static final String URL_CHANGE_STATUS_ADMIN = URL_BASE + "admin/product";
    public static final String URL_SHOW_SALES_ADMIN = URL_BASE + "admin/sales";
    public static final String URL_SHOW_PRODUCT_PARTNER = URL_BASE + "partner/product";
    public static final String URL_SHOW_ITEM_PARTNER = URL_BASE + "partner/item";
    public static final String URL_SHOW_SALES_PARTNER = URL_BASE + "partner/sales";
    public static final String URL_ITEM = URL_BASE + "item";
    public static final String URL_ORDER = URL_BASE + "order";
    public static final String URL_ITEM_IMAGE = URL_BASE + "image/";
    public static final String URL_APP_ICON = URL_BASE + "image/";
}
