/*
 * Stand-in for MagicIndicator's CommonNavigatorAdapter (net.lucode.hackware.magicindicator; no
 * registry serves it). A small working replacement with only what this project calls.
 */
package net.lucode.hackware.magicindicator.buildins.commonnavigator.abs;

import android.content.Context;

/**
 * Gives a CommonNavigator its tabs: how many, the title view of each, and the indicator drawn
 * under them.
 */
public abstract class CommonNavigatorAdapter {

    public abstract int getCount();

    /**
     * The returned object must be a View.
     */
    public abstract IPagerTitleView getTitleView(Context context, int index);

    /**
     * The returned object must be a View; null draws no indicator.
     */
    public abstract IPagerIndicator getIndicator(Context context);
}
