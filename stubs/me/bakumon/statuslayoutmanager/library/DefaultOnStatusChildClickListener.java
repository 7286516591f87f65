// Stand-in for StatusLayoutManager's click listener (me.bakumon.statuslayoutmanager, not served):
// taps on the empty and the error layout.
package me.bakumon.statuslayoutmanager.library;

import android.view.View;

public abstract class DefaultOnStatusChildClickListener {
    public abstract void onEmptyChildClick(View view);

    public abstract void onErrorChildClick(View view);
}
