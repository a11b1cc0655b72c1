/*
 * Fills a ListView-style list of the partner's items; each row shows an image, title, price and
 * type label, plus an edit button. getView reuses a recycled row view when one is offered and
 * fills it from the Item at that position. It wires the edit button to open MyListUpdateActivity
 * through the fragment, so the update result returns there. The count comes from the items list
 * held here, not from ArrayAdapter's own storage, which the constructor leaves empty.
 */
package com.oblavo.rajolindonesia.adapter.partner;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.oblavo.rajolindonesia.R;
import com.oblavo.rajolindonesia.act.admin.product.MyListUpdateActivity;
import com.oblavo.rajolindonesia.fragment.partner.PartnerInfoProductFragment;
import com.oblavo.rajolindonesia.helper.PrefManager;
import com.oblavo.rajolindonesia.helper.utility.ConstantRequests;
import com.oblavo.rajolindonesia.helper.utility.ConstantsExtras;
import com.oblavo.rajolindonesia.helper.utility.ConstantsUrl;
import com.oblavo.rajolindonesia.helper.utility.CustomColor;
import com.oblavo.rajolindonesia.helper.utility.FunctionsGlobal;
import com.oblavo.rajolindonesia.model.Item;

import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.Locale;

public class PartnerInfoProductAdapter extends ArrayAdapter<Item> {
    private static final String TAG = "DriverInfoWaitingAdapter";
    private Context context;
    private int resource;
    private ArrayList<Item> items;
    private PartnerInfoProductFragment partnerInfoProductFragment;
    private PrefManager prefManager;

    public PartnerInfoProductAdapter(Context context, int resource, ArrayList<Item> items, PartnerInfoProductFragment partnerInfoProductFragment, PrefManager prefManager) {
        // Only the context and layout go to the superclass; getCount and getView are overridden to
        // read the separate items list.
        super(context, resource);

        this.context = context;
        this.resource = resource;
        this.items = items;
        this.partnerInfoProductFragment = partnerInfoProductFragment;
        this.prefManager = prefManager;
    }

    @NonNull
    @Override
    public View getView(int position, @Nullable View convertView, @NonNull ViewGroup parent) {
        View v = convertView;
        final Item item = items.get(position);

        if (v == null) {
            // Inflates the row layout only when no recycled view is offered, without attaching to
            // the parent because the ListView adds it.
            v = LayoutInflater.from(getContext()).inflate(resource, parent, false);
        }

        // The holder is rebuilt from the view on each call and stored as its tag.
        ViewHolder viewHolder = new ViewHolder(v);
        v.setTag(viewHolder);

        viewHolder.titleText.setText(item.title);

        // image
        String url = ConstantsUrl.URL_ITEM_IMAGE + item.images[0];
        // Uses the item's first image, so images must not be empty; loading options come from
        // FunctionsGlobal.defaultRequestOptions.
        Glide.with(context).load(url).apply(FunctionsGlobal.defaultRequestOptions()).into( viewHolder.image);

        // detail text
        if (item.price > 0) {
            // Only positive prices show, as currency and a locale-grouped amount, so price 7500
            // with currency "Rp" gives "Rp 7,500" in an English locale; otherwise the text is
            // cleared so a recycled row drops a stale price.
            viewHolder.detailText.setText(String.format(Locale.getDefault(), "%s %s", item.currency, NumberFormat.getNumberInstance(Locale.getDefault()).format(item.price)));
        } else {
            viewHolder.detailText.setText("");
        }

        CustomColor.changeTextColor(context, viewHolder.detailText);

        viewHolder.editButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Intent intent = new Intent(getContext(), MyListUpdateActivity.class);
                intent.putExtra(ConstantsExtras.EXTRA_SELECTED_COMPONENT_ID, item.component_view_uid);
                intent.putExtra(ConstantsExtras.EXTRA_SELECTED_LIST_ID, item.view_uid);
                // Started from the fragment, so its onActivityResult receives
                // REQUEST_PARTNER_VIEW_PRODUCT_UPDATE.
                partnerInfoProductFragment.startActivityForResult(intent, ConstantRequests.REQUEST_PARTNER_VIEW_PRODUCT_UPDATE);

            }
        });

        // Type 3 and unknown types get no type text, which also clears a recycled row's text.
        if (item.type == 0){
            viewHolder.typeText.setText(context.getString(R.string.menu_tab_my_list_product));
        }else if (item.type == 1){
            viewHolder.typeText.setText(context.getString(R.string.menu_tab_my_list_service));
        }else if (item.type == 2){
            viewHolder.typeText.setText(context.getString(R.string.menu_tab_my_list_blog));
        }else if (item.type == 4){
            viewHolder.typeText.setText(context.getString(R.string.menu_tab_my_list_place));
        }else if (item.type == 5){
            viewHolder.typeText.setText(context.getString(R.string.menu_tab_my_list_digital));
        }else{
            viewHolder.typeText.setText("");
        }

        return v;
    }

    @Override
    public int getCount() {
        // Reads the held list, so changes to items show after notifyDataSetChanged without going
        // through ArrayAdapter's add methods.
        return items.size();
    }

    /**
     * Plain holder of looked-up row views; the ids must exist in the layout passed as resource, or
     * findViewById leaves the fields null.
     */
    public static class ViewHolder{

        public final ImageView image;
        public final TextView titleText, detailText, typeText;
        public final ImageButton editButton;

        public ViewHolder(View itemView) {

            image = itemView.findViewById(R.id.image);
            titleText = itemView.findViewById(R.id.title);
            detailText = itemView.findViewById(R.id.detail);
            typeText = itemView.findViewById(R.id.type);
            editButton = itemView.findViewById(R.id.edit_button);
        }
    }
}
