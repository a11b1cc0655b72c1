/*
 * Decides at start-up between the tab pages and the login screen: with a stored login it builds
 * the tabs at once, otherwise it launches LoginActivity and waits for its result. A RESULT_OK from
 * login builds the same tabs; any other result closes this activity. The tabs are five fragments
 * held in TabMenuWithIcon entries, handed to a ViewPager adapter and mirrored in a TabLayout.
 */
package com.oblavo.rajolindonesia.act;

import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.oblavo.rajolindonesia.R;
import com.oblavo.rajolindonesia.adapter.partner.PartnerInfoAdapter;
import com.oblavo.rajolindonesia.fragment.admin.AdminInfoProductFragment;
import com.oblavo.rajolindonesia.fragment.admin.AdminInfoSalesFragment;
import com.oblavo.rajolindonesia.fragment.partner.PartnerInfoDetailFragment;
import com.oblavo.rajolindonesia.fragment.partner.PartnerInfoProductFragment;
import com.oblavo.rajolindonesia.fragment.partner.PartnerInfoSalesFragment;
import com.oblavo.rajolindonesia.helper.PrefManager;
import com.oblavo.rajolindonesia.helper.utility.ConstantRequests;
import com.oblavo.rajolindonesia.model.TabMenuWithIcon;

import java.util.ArrayList;

/**
 * The start: asks for a login when there is none, then shows the admin and partner pages as tabs.
 */
public class MainActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        if (new PrefManager(this).isLoggedIn()) {
            showTabs();
        } else {
            // Tabs are not built here; the content stays empty until onActivityResult handles
            // REQUEST_LOGIN.
            startActivityForResult(new Intent(this, LoginActivity.class), ConstantRequests.REQUEST_LOGIN);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == ConstantRequests.REQUEST_LOGIN) {
            if (resultCode == RESULT_OK) {
                showTabs();
            } else {
                // Back from LoginActivity leaves the default RESULT_CANCELED, which ends this
                // screen instead of showing tabs without a login.
                finish();
            }
        }
    }

    private void showTabs() {
        // List order is tab order: index 0 is the admin product page.
        ArrayList<TabMenuWithIcon> tabs = new ArrayList<>();
        tabs.add(new TabMenuWithIcon(R.string.tab_admin_product, android.R.drawable.ic_menu_agenda, AdminInfoProductFragment.newInstance()));
        tabs.add(new TabMenuWithIcon(R.string.tab_admin_sales, android.R.drawable.ic_menu_sort_by_size, new AdminInfoSalesFragment()));
        tabs.add(new TabMenuWithIcon(R.string.tab_partner_detail, android.R.drawable.ic_menu_gallery, new PartnerInfoDetailFragment()));
        tabs.add(new TabMenuWithIcon(R.string.tab_partner_product, android.R.drawable.ic_menu_edit, new PartnerInfoProductFragment()));
        tabs.add(new TabMenuWithIcon(R.string.tab_partner_sales, android.R.drawable.ic_menu_recent_history, new PartnerInfoSalesFragment()));
        ViewPager pager = findViewById(R.id.pager);
        pager.setAdapter(new PartnerInfoAdapter(getSupportFragmentManager(), tabs));
        TabLayout tabLayout = findViewById(R.id.tabs);
        // setupWithViewPager creates the tabs from the adapter, so the loop below must run after
        // it; getTabAt(i) would return null for an index the adapter lacks.
        tabLayout.setupWithViewPager(pager);
        for (int i = 0; i < tabs.size(); i++) {
            tabLayout.getTabAt(i).setText(tabs.get(i).getTitle()).setIcon(tabs.get(i).getIcon());
        }
    }
}
