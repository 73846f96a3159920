/*
 * Gives fragments the host activity as mContext, set in onAttach, and routes loading, toasts and
 * resource parsing through it or through the same helpers BaseActivity uses. The methods that use
 * mContext skip their work before attach, getLifecycleActivity then returns null, and findViewById
 * throws until the fragment has a view.
 */
package com.hyphenate.easeim.section.base;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.hyphenate.easeim.common.interfaceOrImplement.OnResourceParseCallback;
import com.hyphenate.easeim.common.net.Resource;
import com.hyphenate.easeim.common.utils.ToastUtils;

/**
 * Base of every fragment: the host activity as mContext, whose loading indicator it shares.
 */
public class BaseFragment extends Fragment {
    protected FragmentActivity mContext;

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // The cast throws if the host is not a FragmentActivity.
        mContext = (FragmentActivity) context;
    }

    protected <T extends View> T findViewById(int id) {
        // requireView throws before onCreateView has returned a view or after that view is
        // destroyed.
        return requireView().findViewById(id);
    }

    public FragmentActivity getLifecycleActivity() {
        return mContext;
    }

    protected void hideKeyboard() {
        View focus = mContext == null ? null : mContext.getCurrentFocus();
        if (focus != null) {
            InputMethodManager imm = (InputMethodManager) mContext.getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(focus.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }

    public void runOnUiThread(Runnable runnable) {
        if (mContext != null) {
            mContext.runOnUiThread(runnable);
        }
    }

    public void showLoading() {
        // A host that is not a BaseActivity gets no indicator; since the host holds a single
        // dialog, any fragment's dismissLoading hides one shown for another.
        if (mContext instanceof BaseActivity) {
            ((BaseActivity) mContext).showLoading();
        }
    }

    public void dismissLoading() {
        if (mContext instanceof BaseActivity) {
            ((BaseActivity) mContext).dismissLoading();
        }
    }

    public void showToast(String message) {
        ToastUtils.showToast(message);
    }

    public <T> void parseResource(Resource<T> response, OnResourceParseCallback<T> callback) {
        OnResourceParseCallback.parse(response, callback);
    }
}
