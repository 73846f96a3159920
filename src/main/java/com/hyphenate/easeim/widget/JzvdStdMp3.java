/*
 * Audio-styled variant of the JzvdStd player that uses its own layout, play and pause icons, a
 * poster that stays visible in every playing and paused state, and a retry button. Each changeUiTo
 * override lets the base class lay out the controls first and then reapplies these visibilities
 * and icons, mostly through updateStartImage. dispatchDraw clips all drawing to a rounded
 * rectangle whose radii come from the JzvdStdRound attributes.
 */
package com.hyphenate.easeim.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PaintFlagsDrawFilter;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import cn.jzvd.JzvdStd;

import com.hyphenate.easeim.R;
import com.hyphenate.easeim.common.utils.MimiLog;
import com.hyphenate.easeim.common.utils.ToastUtils;

public class JzvdStdMp3 extends JzvdStd {

    private LinearLayout layoutBottom;
    private ImageView re_start;
    private int radius;
    private int leftTopRadius;
    private int rightTopRadius;
    private int rightBottomRadius;
    private int leftBottomRadius;

    public JzvdStdMp3(Context context) {
        super(context);
        // These views come from the layout returned by getLayoutId, which the base constructor has
        // already inflated at this point.
        layoutBottom = findViewById(R.id.layout_bottom);
        re_start = findViewById(R.id.re_start);
        re_start.setOnClickListener(view -> clickRetryBtn());
    }

    public JzvdStdMp3(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Only this constructor reads the corner attributes; a player created from code alone
        // keeps all radii at 0, so its clip path is a plain rectangle.
        initAttrs(context, attrs);
        layoutBottom = findViewById(R.id.layout_bottom);
        re_start = findViewById(R.id.re_start);
        re_start.setOnClickListener(view -> clickRetryBtn());
    }

    void initAttrs(Context context, AttributeSet attrs) {
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.JzvdStdRound);
        radius =      ta.getDimensionPixelSize(R.styleable.JzvdStdRound_radius, 0);
        leftTopRadius = ta.getDimensionPixelSize(R.styleable.JzvdStdRound_leftTopRadius, 0);
        rightTopRadius = ta.getDimensionPixelSize(R.styleable.JzvdStdRound_rightTopRadius, 0);
        rightBottomRadius = ta.getDimensionPixelSize(R.styleable.JzvdStdRound_rightBottomRadius, 0);
        leftBottomRadius = ta.getDimensionPixelSize(R.styleable.JzvdStdRound_leftBottomRadius, 0);
        // The TypedArray must be recycled once its values are copied into the fields.
        ta.recycle();
    }


    //controller
    @Override
    public void onClick(View v) {
        int i = v.getId();
        // While audio is playing or paused, a tap on the poster only toggles the controls instead
        // of going to the base click handling.
        if (i == R.id.poster && (state == STATE_PLAYING || state == STATE_PAUSE)) {
            onClickUiToggle();
        } else if (i != R.id.fullscreen) {
            super.onClick(v);
        }
    }

    @Override
    public void updateStartImage() {
        if (state == STATE_PLAYING) {
            startButton.setVisibility(VISIBLE);
            startButton.setImageResource(R.drawable.icon_audio_pause);
            replayTextView.setVisibility(GONE);
        } else if (state == STATE_ERROR) {
            // On error the start button is hidden, leaving the retry button as the way back.
            startButton.setVisibility(INVISIBLE);
            replayTextView.setVisibility(GONE);
        } else if (state == STATE_AUTO_COMPLETE) {
            startButton.setVisibility(VISIBLE);
            startButton.setImageResource(R.drawable.icon_audio_play);
            replayTextView.setVisibility(VISIBLE);
        } else {
            // Other states change only the icon and keep the start button's current visibility.
            startButton.setImageResource(R.drawable.icon_audio_play);
            replayTextView.setVisibility(GONE);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.jz_layout_standard_mp3;
    }

    @Override
    public void changeUiToNormal() {
        super.changeUiToNormal();
        updateStartImage();
    }

    @Override
    public void changeUiToPreparing() {
        super.changeUiToPreparing();
        updateStartImage();
    }

    @Override
    public void changeUiToPlayingShow() {
        super.changeUiToPlayingShow();
        posterImageView.setVisibility(VISIBLE);
        if (layoutBottom != null) {
            layoutBottom.setVisibility(INVISIBLE);
        }
        startButton.setVisibility(VISIBLE);//开始的按钮显示
        updateStartImage();
    }

    @Override
    public void changeUiToPlayingClear() {
        super.changeUiToPlayingClear();
        posterImageView.setVisibility(VISIBLE);
        startButton.setVisibility(VISIBLE);//开始的按钮显示
        // The icon is set directly rather than through updateStartImage, with the same result
        // while the state is playing.
        startButton.setImageResource(R.drawable.icon_audio_pause);//按钮img变为暂停，注意并不是GONE掉
    }

    @Override
    public void changeUiToPauseShow() {
        super.changeUiToPauseShow();
        posterImageView.setVisibility(VISIBLE);
        updateStartImage();
    }

    @Override
    public void changeUiToPauseClear() {
        super.changeUiToPauseClear();
        posterImageView.setVisibility(VISIBLE);
    }

    @Override
    public void changeUiToComplete() {
        super.changeUiToComplete();
        MimiLog.d("complete","ok");
        updateStartImage();
    }

    /**
     * 开启error UI
     */
    @Override
    public void changeUiToError() {
        super.changeUiToError();
        MimiLog.d("complete","err");
        // Besides logging, an error always shows a failure toast to the user.
        ToastUtils.showFailToast("播放失败");
        updateStartImage();
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        Path path = new Path();
        // A positive uniform radius takes precedence over the four per-corner values.
        if (radius > 0) {
            RectF rect = new RectF(0, 0, getMeasuredWidth(), getMeasuredHeight());
            path.addRoundRect(rect, radius, radius, Path.Direction.CW);
        } else {
            RectF rect = new RectF(0, 0, getMeasuredWidth(), getMeasuredHeight());
            // Eight values as x/y radius pairs, clockwise from top-left, as Path.addRoundRect
            // expects.
            float[] rids = {
                    leftTopRadius, leftTopRadius, rightTopRadius, rightTopRadius,
                    rightBottomRadius, rightBottomRadius, leftBottomRadius,
                    leftBottomRadius};
            path.addRoundRect(rect, rids, Path.Direction.CW);
            canvas.setDrawFilter(new PaintFlagsDrawFilter(0, Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG));
        }
        // Clipping before super.dispatchDraw makes every child view draw inside the rounded shape;
        // the path is rebuilt on each draw from the measured size.
        canvas.clipPath(path);
        super.dispatchDraw(canvas);
    }
}
