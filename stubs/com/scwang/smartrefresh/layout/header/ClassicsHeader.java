// Stand-in for SmartRefreshLayout 1.x's ClassicsHeader: the pull header; SwipeRefreshLayout's own
// spinner shows the pull here.
package com.scwang.smartrefresh.layout.header;

import android.content.Context;

public class ClassicsHeader {

    public ClassicsHeader(Context context) {
    }

    public ClassicsHeader setArrowResource(int resId) {
        return this;
    }
}
