// Stand-in for FlowLayout's TagAdapter: makes the tag views and holds the selected positions.
package com.zhy.view.flowlayout;

import android.view.View;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

public abstract class TagAdapter<T> {
    private final List<T> datas;
    final Set<Integer> selected = new HashSet<>();
    TagFlowLayout layout;

    public TagAdapter(List<T> datas) {
        this.datas = datas;
    }

    public abstract View getView(FlowLayout parent, int position, T t);

    int getCount() {
        return datas.size();
    }

    T getItem(int position) {
        return datas.get(position);
    }

    public void setSelectedList(int... positions) {
        selected.clear();
        for (int position : positions) {
            selected.add(position);
        }
        if (layout != null) {
            // Only the views' selected flags change here; no onSelected callback runs as in the
            // library's TagAdapter.
            layout.showSelection();
        }
    }
}
