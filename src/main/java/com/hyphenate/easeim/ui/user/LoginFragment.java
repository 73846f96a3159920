/*
 * Drives a phone-number and SMS-code sign-in screen: the user requests a code, ticks the terms
 * checkbox and submits. Submitting posts the number and code through RetrofitManager on an IO
 * thread and handles the reply on the main thread. An accepted login either opens the
 * profile-completion screen or fetches the user's city and signs in to the chat SDK through
 * LoginFragmentViewModel. The observer registered in onCreate then opens HomeActivity and finishes
 * the host activity. The text watcher caches both fields in mUserName and mPwd, so the keyboard's
 * done action can check them without rereading the views.
 */
package com.hyphenate.easeim.ui.user;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;

import com.hyphenate.EMError;
import com.hyphenate.easeim.R;
import com.hyphenate.easeim.api.MD5Util;
import com.hyphenate.easeim.api.ParamUtil;
import com.hyphenate.easeim.api.RetrofitManager;
import com.hyphenate.easeim.base.BaseMiFragment;
import com.hyphenate.easeim.base.MimiHelper;
import com.hyphenate.easeim.common.db.DemoDbHelper;
import com.hyphenate.easeim.common.interfaceOrImplement.OnResourceParseCallback;
import com.hyphenate.easeim.common.utils.ToastUtils;
import com.hyphenate.easeim.databinding.FragmentLoginBinding;
import com.hyphenate.easeim.section.login.viewmodels.LoginFragmentViewModel;
import com.hyphenate.easeim.section.login.viewmodels.LoginViewModel;
import com.hyphenate.easeim.ui.HomeActivity;
import com.hyphenate.easeim.ui.WebActivity;
import com.hyphenate.easeim.util.CountDown;
import com.hyphenate.easeui.domain.EaseUser;
import com.hyphenate.easeui.utils.EaseEditTextUtils;
import com.hyphenate.util.EMLog;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.Map;

public class LoginFragment extends BaseMiFragment<FragmentLoginBinding>
        implements View.OnClickListener, TextWatcher, TextView.OnEditorActionListener {
    /**
     * Package-private rather than private because RegisterResultCallback writes into both fields
     * directly.
     */
    EditText mEtLoginName;
    EditText mEtLoginPwd;
    private Button mBtnLogin;
    private LoginViewModel mViewModel;
    /**
     * Drives the resend countdown on the get-code text; it is bound to that view in initView and
     * started only after an SMS request succeeds.
     */
    private CountDown mCountDown = new CountDown();
    private LoginFragmentViewModel mFragmentViewModel;

    private String mUserName;
    private String mPwd;
    private boolean isClick;
    private TextView tvAgreement;
    private CheckBox cbSelect;
    private Drawable clear;
    private Drawable eyeOpen;
    private Drawable eyeClose;
    /**
     * Holds the last showStatus from the login reply: 0 sends the user to PerfectInfoBaseActivity,
     * and any other value continues to the chat sign-in.
     */
    private int gotoPerfect=1;



    @Override
    public void initView() {
        mEtLoginName = findViewById(R.id.et_login_name);
        mEtLoginPwd = findViewById(R.id.et_login_pwd);
        mBtnLogin = findViewById(R.id.btn_login);
        tvAgreement = findViewById(R.id.tv_agreement);
        cbSelect = findViewById(R.id.cb_select);
        mCountDown.setTextView(binding.tvGetCode);
    }

    @Override
    protected void initListener() {
        super.initListener();
        mEtLoginName.addTextChangedListener(this);
        mEtLoginPwd.addTextChangedListener(this);
        mEtLoginPwd.setOnEditorActionListener(this);
        mBtnLogin.setOnClickListener(this);
        EaseEditTextUtils.clearEditTextListener(mEtLoginName);

        binding.tvGetCode.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getCode();
            }
        });



    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Keeps this fragment instance across configuration changes instead of recreating it.
        setRetainInstance(true);
        // Scoped to this fragment; its login observable receives the result of the chat sign-in
        // started by login2Chat, so this observer completes the flow.
        mFragmentViewModel = new ViewModelProvider(this).get(LoginFragmentViewModel.class);
        mFragmentViewModel.getLoginObservable().observe(this, response -> {
            parseResource(response, new OnResourceParseCallback<EaseUser>(true) {
                @Override
                public void onSuccess(EaseUser data) {
                    dismissLoading();
                    ToastUtils.showSuccessToast("登录成功");
                    // Auto-login is switched on only after the chat sign-in succeeds, not after
                    // the server login alone.
                    MimiHelper.getInstance().setAutoLogin(true);
                    HomeActivity.startAction(mContext);
                    mContext.finish();
                }

                @Override
                public void onError(int code, String message) {
                    dismissLoading();
                    super.onError(code, message);
                    // Authentication failures show the localized resource message; any other error
                    // shows the message passed in.
                    if(code == EMError.USER_AUTHENTICATION_FAILED) {
                        ToastUtils.showToast(R.string.demo_error_user_authentication_failed);
                    }else{
                        ToastUtils.showToast(message);
                    }
                }

                @Override
                public void onLoading(EaseUser data) {
                    super.onLoading(data);

                }

                @Override
                public void hideLoading() {
                    super.hideLoading();
                    dismissLoading();
                }
            });
        });
    }

    @Override
    protected void initViewModel() {
        super.initViewModel();
        // Obtained from the host activity's store, so it is shared with anything else in that
        // activity that uses LoginViewModel; registration results go to RegisterResultCallback.
        mViewModel = new ViewModelProvider(mContext).get(LoginViewModel.class);
        mViewModel.getRegisterObservable().observe(this, response -> {
            parseResource(response, new RegisterResultCallback(this, true));
        });
        DemoDbHelper.getInstance(mContext).getDatabaseCreatedObservable()
                .observe(getViewLifecycleOwner(), aBoolean -> {
                    //本地数据库创建完成
                    Log.i("login", "本地数据库初始化完成");
                });
    }

    @Override
    protected void initData() {
        super.initData();
        // The agreement text carries two clickable spans, and LinkMovementMethod is needed for
        // taps to reach their onClick.
        tvAgreement.setText(getSpannable());
        tvAgreement.setMovementMethod(LinkMovementMethod.getInstance());
        clear = getResources().getDrawable(R.drawable.d_clear);
        EaseEditTextUtils.showRightDrawable(mEtLoginName, clear);
    }

    @Override
    public void onClick(View v) {
        if(v.getId() == R.id.btn_login) {
            // Login is refused until the terms checkbox is ticked; the keyboard done action also
            // routes through here, so it gets the same check.
            if (!binding.cbSelect.isChecked()) {
                ToastUtils.showFailToast("您必须同意相关条款方可登录");
                return;
            }
            hideKeyboard();
            loginApi();
        }
    }

    private void loginApi() {
        mUserName = mEtLoginName.getText().toString().trim();
        mPwd = mEtLoginPwd.getText().toString().trim();
        // Both values are trimmed first, so input made only of spaces counts as empty and shows
        // the incomplete-input message instead of sending a request.
        if(!TextUtils.isEmpty(mUserName) && !TextUtils.isEmpty(mPwd)) {
            showLoading();
            Map<String, String> param = ParamUtil.getEmptyParam();
            param.put("mobile", mUserName);
            // The second field holds the SMS verification code, not a password, and is sent as
            // vcode.
            param.put("vcode", mPwd);
            // The specific fields must be put before this call so they are part of the map it
            // returns, which replaces param.
            param = ParamUtil.getCommonEncryptMap(param);
            RetrofitManager.getInstance().login(param)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(loginBean -> {
                        dismissLoading();
                        // A result of 0 is a rejected login: the server's description is shown and
                        // nothing else runs, including keepUid.
                        if(loginBean.getResult() == 0) {
                            ToastUtils.showFailToast(loginBean.getDesc());
                            return;
                        }
                        // For example, showStatus 0 opens PerfectInfoBaseActivity and skips the
                        // chat login; 1 or any other value starts the city lookup and the chat
                        // sign-in side by side, with neither waiting for the other.
                        gotoPerfect = loginBean.getShowStatus();
                        if(gotoPerfect == 0) {
                            Intent intent = new Intent(mContext, PerfectInfoBaseActivity.class);
                            startActivity(intent);
                        }else {
                            //执行自动跳转
                            getAddressInfo();
                            login2Chat(loginBean.getUid());
                        }
                        // Runs after either branch, so the uid is stored whether or not the
                        // profile still needs completing.
                        env.keepUid(loginBean.getUid());
                    }, throwable -> {
                        showToast(throwable.getMessage());
                        dismissLoading();
                    });
        }else{
            ToastUtils.showToast(R.string.em_login_btn_info_incomplete);
        }
    }

    private void getAddressInfo() {
        Map<String, String> param = ParamUtil.getEmptyParam();
        param = ParamUtil.getCommonEncryptMap(param);
        RetrofitManager.getInstance().getEditInfo(param)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(editUserInfoResultBean -> {
                    // Stores the city from the profile reply; the login flow does not wait for
                    // this, so the chat sign-in may finish first.
                    env.keepCityCode(editUserInfoResultBean.getUInfo().getCity());
                    dismissLoading();
                }, throwable -> {
                    showToast(throwable.getMessage());
                    dismissLoading();
                });
    }

    private void getCode() {
        mUserName = mEtLoginName.getText().toString().trim();
        // A phone number must be entered before a code can be requested; its format is not checked
        // here.
        if(TextUtils.isEmpty(mUserName)) {
            ToastUtils.showToast("手机号不能为空");
            return;
        }
        showLoading();
        Map<String, String> param = ParamUtil.getEmptyParam();
        param.put("mobile", mUserName);
        param = ParamUtil.getCommonEncryptMap(param);
        RetrofitManager.getInstance().sendSms(param)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(stautsBean -> {
                    dismissLoading();
                    // The countdown starts only when the SMS request succeeds; on failure the
                    // error is shown and logged.
                    mCountDown.start();
                }, throwable -> {
                    showToast(throwable.getMessage());
                    dismissLoading();
                    EMLog.e("login", throwable.getMessage());
                });
    }

    private void login2Chat(String uid) {
        // Signs in to the chat SDK with the server uid as user name and its MD5 string as
        // password.
        mFragmentViewModel.login(uid, MD5Util.getMD5Str(uid), false);
    }


    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        // Caches both trimmed fields after every edit so onEditorAction can test them, and
        // refreshes the clear icon on the name field each time.
        mUserName = mEtLoginName.getText().toString().trim();
        mPwd = mEtLoginPwd.getText().toString().trim();
        EaseEditTextUtils.showRightDrawable(mEtLoginName, clear);
    }


    private SpannableString getSpannable() {
        // Span offsets are fixed character positions in this string resource: the first covers
        // indices 2 through 9 (end 10 is exclusive) and the second runs from index 11 to the end.
        // A translation must keep those positions, and a string shorter than 11 characters makes
        // setSpan throw.
        SpannableString res = new SpannableString(getString(R.string.em_login_agreement));
        res.setSpan(new MyClickableSpan() {
            @Override
            public void onClick(View widget) {
                //跳转用户协议
                WebActivity.actionStart(mContext, "http://terms.example/userAgreement.html");
            }
        }, 2, 10, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        res.setSpan(new MyClickableSpan() {
            @Override
            public void onClick(View widget) {
                //跳转隐私政策
                WebActivity.actionStart(mContext, "http://terms.example/privAgreement.html");
            }
        }, 11, res.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return res;
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        // Only the done action is handled; returning false when either cached field is empty
        // leaves the event to the system's default handling.
        if(actionId == EditorInfo.IME_ACTION_DONE){
            if(TextUtils.isEmpty(mUserName) || TextUtils.isEmpty(mPwd)){
                return false;
            }else{
                // Reuses the button path so the terms check and keyboard hiding still apply.
                onClick(mBtnLogin);
                return true;
            }
        }
        return false;
    }

    private abstract class MyClickableSpan extends ClickableSpan {
        @Override
        public void updateDrawState(TextPaint ds) {
            super.updateDrawState(ds);
            // Clears any background colour on the span, keeping the link colour and underline that
            // ClickableSpan's own updateDrawState applies.
            ds.bgColor = 0;
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        isClick = false;
    }
}
