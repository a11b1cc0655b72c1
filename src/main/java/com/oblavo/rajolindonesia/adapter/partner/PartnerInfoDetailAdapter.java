/*
 * Binds a list of partner offers into rows showing a rounded image, a title, an old and a current
 * price in rupiah, and an action button. onCreateViewHolder inflates the row and ViewHolder looks
 * up its views once. onBindViewHolder then fills them from the Partner at that position and wires
 * the button to open ItemViewActivity for that offer's view_uid, expecting a result under
 * REQUEST_ITEM_VIEW. The context serves both as the inflater source and as the activity that
 * starts that request.
 */
package com.oblavo.rajolindonesia.adapter.partner;

import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.oblavo.rajolindonesia.R;
import com.oblavo.rajolindonesia.act.item.ItemViewActivity;
import com.oblavo.rajolindonesia.helper.utility.ConstantRequests;
import com.oblavo.rajolindonesia.helper.utility.ConstantsExtras;
import com.oblavo.rajolindonesia.helper.utility.ConstantsUrl;
import com.oblavo.rajolindonesia.helper.utility.CustomColor;
import com.oblavo.rajolindonesia.model.Partner;

import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.Locale;

public class PartnerInfoDetailAdapter extends RecyclerView.Adapter<PartnerInfoDetailAdapter.ViewHolder> {

    private final Context context;
    private final ArrayList<Partner> partners;

    public PartnerInfoDetailAdapter(Context context, ArrayList<Partner> partners) {
        this.context = context;
        this.partners = partners;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.list_partner_info_detail, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull final ViewHolder holder, int position) {
        final Partner partner = partners.get(position);

        // photo
        String url = ConstantsUrl.URL_ITEM_IMAGE + partner.image;
        // The image name is appended to the item-image base URL, and RoundedCorners(15) rounds the
        // bitmap's corners with a 15-pixel radius.
        Glide.with(context).load(url).apply(RequestOptions.bitmapTransform(new RoundedCorners(15))).into(holder.image);

        // title
        holder.titleView.setText(partner.title);

        // price
        String currency = "Rp ";


        // The strike flag is ORed into the view's existing paint flags, so the old price is
        // crossed out and any flags already set are kept.
        holder.priceBeforeView.setPaintFlags(holder.priceBeforeView.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        // Both prices use the device locale's grouping, so a price of 150000 shows as "Rp 150,000"
        // in an English locale and "Rp 150.000" in an Indonesian one.
        holder.priceBeforeView.setText(String.format(Locale.getDefault(), "%s%s", currency, NumberFormat.getNumberInstance(Locale.getDefault()).format(partner.price_before)));
        holder.priceView.setText(String.format(Locale.getDefault(), "%s%s", currency, NumberFormat.getNumberInstance(Locale.getDefault()).format(partner.price)));
        // Text is set even for zero prices, but a zero value hides that view, so an offer with no
        // earlier price shows only the current one.
        if (partner.price_before != 0) {
            holder.priceBeforeView.setVisibility(View.VISIBLE);
        } else {
            holder.priceBeforeView.setVisibility(View.GONE);
        }
        if (partner.price != 0) {
            holder.priceView.setVisibility(View.VISIBLE);
        } else {
            holder.priceView.setVisibility(View.GONE);
        }

        // detail button
        if (partner.text_buy != null && partner.text_buy.length() > 0) {
            holder.detailButton.setText(partner.text_buy);
        } else if (partner.purchasable == 1) {
            holder.detailButton.setText(context.getString(R.string.list_partner_info_detail_detail_button_buy));
        } else {
            holder.detailButton.setText(context.getString(R.string.list_partner_info_detail_detail_button));
        }

        holder.detailButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The cast below requires the adapter's context to be an AppCompatActivity; any
                // other Context throws ClassCastException on click.
                Intent i = new Intent(context, ItemViewActivity.class);
                i.putExtra(ConstantsExtras.EXTRA_SELECTED_LIST_VIEW_ID, partner.view_uid);
                ((AppCompatActivity) context).startActivityForResult(i, ConstantRequests.REQUEST_ITEM_VIEW);
            }
        });

        // Runs on each bind, so new and recycled buttons alike get this background.
        CustomColor.changeBackgroundColorCustomCircle(
                context,
                holder.detailButton,
                15
        );
    }

    @Override
    public int getItemCount() {
        return partners.size();
    }


    public static class ViewHolder extends RecyclerView.ViewHolder {

        public final TextView titleView, priceBeforeView, priceView;
        public final ImageView image;
        public final Button detailButton;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);

            image = itemView.findViewById(R.id.image);
            titleView = itemView.findViewById(R.id.title);
            priceBeforeView = itemView.findViewById(R.id.price_before);
            priceView = itemView.findViewById(R.id.price);
            detailButton = itemView.findViewById(R.id.detail_button);
        }

    }
}
