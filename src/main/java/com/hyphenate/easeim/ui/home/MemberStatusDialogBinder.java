/*
 * Binds the dialog shown by the membership check in HomeGroupActivity: a fixed title and
 * membership message, with the confirm button handing off to MemberStatusConfirmListener. That
 * listener uses the activity field to open VIPActivity, and the caller supplies the layout
 * resource.
 */
package com.hyphenate.easeim.ui.home;

import android.view.View;
import android.widget.TextView;

import com.hyphenate.easeim.R;
import com.kongzue.dialogx.dialogs.CustomDialog;
import com.kongzue.dialogx.interfaces.OnBindView;

class MemberStatusDialogBinder extends OnBindView<CustomDialog> {
        final HomeGroupActivity activity;

        MemberStatusDialogBinder(final HomeGroupActivity activity, int layoutRes) {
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
            ensure.setOnClickListener(new MemberStatusConfirmListener(this, dialog));
        }
        }
