/*
 * Shows the membership plans, lets the user pick one plan and a payment channel, and runs the
 * purchase through WeChat Pay or Alipay. initData loads the plans, the user's profile and a fixed
 * benefit list. The confirm button reads the active plan and the pay type stored in env. The
 * server returns payment parameters and a trade id, which is kept per channel. When the payment
 * app reports success (WeChat through the "wx_pay_event" bus, Alipay through mHandler), checkOrder
 * sends that trade id back for confirmation, then refreshes the profile and posts "vip_update".
 */
package com.hyphenate.easeim.ui.user;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;

import com.alipay.sdk.app.PayTask;
import com.hyphenate.easeim.R;
import com.hyphenate.easeim.adapter.MemberBuyAdapter;
import com.hyphenate.easeim.adapter.VIPDescAdapter;
import com.hyphenate.easeim.api.ParamUtil;
import com.hyphenate.easeim.api.RetrofitManager;
import com.hyphenate.easeim.base.BaseMiActivity;
import com.hyphenate.easeim.common.utils.ToastUtils;
import com.hyphenate.easeim.databean.AliPayBean;
import com.hyphenate.easeim.databean.MineResultBean;
import com.hyphenate.easeim.databean.PayResult;
import com.hyphenate.easeim.databean.ProductResultBean;
import com.hyphenate.easeim.databean.VIPDescBean;
import com.hyphenate.easeim.databean.WxPayBean;
import com.hyphenate.easeim.databinding.ActivityVipBinding;
import com.hyphenate.easeim.event.MimiLiveDataBus;
import com.hyphenate.easeim.ui.WebActivity;
import com.hyphenate.easeim.util.MImiGridInset;
import com.hyphenate.easeim.util.img.ImageLoader;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class VIPActivity extends BaseMiActivity<ActivityVipBinding> {

    /**
     * Set as msg.what on the Alipay result message; handleMessage treats each message it gets as a
     * pay result and does not read this value.
     */
    private static final int SDK_PAY_FLAG = 100;

    private MemberBuyAdapter adapter;

    /**
     * Plans from the server, shared with adapter; the click handler and getData keep exactly one
     * entry active, and buyVip buys that one.
     */
    private List<ProductResultBean.MemberListBean> list = new ArrayList<>();
    private VIPDescAdapter adapter2;
    private List<VIPDescBean> list2 = new ArrayList<>();

    /**
     * Trade ids from the last pay-init reply for each channel; both are null until a purchase
     * starts, and checkOrder sends the one for the channel it is given.
     */
    private String aliPayTraceId = null;
    private String wxPayTraceId = null;

    private IWXAPI api;

    @Override
    protected void initView(@Nullable Bundle savedInstanceState) {
        super.initView(savedInstanceState);

        // Registering the app id lets loadWechatPay hand PayReq objects to the WeChat app through
        // api.sendReq.
        api = WXAPIFactory.createWXAPI(mContext, "YOUR_WECHAT_APP_ID");
        api.registerApp("YOUR_WECHAT_APP_ID");

        binding.imgBack.setOnClickListener(v -> onBackPressed());

        binding.tvClause.setOnClickListener(v -> {
            WebActivity.actionStart(mContext, "http://agreements.example/userAgreement.html");
        });
        binding.tvSecrets.setOnClickListener(v -> {
            WebActivity.actionStart(mContext, "http://agreements.example/privAgreement.html");
        });

        adapter = new MemberBuyAdapter(list);
        int spacing = mContext.getResources().getDimensionPixelSize(R.dimen.spacing_grid_post);
        // The same decoration instance is added to both three-column grids below.
        MImiGridInset post_decor = new MImiGridInset(3, spacing, false);
        binding.listView.removeItemDecoration(post_decor);
        binding.listView.addItemDecoration(post_decor);
        binding.listView.setLayoutManager(new GridLayoutManager(mContext, 3));
        binding.listView.setAdapter(adapter);

        adapter2 = new VIPDescAdapter(list2);
        binding.listView2.removeItemDecoration(post_decor);
        binding.listView2.addItemDecoration(post_decor);
        binding.listView2.setLayoutManager(new GridLayoutManager(mContext, 3));
        binding.listView2.setAdapter(adapter2);

        // Clears every flag before setting the clicked one, so only one plan is selected; the full
        // notify redraws each cell's highlight.
        adapter.setOnItemClickListener((adapter, view, position) -> {
            for (ProductResultBean.MemberListBean bean : list) {
                bean.active = false;
            }
            list.get(position).active = true;
            adapter.notifyDataSetChanged();
        });

        binding.ensure.setOnClickListener(v -> {
            buyVip();
        });
        // Bound to this activity's lifecycle; only the value "suc" triggers confirmation of the
        // WeChat order, and any other value is ignored.
        MimiLiveDataBus.get().with("wx_pay_event", String.class).observe(this, result -> {
            if( result.equals("suc") ){
                checkOrder(1);
            }
        });

        // Paints the channel choice once at start so it matches the type already stored in env.
        updateCheck();
        binding.rlWechat.setOnClickListener(view->{
            // "1" stands for WeChat and "2" for Alipay; the value is stored first, then
            // updateCheck reads env.payType back to repaint.
            env.keepPayType("1");
            updateCheck();
        });
        binding.rlAli.setOnClickListener(view->{
            env.keepPayType("2");
            updateCheck();
        });
    }

    /**
     * Treats an empty type or "1" as WeChat, so WeChat is the default, and any other value as
     * Alipay; it shows one check mark and swaps the two backgrounds.
     */
    private void updateCheck(){
        String payType = env.payType;
        if( TextUtils.isEmpty(payType) || payType.equals("1")){
            binding.checkAli.setVisibility(View.GONE);
            binding.checkWechat.setVisibility(View.VISIBLE);

            binding.rlWechat.setBackgroundResource(R.drawable.bg_pay_on);
            binding.rlAli.setBackgroundResource(R.drawable.bg_pay_off);
        }else{
            binding.checkAli.setVisibility(View.VISIBLE);
            binding.checkWechat.setVisibility(View.GONE);
            binding.rlWechat.setBackgroundResource(R.drawable.bg_pay_off);
            binding.rlAli.setBackgroundResource(R.drawable.bg_pay_on);
        }
    }

    /**
     * Uses the first active plan; if none is active, pos stays -1 and no request is sent. The
     * channel rule matches updateCheck, e.g. payType "2" goes to getAlipayInfo.
     */
    private void buyVip() {
        int pos = -1;
        for (int i = 0; i < list.size(); ++i) {
            if (list.get(i).active) {
                pos = i;
                break;
            }
        }
        if (pos == -1) {
            return;
        }

        String payType = env.payType;
        if( TextUtils.isEmpty(payType) || payType.equals("1") ){
            //微信支付
            getWxPayInfo(pos);
        }else{
            //支付宝支付
            getAlipayInfo(pos);
        }
    }


    /**
     * getData and getDescInfo fill the two grids; getUserInfo fills the header.
     */
    @Override
    protected void initData() {
        super.initData();
        getData();
        getUserInfo();
        getDescInfo();
    }

    /**
     * Also called by checkOrder after a confirmed payment, so the header shows the new membership
     * status.
     */
    private void getUserInfo(){
        Map<String, String> param = ParamUtil.getEmptyParam();
        Map encryptMap = ParamUtil.getCommonEncryptMap(param);

        RetrofitManager.getInstance()
                .getMyHomepage(encryptMap)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(result -> {
                    this.updateUserView(result);
                    dismissLoading();
                }, throwable -> {
                    showToast(throwable.getMessage());
                    dismissLoading();
                });
    }

    /**
     * memberStatus "1" shows the expiry time; any other value shows that no membership is active.
     */
    private void updateUserView(MineResultBean result){
        binding.name.setText( result.getUInfo().getNick() );
        binding.status.setText( result.getUInfo().getMemberStatus().equals("1") ? ("已开通会员，有效期至"+result.getUInfo().getMemberTime()) : "未开通会员");
        ImageLoader.loadImageRound( result.getUInfo().getAvatar(), binding.avatar, 1000);
    }

    /**
     * Sends the chosen plan's id; the reply carries the signed WeChat parameters that
     * loadWechatPay turns into a request.
     */
    private void getWxPayInfo(int pos) {
        showLoading();

        Map<String, String> map = ParamUtil.getEmptyParam();
        map.put("id", list.get(pos).getId());
        Map encryptMap = ParamUtil.getCommonEncryptMap(map);

        RetrofitManager.getInstance().wxpayInit(encryptMap)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(bean -> {
                    dismissLoading();
                    loadWechatPay(bean);
                }, throwable -> {
                    showToast(throwable.getMessage());
                    dismissLoading();
                });
    }

    /**
     * Same flow as getWxPayInfo, but the reply carries the Alipay order string for loadAlipayInit.
     */
    private void getAlipayInfo(int pos) {
        showLoading();

        Map<String, String> map = ParamUtil.getEmptyParam();
        map.put("id", list.get(pos).getId());
        Map encryptMap = ParamUtil.getCommonEncryptMap(map);

        RetrofitManager.getInstance().alipayInit(encryptMap)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(bean -> {
                    dismissLoading();
                    loadAlipayInit(bean);
                }, throwable -> {
                    showToast(throwable.getMessage());
                    dismissLoading();
                });
    }

    /**
     * type 1 sends the WeChat trade id and type 2 the Alipay one; any other type sends no tradeId.
     * A result of 1 counts as paid: the profile reloads, other screens get "vip_update", and a
     * success toast shows; anything else shows a failure toast. Loading is dismissed on every
     * path.
     */
    private void checkOrder(int type){
        showLoading();
        Map<String, String> map = ParamUtil.getEmptyParam();

        if( type == 1){
            //微信
            map.put("tradeId", wxPayTraceId);
        }else if( type == 2){
            //支付宝
            map.put("tradeId", aliPayTraceId);
        }

        Map encryptMap = ParamUtil.getCommonEncryptMap(map);

        RetrofitManager.getInstance().payRes(encryptMap)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(bean -> {
                    if( bean.getResult() == 1){
                        getUserInfo();

                        MimiLiveDataBus.get().with("vip_update").postValue("suc");
                        ToastUtils.showSuccessToast("支付成功");
                    }else{
                        ToastUtils.showFailToast("支付失败");
                    }
                    dismissLoading();
                }, throwable -> {
                    showToast(throwable.getMessage());
                    dismissLoading();
                });
    }

    /**
     * Created with no Looper while the activity is constructed on the main thread, so
     * handleMessage runs on the UI thread; the pay thread posts here rather than touching views
     * itself.
     */
    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            @SuppressWarnings("unchecked")
            PayResult payResult = new PayResult((Map<String, String>) msg.obj);
            String resultInfo = payResult.getResult();
            String resultStatus = payResult.getResultStatus();
            // 判断resultStatus 为9000则代表支付成功
            if (TextUtils.equals(resultStatus, "9000")) {
                checkOrder(2);
            } else {
                // 判断resultStatus 为非9000则代表可能支付失败
                ToastUtils.showFailToast(payResult.getMemo());
            }
        };
    };

    /**
     * The trade id is stored before payment starts so checkOrder(2) can send it later. payV2
     * blocks until the Alipay flow ends, so it runs on a new thread and its result map goes to
     * mHandler.
     */
    private void loadAlipayInit(AliPayBean bean){
        final String orderInfo = bean.getPayInfo();   // 订单信息
        aliPayTraceId = bean.getTradeId();

        Runnable payRunnable = () -> {
            PayTask alipay = new PayTask(mContext);
            Map<String, String> result = alipay.payV2(orderInfo, true);
            Message msg = new Message();
            msg.what = SDK_PAY_FLAG;
            msg.obj = result;
            mHandler.sendMessage(msg);
        };

        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }

    /**
     * Copies the server-signed fields into a PayReq, with the fixed package value the WeChat SDK
     * expects for app payment. The trade id is kept before sendReq because the result only comes
     * back later through the "wx_pay_event" bus.
     */
    private void loadWechatPay(WxPayBean bean) {
        PayReq request = new PayReq();
        request.appId = bean.getPayInfo().getAppid();
        request.partnerId = bean.getPayInfo().getPartnerid();
        request.prepayId = bean.getPayInfo().getPrepayid();
        request.nonceStr = bean.getPayInfo().getNoncestr();
        request.timeStamp = bean.getPayInfo().getTimestamp();
        request.packageValue = "Sign=WXPay";
        request.sign = bean.getPayInfo().getSign();
        wxPayTraceId = bean.getTradeId();
        api.sendReq(request);
    }

    /**
     * Appends the server's plans and marks the first one active, so a plan is preselected and
     * buyVip finds a position without a click.
     */
    private void getData() {
        showLoading();

        Map<String, String> map = ParamUtil.getEmptyParam();
        Map encryptMap = ParamUtil.getCommonEncryptMap(map);

        RetrofitManager.getInstance().getProducts(encryptMap)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(bean -> {
                    list.addAll(bean.getMemberList());
                    list.get(0).active = true;
                    adapter.notifyDataSetChanged();
                    dismissLoading();
                }, throwable -> {
                    showToast(throwable.getMessage());
                    dismissLoading();
                });
    }

    /**
     * Builds the nine benefit cells locally from drawables and fixed text; no request is made.
     */
    private void getDescInfo(){
        list2.add(new VIPDescBean(R.drawable.vip_0,"赠送金币", "不同会员赠送指定金额金币"));
        list2.add(new VIPDescBean(R.drawable.vip_1,"身份名牌", "VIP专属身份标志"));
        list2.add(new VIPDescBean(R.drawable.vip_2,"关注不限", "关注用户数不受限制"));
        list2.add(new VIPDescBean(R.drawable.vip_3,"查看粉丝", "查看谁是你的粉丝"));
        list2.add(new VIPDescBean(R.drawable.vip_4,"访问记录", "查看谁访问过你的主页"));
        list2.add(new VIPDescBean(R.drawable.vip_5,"发布语音贴", "动态可发布语音帖子"));
        list2.add(new VIPDescBean(R.drawable.vip_6,"发布视频贴", "动态可发布视频帖子"));
        list2.add(new VIPDescBean(R.drawable.vip_7,"娱乐测评", "娱乐测频，测试性格"));
        list2.add(new VIPDescBean(R.drawable.vip_8,"群聊畅享", "加入群聊，释放语言天赋"));
        adapter2.notifyDataSetChanged();
    }

}
