/*
 * Supplies an expandable list with cart brands as groups and their goods as children, drawn from
 * item_shopcat_group and item_shopcat_product. Groups come from a list, and each group's goods are
 * looked up in a map by the group's id, so every group id needs a list in that map. Row taps first
 * update the model's choosed flag and then call the registered CheckInterface,
 * ModifyCountInterface or GroupEditorListener with the row's positions; totals and count changes
 * are left to those listeners.
 */
package com.zb.shean.ui.cart;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.zb.shean.R;
import com.zb.shean.utils.NumberUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The cart's brands and their goods, each with a check box; goods have −/+ for their count.
 */
public class ShopcatAdapter extends BaseExpandableListAdapter {
    private final Context mContext;
    private List<CartPinPaiInfo> groups = new ArrayList<>();
    /**
     * Keyed by CartPinPaiInfo.getId(); each value is that group's ordered goods, and child
     * positions index into it.
     */
    private Map<String, List<CartGoodsInfo>> childs = new HashMap<>();
    private CheckInterface checkInterface;
    private ModifyCountInterface modifyCountInterface;
    private GroupEditorListener groupEditorListener;

    public interface CheckInterface {
        void checkGroup(int groupPosition, boolean isChecked);

        void checkChild(int groupPosition, int childPosition, boolean isChecked);
    }

    public interface ModifyCountInterface {
        /**
         * showCountView is the row's tv_num TextView, handed over so the listener can write a new
         * count into it; isChecked is the row's check box state at the moment of the tap.
         */
        void doIncrease(int groupPosition, int childPosition, View showCountView, boolean isChecked);

        void doDecrease(int groupPosition, int childPosition, View showCountView, boolean isChecked);

        void doUpdate(int groupPosition, int childPosition, View showCountView, boolean isChecked);

        void childDelete(int groupPosition, int childPosition);
    }

    public interface GroupEditorListener {
        void groupEditor(int groupPosition);
    }

    public ShopcatAdapter(Context context) {
        mContext = context;
    }

    /**
     * Replaces both collections by reference and redraws; the adapter keeps these very objects, so
     * later edits to them show on the next redraw.
     */
    public void setNewData(List<CartPinPaiInfo> groups, Map<String, List<CartGoodsInfo>> childs) {
        this.groups = groups;
        this.childs = childs;
        notifyDataSetChanged();
    }

    public void setCheckInterface(CheckInterface checkInterface) {
        this.checkInterface = checkInterface;
    }

    public void setModifyCountInterface(ModifyCountInterface modifyCountInterface) {
        this.modifyCountInterface = modifyCountInterface;
    }

    public void setGroupEditorListener(GroupEditorListener groupEditorListener) {
        this.groupEditorListener = groupEditorListener;
    }

    @Override
    public int getGroupCount() {
        return groups.size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // Needs a list in childs for the group's id; for example, group id "12" with two goods in
        // childs.get("12") gives 2.
        return childs.get(groups.get(groupPosition).getId()).size();
    }

    @Override
    public Object getGroup(int groupPosition) {
        return groups.get(groupPosition);
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        return childs.get(groups.get(groupPosition).getId()).get(childPosition);
    }

    @Override
    public long getGroupId(int groupPosition) {
        // The ids are the positions themselves and hasStableIds returns false, so the list does
        // not track rows by id across data changes.
        return groupPosition;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return childPosition;
    }

    @Override
    public boolean hasStableIds() {
        return false;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        // A reused convertView still shows the previous group, so every view below is set again on
        // each call.
        View view = convertView != null ? convertView
                : LayoutInflater.from(mContext).inflate(R.layout.item_shopcat_group, parent, false);
        CartPinPaiInfo group = groups.get(groupPosition);
        CheckBox checkBox = view.findViewById(R.id.group_checkBox);
        ((TextView) view.findViewById(R.id.tv_group_name)).setText(group.getName());
        checkBox.setChecked(group.isChoosed());
        // The listener is reset on each bind so it captures this call's group and position;
        // checkInterface must be set before any tap.
        checkBox.setOnClickListener(v -> {
            group.setChoosed(checkBox.isChecked());
            checkInterface.checkGroup(groupPosition, checkBox.isChecked());
        });
        TextView edit = view.findViewById(R.id.tv_group_edit);
        // Tapping the label only reports the position; switching actionBarEditor is left to
        // groupEditorListener.
        edit.setText(group.isActionBarEditor() ? "完成" : "编辑");
        edit.setOnClickListener(v -> groupEditorListener.groupEditor(groupPosition));
        return view;
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        View view = convertView != null ? convertView
                : LayoutInflater.from(mContext).inflate(R.layout.item_shopcat_product, parent, false);
        CartGoodsInfo good = (CartGoodsInfo) getChild(groupPosition, childPosition);
        CheckBox checkBox = view.findViewById(R.id.single_checkBox);
        TextView count = view.findViewById(R.id.tv_num);
        ((TextView) view.findViewById(R.id.tv_intro)).setText(good.getName());
        ((TextView) view.findViewById(R.id.tv_color_size)).setText(good.getGuige());
        ((TextView) view.findViewById(R.id.tv_price)).setText("￥" + NumberUtils.formatNumber(good.getPrice()));
        Glide.with(mContext).load(good.getImageUrl()).error(R.drawable.no_banner).into((ImageView) view.findViewById(R.id.iv_adapter_list_pic));
        // The count is shown from the model; −/+ taps do not change it here, they only report to
        // modifyCountInterface.
        count.setText(String.valueOf(good.getCount()));
        checkBox.setChecked(good.isChoosed());
        checkBox.setOnClickListener(v -> {
            good.setChoosed(checkBox.isChecked());
            checkInterface.checkChild(groupPosition, childPosition, checkBox.isChecked());
        });
        // Both buttons pass the tv_num view and the current check state; modifyCountInterface must
        // be set before any tap.
        view.findViewById(R.id.tv_add).setOnClickListener(v ->
                modifyCountInterface.doIncrease(groupPosition, childPosition, count, checkBox.isChecked()));
        view.findViewById(R.id.tv_reduce).setOnClickListener(v ->
                modifyCountInterface.doDecrease(groupPosition, childPosition, count, checkBox.isChecked()));
        return view;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        // Children are not selectable, so a child row reacts only through its own buttons and
        // check box.
        return false;
    }
}
