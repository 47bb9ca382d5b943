/*
 * Configurable alert dialog with a title, content text and one or two buttons, set up through
 * chained setters. The setters only store values. onCreate picks a layout from dialogType, finds
 * and fills the content, scroll area and left button that layout needs, then initView applies the
 * title, button text, colours and title size. Clicking the left or right button calls the matching
 * listener and then dismisses the dialog. show widens the window to 80% of the screen width after
 * the dialog is shown.
 */
package com.galbelix.base.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.method.LinkMovementMethod;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.IntDef;
import androidx.core.content.ContextCompat;

import com.alibaba.android.arouter.utils.TextUtils;
import com.elmero.base.R;
import com.galbelix.base.application.LgBaseApplication;
import com.zenvotia.sdcommon.utils.SDScreenUtils;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class CommonDialog extends Dialog implements View.OnClickListener {

    /**
     * Looked up in onCreate; mTvContent and mSlContent are set only by the dialog types that call
     * initContent, initScrollView or initGravity.
     */
    TextView mTvTitle;
    TextView mTvContent;
    TextView mTvOk, mTvCancel;
    View mSlContent;

    /**
     * 内容文字的对齐方式
     */
    @IntDef({LEFT, CENTER, RIGHT})
    @Retention(RetentionPolicy.SOURCE)

    public @interface Gravity {
    }

    /**
     * Only CENTER changes anything, and only for ONE_BTN; LEFT and RIGHT keep the layout's own
     * alignment.
     */
    public static final int LEFT = 0;
    public static final int CENTER = 1;
    public static final int RIGHT = 2;
    public int gravity = LEFT;
    /**
     * -1 means not set; the button colours are colour resource ids resolved through ContextCompat,
     * and titleSp is a text size.
     */
    private int leftBtnColor = -1;
    private int rightBtnColor = -1;
    private int titleSp = -1;

    private CharSequence title, content;
    private String leftBtnName, rightBtnName;
    /**
     * When no type is set, the dialog uses the two-button layout with content.
     */
    private DialogTypeEnum dialogType = DialogTypeEnum.TWO_BTN;
    /**
     * Used only when dialogType is CUSTOM; otherwise the second constructor's layout is ignored.
     */
    private int layoutId;

    private View.OnClickListener mNegativeListener;
    private View.OnClickListener mPositiveListener;
    Context mContext;
    /**
     * isCanceled controls cancel on touch outside, isCancelabled controls cancel in general, and
     * isMovementMethod makes links in the content clickable.
     */
    boolean isCanceled = true, isCancelabled = true, isMovementMethod = false;

    public CommonDialog(Context context) {
        super(context);
        mContext = context;
    }

    public CommonDialog(Context context, int layoutId) {
        super(context);
        mContext = context;
        this.layoutId = layoutId;
    }

    public enum DialogTypeEnum {
        ONE_BTN, TWO_BTN, TWO_BTN_NO_CONTENT, ONE_BTN_NO_CONTENT, CUSTOM
    }


    public int getGravity() {
        return gravity;
    }

    /**
     * Like every setter here, this returns the dialog for chaining; values are read only in
     * onCreate, so they must be set before the dialog is first created.
     */
    public CommonDialog setGravity(@Gravity int gravity) {
        this.gravity = gravity;
        return this;
    }

    public CommonDialog setTitleStr(CharSequence title) {
        this.title = title;
        return this;
    }

    public CommonDialog setDialogType(DialogTypeEnum dialogType) {
        this.dialogType = dialogType;
        return this;
    }

    public CommonDialog setContent(CharSequence content) {
        this.content = content;
        return this;
    }

    public CommonDialog setContentMovementMethod(boolean isMovementMethod) {
        this.isMovementMethod = isMovementMethod;
        return this;
    }

    public CommonDialog setRightButton(String rightBtnName) {
        this.rightBtnName = rightBtnName;
        return this;
    }

    public CommonDialog setLeftButton(String leftBtnName) {
        this.leftBtnName = leftBtnName;
        return this;
    }

    public CommonDialog setLeftButtonColor(int leftBtnColor) {
        this.leftBtnColor = leftBtnColor;
        return this;
    }

    public CommonDialog setRightButtonColor(int rightBtnColor) {
        this.rightBtnColor = rightBtnColor;
        return this;
    }

    public CommonDialog setNegativeListener(View.OnClickListener mNegativeListener) {
        this.mNegativeListener = mNegativeListener;
        return this;
    }

    public CommonDialog setPositiveListener(View.OnClickListener mPositiveListener) {
        this.mPositiveListener = mPositiveListener;
        return this;
    }

    public CommonDialog setCancelOnTouchOutside(boolean isCanceled) {
        this.isCanceled = isCanceled;
        return this;
    }

    public CommonDialog setTitleSp(int titleSp) {
        this.titleSp = titleSp;
        return this;
    }

    public CommonDialog setCancelabled(boolean isCancelabled) {
        this.isCancelabled = isCancelabled;
        return this;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
        switch (dialogType) {
            case TWO_BTN_NO_CONTENT:
                setContentView(R.layout.dialog_common_no_content);
                // Wires only the left button; this layout has no content text.
                initCancle();
                break;
            case TWO_BTN:
                setContentView(R.layout.max_height_dialog_common);
                initContent();
                initCancle();
                break;
            case ONE_BTN:
                setContentView(R.layout.dialog_common_one_btn);
                // initScrollView must come before measureContHeigh, because the latter resizes the
                // mSlContent view that initScrollView finds.
                initScrollView();
                initContent();
                measureContHeigh();
                initGravity();
                break;
            case ONE_BTN_NO_CONTENT:
                setContentView(R.layout.dialog_common_one_btn_no_content);
                // Neither ONE_BTN_NO_CONTENT nor CUSTOM sets up content or the left button; a
                // custom layout must still contain tv_title and tv_right, which are used below
                // without checks.
                break;
            case CUSTOM:
                setContentView(layoutId);
                break;
            default:
                setContentView(R.layout.dialog_common);
                initCancle();
                initContent();
                break;
        }
        mTvTitle = findViewById(R.id.tv_title);
        mTvOk = findViewById(R.id.tv_right);
        // Every layout must contain tv_right.
        mTvOk.setOnClickListener(this);

        mTvCancel = findViewById(R.id.tv_left);
        // One-button layouts may lack tv_left, so the lookup can return null; a left button colour
        // should only be set for layouts that have one.
        if (mTvCancel != null) {
            mTvCancel.setOnClickListener(this);
        }
        setCanceledOnTouchOutside(isCanceled);
        setCancelable(isCancelabled);
        // Runs last so that all views it touches have already been found.
        initView();

    }


    private void initGravity() {
        mTvContent = findViewById(R.id.tv_content);
        if (gravity == CommonDialog.CENTER) {
            mTvContent.setGravity(android.view.Gravity.CENTER_HORIZONTAL);
        }


    }


    /**
     * Content longer than 80 characters fixes the scroll area at 140 dp, so 81 characters gets 140
     * dp while 80 keeps the layout's own height.
     */
    private void measureContHeigh() {
        Log.d("字数", (content == null ? 0 : content.length()) + "");
        if (!TextUtils.isEmpty(content)) {
            if (content.length() > 80) {
                ViewGroup.LayoutParams layoutParams = mSlContent.getLayoutParams();
                layoutParams.height = SDScreenUtils.dip2px(LgBaseApplication.getInstance(), 140);
                mSlContent.setLayoutParams(layoutParams);
            }
        }

    }

    private void initScrollView() {
        mSlContent = findViewById(R.id.sl_content);
        if (mSlContent != null) {
            // The scroll area is shown only when there is content.
            if (!TextUtils.isEmpty(content)) {
                mSlContent.setVisibility(View.VISIBLE);
            } else {
                mSlContent.setVisibility(View.GONE);
            }

        }
    }

    private void initContent() {
        mTvContent = findViewById(R.id.tv_content);

        if (!TextUtils.isEmpty(content)) {
            mTvContent.setText(content);
            mTvContent.setVisibility(View.VISIBLE);
            // Links become clickable only when content is shown and the flag is set.
            if (isMovementMethod) {
                mTvContent.setMovementMethod(LinkMovementMethod.getInstance());
            }
        } else {
            mTvContent.setVisibility(View.GONE);
        }

    }

    private void initCancle() {
        mTvCancel = findViewById(R.id.tv_left);
        mTvCancel.setOnClickListener(this);
        // With no name set, the button keeps the text from the layout.
        if (!TextUtils.isEmpty(leftBtnName)) {
            mTvCancel.setText(leftBtnName);
        }
    }


    private void initView() {
        if (!TextUtils.isEmpty(title)) {
            mTvTitle.setText(title);
            mTvTitle.setVisibility(View.VISIBLE);
        } else {
            // An empty or null title hides the title view entirely.
            mTvTitle.setVisibility(View.GONE);
        }

        if (!TextUtils.isEmpty(rightBtnName)) {
            mTvOk.setText(rightBtnName);
        }

        if (leftBtnColor != -1) {
            mTvCancel.setTextColor(ContextCompat.getColor(this.mContext, leftBtnColor));
        }


        if (rightBtnColor != -1) {
            mTvOk.setTextColor(ContextCompat.getColor(this.mContext, rightBtnColor));
        }

        if (titleSp != -1) {
            // setTextSize with one argument treats the value as sp.
            mTvTitle.setTextSize(titleSp);
        }


    }


    @Override
    public void onClick(View v) {
        // The listener runs first; the dialog is dismissed afterwards in every case, even with no
        // listener, so listeners need not dismiss it.
        if (v.getId() == R.id.tv_left) { //左按钮
            if (mNegativeListener != null) {
                mNegativeListener.onClick(v);
            }
        } else if (v.getId() == R.id.tv_right) {  //右边按钮
            if (mPositiveListener != null) {
                mPositiveListener.onClick(v);
            }
        }

        dismiss();

    }

    @Override
    public void show() {
        try {
            // super.show creates the dialog on first use, which runs onCreate before the width is
            // set.
            super.show();
            DisplayMetrics dm = new DisplayMetrics();
            getWindow().getWindowManager().getDefaultDisplay().getMetrics(dm);

            // For example, a 720 px wide display gives a 576 px dialog; the height wraps its
            // content.
            int dialogWidth = (int) (dm.widthPixels * 0.8); // 宽度
            getWindow().setLayout(dialogWidth, ViewGroup.LayoutParams.WRAP_CONTENT);
        } catch (Exception e) {
            // Any exception from showing or resizing is printed and not rethrown to the caller.
            e.printStackTrace();
        }

    }
}
