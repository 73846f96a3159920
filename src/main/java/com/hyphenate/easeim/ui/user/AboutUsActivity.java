/*
 * Shows the about screen: it underlines the contact mail text, loads the logo with rounded corners
 * and wires two clicks. The first goes back, and the second starts a mail to the shown address
 * through a system app chooser.
 */
package com.hyphenate.easeim.ui.user;

import android.content.Intent;
import android.graphics.Paint;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import com.hyphenate.easeim.R;
import com.hyphenate.easeim.base.BaseMiActivity;
import com.hyphenate.easeim.databinding.ActivityAboutUsBinding;
import com.hyphenate.easeim.util.img.ImageLoader;

public class AboutUsActivity extends BaseMiActivity<ActivityAboutUsBinding> {
    @Override
    protected void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        // The underline flag is set on the text's paint so the mail entry reads like a link;
        // setFlags replaces the paint's flags instead of adding to them.
        binding.mail.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
        ImageLoader.loadImageRound(R.mipmap.logo,binding.logo,20);
        binding.imgBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });
        binding.mail.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Uri data = Uri.parse("mailto:"+"about@company.example");
                // ACTION_SENDTO with a mailto URI limits the chooser to apps that handle mail, and
                // the subject and body start empty.
                Intent intent = new Intent(Intent.ACTION_SENDTO, data);
                intent.putExtra(Intent.EXTRA_EMAIL, "about@company.example");
                intent.putExtra(Intent.EXTRA_SUBJECT, "");
                intent.putExtra(Intent.EXTRA_TEXT, "");
                mContext.startActivity(Intent.createChooser(intent, "选择邮箱"));
            }
        });
    }
}
