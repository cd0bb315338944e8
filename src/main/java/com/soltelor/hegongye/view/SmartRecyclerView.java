package com.soltelor.hegongye.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.soltelor.hegongye.utils.DisplayUtil;

/**
 * A vertical list with pull-to-refresh (a downward drag of 80dp that starts at the top) and
 * load-more (scrolling down to the last item). Nothing is drawn for either.
 */
public class SmartRecyclerView extends RecyclerView {

    private final int mPullDistance = DisplayUtil.dip2px(80);
    private RefreshListener mRefreshListener;
    private float mDownY = -1;
    private boolean mRefreshing;
    private boolean mLoadingMore;

    public SmartRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setLayoutManager(new LinearLayoutManager(context));
    }

    public void setRefreshListener(RefreshListener refreshListener) {
        mRefreshListener = refreshListener;
    }

    /**
     * Ends a refresh; load-more can start again.
     */
    public void completeRefresh() {
        mRefreshing = false;
        mLoadingMore = false;
    }

    /**
     * Ends a load-more; the next one can start.
     */
    public void completeLoadMore() {
        mLoadingMore = false;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Every drag that starts at the top and ends 80dp lower asks for a refresh, also while
        // one runs: so a failed load does not block the next one.
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownY = canScrollVertically(-1) ? -1 : ev.getY();
                break;
            case MotionEvent.ACTION_UP:
                if (mDownY >= 0 && ev.getY() - mDownY > mPullDistance && mRefreshListener != null) {
                    mRefreshing = true;
                    mRefreshListener.refresh();
                }
                mDownY = -1;
                break;
            case MotionEvent.ACTION_CANCEL:
                mDownY = -1;
                break;
        }
        return super.dispatchTouchEvent(ev);
    }

    @Override
    public void onScrolled(int dx, int dy) {
        super.onScrolled(dx, dy);
        Adapter adapter = getAdapter();
        if (dy > 0 && mRefreshListener != null && !mRefreshing && !mLoadingMore && adapter != null
                && ((LinearLayoutManager) getLayoutManager()).findLastVisibleItemPosition() == adapter.getItemCount() - 1) {
            mLoadingMore = true;
            mRefreshListener.loadMore();
        }
    }

    public interface RefreshListener {
        void loadMore();

        void refresh();
    }
}
