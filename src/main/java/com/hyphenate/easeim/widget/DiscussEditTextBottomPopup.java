package com.hyphenate.easeim.widget;

import android.content.Context;
import android.text.TextUtils;
import android.widget.EditText;

import com.hyphenate.easeim.R;
import com.hyphenate.easeim.common.utils.ToastUtils;
import com.lxj.xpopup.core.BottomPopupView;

/**
 * Comment input at the bottom of the screen. Sending hands the trimmed text and the position set
 * by setPostion (-1, a new top-level comment, unless set) to the listener and closes the popup;
 * an empty comment is refused and the popup stays open.
 */
public class DiscussEditTextBottomPopup extends BottomPopupView {
    private int position = -1;
    private CommitListener commitListener;

    public DiscussEditTextBottomPopup(Context context) {
        super(context);
    }

    public interface CommitListener {
        void onCommit(String content, int position);
    }

    public void setPostion(int position) {
        this.position = position;
    }

    public void setCommitListener(CommitListener commitListener) {
        this.commitListener = commitListener;
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.popup_discuss_edit;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        EditText input = findViewById(R.id.et_content);
        findViewById(R.id.tv_send).setOnClickListener(v -> {
            String content = input.getText().toString().trim();
            if (TextUtils.isEmpty(content)) {
                ToastUtils.showFailToast("请输入评论内容");
                return;
            }
            if (commitListener != null) {
                commitListener.onCommit(content, position);
            }
            dismiss();
        });
    }
}
