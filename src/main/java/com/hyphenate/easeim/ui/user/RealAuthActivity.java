/*
 * Shows the state of two verifications, the live-person check and the real-name check, and sends
 * taps to the matching submission screens. Both status codes come from the homepage endpoint,
 * fetched in onResume, so coming back from a submission screen refreshes them. updateView reads
 * the codes as 0 not verified, 1 approved, 2 under review and 3 failed. Real-name verification is
 * only allowed once the person check is approved or under review.
 */
package com.hyphenate.easeim.ui.user;

import android.content.Intent;
import android.os.Bundle;

import com.hyphenate.easeim.api.ParamUtil;
import com.hyphenate.easeim.api.RetrofitManager;
import com.hyphenate.easeim.base.BaseMiActivity;
import com.hyphenate.easeim.common.utils.ToastUtils;
import com.hyphenate.easeim.databean.MineResultBean;
import com.hyphenate.easeim.databinding.ActivityRealAuthBinding;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.Map;

public class RealAuthActivity extends BaseMiActivity<ActivityRealAuthBinding> {
    /**
     * Both codes start at -1 until the first response arrives. Before then, tapping the person row
     * opens its submission screen, and tapping the name row shows the prerequisite toast.
     */
    private int videoAuthenStatus = -1;
    private int realStatus = -1;

    /**
     * Label texts filled by updateView. They keep their previous values when a code outside 0 to 3
     * arrives, because neither switch has a default branch.
     */
    private String videoStatusInfo = "";
    private String videoStatusBtn = "";
    private String nameStatusInfo = "";
    private String nameStatusBtn = "";

    @Override
    protected void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        binding.imgBack.setOnClickListener(view -> {
            finish();
        });
        binding.rlPerson.setOnClickListener(view -> {
            gotoAuthPerson();
        });
        binding.rlName.setOnClickListener(view -> {//实名认证
            gotoAuthName();

        });
    }

    private void gotoAuthName() {
        // A person check that is still under review (2) is enough to go on; only 0, 3 or the
        // initial -1 block it. Example: videoAuthenStatus 2 with realStatus 3 opens
        // AuthNameActivity.
        if (videoAuthenStatus != 1 && videoAuthenStatus != 2) {
            ToastUtils.showFailToast("通过真人认证后才能进行实名认证哦~");
        } else {
            if (realStatus == 1) {
                ToastUtils.showFailToast("已审核通过");
            } else if (realStatus == 2) {
                ToastUtils.showFailToast("审核中，请耐心等待");
            } else {
                // Reached when realStatus is 0, 3 or still -1, so a failed real-name check can be
                // submitted again.
                Intent intent = new Intent(mContext, AuthNameActivity.class);
                startActivity(intent);
            }
        }
    }

    private void gotoAuthPerson() {
        if (videoAuthenStatus == 1) {
            ToastUtils.showFailToast("已审核通过");
        } else if (videoAuthenStatus == 2) {
            ToastUtils.showFailToast("审核中，请耐心等待");
        } else {
            // Reached for codes 0, 3 and -1, so a failed person check can be retried.
            Intent intent = new Intent(mContext, AuthPersonActivity.class);
            startActivity(intent);
        }
    }

    @Override
    protected void initData() {
        super.initData();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Fetching here rather than in initData refreshes both states every time the screen comes
        // back to the front.
        getData();
    }

    private void getData() {
        showLoading();
        Map<String, String> dataMap = ParamUtil.getCommonEncryptMap(ParamUtil.getEmptyParam());
        RetrofitManager.getInstance().getMyHomepage(dataMap)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(bean -> {
                    MineResultBean.UInfoBean uInfoBean = bean.getUInfo();
                    // Both codes are stored before updateView runs, so later taps act on the same
                    // values the screen shows.
                    videoAuthenStatus = uInfoBean.getVideoAuthenStatus();
                    realStatus = uInfoBean.getRealStatus();
                    updateView();
                    dismissLoading();
                }, e -> {
                    showToast(e.getMessage());
                    dismissLoading();
                });

    }

    private void updateView() {
        // Maps the person check code to a hint line and a status label.
        switch (videoAuthenStatus) {
            case 0:
                videoStatusInfo = "立即认证，获得特权";
                videoStatusBtn = "未认证";
                break;
            case 1:
                videoStatusInfo = "认证成功，获得特权";
                videoStatusBtn = "审核通过";
                break;
            case 2:
                videoStatusInfo = "审核中，请耐心等待";
                videoStatusBtn = "审核中";
                break;
            case 3:
                videoStatusInfo = "审核失败，请重新审核";
                videoStatusBtn = "审核失败";
                break;
        }
        binding.personStatus.setText(videoStatusInfo);
        binding.personOperateStatus.setText(videoStatusBtn);

        // Same mapping for the real-name code, using the same texts.
        switch (realStatus) {
            case 0:
                nameStatusInfo = "立即认证，获得特权";
                nameStatusBtn = "未认证";
                break;
            case 1:
                nameStatusInfo = "认证成功，获得特权";
                nameStatusBtn = "审核通过";
                break;
            case 2:
                nameStatusInfo = "审核中，请耐心等待";
                nameStatusBtn = "审核中";
                break;
            case 3:
                nameStatusInfo = "审核失败，请重新审核";
                nameStatusBtn = "审核失败";
                break;
        }
        binding.nameStatus.setText(nameStatusInfo);
        binding.nameOperateStatus.setText(nameStatusBtn);
    }

}
