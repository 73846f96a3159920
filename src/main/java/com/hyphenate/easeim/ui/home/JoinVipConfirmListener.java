/*
 * Click handler for the confirm button of the VIP prompt: it opens VIPActivity from the activity
 * held by the binder, then closes the dialog it was built with.
 */
package com.hyphenate.easeim.ui.home;

import android.content.Intent;
import android.view.View;

import com.hyphenate.easeim.ui.user.VIPActivity;
import com.kongzue.dialogx.dialogs.CustomDialog;

class JoinVipConfirmListener implements View.OnClickListener {
    final JoinVipDialogBinder binder;
    final CustomDialog dialog;

    JoinVipConfirmListener(final JoinVipDialogBinder binder, final CustomDialog dialog) {
        this.binder = binder;
        this.dialog = dialog;
    }
    public void onClick(View v) {
        //充值界面
        binder.activity.startActivity(new Intent(binder.activity.mContext, VIPActivity.class));
        dialog.dismiss();
    }
}
