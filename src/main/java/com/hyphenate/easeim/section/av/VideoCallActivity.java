/*
 * Builds its whole layout in code, with no layout file: a centred line of status text and a
 * hang-up label. Subclasses change only callTitle, which onCreate reads once.
 */
package com.hyphenate.easeim.section.av;

import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.hyphenate.easecallkit.EaseCallKit;
import com.hyphenate.easeim.section.base.BaseActivity;

/**
 * 通话界面：通话进行中时回到此页，显示通话类型，挂断后关闭
 */
public class VideoCallActivity extends BaseActivity {

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // Called first so BaseActivity sets mContext before the views are built.
        super.onCreate(savedInstanceState);
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setGravity(Gravity.CENTER);
        root.setBackgroundColor(Color.BLACK);
        TextView state = new TextView(this);
        state.setTextColor(Color.WHITE);
        // The call state is read once here, so the text does not follow later changes.
        state.setText(callTitle() + " · " + EaseCallKit.getInstance().getCallState());
        TextView hangUp = new TextView(this);
        hangUp.setTextColor(Color.RED);
        // Padding widens the tap area around the short label.
        hangUp.setPadding(48, 48, 48, 48);
        hangUp.setText("挂断");
        // Tapping closes this screen through finish().
        hangUp.setOnClickListener(v -> finish());
        root.addView(state);
        root.addView(hangUp);
        setContentView(root);
    }

    protected String callTitle() {
        return "通话中";
    }
}
