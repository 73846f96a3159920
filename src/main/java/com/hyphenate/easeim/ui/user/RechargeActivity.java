/*
 * Coin recharge screen. initData loads the coin packages into the list and fetches the current
 * coin balance. Tapping a package asks the server to create an order for the payment type held in
 * env.payType: WeChat when it is empty or "1", Alipay otherwise. The signed data the server
 * returns goes to that payment SDK, and the server trade id is kept. WeChat completion arrives as
 * the "wx_pay_event" bus message and Alipay completion through mHandler. Both lead to checkOrder,
 * which asks the server for the result by trade id; on success it reloads the balance and posts
 * "coin_update" for other screens.
 */
package com.hyphenate.easeim.ui.user;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.alipay.sdk.app.PayTask;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.hyphenate.easeim.R;
import com.hyphenate.easeim.adapter.CoinAdapter;
import com.hyphenate.easeim.api.ParamUtil;
import com.hyphenate.easeim.api.RetrofitManager;
import com.hyphenate.easeim.base.BaseMiActivity;
import com.hyphenate.easeim.common.utils.ToastUtils;
import com.hyphenate.easeim.databean.AliPayBean;
import com.hyphenate.easeim.databean.PayResult;
import com.hyphenate.easeim.databean.ProductResultBean;
import com.hyphenate.easeim.databean.WxPayBean;
import com.hyphenate.easeim.databinding.ActivityRechargeBinding;
import com.hyphenate.easeim.event.MimiLiveDataBus;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class RechargeActivity extends BaseMiActivity<ActivityRechargeBinding> {
    /**
     * WeChat SDK handle, created and registered in initView; loadWechatPay sends payment requests
     * through it.
     */
    private IWXAPI api;
    /**
     * Backing list shared with the adapter. getProductData fills it, and tap positions index into
     * it.
     */
    private List<ProductResultBean.CoinListBean> list = new ArrayList<>();
    private CoinAdapter adapter;
    /**
     * Trade id of the latest order on each channel. It is set when the SDK is launched and read by
     * checkOrder; a new order overwrites the previous id.
     */
    private String aliPayTraceId = null;
    private String wxPayTraceId = null;

    @Override
    protected void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        // Created and registered in initView, before any tap can reach loadWechatPay.
        api = WXAPIFactory.createWXAPI(mContext, "YOUR_WECHAT_APP_ID");
        api.registerApp("YOUR_WECHAT_APP_ID");
        binding.imgBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        binding.historyListBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                startActivity(new Intent(mContext, RechargeHistoryActivity.class));
            }
        });
        adapter = new CoinAdapter(list);
        binding.listView.setLayoutManager(new LinearLayoutManager(mContext));
        binding.listView.setAdapter(adapter);
        // Called before any click so the highlight matches the saved payment type from the start.
        updateCheck();
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                // Read at tap time, so switching the payment method on this screen applies to the
                // next tap.
                String payType = env.payType;//1是微信，2是支付宝
                if (TextUtils.isEmpty(payType) || payType.equals("1")) {//微信支付
                    getWxPayInfo(position);
                } else {
                    getAlipayInfo(position);
                }
            }
        });

        // Observed with this activity as lifecycle owner, so events are delivered only while it is
        // active. Only "suc" starts a check; any other value is ignored without feedback.
        MimiLiveDataBus.get().with("wx_pay_event", String.class).observe(this, s -> {
            if (s.equals("suc")) {//微信支付成功
                checkOrder(1);
            }
        });
        binding.rlWechat.setOnClickListener(view -> {
            // Stored in env, where both updateCheck and the item click handler read it.
            env.keepPayType("1");
            updateCheck();
        });
        binding.rlAli.setOnClickListener(view -> {
            env.keepPayType("2");
            updateCheck();
        });
    }

    private void updateCheck() {
        // Uses the same empty-means-WeChat rule as the click handler, so the highlighted option
        // always matches the channel a tap will use.
        if (TextUtils.isEmpty(env.payType) || env.payType.equals("1")) {//微信支付
            binding.checkAli.setVisibility(View.GONE);
            binding.checkWechat.setVisibility(View.VISIBLE);
            binding.rlWechat.setBackgroundResource(R.drawable.bg_pay_on);
            binding.rlAli.setBackgroundResource(R.drawable.bg_pay_off);
        } else {
            binding.checkAli.setVisibility(View.VISIBLE);
            binding.checkWechat.setVisibility(View.GONE);
            binding.rlWechat.setBackgroundResource(R.drawable.bg_pay_off);
            binding.rlAli.setBackgroundResource(R.drawable.bg_pay_on);
        }
    }

    private void getWxPayInfo(int position) {
        showLoading();
        Map<String, String> params = ParamUtil.getEmptyParam();
        // Only the package id is sent; the response carries the signed order data and the trade
        // id.
        params.put("id", list.get(position).getId());
        Map<String, String> dataMap = ParamUtil.getCommonEncryptMap(params);
        RetrofitManager.getInstance().wxpayInit(dataMap)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(bean -> {
                    dismissLoading();
                    loadWechatPay(bean);
                }, e -> {
                    showToast(e.getMessage());
                    dismissLoading();
                });
    }

    private void getAlipayInfo(int position) {
        showLoading();
        Map<String, String> params = ParamUtil.getEmptyParam();
        params.put("id", list.get(position).getId());
        Map<String, String> dataMap = ParamUtil.getCommonEncryptMap(params);
        RetrofitManager.getInstance().alipayInit(dataMap)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(bean -> {
                    dismissLoading();
                    loadAlipayInit(bean);
                }, e -> {
                    showToast(e.getMessage());
                    dismissLoading();
                });
    }

    private void checkOrder(int type) {//支付后确认
        showLoading();
        Map<String, String> params = ParamUtil.getEmptyParam();
        // Any other type leaves tradeId out of the request.
        switch (type) {
            case 1://微信
                params.put("tradeId", wxPayTraceId);
                break;
            case 2://支付宝
                params.put("tradeId", aliPayTraceId);
                break;
        }
        Map<String, String> dataMap = ParamUtil.getCommonEncryptMap(params);
        RetrofitManager.getInstance().payRes(dataMap)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(bean -> {
                    // A result of 1 counts as success. The balance reload and the "coin_update"
                    // post happen only then; any other value shows the failure toast.
                    if (bean.getResult() == 1) {//成功
                        getCoin();
                        MimiLiveDataBus.get().with("coin_update").postValue("suc");
                        ToastUtils.showSuccessToast("支付成功");
                    } else {
                        ToastUtils.showFailToast("支付失败");
                    }
                    dismissLoading();
                }, e -> {
                    showToast(e.getMessage());
                    dismissLoading();
                });
    }

    private void loadAlipayInit(AliPayBean bean) {
        final String orderInfo = bean.getPayInfo();
        // Saved before the SDK runs, so checkOrder(2) can send it when mHandler receives the
        // result.
        aliPayTraceId = bean.getTradeId();
        // payV2 returns only after the Alipay flow ends. Its result map is posted to mHandler,
        // which was created on the main thread along with the activity, so handleMessage runs
        // there.
        Runnable payRunnable = () -> {
            PayTask alipay = new PayTask(mContext);
            Map<String, String> result = alipay.payV2(orderInfo, true);
            Message msg = new Message();
            msg.what = SDK_PAY_FLAG;
            msg.obj = result;
            mHandler.sendMessage(msg);
        };
        // 必须异步调用
        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }

    /**
     * Tag on Alipay result messages. handleMessage does not check what, so every message sent to
     * mHandler is treated as a payment result.
     */
    private static final int SDK_PAY_FLAG = 100;

    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            @SuppressWarnings("unchecked")
            PayResult payResult = new PayResult((Map<String, String>) msg.obj);
            /**
             * 对于支付结果，请商户依赖服务端的异步通知结果。同步通知结果，仅作为支付结束的通知。
             */
            String resultInfo = payResult.getResult();// 同步返回需要验证的信息
            // The memo is used below when the status is not a success.
            String resultStatus = payResult.getResultStatus();
            // 判断resultStatus 为9000则代表支付成功
            if (TextUtils.equals(resultStatus, "9000")) {
                // 该笔订单是否真实支付成功，需要依赖服务端的异步通知。
                checkOrder(2);
            } else {
                // Any status other than "9000" shows the SDK's memo text, and no server check is
                // made.
                ToastUtils.showFailToast(payResult.getMemo());

            }
        }
    };

    private void loadWechatPay(WxPayBean result) {
        PayReq request = new PayReq();
        request.appId = result.getPayInfo().getAppid();
        request.partnerId = result.getPayInfo().getPartnerid();
        request.prepayId = result.getPayInfo().getPrepayid();
        request.nonceStr = result.getPayInfo().getNoncestr();
        request.timeStamp = result.getPayInfo().getTimestamp();
        // Fixed package value for WeChat app payments; the other fields are copied from the server
        // response.
        request.packageValue = "Sign=WXPay";
        request.sign = result.getPayInfo().getSign();
        // Stored before sendReq, so the "wx_pay_event" observer can confirm this trade.
        wxPayTraceId = result.getTradeId();
        api.sendReq(request);
    }

    @Override
    protected void initData() {
        super.initData();
        // Products and balance load at the same time, each with its own loading calls.
        getProductData();
        getCoin();
    }

    private void getProductData() {
        showLoading();
        Map<String, String> dataMap = ParamUtil.getCommonEncryptMap(ParamUtil.getEmptyParam());
        RetrofitManager.getInstance().getProducts(dataMap)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(bean -> {
                    // Appends rather than replaces. Only initData calls this, so the list is
                    // filled once per screen.
                    list.addAll(bean.getCoinList());
                    adapter.notifyDataSetChanged();
                    dismissLoading();
                }, e -> {
                    showToast(e.getMessage());
                    dismissLoading();
                });
    }

    /**
     * Also called after a confirmed payment, so the new balance is shown.
     */
    private void getCoin() {//获取金币数量
        showLoading();
        Map<String, String> dataMap = ParamUtil.getCommonEncryptMap(ParamUtil.getEmptyParam());
        RetrofitManager.getInstance().getMyHomepage(dataMap)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(bean -> {
                    binding.tvCoin.setText(bean.getUInfo().getAmount());
                    dismissLoading();
                }, e -> {
                    showToast(e.getMessage());
                    dismissLoading();
                });

    }
}
