/*
 * Shows a fixed contact message and turns each occurrence of the feedback mail address in it into
 * a colored, touchable span. Tapping the span copies the address to the clipboard and then opens a
 * mail app chooser with a feedback subject. initView builds the spans once through generateSp,
 * which scans the message and returns the styled text for the view.
 */
package com.hyphenate.easeim.ui.user;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.view.View;
import android.widget.TextView;

import com.hyphenate.easeim.base.BaseMiActivity;
import com.hyphenate.easeim.common.utils.ToastUtils;
import com.hyphenate.easeim.databinding.ActivityContactBinding;
import com.qmuiteam.qmui.span.QMUITouchableSpan;

public class ContactActivity extends BaseMiActivity<ActivityContactBinding> {

    @Override
    protected void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        binding.imgBack.setOnClickListener(view -> {
            finish();
        });
        binding.content.setMovementMethodDefault();
        binding.content.setNeedForceEventToParent(true);
        String strMsg = "欢迎使用觅觅交友App，在使用过程中，您有任何的疑问或者建议，可以点击复制下面的邮箱地址feedback@company.example，发送邮件给我们的客服人员，我们收到您的邮件，将第一时间为您服务处理，感谢！";
        binding.content.setText(generateSp(binding.content,strMsg));
    }

    // Makes every occurrence of the mail address clickable: copies it and opens a mail app chooser
    private SpannableString generateSp(TextView tv, String text) {
        SpannableString sp = new SpannableString(text);
        // start is where indexOf begins searching. The loop ends when indexOf returns -1, so a
        // message without the address gets no span and comes back as plain text.
        int start = 0;
        String subText = "feedback@company.example";
        int textLength = subText.length();
        while (start != -1) {
            int end = start + textLength;
            start = text.indexOf(subText, start);
            // The shown message contains the address once. The first pass marks it, start moves
            // past its end, and the next search returns -1.
            if (start > -1) {
                end = start + textLength;
                // The normal and pressed colors are the same and both backgrounds are 0, so the
                // span looks unchanged while pressed.
                sp.setSpan(new QMUITouchableSpan(Color.parseColor("#9763a9"),
                        Color.parseColor("#9763a9"), 0, 0) {
                    @Override
                    public void onSpanClick(View widget) {
                        final ClipboardManager clipboardManager = (ClipboardManager) mContext.getSystemService(Context.CLIPBOARD_SERVICE);
                        // Without a clipboard service the click does nothing at all, and the mail
                        // chooser does not open either.
                        if (clipboardManager == null) {
                            return;
                        }
                        clipboardManager.setPrimaryClip(ClipData.newPlainText("message", "feedback@company.example"));
                        ToastUtils.showSuccessToast("复制成功");

                        Uri data = Uri.parse("mailto:"+"feedback@company.example");
                        Intent intent = new Intent(Intent.ACTION_SENDTO, data);
                        intent.putExtra(Intent.EXTRA_EMAIL, "feedback@company.example");
                        intent.putExtra(Intent.EXTRA_SUBJECT, "意见反馈");
                        intent.putExtra(Intent.EXTRA_TEXT, "");
                        mContext.startActivity(Intent.createChooser(intent, "选择邮箱"));
                    }
                }, start, end, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                // Resuming after the match stops the search from finding the same occurrence
                // again, which would loop forever.
                start = end;
            }
        }
        return sp;
    }
}
