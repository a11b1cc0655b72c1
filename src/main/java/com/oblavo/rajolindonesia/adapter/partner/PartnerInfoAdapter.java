/*
 * Supplies a ViewPager with one page per partner tab, taking each page's fragment from the tab
 * list passed in.
 */
package com.oblavo.rajolindonesia.adapter.partner;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.oblavo.rajolindonesia.model.TabMenuWithIcon;

import java.util.ArrayList;

public class PartnerInfoAdapter extends FragmentPagerAdapter {

    private ArrayList<TabMenuWithIcon> partnerTabs;
    private int pageCount;

    public PartnerInfoAdapter(FragmentManager fm, ArrayList<TabMenuWithIcon> partnerTabs) {
        super(fm);

        // The page count is fixed here, so later additions or removals in partnerTabs do not
        // change what getCount reports.
        pageCount = partnerTabs.size();
        this.partnerTabs = partnerTabs;
    }

    @Override
    public Fragment getItem(int i) {
        return partnerTabs.get(i).getFragment();
    }

    @Override
    public int getCount() {
        return pageCount;
    }

}
