/*
 * Lists sales orders in a RecyclerView; each row shows the order number, supplier icon, creation
 * date, buyer, status badge, category and total. onBindViewHolder reads the Order at that
 * position. It takes status and category wording from FunctionsOrder and the date text from
 * FunctionsTimezone, and colors the status badge by status group. Tapping a row opens
 * OrderSellDetailActivity for that order's unique_id through the fragment, so the result returns
 * there.
 */
package com.oblavo.rajolindonesia.adapter.partner;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.oblavo.rajolindonesia.R;
import com.oblavo.rajolindonesia.act.ordersell.OrderSellDetailActivity;
import com.oblavo.rajolindonesia.fragment.partner.PartnerInfoSalesFragment;
import com.oblavo.rajolindonesia.helper.utility.ConstantRequests;
import com.oblavo.rajolindonesia.helper.utility.ConstantsExtras;
import com.oblavo.rajolindonesia.helper.utility.ConstantsUrl;
import com.oblavo.rajolindonesia.helper.utility.FunctionsOrder;
import com.oblavo.rajolindonesia.helper.utility.FunctionsTimezone;
import com.oblavo.rajolindonesia.model.Order;

import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.Locale;

public class PartnerInfoSalesAdapter extends RecyclerView.Adapter<PartnerInfoSalesAdapter.ViewHolder> {
    private static final String TAG = PartnerInfoSalesAdapter.class.getSimpleName();
    private final Context context;
    private final ArrayList<Order> orders;
    /**
     * The fragment that starts the detail screen, so its onActivityResult receives the result.
     */
    private final PartnerInfoSalesFragment partnerInfoSalesFragment;

    public PartnerInfoSalesAdapter(Context context, ArrayList<Order> orders, PartnerInfoSalesFragment partnerInfoSalesFragment) {
        this.context = context;
        this.orders = orders;
        this.partnerInfoSalesFragment = partnerInfoSalesFragment;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflated without attaching, because RecyclerView adds the row itself.
        View view = LayoutInflater.from(context).inflate(R.layout.list_partner_info_sales, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull final ViewHolder holder, int position) {
        // RecyclerView passes a position from 0 to getItemCount() - 1, which is orders.size() - 1.
        final Order order = orders.get(position);

        // title
        holder.titleText.setText(order.order_no);

        // avatar
        String url = ConstantsUrl.URL_APP_ICON + order.supplier_icon;
        // The icon name is appended to the app-icon base URL and drawn with corners rounded to a
        // 15-pixel radius.
        Glide.with(context).load(url).apply(RequestOptions.bitmapTransform(new RoundedCorners(15))).into(holder.icon);

        // date

        holder.dateText.setText(FunctionsTimezone.getDateInTimezoneString(order.creation_date));

        // buyer name
        holder.buyerNameText.setText(order.customer_name);

        // status
        holder.statusText.setText(FunctionsOrder.getOrderStatus(order.order_status, context));

        // Status 4 gets the done colors, -1 to -4 get the cancel colors, and everything else, such
        // as 0, 1 or 5, gets the process colors. Background and text are set on every bind, so a
        // recycled row never keeps another order's colors.
        if (order.order_status == 4) {
            holder.statusText.setBackgroundColor(ContextCompat.getColor(context, R.color.order_status_done_background));
            holder.statusText.setTextColor(ContextCompat.getColor(context, R.color.order_status_done_text));
        } else if (order.order_status == -1 || order.order_status == -2 || order.order_status == -3 || order.order_status == -4) {
            holder.statusText.setBackgroundColor(ContextCompat.getColor(context, R.color.order_status_cancel_background));
            holder.statusText.setTextColor(ContextCompat.getColor(context, R.color.order_status_cancel_text));
        } else {
            holder.statusText.setBackgroundColor(ContextCompat.getColor(context, R.color.order_status_process_background));
            holder.statusText.setTextColor(ContextCompat.getColor(context, R.color.order_status_process_text));
        }


        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Intent intent = new Intent(context, OrderSellDetailActivity.class);
                // Passes unique_id, not the order_no shown as the title, to identify the order.
                intent.putExtra(ConstantsExtras.EXTRA_SELECTED_ORDER_ID, order.unique_id);
                partnerInfoSalesFragment.startActivityForResult(intent, ConstantRequests.REQUEST_PARTNER_VIEW_ORDER_SALES);

            }
        });

        // The string resource is the format pattern and gets the total already grouped for the
        // device locale, so 1250000 becomes "1,250,000" in an English locale. The resource must
        // therefore take one string argument.
        holder.totalPrice.setText(String.format(Locale.getDefault(), context.getString(R.string.account_sales_total_price), NumberFormat.getNumberInstance(Locale.getDefault()).format(order.total)));
        // Category wording comes from FunctionsOrder, the same helper that supplies the status
        // text.
        holder.categoryText.setText(FunctionsOrder.getOrderCategory(order.category, context));

    }

    @Override
    public int getItemCount() {
        return orders.size();
    }


    /**
     * Row views are looked up once when the holder is created, so binds only update them.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        public final ImageView icon;
        public final TextView titleText, statusText, dateText, buyerNameText, categoryText, totalPrice;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            icon = itemView.findViewById(R.id.icon);
            titleText = itemView.findViewById(R.id.title_text);
            statusText = itemView.findViewById(R.id.status);
            dateText = itemView.findViewById(R.id.date_text);
            buyerNameText = itemView.findViewById(R.id.buyer_name);
            categoryText = itemView.findViewById(R.id.category);
            totalPrice = itemView.findViewById(R.id.total_price);
        }
    }
}
