package com.galbelix.home.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.galbelix.home.databinding.ViewScrollTextLayoutBinding;

import java.util.ArrayList;
import java.util.List;

/**
 * Vertically scrolling hot words of the search bar. The two TextViews of view_scroll_text_layout
 * take turns: every few seconds the shown one slides up and out while the other slides in from
 * below with the next word. Scrolling pauses while the view is detached.
 */
public class ScrollTextView extends FrameLayout {

    /**
     * How long each word stays, and how long the slide takes, in ms.
     */
    private static final long SCROLL_INTERVAL = 3000;
    private static final long SCROLL_DURATION = 500;

    private ViewScrollTextLayoutBinding viewBinding;
    private final List<String> textList = new ArrayList<>();
    private int currentPosition;
    /**
     * Set by startScroll, so scrolling resumes when the view is attached again.
     */
    private boolean isScrolling;

    private TextView currentView;
    private TextView nextView;

    private final Runnable scrollRunnable = new Runnable() {
        @Override
        public void run() {
            scrollToNext();
            postDelayed(this, SCROLL_INTERVAL);
        }
    };

    public ScrollTextView(Context context) {
        super(context);
        initView();
    }

    public ScrollTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public ScrollTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    private void initView() {
        viewBinding = ViewScrollTextLayoutBinding.inflate(LayoutInflater.from(getContext()), this, true);
        currentView = viewBinding.tvBanner1;
        nextView = viewBinding.tvBanner2;
        nextView.setVisibility(View.INVISIBLE);
    }

    /**
     * Replaces the words and shows the first one at once. Scrolling stops until startScroll.
     */
    public void setList(List<String> list) {
        stopScroll();
        textList.clear();
        if (list != null) {
            textList.addAll(list);
        }
        currentPosition = 0;
        currentView.animate().cancel();
        nextView.animate().cancel();
        currentView.setTranslationY(0);
        currentView.setVisibility(View.VISIBLE);
        currentView.setText(getCurrentText());
        nextView.setVisibility(View.INVISIBLE);
    }

    /**
     * Starts scrolling through the words; with fewer than two there is nothing to scroll.
     */
    public void startScroll() {
        removeCallbacks(scrollRunnable);
        isScrolling = textList.size() > 1;
        if (isScrolling) {
            postDelayed(scrollRunnable, SCROLL_INTERVAL);
        }
    }

    /**
     * The word on screen (the incoming one while sliding); empty before any word is set.
     */
    public String getCurrentText() {
        if (textList.isEmpty()) {
            return "";
        }
        return textList.get(currentPosition);
    }

    private void stopScroll() {
        isScrolling = false;
        removeCallbacks(scrollRunnable);
    }

    private void scrollToNext() {
        if (textList.size() < 2) {
            return;
        }
        currentPosition = (currentPosition + 1) % textList.size();
        int height = getHeight();

        nextView.animate().cancel();
        nextView.setText(textList.get(currentPosition));
        nextView.setTranslationY(height);
        nextView.setVisibility(View.VISIBLE);
        nextView.animate().translationY(0).setDuration(SCROLL_DURATION).start();

        currentView.animate().cancel();
        currentView.animate().translationY(-height).setDuration(SCROLL_DURATION).start();

        // The incoming view is the shown one from now on
        TextView outView = currentView;
        currentView = nextView;
        nextView = outView;
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (isScrolling) {
            removeCallbacks(scrollRunnable);
            postDelayed(scrollRunnable, SCROLL_INTERVAL);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        // Keeps isScrolling, so attaching again resumes
        removeCallbacks(scrollRunnable);
        super.onDetachedFromWindow();
    }
}
