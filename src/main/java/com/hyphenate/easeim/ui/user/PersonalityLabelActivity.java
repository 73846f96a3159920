/*
 * Edits the profile's text intro. initData loads the profile with getEditInfo and shows its text
 * intro in the edit box, and the set button sends the loaded profile back with that text replaced.
 * After a successful submit it posts "user_info_update" on MimiLiveDataBus and closes.
 */
package com.hyphenate.easeim.ui.user;

import android.os.Bundle;
import android.view.View;

import com.google.gson.Gson;
import com.hyphenate.easeim.api.ParamUtil;
import com.hyphenate.easeim.api.RetrofitManager;
import com.hyphenate.easeim.base.BaseMiActivity;
import com.hyphenate.easeim.databean.EditUserInfo;
import com.hyphenate.easeim.databinding.ActivityPersonalityLabelBinding;
import com.hyphenate.easeim.event.MimiLiveDataBus;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.Map;

/**
 * 个性标签
 */
public class PersonalityLabelActivity extends BaseMiActivity<ActivityPersonalityLabelBinding> {
    @Override
    protected void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);

        binding.imgBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Back behaves like the system back key.
                onBackPressed();
            }
        });

        binding.setBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                saveEditInfo();
            }
        });
    }

    /**
     * This is null until getData succeeds. saveEditInfo reads it, so the set button does nothing
     * until the profile is loaded.
     */
    private EditUserInfo.UInfoDTO userInfo = null;
    @Override
    protected void initData() {
        super.initData();
        getData();
    }


    private void getData(){
        showLoading();
        Map<String, String> paramMap = ParamUtil.getEmptyParam();
        Map<String, String> tempMap = ParamUtil.getCommonEncryptMap(paramMap);
        RetrofitManager.getInstance().getEditInfo(tempMap)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(bean -> {
                    userInfo = bean.getUInfo();
                    // The edit box starts from the loaded text, so saving without typing sends the
                    // same intro back.
                    binding.edit.setText(userInfo.getTextIntro());
                    dismissLoading();
                }, e -> {
                    showToast(e.getMessage());
                    dismissLoading();
                });
    }

    /**
     * 提交数据
     */
    private void saveEditInfo(){
        if (userInfo == null) return;
        showLoading();
        Map<String, String> paramMap = ParamUtil.getEmptyParam();

        // The other fields are sent as loaded; only textIntro comes from the edit box.
        paramMap.put("nick",userInfo.getNick());
        paramMap.put("avatar",userInfo.getAvatar());
        paramMap.put("sex",userInfo.getSex());
        paramMap.put("birthday",userInfo.getBirthday());
        Gson gson = new Gson();
        // The loaded album list is turned back into a JSON array string, the same form the photo
        // screen sends.
        String jsonResult = gson.toJson(userInfo.getAlbum());
        paramMap.put("album",jsonResult);
        paramMap.put("job",userInfo.getJob());
        paramMap.put("city",userInfo.getCity());
        paramMap.put("wechatNo",userInfo.getWechatNo());
        paramMap.put("audioIntro",userInfo.getAudioIntro());
        paramMap.put("textIntro",binding.edit.getText().toString());
        paramMap.put("videoAuthen",userInfo.getVideoAuthen());
        Map<String, String> tempMap = ParamUtil.getCommonEncryptMap(paramMap);
        RetrofitManager.getInstance().submitInfo(tempMap)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(bean -> {
                    // Listeners on "user_info_update" are notified before this screen closes.
                    MimiLiveDataBus.get().with("user_info_update").postValue("user_info_update");
                    finish();
                    dismissLoading();
                }, e -> {
                    showToast(e.getMessage());
                    dismissLoading();
                });
    }
}
