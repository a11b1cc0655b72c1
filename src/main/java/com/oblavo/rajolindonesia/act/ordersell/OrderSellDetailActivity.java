/*
 * Loads one sales order from the order endpoint by the id in the intent and fills the screen from
 * the response's data object. Header fields come from the Order that Order.fromJson builds and the
 * status text from FunctionsOrder, while the order lines are read straight from the raw JSON's
 * lines array and joined into one text block. The total is formatted with the device locale's
 * grouping.
 */
package com.oblavo.rajolindonesia.act.ordersell;

import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.android.volley.Request;
import com.android.volley.Response;
import com.oblavo.rajolindonesia.R;
import com.oblavo.rajolindonesia.helper.ApiRequest;
import com.oblavo.rajolindonesia.helper.AppController;
import com.oblavo.rajolindonesia.helper.Log;
import com.oblavo.rajolindonesia.helper.PrefManager;
import com.oblavo.rajolindonesia.helper.utility.ConstantsExtras;
import com.oblavo.rajolindonesia.helper.utility.ConstantsTag;
import com.oblavo.rajolindonesia.helper.utility.ConstantsUrl;
import com.oblavo.rajolindonesia.helper.utility.FunctionsOrder;
import com.oblavo.rajolindonesia.model.Order;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.text.NumberFormat;
import java.util.Locale;

/**
 * Shows one sales order: its number, customer, status, lines and total.
 */
public class OrderSellDetailActivity extends AppCompatActivity {
    private static final String TAG = "OrderSellDetailActivity";
    private static final String TAG_VIEW_ORDER = "view_order";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_sell_detail);
        String orderId = getIntent().getStringExtra(ConstantsExtras.EXTRA_SELECTED_ORDER_ID);
        ApiRequest strReq = new ApiRequest(Request.Method.GET, String.format("%s/%s", ConstantsUrl.URL_ORDER, orderId), null,
                new PrefManager(this), new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                Log.d(TAG, String.format("[%s][%s] %s", TAG_VIEW_ORDER, ConstantsTag.TAG_LOG_RESPONSE, response));
                try {
                    // The raw object is kept because the lines are read from it, not from Order.
                    JSONObject json = new JSONObject(response).getJSONObject(ConstantsTag.TAG_DATA);
                    Order order = Order.fromJson(json);
                    // One formatter for the total; e.g. 125000 becomes "125,000" under an English
                    // locale.
                    NumberFormat numberFormat = NumberFormat.getNumberInstance(Locale.getDefault());
                    ((TextView) findViewById(R.id.title_text)).setText(order.order_no);
                    ((TextView) findViewById(R.id.buyer_name)).setText(order.customer_name);
                    ((TextView) findViewById(R.id.status)).setText(FunctionsOrder.getOrderStatus(order.order_status, OrderSellDetailActivity.this));
                    // Each line is formatted by the order_line string with its quantity and title
                    // and followed by a newline; trim drops the last newline, so two lines give
                    // two rows with nothing after, and an empty array leaves the text empty.
                    StringBuilder lines = new StringBuilder();
                    // A missing lines array throws after the header views are filled, leaving
                    // lines and total unset.
                    JSONArray jsonLines = json.getJSONArray("lines");
                    for (int i = 0; i < jsonLines.length(); i++) {
                        JSONObject line = jsonLines.getJSONObject(i);
                        lines.append(getString(R.string.order_line, line.getInt("quantity"), line.getString("title"))).append('\n');
                    }
                    ((TextView) findViewById(R.id.lines)).setText(lines.toString().trim());
                    ((TextView) findViewById(R.id.total_price)).setText(getString(R.string.account_sales_total_price, numberFormat.format(order.total)));
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }, ApiRequest.showError(OrderSellDetailActivity.this, TAG, TAG_VIEW_ORDER));
        AppController.getInstance().addToRequestQueue(strReq, TAG_VIEW_ORDER);
    }
}
