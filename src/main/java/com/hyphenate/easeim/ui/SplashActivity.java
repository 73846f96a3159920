/*
 * Runs the launch screen: after a half-second fade-in of two images it either asks for privacy
 * consent or routes the user onward. When env.openSwitch is empty, a consent dialog appears;
 * agreeing records the switch, calls MimiApplication.agreePrivacy and continues, while declining
 * closes the activity. Continuing sends users with an empty env.uId to LoginActivity, and
 * otherwise observes the SplashViewModel login LiveData and hands each result to
 * SplashLoginCallback. A separate request through RetrofitManager is fired during data setup, and
 * its result is not used.
 */
package com.hyphenate.easeim.ui;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.graphics.Color;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import com.hyphenate.easeim.R;
import com.hyphenate.easeim.api.ParamUtil;
import com.hyphenate.easeim.api.RetrofitManager;
import com.hyphenate.easeim.base.BaseMiActivity;
import com.hyphenate.easeim.base.MimiApplication;
import com.hyphenate.easeim.common.net.Resource;
import com.hyphenate.easeim.databean.StatusBean;
import com.hyphenate.easeim.databinding.ActivitySplashBinding;
import com.hyphenate.easeim.section.login.viewmodels.SplashViewModel;
import com.hyphenate.easeim.ui.user.LoginActivity;
import com.hyphenate.util.EMLog;
import com.kongzue.dialogx.dialogs.CustomDialog;
import com.kongzue.dialogx.interfaces.OnBindView;
import com.qmuiteam.qmui.span.QMUITouchableSpan;
import com.qmuiteam.qmui.widget.textview.QMUISpanTouchFixTextView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.Map;

public class SplashActivity extends BaseMiActivity<ActivitySplashBinding> {
    private ImageView ivSplash;
    private ImageView ivProduct;
    private SplashViewModel model;

    @Override
    protected void initSystemFit() {
        setFitSystemForTheme(true, R.color.transparent);
        setStatusBarTextColor(true);
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        ivSplash = findViewById(R.id.iv_splash);
        ivProduct = findViewById(R.id.iv_product);
    }

    @Override
    protected void initData() {
        super.initData();
        dotRecord();
        // Created before the animation starts, because loginSDK reads it and is reached only
        // later, from the animation end or the dialog.
        model = new ViewModelProvider(this).get(SplashViewModel.class);
        // Routing waits for this 500 ms fade of the splash image; the product image fades in
        // parallel with no listener, so it has no effect on navigation.
        ivSplash.animate()
                .alpha(1f)
                .setDuration(500)
                .setListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationEnd(Animator animation) {
                        // An empty openSwitch means consent has not been recorded, so the dialog
                        // decides what happens instead of going straight on.
                        if (TextUtils.isEmpty(env.openSwitch)) {
                            showOpenDialog();
                            return;
                        }
                        enterHome();
                    }
                })
                .start();
        ivProduct.animate()
                .alpha(1f)
                .setDuration(500)
                .start();
    }

    private void showOpenDialog() {
        // The setCancelable(false) call on the returned dialog stops back presses and outside taps
        // from closing it, so the user can leave it only through the two buttons.
        CustomDialog.show(new OnBindView<CustomDialog>(R.layout.layout_custom_dialog_open) {
            @Override
            public void onBind(final CustomDialog dialog, View v) {
                final TextView titleView = v.findViewById(R.id.title);
                QMUISpanTouchFixTextView contentView = v.findViewById(R.id.content);
                final TextView ensureView = v.findViewById(R.id.ensure);
                final TextView cancelView = v.findViewById(R.id.cancel);
                titleView.setText("欢迎使用觅觅交友");
                contentView.setMovementMethodDefault();
                contentView.setNeedForceEventToParent(true);
                contentView.setText(generateSp(contentView, "觅觅交友重视并致力保障您的个人隐私，我们根据监管要求更新了《用户协议》、《隐私政策》，特声明如下：\n" +
                        "1.为更好的帮您找到心仪的朋友，会根据您设置的择偶条件来向您做推荐；\n" +
                        "2.为了查看附近用户，我们需要使用您的位置信息，您可以随时开启或关闭此项授权；\n" +
                        "3.您可以随时访问、更正、删除您的个人信息，我们也提供了注销和反馈的渠道；\n" +
                        "4.未经您同意，我们不会从第三方获取、共享或向其提供您的信息；\n" +
                        "5.点击同意即表示您已阅读并同意全部条款。\n\n" +
                        "我们非常重视您的个人信息保护。关于个人信息收集和使用的详细信息，您可以点击《用户协议》和《隐私政策》进行了解。"));
                ensureView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Stores "1" as the switch value and lets the application act on the
                        // consent before routing; the dialog is dismissed only after enterHome has
                        // been called.
                        env.updateOpenSwitch("1");
                        MimiApplication.agreePrivacy(mContext);
                        enterHome();
                        dialog.dismiss();
                    }
                });
                cancelView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Declining records nothing and closes the splash screen.
                        dialog.dismiss();
                        finish();
                    }
                });
            }
        }).setMaskColor(getResources().getColor(R.color.black30))
                .setCancelable(false);
    }

    // Turns every agreement title in the text into a clickable link
    private SpannableString generateSp(TextView tv, String sourceStr) {
        SpannableString ss = new SpannableString(sourceStr);
        int firIndex = 0;
        int secIndex = 0;
        // Each match of the six-character bracketed title gets a span covering the whole title.
        // Moving the index 6 past the match start makes the next indexOf search begin after this
        // match, so the loop ends once no further copy remains. The dialog text holds each title
        // twice, which gives two links for each.
        while ((firIndex = sourceStr.indexOf("《用户协议》", firIndex)) > -1) {
            final int finalfirIndex = firIndex;
            firIndex += 6;
            ss.setSpan(new QMUITouchableSpan(Color.parseColor("#9763a9"), Color.parseColor("#9763a9"), 0, 0) {
                @Override
                public void onSpanClick(View widget) {
                    WebActivity.actionStart(mContext, "http://agreements.example/userAgreement.html");
                }
            }, finalfirIndex, firIndex, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        }
        // Same scan for the second title, but its spans use SPAN_INCLUSIVE_INCLUSIVE, so text
        // inserted at either end would join the link, whereas the first title's spans grow only at
        // their start.
        while ((secIndex = sourceStr.indexOf("《隐私政策》", secIndex)) > -1) {
            final int finalSecIndex = secIndex;
            secIndex += 6;
            ss.setSpan(new QMUITouchableSpan(Color.parseColor("#9763a9"), Color.parseColor("#9763a9"), 0, 0) {
                @Override
                public void onSpanClick(View widget) {
                    WebActivity.actionStart(mContext, "http://agreements.example/privAgreement.html");
                }
            }, finalSecIndex, secIndex, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
        }
        return ss;
    }

    private void enterHome() {
        // An empty env.uId opens LoginActivity and closes the splash screen; any other value goes
        // through the SDK login path.
        if (TextUtils.isEmpty(env.uId)) {
            LoginActivity.startAction(mContext);
            mContext.finish();
        } else {
            loginSDK();
        }
    }

    private void dotRecord() {
        // The request carries only the common encrypted parameters built from an empty parameter
        // set. The StatusBean result is ignored and failures are only logged under the tag MIMI,
        // so nothing on screen depends on this call.
        Map param = ParamUtil.getCommonEncryptMap(ParamUtil.getEmptyParam());
        // The network call runs on the io scheduler, and both callbacks run on the main thread.
        RetrofitManager.getInstance().start(param)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<StatusBean>() {
                    @Override
                    public void accept(StatusBean statusBean) throws Exception {
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        EMLog.d("MIMI", throwable.getMessage());
                    }
                });
    }

    private void loginSDK() {
        // Observing with this activity as lifecycle owner delivers results only while it is
        // active. Each emitted Resource goes to parseResource, which hands it to a new
        // SplashLoginCallback with hideErrorMsg set to true.
        model.getLoginData()
                .observe(this, new Observer<Resource<Boolean>>() {
                    @Override
                    public void onChanged(Resource<Boolean> response) {
                        parseResource(response, new SplashLoginCallback(SplashActivity.this, true, response));
                    }
                });
    }
}
