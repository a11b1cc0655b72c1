/*
 * Shows order-status labels as a selectable list for the order filter, highlighting the row whose
 * index matches the fragment's getStatusPosition. A tap redraws the previous and new rows. It then
 * sends the chosen status value to the fragment and the dialog, and stores the position in the
 * fragment only. Labels and values are parallel lists read at the same index.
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

public class StatusOrderAdapter extends RecyclerView.Adapter<StatusOrderAdapter.ViewHolder> {
    private final Context context;
    public static class ViewHolder extends RecyclerView.ViewHolder {
        public final LinearLayout statusOrderLayout;
        public final TextView statusOrder;

        public ViewHolder(View view) {
            super(view);
            statusOrderLayout = view.findViewById(R.id.status_order_layout);
            statusOrder = view.findViewById(R.id.status_order);
        }
    }

    private final ArrayList<String> statusOrderLabel;
    /**
     * Holds the status value for the label at the same index. It must have at least as many
     * entries as statusOrderLabel.
     */
    private final ArrayList<String> statusOrderValue;
    private final AdminInfoSalesFragment fragment;
    private final FilterOrderDialog dialog;

    /**
     * Starts at -1, which matches no row, but each bind replaces it with the fragment's stored
     * position.
     */
    int selectedPosition = -1;

    public StatusOrderAdapter(Context context, ArrayList<String> statusOrderLabel, ArrayList<String> statusOrderValue, AdminInfoSalesFragment fragment, FilterOrderDialog dialog) {
        this.context = context;
        this.statusOrderLabel = statusOrderLabel;
        this.statusOrderValue = statusOrderValue;
        this.fragment = fragment;
        this.dialog = dialog;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.list_status_order, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder viewHolder, int position) {
        viewHolder.statusOrder.setText(statusOrderLabel.get(position));

        viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The two rebinds run on a later layout pass, after setStatusPosition below has
                // stored the new index, so the highlight follows the tap. For example, tapping row
                // 3 while row 1 is selected redraws row 1 plain and row 3 bold.
                notifyItemChanged(selectedPosition);
                selectedPosition = viewHolder.getAdapterPosition();
                notifyItemChanged(selectedPosition);
                fragment.setStatus(statusOrderValue.get(viewHolder.getAdapterPosition()));
                // The dialog gets only the value. The position is kept only in the fragment, which
                // every bind reads back.
                dialog.setStatus(statusOrderValue.get(viewHolder.getAdapterPosition()));
                fragment.setStatusPosition(viewHolder.getAdapterPosition());
            }
        });

        selectedPosition = fragment.getStatusPosition();

        // Both branches restyle the row fully, because a recycled row can keep the previous
        // highlight.
        if(selectedPosition == position) {
            CustomColor.changeBackgroundColorCustomOutlineCircle(context, viewHolder.statusOrderLayout, 50);
            CustomColor.changeTextColor(context, viewHolder.statusOrder);
            viewHolder.statusOrder.setTypeface(null, Typeface.BOLD);
        } else {
            viewHolder.statusOrderLayout.setBackgroundResource(R.drawable.background_unselected);
            viewHolder.statusOrder.setTextColor(ContextCompat.getColor(context, R.color.colorText));
            viewHolder.statusOrder.setTypeface(null, Typeface.NORMAL);
        }
    }

    @Override
    public int getItemCount() {
        return statusOrderLabel.size();
    }
}
