/*
 * Click handler for the membership-status dialog's confirm button. It starts VIPActivity using the
 * binder's HomeGroupActivity as context and starter, then dismisses the dialog passed in at
 * construction.
 */
package com.hyphenate.easeim.ui.home;

import android.content.Intent;
import android.view.View;

import com.hyphenate.easeim.ui.user.VIPActivity;
import com.kongzue.dialogx.dialogs.CustomDialog;

class MemberStatusConfirmListener implements View.OnClickListener {
    final MemberStatusDialogBinder binder;
    final CustomDialog dialog;

    MemberStatusConfirmListener(final MemberStatusDialogBinder binder, final CustomDialog dialog) {
        this.binder = binder;
        this.dialog = dialog;
    }
    public void onClick(View v) {
        //充值界面
        binder.activity.startActivity(new Intent(binder.activity.mContext, VIPActivity.class));
        dialog.dismiss();
    }
}
