package com.hyphenate.easeim.util;

import android.os.CountDownTimer;
import android.widget.TextView;

/**
 * The wait before another SMS code may be asked for: the "get code" view shows the seconds
 * left and takes no clicks until they run out, then shows its own text again.
 */
public class CountDown {
    private static final int SECONDS = 60;

    private TextView textView;
    private CharSequence text;

    public void setTextView(TextView textView) {
        this.textView = textView;
        this.text = textView.getText();
    }

    public void start() {
        textView.setEnabled(false);
        new CountDownTimer(SECONDS * 1000L, 1000L) {
            @Override
            public void onTick(long millisUntilFinished) {
                textView.setText((millisUntilFinished + 999) / 1000 + "s");
            }

            @Override
            public void onFinish() {
                textView.setText(text);
                textView.setEnabled(true);
            }
        }.start();
    }
}
