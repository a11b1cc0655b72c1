/*
 * Fetches one item from the item endpoint by the view id passed in the intent and fills the title,
 * price, description and image views from the response's data object. The price line joins the
 * currency field and the locale-grouped price; the image is loaded with Glide from the image base
 * URL plus the item's image field.
 */
package com.oblavo.rajolindonesia.act.item;

import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.android.volley.Request;
import com.android.volley.Response;
import com.bumptech.glide.Glide;
import com.oblavo.rajolindonesia.R;
import com.oblavo.rajolindonesia.helper.ApiRequest;
import com.oblavo.rajolindonesia.helper.AppController;
import com.oblavo.rajolindonesia.helper.Log;
import com.oblavo.rajolindonesia.helper.PrefManager;
import com.oblavo.rajolindonesia.helper.utility.ConstantsExtras;
import com.oblavo.rajolindonesia.helper.utility.ConstantsTag;
import com.oblavo.rajolindonesia.helper.utility.ConstantsUrl;
import com.oblavo.rajolindonesia.helper.utility.FunctionsGlobal;

import org.json.JSONException;
import org.json.JSONObject;

import java.text.NumberFormat;
import java.util.Locale;

/**
 * Shows an item as a buyer sees it: image, title, price and description.
 */
public class ItemViewActivity extends AppCompatActivity {
    private static final String TAG = "ItemViewActivity";
    private static final String TAG_VIEW_ITEM = "view_item";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_item_view);
        // A missing extra gives null, which String.format writes into the URL as "null".
        String viewUid = getIntent().getStringExtra(ConstantsExtras.EXTRA_SELECTED_LIST_VIEW_ID);
        ApiRequest strReq = new ApiRequest(Request.Method.GET, String.format("%s/%s", ConstantsUrl.URL_ITEM, viewUid), null,
                new PrefManager(this), new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                Log.d(TAG, String.format("[%s][%s] %s", TAG_VIEW_ITEM, ConstantsTag.TAG_LOG_RESPONSE, response));
                try {
                    // For currency "Rp" and price 25000 under an English locale the price view
                    // shows "Rp 25,000".
                    JSONObject item = new JSONObject(response).getJSONObject(ConstantsTag.TAG_DATA);
                    ((TextView) findViewById(R.id.title)).setText(item.getString("title"));
                    ((TextView) findViewById(R.id.price)).setText(String.format(Locale.getDefault(), "%s %s", item.getString("currency"),
                            NumberFormat.getNumberInstance(Locale.getDefault()).format(item.getLong("price"))));
                    ((TextView) findViewById(R.id.description)).setText(item.getString("description"));
                    // The image field is appended to the base URL as is, with no separator added;
                    // Glide bound to this activity stops the load when the activity is destroyed.
                    Glide.with(ItemViewActivity.this).load(ConstantsUrl.URL_ITEM_IMAGE + item.getString("image"))
                            .apply(FunctionsGlobal.defaultRequestOptions()).into((ImageView) findViewById(R.id.image));
                } catch (JSONException e) {
                    // A missing key stops filling at that point, so views set before it keep their
                    // values and the rest stay empty.
                    e.printStackTrace();
                }
            }
        }, ApiRequest.showError(ItemViewActivity.this, TAG, TAG_VIEW_ITEM));
        AppController.getInstance().addToRequestQueue(strReq, TAG_VIEW_ITEM);
    }
}
