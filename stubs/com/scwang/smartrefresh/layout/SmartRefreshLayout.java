// Stand-in for SmartRefreshLayout 1.x (com.scwang.smartrefresh.layout), whose 1.x package no registry
// serves: pull to refresh on SwipeRefreshLayout, and load-more when the list is scrolled to its end.
package com.scwang.smartrefresh.layout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.scwang.smartrefresh.layout.header.ClassicsHeader;

import java.lang.reflect.Field;

public class SmartRefreshLayout extends SwipeRefreshLayout {
    private boolean enableLoadMore = true;
    private boolean loadingMore;
    private OnLoadMoreListener onLoadMoreListener;
    private RecyclerView list;

    public interface OnRefreshListener {
        void onRefresh(SmartRefreshLayout refreshLayout);
    }

    public interface OnLoadMoreListener {
        void onLoadMore(SmartRefreshLayout refreshLayout);
    }

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void onViewRemoved(View child) {
        super.onViewRemoved(child);
        try {   // the content may be swapped (status layouts): let SwipeRefreshLayout find its new target
            Field target = SwipeRefreshLayout.class.getDeclaredField("mTarget");
            target.setAccessible(true);
            target.set(this, null);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    @Override
    public void onViewAdded(View child) {
        super.onViewAdded(child);
        if (child instanceof RecyclerView && child != list) {
            list = (RecyclerView) child;
            ((RecyclerView) child).addOnScrollListener(new RecyclerView.OnScrollListener() {
                @Override
                public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                    // Load-more starts here when a downward scroll reaches the end of the list,
                    // with no footer to pull as in SmartRefreshLayout; loadingMore blocks further
                    // calls until finishLoadMore.
                    if (dy > 0 && !recyclerView.canScrollVertically(1) && enableLoadMore
                            && !loadingMore && onLoadMoreListener != null) {
                        loadingMore = true;
                        onLoadMoreListener.onLoadMore(SmartRefreshLayout.this);
                    }
                }
            });
        }
    }

    /**
     * The header is ignored here and SwipeRefreshLayout's spinner shows instead, unlike
     * SmartRefreshLayout, which draws the given header during the pull.
     */
    public SmartRefreshLayout setRefreshHeader(ClassicsHeader header) {
        return this;
    }

    public SmartRefreshLayout setEnableLoadMore(boolean enabled) {
        enableLoadMore = enabled;
        return this;
    }

    public SmartRefreshLayout setOnRefreshListener(OnRefreshListener listener) {
        super.setOnRefreshListener(() -> listener.onRefresh(this));
        return this;
    }

    public SmartRefreshLayout setOnLoadMoreListener(OnLoadMoreListener listener) {
        onLoadMoreListener = listener;
        return this;
    }

    public SmartRefreshLayout finishRefresh() {
        setRefreshing(false);
        return this;
    }

    public SmartRefreshLayout finishLoadMore() {
        loadingMore = false;
        return this;
    }
}
