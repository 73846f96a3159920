/*
 * Collects a real name and an ID number, posts them to the real-name verification endpoint and
 * closes the screen when the server reports success. Validation happens on the click, the request
 * runs on the IO scheduler and the result comes back on the main thread. There the loading
 * indicator shown before the call is dismissed on every outcome.
 */
package com.hyphenate.easeim.ui.user;

import android.os.Bundle;
import android.text.TextUtils;

import com.hyphenate.easeim.api.ParamUtil;
import com.hyphenate.easeim.api.RetrofitManager;
import com.hyphenate.easeim.base.BaseMiActivity;
import com.hyphenate.easeim.common.utils.ToastUtils;
import com.hyphenate.easeim.databinding.ActivityAuthNameBinding;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.Map;

public class AuthNameActivity extends BaseMiActivity<ActivityAuthNameBinding>{

    @Override
    protected void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        binding.imgBack.setOnClickListener(view -> finish());
        binding.ensure.setOnClickListener(view ->{
            saveAuth();
        });
    }

    private void saveAuth( ){
        String name = binding.editName.getText().toString();
        String idCard = binding.editIdNum.getText().toString();
        // TextUtils.isEmpty is true only for null or zero-length text, so input made only of
        // spaces passes this check and is sent.
        if(TextUtils.isEmpty(name)||TextUtils.isEmpty(idCard)){
            ToastUtils.showFailToast("请填入完整数据");
            return;
        }else {
            showLoading();
            Map<String,String> map = ParamUtil.getEmptyParam();
            map.put("realname",name);
            map.put("idcard",idCard);
            // The plain parameters go through ParamUtil.getCommonEncryptMap, and the map it
            // returns is what the request carries.
            Map submitMap = ParamUtil.getCommonEncryptMap(map);
            RetrofitManager.getInstance().submitRealAuthen(submitMap)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(basicResultBean -> {
                        // A result of 1 marks success. Any other value shows the server's
                        // description text and keeps the screen open so the user can correct the
                        // input.
                        if(basicResultBean.getResult() == 1){
                            ToastUtils.showSuccessToast("提交成功");
                            finish();
                        }else {
                            ToastUtils.showFailToast(basicResultBean.getDesc());
                        }
                        dismissLoading();
                    },throwable -> {
                        showToast(throwable.getMessage());
                        dismissLoading();
                    });
        }
    }

    @Override
    protected void initData() {
        super.initData();

    }
}
