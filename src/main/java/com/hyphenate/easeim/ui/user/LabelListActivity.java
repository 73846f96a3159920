/*
 * Wires the back button of this screen to onBackPressed, so tapping it behaves like the system
 * back key.
 */
package com.hyphenate.easeim.ui.user;

import android.os.Bundle;
import android.view.View;

import com.hyphenate.easeim.base.BaseMiActivity;
import com.hyphenate.easeim.databinding.ActivityLabelListBinding;

public class LabelListActivity extends BaseMiActivity<ActivityLabelListBinding> {

    @Override
    protected void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        binding.imgBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        binding.setBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
    }
}
