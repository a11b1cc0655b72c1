/*
 * Posts a new item built from the form to the item endpoint, tied to the component view id passed
 * in by the caller, and hands back the new item's unique_id, its use_variant flag and the
 * component id and name in the result intent. The component name only titles the screen and is
 * passed back unchanged. The form layout is the one MyListUpdateActivity also uses, and the
 * returned extras carry the same keys that screen reads.
 */
package com.oblavo.rajolindonesia.act.admin.product;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.Spinner;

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

import org.json.JSONException;
import org.json.JSONObject;

import java.util.HashMap;
import java.util.Map;

/**
 * Creates an item in the chosen menu's component and returns its ids; back returns RESULT_CANCELED.
 */
public class MyListCreateActivity extends AppCompatActivity {
    private static final String TAG = "MyListCreateActivity";
    private static final String TAG_CREATE_ITEM = "create_item";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_list);
        // Both extras are read once; if the caller left one out, getStringExtra gives null and
        // that null is put into the params and the result as is.
        final String componentViewId = getIntent().getStringExtra(ConstantsExtras.EXTRA_SELECTED_COMPONENT_VIEW_ID);
        final String componentName = getIntent().getStringExtra(ConstantsExtras.EXTRA_SELECTED_COMPONENT_NAME);
        setTitle(componentName);
        final EditText title = findViewById(R.id.title);
        final EditText price = findViewById(R.id.price);
        final Spinner type = findViewById(R.id.type);
        final CheckBox useVariant = findViewById(R.id.use_variant);
        findViewById(R.id.save_button).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each tap builds fresh params from the current field values and sends its own
                // POST.
                Map<String, String> params = new HashMap<>();
                params.put("component_view_uid", componentViewId);
                params.put("title", title.getText().toString());
                params.put("price", price.getText().toString());
                // The type is sent as the spinner's position, not its label: the third entry sends
                // "2".
                params.put("type", String.valueOf(type.getSelectedItemPosition()));
                // The checkbox becomes "1" when checked and "0" otherwise.
                params.put("use_variant", useVariant.isChecked() ? "1" : "0");
                ApiRequest strReq = new ApiRequest(Request.Method.POST, ConstantsUrl.URL_ITEM, params, new PrefManager(MyListCreateActivity.this),
                        new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        Log.d(TAG, String.format("[%s][%s] %s", TAG_CREATE_ITEM, ConstantsTag.TAG_LOG_RESPONSE, response));
                        try {
                            JSONObject item = new JSONObject(response).getJSONObject(ConstantsTag.TAG_DATA);
                            Intent data = new Intent();
                            data.putExtra(ConstantsExtras.EXTRA_SELECTED_LIST_ID, item.getString("unique_id"));
                            // The server's boolean is turned into the int 1 or 0 that
                            // MyListUpdateActivity reads with a default of 0.
                            data.putExtra(ConstantsExtras.EXTRA_USE_VARIANT_FLAG, item.getBoolean("use_variant") ? 1 : 0);
                            data.putExtra(ConstantsExtras.EXTRA_SELECTED_COMPONENT_VIEW_ID, componentViewId);
                            data.putExtra(ConstantsExtras.EXTRA_SELECTED_COMPONENT_NAME, componentName);
                            setResult(RESULT_OK, data);
                            finish();
                        } catch (JSONException e) {
                            // A response without data, unique_id or use_variant leaves the screen
                            // open with no result.
                            e.printStackTrace();
                        }
                    }
                }, ApiRequest.showError(MyListCreateActivity.this, TAG, TAG_CREATE_ITEM));
                AppController.getInstance().addToRequestQueue(strReq, TAG_CREATE_ITEM);
            }
        });
    }
}
