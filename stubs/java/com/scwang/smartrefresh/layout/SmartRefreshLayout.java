/*
 * Drag and release are handled in dispatchTouchEvent, with the content moved by half the finger's
 * travel. Each indicator is a plain text label built in code. Load-more starts only by pulling
 * past the end. The library's default automatic load-more when the list reaches its end has no
 * counterpart here.
 */
package com.scwang.smartrefresh.layout;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.FrameLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.core.view.ScrollingView;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

/**
 * Stand-in for SmartRefreshLayout v1 (not served by any registry). A container around a list:
 * pulling the list down from its top and releasing past the header's height calls the refresh
 * listener; pulling it up past its end calls the load-more listener. The header or footer stays
 * shown until finishRefresh / finishLoadMore.
 */
public class SmartRefreshLayout extends FrameLayout implements RefreshLayout {
    private static final int IDLE = 0;
    private static final int PULL_DOWN = 1;
    private static final int PULL_UP = 2;
    private static final int REFRESHING = 3;
    private static final int LOADING = 4;

    private final int touchSlop;
    private final int indicatorHeight;
    private final TextView header;
    private final TextView footer;
    private OnRefreshListener refreshListener;
    private OnLoadMoreListener loadMoreListener;
    private int state = IDLE;
    private float downY;
    private float offset;
    private ValueAnimator animator;

    public SmartRefreshLayout(Context context) {
        this(context, null);
    }

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        indicatorHeight = (int) (60 * getResources().getDisplayMetrics().density);
        header = addIndicator(Gravity.TOP);
        footer = addIndicator(Gravity.BOTTOM);
        moveTo(0);
    }

    private TextView addIndicator(int gravity) {
        TextView view = new TextView(getContext());
        view.setGravity(Gravity.CENTER);
        view.setTextColor(Color.GRAY);
        addView(view, new LayoutParams(LayoutParams.MATCH_PARENT, indicatorHeight, gravity));
        return view;
    }

    public void setOnRefreshListener(OnRefreshListener listener) {
        refreshListener = listener;
    }

    public void setOnLoadMoreListener(OnLoadMoreListener listener) {
        loadMoreListener = listener;
    }

    @Override
    public void finishRefresh() {
        if (state == REFRESHING) {
            state = IDLE;
            animateTo(0);
        }
    }

    @Override
    public void finishRefresh(int delayed) {
        postDelayed(this::finishRefresh, delayed);
    }

    @Override
    public void finishLoadMore() {
        if (state == LOADING) {
            state = IDLE;
            animateTo(0);
        }
    }

    @Override
    public void finishLoadMore(int delayed) {
        postDelayed(this::finishLoadMore, delayed);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = ev.getY();
                break;
            case MotionEvent.ACTION_MOVE:
                float dy = ev.getY() - downY;
                if (state == IDLE) {
                    // A pull starts only while the matching listener is set. Without a refresh
                    // listener, nothing moves. The library still lets the header be pulled and,
                    // with no listener, ends the refresh by itself after three seconds.
                    if (dy > touchSlop && refreshListener != null && !canContentScroll(-1)) {
                        state = PULL_DOWN;
                    } else if (dy < -touchSlop && loadMoreListener != null && !canContentScroll(1)) {
                        state = PULL_UP;
                    } else {
                        break;
                    }
                    // The content stops tracking this gesture once the layout takes it over.
                    MotionEvent cancel = MotionEvent.obtain(ev);
                    cancel.setAction(MotionEvent.ACTION_CANCEL);
                    super.dispatchTouchEvent(cancel);
                    cancel.recycle();
                }
                if (state == PULL_DOWN) {
                    moveTo(Math.max(0, dy / 2));
                    return true;
                } else if (state == PULL_UP) {
                    moveTo(Math.min(0, dy / 2));
                    return true;
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (state == PULL_DOWN || state == PULL_UP) {
                    release(ev.getActionMasked() == MotionEvent.ACTION_UP);
                    return true;
                }
                break;
        }
        return super.dispatchTouchEvent(ev);
    }

    private void release(boolean up) {
        boolean far = Math.abs(offset) >= indicatorHeight;
        if (up && far && state == PULL_DOWN) {
            state = REFRESHING;
            animateTo(indicatorHeight);
            refreshListener.onRefresh(this);
        } else if (up && far && state == PULL_UP) {
            state = LOADING;
            animateTo(-indicatorHeight);
            loadMoreListener.onLoadMore(this);
        } else {
            state = IDLE;
            animateTo(0);
        }
    }

    private boolean canContentScroll(int direction) {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child == header || child == footer) continue;
            View target = findScrollable(child);
            if (target != null) return target.canScrollVertically(direction);
        }
        return false;
    }

    private static View findScrollable(View view) {
        if (view instanceof ScrollingView || view instanceof AbsListView || view instanceof ScrollView) {
            return view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                View found = findScrollable(group.getChildAt(i));
                if (found != null) return found;
            }
        }
        return null;
    }

    private void animateTo(float target) {
        if (animator != null) animator.cancel();
        animator = ValueAnimator.ofFloat(offset, target);
        animator.setDuration(200);
        animator.addUpdateListener(a -> moveTo((Float) a.getAnimatedValue()));
        animator.start();
    }

    /** Shifts the content by offset pixels (down when positive), the header or footer with it. */
    private void moveTo(float offset) {
        this.offset = offset;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child == header) {
                child.setTranslationY(offset - indicatorHeight);
            } else if (child == footer) {
                child.setTranslationY(offset + indicatorHeight);
            } else {
                child.setTranslationY(offset);
            }
        }
        if (state == REFRESHING) {
            header.setText("正在刷新...");
        } else {
            header.setText(offset >= indicatorHeight ? "释放立即刷新" : "下拉刷新");
        }
        if (state == LOADING) {
            footer.setText("正在加载...");
        } else {
            footer.setText(-offset >= indicatorHeight ? "释放立即加载" : "上拉加载更多");
        }
    }
}
