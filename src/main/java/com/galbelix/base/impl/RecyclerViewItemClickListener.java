/*
 * Turns single taps on a RecyclerView into item click callbacks that carry the tapped child view
 * and its adapter position. Every touch event reaching the list is fed to a GestureDetector. Its
 * single-tap handler looks up the child under the touch point. Interception always returns false,
 * so scrolling and the children's own touch handling go on unaffected.
 */
package com.galbelix.base.impl;

import android.content.Context;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class RecyclerViewItemClickListener implements RecyclerView.OnItemTouchListener {

    private GestureDetector gestureDetector;

    public RecyclerViewItemClickListener(Context context, final RecyclerView recyclerView, final OnItemClickListener listener) {
        // 构造函数里初始化手势识别
        gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onSingleTapUp(MotionEvent event) {
                // 判断单机事件是否属于recyclerview
                View childView = recyclerView.findChildViewUnder(event.getX(), event.getY());
                if (childView != null && listener != null) {
                    // 判断是否有回调
                    listener.onItemClick(childView, recyclerView.getChildAdapterPosition(childView));
                }
                return true;
            }

        });
    }

    @Override
    public boolean onInterceptTouchEvent(RecyclerView rv, MotionEvent e) {
        // 将event交给手势识别处理
        gestureDetector.onTouchEvent(e);
        // Returning false leaves the gesture to the RecyclerView; the detector only observes the
        // stream.
        return false;
    }

    @Override
    public void onTouchEvent(RecyclerView rv, MotionEvent e) {
        // 将event交给手势识别处理
        gestureDetector.onTouchEvent(e);
    }

    @Override
    public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) { }

    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }

}
