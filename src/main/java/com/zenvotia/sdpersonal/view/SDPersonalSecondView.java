/*
 * Builds the second-level page for one first-level type. initView stores the type, shows the given
 * name as the title, inflates the layout, and wires back, retry and a time-range dropdown. The
 * dropdown has three options; each sets a request code in mSelectTime and a label in
 * mSelectTimeDesc, closes the menu and reloads. initData registers a callback on the shared
 * SDPersonalDataUtils instance and requests data for mFirstType and mSelectTime. The callback
 * fills the list or shows the error view, and reports to the listener either way.
 */
package com.zenvotia.sdpersonal.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zenvotia.sdpersonal.R;
import com.zenvotia.sdpersonal.adapter.SDPersonalSecondAdapter;
import com.zenvotia.sdpersonal.api.SDPersonalSecondListener;
import com.zenvotia.sdpersonal.entity.SecondLevelEntity;
import com.zenvotia.sdpersonal.utils.SDPersonalDataUtils;

/**
 * @描述 二级页面
 */
public class SDPersonalSecondView extends FrameLayout {

    private Context mContext;
    private RecyclerView mRecyclerView;
    private ImageView mBack;
    private TextView mTitle;
    private SDPersonalSecondListener mSDPersonalSecondListener;
    private String mFirstType;
    private LinearLayout mTimeLayout;
    private TextView mTimeText;
    private ImageView mTimeIcon;
    private LinearLayout mTimeSelect;
    private TextView mSelectOne;
    private TextView mSelectTwo;
    private TextView mSelectThree;
    /**
     * Range code sent with each request; it starts as the first option's code and is changed only
     * by the three option clicks.
     */
    private String mSelectTime = "sevenDays";
    /**
     * Label for the current range; it is compared with the option texts to decide which option to
     * highlight.
     */
    private String mSelectTimeDesc = "近7天";
    /**
     * Overlay shown together with the dropdown; tapping it only closes the menu and leaves the
     * range unchanged.
     */
    private View mBackGround;
    private View mErrorView;
    private TextView mErrorRetry;

    public SDPersonalSecondView(@NonNull Context context) {
        super(context);
    }

    public SDPersonalSecondView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public SDPersonalSecondView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void initView(Context context, String firstType, String firstName) {
        this.mContext = context;
        this.mFirstType = firstType;

        // Inflated with no parent, so the root gets FrameLayout's default match_parent params when
        // added below.
        View rootView = LayoutInflater.from(context).inflate(R.layout.sd_personal_second_view, null, false);

        mErrorView = rootView.findViewById(R.id.sd_personal_second_error);
        mErrorRetry = rootView.findViewById(R.id.sd_personal_error_retry);
        mBack = rootView.findViewById(R.id.sd_personal_title_back);
        mTitle = rootView.findViewById(R.id.sd_personal_title_text);
        mRecyclerView = rootView.findViewById(R.id.sd_personal_second_list);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(context));
        mTimeLayout = rootView.findViewById(R.id.sd_personal_second_time);
        mTimeText = rootView.findViewById(R.id.sd_personal_second_time_text);
        mTimeIcon = rootView.findViewById(R.id.sd_personal_second_time_text_icon);
        mTimeSelect = rootView.findViewById(R.id.sd_personal_second_time_select);
        mSelectOne = rootView.findViewById(R.id.sd_personal_second_time_select_one);
        mSelectTwo = rootView.findViewById(R.id.sd_personal_second_time_select_two);
        mSelectThree = rootView.findViewById(R.id.sd_personal_second_time_select_three);
        mBackGround = rootView.findViewById(R.id.sd_personal_second_time_bg);

        addView(rootView);

        // firstName is only displayed; firstType is what goes into the requests.
        mTitle.setText(firstName);

        mBack.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mSDPersonalSecondListener != null) {
                    mSDPersonalSecondListener.onBack();
                }
            }
        });

        mErrorRetry.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                initData();
            }
        });

        mTimeLayout.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // isShown also requires every ancestor to be visible, so while the page itself is
                // hidden a tap takes the open branch.
                if (mTimeSelect.isShown()) {
                    setTimeLayout(false);
                } else {
                    setTimeLayout(true);

                    // The option whose text equals the stored label is highlighted and the other
                    // two are greyed. For example, after the second option is chosen the label
                    // equals its text, so only it turns blue. If the label matches no option text,
                    // every color keeps its previous value.
                    if (TextUtils.equals(mSelectTimeDesc, mSelectOne.getText().toString())) {
                        mSelectOne.setTextColor(ContextCompat.getColor(mContext, R.color.sd_personal_color_0056fe));
                        mSelectTwo.setTextColor(ContextCompat.getColor(mContext, R.color.sd_personal_color_666666));
                        mSelectThree.setTextColor(ContextCompat.getColor(mContext, R.color.sd_personal_color_666666));
                    }
                    if (TextUtils.equals(mSelectTimeDesc, mSelectTwo.getText().toString())) {
                        mSelectTwo.setTextColor(ContextCompat.getColor(mContext, R.color.sd_personal_color_0056fe));

                        mSelectOne.setTextColor(ContextCompat.getColor(mContext, R.color.sd_personal_color_666666));
                        mSelectThree.setTextColor(ContextCompat.getColor(mContext, R.color.sd_personal_color_666666));
                    }
                    if (TextUtils.equals(mSelectTimeDesc, mSelectThree.getText().toString())) {
                        mSelectThree.setTextColor(ContextCompat.getColor(mContext, R.color.sd_personal_color_0056fe));

                        mSelectOne.setTextColor(ContextCompat.getColor(mContext, R.color.sd_personal_color_666666));
                        mSelectTwo.setTextColor(ContextCompat.getColor(mContext, R.color.sd_personal_color_666666));
                    }
                }
            }
        });

        mSelectOne.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // The label is taken from the view's text while the code is fixed here, so the
                // pair stays in step whatever text the layout holds.
                mSelectTimeDesc = mSelectOne.getText().toString();
                mSelectTime = "sevenDays";

                mTimeText.setText(mSelectTimeDesc);
                setTimeLayout(false);
                // Reload with the new range; the first-level type stays the same.
                initData();
            }
        });

        mSelectTwo.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                mSelectTimeDesc = mSelectTwo.getText().toString();
                mSelectTime = "thirtyDays";

                mTimeText.setText(mSelectTimeDesc);
                setTimeLayout(false);
                initData();
            }
        });

        mSelectThree.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                mSelectTimeDesc = mSelectThree.getText().toString();
                mSelectTime = "oneYear";

                mTimeText.setText(mSelectTimeDesc);
                setTimeLayout(false);
                initData();
            }
        });

        mBackGround.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                setTimeLayout(false);
            }
        });

        initData();
    }

    /**
     * Switches all the dropdown views between open and closed styling together: menu and overlay
     * visibility, button background, label color and arrow direction.
     */
    private void setTimeLayout(boolean isSelect) {
        if (isSelect) {
            mTimeSelect.setVisibility(VISIBLE);
            mBackGround.setVisibility(VISIBLE);
            mTimeLayout.setBackgroundResource(R.drawable.sd_personal_shape_0056fe_board_20);
            mTimeText.setTextColor(ContextCompat.getColor(mContext, R.color.sd_personal_color_FFFFFF));
            mTimeIcon.setImageResource(R.drawable.icon_triangle_up);
        } else {
            mTimeSelect.setVisibility(GONE);
            mBackGround.setVisibility(GONE);
            mTimeLayout.setBackgroundResource(R.drawable.sd_personal_shape_f1f1f1_board_20);
            mTimeText.setTextColor(ContextCompat.getColor(mContext, R.color.sd_personal_color_666666));
            mTimeIcon.setImageResource(R.drawable.icon_triangle_down);
        }
    }

    /**
     * The callback is registered before the request; a null entity means failure, and the code is
     * forwarded in both cases.
     */
    private void initData() {
        SDPersonalDataUtils.getInstance().setSecondLevelListener(new SDPersonalDataUtils.SecondLevelListener() {
            @Override
            public void callBack(SecondLevelEntity entity, int code) {
                if (entity != null) {
                    mErrorView.setVisibility(GONE);
                    // A fresh adapter is built for each result, so changing the range or retrying
                    // replaces the list.
                    SDPersonalSecondAdapter adapter = new SDPersonalSecondAdapter(mContext, entity);
                    adapter.setSDPersonalSecondClickListener(mSDPersonalSecondListener);
                    mRecyclerView.setAdapter(adapter);

                    if (mSDPersonalSecondListener != null) {
                        mSDPersonalSecondListener.onResult(true,code);
                    }
                } else {
                    mErrorView.setVisibility(VISIBLE);
                    if (mSDPersonalSecondListener != null) {
                        mSDPersonalSecondListener.onResult(false,code);
                    }
                }
            }
        });
        // Both arguments are read at call time, so the range picked by the click that led here is
        // used.
        SDPersonalDataUtils.getInstance().getSecondLevel(mFirstType, mSelectTime);
    }

    /**
     * The listener is read when clicks and results happen, and it is handed to each new adapter as
     * it is built.
     */
    public void setSdPersonalSecondListener(SDPersonalSecondListener sdPersonalSecondListener) {
        this.mSDPersonalSecondListener = sdPersonalSecondListener;
    }

    /**
     * Call only after initView, because mBack is assigned there.
     */
    public void setBackResource(int backIcon) {
        mBack.setImageResource(backIcon);
    }
}
