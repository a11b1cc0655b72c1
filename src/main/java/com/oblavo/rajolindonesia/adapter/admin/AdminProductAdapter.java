/*
 * Binds a list of admin products into rows that show a title, prices, an image, a partner name, a
 * type label and an active switch. onBindViewHolder fills each row from the product at its
 * position. Tapping a row opens MyListUpdateActivity through the fragment so the fragment gets the
 * result. Flipping the switch reports the new status to the fragment after a short delay. The menu
 * entry at positionMenu in adminMenu supplies the component identifiers shared by every row, while
 * each product adds its own id.
 */
package com.oblavo.rajolindonesia.adapter.admin;

import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.oblavo.rajolindonesia.R;
import com.oblavo.rajolindonesia.act.admin.product.MyListUpdateActivity;
import com.oblavo.rajolindonesia.fragment.admin.AdminInfoProductFragment;
import com.oblavo.rajolindonesia.helper.utility.ConstantRequests;
import com.oblavo.rajolindonesia.helper.utility.ConstantsExtras;
import com.oblavo.rajolindonesia.helper.utility.ConstantsUrl;
import com.oblavo.rajolindonesia.helper.utility.CustomColor;
import com.oblavo.rajolindonesia.model.AdminProduct;
import com.oblavo.rajolindonesia.widget.customfont.CustomFontSwitch;

import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.Locale;

public class AdminProductAdapter extends RecyclerView.Adapter<AdminProductAdapter.ViewHolder> {
    private final Context context;
    /**
     * Rows to display. Both getItemCount and onBindViewHolder read this list directly, and it is
     * held by reference without a copy, so the caller's changes show up only once the adapter is
     * notified.
     */
    private final ArrayList<AdminProduct> adminProducts;
    public static class ViewHolder extends RecyclerView.ViewHolder {
        public final TextView titleProduct;
        public final TextView priceBefore;
        public final TextView price;
        public final ImageView image;
        public final TextView partnerName;
        public final TextView typeLabel;
        public final CustomFontSwitch statusProduct;

        public ViewHolder(View view) {
            super(view);
            titleProduct = view.findViewById(R.id.title_product);
            priceBefore = view.findViewById(R.id.price_before);
            price = view.findViewById(R.id.price);
            image = view.findViewById(R.id.image);
            partnerName = view.findViewById(R.id.partner_name);
            typeLabel = view.findViewById(R.id.type_label);
            statusProduct = view.findViewById(R.id.status_product);
        }
    }

    /**
     * Menu entries. Only the one at positionMenu is read, and only when a row is clicked, so that
     * index must still be valid at click time.
     */
    private final ArrayList<AdminProduct> adminMenu;
    private final int positionMenu;
    /**
     * Starts the update activity so the result comes back to it, and receives status changes
     * through changeStatus.
     */
    private final AdminInfoProductFragment fragment;


    public AdminProductAdapter(Context context, ArrayList<AdminProduct> adminProducts, ArrayList<AdminProduct> adminMenu, int positionMenu, AdminInfoProductFragment fragment) {
        this.context = context;
        this.adminProducts = adminProducts;
        this.adminMenu = adminMenu;
        this. positionMenu = positionMenu;
        this.fragment = fragment;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.list_admin_product, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder viewHolder, final int position) {
        final AdminProduct adminProduct = adminProducts.get(position);

        viewHolder.titleProduct.setText(adminProduct.title);
        if(adminProduct.price_before_discount != 0) {
            viewHolder.priceBefore.setVisibility(View.VISIBLE);
            // Shown only for a nonzero pre-discount price, formatted as the currency, a space,
            // then the number grouped for the default locale. For example, currency "Rp" and
            // 150000 under an English US locale gives "Rp 150,000".
            viewHolder.priceBefore.setText(String.format(Locale.getDefault(), "%s %s", adminProduct.currency, NumberFormat.getNumberInstance(Locale.getDefault()).format(adminProduct.price_before_discount)));
            // The strike-through flag is OR-ed onto the existing paint flags, so other flags
            // already on the view are kept.
            viewHolder.priceBefore.setPaintFlags(viewHolder.priceBefore.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        } else
            viewHolder.priceBefore.setVisibility(View.GONE);

        // A price of zero hides the field rather than showing 0.
        if(adminProduct.price != 0) {
            viewHolder.price.setVisibility(View.VISIBLE);
            viewHolder.price.setText(String.format(Locale.getDefault(), "%s %s", adminProduct.currency, NumberFormat.getNumberInstance(Locale.getDefault()).format(adminProduct.price)));
        } else
            viewHolder.price.setVisibility(View.GONE);

        // The stored image name is appended to the fixed base URL, and Glide loads it with its
        // corners rounded by a radius of 15 pixels.
        String url_img = ConstantsUrl.URL_ITEM_IMAGE + adminProduct.image;
        Glide.with(context)
                .load(url_img)
                .apply(RequestOptions.bitmapTransform(new RoundedCorners(15)))
                .into(viewHolder.image);

        // A null partner name hides the view, while an empty string still leaves it visible.
        if(adminProduct.partner_name != null) {
            viewHolder.partnerName.setVisibility(View.VISIBLE);
            viewHolder.partnerName.setText(adminProduct.partner_name);
        }
        else
            viewHolder.partnerName.setVisibility(View.GONE);
        // Types 0 to 8 each map to a tab label. Any other value sets no text, so the label keeps
        // whatever text it held before this bind.
        if(adminProduct.type == 0)
            viewHolder.typeLabel.setText(context.getString(R.string.menu_tab_my_list_product));
        else if(adminProduct.type == 1)
            viewHolder.typeLabel.setText(context.getString(R.string.menu_tab_my_list_service));
        else if(adminProduct.type == 2)
            viewHolder.typeLabel.setText(context.getString(R.string.menu_tab_my_list_blog));
        else if(adminProduct.type == 3)
            viewHolder.typeLabel.setText(context.getString(R.string.menu_tab_my_list_courrier));
        else if(adminProduct.type == 4)
            viewHolder.typeLabel.setText(context.getString(R.string.menu_tab_my_list_place));
        else if(adminProduct.type == 5)
            viewHolder.typeLabel.setText(context.getString(R.string.menu_tab_my_list_digital));
        else if(adminProduct.type == 6)
            viewHolder.typeLabel.setText(context.getString(R.string.menu_tab_my_list_link));
        else if(adminProduct.type == 7)
            viewHolder.typeLabel.setText(context.getString(R.string.menu_tab_my_list_widget));
        else if(adminProduct.type == 8)
            viewHolder.typeLabel.setText(context.getString(R.string.menu_tab_my_list_cta));

        viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The three component extras come from the selected menu entry, not from the
                // product; only the list id is the product's own.
                Intent myListUpdateIntent = new Intent(context, MyListUpdateActivity.class);
                myListUpdateIntent.putExtra(ConstantsExtras.EXTRA_SELECTED_COMPONENT_ID, adminMenu.get(positionMenu).unique_id);
                myListUpdateIntent.putExtra(ConstantsExtras.EXTRA_SELECTED_COMPONENT_VIEW_ID, adminMenu.get(positionMenu).view_uid);
                myListUpdateIntent.putExtra(ConstantsExtras.EXTRA_SELECTED_COMPONENT_NAME, adminMenu.get(positionMenu).name);
                myListUpdateIntent.putExtra(ConstantsExtras.EXTRA_SELECTED_LIST_ID, adminProduct.unique_id);
                // Started from the fragment rather than the context, so the fragment's
                // onActivityResult receives REQUEST_MY_LIST_UPDATE.
                fragment.startActivityForResult(myListUpdateIntent, ConstantRequests.REQUEST_MY_LIST_UPDATE);
            }
        });

        // Applied whether or not the partner name is visible.
        CustomColor.changeBackgroundColor(context, viewHolder.partnerName);

        // detach the listener of a recycled view so binding does not trigger a status change
        viewHolder.statusProduct.setOnCheckedChangeListener(null);
        // Only a status of exactly 1 counts as active. Any other value shows the switch off with
        // the nonactive text.
        viewHolder.statusProduct.setChecked(adminProduct.status == 1);
        if(adminProduct.status == 1)
            viewHolder.statusProduct.setText(R.string.list_product_status_active);
        else
            viewHolder.statusProduct.setText(R.string.list_product_status_nonactive);


        viewHolder.statusProduct.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Disabled so the user cannot toggle again while the delayed call is pending.
                // Re-enabling is not done here; the switch itself is handed to changeStatus.
                viewHolder.statusProduct.setEnabled(false);
                if(isChecked) {
                    viewHolder.statusProduct.setText(R.string.list_product_status_active);
                } else {
                    viewHolder.statusProduct.setText(R.string.list_product_status_nonactive);
                }
                // The text updates at once, but the fragment is told only after 500 ms. The
                // checked state is read when the runnable runs, not captured at the moment of the
                // toggle.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // Checked maps to 1 and unchecked to -1. So a product stored with status 0
                        // that is turned on and then off again is sent as -1.
                        fragment.changeStatus(adminProduct.view_uid,
                                viewHolder.statusProduct.isChecked() ? 1 : -1,
                                viewHolder.statusProduct);
                    }
                }, 500);
            }
        });

    }

    @Override
    public int getItemCount() {
        // Counts products only; adminMenu has no effect on the number of rows.
        return adminProducts.size();
    }
}
