package com.oblavo.rajolindonesia.model;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;

/**
 * A sales order.
 */
public class Order {
    public String unique_id;
    public String order_no;
    public String supplier_icon;
    public String creation_date;
    public String customer_name;
    public int order_status;
    public double total;
    public int category;

    public static Order fromJson(JSONObject json) throws JSONException {
        Order order = new Order();
        order.unique_id = json.getString("unique_id");
        order.order_no = json.getString("order_no");
        order.supplier_icon = json.optString("supplier_icon");
        order.creation_date = json.optString("creation_date");
        order.customer_name = json.optString("customer_name");
        order.order_status = json.optInt("order_status");
        order.total = json.optDouble("total", 0);
        order.category = json.optInt("category");
        return order;
    }

    public static ArrayList<Order> fromJson(JSONArray jsonArray) throws JSONException {
        ArrayList<Order> orders = new ArrayList<>();
        for (int i = 0; i < jsonArray.length(); i++) {
            orders.add(fromJson(jsonArray.getJSONObject(i)));
        }
        return orders;
    }
}
