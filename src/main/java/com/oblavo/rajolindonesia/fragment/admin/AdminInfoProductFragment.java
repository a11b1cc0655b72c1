/*
 * Shows an admin the products of one menu at a time, with paging, a search box, adding products
 * and switching a product's status. On view creation it requests the menu list; once that arrives,
 * loadMenu picks a menu and calls viewProduct, whose paged GET responses fill productList and
 * rebuild the adapter. The shared paging state (currentPage, lastPage, perPage), query and
 * selectedMenu drive every reload, and clearData must run before a fresh load so that new pages
 * don't join the old list. Status changes go out as a separate PUT, and results from the create
 * and update screens trigger a reload from page one.
 */
package com.oblavo.rajolindonesia.fragment.admin;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.SearchView;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.NetworkResponse;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.oblavo.rajolindonesia.R;
import com.oblavo.rajolindonesia.act.admin.product.MyListCreateActivity;
import com.oblavo.rajolindonesia.act.admin.product.MyListUpdateActivity;
import com.oblavo.rajolindonesia.adapter.admin.AdminProductAdapter;
import com.oblavo.rajolindonesia.helper.AppController;
import com.oblavo.rajolindonesia.helper.Log;
import com.oblavo.rajolindonesia.helper.PrefManager;
import com.oblavo.rajolindonesia.helper.utility.ConstantRequests;
import com.oblavo.rajolindonesia.helper.utility.ConstantsExtras;
import com.oblavo.rajolindonesia.helper.utility.ConstantsTag;
import com.oblavo.rajolindonesia.helper.utility.ConstantsUrl;
import com.oblavo.rajolindonesia.helper.utility.CustomColor;
import com.oblavo.rajolindonesia.helper.utility.FunctionsGlobal;
import com.oblavo.rajolindonesia.model.AdminProduct;
import com.oblavo.rajolindonesia.widget.customfont.CustomFontSwitch;
import com.oblavo.rajolindonesia.widget.dialog.AdminMenuDialog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class AdminInfoProductFragment extends Fragment {
    private static final String TAG = "AdminInfoProductFragment";

    // tag
    private static final String TAG_LIST = "list";
    /**
     * These strings do three jobs here: request tags for the queue, names of the query and form
     * parameters, and keys read from the JSON responses.
     */
    private static final String TAG_DIALOG_MENU = "dialog_menu";
    private static final String TAG_COMPONENT_VIEW_UID = "component_view_uid";
    private static final String TAG_VIEW_MENU = "view_menu";
    private static final String TAG_VIEW_PRODUCT = "view_product";
    private static final String TAG_PER_PAGE = "per_page";
    private static final String TAG_CURRENT_PAGE = "current_page";
    private static final String TAG_LAST_PAGE = "last_page";
    private static final String TAG_SEARCH = "search";
    private static final String TAG_PAGE = "page";
    private static final String TAG_CHANGE_STATUS = "change-status";
    private static final String TAG_CHANGE_STATUS_ADMIN = "change_status_admin";
    private static final String TAG_STATUS = "status";

    /**
     * Each new request replaces this reference, so it always points at the most recently built
     * request, which is the one onStop cancels.
     */
    private StringRequest strReq;
    private PrefManager prefManager;

    /**
     * Stays null until a menu response with non-null data is parsed, which is why most reload
     * paths check it for null and for size before indexing with selectedMenu.
     */
    private ArrayList<AdminProduct> menuList;
    /**
     * Holds every page loaded so far for the current menu and query; it is created once in init
     * and only cleared, never replaced, so the adapter and the JSON parser can share it.
     */
    private ArrayList<AdminProduct> productList;
    /**
     * Index into menuList; 0 picks the first menu until sendData or selectedMenu(int) changes it.
     */
    private int selectedMenu = 0;
    /**
     * Stays null until sendData runs; while set, this name and viewUidMenu override the entry at
     * selectedMenu when loadMenu runs again.
     */
    private String nameMenu;
    private String viewUidMenu;
    /**
     * Starts as the empty string so the first request sends an empty search parameter; it only
     * changes on submit or when the box is emptied.
     */
    private String query = "";
    /**
     * lastPage and perPage come only from the server response, while currentPage is both the page
     * requested next and, after a response, the page the server reports.
     */
    private int perPage, lastPage, currentPage;

    private ViewHolder viewHolder;

    /**
     * Becomes false when a load is started by init or the load-more button, and true once any
     * product response or product error arrives.
     */
    public boolean isLoaded = false;

    public static AdminInfoProductFragment newInstance() {
        return new AdminInfoProductFragment();
    }

    /**
     * Looks up every view once, so the rest of the fragment reaches the layout only through these
     * final fields.
     */
    public static class ViewHolder {
        public final RelativeLayout menuLayout;
        public final TextView nameMenu;

        // product list
        public final RecyclerView listProduct;
        public final RelativeLayout loadingFirst;
        public final Button reloadButton;
        public final RelativeLayout loadingLayout;
        public final TextView noProductList;

        public final SearchView searchView;

        public final FloatingActionButton addProduct;

        public ViewHolder(View view) {
            menuLayout = view.findViewById(R.id.menu_layout);
            nameMenu = view.findViewById(R.id.name_menu);

            // product list
            listProduct = view.findViewById(R.id.list_product);
            loadingFirst = view.findViewById(R.id.loading_first);
            reloadButton = view.findViewById(R.id.product_reload_button);
            loadingLayout = view.findViewById(R.id.product_reload_loading);
            noProductList = view.findViewById(R.id.no_product);

            searchView = view.findViewById(R.id.search_product);

            addProduct = view.findViewById(R.id.add_product);
        }
    }

    /**
     * init needs viewHolder already built, and viewMenu needs the prefManager that init creates,
     * so these three steps must keep this order.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_admin_info_product, container, false);
        viewHolder = new ViewHolder(v);
        v.setTag(viewHolder);
        init();
        viewMenu();
        return v;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A create result can lead to three outcomes: opening the update screen to add variants,
        // or reloading from page one on success or cancel alike.
        if (requestCode == ConstantRequests.REQUEST_MY_LIST_CREATE) {
            if (resultCode == Activity.RESULT_OK && data != null) {
                int useVariantFlag = data.getIntExtra(ConstantsExtras.EXTRA_USE_VARIANT_FLAG, 0);
                String listId = data.getStringExtra(ConstantsExtras.EXTRA_SELECTED_LIST_ID);
                String componentViewId = data.getStringExtra(ConstantsExtras.EXTRA_SELECTED_COMPONENT_VIEW_ID);
                String componentName = data.getStringExtra(ConstantsExtras.EXTRA_SELECTED_COMPONENT_NAME);
                // Only a saved list that uses variants (flag 1) moves on to the update screen, and
                // it passes on the ids it received; the reload then waits for the
                // REQUEST_MY_LIST_UPDATE result.
                if (listId != null && useVariantFlag == 1) {
                    Intent intent = new Intent(getActivity(), MyListUpdateActivity.class);
                    intent.putExtra(ConstantsExtras.EXTRA_SELECTED_COMPONENT_VIEW_ID, componentViewId);
                    intent.putExtra(ConstantsExtras.EXTRA_SELECTED_COMPONENT_NAME, componentName);
                    intent.putExtra(ConstantsExtras.EXTRA_SELECTED_LIST_ID, listId);
                    intent.putExtra(ConstantsExtras.EXTRA_USE_VARIANT_FLAG, 1);
                    startActivityForResult(intent, ConstantRequests.REQUEST_MY_LIST_UPDATE);
                } else {
                    clearData();
                    // Before the menus have loaded there is no menu to reload; loadMenu loads it
                    // once they arrive.
                    if (menuList != null && menuList.size() > 0) {
                        viewProduct(menuList.get(selectedMenu).view_uid, query);
                    }
                }
            } else {
                // Cancelled or failed creates reload too, so the list always restarts from page
                // one after the create screen closes.
                clearData();
                if (menuList != null && menuList.size() > 0) {
                    viewProduct(menuList.get(selectedMenu).view_uid, query);
                }
            }
        } else if (requestCode == ConstantRequests.REQUEST_MY_LIST_UPDATE) {
            // The update screen's result code and data are ignored; any return from it resets
            // paging and reloads the current menu and search.
            clearData();
            if (menuList != null && menuList.size() > 0) {
                viewProduct(menuList.get(selectedMenu).view_uid, query);
            }
        }
    }

    /**
     * Sets up paging state, the load-more button, the search box and the add button; runs once per
     * view creation, before any request is sent.
     */
    private void init() {
        prefManager = new PrefManager(getContext());
        currentPage = 1;
        isLoaded = false;
        productList = new ArrayList<>();
        viewHolder.reloadButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                isLoaded = false;
                // Requests the next page, for example page 2 after page 1; the error handler steps
                // this back if that request fails.
                currentPage = currentPage + 1;
                viewProduct(menuList.get(selectedMenu).view_uid, query);
            }
        });
        // hint
        viewHolder.searchView.setQueryHint(getString(R.string.fragment_admin_info_product_search_hint));

        // menu query change listener
        viewHolder.searchView.setFocusable(false);
        // Keeps the search field expanded and unfocused so the keyboard doesn't open as soon as
        // the view appears.
        viewHolder.searchView.setIconifiedByDefault(false);
        viewHolder.searchView.clearFocus();
        viewHolder.searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String typedQuery) {
                // A submit starts a new search from page one with an empty list; typing alone
                // sends nothing.
                clearData();
                query = typedQuery;
                if (menuList != null && menuList.size() > 0) {
                    viewProduct(menuList.get(selectedMenu).view_uid, query);
                }
                // Returning false leaves SearchView free to run its own default submit handling.
                return false;
            }

            @Override
            public boolean onQueryTextChange(String typedQuery) {
                // Reloads only when the box goes from some text to empty, so clearing a search
                // restores the unfiltered list; any other edit is ignored until submit.
                if (query != null && query.length() > 0 && typedQuery.length() == 0) {
                    currentPage = 1;
                    productList.clear();
                    query = typedQuery;
                    if (menuList != null && menuList.size() > 0) {
                        viewProduct(menuList.get(selectedMenu).view_uid, query);
                    }
                }
                return false;
            }
        });

        // The button tint and the choice between the black or white plus icon both follow the
        // layout colour settings.
        CustomColor.changeBackgroundTintColor(getContext(), viewHolder.addProduct);
        if (prefManager.getLayoutColorIcon()) {
            viewHolder.addProduct.setImageResource(R.drawable.plus_black);
        } else {
            viewHolder.addProduct.setImageResource(R.drawable.plus);
        }

        viewHolder.addProduct.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A product is added to a menu, so there is nothing to add to before the menus
                // have loaded.
                if (menuList == null || menuList.size() == 0) {
                    return;
                }
                Intent intent = new Intent(getContext(), MyListCreateActivity.class);
                // The create screen receives the selected menu's unique_id, view_uid and name; the
                // view id and name come back in its result and feed the update screen.
                intent.putExtra(ConstantsExtras.EXTRA_SELECTED_COMPONENT_ID, menuList.get(selectedMenu).unique_id);
                intent.putExtra(ConstantsExtras.EXTRA_SELECTED_COMPONENT_VIEW_ID, menuList.get(selectedMenu).view_uid);
                intent.putExtra(ConstantsExtras.EXTRA_SELECTED_COMPONENT_NAME, menuList.get(selectedMenu).name);
                startActivityForResult(intent, ConstantRequests.REQUEST_MY_LIST_CREATE);
            }
        });

        // Styles the load-more button with the same custom colour, using 10 as the corner value.
        CustomColor.changeBackgroundColorCustomCircle(getContext(), viewHolder.reloadButton, 10);
    }

    // view menu
    private void viewMenu() {
        // The menu request runs only when the device is online and a user is logged in; otherwise
        // a toast explains why and menuList stays null.
        if (FunctionsGlobal.isOnline(getActivity())) {
            if (prefManager.isLoggedIn()) {
                viewMenuOnline();
            } else {
                Toast.makeText(getContext(), R.string.not_login_error, Toast.LENGTH_SHORT).show();
            }
        } else {
            Toast.makeText(getContext(), R.string.no_connection_error, Toast.LENGTH_SHORT).show();
        }
    }

    private void viewMenuOnline() {
        // Fetches all menus in one GET; products for a menu are loaded only after this succeeds,
        // through loadMenu.
        strReq = new StringRequest(Request.Method.GET, ConstantsUrl.URL_SHOW_MENU_ADMIN, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                Log.d(TAG, String.format("[%s][%s] %s", TAG_VIEW_MENU, ConstantsTag.TAG_LOG_RESPONSE, response));

                try {
                    JSONObject jsonObject = new JSONObject(response);
                    if (jsonObject.getBoolean(ConstantsTag.TAG_SUCCESS)) {
                        // A success response with null data leaves menuList null, so no menu name
                        // is set and no products are requested.
                        if (!jsonObject.isNull(ConstantsTag.TAG_DATA)) {
                            JSONArray jsonArray = jsonObject.getJSONArray(ConstantsTag.TAG_DATA);
                            menuList = AdminProduct.fromJsonAdminMenu(jsonArray);
                            loadMenu();
                        }
                    } else {
                        // On an unsuccessful response the server's message is shown as a toast and
                        // nothing else changes.
                        String errorMessage = jsonObject.getString(ConstantsTag.TAG_MESSAGE);
                        Log.e(TAG, String.format("[%s][%s] %s", TAG_VIEW_MENU, ConstantsTag.TAG_LOG_ERROR, errorMessage));
                        Toast.makeText(getContext(), errorMessage, Toast.LENGTH_LONG).show();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // A network error is only logged, so the menu header keeps its layout text and no
                // product load follows.
                Log.e(TAG, String.format("[%s][%s] %s", TAG_VIEW_MENU, ConstantsTag.TAG_LOG_ERROR, error.getMessage()));
            }
        }) {
            @Override
            public Map<String, String> getHeaders() {
                // Every request in this fragment sends the same three headers: JSON accept, the
                // stored bearer token and the stored language.
                Map<String, String> headers = new HashMap<>();
                headers.put("Accept", "application/json");
                headers.put("Authorization", String.format("Bearer %s", prefManager.getBearerToken()));
                headers.put("Accept-Language", prefManager.getLanguage());
                return headers;
            }
        };

        // add requests
        AppController.getInstance().addToRequestQueue(strReq, TAG_VIEW_MENU);
    }

    // view product
    public void viewProduct(String viewUid, String query) {
        // Applies the same online and logged-in checks as viewMenu; when either fails, no request
        // is made and the loading views stay as they were.
        if (FunctionsGlobal.isOnline(getActivity())) {
            if (prefManager.isLoggedIn()) {
                viewProductOnline(viewUid, query);
            } else {
                Toast.makeText(getContext(), R.string.not_login_error, Toast.LENGTH_SHORT).show();
            }
        } else {
            Toast.makeText(getContext(), R.string.no_connection_error, Toast.LENGTH_SHORT).show();
        }
    }

    private void viewProductOnline(String viewUid, String query) {
        // Shown before the request goes out: the first-load spinner when the list is empty, the
        // small bottom spinner otherwise.
        setLoadingLayout();
        // For view uid "abc", an empty query and page 1 the URL ends in
        // "?component_view_uid=abc&search=&page=1"; only the search text is URI-encoded.
        strReq = new StringRequest(Request.Method.GET, String.format("%s?%s=%s&%s=%s&%s=%s",
                ConstantsUrl.URL_SHOW_PRODUCT_ADMIN, TAG_COMPONENT_VIEW_UID, viewUid, TAG_SEARCH, Uri.encode(query), TAG_PAGE, currentPage),
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        Log.d(TAG, String.format("[%s][%s] %s", TAG_VIEW_PRODUCT, ConstantsTag.TAG_LOG_RESPONSE, response));

                        try {
                            JSONObject jsonObject = new JSONObject(response);
                            if (jsonObject.getBoolean(ConstantsTag.TAG_SUCCESS)) {
                                // Set as soon as the server reports success, even when data turns
                                // out to be null.
                                isLoaded = true;
                                if (!jsonObject.isNull(ConstantsTag.TAG_DATA)) {
                                    JSONObject jsonResult = jsonObject.getJSONObject(ConstantsTag.TAG_DATA);
                                    JSONObject jsonList = jsonResult.getJSONObject(TAG_LIST);
                                    // Paging values are read from data.list, and currentPage is
                                    // overwritten with the server's page number.
                                    currentPage = jsonList.getInt(TAG_CURRENT_PAGE);
                                    lastPage = jsonList.getInt(TAG_LAST_PAGE);
                                    perPage = jsonList.getInt(TAG_PER_PAGE);
                                    if (!jsonList.isNull(ConstantsTag.TAG_DATA)) {
                                        JSONArray jsonArray = jsonList.getJSONArray(ConstantsTag.TAG_DATA);
                                        // The parsed products are written into the shared
                                        // productList, and loadProduct runs only when the list
                                        // data is non-null.
                                        AdminProduct.fromJsonAdminProduct(jsonArray, productList);
                                        loadProduct();
                                    }
                                    // Runs whenever data is present, even without list data, so
                                    // the spinners are always hidden after a success with data.
                                    setReloadButton();
                                }
                            } else {
                                String errorMessage = jsonObject.getString(ConstantsTag.TAG_MESSAGE);
                                Log.e(TAG, String.format("[%s][%s] %s", TAG_VIEW_PRODUCT, ConstantsTag.TAG_LOG_ERROR, errorMessage));
                                Toast.makeText(getContext(), errorMessage, Toast.LENGTH_LONG).show();
                                // Hides the spinners and recomputes the load-more button after a
                                // server-side failure.
                                setReloadButton();
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                            setReloadButton();
                        }
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // Marks the load as finished, logs the error, hides the spinners and then forces
                // the load-more button visible so the user can retry.
                isLoaded = true;
                Log.e(TAG, String.format("[%s][%s] %s", TAG_VIEW_PRODUCT, ConstantsTag.TAG_LOG_ERROR, error.getMessage()));
                setReloadButton();
                // On a network error the page counter steps back to the last page loaded, so the
                // next load-more asks again for the page that failed.
                currentPage = currentPage - 1;
                viewHolder.reloadButton.setVisibility(View.VISIBLE);
            }
        }) {
            @Override
            public Map<String, String> getHeaders() {
                Map<String, String> headers = new HashMap<>();
                headers.put("Accept", "application/json");
                headers.put("Authorization", String.format("Bearer %s", prefManager.getBearerToken()));
                headers.put("Accept-Language", prefManager.getLanguage());
                return headers;
            }
        };

        // add request
        AppController.getInstance().addToRequestQueue(strReq, TAG_VIEW_PRODUCT);
    }

    // product status
    public void changeStatus(String uid, int status, CustomFontSwitch switchStatus) {
        // The switch stays disabled while a request is in flight, and each exit path in this
        // method and its callbacks turns it back on, which stops overlapping toggles.
        switchStatus.setEnabled(false);
        if (FunctionsGlobal.isOnline(getActivity())) {
            if (prefManager.isLoggedIn()) {
                changeStatusOnline(uid, status, switchStatus);
            } else {
                switchStatus.setEnabled(true);
                Toast.makeText(getContext(), R.string.not_login_error, Toast.LENGTH_SHORT).show();
            }
        } else {
            switchStatus.setEnabled(true);
            Toast.makeText(getContext(), R.string.no_connection_error, Toast.LENGTH_SHORT).show();
        }
    }

    private void changeStatusOnline(String uid, int status, CustomFontSwitch switchStatus) {
        // PUT to the status URL followed by "/<uid>/change-status", with the new status sent as a
        // form parameter by getParams.
        strReq = new StringRequest(Request.Method.PUT, String.format("%s/%s/%s", ConstantsUrl.URL_CHANGE_STATUS_ADMIN, uid, TAG_CHANGE_STATUS), new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                Log.d(TAG, String.format("[%s][%s] %s", TAG_CHANGE_STATUS_ADMIN, ConstantsTag.TAG_LOG_RESPONSE, response));
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    // Whether success is true or false, the switch is re-enabled and the message is shown.
                    switchStatus.setEnabled(true);
                    // The server's message is shown even when success is false; no local list or
                    // adapter state changes here.
                    String successMessage = jsonObject.getString(ConstantsTag.TAG_MESSAGE);
                    Toast.makeText(getContext(), successMessage, Toast.LENGTH_SHORT).show();
                } catch (JSONException e) {
                    switchStatus.setEnabled(true);
                    e.printStackTrace();
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                switchStatus.setEnabled(true);
                // On an HTTP error the body is parsed as JSON, and its message is shown only when
                // present; an error with no response body is silent apart from re-enabling the
                // switch.
                NetworkResponse response = error.networkResponse;
                if (response != null && response.data != null) {
                    String json = new String(response.data);
                    Log.i(TAG, json);
                    try {
                        JSONObject jsonObject = new JSONObject(json);
                        if (!jsonObject.isNull(ConstantsTag.TAG_MESSAGE)) {
                            String errorMessage = jsonObject.getString(ConstantsTag.TAG_MESSAGE);
                            Log.e(TAG, String.format("[%s][%s] %s", TAG_CHANGE_STATUS_ADMIN, ConstantsTag.TAG_LOG_ERROR, errorMessage));
                            Toast.makeText(getContext(), errorMessage, Toast.LENGTH_LONG).show();
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }
        }) {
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
                Map<String, String> params = new HashMap<>();
                // Sends the status integer as a string, for example 1 becomes "1".
                params.put(TAG_STATUS, String.valueOf(status));
                return params;
            }
        };

        // add request
        AppController.getInstance().addToRequestQueue(strReq, TAG_CHANGE_STATUS_ADMIN);
    }

    /**
     * Builds a new adapter and layout manager on every call, handing the adapter productList,
     * menuList, selectedMenu and this fragment.
     */
    private void loadProduct() {
        // product list
        if (getActivity() != null) {
            AdminProductAdapter adapter = new AdminProductAdapter(getActivity(), productList, menuList, selectedMenu, this);
            viewHolder.listProduct.setAdapter(adapter);
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false);
            viewHolder.listProduct.setLayoutManager(linearLayoutManager);
        }

        if (getContext() != null) {
            // An empty list shows the no-product text and also hides the load-more button, so no
            // further page can be asked for.
            if (productList != null && productList.size() > 0) {
                viewHolder.listProduct.setVisibility(View.VISIBLE);
                viewHolder.noProductList.setVisibility(View.GONE);
            } else {
                viewHolder.listProduct.setVisibility(View.GONE);
                viewHolder.noProductList.setVisibility(View.VISIBLE);
                viewHolder.reloadButton.setVisibility(View.GONE);
            }
        }
    }

    private void loadMenu() {
        // Set only after menus arrive, so tapping the menu header before then does nothing; the
        // dialog is handed menuList and this fragment.
        viewHolder.menuLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (getActivity() != null) {
                    AdminMenuDialog adminMenuDialog = new AdminMenuDialog();
                    adminMenuDialog.init(menuList, AdminInfoProductFragment.this);
                    adminMenuDialog.show(getActivity().getSupportFragmentManager(), TAG_DIALOG_MENU);
                    adminMenuDialog.setStyle(DialogFragment.STYLE_NO_TITLE, R.style.BottomSheetDialogTheme);
                    adminMenuDialog.setCancelable(true);
                }
            }
        });
        // A name or view uid chosen earlier through sendData takes priority over the default entry
        // at selectedMenu, so a menu choice survives a menu reload.
        if (menuList.size() > 0) {
            if (nameMenu != null) {
                viewHolder.nameMenu.setText(nameMenu);
            } else {
                viewHolder.nameMenu.setText(menuList.get(selectedMenu).name);
            }

            if (viewUidMenu != null) {
                viewProduct(viewUidMenu, query);
            } else {
                viewProduct(menuList.get(selectedMenu).view_uid, query);
            }
        } else {
            viewHolder.nameMenu.setText(getString(R.string.fragment_admin_info_product_no_menu));
        }
    }

    /**
     * Chooses between two loading views: the bottom spinner when pages are already shown, or the
     * full first-load spinner (hiding the empty text) when nothing is shown yet.
     */
    private void setLoadingLayout() {
        if (productList.size() != 0) {
            viewHolder.reloadButton.setVisibility(View.GONE);
            viewHolder.loadingLayout.setVisibility(View.VISIBLE);
        } else {
            viewHolder.reloadButton.setVisibility(View.GONE);
            viewHolder.loadingLayout.setVisibility(View.GONE);
            viewHolder.noProductList.setVisibility(View.GONE);
            viewHolder.loadingFirst.setVisibility(View.VISIBLE);
        }
    }

    private void setReloadButton() {
        // For example, currentPage 1, lastPage 3, perPage 10 and 10 products show the button; at
        // currentPage 3 or with only 7 products it is hidden.
        if (currentPage < lastPage) {
            if (productList.size() > 0 && productList.size() >= perPage) {
                viewHolder.reloadButton.setVisibility(View.VISIBLE);
            } else {
                viewHolder.reloadButton.setVisibility(View.GONE);
            }
        } else {
            viewHolder.reloadButton.setVisibility(View.GONE);
        }
        // Both spinners are always hidden here, whichever branch above ran.
        viewHolder.loadingLayout.setVisibility(View.GONE);
        viewHolder.loadingFirst.setVisibility(View.GONE);
    }

    /**
     * Only stores the index; the caller must still trigger a reload, as sendData does.
     */
    public int selectedMenu(int position) {
        // Returns the same index it stored, so the caller can use the value straight away.
        selectedMenu = position;
        return selectedMenu;
    }

    public void clearData() {
        // Only paging and the list are reset; query, lastPage and perPage keep their old values
        // until the next response.
        currentPage = 1;
        productList.clear();
    }

    /**
     * Called when a menu entry is chosen: resets paging and sends the current search text, the
     * same text that later reloads use.
     */
    public void sendData(String uid, int position, String name) {
        clearData();
        // Stores uid and name so that a later loadMenu keeps this choice, and updates selectedMenu
        // so load-more and reloads read the same menu from menuList.
        viewUidMenu = uid;
        selectedMenu = position;
        nameMenu = name;
        // Requests page one for the given uid straight away, before the header text is updated.
        viewProduct(uid, query);
        viewHolder.nameMenu.setText(name);
    }

    @Override
    public void onStop() {
        // Only the request held in strReq is cancelled; the other fragment state is left for the
        // next view creation to reset through init.
        if (strReq != null) {
            strReq.cancel();
        }
        super.onStop();
    }
}
