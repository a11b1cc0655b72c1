package com.oblavo.rajolindonesia.model;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;

/**
 * An item of a menu as its partner manages it.
 */
public class Item {
    public String title;
    public String[] images;
    public double price;
    public String currency;
    public String component_view_uid;
    public String view_uid;
    public int type;
    public boolean use_variant;
    public int quantity;
    public int status;

    public static Item fromJson(JSONObject json) throws JSONException {
        Item item = new Item();
        item.title = json.getString("title");
        item.images = new String[]{json.optString("image")};
        item.price = json.optDouble("price", 0);
        item.currency = json.optString("currency");
        item.component_view_uid = json.optString("component_view_uid");
        item.view_uid = json.getString("view_uid");
        item.type = json.optInt("type");
        item.use_variant = json.optBoolean("use_variant");
        item.quantity = json.optInt("quantity");
        item.status = json.optInt("status");
        return item;
    }

    public static ArrayList<Item> fromJson(JSONArray jsonArray) throws JSONException {
        ArrayList<Item> items = new ArrayList<>();
        for (int i = 0; i < jsonArray.length(); i++) {
            items.add(fromJson(jsonArray.getJSONObject(i)));
        }
        return items;
    }
}
