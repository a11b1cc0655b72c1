package com.oblavo.rajolindonesia.adapter.partner;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.oblavo.rajolindonesia.model.TabMenuWithIcon;

import java.util.ArrayList;

/**
 * Pager with one page per tab entry; each page's fragment comes from its TabMenuWithIcon.
 */
public class PartnerInfoAdapter extends FragmentPagerAdapter {

    private ArrayList<TabMenuWithIcon> partnerTabEnum;
    private int PAGE_COUNT;

    public PartnerInfoAdapter(FragmentManager fm, ArrayList<TabMenuWithIcon> partnerTabEnum) {
        super(fm);

        // Page count is fixed at construction, so later changes to the list are not reflected in
        // getCount.
        PAGE_COUNT = partnerTabEnum.size();
        this.partnerTabEnum = partnerTabEnum;
    }

    @Override
    public Fragment getItem(int i) {
        return partnerTabEnum.get(i).getFragment();
    }

    @Override
    public int getCount() {
        return PAGE_COUNT;
    }

}
