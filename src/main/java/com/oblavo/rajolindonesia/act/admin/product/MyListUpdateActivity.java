/*
 * Loads an item with a GET as soon as it opens, then lets the user save the title and price with a
 * PUT or add a variant with a POST, all against the item URL built from listId. Every call goes
 * through send, which tags the request and, in one shared listener, decides by that tag what to do
 * with the response's data object. The form layout is shared with MyListCreateActivity, so the
 * fields that apply only to creation are hidden here.
 */
package com.oblavo.rajolindonesia.act.admin.product;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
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

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.text.NumberFormat;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

/**
 * The one update screen of an item (found by its unique_id or view_uid): saves title and price, and for an
 * item with variants lists them and adds one.
 */
public class MyListUpdateActivity extends AppCompatActivity {
    private static final String TAG = "MyListUpdateActivity";
    private static final String TAG_VIEW_ITEM = "view_item";
    private static final String TAG_UPDATE_ITEM = "update_item";
    private static final String TAG_ADD_VARIANT = "add_variant";

    /**
     * Path segment for every request of this screen; a null extra puts "null" into the URL.
     */
    private String listId;
    /**
     * 1 forces the variant list to show even when a response reports use_variant false; 0 when the
     * extra is absent.
     */
    private int useVariantFlag;
    private EditText title, price, variantName, variantPrice, variantQuantity;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_list);
        listId = getIntent().getStringExtra(ConstantsExtras.EXTRA_SELECTED_LIST_ID);
        useVariantFlag = getIntent().getIntExtra(ConstantsExtras.EXTRA_USE_VARIANT_FLAG, 0);
        title = findViewById(R.id.title);
        price = findViewById(R.id.price);
        variantName = findViewById(R.id.variant_name);
        variantPrice = findViewById(R.id.variant_price);
        variantQuantity = findViewById(R.id.variant_quantity);
        findViewById(R.id.type).setVisibility(View.GONE);
        findViewById(R.id.use_variant).setVisibility(View.GONE);
        findViewById(R.id.save_button).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Map<String, String> params = new HashMap<>();
                params.put("title", title.getText().toString());
                params.put("price", price.getText().toString());
                // Only title and price are saved; variants are changed through the add-variant
                // button.
                send(Request.Method.PUT, String.format("%s/%s", ConstantsUrl.URL_ITEM, listId), params, TAG_UPDATE_ITEM);
            }
        });
        findViewById(R.id.add_variant_button).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Map<String, String> params = new HashMap<>();
                params.put("name", variantName.getText().toString());
                params.put("price", variantPrice.getText().toString());
                params.put("quantity", variantQuantity.getText().toString());
                send(Request.Method.POST, String.format("%s/%s/variant", ConstantsUrl.URL_ITEM, listId), params, TAG_ADD_VARIANT);
            }
        });
        // Starts the first load; the fields stay empty until this response arrives.
        send(Request.Method.GET, String.format("%s/%s", ConstantsUrl.URL_ITEM, listId), null, TAG_VIEW_ITEM);
    }

    private void send(int method, String url, Map<String, String> params, final String tag) {
        ApiRequest strReq = new ApiRequest(method, url, params, new PrefManager(this), new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                Log.d(TAG, String.format("[%s][%s] %s", tag, ConstantsTag.TAG_LOG_RESPONSE, response));
                try {
                    JSONObject item = new JSONObject(response).getJSONObject(ConstantsTag.TAG_DATA);
                    // A successful update closes the screen at once with RESULT_OK, but the data
                    // object must still parse or nothing happens.
                    if (tag.equals(TAG_UPDATE_ITEM)) {
                        setResult(RESULT_OK);
                        finish();
                        return;
                    }
                    if (tag.equals(TAG_VIEW_ITEM)) {
                        title.setText(item.getString("title"));
                        // The price is read as a long and shown without grouping, so 15000 appears
                        // as "15000" in the edit field.
                        price.setText(String.valueOf(item.getLong("price")));
                    } else {
                        // Any other tag here is the variant add: the inputs are cleared for the
                        // next variant.
                        variantName.setText("");
                        variantPrice.setText("");
                        variantQuantity.setText("");
                    }
                    // Both the view and the add-variant responses must carry use_variant, and
                    // variants when the list is shown; either a true server flag or a flag of 1
                    // shows it.
                    if (item.getBoolean("use_variant") || useVariantFlag == 1) {
                        showVariants(item.getJSONArray("variants"));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }, ApiRequest.showError(MyListUpdateActivity.this, TAG, tag));
        AppController.getInstance().addToRequestQueue(strReq, tag);
    }

    /**
     * Rebuilds the whole list from the array each time: the old rows are removed first, so an add
     * does not duplicate them. Prices are grouped for the device locale, e.g. 15000 becomes
     * "15,000" under an English locale.
     */
    private void showVariants(JSONArray variants) throws JSONException {
        findViewById(R.id.variant_layout).setVisibility(View.VISIBLE);
        LinearLayout variantList = findViewById(R.id.variant_list);
        variantList.removeAllViews();
        for (int i = 0; i < variants.length(); i++) {
            JSONObject variant = variants.getJSONObject(i);
            TextView line = new TextView(this);
            line.setText(getString(R.string.my_list_variant_line, variant.getString("name"),
                    NumberFormat.getNumberInstance(Locale.getDefault()).format(variant.getLong("price")), variant.getInt("quantity")));
            variantList.addView(line);
        }
    }
}
