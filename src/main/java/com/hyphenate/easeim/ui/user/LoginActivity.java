/*
 * A screen that only hosts LoginFragment in its fl_fragment container; startAction opens it from
 * any Context.
 */
package com.hyphenate.easeim.ui.user;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.hyphenate.easeim.R;
import com.hyphenate.easeim.base.BaseMiActivity;
import com.hyphenate.easeim.databinding.ActivityLoginBinding;

/**
 * 登录：承载 LoginFragment
 */
public class LoginActivity extends BaseMiActivity<ActivityLoginBinding> {

    public static void startAction(Context context) {
        Intent intent = new Intent(context, LoginActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        // On recreation the fragment manager restores the existing fragment, so adding another one
        // would stack a duplicate.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .replace(R.id.fl_fragment, new LoginFragment())
                    .commit();
        }
    }
}
