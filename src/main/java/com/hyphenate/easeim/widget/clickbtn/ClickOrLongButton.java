/*
 * Drives a four-value state field from touch events and two Runnables posted on the view's own
 * queue. ACTION_DOWN moves to PRESSED and posts startRecording, which after LONG_PRESS_MS switches
 * to RECORDING and begins the 50 ms tick loop. Releasing while PRESSED cancels that post and
 * counts as a tap. A release while RECORDING and tick reaching MAX_RECORD_MS both end through
 * finishRecording, while ACTION_CANCEL during a recording ends it with an error event instead.
 * onDraw reads state and recordStart to draw the disc and the progress ring.
 */
package com.hyphenate.easeim.widget.clickbtn;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.hyphenate.easeim.R;

/**
 * Round press-and-hold record button. A tap is reported as a click. Holding it for
 * LONG_PRESS_MS starts a recording, shown as a ring filling over MAX_RECORD_MS. Releasing ends
 * it: shorter than MIN_RECORD_MS is reported as too short. Reaching MAX_RECORD_MS ends it without
 * a release. After a recording the button takes no press until reset() is called.
 */
public class ClickOrLongButton extends View {
    private static final long LONG_PRESS_MS = 500;
    private static final long MIN_RECORD_MS = 1500;
    private static final long MAX_RECORD_MS = 15000;

    private static final int IDLE = 0, PRESSED = 1, RECORDING = 2, DONE = 3;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF ring = new RectF();
    private final int accent;
    private ClickOrLongListener listener;
    private int state = IDLE;
    private long recordStart;

    private final Runnable startRecording = () -> {
        state = RECORDING;
        recordStart = SystemClock.uptimeMillis();
        if (listener != null) {
            listener.onLongClick();
        }
        tick();
    };

    /**
     * One stored Runnable instance, so that removeCallbacks(tick) removes the posts made by
     * tick(); a fresh method reference on each post would be a different object and would never
     * match.
     */
    private final Runnable tick = this::tick;

    public ClickOrLongButton(Context context) {
        this(context, null);
    }

    public ClickOrLongButton(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        accent = ContextCompat.getColor(context, R.color.base_color);
    }

    public void setRecordingListener(ClickOrLongListener listener) {
        this.listener = listener;
    }

    /** Back to idle: ready for the next press, with the ring cleared. */
    public void reset() {
        // Both pending posts are dropped, so a delayed startRecording or tick cannot change the
        // state again after the reset.
        removeCallbacks(startRecording);
        removeCallbacks(tick);
        state = IDLE;
        invalidate();
    }

    private void tick() {
        if (state != RECORDING) {
            return;
        }
        // Checked every 50 ms, so the limit fires up to about one interval late; since 15000 is
        // above MIN_RECORD_MS, finishRecording then reports onLongClickEnd.
        if (SystemClock.uptimeMillis() - recordStart >= MAX_RECORD_MS) {
            if (listener != null) {
                listener.onClickStopTips();
            }
            finishRecording();
            return;
        }
        invalidate();
        postDelayed(tick, 50);
    }

    private void finishRecording() {
        // Elapsed time is taken before anything else. For example, a release 1200 ms after
        // recording began gives time 1200, which is below 1500, so onLongClickShort(1200) is
        // reported.
        long time = SystemClock.uptimeMillis() - recordStart;
        state = DONE;
        removeCallbacks(tick);
        invalidate();
        if (listener == null) {
            return;
        }
        if (time < MIN_RECORD_MS) {
            listener.onLongClickShort(time);
        } else {
            listener.onLongClickEnd(time);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // Returning false here refuses the whole gesture, so the view gets no MOVE or UP
                // for this press.
                if (state == DONE) {
                    if (listener != null) {
                        listener.onBanClickTips();
                    }
                    return false;
                }
                state = PRESSED;
                if (listener != null) {
                    listener.actionDown();
                }
                postDelayed(startRecording, LONG_PRESS_MS);
                return true;
            case MotionEvent.ACTION_UP:
                if (state == PRESSED) {
                    removeCallbacks(startRecording);
                    state = IDLE;
                    if (listener != null) {
                        listener.onClick();
                    }
                    performClick();
                } else if (state == RECORDING) {
                    finishRecording();
                }
                return true;
            case MotionEvent.ACTION_CANCEL:
                // A cancel in RECORDING skips finishRecording, so neither the short nor the end
                // event fires, only onLongClickError; the button still lands in DONE and needs
                // reset().
                removeCallbacks(startRecording);
                if (state == RECORDING) {
                    state = DONE;
                    removeCallbacks(tick);
                    invalidate();
                    if (listener != null) {
                        listener.onLongClickError();
                    }
                } else if (state == PRESSED) {
                    state = IDLE;
                }
                return true;
            default:
                return true;
        }
    }

    @Override
    public boolean performClick() {
        return super.performClick();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Wants an 80 dp square (240 px at density 3); resolveSize keeps an exact parent size and
        // caps the size at an at-most one.
        int size = DisplayMetricsUtils.dip2px(80);
        setMeasuredDimension(resolveSize(size, widthMeasureSpec), resolveSize(size, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float cx = getWidth() / 2f, cy = getHeight() / 2f;
        float radius = Math.min(cx, cy);
        float stroke = DisplayMetricsUtils.dip2px(4);
        boolean recording = state == RECORDING;
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(Color.argb(160, 255, 255, 255));
        canvas.drawCircle(cx, cy, radius, paint);
        paint.setColor(accent);
        canvas.drawCircle(cx, cy, radius * (recording ? 0.45f : 0.7f), paint);
        if (recording) {
            // Fraction of MAX_RECORD_MS elapsed, capped at 1: 3750 ms gives 0.25, a 90 degree
            // sweep drawn from the top at -90.
            float sweep = 360f * Math.min(1f, (SystemClock.uptimeMillis() - recordStart) / (float) MAX_RECORD_MS);
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeWidth(stroke);
            // The stroke is centred on its path, so the oval is inset by half the stroke width to
            // keep the ring inside the view.
            ring.set(cx - radius + stroke / 2, cy - radius + stroke / 2, cx + radius - stroke / 2, cy + radius - stroke / 2);
            canvas.drawArc(ring, -90, sweep, false, paint);
        }
    }
}
