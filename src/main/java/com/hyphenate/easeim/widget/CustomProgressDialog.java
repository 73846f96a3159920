/*
 * Loading dialog with a fixed layout, centered on screen without dimming the background and not
 * closable by touching outside it; one constructor also fills in its message text.
 */
package com.hyphenate.easeim.widget;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.widget.TextView;

import com.hyphenate.easeim.R;

public class CustomProgressDialog extends Dialog {
    public TextView messageTv;

    public CustomProgressDialog(Context context) {
        this(context, R.style.MyDialogStyle);
    }

    public CustomProgressDialog(Context context,String message) {
        this(context, R.style.MyDialogStyle);
        // The content view is set by the delegated constructor, so tv_message can be found here;
        // with the other constructors messageTv stays null.
        messageTv = findViewById(R.id.tv_message);
        messageTv.setText(message);
    }

    public CustomProgressDialog(Context context, int themeResId) {
        super(context, themeResId);
        this.setCanceledOnTouchOutside(false);
        this.setContentView(R.layout.layout_base_loading_dialog);
        getWindow().getAttributes().gravity = Gravity.CENTER;
        getWindow().getAttributes().dimAmount = 0.0F;
    }

    @Override
    public void dismiss() {
        super.dismiss();
    }
}
