/*
 * Styles ViewPager pages as a stacked gallery. On each scroll frame the pager calls transformPage
 * for every attached page. Scale is reset to 1, and pages at or right of the current one are held
 * at its position. The margins of a child root shrink it vertically as distance grows. Alpha fades
 * pages leaving to the left or lying past the offscreen limit.
 */
package com.galbelix.home.adapter.transformer;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.viewpager.widget.ViewPager;

import com.galbelix.home.R;
import com.galbelix.home.adapter.AssessmentProjectAdapter;
import com.zenvotia.sdcommon.utils.SDLogUtils;

public class VPGalleryTransformer implements ViewPager.PageTransformer {
     private static final float CENTER_PAGE_SCALE = 1f;
    private ViewPager boundViewPager;
    /**
     * Read once at construction, so later changes to the pager's limit are not seen here.
     */
    private int offscreenPageLimit;
    private int verticalInterval = 120;
    private int endInterval = 100;
    private AssessmentProjectAdapter mAdapter;

    public VPGalleryTransformer(AssessmentProjectAdapter adapter, ViewPager viewPager,
                                int verticalInterval, int endInterval) {
        this.boundViewPager = viewPager;
        this.offscreenPageLimit = viewPager.getOffscreenPageLimit();
        this.verticalInterval = verticalInterval;
        this.endInterval = endInterval;
        this.mAdapter = adapter;
    }

    @Override
    public void transformPage(View page, float pos) {

        final int width = boundViewPager.getWidth();
        SDLogUtils.d("VPGalleryTransformer", "transformPage tag: "+page.hashCode()+" pos: " + pos + " pagerWidth: " + width);


        page.setScaleX(CENTER_PAGE_SCALE);
        page.setScaleY(CENTER_PAGE_SCALE);

        ViewGroup root = page.findViewById(R.id.llRoot);
        if (root != null) {
            ViewGroup.LayoutParams layoutParams = root.getLayoutParams();
            // With endInterval 100 and verticalInterval 120 at pos 0.5, the end margin is
            // (int)(1.5*100)=150 and top and bottom are (int)(0.5*120)=60. Margins change only for
            // RelativeLayout or FrameLayout params.
            if (layoutParams instanceof RelativeLayout.LayoutParams) {
                RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) layoutParams;
                params.setMarginEnd((int)((2 - Math.abs(pos)) * (float)endInterval));
                params.topMargin = (int)(Math.abs(pos) * (float) verticalInterval);
                params.bottomMargin = (int)(Math.abs(pos) * (float)verticalInterval);
                root.setLayoutParams(layoutParams);
            }else if (layoutParams instanceof FrameLayout.LayoutParams){
                FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) layoutParams;
                params.setMarginEnd((int)((2 - Math.abs(pos)) * (float)endInterval));
                params.topMargin = (int)(Math.abs(pos) * (float)verticalInterval);
                params.bottomMargin = (int)(Math.abs(pos) * (float)verticalInterval);
                root.setLayoutParams(layoutParams);
            }
        }


        if (pos >= 0f) {
            // Cancels the pager's own scroll offset: width 1080 at pos 1.5 gives -1620, which puts
            // the page back over the current one.
            page.setTranslationX(-width * pos);
        }


        // Set alpha to fade in/out on neighbouring items
        if (pos > -1 && pos < 0) {
            // Cubic fade: pos -0.5 gives 0.875 and pos -0.9 gives 0.271.
            page.setAlpha(1 + (pos * pos * pos));
        } else if (pos > offscreenPageLimit - 1) {
            // Alpha is 1 minus the fractional part of pos: with limit 3, pos 2.3 gives 0.7.
            page.setAlpha((float) (1 - pos + Math.floor(pos)));
        } else {
            page.setAlpha(1);
        }
    }
}
