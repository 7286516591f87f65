// Stand-in for LinkageRecyclerView (com.kunminx.linkage, not served): a list of group titles beside a
// list of grouped items; tapping a title scrolls the items to its group, scrolling the items selects
// the group in view.
package com.kunminx.linkage;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.kunminx.linkage.adapter.viewholder.LinkagePrimaryViewHolder;
import com.kunminx.linkage.adapter.viewholder.LinkageSecondaryHeaderViewHolder;
import com.kunminx.linkage.adapter.viewholder.LinkageSecondaryViewHolder;
import com.kunminx.linkage.bean.BaseGroupedItem;
import com.kunminx.linkage.contract.ILinkagePrimaryAdapterConfig;
import com.kunminx.linkage.contract.ILinkageSecondaryAdapterConfig;

import java.util.ArrayList;
import java.util.List;

public class LinkageRecyclerView extends LinearLayout {
    private final RecyclerView primary;
    private final RecyclerView secondary;
    private final List<String> groupNames = new ArrayList<>();
    private final List<Integer> headerPositions = new ArrayList<>();
    private int selected;

    public LinkageRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        primary = new RecyclerView(context);
        secondary = new RecyclerView(context);
        addView(primary, new LayoutParams(0, LayoutParams.MATCH_PARENT, 1));
        addView(secondary, new LayoutParams(0, LayoutParams.MATCH_PARENT, 3));
    }

    /**
     * Unlike the library, this stub draws no sticky group header over the item list and has no
     * grid mode.
     */
    public <T extends BaseGroupedItem.ItemInfo> void init(List<? extends BaseGroupedItem<T>> items,
            ILinkagePrimaryAdapterConfig primaryConfig, ILinkageSecondaryAdapterConfig<T> secondaryConfig) {
        primaryConfig.setContext(getContext());
        secondaryConfig.setContext(getContext());
        groupNames.clear();
        headerPositions.clear();
        for (int i = 0; i < items.size(); i++) {
            if (items.get(i).isHeader) {
                groupNames.add(items.get(i).header);
                headerPositions.add(i);
            }
        }
        LinearLayoutManager secondaryManager = new LinearLayoutManager(getContext());
        primary.setLayoutManager(new LinearLayoutManager(getContext()));
        secondary.setLayoutManager(secondaryManager);
        primary.setAdapter(new RecyclerView.Adapter<LinkagePrimaryViewHolder>() {
            @Override
            public LinkagePrimaryViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                View view = LayoutInflater.from(getContext()).inflate(primaryConfig.getLayoutId(), parent, false);
                LinkagePrimaryViewHolder holder = new LinkagePrimaryViewHolder(view, primaryConfig.getGroupTitleViewId());
                view.findViewById(primaryConfig.getRootViewId()).setOnClickListener(v -> {
                    int position = holder.getAdapterPosition();
                    select(position);
                    secondaryManager.scrollToPositionWithOffset(headerPositions.get(position), 0);
                    primaryConfig.onItemClick(holder, v, groupNames.get(position));
                });
                return holder;
            }

            @Override
            public void onBindViewHolder(LinkagePrimaryViewHolder holder, int position) {
                primaryConfig.onBindViewHolder(holder, position == selected, groupNames.get(position));
            }

            @Override
            public int getItemCount() {
                return groupNames.size();
            }
        });
        secondary.setAdapter(new RecyclerView.Adapter<LinkageSecondaryViewHolder>() {
            @Override
            public int getItemViewType(int position) {
                return items.get(position).isHeader ? 0 : 1;
            }

            @Override
            public LinkageSecondaryViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                LayoutInflater inflater = LayoutInflater.from(getContext());
                // Items always use the linear layout id here; the library can also lay them out in
                // a grid from the config's grid layout id.
                return viewType == 0
                        ? new LinkageSecondaryHeaderViewHolder(inflater.inflate(secondaryConfig.getHeaderLayoutId(), parent, false))
                        : new LinkageSecondaryViewHolder(inflater.inflate(secondaryConfig.getLinearLayoutId(), parent, false));
            }

            @SuppressWarnings("unchecked")
            @Override
            public void onBindViewHolder(LinkageSecondaryViewHolder holder, int position) {
                BaseGroupedItem<T> item = (BaseGroupedItem<T>) items.get(position);
                if (holder instanceof LinkageSecondaryHeaderViewHolder) {
                    secondaryConfig.onBindHeaderViewHolder((LinkageSecondaryHeaderViewHolder) holder, item);
                } else {
                    secondaryConfig.onBindViewHolder(holder, item);
                }
            }

            @Override
            public int getItemCount() {
                return items.size();
            }
        });
        secondary.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                if (dy == 0) {
                    return;   // a layout, such as the jump to a tapped title's group: that group stays selected
                }
                int first = secondaryManager.findFirstVisibleItemPosition();
                int group = 0;
                while (group + 1 < headerPositions.size() && headerPositions.get(group + 1) <= first) {
                    group++;
                }
                select(group);
            }
        });
    }

    private void select(int position) {
        if (position != selected) {
            selected = position;
            primary.getAdapter().notifyDataSetChanged();
        }
    }
}
