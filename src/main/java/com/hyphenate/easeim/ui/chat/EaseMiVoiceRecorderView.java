/*
 * A hold-to-talk panel that drives MimiVoiceRecorder from touches on one button. Pressing starts
 * recording; releasing stops it and reports the file with its length; a cancelled touch or the
 * hide button throws the recording away. The recording flag and start time link start to stop, so
 * a release without a successful press does nothing. Recordings shorter than one whole second are
 * discarded instead of reported.
 */
package com.hyphenate.easeim.ui.chat;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.widget.RelativeLayout;

import com.hyphenate.easeim.common.utils.ToastUtils;
import com.hyphenate.easeim.databinding.LayoutVoiceBinding;
import com.hyphenate.easeim.util.MimiVoiceRecorder;

/**
 * 按住说话：按下开始录音，松开发送，不足一秒的录音丢弃
 */
public class EaseMiVoiceRecorderView extends RelativeLayout {
    private final LayoutVoiceBinding binding;
    private final MimiVoiceRecorder recorder = new MimiVoiceRecorder(new Handler(Looper.getMainLooper()));
    private OnRecordListener listener;
    /**
     * Elapsed-realtime milliseconds at the press, which is unaffected by wall-clock changes.
     */
    private long startTime;
    /**
     * True only between a successful start and the next stop or discard.
     */
    private boolean recording;

    public interface OnRecordListener {
        /** A finished recording and its length in whole seconds. */
        void onRecordComplete(String voiceFilePath, int length);
    }

    public EaseMiVoiceRecorderView(Context context) {
        this(context, null);
    }

    public EaseMiVoiceRecorderView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    @SuppressLint("ClickableViewAccessibility")
    public EaseMiVoiceRecorderView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        binding = LayoutVoiceBinding.inflate(LayoutInflater.from(context), this, true);
        binding.tvTips.setText("按住说话");
        binding.imgHide.setOnClickListener(v -> {
            // Hiding the panel during a recording drops the clip instead of sending it.
            discard();
            setVisibility(GONE);
        });
        binding.imgRecord.setOnTouchListener((v, event) -> {
            // Every action is consumed; returning true on DOWN is what lets the later UP or CANCEL
            // reach this listener.
            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    start();
                    return true;
                case MotionEvent.ACTION_UP:
                    stop();
                    return true;
                case MotionEvent.ACTION_CANCEL:
                    discard();
                    return true;
                default:
                    return true;
            }
        });
    }

    public void setOnRecordListener(OnRecordListener listener) {
        this.listener = listener;
    }

    private void start() {
        try {
            recorder.startRecording(getContext());
            // The clock and flag are set only after startRecording returns, so a failed start
            // leaves stop with nothing to do.
            startTime = SystemClock.elapsedRealtime();
            recording = true;
            binding.tvTips.setText("松开发送");
        } catch (Exception e) {
            // Clears whatever the failed start left behind before the toast is shown.
            recorder.discardRecording();
            ToastUtils.showToast("录音失败");
        }
    }

    private void stop() {
        if (!recording) return;
        recording = false;
        binding.tvTips.setText("按住说话");
        // Whole seconds, rounded down: 1999 ms gives 1, while 999 ms gives 0 and is dropped below.
        int length = (int) ((SystemClock.elapsedRealtime() - startTime) / 1000);
        // The recorder is stopped before the length check, so a too-short clip is closed before it
        // is discarded.
        recorder.stopRecoding();
        if (length < 1) {
            recorder.discardRecording();
            ToastUtils.showToast("录音时间太短");
            return;
        }
        if (listener != null) {
            listener.onRecordComplete(recorder.getVoiceFilePath(), length);
        }
    }

    private void discard() {
        // Clearing the flag means a later UP after CANCEL finds nothing to send.
        recording = false;
        binding.tvTips.setText("按住说话");
        recorder.discardRecording();
    }
}
