/*
 * Drives the left-hand category list: each LeftMenu row shows a name and an image loaded through
 * Glide, and only the row at index mSelectedNum is drawn selected. Data comes in through setData,
 * and the selection index starts at 0. A tap on a row does not move the highlight itself; it
 * passes the tapped position and its LeftMenu to every registered listener. The highlight moves
 * only when setSelectedNum is called. Listeners are kept in a list, so several views can follow
 * the same taps.
 */
package com.zb.shean.ui.home.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.zb.shean.R;
import com.zb.shean.ui.home.model.LeftMenu;

import java.util.ArrayList;
import java.util.List;

public class LeftMenuAdapter extends RecyclerView.Adapter {

    //定义左侧列表内容
    private ArrayList<LeftMenu> mMenuList;

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Rows are only requested for positions below getItemCount, which is the size of
        // mMenuList, so this lookup stays in range once setData has been called.
        LeftMenu menu = mMenuList.get(position);
        LeftMenuViewHolder menuVH = (LeftMenuViewHolder) holder;
        menuVH.menuName.setText(menu.getMenuName());
        //显示图片的配置
        RequestOptions options = new RequestOptions()
                .error(R.drawable.home_bibei)
                .override(300, 300)
                .diskCacheStrategy(DiskCacheStrategy.NONE)
                .placeholder(R.drawable.home_bibei);
        // Image requests skip the disk cache and are resized to 300 by 300; the same drawable is
        // shown while loading and on failure.
        Glide.with(mContext).load(menu.getUrl()).apply(options).into(menuVH.menuPhoto);
        //只有当前选中项处于选中状态，其余均不被选中
        if (mSelectedNum == position) {
            menuVH.menuLayout.setSelected(true);
        } else {
            menuVH.menuLayout.setSelected(false);
        }
    }
    //设置当前选中项
    public void setSelectedNum(int num) {
        // Indices outside 0 to size minus one are ignored; a full refresh is used so the
        // previously selected row is rebound and loses its highlight.
        if (num < getItemCount() && num >= 0) {
            mSelectedNum = num;
            notifyDataSetChanged();
        }
    }
    //获取当前选中项
    public int getSelectedNum() {
        return mSelectedNum;
    }

    //定义接口
    public interface onItemSelectedListener {
        void onLeftItemSelected(int position, LeftMenu menu);
    }

    //当前选中项
    private int mSelectedNum;
    //存放监听的集合
    private List<onItemSelectedListener> mSelectedListenerList;
    private Context mContext;

    /**
     * The list is not checked for duplicates, so a listener added twice is called twice per tap.
     */
    public void addItemSelectedListener(onItemSelectedListener listener) {
        if (mSelectedListenerList != null) {
            mSelectedListenerList.add(listener);
        }
    }
    public void removeItemSelectedListener(onItemSelectedListener listener) {
        if (mSelectedListenerList != null && !mSelectedListenerList.isEmpty()) {
            mSelectedListenerList.remove(listener);
        }
    }
    public LeftMenuAdapter(Context context) {
        this.mContext = context;
        mSelectedNum = 0;
        mSelectedListenerList = new ArrayList<>();
    }
    public void setData(ArrayList<LeftMenu> menuList) {
        this.mMenuList = menuList;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.left_menu_item, parent, false);
        return new LeftMenuViewHolder(view);
    }


    @Override
    public int getItemCount() {
        if (mMenuList != null) {
            return mMenuList.size();
        } else {
            return 0;
        }
    }
    //通知监听器将被选中的项发送出去
    private void notifyItemSelected(int selectedPosition) {
        //不为空时进行遍历提示
        if (mSelectedListenerList != null && !mSelectedListenerList.isEmpty()) {
            // Each listener gets the position together with the LeftMenu at that index of
            // mMenuList.
            for (onItemSelectedListener listener : mSelectedListenerList) {
                listener.onLeftItemSelected(selectedPosition, mMenuList.get(selectedPosition));
            }
        }

    }

    //定义内部类
    private class LeftMenuViewHolder extends RecyclerView.ViewHolder {

        TextView menuName;
        ImageView menuPhoto;
        LinearLayout menuLayout;
        LeftMenuViewHolder(View itemView) {
            super(itemView);
            menuName = (TextView) itemView.findViewById(R.id.tv);
            menuPhoto = (ImageView) itemView.findViewById(R.id.iv);
            menuLayout = (LinearLayout) itemView.findViewById(R.id.left_menu);

            //在菜单父布局中监听点击
            menuLayout.setOnClickListener(v -> {
                //提示给右侧列表，以便联动
                int position = getAdapterPosition();
                notifyItemSelected(position);

            });
        }
    }
}
