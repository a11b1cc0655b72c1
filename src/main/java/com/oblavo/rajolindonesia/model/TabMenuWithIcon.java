package com.oblavo.rajolindonesia.model;

import androidx.fragment.app.Fragment;

/**
 * A tab of a pager: its title, its icon and the fragment of its page.
 */
public class TabMenuWithIcon {
    private final int title;
    private final int icon;
    private final Fragment fragment;

    public TabMenuWithIcon(int title, int icon, Fragment fragment) {
        this.title = title;
        this.icon = icon;
        this.fragment = fragment;
    }

    public int getTitle() {
        return title;
    }

    public int getIcon() {
        return icon;
    }

    public Fragment getFragment() {
        return fragment;
    }
}
