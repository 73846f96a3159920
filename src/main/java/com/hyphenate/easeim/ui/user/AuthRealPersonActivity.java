/*
 * Static real-person verification screen. Its only behaviour is the back button, which hands off
 * to the activity's normal back handling.
 */
package com.hyphenate.easeim.ui.user;

import android.os.Bundle;
import android.view.View;

import com.hyphenate.easeim.base.BaseMiActivity;
import com.hyphenate.easeim.databinding.ActivityAuthRealPersonBinding;

public class AuthRealPersonActivity extends BaseMiActivity<ActivityAuthRealPersonBinding> {
    @Override
    protected void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);

        binding.imgBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });
    }
}
