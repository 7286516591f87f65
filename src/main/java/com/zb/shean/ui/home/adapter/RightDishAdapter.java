/*
 * Drives the right-hand product list as one flat sequence: for each LeftMenu there is a header row
 * at its cumulative offset, followed by one row per dish in its dish list. setData fixes the row
 * count, and getItemViewType, getMenuByPosition, getDishByPosition and getMenuOfMenuByPosition all
 * walk mMenuList again to map a flat position back to a menu or a dish. Dish rows either add
 * straight to the cart or, when the dish has specs, open a dialog to pick one first. Both paths
 * notify the ShopCartImp callback if set and then send an AddShop request whose success posts a
 * CartEvent on EventBus.
 */
package com.zb.shean.ui.home.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.afollestad.materialdialogs.MaterialDialog;
import com.blankj.utilcode.util.NetworkUtils;
import com.blankj.utilcode.util.SPStaticUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.rey.material.widget.ImageView;
import com.socks.library.KLog;
import com.zb.shean.R;
import com.zb.shean.bean.AddShop;
import com.zb.shean.bean.HomeData;
import com.zb.shean.event.CartEvent;
import com.zb.shean.ui.home.ProductsDetialActivity;
import com.zb.shean.ui.home.imp.ShopCartImp;
import com.zb.shean.ui.home.model.LeftMenu;
import com.zb.shean.ui.home.model.RightProduct;
import com.zb.shean.utils.NumberUtils;
import com.zb.shean.view.RatioImageView;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

import org.greenrobot.eventbus.EventBus;

public class RightDishAdapter extends RecyclerView.Adapter {

    private ArrayList<LeftMenu> mMenuList;
    /**
     * Total flat rows, one header per menu plus all dishes; for menus holding 2 and 3 dishes this
     * is 2 + 5 = 7.
     */
    private int mItemCount;
    Context mContext;
    private final int MENU_TYPE = 0;
    private final int DISH_TYPE = 1;

    /**
     * Must be called before the list is shown; mItemCount is only recomputed here, so later
     * changes to a dish list do not change getItemCount.
     */
    public void setData(ArrayList<LeftMenu> menuList) {
        this.mMenuList = menuList;
        //菜单 + 菜 的数量
        mItemCount = menuList.size();
        //累加每个菜单下菜的数量
        for (LeftMenu menu : menuList) {
            mItemCount += menu.getDishList().size();
        }
    }
    //区分不同的菜单item
    @Override
    public int getItemViewType(int position) {
        // Header offsets run 0, then 0 plus the first menu's dish count plus 1, and so on; with
        // menus of 2 and 3 dishes, positions 0 and 3 are headers and every other position falls
        // through to DISH_TYPE.
        int count = 0;
        for (LeftMenu menu : mMenuList) {
            int subcount = menu.getDishList().size() + 1;
            if (position == count) {
                return MENU_TYPE;
            }
            count += subcount;
        }
        return DISH_TYPE;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        //根据不同的类型获取不同的布局
        if (viewType == MENU_TYPE) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.right_menu_item, parent, false);
            return new MenuViewHolder(view);
        } else {
            //如果是其它类型，则返回右侧视图样式
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.right_item, parent, false);
            return new DishViewHolder(view);
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        //判断如果是菜单类型，则绑定数据
        if (getItemViewType(position) == MENU_TYPE) {
            MenuViewHolder menuHolder = (MenuViewHolder) holder;
            menuHolder.right_menu_title.setText(getMenuByPosition(position).getMenuName());
            //设置的内容描述，给联动设置使用
            menuHolder.right_menu_layout.setContentDescription("" + position);

        } else {
            //如果是菜品，则绑定数据
            DishViewHolder dishHolder = (DishViewHolder) holder;
            RightProduct dish = getDishByPosition(position);
            // A dish with at least one spec hides the direct add button and shows the choose-spec
            // button instead, so its spec is always picked through the dialog.
            if (dish.getGuige().size() > 0){
                dishHolder.ivAdd.setVisibility(View.GONE);
                dishHolder.tvXuanGuiGe.setVisibility(View.VISIBLE);
            }else {
                dishHolder.ivAdd.setVisibility(View.VISIBLE);
                dishHolder.tvXuanGuiGe.setVisibility(View.GONE);
            }
            dishHolder.rightName.setText(dish.getDishName());
            dishHolder.rightDescribe.setText(dish.getDishDescribe());

            dishHolder.rightPrice.setText(NumberUtils.formatNumber(dish.getDishPrice()));

            //设置布局对应的序号，给联动设置使用
            dishHolder.rightItem.setContentDescription("" + position);

            //加载菜品图片
            RequestOptions options = new RequestOptions()
                    .error(R.drawable.no_banner)
                    .diskCacheStrategy(DiskCacheStrategy.NONE)
                    .override(200, 200);
            // No disk cache and a fixed 200 by 200 size; on failure a fallback drawable is shown.
            Glide.with(mContext).load(dish.getUrl()).apply(options).into(dishHolder.rightIv);

            dishHolder.tvXuanGuiGe.setOnClickListener(view -> {
                List<HomeData.DataBean.BbtzBean.FhcpBean.GuigeBean> guige = dish.getGuige();

                // The dialog is kept in a field so a successful addShop response can dismiss it;
                // opening another dialog replaces the reference.
                dialog = new MaterialDialog.Builder(mContext)
                        .customView(R.layout.dialog_guige, false)
                        .show();
                View customView = dialog.getCustomView();
                TextView tvTitle = customView.findViewById(R.id.tv_title);
                TextView tvPrice = customView.findViewById(R.id.tv_price);
                TextView tvGuiGe = customView.findViewById(R.id.tv_guige);
                ImageView ivClose = customView.findViewById(R.id.iv_close);
                com.rey.material.widget.TextView btn_add = customView.findViewById(R.id.btn_add);
                TagFlowLayout tag_guige = customView.findViewById(R.id.tag_guige);
                // Each opening resets the chosen spec to the first one, matching the price, spec
                // text and tag that are preselected below.
                dish.setGuigePosition(0);
                tvTitle.setText(dish.getDishName());
                // Index 0 is read directly; this button is only visible when the dish has at least
                // one spec.
                tvPrice.setText(dish.getGuige().get(0).getMoney());
                tvGuiGe.setText("("+ dish.getGuige().get(0).getSpec_text()+")");
                ivClose.setOnClickListener(v -> dialog.dismiss());
                btn_add.setOnClickListener(v -> {
                    if (shopCartImp != null) {
                        // The view passed on is the choose-spec button that opened the dialog, not
                        // the dialog's add button.
                        shopCartImp.add(view, position);
                    }
                    // Sends the spec id at the index last stored in the dish through
                    // setGuigePosition.
                    addShop(dish.getId(),dish.getGuige().get(dish.getGuigePosition()).getGuigeid());

                });
                List<String> tags = new ArrayList<>();
                if (guige.size() > 0){
                    for (int i = 0; i < guige.size(); i++){
                        tags.add(guige.get(i).getSpec_text());
                    }
                    TagAdapter adapter = new TagAdapter<String>(tags) {
                        @Override
                        public View getView(FlowLayout parent, int position, String o) {
                            TextView tv = (TextView) LayoutInflater.from(mContext)
                                    .inflate(R.layout.flow_tv_guige, tag_guige, false);
                            tv.setText(o);
                            return tv;
                        }
                    };
                    tag_guige.setAdapter(adapter);
                    // Preselects the first tag to match the spec index reset to 0 above.
                    adapter.setSelectedList(0);
                    tag_guige.setOnTagClickListener((tagView, tagPosition, parent) -> {
                        // Setting the selection to the tapped tag leaves only that tag selected,
                        // so the loop below updates the price, the spec text and the stored index
                        // once; returning true marks the tap as handled.
                        adapter.setSelectedList(tagPosition);
                        Set<Integer> selectedList = tag_guige.getSelectedList();
                        for (Integer selectedPosition : selectedList) {
                            tvPrice.setText(guige.get(selectedPosition).getMoney());
                            tvGuiGe.setText("("+ guige.get(selectedPosition).getSpec_text() + ")");
                            dish.setGuigePosition(selectedPosition);
                        }
                        return true;
                    });
                }

            });

            dishHolder.ivAdd.setOnClickListener(view -> {
                if (shopCartImp != null) {
                    shopCartImp.add(view, position);
                }
                // Dishes without specs are added with an empty spec id.
                addShop(dish.getId(),"");
            });
            // Tapping elsewhere in the row opens the detail screen for this dish's id.
            dishHolder.rightItem.setOnClickListener(v -> {
                ProductsDetialActivity.startAt(mContext,dish.getId());

            });
        }

    }
    private MaterialDialog dialog;

    /**
     * Returns the menu whose header sits exactly at position, or null for dish rows; it is only
     * called for positions already typed as MENU_TYPE.
     */
    private LeftMenu getMenuByPosition(int position) {
        int count = 0;
        for (LeftMenu menu : mMenuList) {
            int subcount = menu.getDishList().size() + 1;
            //判断如果是菜单，则返回菜单项
            if (position == count) {
                return menu;
            }
            //判断如果不是菜单，菜单项累加，在此累加前需要计算当前的子数
            count += subcount;
        }
        return null;
    }

    /**
     * Finds the menu whose range count+1 to count+size holds position and turns it into a dish
     * index; with menus of 2 and 3 dishes, position 5 misses the first range 1 to 2, count becomes
     * 3, matches 4 to 6 and returns index 5 - 3 - 1 = 1 of the second menu.
     */
    private RightProduct getDishByPosition(int position) {
        int count = 0;
        for (LeftMenu menu : mMenuList) {
            //如果当前位置在当前菜单的子区间，那么返回那个子的实例
            if (position > count && position <= menu.getDishList().size() + count) {
                //后一个参数表示下标，所以需要减1
                return menu.getDishList().get(position - count - 1);
            }
            count += menu.getDishList().size() + 1;
        }
        return null;
    }

    /**
     * Maps any flat position, header or dish, to its menu by subtracting each menu's block size
     * until the remainder is 0 (the header) or within 1 to the dish count; with menus of 2 and 3
     * dishes, position 5 becomes 5 - 3 = 2, which lies in 1 to 3, so the second menu is returned.
     * Positions past the end give null.
     */
    public LeftMenu getMenuOfMenuByPosition(int position) {
        int count = 0;
        for (LeftMenu menu : mMenuList) {
            int subcount = menu.getDishList().size();
            //判断如果是菜单，则返回菜单项
            if (position == 0) {
                return menu;
            }
            if (position > 0 && position <= subcount) {
                return menu;
            }
            //判断如果不是菜单，菜单项累加，在此累加前需要计算当前的子数
            position -= subcount + 1;
        }
        return null;
    }

    @Override
    public int getItemCount() {
        return mItemCount;
    }

    //定义当前类型的右侧列表菜单项Holder
    private class MenuViewHolder extends RecyclerView.ViewHolder {

        private TextView right_menu_title;
        private LinearLayout right_menu_layout;

        private MenuViewHolder(View itemView) {
            super(itemView);

            right_menu_layout = (LinearLayout) itemView.findViewById(R.id.right_menu_item);
            right_menu_title = (TextView) itemView.findViewById(R.id.right_menu_tv);
        }

    }

    private class DishViewHolder extends RecyclerView.ViewHolder {

        private TextView rightName;
        private TextView rightDescribe;
        private TextView rightPrice;
        private RatioImageView rightIv;
        private LinearLayout rightItem;
        TextView tvXuanGuiGe;
        private android.widget.ImageView ivAdd;

        private DishViewHolder(View itemView) {
            super(itemView);

            rightIv = (RatioImageView) itemView.findViewById(R.id.right_iv);
            rightName = (TextView) itemView.findViewById(R.id.right_name);
            rightDescribe = (TextView) itemView.findViewById(R.id.right_describe);
            rightPrice = (TextView) itemView.findViewById(R.id.right_price);
            rightItem = (LinearLayout) itemView.findViewById(R.id.right_item);
            ivAdd = itemView.findViewById(R.id.iv_add);
            tvXuanGuiGe = itemView.findViewById(R.id.tv_xuanguige);
        }

    }

    /**
     * Optional callback told about each add tap before the request is sent; when null it is simply
     * skipped.
     */
    private ShopCartImp shopCartImp;

    public RightDishAdapter(Context context) {
        this.mContext = context;
    }

    public ShopCartImp getShopCartImp() {
        return shopCartImp;
    }

    public void setShopCartImp(ShopCartImp shopCartImp) {
        this.shopCartImp = shopCartImp;
    }



    private void addShop(String goodsid,String guigeid){
        // Without a network connection only a toast is shown and nothing is sent.
        if (NetworkUtils.isConnected()) {
            // The request is tagged with this adapter so OkGo can cancel it by that tag; the user
            // id is read from the stored USER_USER_ID value and the quantity is always 1.
            OkGo.<String>get("http://api.shop.example/api/index.aspx")
                    .params("method", "AddShop")
                    .params("user_id", SPStaticUtils.getString("USER_USER_ID"))
                    .params("goodsid", goodsid)
                    .params("number", "1")
                    .params("guigeid", guigeid)
                    .tag(this)
                    .execute(new StringCallback() {
                        @Override
                        public void onSuccess(Response<String> response) {
                            try {
                                Gson gson = new Gson();
                                KLog.d(response.body());
                                AddShop addShop = gson.fromJson(response.body(), AddShop.class);
                                // A code of 100 counts as success: a toast is shown, any open spec
                                // dialog is closed and a CartEvent is posted to EventBus
                                // subscribers.
                                if (addShop.getCode().equals("100")){
                                    ToastUtils.showShort("添加成功");
                                    if (dialog != null){
                                        dialog.dismiss();
                                    }
                                    EventBus.getDefault().post(new CartEvent());
                                }else {
                                    ToastUtils.showShort(addShop.getExplain());
                                }
                            } catch (Exception e) {
                                // Bodies that cannot be parsed end up here and only print a stack
                                // trace; no toast is shown.
                                e.printStackTrace();
                            }
                        }

                        @Override
                        public void onError(Response<String> response) {
                            // Transport or server errors only show a generic toast, and the spec
                            // dialog stays open.
                            ToastUtils.showShort("服务器异常");
                        }

                    });

        }else
            ToastUtils.showShort("网络开小差了...");
    }
}
