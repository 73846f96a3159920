/*
 * JzvdStd player with a title-less layout that reports the end of playback to one optional
 * StopLisenter. onStop is sent on completion, auto-completion and error, and after a reset while
 * the current player is still in the playing state.
 */
package com.hyphenate.easeim.widget;

import android.content.Context;
import android.util.AttributeSet;

import cn.jzvd.JzvdStd;

import com.hyphenate.easeim.R;

public class MyJzvdStd extends JzvdStd {

    private StopLisenter mStopLisenter;

    public MyJzvdStd(Context context) {
        super(context);
    }

    public MyJzvdStd(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void onCompletion() {
        super.onCompletion();
        if (mStopLisenter != null) {
            mStopLisenter.onStop();
        }
    }


    /**
     * 重置时若当前视频正在播放则通知停止
     */
    @Override
    public void reset() {
        super.reset();
        // CURRENT_JZVD is the player the library currently tracks, not necessarily this instance,
        // and its state is read after the base reset has run.
        if (CURRENT_JZVD.state == STATE_PLAYING) {
            if (mStopLisenter != null) {
                mStopLisenter.onStop();
            }
        }
    }

    @Override
    public void onError(int what, int extra) {
        super.onError(what, extra);

        if (mStopLisenter != null) {
            mStopLisenter.onStop();
        }
    }

    @Override
    public void onStateAutoComplete() {
        super.onStateAutoComplete();
        if (mStopLisenter != null) {
            mStopLisenter.onStop();
        }
    }

    /**
     * 设置停止监听
     * @param mStopLisenter
     */
    public void setStopLisenter(StopLisenter mStopLisenter) {
        // Only one listener is kept; a later call replaces it, and null turns notifications off.
        this.mStopLisenter = mStopLisenter;
    }

    public interface StopLisenter {
        public void onStop();
    }

    @Override
    public int getLayoutId() {
        return R.layout.layout_jzstd_notitle;
    }
}
