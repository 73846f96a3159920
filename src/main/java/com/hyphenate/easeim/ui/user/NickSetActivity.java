/*
 * Edits the user's nickname by round-tripping the whole profile. getData loads the profile through
 * getEditInfo and puts its nick into the text field. The save button then sends every profile
 * field back through submitInfo, with only the nick taken from the field. On success an update is
 * posted on MimiLiveDataBus under "user_info_update" and the screen closes.
 */
package com.hyphenate.easeim.ui.user;

import android.os.Bundle;
import android.view.View;

import com.google.gson.Gson;
import com.hyphenate.easeim.api.ParamUtil;
import com.hyphenate.easeim.api.RetrofitManager;
import com.hyphenate.easeim.base.BaseMiActivity;
import com.hyphenate.easeim.databean.EditUserInfo;
import com.hyphenate.easeim.databinding.ActivityNickSetBinding;
import com.hyphenate.easeim.event.MimiLiveDataBus;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.Map;

/**
 * 设置昵称
 */
public class NickSetActivity extends BaseMiActivity<ActivityNickSetBinding> {
    /**
     * Null until getData succeeds. saveEditInfo reads every field except nick from it, and does
     * nothing while it is null.
     */
    private EditUserInfo.UInfoDTO userInfo = null;

    @Override
    protected void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);

        binding.imgBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        binding.nickSetBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                saveEditInfo();
            }
        });
    }

    @Override
    protected void initData() {
        super.initData();
        getData();
    }

    private void getData() {
        showLoading();

        Map<String, String> param = ParamUtil.getCommonEncryptMap(ParamUtil.getEmptyParam());

        RetrofitManager.getInstance().getEditInfo(param)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(bean -> {
                    // The whole profile is kept so that saveEditInfo can resend the other fields
                    // unchanged.
                    userInfo = bean.getUInfo();
                    binding.edit.setText(userInfo.getNick());
                    dismissLoading();
                }, e -> {
                    // After a failed load userInfo stays null, so the save button does nothing
                    // until the screen is reopened.
                    showToast(e.getMessage());
                    dismissLoading();
                });
    }

    /**
     * 保存个人信息
     **/
    private void saveEditInfo() {
        if (userInfo == null) return;
        showLoading();

        Map<String, String> map = ParamUtil.getEmptyParam();
        // The nick is sent exactly as typed, without trimming, and it may be empty.
        map.put("nick", binding.edit.getText().toString());
        map.put("avatar", userInfo.getAvatar());
        map.put("sex", userInfo.getSex());
        map.put("birthday", userInfo.getBirthday());

        // The parameter map holds only strings, so the album list is sent as a JSON string built
        // by Gson.
        map.put("album", new Gson().toJson(userInfo.getAlbum()));

        map.put("job", userInfo.getJob());
        map.put("city", userInfo.getCity());
        map.put("wechatNo", userInfo.getWechatNo());

        map.put("audioIntro", userInfo.getAudioIntro());
        map.put("textIntro", userInfo.getTextIntro());
        map.put("videoAuthen", userInfo.getVideoAuthen());

        map.put("weight", userInfo.getWeight());
        map.put("height", userInfo.getHeight());
        map.put("education", userInfo.getEducation());
        Map<String, String> param = ParamUtil.getCommonEncryptMap(map);


        RetrofitManager.getInstance().submitInfo(param)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(str -> {
                    // Posts the update on the bus before finishing, so observers of
                    // "user_info_update" can reload the profile.
                    MimiLiveDataBus.get().with("user_info_update").postValue("user_info_update");
                    finish();
                    dismissLoading();
                }, e -> {
                    showToast(e.getMessage());
                    dismissLoading();
                });
    }
}
