/*
 * Lets the user view and change the per-message price charged for private messages. initData sends
 * two independent requests. One fetches the allowed minimum and maximum and builds the option
 * labels in dataList; the other fetches the price currently set and shows it. Tapping the price
 * row opens a bottom list of those labels. Choosing one shows it at once and posts the bare number
 * back to the server. Until the range request succeeds, dataList stays null and the picker does
 * not open.
 */
package com.hyphenate.easeim.ui.user;

import android.os.Bundle;

import com.hyphenate.easeim.api.ParamUtil;
import com.hyphenate.easeim.api.RetrofitManager;
import com.hyphenate.easeim.base.BaseMiActivity;
import com.hyphenate.easeim.databinding.ActivityPriceBinding;
import com.lxj.xpopup.XPopup;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.Map;

public class PriceActivity extends BaseMiActivity<ActivityPriceBinding> {
    /**
     * Option labels, one for each whole-coin price from the server's minimum to its maximum, both
     * ends included. It stays null until the range loads, or if the range is inverted; showPrice
     * uses that null as its "not ready" check.
     */
    private String[] dataList = null;

    @Override
    protected void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        binding.imgBack.setOnClickListener(view -> {
            finish();
        });
        binding.rlPrice.setOnClickListener(view -> {
            showPrice();
        });
    }

    private void showPrice() {
        if (dataList == null) {
            return;
        }
        // The popup is destroyed on dismiss, so each tap builds a fresh list from whatever
        // dataList holds at that moment.
        new XPopup.Builder(mContext)
                .isDarkTheme(true)
                .hasShadowBg(true)
                .moveUpToKeyboard(false)
                .isCoverSoftInput(true)
                .isDestroyOnDismiss(true)
                .asBottomList("请选择私信价格", dataList, (i, s) -> {
                    // i is the position within dataList, which getPrice maps back to the chosen
                    // label.
                    getPrice(i);
                }).show();
    }

    private void getPrice(int index) {
        // The label is shown before the server answers. A failed save only shows the error toast
        // and does not put back the previous text.
        binding.oldPrice.setText(dataList[index]);
        // Sends the bare number, for example "5" for the label "5金币/条".
        setData(dataList[index].replace("金币/条", ""));
    }

    @Override
    protected void initData() {
        super.initData();
        // Both requests run at the same time, and each one calls showLoading and dismissLoading on
        // its own. Their completion order is not fixed.
        getData();
        getSetData();
    }

    private void getData() {
        showLoading();
        Map<String, String> params = ParamUtil.getEmptyParam();
        params.put("uid", env.uId);
        Map<String, String> dataMap = ParamUtil.getCommonEncryptMap(params);
        RetrofitManager.getInstance().getPriceList(dataMap)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(bean -> {
                    // Example: min 2 and max 5 give a length of 5-2+1=4 and the labels "2金币/条"
                    // through "5金币/条". When max is below min, nothing is built and the picker
                    // stays disabled.
                    if (bean.getMaxNum() >= bean.getMinNum()) {
                        dataList = new String[bean.getMaxNum() - bean.getMinNum() + 1];
                        for (int i = 0; i < dataList.length; i++) {
                            dataList[i] = (bean.getMinNum() + i) + "金币/条";
                        }
                    }
                    dismissLoading();
                }, e -> {
                    showToast(e.getMessage());
                    dismissLoading();
                });
    }

    private void getSetData() {
        showLoading();
        Map<String, String> params = ParamUtil.getEmptyParam();
        params.put("uid", env.uId);
        Map<String, String> dataMap = ParamUtil.getCommonEncryptMap(params);
        RetrofitManager.getInstance().getSetPrice(dataMap)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(bean -> {
                    // Adds the same suffix the option labels use, so the stored price and the
                    // choices read alike.
                    binding.oldPrice.setText(bean.getChatPrice() + "金币/条");
                    dismissLoading();
                }, e -> {
                    showToast(e.getMessage());
                    dismissLoading();
                });
    }

    private void setData(String price) {
        showLoading();
        Map<String, String> params = ParamUtil.getEmptyParam();
        params.put("uid", env.uId);
        // type is always "1" for saves made from this screen.
        params.put("type", "1");
        params.put("price", price);
        Map<String, String> dataMap = ParamUtil.getCommonEncryptMap(params);
        RetrofitManager.getInstance().setPrice(dataMap)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(bean -> {
                    // The response body is not read; a successful save only closes the loading
                    // indicator.
                    dismissLoading();
                }, e -> {
                    showToast(e.getMessage());
                    dismissLoading();
                });
    }
}
