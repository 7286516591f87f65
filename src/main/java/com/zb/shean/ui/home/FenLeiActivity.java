/*
 * Shows a two-pane category screen: group titles on the left and, on the right, products listed
 * under group headers, all filled from one network request. On creation, initView sets up the
 * toolbar and a StatusLayoutManager, shows its loading layout and calls getData; the empty and
 * error layouts run the same pair again to retry. getData checks the connection, fetches the
 * listing with OkGo and parses it with Gson. It flattens each group into a header entry followed
 * by one entry per product, converts that JSON into ElemeGroupedItem objects and hands them to the
 * linkage view with the two nested adapter configs. Those configs bind titles, headers and product
 * rows, and tapping a product opens ProductsDetialActivity with its id.
 */
package com.zb.shean.ui.home;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;

import com.blankj.utilcode.util.NetworkUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.kunminx.linkage.adapter.viewholder.LinkagePrimaryViewHolder;
import com.kunminx.linkage.adapter.viewholder.LinkageSecondaryFooterViewHolder;
import com.kunminx.linkage.adapter.viewholder.LinkageSecondaryHeaderViewHolder;
import com.kunminx.linkage.adapter.viewholder.LinkageSecondaryViewHolder;
import com.kunminx.linkage.bean.BaseGroupedItem;
import com.kunminx.linkage.contract.ILinkagePrimaryAdapterConfig;
import com.kunminx.linkage.contract.ILinkageSecondaryAdapterConfig;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.socks.library.KLog;
import com.zb.shean.R;
import com.zb.shean.base.BaseActivity;
import com.zb.shean.bean.FenLei;
import com.zb.shean.databinding.ActivityFenleiBinding;

import java.util.List;

import me.bakumon.statuslayoutmanager.library.DefaultOnStatusChildClickListener;
import me.bakumon.statuslayoutmanager.library.StatusLayoutManager;

import org.json.JSONArray;
import org.json.JSONObject;

public class FenLeiActivity extends BaseActivity {

    /**
     * Set in onCreate; gives access to the toolbar, the status container and the linkage view used
     * by every later step.
     */
    private ActivityFenleiBinding binding;

    /**
     * Takes no extras: each load sends the same fixed query, so the screen needs no arguments.
     */
    public static void startAt(Context context) {
        context.startActivity(new Intent(context, FenLeiActivity.class));
    }

    /**
     * Created in initView. The request callbacks switch it between the loading, success and error
     * layouts.
     */
    private StatusLayoutManager statusLayoutManager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The layout must be bound before initView, which reads binding fields straight away.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_fenlei);
        initView();
    }

    private void initView() {
        binding.toolbar.tvTitle.setText("分类");
        binding.toolbar.ivBack.setOnClickListener(view -> finish());

        // Built around binding.container, so the loading, empty and error layouts are swapped in
        // over that view.
        statusLayoutManager = new StatusLayoutManager.Builder(binding.container)
                .setOnStatusChildClickListener(new DefaultOnStatusChildClickListener() {
                    @Override
                    public void onEmptyChildClick(View view) {
                        // Retry path: the loading layout is shown first so progress is visible
                        // while getData runs again; the error click below does the same.
                        statusLayoutManager.showLoadingLayout();
                        getData();
                    }

                    @Override
                    public void onErrorChildClick(View view) {

                        statusLayoutManager.showLoadingLayout();
                        getData();
                    }
                })
                .build();
        // Initial load; the request's outcome later replaces this loading layout with the success
        // or error layout.
        statusLayoutManager.showLoadingLayout();
        getData();

    }

    /**
     * Requests the category listing and routes the result to the status layouts. With no
     * connection, it sends no request and shows a toast and the error layout instead. The request
     * is tagged with this activity, so OkGo can find or cancel it by that tag.
     */
    private void getData() {
        if (NetworkUtils.isConnected()) {

            // The method and id parameters are the same on each call, so every retry asks for the
            // same listing.
            OkGo.<String>get("http://api.shop.example/api/index.aspx")
                    .params("method", "FenLei")
                    .params("id", "0")
                    .tag(this)
                    .execute(new StringCallback() {
                        @Override
                        public void onSuccess(Response<String> response) {
                            try {
                                // The success layout is shown before parsing. If the code is not
                                // "100", or parsing throws, the error layout replaces it, so the
                                // user can retry.
                                statusLayoutManager.showSuccessLayout();
                                Gson gson = new Gson();
                                KLog.d( response.body());
                                // A malformed or empty body makes this line or the code check
                                // below throw, which lands in the catch and shows the error
                                // layout.
                                FenLei base = gson.fromJson(response.body(), FenLei.class);
                                // Only code "100" counts as success; any other code shows the
                                // server's explain text in a toast, followed by the error layout.
                                if (base.getCode().equals("100")) {

                                    // Each element is one group, with a title and a product list.
                                    List<FenLei.DataBean.BbtzBean> data = base.getData().getBbtz();
                                    // flatten groups and their products into the linkage JSON format
                                    JSONArray mGroupedItems = new JSONArray();
                                    // An empty list skips the loop, so the linkage view is
                                    // initialised with no items rather than showing the empty
                                    // layout.
                                    if (data.size() > 0) {
                                        for (int i = 0; i < data.size(); i++) {
                                            // A header entry carries only the header text and
                                            // isHeader=true; the title is also copied into each
                                            // product's group field below, so every product row
                                            // records which group it belongs to.
                                            JSONObject groupJo = new JSONObject();
                                            groupJo.put("header", data.get(i).getTitle());
                                            groupJo.put("isHeader", true);
                                            String title = data.get(i).getTitle();
                                            mGroupedItems.put(groupJo);
                                            List<FenLei.DataBean.BbtzBean.FhcpBean> fhcp = data.get(i).getFhcp();
                                            if (fhcp.size()>0){
                                                // Example: a group with two products adds three
                                                // entries in order (header, product 0, product 1),
                                                // and the next group's header follows them, so
                                                // products sit right after their own header.
                                                for (int j = 0; j < fhcp.size(); j++) {
                                                    JSONObject infoJo = new JSONObject();
                                                    // infoJo holds the product fields; groupInfoJo wraps
                                                    // it with isHeader=false in the shape that
                                                    // ElemeGroupedItem is parsed from.
                                                    JSONObject groupInfoJo = new JSONObject();

                                                    infoJo.put("content", fhcp.get(j).getSubtitle());
                                                    infoJo.put("group", title);
                                                    infoJo.put("imgUrl", fhcp.get(j).getImgurl());
                                                    infoJo.put("title", fhcp.get(j).getTitle());
                                                    // These keys must match what Gson expects for
                                                    // ElemeGroupedItem.ItemInfo in the conversion below;
                                                    // title, cost, imgUrl and id are read back by the
                                                    // secondary config.
                                                    infoJo.put("cost", fhcp.get(j).getMoney());
                                                    infoJo.put("id",fhcp.get(j).getId());
                                                    groupInfoJo.put("isHeader", false);
                                                    groupInfoJo.put("info", infoJo);
                                                    mGroupedItems.put(groupInfoJo);
                                                }
                                            }
                                        }
                                    }
                                    // Going through a JSON string lets Gson build the typed list;
                                    // the TypeToken keeps the generic element type that a plain
                                    // class literal would lose.
                                    List<ElemeGroupedItem> items = gson.fromJson(mGroupedItems.toString(), new TypeToken<List<ElemeGroupedItem>>() {
                                    }.getType());
                                    // Each successful load creates new config instances and calls
                                    // init again with the fresh items.
                                    binding.linkage.init(items, new GreatPhoneLinkagePrimaryAdapterConfig(), new GreatPhoneLinkageSecondaryAdapterConfig());
                                } else {
                                    ToastUtils.showShort(base.getExplain());
                                    statusLayoutManager.showErrorLayout();
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                                // Any exception from parsing, building the JSON or init ends here,
                                // so the error layout replaces the success layout shown earlier.
                                statusLayoutManager.showErrorLayout();
                            }
                        }

                        @Override
                        public void onError(Response<String> response) {
                            // Transport or HTTP failures end in a toast and the error layout,
                            // whose click handler retries.
                            ToastUtils.showShort("服务器异常");
                            statusLayoutManager.showErrorLayout();
                        }
                    });
        } else {
            ToastUtils.showShort("网络开小差了...");
            statusLayoutManager.showErrorLayout();
        }

    }

    /**
     * Binds the left-hand group list. The selected group gets the primary background, white text
     * and a looping marquee; the others get a white background, grey text and end ellipsis.
     * onBindViewHolder reads mContext, so setContext must have run before it.
     */
    private static class GreatPhoneLinkagePrimaryAdapterConfig implements ILinkagePrimaryAdapterConfig {

        private Context mContext;
        /**
         * Marquee repeat limits: 0 turns scrolling off for unselected rows, and -1 repeats it
         * without end for the selected row.
         */
        private static final int MARQUEE_REPEAT_NONE_MODE = 0;
        private static final int MARQUEE_REPEAT_LOOP_MODE = -1;

        @Override
        public void setContext(Context context) {
            mContext = context;
        }

        @Override
        public void onBindViewHolder(LinkagePrimaryViewHolder holder, boolean isSelected, String group) {
            TextView mGroupTitle = (TextView) holder.mGroupTitle;
            mGroupTitle.setText(group);
            mGroupTitle.setBackgroundColor(mContext.getResources().getColor(isSelected ? R.color.colorPrimary : R.color.white));
            mGroupTitle.setTextColor(ContextCompat.getColor(mContext, isSelected ? R.color.white : R.color.colorTextG3));
            mGroupTitle.setEllipsize(isSelected ? TextUtils.TruncateAt.MARQUEE : TextUtils.TruncateAt.END);
            // Only the selected title can take focus; a TextView marquee scrolls only while
            // focused or selected, so unselected rows stay still.
            mGroupTitle.setFocusable(isSelected);
            mGroupTitle.setFocusableInTouchMode(isSelected);
            mGroupTitle.setMarqueeRepeatLimit(isSelected ? MARQUEE_REPEAT_LOOP_MODE : MARQUEE_REPEAT_NONE_MODE);
        }

        /**
         * 条目布局 id
         *
         * @return 布局 id
         */
        @Override
        public int getLayoutId() {
            return R.layout.default_adapter_linkage_primary;
        }

        /**
         * 条目根布局 id
         *
         * @return view group root id
         */
        @Override
        public int getRootViewId() {
            return R.id.layout_group;
        }

        /**
         * 分组标题 TextView 的 id
         *
         * @return view id
         */
        @Override
        public int getGroupTitleViewId() {
            return R.id.tv_group;
        }

        @Override
        public void onItemClick(LinkagePrimaryViewHolder holder, View v, String group) {

        }
    }

    /**
     * Binds the right-hand list: headers show the group title, and product rows show title, cost
     * and image, with a tap opening the detail screen by id. Linear and grid modes share one row
     * layout, and grid mode uses two columns.
     */
    private static class GreatPhoneLinkageSecondaryAdapterConfig implements ILinkageSecondaryAdapterConfig<ElemeGroupedItem.ItemInfo> {

        private Context mContext;

        @Override
        public void setContext(Context context) {
            mContext = context;
        }

        /**
         * 网格模式下的列数
         *
         * @return span count
         */
        @Override
        public int getSpanCountOfGridMode() {
            return 2;
        }

        /**
         * 线性模式下的条目布局
         *
         * @return layout id
         */
        @Override
        public int getLinearLayoutId() {
            return R.layout.right_content;
        }

        @Override
        public int getGridLayoutId() {
            return R.layout.right_content;
        }

        /**
         * 分组头部布局
         *
         * @return R.layout.right_head
         */
        @Override
        public int getHeaderLayoutId() {
            return R.layout.right_head;
        }

        /**
         * 绑定分组头部
         *
         * @param holder view holder
         */
        @Override
        public void onBindHeaderViewHolder(LinkageSecondaryHeaderViewHolder holder, BaseGroupedItem<ElemeGroupedItem.ItemInfo> item) {
            TextView tv = holder.getView(R.id.right_head_tv);
            // item.header is the group title placed in the header entry during flattening.
            tv.setText(item.header);
        }

        /**
         * 分组头部中展示数据的 TextView 控件的 ID。
         *
         * @return view id
         */
        @Override
        public int getHeaderTextViewId() {
            return R.id.right_head_tv;
        }

        /**
         * 默认无
         *
         * @return 0
         */
        @Override
        public int getFooterLayoutId() {
            return 0;
        }

        /**
         * 默认无
         *
         * @param holder view holder
         */
        @Override
        public void onBindFooterViewHolder(LinkageSecondaryFooterViewHolder holder, BaseGroupedItem<ElemeGroupedItem.ItemInfo> item) {

        }

        /**
         * 绑定商品条目，点击进入商品详情
         */
        @Override
        public void onBindViewHolder(LinkageSecondaryViewHolder holder, BaseGroupedItem<ElemeGroupedItem.ItemInfo> item) {

            TextView name = holder.getView(R.id.right_name);
            name.setText(item.info.getTitle());
            TextView price = holder.getView(R.id.right_price);
            // The price text is the cost value copied from getMoney during flattening.
            price.setText(item.info.getCost());
            ImageView iv = holder.getView(R.id.right_iv);
            // Glide loads the product image URL into the row's image view, scoped to mContext.
            Glide.with(mContext).load(item.info.getImgUrl()).into(iv);
            final View right_item = holder.getView(R.id.right_item);
            // setOnClickListener replaces any earlier listener, so a recycled row always opens the
            // product it is currently bound to.
            right_item.setOnClickListener(v -> {
                try {
                    // Uses the id copied from getId during flattening; any exception from the
                    // launch is printed, and the tap otherwise does nothing.
                    ProductsDetialActivity.startAt(mContext,item.info.getId());
                    KLog.d(item.info.getId());
                }catch (Exception e){
                    e.printStackTrace();
                }

            });
        }
    }
}
