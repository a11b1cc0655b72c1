/*
 * Lets the admin choose a status and a category for the sales list, then reloads that list with
 * them. `init` stores the target sales fragment and the current status, category and category
 * position as pending values. `onCreateView` builds two horizontal lists from paired label and
 * value string arrays, and gives each adapter both the fragment and this dialog. Apply copies the
 * three pending values into the fragment, asks it to reload, and closes the dialog. `init` must
 * run before the view is created, because the adapters and the apply click both use `fragment`.
 */
package com.oblavo.rajolindonesia.widget.dialog;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.oblavo.rajolindonesia.R;
import com.oblavo.rajolindonesia.adapter.admin.CategoryOrderAdapter;
import com.oblavo.rajolindonesia.adapter.admin.StatusOrderAdapter;
import com.oblavo.rajolindonesia.fragment.admin.AdminInfoSalesFragment;

import java.util.ArrayList;
import java.util.Arrays;

/**
 * Picks the status and category of the admin's sales list; apply reloads the list with them.
 */
public class FilterOrderDialog extends DialogFragment {
    /**
     * Assigned only in `init`; without it the apply click dereferences null.
     */
    private AdminInfoSalesFragment fragment;
    /**
     * Pending picks start as the values `init` received, so applying with no new pick writes those
     * same values back.
     */
    private String status;
    private String category;
    private int categoryPosition;

    public void init(AdminInfoSalesFragment fragment, String status, String category, int categoryPosition) {
        this.fragment = fragment;
        this.status = status;
        this.category = category;
        this.categoryPosition = categoryPosition;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.dialog_filter_order, container, false);
        RecyclerView listStatus = v.findViewById(R.id.list_status);
        listStatus.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.HORIZONTAL, false));
        // Label and value arrays are passed side by side, one for display and one to send.
        listStatus.setAdapter(new StatusOrderAdapter(getContext(), strings(R.array.order_status_label),
                strings(R.array.order_status_value), fragment, this));
        RecyclerView listCategory = v.findViewById(R.id.list_category);
        listCategory.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.HORIZONTAL, false));
        listCategory.setAdapter(new CategoryOrderAdapter(getContext(), strings(R.array.order_category_label),
                strings(R.array.order_category_value), fragment, this));
        v.findViewById(R.id.apply_button).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // All three values are set before `viewSales` so the reload uses the new filter;
                // `dismiss` comes last.
                fragment.setStatus(status);
                fragment.setCategory(category);
                fragment.setCategoryPosition(categoryPosition);
                fragment.viewSales();
                dismiss();
            }
        });
        return v;
    }

    /**
     * Copies the resource array into a growable ArrayList, since `Arrays.asList` alone returns a
     * fixed-size list.
     */
    private ArrayList<String> strings(int array) {
        return new ArrayList<>(Arrays.asList(getResources().getStringArray(array)));
    }

    /**
     * Setters change only the pending values; nothing reaches the fragment until apply is clicked.
     */
    public void setStatus(String status) {
        this.status = status;
    }

    public void setCategory(String category) {
        this.category = category;
    }

    public void setCategoryPosition(int categoryPosition) {
        this.categoryPosition = categoryPosition;
    }
}
