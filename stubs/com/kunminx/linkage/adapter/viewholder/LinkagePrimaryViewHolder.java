// Stand-in for LinkageRecyclerView's primary holder: one group title of the group list.
package com.kunminx.linkage.adapter.viewholder;

import android.view.View;

public class LinkagePrimaryViewHolder extends LinkageSecondaryViewHolder {
    public View mGroupTitle;

    public LinkagePrimaryViewHolder(View itemView, int groupTitleViewId) {
        super(itemView);
        mGroupTitle = itemView.findViewById(groupTitleViewId);
    }
}
