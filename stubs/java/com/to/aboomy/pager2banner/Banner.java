package com.to.aboomy.pager2banner;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import java.util.List;

/**
 * Stand-in for pager2banner's Banner (not served by any registry): a looping ViewPager2 over the
 * given adapter that turns to the next page every few seconds while auto-play is on. With more than
 * one item, the pager holds a copy of the last item before the first and of the first after the
 * last, so positions seen by the adapter's view holders are the data index plus one.
 * setCurrentItem takes a data index.
 */
public class Banner extends FrameLayout {
    private static final long INTERVAL = 3000;
    private final ViewPager2 pager;
    private LoopAdapter loopAdapter;
    private boolean autoPlay = true;
    private final Runnable turnPage = this::turnPage;

    public Banner(Context context) {
        this(context, null);
    }

    public Banner(Context context, AttributeSet attrs) {
        super(context, attrs);
        pager = new ViewPager2(context);
        addView(pager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        pager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                if (pager.getScrollState() == ViewPager2.SCROLL_STATE_IDLE) post(Banner.this::leaveCopy);
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                if (state == ViewPager2.SCROLL_STATE_IDLE) leaveCopy();
            }
        });
    }

    public void setAutoPlay(boolean autoPlay) {
        this.autoPlay = autoPlay;
        schedule();
    }

    public void setAdapter(RecyclerView.Adapter adapter) {
        loopAdapter = new LoopAdapter(adapter);
        pager.setAdapter(loopAdapter);
        showFirstIfOnCopy();
    }

    public void setCurrentItem(int item) {
        if (loopAdapter == null) return;
        int count = loopAdapter.realCount();
        if (count == 0) return;
        item = Math.max(0, Math.min(item, count - 1));
        pager.setCurrentItem(loopAdapter.loops() ? item + 1 : item, false);
    }

    /** From a copy at either end, jumps to the item it copies. */
    private void leaveCopy() {
        if (loopAdapter == null || !loopAdapter.loops()) return;
        int count = loopAdapter.realCount();
        int current = pager.getCurrentItem();
        if (current == 0) {
            pager.setCurrentItem(count, false);
        } else if (current == count + 1) {
            pager.setCurrentItem(1, false);
        }
    }

    /** After new data, a pager left on a copy or past the end starts again at the first item. */
    private void showFirstIfOnCopy() {
        if (loopAdapter.loops()) {
            int current = pager.getCurrentItem();
            if (current == 0 || current > loopAdapter.realCount()) pager.setCurrentItem(1, false);
        }
    }

    private void turnPage() {
        if (loopAdapter != null && loopAdapter.loops()) {
            pager.setCurrentItem(pager.getCurrentItem() + 1, true);
        }
        schedule();
    }

    private void schedule() {
        removeCallbacks(turnPage);
        if (autoPlay && isAttachedToWindow()) postDelayed(turnPage, INTERVAL);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        int action = ev.getActionMasked();
        if (action == MotionEvent.ACTION_DOWN) {
            removeCallbacks(turnPage);
        } else if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
            schedule();
        }
        return super.dispatchTouchEvent(ev);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        schedule();
    }

    @Override
    protected void onDetachedFromWindow() {
        removeCallbacks(turnPage);
        super.onDetachedFromWindow();
    }

    /** Shows the wrapped adapter's items with a copy at each end; any change is passed on whole. */
    @SuppressWarnings({"rawtypes", "unchecked"})
    private class LoopAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        private final RecyclerView.Adapter inner;

        LoopAdapter(RecyclerView.Adapter inner) {
            this.inner = inner;
            inner.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
                @Override
                public void onChanged() {
                    notifyDataSetChanged();
                    showFirstIfOnCopy();
                }

                @Override
                public void onItemRangeChanged(int positionStart, int itemCount) {
                    onChanged();
                }

                @Override
                public void onItemRangeInserted(int positionStart, int itemCount) {
                    onChanged();
                }

                @Override
                public void onItemRangeRemoved(int positionStart, int itemCount) {
                    onChanged();
                }

                @Override
                public void onItemRangeMoved(int fromPosition, int toPosition, int itemCount) {
                    onChanged();
                }
            });
        }

        int realCount() {
            return inner.getItemCount();
        }

        boolean loops() {
            return realCount() > 1;
        }

        private int toReal(int position) {
            int count = realCount();
            return loops() ? (position - 1 + count) % count : position;
        }

        @Override
        public int getItemCount() {
            return loops() ? realCount() + 2 : realCount();
        }

        @Override
        public int getItemViewType(int position) {
            return inner.getItemViewType(toReal(position));
        }

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return inner.onCreateViewHolder(parent, viewType);
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            inner.onBindViewHolder(holder, toReal(position));
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position, @NonNull List<Object> payloads) {
            inner.onBindViewHolder(holder, toReal(position), payloads);
        }

        @Override
        public void onAttachedToRecyclerView(@NonNull RecyclerView recyclerView) {
            inner.onAttachedToRecyclerView(recyclerView);
        }

        @Override
        public void onDetachedFromRecyclerView(@NonNull RecyclerView recyclerView) {
            inner.onDetachedFromRecyclerView(recyclerView);
        }

        @Override
        public void onViewAttachedToWindow(@NonNull RecyclerView.ViewHolder holder) {
            inner.onViewAttachedToWindow(holder);
        }

        @Override
        public void onViewDetachedFromWindow(@NonNull RecyclerView.ViewHolder holder) {
            inner.onViewDetachedFromWindow(holder);
        }

        @Override
        public void onViewRecycled(@NonNull RecyclerView.ViewHolder holder) {
            inner.onViewRecycled(holder);
        }
    }
}
