/*
 * Edits the WeChat number in the user's profile. getData loads the full profile and fills the text
 * field. saveEditInfo resubmits every loaded profile field, taking only wechatNo from the text
 * box. On success it posts "user_info_update" and closes the screen.
 */
package com.hyphenate.easeim.ui.user;

import android.os.Bundle;

import androidx.annotation.Nullable;

import com.google.gson.Gson;
import com.hyphenate.easeim.api.ParamUtil;
import com.hyphenate.easeim.api.RetrofitManager;
import com.hyphenate.easeim.base.BaseMiActivity;
import com.hyphenate.easeim.databean.EditUserInfo;
import com.hyphenate.easeim.databinding.ActivityWechatSetBinding;
import com.hyphenate.easeim.event.MimiLiveDataBus;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.Map;

public class WechatSetActivity extends BaseMiActivity<ActivityWechatSetBinding> {

    /**
     * Filled by getData. saveEditInfo reads every field from it, so it does nothing until the data
     * is loaded.
     */
    private EditUserInfo.UInfoDTO userInfo = null;

    @Override
    protected void initView(@Nullable Bundle savedInstanceState) {
        super.initView(savedInstanceState);

        binding.imgBack.setOnClickListener(v -> onBackPressed());
        binding.setBtn.setOnClickListener(v -> {
            this.saveEditInfo();
        });
    }

    @Override
    protected void initData() {
        super.initData();

        this.getData();
    }

    /**
     * Keeps the loaded UInfo so saveEditInfo can send the unchanged fields back.
     */
    private void getData(){
        showLoading();
        Map encryptMap = ParamUtil.getCommonEncryptMap(ParamUtil.getEmptyParam());
        RetrofitManager.getInstance().getEditInfo(encryptMap)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(result -> {
                    userInfo = result.getUInfo();
                    binding.edit.setText( userInfo.getWechatNo());
                    dismissLoading();
                }, throwable -> {
                    showToast(throwable.getMessage());
                    dismissLoading();
                });
    }

    /**
     * Rebuilds the full profile map from userInfo and overrides only the WeChat number with the
     * text box value.
     */
    private void saveEditInfo(){
        if (userInfo == null) return;
        showLoading();

        Map<String, String> map = ParamUtil.getEmptyParam();
        map.put("nick", userInfo.getNick());
        map.put("avatar", userInfo.getAvatar());
        map.put("sex", userInfo.getSex());
        map.put("birthday", userInfo.getBirthday());
        // The album list is sent as a JSON string because the map values are strings.
        map.put("album", new Gson().toJson(userInfo.getAlbum()));
        map.put("job", userInfo.getJob());
        map.put("city", userInfo.getCity());
        map.put("wechatNo", binding.edit.getText().toString());
        map.put("audioIntro",userInfo.getAudioIntro());
        map.put("textIntro", userInfo.getTextIntro());
        map.put("videoAuthen", userInfo.getVideoAuthen());
        map.put("weight", userInfo.getWeight());
        map.put("height", userInfo.getHeight());
        map.put("education", userInfo.getEducation());

        Map encryptMap = ParamUtil.getCommonEncryptMap(map);

        RetrofitManager.getInstance().submitInfo(encryptMap)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(result -> {
                    // The bus event is posted before finish so screens showing the profile can
                    // reload it.
                    MimiLiveDataBus.get().with("user_info_update").postValue("user_info_update");
                    finish();
                    dismissLoading();
                }, throwable -> {
                    showToast(throwable.getMessage());
                    dismissLoading();
                });
    }

}
