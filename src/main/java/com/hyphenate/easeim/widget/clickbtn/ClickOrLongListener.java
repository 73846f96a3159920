package com.hyphenate.easeim.widget.clickbtn;

/**
 * Events of {@link ClickOrLongButton}. Times are the recorded length in milliseconds.
 */
public interface ClickOrLongListener {
    /** A finger went down on the button. */
    void actionDown();

    /** Released before the hold started a recording. */
    void onClick();

    /** Pressed after a recording ended and before {@link ClickOrLongButton#reset()}. */
    void onBanClickTips();

    /** Held long enough: recording starts now. */
    void onLongClick();

    /** Released before the shortest recording was reached. */
    void onLongClickShort(Long time);

    /** Released, or the longest recording reached, after a recording of usable length. */
    void onLongClickEnd(Long time);

    /** The press was taken away from the button (for example by a parent) while recording. */
    void onLongClickError();

    /** The longest recording was reached while the button was still held; onLongClickEnd follows. */
    void onClickStopTips();
}
