/*
 * Search bar whose scrolling text and search button both open the search screen through ARouter,
 * passing the text currently shown and which control was tapped. All three constructors inflate
 * the layout and wire the two listeners. setScrollTextView supplies the texts and starts the
 * scrolling.
 */
package com.galbelix.home.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.alibaba.android.arouter.launcher.ARouter;
import com.galbelix.home.databinding.ViewHomeSearchBinding;

import java.util.ArrayList;

public class HomeSearchView extends ConstraintLayout {

    private ViewHomeSearchBinding viewBinding;

    public HomeSearchView(Context context) {
        super(context);
        initView();
    }

    public HomeSearchView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public HomeSearchView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    private void initView() {
        viewBinding = ViewHomeSearchBinding.inflate(LayoutInflater.from(getContext()), this, true);
        initListener();
    }

    private void initListener() {
        viewBinding.stvScrollText.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                toSearch("search_input");
            }
        });

        viewBinding.tvHomeSearch.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                toSearch("search_button");
            }
        });
    }

    /**
     * The current scroll text is read at tap time, so the search screen gets whichever text was
     * visible then, tagged "search_input" or "search_button".
     */
    private void toSearch(String searchType){
        ARouter.getInstance().build("/search/SearchActivity").withString("text_current_search",
                viewBinding.stvScrollText.getCurrentText()).withString("type_current_search", searchType).navigation();
    }


    public void setScrollTextView(ArrayList<String> tabList){
        // A null or empty list returns without touching the scroll text, so startScroll is only
        // called once there are entries to show.
        if (tabList != null && tabList.size() > 0){
            viewBinding.stvScrollText.setList(tabList);
            viewBinding.stvScrollText.startScroll();
        }
    }

}
