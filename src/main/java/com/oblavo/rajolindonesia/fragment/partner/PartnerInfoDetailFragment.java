/*
 * Lists the logged-in partner's items as buyers see them, fetched once each time the view is
 * created. The request goes out only when the device is online and a login is stored; otherwise a
 * toast tells which check failed and the list stays empty. The response's data array is turned
 * into Partner entries by Partner.fromJson and shown through PartnerInfoDetailAdapter, with an
 * empty-text view when there are none.
 */
package com.oblavo.rajolindonesia.fragment.partner;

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
import com.oblavo.rajolindonesia.R;
import com.oblavo.rajolindonesia.adapter.partner.PartnerInfoDetailAdapter;
import com.oblavo.rajolindonesia.helper.ApiRequest;
import com.oblavo.rajolindonesia.helper.AppController;
import com.oblavo.rajolindonesia.helper.Log;
import com.oblavo.rajolindonesia.helper.PrefManager;
import com.oblavo.rajolindonesia.helper.utility.ConstantsTag;
import com.oblavo.rajolindonesia.helper.utility.ConstantsUrl;
import com.oblavo.rajolindonesia.helper.utility.FunctionsGlobal;
import com.oblavo.rajolindonesia.model.Partner;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The partner's items as buyers see them.
 */
public class PartnerInfoDetailFragment extends Fragment {
    private static final String TAG = "PartnerInfoDetailFragment";
    private static final String TAG_VIEW_ITEM = "view_item";

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_list, container, false);
        // Final so the response listener can reach the list and the empty text after onCreateView
        // returns.
        final RecyclerView listItem = v.findViewById(R.id.list);
        listItem.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false));
        final TextView noItem = v.findViewById(R.id.empty_text);
        noItem.setText(R.string.no_product);
        PrefManager prefManager = new PrefManager(getContext());
        // The connection is checked before the login, so an offline device always gets the
        // connection message.
        if (!FunctionsGlobal.isOnline(getActivity())) {
            Toast.makeText(getContext(), R.string.no_connection_error, Toast.LENGTH_SHORT).show();
        } else if (!prefManager.isLoggedIn()) {
            Toast.makeText(getContext(), R.string.not_login_error, Toast.LENGTH_SHORT).show();
        } else {
            ApiRequest strReq = new ApiRequest(Request.Method.GET, ConstantsUrl.URL_SHOW_ITEM_PARTNER, null, prefManager, new Response.Listener<String>() {
                @Override
                public void onResponse(String response) {
                    Log.d(TAG, String.format("[%s][%s] %s", TAG_VIEW_ITEM, ConstantsTag.TAG_LOG_RESPONSE, response));
                    try {
                        // The response may arrive after the fragment has left its activity; then
                        // it is dropped.
                        if (getActivity() != null) {
                            PartnerInfoDetailAdapter adapter = new PartnerInfoDetailAdapter(getActivity(),
                                    Partner.fromJson(new JSONObject(response).getJSONArray(ConstantsTag.TAG_DATA)));
                            listItem.setAdapter(adapter);
                            // The empty text shows only when the adapter reports zero items.
                            noItem.setVisibility(adapter.getItemCount() > 0 ? View.GONE : View.VISIBLE);
                        }
                    } catch (JSONException e) {
                        // A response without a data array leaves the list without an adapter.
                        e.printStackTrace();
                    }
                }
            }, ApiRequest.showError(getContext(), TAG, TAG_VIEW_ITEM));
            AppController.getInstance().addToRequestQueue(strReq, TAG_VIEW_ITEM);
        }
        return v;
    }
}
