/*
 * A RecyclerView for nesting inside another scrolling parent that decides, per drag, whether the
 * parent may intercept touches. Each move is measured against the point stored on ACTION_DOWN.
 * Mostly sideways drags stop the parent from intercepting and pass to RecyclerView. Vertical drags
 * over 100 pixels let the parent intercept and mark the gesture, after which this view swallows
 * the moves. On release, a marked gesture ends by sending RecyclerView a cancel instead of the up
 * event.
 */
package com.galbelix.base.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

public class NestedRecyclerView extends RecyclerView {

    /**
     * Finger position at ACTION_DOWN; every move measures its offsets from here, not from the
     * previous move.
     */
    private float downX = 0.0f;
    private float downY = 0.0f;
    /**
     * Set by the direction test on each move and can flip back to false if a later move is
     * sideways.
     */
    private boolean isScroll = false;

    public NestedRecyclerView(@NonNull Context context) {
        super(context);
    }

    public NestedRecyclerView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public NestedRecyclerView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public boolean onTouchEvent(MotionEvent e) {
        switch (e.getAction()) {
            case MotionEvent.ACTION_MOVE:
                // With one child or none the direction test is skipped and isScroll keeps what the
                // last move or ACTION_DOWN left.
                if (getChildCount() > 1) {
                    float currentX = e.getX();
                    float currentY = e.getY();
                    // A horizontal change larger than the vertical change counts as sideways and
                    // is checked first. For example, moving from (10,10) to (11,300) is not
                    // treated as horizontal. The 100-pixel vertical threshold applies to the
                    // remaining drags.
                    if ((downX - currentX) > Math.abs(currentY - downY)) {
                        //向左移动
                        getParent().requestDisallowInterceptTouchEvent(true);
                        isScroll = false;//判断列表是否滚动
                    } else if ((currentX - downX) > Math.abs(currentY - downY)) {
                        // 向右移动
                        getParent().requestDisallowInterceptTouchEvent(true);
                        isScroll = false;//判断列表是否滚动
                    } else if ((downY - currentY) > 100) {
                        //向上移动
                        getParent().requestDisallowInterceptTouchEvent(false);
                        isScroll = true;
                    } else if ((currentY - downY) > 100) {
                        //向下移动
                        getParent().requestDisallowInterceptTouchEvent(false);
                        isScroll = true;
                    }
                }
                // Returning true without calling super means RecyclerView never sees vertical
                // moves, so it does not scroll for them.
                if (isScroll) {
                    return true;
                } else {
                    return super.onTouchEvent(e);
                }
            case MotionEvent.ACTION_DOWN:
                // isScroll is reset here, so each gesture starts out not vertical until a move
                // decides otherwise.
                isScroll = false;
                downX = e.getX();
                downY = e.getY();//获取手指按下屏幕的位置
                return super.onTouchEvent(e);
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (isScroll) {
                    getParent().requestDisallowInterceptTouchEvent(false);
                } else {
                    getParent().requestDisallowInterceptTouchEvent(true);
                }
                if (isScroll) {
                    // A copy turned into ACTION_CANCEL lets RecyclerView end its drag without
                    // treating it as a release; the copy is recycled because obtain draws it from
                    // a pool.
                    MotionEvent cancel = MotionEvent.obtain(e);
                    cancel.setAction(MotionEvent.ACTION_CANCEL);
                    super.onTouchEvent(cancel);
                    cancel.recycle();
                    return true;
                } else {
                    return super.onTouchEvent(e);
                }
            default:
                return super.onTouchEvent(e);
        }
    }
}
