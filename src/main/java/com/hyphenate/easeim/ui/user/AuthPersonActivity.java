/*
 * Entry screen for the person verification step. Tapping either the avatar or the confirm button
 * asks for storage and camera permissions and, once they are granted, opens the video capture
 * screen. The page stays open until an auth_real event arrives on the live data bus, and that
 * subscription is tied to this activity's lifecycle.
 */
package com.hyphenate.easeim.ui.user;

import android.Manifest;
import android.content.Intent;
import android.os.Bundle;

import com.hyphenate.easeim.base.BaseMiActivity;
import com.hyphenate.easeim.databinding.ActivityAuthPersonBinding;
import com.hyphenate.easeim.event.MimiLiveDataBus;
import com.tbruyelle.rxpermissions2.RxPermissions;

public class AuthPersonActivity extends BaseMiActivity<ActivityAuthPersonBinding> {
    @Override
    protected void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        binding.imgBack.setOnClickListener(view -> finish());
        binding.avater.setOnClickListener(view -> {
            new RxPermissions(mContext)
                    .request(
                            Manifest.permission.WRITE_EXTERNAL_STORAGE,
                            Manifest.permission.CAMERA).subscribe(aBoolean -> {
                // RxPermissions emits true only when every requested permission is granted, so
                // denying either one lands in the else branch with a hint to enable it in
                // settings.
                if (aBoolean) {
                    startActivity(new Intent(mContext,TakeVideoActivity.class));
                } else {
                    showToast("获取权限失败，请前往设置页打开相机权限");
                }
            });
        });
        binding.ensure.setOnClickListener(view -> {
            new RxPermissions(mContext)
                    .request(
                            Manifest.permission.WRITE_EXTERNAL_STORAGE,
                            Manifest.permission.CAMERA).subscribe(aBoolean -> {
                // Same flow as the avatar click, so both entry points lead to the capture screen
                // under the same permission rule.
                if (aBoolean) {
                    startActivity(new Intent(mContext,TakeVideoActivity.class));
                } else {
                    showToast("获取权限失败，请前往设置页打开相机权限");
                }
            });
        });
        // Close this page once the real-person verification has been completed
        MimiLiveDataBus.get().with("auth_real", String.class).observe(this, s -> {
            // The posted string is not read; any event on this key ends the page.
            finish();
        });
    }

    @Override
    protected void initData() {
        super.initData();
    }
}
