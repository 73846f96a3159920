package com.hyphenate.easeim.section.base;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import com.hyphenate.easeim.common.interfaceOrImplement.OnResourceParseCallback;
import com.hyphenate.easeim.common.net.Resource;
import com.hyphenate.easeim.common.utils.ToastUtils;
import com.hyphenate.easeim.widget.CustomProgressDialog;

/**
 * Base of every screen: the activity as mContext, one shared loading indicator, toasts, status
 * bar helpers and the Resource dispatch.
 */
public class BaseActivity extends AppCompatActivity {
    public BaseActivity mContext;

    private CustomProgressDialog loadingDialog;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        mContext = this;
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onDestroy() {
        dismissLoading();
        super.onDestroy();
    }

    /**
     * Shows the loading indicator; a second call while it shows adds nothing.
     */
    public void showLoading() {
        if (isFinishing()) {
            return;
        }
        if (loadingDialog != null && loadingDialog.isShowing()) {
            return;
        }
        // A new dialog each time: a dismissed one may still be leaving the window.
        loadingDialog = new CustomProgressDialog(this);
        loadingDialog.show();
    }

    public void dismissLoading() {
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }

    public void showToast(String message) {
        ToastUtils.showToast(message);
    }

    public <T> void parseResource(Resource<T> response, OnResourceParseCallback<T> callback) {
        OnResourceParseCallback.parse(response, callback);
    }

    /**
     * Lets the content view fit below the status bar, which keeps the theme's colour.
     */
    public void setFitSystemForTheme(boolean fitSystemForTheme) {
        ViewGroup content = findViewById(android.R.id.content);
        View root = content == null ? null : content.getChildAt(0);
        if (root != null) {
            root.setFitsSystemWindows(fitSystemForTheme);
        }
    }

    public void setFitSystemForTheme(boolean fitSystemForTheme, int colorRes) {
        setFitSystemForTheme(fitSystemForTheme);
        getWindow().setStatusBarColor(ContextCompat.getColor(this, colorRes));
    }

    /**
     * true gives dark status bar text and icons, false light ones.
     */
    public void setStatusBarTextColor(boolean dark) {
        View decor = getWindow().getDecorView();
        int flags = decor.getSystemUiVisibility();
        if (dark) {
            flags |= View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        } else {
            flags &= ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        }
        decor.setSystemUiVisibility(flags);
    }
}
