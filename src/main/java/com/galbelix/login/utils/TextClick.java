/*
 * A clickable text span that hands its fixed integer type to an optional listener when tapped, and
 * draws its text in one color resource.
 */
package com.galbelix.login.utils;

import android.content.Context;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import com.elmero.login.R;

public class TextClick extends ClickableSpan {
    private Context mContext;
    /**
     * Returned unchanged on every click so one listener can tell several spans apart.
     */
    private int mType;
    private OnTextClickListener mOnTextClickListener;

    public TextClick(Context context, int type) {
        this.mContext = context;
        this.mType = type;
    }

    @Override
    public void onClick(View widget) {
        // With no listener set, a tap does nothing.
        if (mOnTextClickListener != null) {
            mOnTextClickListener.onTextClick(mType);
        }

    }

    @Override
    public void updateDrawState(TextPaint ds) {
        // Sets only the color and skips the base method, so the text gets no default underline.
        ds.setColor(mContext.getApplicationContext().getResources().getColor(R.color.color_1F59F8));
    }

    public void setOnTextClickListener(OnTextClickListener listener) {
        this.mOnTextClickListener = listener;
    }

    public interface OnTextClickListener {
        void onTextClick(int type);
    }
}
