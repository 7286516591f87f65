// Stand-in for StatusLayoutManager (me.bakumon.statuslayoutmanager, not served): swaps the content
// view in its parent for a loading, an empty or an error view, and back; taps on the empty and error
// views reach the listener.
package me.bakumon.statuslayoutmanager.library;

import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

public class StatusLayoutManager {
    private final View contentLayout;
    private final View loadingLayout;
    private final View emptyLayout;
    private final View errorLayout;
    private View current;

    private StatusLayoutManager(View contentLayout, DefaultOnStatusChildClickListener listener) {
        this.contentLayout = contentLayout;
        current = contentLayout;
        loadingLayout = statusView("加载中...");
        emptyLayout = statusView("暂无数据");
        errorLayout = statusView("加载失败，点击重试");
        // A tap anywhere on the empty or error view reaches the listener here, where
        // StatusLayoutManager takes it from a click view inside its default layouts.
        if (listener != null) {
            emptyLayout.setOnClickListener(listener::onEmptyChildClick);
            errorLayout.setOnClickListener(listener::onErrorChildClick);
        }
    }

    private View statusView(String text) {
        TextView view = new TextView(contentLayout.getContext());
        view.setGravity(Gravity.CENTER);
        view.setText(text);
        return view;
    }

    private void show(View layout) {
        if (layout == current) {
            return;
        }
        ViewGroup parent = (ViewGroup) current.getParent();
        int index = parent.indexOfChild(current);
        ViewGroup.LayoutParams params = current.getLayoutParams();
        parent.removeViewAt(index);
        parent.addView(layout, index, params);
        current = layout;
    }

    public void showLoadingLayout() {
        show(loadingLayout);
    }

    public void showSuccessLayout() {
        show(contentLayout);
    }

    public void showEmptyLayout() {
        show(emptyLayout);
    }

    public void showErrorLayout() {
        show(errorLayout);
    }

    public static class Builder {
        private final View contentLayout;
        private DefaultOnStatusChildClickListener listener;

        public Builder(View contentLayout) {
            this.contentLayout = contentLayout;
        }

        public Builder setOnStatusChildClickListener(DefaultOnStatusChildClickListener listener) {
            this.listener = listener;
            return this;
        }

        public StatusLayoutManager build() {
            return new StatusLayoutManager(contentLayout, listener);
        }
    }
}
