/*
 * Builds a first-launch consent panel as a ConstraintLayout. It inflates its layout into itself
 * and fills a text view with a long consent notice, in which five bracketed document titles are
 * colored and made tappable and three sentences are bolded. It also sets a fixed image. Tapping a
 * title reaches onTextClick with an id from 1 to 5, which opens the matching web page through an
 * ACTION_VIEW intent. The agree and decline buttons forward to a SetOnSplashProtocolViewClick
 * callback that the host registers through setOnItemClick.
 */
package com.galbelix.elmero.widget;

import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.net.Uri;
import android.text.Spanned;
import android.text.SpannableString;
import android.text.method.LinkMovementMethod;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;

import com.galbelix.login.utils.TextClick;
import com.galbelix.elmero.R;
import com.galbelix.elmero.databinding.ViewSplashProtocolBinding;
import com.zenvotia.sdcommon.utils.SDClickUtils;

public class SplashProtocolView extends ConstraintLayout implements TextClick.OnTextClickListener {
    /**
     * Stays null until setOnItemClick is called, so button taps before then are silently ignored.
     */
    public SetOnSplashProtocolViewClick onSplashProtocolListener;

    public void setOnItemClick(SetOnSplashProtocolViewClick listener) {
        onSplashProtocolListener = listener;
    }

    /**
     * Host-side callback: toAgree fires from the agree button and toExit from the decline button;
     * the view itself takes no further action on either.
     */
    public interface SetOnSplashProtocolViewClick {
        void toAgree();

        void toExit();
    }


    private ViewSplashProtocolBinding viewBinding;
    public SplashProtocolView(@NonNull Context context) {
        super(context);
        initView();
    }

    public SplashProtocolView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public SplashProtocolView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    /**
     * Every constructor funnels here; the binding must be created first because initData and
     * initListener both read views from it.
     */
    private void initView() {
        // Passing this with attachToRoot true adds the inflated layout's views as children of this
        // ConstraintLayout, so the custom view needs no separate addView call.
        viewBinding = ViewSplashProtocolBinding.inflate(LayoutInflater.from(getContext()), this, true);
        initData();
        initListener();
    }

    private void initData() {
        showProtocolDialogWhenFirstInstall();
    }


    private void initListener() {
        viewBinding.splashProtoAgree.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Returns early when isFastClick reports true for this button's hash code, so a
                // rapid repeat tap does not call toAgree twice.
                if(SDClickUtils.isFastClick(v.hashCode())) return;
                if (onSplashProtocolListener != null) {
                    onSplashProtocolListener.toAgree();
                }
            }
        });
        viewBinding.splashProtoNoAgree.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Same repeat-tap guard as the agree button, keyed on this button's own hash code.
                if(SDClickUtils.isFastClick(v.hashCode())) return;
                if (onSplashProtocolListener != null) {
                    onSplashProtocolListener.toExit();
                }
            }
        });
    }

    private void showProtocolDialogWhenFirstInstall() {
        setProtoView();
        viewBinding.splashProtoImg.setImageResource(R.mipmap.bg_login);
    }

    private void setProtoView() {
        // Each title and bolded sentence that setHyperText looks up must appear verbatim in this
        // text; if one is removed, indexOf yields -1 and setSpan throws.
        SpannableString spannableString = setHyperText("在使用示例应用产品和服务前，请您务必点击阅读并充分理解《用户协议》和《隐私政策》。为方便您了解自己的权利，我们提供了《隐私政策概要》向您简要介绍我们的个人信息使用情况。请您确认同意前述协议及充分理解以下说明后再开始使用我们的产品和服务。\n" +
                "1.\t为了能够更好的给您提供服务，我们会根据您授权的内容，收集和使用对应的必要信息(例如您的手机号码等)。\n" +
                "2.\t您可以对您的个人信息行使查询、复制、更正、删除以及注销账户等个人信息主体权利，您可以自主行使该等权利或直接与我们联系（个人信息保护事宜的联系方式见文末）。\n" +
                "3.\t对于需取得您授权同意的个人信息共享行为，若未经您授权同意，我们不会将您您的个人信息共享给第三方或用于您未授权的其它用途。您可以查阅《个人信息共享清单》快速了解个人信息共享情况\n" +
                "为了能向您提供更好的服务，我们需要获取以下权限和信息，系统将以弹窗提示征求您的授权。您可查阅《示例应用权限说明》快速了解设备权限的申请和使用情况。\n" +
                "如您对上述内容有任何疑问，可通过support@app.example或《示例应用隐私政策》第十章“如何联系我们”中列出的其他方式与我们联系。\n");
        // LinkMovementMethod makes the text view route taps to clickable spans in its text;
        // without it the title links would render colored but never respond.
        viewBinding.splashProtoContent.setMovementMethod(LinkMovementMethod.getInstance());
        viewBinding.splashProtoContent.setText(spannableString);
    }
    /**
     * Each span is located with indexOf, so only the first occurrence of a phrase is marked. Each
     * span end is its start plus a hard-coded character count, so editing a phrase means updating
     * that count too.
     */
    private SpannableString setHyperText(String str) {
        SpannableString spannableString = new SpannableString(str);

        // 设置文字的单击事件
        TextClick textClick = new TextClick(getContext(), 1);
        textClick.setOnTextClickListener(this);
        // The length 6 is the full bracketed title counted in UTF-16 chars, four characters plus
        // the two brackets, so the span covers both brackets.
        spannableString.setSpan(textClick, str.indexOf("《用户协议》"), str.indexOf("《用户协议》") + 6, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
               // 设置文字的前景色
        spannableString.setSpan(new ForegroundColorSpan(ContextCompat.getColor(getContext(), R.color.color_0056fe)), str.indexOf("《用户协议》"), str.indexOf("《用户协议》") + 6, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        TextClick textClick2 = new TextClick(getContext(), 2);
        textClick2.setOnTextClickListener(this);
        // Finds the first standalone bracketed match; the later, longer policy title in the text
        // does not match, because its opening bracket is followed by other characters.
        spannableString.setSpan(textClick2, str.indexOf("《隐私政策》"), str.indexOf("《隐私政策》") + 6, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        // 设置文字的前景色
        spannableString.setSpan(new ForegroundColorSpan(ContextCompat.getColor(getContext(), R.color.color_0056fe)), str.indexOf("《隐私政策》"), str.indexOf("《隐私政策》") + 6, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);


        TextClick textClick3 = new TextClick(getContext(), 3);
        textClick3.setOnTextClickListener(this);
        // The span is 8 chars long: six title characters plus both brackets. The same start and
        // end values are reused for the color span below.
        spannableString.setSpan(textClick3, str.indexOf("《隐私政策概要》"), str.indexOf("《隐私政策概要》") + 8, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        // 设置文字的前景色
        spannableString.setSpan(new ForegroundColorSpan(ContextCompat.getColor(getContext(), R.color.color_0056fe)), str.indexOf("《隐私政策概要》"), str.indexOf("《隐私政策概要》") + 8, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);


        TextClick textClick4 = new TextClick(getContext(), 4);
        textClick4.setOnTextClickListener(this);
        spannableString.setSpan(textClick4, str.indexOf("《示例应用权限说明》"), str.indexOf("《示例应用权限说明》") + 10, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        // 设置文字的前景色
        spannableString.setSpan(new ForegroundColorSpan(ContextCompat.getColor(getContext(), R.color.color_0056fe)), str.indexOf("《示例应用权限说明》"), str.indexOf("《示例应用权限说明》") + 10, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);


        TextClick textClick5 = new TextClick(getContext(), 5);
        textClick5.setOnTextClickListener(this);
        spannableString.setSpan(textClick5, str.indexOf("《个人信息共享清单》"), str.indexOf("《个人信息共享清单》") + 10, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        // 设置文字的前景色
        spannableString.setSpan(new ForegroundColorSpan(ContextCompat.getColor(getContext(), R.color.color_0056fe)), str.indexOf("《个人信息共享清单》"), str.indexOf("《个人信息共享清单》") + 10, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);


        // 设置文字为粗体
        spannableString.setSpan(new StyleSpan(Typeface.BOLD), str.indexOf("请您务必点击阅读并充分理解"), str.indexOf("请您务必点击阅读并充分理解") + 13, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        // The count 33 equals the phrase's character length, ending just before the full stop, so
        // the period stays in regular weight.
        spannableString.setSpan(new StyleSpan(Typeface.BOLD), str.indexOf("请您确认同意前述协议及充分理解以下说明后再开始使用我们的产品和服务"), str.indexOf("请您确认同意前述协议及充分理解以下说明后再开始使用我们的产品和服务") + 33, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);




        // The count 41 covers 12 chars, a comma, 13 chars, a comma and 14 chars, which is the
        // whole phrase including its inner comma.
        spannableString.setSpan(new StyleSpan(Typeface.BOLD), str.indexOf("为了能向您提供更好的服务，我们需要获取以下权限和信息，系统将以弹窗提示征求您的授权"), str.indexOf("为了能向您提供更好的服务，我们需要获取以下权限和信息，系统将以弹窗提示征求您的授权") + 41, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);



        return spannableString;
    }

    @Override
    public void onTextClick(int id) {
        // Ids 1 to 5 match the numbers given to the TextClick spans in setHyperText; any other id
        // leaves url null.
        String url = null;
        switch (id) {
            case 1:
                url = "https://www.app.example/luban/p7mjtx4e3k4f/1";
                break;
            case 2:
                url = "https://www.app.example/luban/3dhk3hyap2ip/1";
                break;
            case 3:
                url = "https://www.app.example/luban/epwt5d5k6eap/1";
                break;
            case 4:
                url = "https://www.app.example/luban/265hmctemmxp/1";
                break;
            case 5:
                url = "https://www.app.example/luban/df538m87dcyz/1";
                break;
        }
        // Unknown ids end here without starting an activity.
        if (url == null) return;
        Intent action = new Intent();
        action.setAction(Intent.ACTION_VIEW);
        action.setData(Uri.parse(url));
        if (getContext() != null) {
            getContext().startActivity(action);
        }
    }



}
