/*
 * Configures a HintDialog as a non-cancelable consent prompt. Its message names the user
 * agreement, the privacy policy and the children's privacy policy twice, and each name is a green
 * link with no underline. Tapping a link opens CommonWebUrlActivity with the matching page address
 * in the url extra. The agree and disagree buttons only get their labels here.
 */
package cn.zenmedor.edr_s.widget;

import android.content.Context;
import android.content.Intent;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import cn.zenmedor.edr_s.R;
import cn.zenmedor.edr_s.modules.web.CommonWebUrlActivity;

/**
 * 隐私策略弹窗
 **/
public class PrivacyHintDialog extends HintDialog {

    public PrivacyHintDialog(@NonNull Context context) {
        super(context);
        init();
    }

    private void init() {
        // Back presses and touches outside do not dismiss the dialog.
        setCancelable(false);
        setBannerImageRes(R.drawable.agreement_remind);
        setTitle("《隐私政策》提示");
        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder();
        spannableStringBuilder.append("依据最新法律要求,我们更新:\n");
        SpannableString userAgreement = new SpannableString("《用户协议》");
        // Each span covers the whole bracketed title, so the full name is clickable;
        // EXCLUSIVE_EXCLUSIVE keeps text later inserted at its edges out of the link.
        userAgreement.setSpan(new UserAgreementClickSpan(), 0, userAgreement.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableStringBuilder.append(userAgreement);
        spannableStringBuilder.append("、");
        SpannableString privacyPolicy = new SpannableString("《隐私政策》");
        privacyPolicy.setSpan(new PrivacyClickSpan(), 0, privacyPolicy.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableStringBuilder.append(privacyPolicy);
        spannableStringBuilder.append("和");
        SpannableString childrenPrivacyPolicy = new SpannableString("《儿童隐私政策》");
        childrenPrivacyPolicy.setSpan(new ChildrenPrivacyClickSpan(), 0, childrenPrivacyPolicy.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableStringBuilder.append(childrenPrivacyPolicy);
        spannableStringBuilder.append("。请您务必审慎阅读、充分理解相关的条款内容,特别是字体加粗标识的重要条款。\n");
        // The second sentence appends the same three SpannableString objects again; append copies
        // the spans each object holds at that moment into the builder.
        spannableStringBuilder.append("点击同意即代表您已阅读并同意:\n");
        userAgreement.setSpan(new UserAgreementClickSpan(), 0, userAgreement.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableStringBuilder.append(userAgreement);
        spannableStringBuilder.append("、");
        privacyPolicy.setSpan(new PrivacyClickSpan(), 0, privacyPolicy.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableStringBuilder.append(privacyPolicy);
        spannableStringBuilder.append("和");
        childrenPrivacyPolicy.setSpan(new ChildrenPrivacyClickSpan(), 0, childrenPrivacyPolicy.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableStringBuilder.append(childrenPrivacyPolicy);
        spannableStringBuilder.append("。如果您不同意协议的内容,请您停止使用我们的服务。我们会尽全力保障您的个人信息安全。");
        setMessage(spannableStringBuilder);
        setPositiveButtonText("同意");
        setNegativeButtonText("不同意");
    }

    /**
     * A non-static inner class, so getContext() is the dialog's context; the other two span
     * classes differ only in the page they open.
     */
    private class UserAgreementClickSpan extends ClickableSpan {
        @Override
        public void onClick(@NonNull View widget) {
            getContext().startActivity(new Intent(getContext(),CommonWebUrlActivity.class).putExtra("url","http://www.app.example/api/agreement_set/userAgreement"));
        }

        /**
         * Calls super first so the default link styling is applied, then turns off the underline
         * and replaces the link color with the app's green.
         */
        @Override
        public void updateDrawState(@NonNull TextPaint ds) {
            super.updateDrawState(ds);
            ds.setUnderlineText(false);
            ds.setColor(ContextCompat.getColor(getContext(), R.color.colorGreen46B82E));
        }
    }

    private class PrivacyClickSpan extends ClickableSpan {
        @Override
        public void onClick(@NonNull View widget) {
            // Same flow as the user agreement span, with the privacy policy page.
            getContext().startActivity(new Intent(getContext(),CommonWebUrlActivity.class).putExtra("url","http://www.app.example/api/agreement_set/privacyPolicy.html"));
        }

        @Override
        public void updateDrawState(@NonNull TextPaint ds) {
            super.updateDrawState(ds);
            ds.setUnderlineText(false);
            ds.setColor(ContextCompat.getColor(getContext(), R.color.colorGreen46B82E));
        }
    }

    private class ChildrenPrivacyClickSpan extends ClickableSpan {
        @Override
        public void onClick(@NonNull View widget) {
            getContext().startActivity(new Intent(getContext(),CommonWebUrlActivity.class).putExtra("url","http://www.app.example/api/agreement_set/childPrivacyPolicy"));
        }

        @Override
        public void updateDrawState(@NonNull TextPaint ds) {
            super.updateDrawState(ds);
            ds.setUnderlineText(false);
            ds.setColor(ContextCompat.getColor(getContext(), R.color.colorGreen46B82E));
        }
    }
}
