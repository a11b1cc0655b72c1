/*
 * Shows order-category labels as a selectable list for the order filter, with one row highlighted.
 * On every bind, the fragment's getCategoryPosition decides which row is highlighted. A tap
 * redraws the old and new rows, then pushes the chosen value and position to both the fragment and
 * the dialog. Labels and values are parallel lists read at the same index.
 */
package com.oblavo.rajolindonesia.adapter.admin;

import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.oblavo.rajolindonesia.R;
import com.oblavo.rajolindonesia.fragment.admin.AdminInfoSalesFragment;
import com.oblavo.rajolindonesia.helper.utility.CustomColor;
import com.oblavo.rajolindonesia.widget.dialog.FilterOrderDialog;

import java.util.ArrayList;

public class CategoryOrderAdapter extends RecyclerView.Adapter<CategoryOrderAdapter.ViewHolder> {
    private final Context context;
    public static class ViewHolder extends RecyclerView.ViewHolder {
        public final LinearLayout categoryOrderLayout;
        public final TextView categoryOrder;

        public ViewHolder(View view) {
            super(view);
            categoryOrderLayout = view.findViewById(R.id.category_order_layout);
            categoryOrder = view.findViewById(R.id.category_order);
        }
    }

    private final ArrayList<String> categoryOrderLabel;
    /**
     * Holds the value sent for the label at the same index. It needs at least as many entries as
     * categoryOrderLabel, which sets the row count.
     */
    private final ArrayList<String> categoryOrderValue;
    private final AdminInfoSalesFragment fragment;
    private final FilterOrderDialog dialog;

    /**
     * Overwritten on every bind with the fragment's stored position, so between binds it holds
     * that value and not a choice the adapter keeps for itself.
     */
    public int selectedPosition;

    public CategoryOrderAdapter(Context context, ArrayList<String> categoryOrderLabel, ArrayList<String> categoryOrderValue, AdminInfoSalesFragment fragment, FilterOrderDialog dialog) {
        this.context = context;
        this.categoryOrderLabel = categoryOrderLabel;
        this.categoryOrderValue = categoryOrderValue;
        this.fragment = fragment;
        this.dialog = dialog;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.list_category_order, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder viewHolder, int position) {
        viewHolder.categoryOrder.setText(categoryOrderLabel.get(position));

        viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The old and new rows are only marked for rebinding here. The rebind runs on a
                // later layout pass, after setCategoryPosition below, so it reads the new
                // position. For example, moving from row 2 to row 4 redraws row 2 plain and row 4
                // highlighted.
                notifyItemChanged(selectedPosition);
                selectedPosition = viewHolder.getAdapterPosition();
                notifyItemChanged(selectedPosition);
                fragment.setCategory(categoryOrderValue.get(viewHolder.getAdapterPosition()));
                dialog.setCategory(categoryOrderValue.get(viewHolder.getAdapterPosition()));
                fragment.setCategoryPosition(viewHolder.getAdapterPosition());
                dialog.setCategoryPosition(viewHolder.getAdapterPosition());
            }
        });

        selectedPosition = fragment.getCategoryPosition();

        // Both branches set the background, text color and typeface, because a recycled row may
        // still carry the other state.
        if(selectedPosition == position) {
            CustomColor.changeBackgroundColorCustomOutlineCircle(context, viewHolder.categoryOrderLayout, 50);
            CustomColor.changeTextColor(context, viewHolder.categoryOrder);
            viewHolder.categoryOrder.setTypeface(null, Typeface.BOLD);
        } else {
            viewHolder.categoryOrderLayout.setBackgroundResource(R.drawable.background_unselected);
            viewHolder.categoryOrder.setTextColor(ContextCompat.getColor(context, R.color.colorText));
            viewHolder.categoryOrder.setTypeface(null, Typeface.NORMAL);
        }
    }

    @Override
    public int getItemCount() {
        return categoryOrderLabel.size();
    }
}
