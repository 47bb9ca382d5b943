/*
 * Supplies the pages of a ViewPager showing assessment items, each page a newly inflated card with
 * banner image, optional best badge, title, tags, star rating and points. A caller first passes
 * the list to setDataAndBindViewPager, which also sets the offscreen page limit and a gallery page
 * transformer. The pager then drives getCount, instantiateItem and destroyItem. With looping on
 * and two or more items, the count is effectively endless and each pager position is folded back
 * onto the list by modulo.
 */
package com.galbelix.home.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.galbelix.base.widget.flow.FlowListView;
import com.galbelix.home.R;
import com.galbelix.home.adapter.transformer.VPGalleryTransformer;
import com.galbelix.home.bean.HomeAssessmentBean;
import com.zenvotia.sdcommon.utils.SDImageUtils;

import java.util.ArrayList;

public class AssessmentProjectAdapter extends PagerAdapter {

    protected Context context;

    /**
     * Held by reference and not copied; it may be null until data is set, and getCount then
     * reports zero pages.
     */
    private ArrayList<HomeAssessmentBean.ListBean> list;
    /**
     * Read only by getCount, and it has no effect when there are fewer than two items.
     */
    private boolean isLooper = true;

    public AssessmentProjectAdapter(Context context) {
        this.context = context;
    }

    /**
     * Keeps four pages alive on each side of the current one.
     */
    public void setDataAndBindViewPager(ViewPager mViewPager, ArrayList<HomeAssessmentBean.ListBean> list) {
        setDataAndBindViewPager(mViewPager, list, 4);
    }

    /**
     * Stores the list and, only when it has items, sets the offscreen limit and installs the
     * transformer, which is given both this adapter and the pager.
     */
    public void setDataAndBindViewPager(ViewPager mViewPager, ArrayList<HomeAssessmentBean.ListBean> list, int offscreenPageLimit) {
        this.list = list;
        if (list != null && list.size() > 0) {
            mViewPager.setOffscreenPageLimit(offscreenPageLimit);
            mViewPager.setPageTransformer(true, new VPGalleryTransformer(this, mViewPager, 10, 20));
        }
    }

    public ArrayList<HomeAssessmentBean.ListBean> getList() {
        return list;
    }

    public void setLooper(boolean looper) {
        isLooper = looper;
    }

    public boolean isLooper() {
        return isLooper;
    }

    @Override
    public int getCount() {
        if (list == null || list.isEmpty()) {
            return 0;
        }
        // A single item never loops, so the pager cannot be swiped past it.
        if (list.size() == 1) {
            return 1;
        }
        // Endless paging while looping; positions are mapped back by modulo
        return isLooper() ? Integer.MAX_VALUE : list.size();
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        // instantiateItem returns the page view itself as the key, so an identity comparison is
        // enough.
        return view == object;
    }

    @Override
    public int getItemPosition(@NonNull Object object) {
        // Returning POSITION_NONE makes the pager treat every live page as stale on
        // notifyDataSetChanged, so all pages are rebuilt from the current list.
        return POSITION_NONE;
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        // For example, three items and pager position 7 give 7 % 3 = 1, the second item; the pager
        // asks for positions only while getCount is above zero, so the list has items here.
        int realPosition = position % list.size();
        final HomeAssessmentBean.ListBean item = list.get(realPosition);
        View itemView = LayoutInflater.from(context).inflate(R.layout.item_assessment_project, container, false);
        if (itemView == null) {
            throw new RuntimeException("you should set a item layout");
        } else {
            // The bound item is kept on the view so code holding a page view can read its item. A
            // null item skips binding and leaves the layout's defaults.
            itemView.setTag(item);
            if (item != null) {
                setData(itemView, item, position);
            }
            container.addView(itemView);
            return itemView;
        }
    }

    /**
     * Each page is freshly inflated, so nothing carries over from another item; the position
     * argument is not used here.
     */
    private void setData(View itemView, HomeAssessmentBean.ListBean item, int position) {
        ImageView ivImage = itemView.findViewById(R.id.item_iv_assessment_project);
        ImageView ivBest = itemView.findViewById(R.id.item_iv_assessment_project_best);
        TextView tvTitle = itemView.findViewById(R.id.item_tv_assessment_project_title);
        FlowListView flTag = itemView.findViewById(R.id.item_fl_assessment_project_tag);
        RatingBar rbRating = itemView.findViewById(R.id.item_rb_assessment_project_rating);
        TextView tvPoints = itemView.findViewById(R.id.item_tv_assessment_rating_points);

        SDImageUtils.with(context).load(item.getBannerImgUrl()).into(ivImage);
        if (item.isIsOptimal()){
            ivBest.setVisibility(View.VISIBLE);
        } else {
            ivBest.setVisibility(View.GONE);
        }
        tvTitle.setText(item.getMktName());

        if (item.getMktTag() != null && item.getMktTag().size() > 0){
            TagsAdapter tagsAdapter = new TagsAdapter();
            tagsAdapter.setNewData(item.getMktTag());
            flTag.setVisibility(View.VISIBLE);
            flTag.setAdapter(tagsAdapter);
        } else {
            flTag.setVisibility(View.GONE);
        }

        HomeAssessmentBean.ListBean.MatchingDegreeBean matchingDegree = item.getMatchingDegree();
        if (matchingDegree != null){
            tvPoints.setText(String.valueOf(matchingDegree.getPoints()));
            if (matchingDegree.isIsHalfStar()){
                // A half star adds 0.5 to the whole-star count, so 3 with the flag set shows 3.5.
                rbRating.setRating(matchingDegree.getStarRating() + 0.5f);
            } else {
                rbRating.setRating(matchingDegree.getStarRating());
            }
        } else {
            // Without matching data the rating is cleared, and the points text keeps whatever the
            // layout sets.
            rbRating.setRating(0f);
        }
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        // Removes exactly the view that instantiateItem added for this position.
        container.removeView((View) object);
    }

    public ArrayList<HomeAssessmentBean.ListBean> getListData(){
        return list;
    }
}
