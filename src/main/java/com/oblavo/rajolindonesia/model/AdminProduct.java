package com.oblavo.rajolindonesia.model;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;

/**
 * A row of the admin screens: a menu entry (unique_id, view_uid, name) or a product of a menu.
 */
public class AdminProduct {
    public String unique_id;
    public String view_uid;
    public String name;
    public String title;
    public double price;
    public double price_before_discount;
    public String currency;
    public String image;
    public String partner_name;
    public int type;
    public int status;

    public static ArrayList<AdminProduct> fromJsonAdminMenu(JSONArray jsonArray) throws JSONException {
        ArrayList<AdminProduct> menus = new ArrayList<>();
        for (int i = 0; i < jsonArray.length(); i++) {
            JSONObject json = jsonArray.getJSONObject(i);
            AdminProduct menu = new AdminProduct();
            menu.unique_id = json.getString("unique_id");
            menu.view_uid = json.getString("view_uid");
            menu.name = json.getString("name");
            menus.add(menu);
        }
        return menus;
    }

    public static void fromJsonAdminProduct(JSONArray jsonArray, ArrayList<AdminProduct> products) throws JSONException {
        for (int i = 0; i < jsonArray.length(); i++) {
            JSONObject json = jsonArray.getJSONObject(i);
            AdminProduct product = new AdminProduct();
            product.unique_id = json.getString("unique_id");
            product.view_uid = json.getString("view_uid");
            product.title = json.getString("title");
            product.price = json.optDouble("price", 0);
            product.price_before_discount = json.optDouble("price_before_discount", 0);
            product.currency = json.optString("currency");
            product.image = json.optString("image");
            product.partner_name = json.isNull("partner_name") ? null : json.getString("partner_name");
            product.type = json.optInt("type");
            product.status = json.optInt("status");
            products.add(product);
        }
    }
}
