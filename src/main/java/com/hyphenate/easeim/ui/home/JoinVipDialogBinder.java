/*
 * Fills the dialog layout shown when joining a group requires membership. It sets a fixed title
 * and message and wires the confirm button to JoinVipConfirmListener, which reaches the owning
 * HomeGroupActivity through the activity field.
 */
package com.hyphenate.easeim.ui.home;

import android.view.View;
import android.widget.TextView;

import com.hyphenate.easeim.R;
import com.kongzue.dialogx.dialogs.CustomDialog;
import com.kongzue.dialogx.interfaces.OnBindView;

class JoinVipDialogBinder extends OnBindView<CustomDialog> {
    final HomeGroupActivity activity;

    JoinVipDialogBinder(final HomeGroupActivity activity, int layoutRes) {
        super(layoutRes);
        this.activity = activity;
    }

    @Override
    public void onBind(final CustomDialog dialog, View v) {
        TextView title = v.findViewById(R.id.title);
        TextView content = v.findViewById(R.id.content);
        TextView ensure = v.findViewById(R.id.ensure);

        title.setText("提示");
        content.setText("当前功能仅限会员操作，点击确定跳转到会员充值列表");
        ensure.setOnClickListener(new JoinVipConfirmListener(this, dialog));
    }
}
