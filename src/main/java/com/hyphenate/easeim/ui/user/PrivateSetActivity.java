/*
 * Privacy settings screen. One switch holds the persona setting, stored in env as "1" or "0"; it
 * is loaded on start and saved on every click. The audio, camera and location switches store
 * nothing. Each one opens this app's system details page, where permissions are managed, and then
 * turns itself back off.
 */
package com.hyphenate.easeim.ui.user;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;

import com.hyphenate.easeim.base.BaseMiActivity;
import com.hyphenate.easeim.databinding.ActivityPrivateSetBinding;
import com.kyleduo.switchbutton.SwitchButton;

public class PrivateSetActivity extends BaseMiActivity<ActivityPrivateSetBinding> {
    @Override
    protected void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        binding.imgBack.setOnClickListener(view -> {
            finish();
        });
        binding.switchBtn.setOnClickListener(view -> {
            // The click fires after the SwitchButton has already toggled, so isChecked gives the
            // new state to save.
            updatePersonaSwitch(binding.switchBtn);
        });

        binding.switchAudio.setOnClickListener(view -> {
            getAppDetailSettingIntent(binding.switchAudio);
        });
        binding.switchCamera.setOnClickListener(view -> {
            getAppDetailSettingIntent(binding.switchCamera);
        });
        binding.switchAddress.setOnClickListener(view -> {
            getAppDetailSettingIntent(binding.switchAddress);
        });
    }

    @Override
    protected void initData() {
        super.initData();
        SwitchButton switchButton = binding.switchBtn;
        // Any value other than "1", including null, shows the switch as off.
        if ("1".equals(env.personaSwitch)) {
            switchButton.setChecked(true);
        } else {
            switchButton.setChecked(false);
        }


    }

    private void updatePersonaSwitch(SwitchButton switchBtn) {
        if (switchBtn.isChecked()) {
            env.updatePersonaSwitch("1");
        } else {
            env.updatePersonaSwitch("0");
        }
    }

    /**
     * 跳转到权限设置界面
     */
    private void getAppDetailSettingIntent(SwitchButton switchBtn) {
        Intent intent = new Intent();
        // Launches the system settings screen in a new task.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        intent.setData(Uri.fromParts("package", mContext.getPackageName(), null));
        startActivity(intent);
        // The switch is reset to off right after settings opens, so it never shows a permission as
        // granted and only serves as a shortcut.
        switchBtn.setChecked(false);
    }


}
