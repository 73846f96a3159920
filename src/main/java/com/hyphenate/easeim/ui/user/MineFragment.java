/*
 * Shows the signed-in user's profile page: it fetches the homepage data from the server and fills
 * in name, introduction, coin amount, avatar and VIP state. Each row opens its own screen when
 * tapped. The data is fetched once in initData and again whenever MimiLiveDataBus posts on the
 * vip_update, coin_update or user_info_update keys, with this fragment as the lifecycle owner of
 * those observers.
 */
package com.hyphenate.easeim.ui.user;

import android.content.Intent;
import android.view.View;

import androidx.lifecycle.Observer;

import com.hyphenate.easeim.api.ParamUtil;
import com.hyphenate.easeim.api.RetrofitManager;
import com.hyphenate.easeim.base.BaseMiFragment;
import com.hyphenate.easeim.databean.MineResultBean;
import com.hyphenate.easeim.databinding.FragmentMineBinding;
import com.hyphenate.easeim.event.MimiLiveDataBus;
import com.hyphenate.easeim.ui.chat.ChatMictivity;
import com.hyphenate.easeim.util.img.ImageLoader;
import com.hyphenate.easeui.EaseConstant;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.Map;

public class MineFragment extends BaseMiFragment<FragmentMineBinding> {
    @Override
    public void initView() {
        // The posted String is ignored; any post on these keys just triggers a full refresh.
        MimiLiveDataBus.get().with("vip_update", String.class).observe(this, new Observer<String>() {
            @Override
            public void onChanged(String s) {
                getData();
            }
        });
        MimiLiveDataBus.get().with("coin_update", String.class).observe(this, new Observer<String>() {
            @Override
            public void onChanged(String s) {
                getData();
            }
        });

        binding.rlAvatar.setOnClickListener(v -> startActivity(new Intent(mContext, UserInfoActivity.class)));
        binding.imgSetting.setOnClickListener(v -> startActivity(new Intent(mContext, SettingActivity.class)));
        binding.rlRecharge.setOnClickListener(v -> startActivity(new Intent(mContext, RechargeActivity.class)));
        binding.rlReal.setOnClickListener(v -> startActivity(new Intent(mContext, RealAuthActivity.class)));
        binding.rlVip.setOnClickListener(v -> startActivity(new Intent(mContext, VIPActivity.class)));
        binding.rlMovement.setOnClickListener(v -> startActivity(new Intent(mContext, MovementActivity.class)));
        binding.rlFans.setOnClickListener(v -> startActivity(new Intent(mContext, FansActivity.class)));
        binding.rlFollow.setOnClickListener(v -> startActivity(new Intent(mContext, FollowActivity.class)));
        binding.rlVisits.setOnClickListener(v -> startActivity(new Intent(mContext, VisitsActivity.class)));
        binding.rlBlackList.setOnClickListener(v -> startActivity(new Intent(mContext, BlackListActivity.class)));
        binding.rlGuard.setOnClickListener(v -> startActivity(new Intent(mContext, GuardListActivity.class)));
        binding.rlVideo.setOnClickListener(v -> startActivity(new Intent(mContext, VideoListActivity.class)));
        // The customer service row opens a chat through toChat instead of a separate screen.
        binding.rlKefu.setOnClickListener(v -> {
            toChat();
        });
    }

    @Override
    protected void initData() {
        super.initData();
        MimiLiveDataBus.get().with("user_info_update", String.class).observe(this, new Observer<String>() {
            @Override
            public void onChanged(String s) {
                getData();
            }
        });

        getData();
    }

    private void getData() {
        // Each refresh shows the loading indicator, and both the success and error paths dismiss
        // it.
        showLoading();
        Map<String, String> param = ParamUtil.getEmptyParam();
        param = ParamUtil.getCommonEncryptMap(param);
        RetrofitManager.getInstance().getMyHomepage(param)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(mineResultBean -> {
                    updateView(mineResultBean);
                    dismissLoading();
                }, throwable -> {
                    showToast(throwable.getMessage());
                    dismissLoading();
                });
    }

    private void updateView(MineResultBean result ) {
        binding.name.setText(result.getUInfo().getNick());
        String intro = result.getUInfo().getTextIntro();
        // An empty introduction is replaced by a default placeholder line.
        binding.desc.setText(intro.length()>0?intro:"这个人很懒，什么也没说");
        binding.tvCoin.setText("囡囡币*" + result.getUInfo().getAmount());
        ImageLoader.loadImageRound(result.getUInfo().getAvatar(), binding.avatar, 1000);
        // A member status of exactly "0" hides the VIP badge and blanks the status text; any other
        // value shows the badge and the opened label.
        binding.imgVip.setVisibility(result.getUInfo().getMemberStatus().equals("0")?View.GONE:View.VISIBLE);
        binding.vipStatus.setText(result.getUInfo().getMemberStatus().equals("0")?"":"已开通");
    }

    private void toChat() {
        // Opens a single-type conversation with a fixed peer id, so every user reaches the same
        // account.
        ChatMictivity.actionStart(mContext, "50016079", EaseConstant.CHATTYPE_SINGLE);
    }
}
