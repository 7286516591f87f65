// Stand-in for Fragmentation (me.yokeyword.fragmentation), which no registry serves: a fragment that
// is told when it is first shown and each time it becomes visible.
package me.yokeyword.fragmentation;

public interface ISupportFragment {
    void onLazyInitView(android.os.Bundle savedInstanceState);

    void onSupportVisible();
}
