/*
 * Settings screen whose rows open other activities, web pages, the app-market listing, or one of
 * two confirmation dialogs. Confirming "是否注销？" calls logOut, and confirming "是否退出？" calls signOut.
 * Each sends its own request and then, without waiting for the reply, calls clearLocalData.
 * clearLocalData clears the kept uid and logs out through MimiHelper. When that logout succeeds,
 * it opens LoginActivity and finishes this screen; when it fails, it shows the error on the main
 * thread.
 */
package com.hyphenate.easeim.ui.user;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.hyphenate.EMCallBack;
import com.hyphenate.easeim.R;
import com.hyphenate.easeim.api.ParamUtil;
import com.hyphenate.easeim.api.RetrofitManager;
import com.hyphenate.easeim.base.BaseMiActivity;
import com.hyphenate.easeim.base.MimiHelper;
import com.hyphenate.easeim.common.utils.ToastUtils;
import com.hyphenate.easeim.databean.StatusBean;
import com.hyphenate.easeim.databinding.ActivitySettingBinding;
import com.hyphenate.easeim.ui.WebActivity;
import com.hyphenate.easeui.manager.EaseThreadManager;
import com.kongzue.dialogx.dialogs.CustomDialog;
import com.kongzue.dialogx.interfaces.OnBindView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.Map;

/**
 * 设置表
 */
public class SettingActivity extends BaseMiActivity<ActivitySettingBinding> {
    @Override
    protected void initData() {
        super.initData();
        // The version label is fixed text set in initData, not read from the package info.
        binding.version.setText("版本V1.0.0");
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        binding.imgBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        //真人认证
        binding.rlAuthRealPerson.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(mContext,AuthRealPersonActivity.class));
            }
        });
        //私聊设置
        binding.rlPrivate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(mContext,PrivateSetActivity.class));
            }
        });
        //用户注册协议
        binding.rlUserAgreement.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                WebActivity.actionStart(mContext,"http://app.example/userAgreement.html");
            }
        });
        //用户隐私协议
        binding.rlUserSecret.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                WebActivity.actionStart(mContext,"http://app.example/privAgreement.html");
            }
        });
        //去评价
        binding.rlEvaluation.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The activity itself is passed as the Context used to start the market intent and
                // to show the fallback toast.
                gotoEvaluation(mContext);
            }
        });
        //关于我们
        binding.rlAboutUs.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                WebActivity.actionStart(mContext,"http://app.example/about.html");
            }
        });
        //价格设置
        binding.rlPrice.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(mContext,PriceActivity.class));
            }
        });
        //注销账号
        binding.rlLogout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog uses the shared layout_custom_dialog_all. onBind finds its four views
                // by id, sets the title and hides content, so only the title and the two buttons
                // remain. setMaskColor dims the screen behind it with the black30 color.
                CustomDialog.show(new OnBindView<CustomDialog>(R.layout.layout_custom_dialog_all) {
                    @Override
                    public void onBind(CustomDialog dialog, View v) {
                        TextView title = v.findViewById(R.id.title);
                        TextView content = v.findViewById(R.id.content);
                        TextView ensure = v.findViewById(R.id.ensure);
                        TextView cancel = v.findViewById(R.id.cancel);
                        title.setText("是否注销？");
                        content.setVisibility(View.GONE);
                        ensure.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // logOut starts the request and the local logout; the dialog is
                                // dismissed right after, without waiting for either result.
                                logOut();
                                dialog.dismiss();
                            }
                        });
                        cancel.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                dialog.dismiss();
                            }
                        });
                    }
                }).setMaskColor(getResources().getColor(R.color.black30));
            }
        });
        //退出登录
        binding.rlSignOut.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // This uses the same layout and wiring as the 注销 dialog; only the title text and
                // the confirm action, signOut, differ.
                CustomDialog.show(new OnBindView<CustomDialog>(R.layout.layout_custom_dialog_all) {
                    @Override
                    public void onBind(CustomDialog dialog, View v) {
                        TextView title = v.findViewById(R.id.title);
                        TextView content = v.findViewById(R.id.content);
                        TextView ensure = v.findViewById(R.id.ensure);
                        TextView cancel = v.findViewById(R.id.cancel);
                        title.setText("是否退出？");
                        content.setVisibility(View.GONE);
                        ensure.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                signOut();
                                dialog.dismiss();
                            }
                        });
                        cancel.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                dialog.dismiss();
                            }
                        });
                    }
                }).setMaskColor(getResources().getColor(R.color.black30));
            }
        });
    }

    /**
     * Sends the logOut request with only the common encrypted parameters. On success, the server's
     * desc text is shown as a toast; on error, the message is shown and loading is dismissed.
     */
    private void logOut() {
        Map<String, String> encryptMap = ParamUtil.getCommonEncryptMap(ParamUtil.getEmptyParam());
        RetrofitManager.getInstance().logOut(encryptMap)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<StatusBean>() {
                    @Override
                    public void accept(StatusBean result) throws Exception {
                        ToastUtils.showToast(result.getDesc());
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        showToast(throwable.getMessage());
                        dismissLoading();
                    }
                });
        // This runs right after subscribe returns, outside both callbacks. Local data is therefore
        // cleared, and the screen moves on, whether the server request succeeds or fails.
        clearLocalData();
    }
    /**
     * Same flow as logOut, but it calls the signOut endpoint; clearLocalData also runs immediately
     * after subscribing.
     */
    private void signOut() {
        Map<String, String> encryptMap = ParamUtil.getCommonEncryptMap(ParamUtil.getEmptyParam());
        RetrofitManager.getInstance().signOut(encryptMap)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(bean -> {
                    ToastUtils.showToast(bean.getDesc());
                }, e -> {
                    showToast(e.getMessage());
                    dismissLoading();
                });
        clearLocalData();
    }

    /**
     * Shared by logOut and signOut. It first overwrites the kept uid through env and then asks
     * MimiHelper to log out. Navigation happens only in onSuccess, so if the chat logout fails,
     * the user stays on this screen and sees only the error toast.
     */
    private void clearLocalData() {

        env.keepUid("");
        MimiHelper.getInstance().logout(true,new EMCallBack() {
            @Override
            public void onSuccess() {
                // The login screen is started before this activity is finished, so the task is
                // never left without a screen.
                LoginActivity.startAction(mContext);
                mContext.finish();
            }

            @Override
            public void onError(int code, String error) {
                // onError is passed to EaseThreadManager's runOnMainThread before the toast is
                // shown.
                EaseThreadManager.getInstance().runOnMainThread(()->{
                    showToast(error);
                });
            }

            @Override
            public void onProgress(int progress, String status) {

            }

        });
    }

    private void gotoEvaluation(Context context) {
        try {
            Uri uri = Uri.parse("market://details?id=" + context.getPackageName());
            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
            // FLAG_ACTIVITY_NEW_TASK is added to the intent before startActivity.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        } catch (Exception e) {
            Toast.makeText(context, "您的手机没有安装Android应用市场", Toast.LENGTH_SHORT).show();
            e.printStackTrace();
        }
    }


}
