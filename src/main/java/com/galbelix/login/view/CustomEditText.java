package com.galbelix.login.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.core.content.ContextCompat;

import com.elmero.login.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 手机号输入框
 * Groups the input by a pattern with a separator (e.g. 3-4-4 with " " gives "138 1234 5678"),
 * shows a clear icon at the end while focused and not empty, and reports text changes through
 * OnXTextChangeListener. getTextEx returns the text without separators.
 */
public class CustomEditText extends AppCompatEditText {
    private String mSeparator = "";
    private int[] mPattern;
    private boolean mDisableClear;
    private Drawable mClearDrawable;
    private boolean mClearShown;
    private InputFilter mLengthFilter;
    // Set while the text is rewritten with separators, so the nested callback doesn't format again.
    private boolean mFormatting;
    private OnXTextChangeListener mXTextChangeListener;

    public CustomEditText(@NonNull Context context) {
        super(context);
        init(context, null);
    }

    public CustomEditText(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public CustomEditText(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    private void init(Context context, AttributeSet attrs) {
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.XEditText);
        String separator = typedArray.getString(R.styleable.XEditText_x_separator);
        String pattern = typedArray.getString(R.styleable.XEditText_x_pattern);
        mDisableClear = typedArray.getBoolean(R.styleable.XEditText_x_disableClear, false);
        mClearDrawable = typedArray.getDrawable(R.styleable.XEditText_x_clearDrawable);
        typedArray.recycle();

        if (mClearDrawable == null) {
            mClearDrawable = ContextCompat.getDrawable(context, R.mipmap.clear_all);
        }
        if (mClearDrawable != null) {
            mClearDrawable.setBounds(0, 0, mClearDrawable.getIntrinsicWidth(), mClearDrawable.getIntrinsicHeight());
        }

        addTextChangedListener(new FormatTextWatcher());

        if (separator != null) {
            setSeparator(separator);
        }
        // x_pattern is written as "3,4,4"; a malformed value leaves the input ungrouped.
        if (!TextUtils.isEmpty(pattern)) {
            try {
                String[] parts = pattern.split(",");
                int[] groups = new int[parts.length];
                for (int i = 0; i < parts.length; i++) {
                    groups[i] = Integer.parseInt(parts[i].trim());
                }
                setPattern(groups);
            } catch (NumberFormatException ignored) {
            }
        }
    }

    /**
     * 设置分隔符
     */
    public void setSeparator(String separator) {
        // The content is read with the old separator before switching to the new one.
        String content = getTextEx();
        mSeparator = separator == null ? "" : separator;
        applyFormat(content);
    }

    /**
     * 设置分组规则，如 {3, 4, 4}；null 或空数组取消分组
     */
    public void setPattern(int[] pattern) {
        String content = getTextEx();
        mPattern = pattern == null || pattern.length == 0 ? null : pattern.clone();
        applyFormat(content);
    }

    /**
     * 去掉分隔符后的内容
     */
    public String getTextEx() {
        Editable text = getText();
        if (text == null) {
            return "";
        }
        return removeSeparator(text.toString()).trim();
    }

    public void setOnXTextChangeListener(OnXTextChangeListener listener) {
        mXTextChangeListener = listener;
    }

    @Override
    protected void onFocusChanged(boolean focused, int direction, @Nullable Rect previouslyFocusedRect) {
        super.onFocusChanged(focused, direction, previouslyFocusedRect);
        updateClearDrawable();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // A tap released on the clear icon empties the field; super still gets the event so the
        // touch sequence ends normally.
        if (event.getAction() == MotionEvent.ACTION_UP && mClearShown && isOnClearDrawable(event.getX())) {
            setText("");
        }
        return super.onTouchEvent(event);
    }

    private boolean isOnClearDrawable(float x) {
        if (getLayoutDirection() == LAYOUT_DIRECTION_RTL) {
            return x <= getTotalPaddingLeft();
        }
        return x >= getWidth() - getTotalPaddingRight();
    }

    /**
     * The clear icon is drawn at the end, only while focused, enabled and not empty.
     */
    private void updateClearDrawable() {
        Editable text = getText();
        boolean show = !mDisableClear && mClearDrawable != null && isFocused() && isEnabled()
                && text != null && text.length() > 0;
        if (show == mClearShown) {
            return;
        }
        mClearShown = show;
        Drawable[] drawables = getCompoundDrawablesRelative();
        setCompoundDrawablesRelative(drawables[0], drawables[1], show ? mClearDrawable : null, drawables[3]);
    }

    private String removeSeparator(String text) {
        if (TextUtils.isEmpty(mSeparator)) {
            return text;
        }
        return text.replace(mSeparator, "");
    }

    /**
     * Puts the separator between the groups of the pattern; content beyond the pattern is cut off.
     */
    private String format(String content) {
        if (mPattern == null) {
            return content;
        }
        StringBuilder builder = new StringBuilder();
        int index = 0;
        for (int i = 0; i < mPattern.length && index < content.length(); i++) {
            if (i > 0) {
                builder.append(mSeparator);
            }
            int end = Math.min(index + Math.max(mPattern[i], 0), content.length());
            builder.append(content, index, end);
            index = end;
        }
        return builder.toString();
    }

    /**
     * Index in the formatted text just after the given number of content characters.
     */
    private int positionOf(int contentCount) {
        int position = contentCount;
        if (mPattern != null) {
            int groupEnd = 0;
            for (int i = 0; i < mPattern.length - 1; i++) {
                groupEnd += mPattern[i];
                if (groupEnd < contentCount) {
                    position += mSeparator.length();
                }
            }
        }
        return position;
    }

    /**
     * With a pattern, the length is limited to a full pattern with its separators and this limit
     * replaces any other length limit; without one, only the limit set here is removed.
     */
    private void updateLengthFilter() {
        boolean hasPattern = mPattern != null;
        List<InputFilter> filters = new ArrayList<>();
        for (InputFilter filter : getFilters()) {
            boolean drop = filter == mLengthFilter || (hasPattern && filter instanceof InputFilter.LengthFilter);
            if (!drop) {
                filters.add(filter);
            }
        }
        mLengthFilter = null;
        if (hasPattern) {
            int max = mSeparator.length() * (mPattern.length - 1);
            for (int group : mPattern) {
                max += Math.max(group, 0);
            }
            mLengthFilter = new InputFilter.LengthFilter(max);
            filters.add(mLengthFilter);
        }
        setFilters(filters.toArray(new InputFilter[0]));
    }

    private void applyFormat(String content) {
        // The filter must fit the new format before the formatted text is set.
        updateLengthFilter();
        String formatted = format(content);
        Editable text = getText();
        if (text == null || !formatted.equals(text.toString())) {
            setText(formatted);
            setSelection(formatted.length());
        }
    }

    private class FormatTextWatcher implements TextWatcher {

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            if (mXTextChangeListener != null) {
                mXTextChangeListener.beforeTextChanged(s, start, count, after);
            }
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            if (mXTextChangeListener != null) {
                mXTextChangeListener.onTextChanged(s, start, before, count);
            }
        }

        @Override
        public void afterTextChanged(Editable s) {
            if (!mFormatting && mPattern != null) {
                String raw = s.toString();
                String formatted = format(removeSeparator(raw));
                if (!formatted.equals(raw)) {
                    // Keeps the cursor after the same content character it followed before.
                    int selection = getSelectionEnd();
                    int cursor;
                    if (selection < 0 || selection >= raw.length()) {
                        cursor = formatted.length();
                    } else {
                        cursor = positionOf(removeSeparator(raw.substring(0, selection)).length());
                    }
                    // The replace runs every watcher again, so the listener also sees the
                    // formatted text last.
                    mFormatting = true;
                    s.replace(0, s.length(), formatted);
                    mFormatting = false;
                    setSelection(Math.min(cursor, s.length()));
                }
            }
            if (mXTextChangeListener != null) {
                mXTextChangeListener.afterTextChanged(s);
            }
            updateClearDrawable();
        }
    }

    public interface OnXTextChangeListener {
        void beforeTextChanged(CharSequence s, int start, int count, int after);

        void onTextChanged(CharSequence s, int start, int before, int count);

        void afterTextChanged(Editable s);
    }
}
