package com.oblavo.rajolindonesia.helper;

import android.content.Context;
import android.widget.Toast;

import com.android.volley.NetworkResponse;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.oblavo.rajolindonesia.helper.utility.ConstantsTag;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.HashMap;
import java.util.Map;

/**
 * A StringRequest with the app's headers (Accept, Authorization: Bearer, Accept-Language) and form params.
 */
public class ApiRequest extends StringRequest {
    private final PrefManager prefManager;
    private final Map<String, String> params;

    public ApiRequest(int method, String url, Map<String, String> params, PrefManager prefManager,
                      Response.Listener<String> listener, Response.ErrorListener errorListener) {
        super(method, url, listener, errorListener);
        this.prefManager = prefManager;
        this.params = params;
    }

    @Override
    public Map<String, String> getHeaders() {
        Map<String, String> headers = new HashMap<>();
        headers.put("Accept", "application/json");
        headers.put("Authorization", String.format("Bearer %s", prefManager.getBearerToken()));
        headers.put("Accept-Language", prefManager.getLanguage());
        return headers;
    }

    @Override
    protected Map<String, String> getParams() {
        return params;
    }

    /** An error listener that logs the error and toasts its message. */
    public static Response.ErrorListener showError(final Context context, final String tag, final String requestTag) {
        return new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                String errorMessage = getErrorMessage(error);
                Log.e(tag, String.format("[%s][%s] %s", requestTag, ConstantsTag.TAG_LOG_ERROR, errorMessage));
                Toast.makeText(context, errorMessage, Toast.LENGTH_LONG).show();
            }
        };
    }

    /** The message of an error reply's body, else the error's own text. */
    public static String getErrorMessage(VolleyError error) {
        NetworkResponse response = error.networkResponse;
        if (response != null && response.data != null) {
            try {
                JSONObject jsonObject = new JSONObject(new String(response.data));
                if (!jsonObject.isNull(ConstantsTag.TAG_MESSAGE)) {
                    return jsonObject.getString(ConstantsTag.TAG_MESSAGE);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        return String.valueOf(error.getMessage());
    }
}
