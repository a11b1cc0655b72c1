package com.oblavo.rajolindonesia.fragment.partner;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.Request;
import com.android.volley.Response;
import com.oblavo.rajolindonesia.R;
import com.oblavo.rajolindonesia.adapter.partner.PartnerInfoSalesAdapter;
import com.oblavo.rajolindonesia.helper.ApiRequest;
import com.oblavo.rajolindonesia.helper.AppController;
import com.oblavo.rajolindonesia.helper.Log;
import com.oblavo.rajolindonesia.helper.PrefManager;
import com.oblavo.rajolindonesia.helper.utility.ConstantRequests;
import com.oblavo.rajolindonesia.helper.utility.ConstantsTag;
import com.oblavo.rajolindonesia.helper.utility.ConstantsUrl;
import com.oblavo.rajolindonesia.helper.utility.FunctionsGlobal;
import com.oblavo.rajolindonesia.model.Order;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The partner's sales orders; a row opens the order, and coming back reloads the list.
 */
public class PartnerInfoSalesFragment extends Fragment {
    private static final String TAG = "PartnerInfoSalesFragment";
    private static final String TAG_VIEW_SALES = "view_sales";

    protected PrefManager prefManager;
    protected Button filterButton;
    private RecyclerView listSales;
    private TextView noSales;
    private ApiRequest strReq;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_list, container, false);
        prefManager = new PrefManager(getContext());
        filterButton = v.findViewById(R.id.filter_button);
        listSales = v.findViewById(R.id.list);
        listSales.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false));
        noSales = v.findViewById(R.id.empty_text);
        noSales.setText(R.string.no_order);
        viewSales();
        return v;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == ConstantRequests.REQUEST_PARTNER_VIEW_ORDER_SALES) {
            viewSales();
        }
    }

    /** The URL of the list; the admin's sales screen asks its own. */
    protected String getSalesUrl() {
        return ConstantsUrl.URL_SHOW_SALES_PARTNER;
    }

    public void viewSales() {
        if (FunctionsGlobal.isOnline(getActivity())) {
            if (prefManager.isLoggedIn()) {
                viewSalesOnline();
            } else {
                Toast.makeText(getContext(), R.string.not_login_error, Toast.LENGTH_SHORT).show();
            }
        } else {
            Toast.makeText(getContext(), R.string.no_connection_error, Toast.LENGTH_SHORT).show();
        }
    }

    private void viewSalesOnline() {
        strReq = new ApiRequest(Request.Method.GET, getSalesUrl(), null, prefManager, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                Log.d(TAG, String.format("[%s][%s] %s", TAG_VIEW_SALES, ConstantsTag.TAG_LOG_RESPONSE, response));
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    if (getActivity() != null && jsonObject.getBoolean(ConstantsTag.TAG_SUCCESS)) {
                        PartnerInfoSalesAdapter adapter = new PartnerInfoSalesAdapter(getActivity(),
                                Order.fromJson(jsonObject.getJSONArray(ConstantsTag.TAG_DATA)), PartnerInfoSalesFragment.this);
                        listSales.setAdapter(adapter);
                        noSales.setVisibility(adapter.getItemCount() > 0 ? View.GONE : View.VISIBLE);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }, ApiRequest.showError(getContext(), TAG, TAG_VIEW_SALES));
        AppController.getInstance().addToRequestQueue(strReq, TAG_VIEW_SALES);
    }

    @Override
    public void onStop() {
        if (strReq != null) {
            strReq.cancel();
        }
        super.onStop();
    }
}
