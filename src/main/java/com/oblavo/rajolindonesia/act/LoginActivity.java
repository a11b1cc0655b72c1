/*
 * Reads the username and password fields, posts them to the login endpoint through the shared
 * Volley queue, and on success writes the token, language, layout colour, icon-colour flag and
 * quantity setting from the response's data object into PrefManager before closing with RESULT_OK.
 * The login button sends only when FunctionsGlobal.isOnline passes; otherwise it shows a toast.
 * The caller learns the outcome only through the activity result.
 */
package com.oblavo.rajolindonesia.act;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.android.volley.Request;
import com.android.volley.Response;
import com.oblavo.rajolindonesia.R;
import com.oblavo.rajolindonesia.helper.ApiRequest;
import com.oblavo.rajolindonesia.helper.AppController;
import com.oblavo.rajolindonesia.helper.Log;
import com.oblavo.rajolindonesia.helper.PrefManager;
import com.oblavo.rajolindonesia.helper.utility.ConstantsTag;
import com.oblavo.rajolindonesia.helper.utility.ConstantsUrl;
import com.oblavo.rajolindonesia.helper.utility.FunctionsGlobal;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.HashMap;
import java.util.Map;

/**
 * Logs in on the server and stores the token and the app settings that come with it.
 */
public class LoginActivity extends AppCompatActivity {
    private static final String TAG = "LoginActivity";
    /**
     * Names this request both in the log lines and as its tag in the request queue.
     */
    private static final String TAG_LOGIN = "login";

    private PrefManager prefManager;
    private EditText username, password;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        prefManager = new PrefManager(this);
        username = findViewById(R.id.username);
        password = findViewById(R.id.password);
        findViewById(R.id.login_button).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Offline taps send nothing, so repeated taps while offline only repeat the toast.
                if (FunctionsGlobal.isOnline(LoginActivity.this)) {
                    login();
                } else {
                    Toast.makeText(LoginActivity.this, R.string.no_connection_error, Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    private void login() {
        Map<String, String> params = new HashMap<>();
        // Field text is sent as typed, with no trimming or empty check; an empty field goes out as
        // an empty string.
        params.put("username", username.getText().toString());
        params.put("password", password.getText().toString());
        ApiRequest strReq = new ApiRequest(Request.Method.POST, ConstantsUrl.URL_LOGIN, params, prefManager, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                Log.d(TAG, String.format("[%s][%s] %s", TAG_LOGIN, ConstantsTag.TAG_LOG_RESPONSE, response));
                try {
                    JSONObject data = new JSONObject(response).getJSONObject(ConstantsTag.TAG_DATA);
                    // All five keys must be present with the right type; a missing key throws
                    // before setLogin, so nothing is stored.
                    prefManager.setLogin(data.getString("token"), data.getString("language"), data.getString("layout_color"),
                            data.getBoolean("layout_color_icon"), data.getInt("use_quantity"));
                    setResult(RESULT_OK);
                    finish();
                } catch (JSONException e) {
                    // On a parse failure no result is set and the screen stays open for another
                    // try.
                    e.printStackTrace();
                }
            }
        }, ApiRequest.showError(LoginActivity.this, TAG, TAG_LOGIN));
        AppController.getInstance().addToRequestQueue(strReq, TAG_LOGIN);
    }
}
