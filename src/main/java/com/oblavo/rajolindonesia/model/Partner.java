package com.oblavo.rajolindonesia.model;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;

/**
 * An item of the partner as buyers see it.
 */
public class Partner {
    public String image;
    public String title;
    public double price;
    public double price_before;
    public String text_buy;
    public int purchasable;
    public String view_uid;

    public static ArrayList<Partner> fromJson(JSONArray jsonArray) throws JSONException {
        ArrayList<Partner> partners = new ArrayList<>();
        for (int i = 0; i < jsonArray.length(); i++) {
            JSONObject json = jsonArray.getJSONObject(i);
            Partner partner = new Partner();
            partner.image = json.optString("image");
            partner.title = json.getString("title");
            partner.price = json.optDouble("price", 0);
            partner.price_before = json.optDouble("price_before_discount", 0);
            partner.text_buy = json.optString("text_buy");
            partner.purchasable = json.optInt("purchasable");
            partner.view_uid = json.getString("view_uid");
            partners.add(partner);
        }
        return partners;
    }
}
