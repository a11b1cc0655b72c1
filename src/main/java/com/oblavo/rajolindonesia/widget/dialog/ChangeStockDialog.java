package com.oblavo.rajolindonesia.widget.dialog;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import com.oblavo.rajolindonesia.R;
import com.oblavo.rajolindonesia.fragment.partner.PartnerInfoProductFragment;

import java.util.HashMap;
import java.util.Map;

/**
 * Sets the stock of an item without variants.
 */
public class ChangeStockDialog extends DialogFragment {
    private int layout;
    private String title;
    private int quantity;
    private String viewUid;
    private PartnerInfoProductFragment fragment;

    public void init(int layout, String title, int quantity, String viewUid, PartnerInfoProductFragment fragment) {
        this.layout = layout;
        this.title = title;
        this.quantity = quantity;
        this.viewUid = viewUid;
        this.fragment = fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(layout, container, false);
        ((TextView) v.findViewById(R.id.title)).setText(title);
        final EditText quantityText = v.findViewById(R.id.quantity);
        quantityText.setText(String.valueOf(quantity));
        v.findViewById(R.id.save_button).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Map<String, String> params = new HashMap<>();
                params.put("quantity", quantityText.getText().toString());
                fragment.changeStock(viewUid, params);
                dismiss();
            }
        });
        return v;
    }
}
