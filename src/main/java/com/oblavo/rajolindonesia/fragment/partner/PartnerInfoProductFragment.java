/*
 * Shows the partner's products and changes their status and stock, all through send, which sends
 * one request and handles its reply in one listener chosen by tag. viewProduct fetches the list
 * and builds PartnerInfoListProductAdapter with this fragment, so the rows can call back into
 * changeStatus and changeStock. A status change keeps its switch disabled until a reply or error
 * comes; a stock change reloads the list after its reply, and so does a return from the update
 * screen. prefManager and the views are set in onCreateView, so the public methods need it to have
 * run first.
 */
package com.oblavo.rajolindonesia.fragment.partner;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.oblavo.rajolindonesia.R;
import com.oblavo.rajolindonesia.adapter.partner.PartnerInfoListProductAdapter;
import com.oblavo.rajolindonesia.helper.ApiRequest;
import com.oblavo.rajolindonesia.helper.AppController;
import com.oblavo.rajolindonesia.helper.Log;
import com.oblavo.rajolindonesia.helper.PrefManager;
import com.oblavo.rajolindonesia.helper.utility.ConstantRequests;
import com.oblavo.rajolindonesia.helper.utility.ConstantsTag;
import com.oblavo.rajolindonesia.helper.utility.ConstantsUrl;
import com.oblavo.rajolindonesia.helper.utility.FunctionsGlobal;
import com.oblavo.rajolindonesia.model.Item;
import com.oblavo.rajolindonesia.widget.customfont.CustomFontSwitch;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.HashMap;
import java.util.Map;

/**
 * The partner's items: a row opens the update screen, the switch changes the status, the stock button the stock.
 */
public class PartnerInfoProductFragment extends Fragment {
    private static final String TAG = "PartnerInfoProductFragment";
    /**
     * The tags name each request in logs and the queue and select the branch in send;
     * TAG_CHANGE_STATUS and TAG_STOCK are also the last URL segments, and TAG_STATUS is the
     * parameter name.
     */
    private static final String TAG_VIEW_PRODUCT = "view_product";
    private static final String TAG_CHANGE_STATUS = "change-status";
    private static final String TAG_CHANGE_STATUS_PARTNER = "change_status_partner";
    private static final String TAG_STOCK = "stock";
    private static final String TAG_STATUS = "status";

    private PrefManager prefManager;
    private RecyclerView listProduct;
    private TextView noProduct;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_list, container, false);
        prefManager = new PrefManager(getContext());
        listProduct = v.findViewById(R.id.list);
        listProduct.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false));
        noProduct = v.findViewById(R.id.empty_text);
        noProduct.setText(R.string.no_product);
        viewProduct();
        return v;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Reloads on this request code whatever the result code, so a cancelled update also
        // refetches.
        if (requestCode == ConstantRequests.REQUEST_PARTNER_VIEW_PRODUCT_UPDATE) {
            viewProduct();
        }
    }

    public void viewProduct() {
        if (FunctionsGlobal.isOnline(getActivity())) {
            if (prefManager.isLoggedIn()) {
                // No switch to re-enable for a list load.
                send(Request.Method.GET, ConstantsUrl.URL_SHOW_PRODUCT_PARTNER, null, TAG_VIEW_PRODUCT, null);
            } else {
                Toast.makeText(getContext(), R.string.not_login_error, Toast.LENGTH_SHORT).show();
            }
        } else {
            Toast.makeText(getContext(), R.string.no_connection_error, Toast.LENGTH_SHORT).show();
        }
    }

    // product status: the switch stays disabled while the request runs; every path re-enables it
    public void changeStatus(String viewUid, int status, CustomFontSwitch switchStatus) {
        switchStatus.setEnabled(false);
        if (FunctionsGlobal.isOnline(getActivity())) {
            if (prefManager.isLoggedIn()) {
                Map<String, String> params = new HashMap<>();
                // The status goes as a decimal string, e.g. 1 becomes "1"; the URL ends in
                // /{viewUid}/change-status.
                params.put(TAG_STATUS, String.valueOf(status));
                send(Request.Method.PUT, String.format("%s/%s/%s", ConstantsUrl.URL_SHOW_PRODUCT_PARTNER, viewUid, TAG_CHANGE_STATUS),
                        params, TAG_CHANGE_STATUS_PARTNER, switchStatus);
            } else {
                switchStatus.setEnabled(true);
                Toast.makeText(getContext(), R.string.not_login_error, Toast.LENGTH_SHORT).show();
            }
        } else {
            switchStatus.setEnabled(true);
            Toast.makeText(getContext(), R.string.no_connection_error, Toast.LENGTH_SHORT).show();
        }
    }

    /** Saves the quantities of ChangeStockDialog or ChangeStockVariantDialog, then reloads the list. */
    public void changeStock(String viewUid, Map<String, String> params) {
        // Offline or without a login nothing is sent and no message is shown.
        if (FunctionsGlobal.isOnline(getActivity()) && prefManager.isLoggedIn()) {
            send(Request.Method.PUT, String.format("%s/%s/%s", ConstantsUrl.URL_SHOW_PRODUCT_PARTNER, viewUid, TAG_STOCK),
                    params, TAG_STOCK, null);
        }
    }

    /**
     * switchStatus is non-null only for a status change.
     */
    private void send(int method, String url, Map<String, String> params, final String tag, final CustomFontSwitch switchStatus) {
        ApiRequest strReq = new ApiRequest(method, url, params, prefManager, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                Log.d(TAG, String.format("[%s][%s] %s", tag, ConstantsTag.TAG_LOG_RESPONSE, response));
                // Re-enabled before parsing, so a reply that fails to parse still frees the
                // switch.
                if (switchStatus != null) {
                    switchStatus.setEnabled(true);
                }
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    // Each list load replaces the adapter, so a reload redraws every row.
                    if (tag.equals(TAG_VIEW_PRODUCT)) {
                        if (getActivity() != null) {
                            PartnerInfoListProductAdapter adapter = new PartnerInfoListProductAdapter(getActivity(),
                                    Item.fromJson(jsonObject.getJSONArray(ConstantsTag.TAG_DATA)), PartnerInfoProductFragment.this);
                            listProduct.setAdapter(adapter);
                            noProduct.setVisibility(adapter.getItemCount() > 0 ? View.GONE : View.VISIBLE);
                        }
                    } else {
                        // Status and stock replies both show the server's message; a reply without
                        // one throws and skips the reload below.
                        Toast.makeText(getContext(), jsonObject.getString(ConstantsTag.TAG_MESSAGE), Toast.LENGTH_SHORT).show();
                        // Only a stock change reloads; after a status change the switch keeps the
                        // position the user set.
                        if (tag.equals(TAG_STOCK)) {
                            viewProduct();
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // Errors free the switch too, so both outcomes re-enable it.
                if (switchStatus != null) {
                    switchStatus.setEnabled(true);
                }
                String errorMessage = ApiRequest.getErrorMessage(error);
                Log.e(TAG, String.format("[%s][%s] %s", tag, ConstantsTag.TAG_LOG_ERROR, errorMessage));
                // Shown long, with the text from ApiRequest.getErrorMessage.
                Toast.makeText(getContext(), errorMessage, Toast.LENGTH_LONG).show();
            }
        });
        AppController.getInstance().addToRequestQueue(strReq, tag);
    }
}
