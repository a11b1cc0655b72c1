/*
 * Shows the partner's own items in a RecyclerView, one row per Item with image, title, price, type
 * label, a stock button and an active/inactive switch. Tapping a row opens MyListUpdateActivity
 * through the fragment so the result returns to it. The stock button opens a single-stock or
 * per-variant dialog depending on use_variant. Flipping the switch calls the fragment's
 * changeStatus after a short delay. The fragment is the shared target for results, dialogs and
 * status requests, and the context must be an AppCompatActivity so the dialogs can get a fragment
 * manager.
 */
package com.oblavo.rajolindonesia.adapter.partner;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.oblavo.rajolindonesia.R;
import com.oblavo.rajolindonesia.act.admin.product.MyListUpdateActivity;
import com.oblavo.rajolindonesia.fragment.partner.PartnerInfoProductFragment;
import com.oblavo.rajolindonesia.helper.PrefManager;
import com.oblavo.rajolindonesia.helper.utility.ConstantRequests;
import com.oblavo.rajolindonesia.helper.utility.ConstantsExtras;
import com.oblavo.rajolindonesia.helper.utility.ConstantsTag;
import com.oblavo.rajolindonesia.helper.utility.ConstantsUrl;
import com.oblavo.rajolindonesia.helper.utility.CustomColor;
import com.oblavo.rajolindonesia.model.Item;
import com.oblavo.rajolindonesia.widget.customfont.CustomFontSwitch;
import com.oblavo.rajolindonesia.widget.dialog.ChangeStockDialog;
import com.oblavo.rajolindonesia.widget.dialog.ChangeStockVariantDialog;

import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.Locale;

public class PartnerInfoListProductAdapter extends RecyclerView.Adapter<PartnerInfoListProductAdapter.ViewHolder> {

    private static final String TAG = PartnerInfoListProductAdapter.class.getSimpleName();
    private final Context context;
    private final ArrayList<Item> items;
    private final PartnerInfoProductFragment fragment;
    /**
     * Set in onCreateViewHolder, which runs before any bind of the holder it creates, so
     * onBindViewHolder can read the quantity setting from it.
     */
    private PrefManager prefManager;
    /**
     * Hold the most recently opened dialogs; each stock-button click replaces the previous
     * reference.
     */
    private ChangeStockDialog changeStockDialog;
    private ChangeStockVariantDialog stockVariantDialog;

    public PartnerInfoListProductAdapter(Context context, ArrayList<Item> items, PartnerInfoProductFragment fragment) {
        this.context = context;
        this.items = items;
        this.fragment = fragment;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflated without attaching to the parent, because RecyclerView attaches the row itself.
        View view = LayoutInflater.from(context).inflate(R.layout.list_product, parent, false);
        prefManager = new PrefManager(context);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull final ViewHolder holder, int position) {
        final Item item = items.get(position);

        // title
        holder.titleView.setText(item.title);

        // image
        String url = ConstantsUrl.URL_ITEM_IMAGE + item.images[0];
        // The URL above uses only the first image, so the item needs at least one; an empty images
        // array throws ArrayIndexOutOfBoundsException.
        Glide.with(context).load(url).apply(RequestOptions.bitmapTransform(new RoundedCorners(15))).into(holder.image);

        // price
        if (item.price > 0) {
            // A positive price shows as currency plus a locale-grouped amount, so currency "Rp"
            // and price 25000 give "Rp 25,000" in an English locale; zero or negative prices clear
            // the text so a recycled row shows no stale price.
            holder.priceView.setText(String.format(Locale.getDefault(), "%s %s", item.currency, NumberFormat.getNumberInstance(Locale.getDefault()).format(item.price)));
        } else {
            holder.priceView.setText("");
        }

        // Started from the fragment rather than the activity, so onActivityResult for
        // REQUEST_PARTNER_VIEW_PRODUCT_UPDATE reaches the fragment.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, MyListUpdateActivity.class);
                intent.putExtra(ConstantsExtras.EXTRA_SELECTED_COMPONENT_ID, item.component_view_uid);
                intent.putExtra(ConstantsExtras.EXTRA_SELECTED_LIST_ID, item.view_uid);
                fragment.startActivityForResult(intent, ConstantRequests.REQUEST_PARTNER_VIEW_PRODUCT_UPDATE);
            }
        });

        // The stock button appears only for type 0 items when the quantity setting equals 1; every
        // other combination hides it, so its listener is reachable only on those rows.
        if (item.type == 0 && prefManager.getUseQuantity() == 1) {
            holder.stockButton.setVisibility(View.VISIBLE);
        } else {
            holder.stockButton.setVisibility(View.GONE);
        }

        // Type 3 and unknown types get no label, which also clears a recycled row's label.
        if (item.type == 0) {
            holder.typeView.setText(context.getString(R.string.menu_tab_my_list_product));
        } else if (item.type == 1) {
            holder.typeView.setText(context.getString(R.string.menu_tab_my_list_service));
        } else if (item.type == 2) {
            holder.typeView.setText(context.getString(R.string.menu_tab_my_list_blog));
        } else if (item.type == 4) {
            holder.typeView.setText(context.getString(R.string.menu_tab_my_list_place));
        } else if (item.type == 5) {
            holder.typeView.setText(context.getString(R.string.menu_tab_my_list_digital));
        } else {
            holder.typeView.setText("");
        }

        holder.stockButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Items without variants edit one quantity, seeded with the title and current
                // stock; variant items open a dialog that gets only the view_uid. Both dialogs
                // report back to the fragment.
                if (!item.use_variant) {
                    changeStockDialog = new ChangeStockDialog();
                    changeStockDialog.init(R.layout.dialog_change_stock, item.title, item.quantity, item.view_uid, fragment);
                    changeStockDialog.show(((AppCompatActivity) context).getSupportFragmentManager(), ConstantsTag.TAG_CHANGE_STOCK);
                    changeStockDialog.setStyle(DialogFragment.STYLE_NO_TITLE, R.style.BottomSheetDialogTheme);
                } else {
                    stockVariantDialog = new ChangeStockVariantDialog();
                    stockVariantDialog.init(R.layout.dialog_change_stock_variant, item.view_uid, fragment);
                    stockVariantDialog.show(((AppCompatActivity) context).getSupportFragmentManager(), ConstantsTag.TAG_CHANGE_STOCK_VARIANT);
                    stockVariantDialog.setStyle(DialogFragment.STYLE_NO_TITLE, R.style.BottomSheetDialogTheme);
                }
            }
        });

        // account color
        CustomColor.changeBackgroundColorSemiCircle(context, holder.stockButton);
        CustomColor.changeTextColor(context, holder.priceView);

        // status product
        // detach the listener of a recycled view so binding does not trigger a status change
        holder.statusProduct.setOnCheckedChangeListener(null);
        // Checked exactly when status is 1; any other value, such as 0 or -1, binds as unchecked.
        holder.statusProduct.setChecked(item.status == 1);

        if (item.status ==1){
            holder.statusProduct.setText(R.string.list_product_status_active);
        }else{
            holder.statusProduct.setText(R.string.list_product_status_nonactive);
        }

        // Attached only after setChecked above, so it fires on user toggles and not during
        // binding.
        holder.statusProduct.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {

                // Disabled until the change is processed so repeated toggles cannot queue
                // overlapping requests; changeStatus receives the switch and re-enables it when the
                // request ends.
                holder.statusProduct.setEnabled(false);

                if (isChecked){
                    holder.statusProduct.setText(R.string.list_product_status_active);
                }else{
                    holder.statusProduct.setText(R.string.list_product_status_nonactive);
                }

                // The Handler uses the main thread's looper because listeners run there. After 500
                // ms it reads the switch again and sends that state: checked sends 1, unchecked
                // sends -1.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {

                        fragment.changeStatus(item.view_uid, holder.statusProduct.isChecked() ? 1 : -1, holder.statusProduct);

                    }
                }, 500);
            }
        });


    }

    @Override
    public int getItemCount() {
        return items.size();
    }


    /**
     * Looks up each row view once at creation, so binds only set values.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {

        public final TextView titleView, priceView, stockButton, typeView;
        public final ImageView image;
        public final CustomFontSwitch statusProduct;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);

            titleView = itemView.findViewById(R.id.title);
            priceView = itemView.findViewById(R.id.price);
            stockButton = itemView.findViewById(R.id.stock_button);
            image = itemView.findViewById(R.id.image);
            typeView = itemView.findViewById(R.id.type_label);
            statusProduct = itemView.findViewById(R.id.status_product);

        }

    }
}
