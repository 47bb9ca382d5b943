/*
 * Builds the first-level page. initView inflates the layout into this frame, wires the back and
 * retry buttons, and starts a load through the shared SDPersonalDataUtils instance. initData
 * registers a callback and then requests the first-level data. The callback either fills the tip
 * and list or shows the error view, and in both cases reports success or failure with the code to
 * the page listener. initView must run before setBackResource, because the child views are only
 * looked up there.
 */
package com.zenvotia.sdpersonal.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zenvotia.sdpersonal.R;
import com.zenvotia.sdpersonal.adapter.SDPersonalFirstAdapter;
import com.zenvotia.sdpersonal.api.SDPersonalFirstListener;
import com.zenvotia.sdpersonal.entity.FirstLevelEntity;
import com.zenvotia.sdpersonal.utils.SDPersonalDataUtils;

/**
 * @描述 一级页面
 */
public class SDPersonalFirstView extends FrameLayout {

    private Context mContext;
    private TextView mTips;
    private RecyclerView mRecyclerView;
    private ImageView mBack;
    private View mErrorView;
    private TextView mErrorRetry;
    /**
     * The page listener is read when a click or a data callback happens, so it may be set before
     * or after initView, and it may stay null.
     */
    private SDPersonalFirstListener mSDPersonalFirstClickListener;

    public SDPersonalFirstView(@NonNull Context context) {
        super(context);
    }

    public SDPersonalFirstView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public SDPersonalFirstView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Each call inflates and adds another copy of the layout, so call it once after construction.
     */
    public void initView(Context context) {
        this.mContext = context;

        // Inflated with no parent, so the layout's root params are dropped and addView below gives
        // it the FrameLayout default of match_parent in both directions.
        View rootView = LayoutInflater.from(context).inflate(R.layout.sd_personal_first_view, null, false);

        mErrorView = rootView.findViewById(R.id.sd_personal_first_error);
        mErrorRetry = rootView.findViewById(R.id.sd_personal_error_retry);
        mBack = rootView.findViewById(R.id.sd_personal_title_back);
        mTips = rootView.findViewById(R.id.sd_personal_first_tip);
        mRecyclerView = rootView.findViewById(R.id.sd_personal_first_list);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(context));

        addView(rootView);

        mBack.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mSDPersonalFirstClickListener != null) {
                    mSDPersonalFirstClickListener.onBack();
                }
            }
        });

        // Retry repeats the whole request, re-registering the callback.
        mErrorRetry.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                initData();
            }
        });

        initData();
    }

    /**
     * The callback is registered before getFirstLevel so that a result has a receiver; a null
     * entity is the failure signal.
     */
    private void initData() {
        SDPersonalDataUtils.getInstance().setFirstLevelListener(new SDPersonalDataUtils.FirstLevelListener() {
            @Override
            public void callBack(FirstLevelEntity entity,int code) {
                if (entity != null) {
                    mErrorView.setVisibility(GONE);
                    if (!TextUtils.isEmpty(entity.getTips())) {
                        mTips.setVisibility(VISIBLE);
                        // Two ideographic (U+3000) spaces indent the tip's first line by two
                        // full-width characters.
                        String title = "　　" + entity.getTips();
                        mTips.setText(title);
                    } else {
                        mTips.setVisibility(GONE);
                    }
                    // A new adapter is built for each result, so a retry replaces the list rather
                    // than appending to it; it receives the listener current at this moment.
                    SDPersonalFirstAdapter adapter = new SDPersonalFirstAdapter(mContext, entity);
                    adapter.setSDPersonalFirstClickListener(mSDPersonalFirstClickListener);
                    mRecyclerView.setAdapter(adapter);

                    if (mSDPersonalFirstClickListener != null) {
                        mSDPersonalFirstClickListener.onResult(true,code);
                    }
                } else {
                    mErrorView.setVisibility(VISIBLE);
                    if (mSDPersonalFirstClickListener != null) {
                        mSDPersonalFirstClickListener.onResult(false,code);
                    }
                }
            }
        });
        SDPersonalDataUtils.getInstance().getFirstLevel();
    }

    public void setSDPersonalFirstClickListener(SDPersonalFirstListener sdPersonalFirstListener) {
        this.mSDPersonalFirstClickListener = sdPersonalFirstListener;
    }

    /**
     * Call only after initView, since mBack is null until then.
     */
    public void setBackResource(int backIcon) {
        mBack.setImageResource(backIcon);
    }
}
