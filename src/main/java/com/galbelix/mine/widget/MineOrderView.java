/*
 * Shows an order card that switches between a sign-in prompt, a bind-phone prompt, a
 * privacy-consent prompt, an empty state and one order summary by setting the visibility of
 * included layouts. initMineOrderData reads login and phone-binding state from SDLoginUserManager
 * and picks the prompt. setOrderItemData and setEmptyOrderView fill the order area, which
 * initMineOrderData leaves unchanged for a logged-in user. Taps that need the host go to the
 * SetOnOrderViewClick listener. Contract, all-orders and protocol links open the web view route
 * through ARouter, and the consent dialog's two clickable protocol names report back through
 * onTextClick.
 */
package com.galbelix.mine.widget;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;

import com.alibaba.android.arouter.launcher.ARouter;
import com.galbelix.base.dialog.CommonDialog;
import com.galbelix.login.bean.UserInfoBean;
import com.galbelix.login.utils.TextClick;
import com.galbelix.mine.R;
import com.galbelix.mine.bean.UserOrderBean;
import com.galbelix.mine.databinding.ViewMineOrderBinding;
import com.zenvotia.login.utils.SDLoginUserManager;
import com.zenvotia.sdcommon.report.SDTrackData;
import com.zenvotia.sdcommon.utils.SDClickUtils;

/**
 * Implements OnTextClickListener so that it receives taps on the two protocol spans it builds for
 * the consent dialog.
 */
public class MineOrderView extends ConstraintLayout implements TextClick.OnTextClickListener {

    /**
     * Inflated with attachToParent true, so the included layouts become children of this
     * ConstraintLayout, and every visibility switch goes through this binding.
     */
    private ViewMineOrderBinding viewBinding;
    /**
     * Both flags are set only in initMineOrderData, so they keep the state from the last call and
     * do not refresh on their own.
     */
    private boolean isLogin;
    private boolean isBind;
    /**
     * Stays null until setOrderItemData runs, and the download tap is ignored while it is empty.
     */
    private String orderDownloadUrl;
    private String allOrderUrl;
    /**
     * Can also be set through setOnItemClick and may be null, so every use checks it first.
     */
    public SetOnOrderViewClick onOrderViewListener;

    public MineOrderView(Context context) {
        super(context);
        initView();
    }

    public MineOrderView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    private void initView() {
        // Must run before initListener, because the listeners attach to views that exist only
        // after inflation.
        viewBinding = ViewMineOrderBinding.inflate(LayoutInflater.from(getContext()), this, true);
        initListener();
    }

    private void initListener() {
        //前往登录
        viewBinding.includeMineOrderItem.tvGoToLogin.setOnClickListener(new OnClickListener() {
            @Override public void onClick(View v) {
                // Debounce keyed on the tapped view's hash code, so a quick second tap is dropped
                // before reaching the host.
                if (SDClickUtils.isFastClick(v.hashCode())) {
                    return;
                }
                if (null != onOrderViewListener) {
                    onOrderViewListener.toLogin();
                }
            }
        });

        //去绑定手机号
        viewBinding.includeMineOrderBindPhone.tvOrderToBindPhone.setOnClickListener(new OnClickListener() {
            @Override public void onClick(View v) {
                if (SDClickUtils.isFastClick(v.hashCode())) {
                    return;
                }
                if (null != onOrderViewListener) {
                    onOrderViewListener.toBindPhone();
                }
            }
        });

        //去绑定订单
        viewBinding.includeMineEmptyOrder.tvGoToBindOrder.setOnClickListener(new OnClickListener() {
            @Override public void onClick(View v) {
                if (SDClickUtils.isFastClick(v.hashCode())) {
                    return;
                }
                if (null != onOrderViewListener) {
                    onOrderViewListener.toBindOrder();
                }
            }
        });

        //同意查询订单隐私协议
        viewBinding.includeMineOrderAgreeProtocol.ivOrderAgreeProtocol.setOnClickListener(new OnClickListener() {
            @Override public void onClick(View v) {
                if (SDClickUtils.isFastClick(v.hashCode())) {
                    return;
                }
                showAgreeProtocolDialog();
                // The tracking event fires when the dialog opens, whether or not the user later
                // agrees.
                SDTrackData.buryPointClick("132142", null);
            }
        });

        //下载合同
        viewBinding.includeMineOrder.itemTvOrderDownload.setOnClickListener(new OnClickListener() {
            @Override public void onClick(View v) {
                if (SDClickUtils.isFastClick(v.hashCode())) {
                    return;
                }
                // For example, a tap before any setOrderItemData call, or on an order with no
                // contract URL, does nothing.
                if (!TextUtils.isEmpty(orderDownloadUrl)) {
                    ARouter.getInstance().build("/webview/WebViewActivity").withString("web_url", orderDownloadUrl).navigation();
                }
            }
        });

        //查看全部订单
        viewBinding.tvMineOrderMore.setOnClickListener(new OnClickListener() {
            @Override public void onClick(View v) {
                if (SDClickUtils.isFastClick(v.hashCode())) {
                    return;
                }
                if (!TextUtils.isEmpty(allOrderUrl)) {
                    ARouter.getInstance().build("/webview/WebViewActivity")
                            .withString("web_url", allOrderUrl)
                            .navigation();
                }
            }
        });
    }

    public void initMineOrderData(UserInfoBean userInfoBean) {
        // Read fresh on each call, so calling this again after login or binding changes updates
        // the prompts.
        isLogin = SDLoginUserManager.getInstance().isLogin();
        isBind = SDLoginUserManager.getInstance().isBind();
        // The grey background shows until the protocol is confirmed, and showNoLoginView forces it
        // visible again for logged-out users.
        viewBinding.viewMineOrderBg.setVisibility(userInfoBean.isSearchOrderConfirmProtocolFlag() ? GONE : VISIBLE);
        // Hidden here and shown only by setOrderItemData, which is the only method that sets
        // allOrderUrl.
        viewBinding.tvMineOrderMore.setVisibility(GONE);
        if (isLogin) {
            viewBinding.includeMineOrderItem.getRoot().setVisibility(GONE);
            if (isBind) {
                viewBinding.includeMineOrderBindPhone.getRoot().setVisibility(GONE);
                if (userInfoBean.isSearchOrderConfirmProtocolFlag()) {
                    viewBinding.includeMineOrderAgreeProtocol.getRoot().setVisibility(GONE);
                } else {
                    viewBinding.includeMineOrderAgreeProtocol.getRoot().setVisibility(VISIBLE);
                }
            } else {
                // The bind-phone prompt takes precedence, and the consent panel keeps whatever
                // visibility it already had.
                viewBinding.includeMineOrderBindPhone.getRoot().setVisibility(VISIBLE);
            }
        } else {
            showNoLoginView();
        }
    }

    /**
     * Hides the order summary and the empty panel too, so it resets any result shown by
     * setOrderItemData or setEmptyOrderView.
     */
    public void showNoLoginView() {
        viewBinding.includeMineOrderItem.getRoot().setVisibility(VISIBLE);
        viewBinding.viewMineOrderBg.setVisibility(VISIBLE);
        viewBinding.includeMineOrderBindPhone.getRoot().setVisibility(GONE);
        viewBinding.includeMineOrderAgreeProtocol.getRoot().setVisibility(GONE);
        viewBinding.includeMineEmptyOrder.getRoot().setVisibility(GONE);
        viewBinding.includeMineOrder.getRoot().setVisibility(GONE);
    }

    /**
     * Stores both URLs for the click handlers. getElmeRoBizData() must return a non-null value,
     * or setting the title fails.
     */
    public void setOrderItemData(UserOrderBean userOrderBean, String orderJumpUrl) {
        // Each call overwrites both URLs, so the click handlers always use the last order set.
        allOrderUrl = orderJumpUrl;
        orderDownloadUrl = userOrderBean.getContractUrl();
        // Only the consent panel and background are hidden, while the login, bind-phone and
        // empty-order panels keep their current visibility.
        viewBinding.includeMineOrderAgreeProtocol.getRoot().setVisibility(GONE);
        viewBinding.viewMineOrderBg.setVisibility(GONE);
        viewBinding.includeMineOrder.getRoot().setVisibility(VISIBLE);
        viewBinding.tvMineOrderMore.setVisibility(VISIBLE);
        viewBinding.includeMineOrder.itemTvOrderTitle.setText(userOrderBean.getElmeRoBizData().getProductName());
        viewBinding.includeMineOrder.itemTvOrderUserName.setText(userOrderBean.getPayerName());
        viewBinding.includeMineOrder.itemTvOrderTime.setText(userOrderBean.getPayFinishTime());
        viewBinding.includeMineOrder.itemTvOrderNumber.setText(userOrderBean.getOrderNo());
    }

    public void setEmptyOrderView() {
        viewBinding.includeMineOrderItem.getRoot().setVisibility(GONE);
        viewBinding.includeMineOrderBindPhone.getRoot().setVisibility(GONE);
        viewBinding.includeMineOrderAgreeProtocol.getRoot().setVisibility(GONE);
        viewBinding.includeMineOrder.getRoot().setVisibility(GONE);
        // INVISIBLE rather than GONE keeps the more link's space in the layout, while the
        // empty-order panel is shown.
        viewBinding.tvMineOrderMore.setVisibility(INVISIBLE);
        viewBinding.viewMineOrderBg.setVisibility(VISIBLE);
        viewBinding.includeMineEmptyOrder.getRoot().setVisibility(VISIBLE);
    }

    private void showAgreeProtocolDialog() {
        StringBuilder tips = new StringBuilder();
        // The protocol names are appended verbatim so that setAgreeProtocolTextHint can find them
        // with indexOf in this exact text.
        tips.append(getContext().getResources().getString(R.string.empty_order_agree_protocol_content));
        tips.append(getContext().getResources().getString(R.string.empty_order_agree_protocol_exit));
        tips.append(getContext().getResources().getString(R.string.empty_order_agree_protocol_and));
        tips.append(getContext().getResources().getString(R.string.empty_order_agree_protocol_youcai));
        SpannableStringBuilder contentTips = setAgreeProtocolTextHint(tips.toString());
        // Null comes back only for empty text, and then the dialog shows the text without links.
        if (contentTips == null) {
            contentTips = new SpannableStringBuilder(tips.toString());
        }
        CommonDialog dialog = new CommonDialog(getContext());
        dialog.setCancelabled(false)
                .setCancelOnTouchOutside(false)
                .setDialogType(CommonDialog.DialogTypeEnum.TWO_BTN)
                .setContentMovementMethod(true)
                .setLeftButton(getContext().getResources().getString(com.elmero.base.R.string.text_common_dialog_disagree))
                .setRightButton(getContext().getResources().getString(com.elmero.base.R.string.text_common_dialog_agree))
                .setTitleStr(getContext().getResources().getString(R.string.empty_order_agree_protocol_title))
                .setContentMovementMethod(true)
                .setContent(contentTips)
                .setPositiveListener(new OnClickListener() {
                    // The right button is labelled agree, and only it reports consent, leaving the
                    // host to act on it.
                    @Override public void onClick(View v) {
                        if (null != onOrderViewListener) {
                            onOrderViewListener.toAgreeProtocol();
                        }
                    }
                })
                .setNegativeListener(new OnClickListener() {
                    // The disagree button adds no behaviour of its own.
                    @Override public void onClick(View v) {
                    }
                });
        dialog.show();
    }

    /**
     * 将两个协议名称设为蓝色可点击文本
     *
     * @param content 原始字符串
     */
    private SpannableStringBuilder setAgreeProtocolTextHint(String content) {
        // Empty input has no names to mark, so the caller gets null and uses its plain fallback.
        if (TextUtils.isEmpty(content)) {
            return null;
        }
        SpannableStringBuilder builder = new SpannableStringBuilder(content);
        //ForegroundColorSpan 为文字前景色，BackgroundColorSpan为文字背景色
        ForegroundColorSpan blueSpan = new ForegroundColorSpan(ContextCompat.getColor(getContext(), com.elmero.login.R.color.color_00109F));
        String orderAgreement = getContext().getResources().getString(R.string.empty_order_agree_protocol_exit);
        // indexOf finds the first match, so the name must occur in content, or the -1 start makes
        // setSpan throw. For example, a 20-character lead text followed by an 8-character name
        // gives the span 20 to 28.
        int orderAgreementStart = content.indexOf(orderAgreement);
        int orderAgreementEnd = content.indexOf(orderAgreement) + orderAgreement.length();
        // Type 1 is the key onTextClick maps to the first protocol page, and youcaiClick below
        // uses type 2.
        TextClick orderAgreementClick = new TextClick(getContext(), 1);
        orderAgreementClick.setOnTextClickListener(this);
        // SPAN_EXCLUSIVE_EXCLUSIVE keeps text inserted at either edge outside the link and the
        // colour.
        builder.setSpan(orderAgreementClick, orderAgreementStart, orderAgreementEnd, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        builder.setSpan(blueSpan, orderAgreementStart, orderAgreementEnd, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        String youcai = getContext().getResources().getString(R.string.empty_order_agree_protocol_youcai);
        int youcaiStart = content.indexOf(youcai);
        int youcaiEnd = content.indexOf(youcai) + youcai.length();
        TextClick youcaiClick = new TextClick(getContext(), 2);
        youcaiClick.setOnTextClickListener(this);
        builder.setSpan(youcaiClick, youcaiStart, youcaiEnd, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        // A span object can occupy only one range in a Spannable, so reusing blueSpan would move
        // it off the first name. A copy with the same colour is attached instead.
        builder.setSpan(new ForegroundColorSpan(blueSpan.getForegroundColor()), youcaiStart, youcaiEnd, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        return builder;
    }

    @Override
    public void onTextClick(int type) {
        // The debounce here is keyed on the span type (1 or 2) rather than on a view hash.
        if (SDClickUtils.isFastClick(type)) {
            return;
        }
        String url = "";
        // A type other than 1 or 2 leaves url empty and still navigates with that empty string.
        switch (type) {
            case 1:
                url = "https://www.docs-portal.example/luban/yerh5254y543/1";
                break;
            case 2:
                url = "https://www.docs-portal.example/luban/a7myzzb3i4tm/1";
                break;
            default:
                break;
        }
        ARouter.getInstance().build("/webview/WebViewActivity")
                .withString("web_url", url)
                .navigation();
    }

    /**
     * Replaces any earlier listener, and passing null turns all four callbacks into no-ops.
     */
    public void setOnItemClick(SetOnOrderViewClick viewClick) {
        onOrderViewListener = viewClick;
    }

    /**
     * Each callback has one trigger: the sign-in link, the bind-phone link, the bind-order link
     * and the dialog's agree button.
     */
    public interface SetOnOrderViewClick {

        void toLogin();

        void toBindPhone();

        void toBindOrder();

        void toAgreeProtocol();
    }
}
