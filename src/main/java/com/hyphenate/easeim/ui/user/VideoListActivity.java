/*
 * Screen whose only behaviour is the back button; initData adds nothing to the base class, so no
 * content is loaded here.
 */
package com.hyphenate.easeim.ui.user;

import android.os.Bundle;

import androidx.annotation.Nullable;

import com.hyphenate.easeim.base.BaseMiActivity;
import com.hyphenate.easeim.databinding.ActivityVideoBinding;

public class VideoListActivity extends BaseMiActivity<ActivityVideoBinding> {

    @Override
    protected void initView(@Nullable Bundle savedInstanceState) {
        super.initView(savedInstanceState);

        binding.imgBack.setOnClickListener(v -> onBackPressed());

    }


    @Override
    protected void initData() {
        super.initData();
    }

}
