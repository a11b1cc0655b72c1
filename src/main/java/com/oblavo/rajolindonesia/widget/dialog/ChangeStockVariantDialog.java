package com.oblavo.rajolindonesia.widget.dialog;

import android.os.Bundle;
import android.text.InputType;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import com.android.volley.Request;
import com.android.volley.Response;
import com.oblavo.rajolindonesia.R;
import com.oblavo.rajolindonesia.fragment.partner.PartnerInfoProductFragment;
import com.oblavo.rajolindonesia.helper.ApiRequest;
import com.oblavo.rajolindonesia.helper.AppController;
import com.oblavo.rajolindonesia.helper.Log;
import com.oblavo.rajolindonesia.helper.PrefManager;
import com.oblavo.rajolindonesia.helper.utility.ConstantsTag;
import com.oblavo.rajolindonesia.helper.utility.ConstantsUrl;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.HashMap;
import java.util.Map;

/**
 * Sets the stock of each variant of an item: loads the variants, one quantity field each.
 */
public class ChangeStockVariantDialog extends DialogFragment {
    private static final String TAG = "ChangeStockVariantDialog";
    private static final String TAG_VIEW_VARIANT = "view_variant";

    private int layout;
    private String viewUid;
    private PartnerInfoProductFragment fragment;
    private final Map<String, EditText> quantities = new HashMap<>();

    public void init(int layout, String viewUid, PartnerInfoProductFragment fragment) {
        this.layout = layout;
        this.viewUid = viewUid;
        this.fragment = fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(layout, container, false);
        final LinearLayout variantList = v.findViewById(R.id.variant_list);
        v.findViewById(R.id.save_button).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Map<String, String> params = new HashMap<>();
                for (Map.Entry<String, EditText> entry : quantities.entrySet()) {
                    params.put("variant_" + entry.getKey(), entry.getValue().getText().toString());
                }
                fragment.changeStock(viewUid, params);
                dismiss();
            }
        });
        ApiRequest strReq = new ApiRequest(Request.Method.GET, String.format("%s/%s", ConstantsUrl.URL_ITEM, viewUid), null,
                new PrefManager(getContext()), new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                Log.d(TAG, String.format("[%s][%s] %s", TAG_VIEW_VARIANT, ConstantsTag.TAG_LOG_RESPONSE, response));
                try {
                    JSONArray variants = new JSONObject(response).getJSONObject(ConstantsTag.TAG_DATA).getJSONArray("variants");
                    for (int i = 0; i < variants.length() && getContext() != null; i++) {
                        JSONObject variant = variants.getJSONObject(i);
                        LinearLayout row = new LinearLayout(getContext());
                        TextView name = new TextView(getContext());
                        name.setText(variant.getString("name"));
                        row.addView(name, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
                        EditText quantity = new EditText(getContext());
                        quantity.setInputType(InputType.TYPE_CLASS_NUMBER);
                        quantity.setText(String.valueOf(variant.getInt("quantity")));
                        row.addView(quantity, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
                        variantList.addView(row);
                        quantities.put(variant.getString("id"), quantity);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }, ApiRequest.showError(getContext(), TAG, TAG_VIEW_VARIANT));
        AppController.getInstance().addToRequestQueue(strReq, TAG_VIEW_VARIANT);
        return v;
    }
}
