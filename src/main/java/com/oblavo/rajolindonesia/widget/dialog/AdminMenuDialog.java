package com.oblavo.rajolindonesia.widget.dialog;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import androidx.fragment.app.DialogFragment;

import com.oblavo.rajolindonesia.fragment.admin.AdminInfoProductFragment;
import com.oblavo.rajolindonesia.model.AdminProduct;

import java.util.ArrayList;

/**
 * Lists the admin's menus; a tap hands the chosen one to the product fragment.
 */
public class AdminMenuDialog extends DialogFragment {
    private ArrayList<AdminProduct> menuList;
    private AdminInfoProductFragment fragment;

    public void init(ArrayList<AdminProduct> menuList, AdminInfoProductFragment fragment) {
        this.menuList = menuList;
        this.fragment = fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        ArrayList<String> names = new ArrayList<>();
        for (AdminProduct menu : menuList) {
            names.add(menu.name);
        }
        ListView listView = new ListView(getContext());
        listView.setAdapter(new ArrayAdapter<>(getContext(), android.R.layout.simple_list_item_1, names));
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                AdminProduct menu = menuList.get(position);
                fragment.sendData(menu.view_uid, position, menu.name);
                dismiss();
            }
        });
        return listView;
    }
}
