/*
 * Reuses the partner sales list and changes only where it fetches from and how it is filtered:
 * getSalesUrl adds the chosen status and category as query parameters to the admin sales URL. The
 * filter button, made visible only here, opens FilterOrderDialog with this fragment and the
 * current choices; the setters and getters hold the picked values and positions between openings.
 */
package com.oblavo.rajolindonesia.fragment.admin;

import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.DialogFragment;

import com.oblavo.rajolindonesia.R;
import com.oblavo.rajolindonesia.fragment.partner.PartnerInfoSalesFragment;
import com.oblavo.rajolindonesia.helper.utility.ConstantsUrl;
import com.oblavo.rajolindonesia.widget.dialog.FilterOrderDialog;

/**
 * The sales orders of all partners, filtered by the status and category picked in FilterOrderDialog.
 */
public class AdminInfoSalesFragment extends PartnerInfoSalesFragment {
    private static final String TAG_DIALOG_FILTER = "dialog_filter";

    /**
     * Empty strings mean no filter was picked, so the first load sends both parameters empty.
     */
    private String status = "";
    private String category = "";
    private int statusPosition = 0;
    private int categoryPosition = 0;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = super.onCreateView(inflater, container, savedInstanceState);
        filterButton.setVisibility(View.VISIBLE);
        filterButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                FilterOrderDialog filterOrderDialog = new FilterOrderDialog();
                // A new dialog is built on each tap and given the current status, category and
                // category position.
                filterOrderDialog.init(AdminInfoSalesFragment.this, status, category, categoryPosition);
                filterOrderDialog.show(getChildFragmentManager(), TAG_DIALOG_FILTER);
                filterOrderDialog.setStyle(DialogFragment.STYLE_NO_TITLE, R.style.BottomSheetDialogTheme);
            }
        });
        return v;
    }

    @Override
    protected String getSalesUrl() {
        // Uri.encode escapes the values, so status "on hold" is sent as "on%20hold"; with no
        // filter the query is "?status=&category=".
        return String.format("%s?status=%s&category=%s", ConstantsUrl.URL_SHOW_SALES_ADMIN, Uri.encode(status), Uri.encode(category));
    }

    /**
     * Setters only store the value; the next getSalesUrl call uses it.
     */
    public void setStatus(String status) {
        this.status = status;
    }

    public void setStatusPosition(int statusPosition) {
        this.statusPosition = statusPosition;
    }

    public int getStatusPosition() {
        return statusPosition;
    }

    public void setCategory(String category) {
        this.category = category;
    }

    public void setCategoryPosition(int categoryPosition) {
        this.categoryPosition = categoryPosition;
    }

    public int getCategoryPosition() {
        return categoryPosition;
    }
}
