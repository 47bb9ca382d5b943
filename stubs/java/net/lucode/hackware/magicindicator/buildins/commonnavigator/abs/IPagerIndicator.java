/*
 * Stand-in for MagicIndicator's IPagerIndicator (net.lucode.hackware.magicindicator; no registry
 * serves it). A small working replacement with only what this project calls.
 */
package net.lucode.hackware.magicindicator.buildins.commonnavigator.abs;

import android.graphics.Rect;

import java.util.List;

/**
 * The mark a CommonNavigator draws under its titles, following the pager.
 */
public interface IPagerIndicator {

    /**
     * The pager shows position, moved positionOffset (0 to 1) towards position + 1.
     */
    void onPageScrolled(int position, float positionOffset, int positionOffsetPixels);

    /**
     * Each title's bounds in the indicator's coordinates, given again after every layout.
     */
    void onPositionDataProvide(List<Rect> titleBounds);
}
