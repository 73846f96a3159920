/*
 * Base for portrait activities whose layout comes from the view binding class named as the
 * subclass's generic argument, inflated by reflection in onCreate. onCreate registers two app-wide
 * bus observers first, then sets the layout, loads the shared Env, applies system-bar fitting and
 * calls the subclass hooks in a fixed order. The observers turn integer codes and
 * CommonConformBean messages into navigation or dialogs, but only in the activity currently in
 * front. onRestart brings back the call screen when a call is still in progress.
 */
package com.hyphenate.easeim.base;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.hyphenate.easecallkit.EaseCallKit;
import com.hyphenate.easecallkit.base.EaseCallFloatWindow;
import com.hyphenate.easecallkit.base.EaseCallType;
import com.hyphenate.easecallkit.utils.EaseCallState;
import com.hyphenate.easeim.R;
import com.hyphenate.easeim.common.utils.ToastUtils;
import com.hyphenate.easeim.databean.CommonConformBean;
import com.hyphenate.easeim.event.MimiLiveDataBus;
import com.hyphenate.easeim.section.av.MultipleVideoActivity;
import com.hyphenate.easeim.section.av.VideoCallActivity;
import com.hyphenate.easeim.section.base.BaseActivity;
import com.hyphenate.easeim.ui.WebActivity;
import com.hyphenate.easeim.ui.user.LoginActivity;
import com.hyphenate.easeim.ui.user.PerfectInfoBaseActivity;
import com.hyphenate.easeim.ui.user.RechargeActivity;
import com.hyphenate.easeim.ui.user.UserInfoActivity;
import com.hyphenate.easeim.ui.user.VIPActivity;
import com.hyphenate.easeim.util.Env;
import com.kongzue.dialogx.dialogs.CustomDialog;
import com.kongzue.dialogx.interfaces.OnBindView;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.ParameterizedType;

/**
 * T must be named directly by the concrete subclass, as in FooActivity extends
 * BaseMiActivity<ActivityFooBinding>, because onCreate reads it from getGenericSuperclass(). A
 * subclass of such a subclass has a non-parameterized superclass, so the cast in onCreate would
 * throw.
 */
public abstract class BaseMiActivity<T extends ViewBinding> extends BaseActivity {
    /**
     * Set in onCreate before any init hook runs, and stays null if the reflective inflate fails.
     */
    protected T binding;

    protected Env env;

    /**
     * Subclasses set this to false in a field initializer or constructor to skip initSystemFit.
     * Either place runs before onCreate.
     */
    protected boolean useLocalSystemFit = true;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // Observers are added before super.onCreate and use this activity as their lifecycle
        // owner.
        registerCommonAction();
        super.onCreate(savedInstanceState);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        // Resolves T from the declared superclass, so BaseMiActivity<ActivityMainBinding> yields
        // ActivityMainBinding.class.
        ParameterizedType type = (ParameterizedType) getClass().getGenericSuperclass();
        Class<T> bindingClass = (Class<T>)type.getActualTypeArguments()[0];
        try {
            // Calls the static inflate(LayoutInflater) method of the binding class. On any
            // reflection failure the stack trace is printed and no content view is set.
            Method method = bindingClass.getDeclaredMethod("inflate", LayoutInflater.class);
            binding = (T) method.invoke(null, getLayoutInflater());
            setContentView(binding.getRoot());
        } catch (NoSuchMethodException | IllegalAccessException | InvocationTargetException e) {
            e.printStackTrace();
        }

        // A subclass may assign env earlier. Otherwise the shared instance is fetched. If that
        // throws, finish() is called, but the rest of onCreate below still runs.
        if (env == null) {
            try {
                env = Env.getEnv();
            } catch (IllegalAccessException e) {
                e.printStackTrace();
                finish();
            }
        }

        if (useLocalSystemFit) {
            initSystemFit();
        }
        // The hooks run after binding and env are in place, in this order: intent, views,
        // listeners, data.
        initIntent(getIntent());
        initView(savedInstanceState);
        initListener();
        initData();
    }

    private void registerCommonAction() {
        // Each activity instance adds its own observer, so one posted code reaches every live
        // BaseMiActivity. The currentActivity check lets only the one matching mContext react.
        // Codes not listed in the switch are ignored.
        MimiLiveDataBus.get().with("common_action", Integer.class).observe(this, integer -> {
            //防止同名通知注册多个activity然后弹出多个框
            Activity currentActivity = MimiApplication.getInstance().getCurrentActivity();
            if (currentActivity != null&&currentActivity.equals(mContext)){
                switch (integer){
                    // not logged in
                    case 106:
                        // Skipped on the login screen itself, so it never starts another copy of
                        // itself.
                        if (!(this instanceof LoginActivity)) LoginActivity.startAction(mContext);
                        break;
                    // user info needs completing
                    case 108:
                        startActivity(new Intent(mContext,PerfectInfoBaseActivity.class));
                        break;
                    // insufficient balance
                    case 107:
                        // Single-button dialog over a black30 mask. The ensure button opens
                        // recharge, then closes the dialog.
                        CustomDialog.show(new OnBindView<CustomDialog>(R.layout.layout_custom_dialog_ensure) {
                            @Override
                            public void onBind(CustomDialog dialog, View v) {
                                TextView title = v.findViewById(R.id.title);
                                TextView content = v.findViewById(R.id.content);
                                TextView ensure = v.findViewById(R.id.ensure);
                                title.setText("账户余额不足");
                                content.setText("当前账户囡囡币不足，无法完成支付，是否去充值？");
                                ensure.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        startActivity(new Intent(mContext, RechargeActivity.class));
                                        dialog.dismiss();

                                    }
                                });
                            }
                        }).setMaskColor(getResources().getColor(R.color.black30));
                        break;
                    // members only
                    case 110:
                        // Same dialog layout as the balance case, but the ensure button leads to
                        // the VIP screen.
                        CustomDialog.show(new OnBindView<CustomDialog>(R.layout.layout_custom_dialog_ensure) {
                            @Override
                            public void onBind(CustomDialog dialog, View v) {
                                TextView title = v.findViewById(R.id.title);
                                TextView content = v.findViewById(R.id.content);
                                TextView ensure = v.findViewById(R.id.ensure);
                                title.setText("提示");
                                content.setText("当前功能仅限会员查看，去成为会员吧？");
                                ensure.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        startActivity(new Intent(mContext, VIPActivity.class));
                                        dialog.dismiss();
                                    }
                                });
                            }
                        }).setMaskColor(getResources().getColor(R.color.black30));
                        break;

                    // user info review failed
                    case 112:
                        ToastUtils.showFailToast("信息审核失败，请重新上传昵称、头像等信息");
                        // The toast is shown first, then the user info screen is opened so the
                        // rejected details can be changed.
                        startActivity(new Intent(mContext,UserInfoActivity.class));
                        break;


                }
            }
        });
        // confirmCode picks the reaction. 1 shows a confirm dialog that follows pagePath. 2 shows
        // an information dialog that only closes. 3 shows a dialog whose ensure button follows
        // pagePath and whose cancel button only closes. 4 follows pagePath with no dialog. Any
        // other code does nothing.
        MimiLiveDataBus.get().with("COMMON_CONFORM_ACTION", CommonConformBean.class).observe(this, commonConformBean -> {
            //防止同名通知注册多个activity然后弹出多个框
            Activity currentActivity = MimiApplication.getInstance().getCurrentActivity();
            if (currentActivity != null&&currentActivity.equals(mContext)){
                int confirmCode = commonConformBean.getConfirmCode();
                switch (confirmCode){
                    case 1:
                        CustomDialog.show(new OnBindView<CustomDialog>(R.layout.layout_custom_dialog_ensure) {
                            @Override
                            public void onBind(CustomDialog dialog, View v) {
                                TextView title = v.findViewById(R.id.title);
                                TextView content = v.findViewById(R.id.content);
                                TextView ensure = v.findViewById(R.id.ensure);
                                title.setText("提示");
                                // The message text comes from the bean, unlike the fixed texts in
                                // the integer-code observer.
                                content.setText(commonConformBean.getConfirmMessage());
                                ensure.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        handlePagePath(commonConformBean.getPagePath());
                                        dialog.dismiss();
                                    }
                                });
                            }
                        }).setMaskColor(getResources().getColor(R.color.black30));
                        break;

                    case 2:
                        CustomDialog.show(new OnBindView<CustomDialog>(R.layout.layout_custom_dialog_ensure) {
                            @Override
                            public void onBind(CustomDialog dialog, View v) {
                                TextView title = v.findViewById(R.id.title);
                                TextView content = v.findViewById(R.id.content);
                                TextView ensure = v.findViewById(R.id.ensure);
                                title.setText("提示");
                                content.setText(commonConformBean.getConfirmMessage());
                                ensure.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        dialog.dismiss();
                                    }
                                });
                            }
                        }).setMaskColor(getResources().getColor(R.color.black30));
                        break;

                    case 3:
                        // Uses the two-button layout, the only case here that binds a cancel view.
                        CustomDialog.show(new OnBindView<CustomDialog>(R.layout.layout_custom_dialog_all) {
                            @Override
                            public void onBind(CustomDialog dialog, View v) {
                                TextView title = v.findViewById(R.id.title);
                                TextView content = v.findViewById(R.id.content);
                                TextView ensure = v.findViewById(R.id.ensure);
                                TextView cancel = v.findViewById(R.id.cancel);
                                title.setText("提示");
                                content.setText(commonConformBean.getConfirmMessage());
                                ensure.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        handlePagePath(commonConformBean.getPagePath());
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
                        break;

                    case 4:
                        handlePagePath(commonConformBean.getPagePath());
                        break;


                }
            }
        });

    }

    /**
     * Opens pagePath in WebActivity only when it starts with "http", which also matches "https". A
     * null or empty path, or any other prefix, does nothing.
     */
    final void handlePagePath(String pagePath){
        if (!TextUtils.isEmpty(pagePath)){
            if (pagePath.startsWith("http")){
                WebActivity.actionStart(mContext,pagePath);
                return;
            }
        }
    }


    /**
     * Default fitting for every subclass. Subclasses can override it or turn it off through
     * useLocalSystemFit.
     */
    protected void initSystemFit() {
        setFitSystemForTheme(true);
    }

    /**
     * Receives getIntent() from onCreate. Like the other hooks, it is empty by default.
     */
    protected void initIntent(Intent intent) {}

    protected void initView(Bundle savedInstanceState) {}

    protected void initListener() {}

    protected void initData() {}

    @Override
    protected void onRestart() {
        super.onRestart();
        // Runs when the user returns to this activity while the call state is not idle and the
        // call's floating window is hidden. Conference calls reopen MultipleVideoActivity. Every
        // other call type reopens VideoCallActivity.
        if(EaseCallKit.getInstance().getCallState() != EaseCallState.CALL_IDLE
                && !EaseCallFloatWindow.getInstance(mContext).isShowing()){
            if(EaseCallKit.getInstance().getCallType() == EaseCallType.CONFERENCE_CALL){
                Intent intent = new Intent(mContext, MultipleVideoActivity.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                mContext.startActivity(intent);
            }else{
                Intent intent = new Intent(mContext, VideoCallActivity.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                mContext.startActivity(intent);
            }
        }
    }

    private int sayHiNum  = 0;
}
