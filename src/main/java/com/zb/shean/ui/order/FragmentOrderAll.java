/*
 * Shows one user's orders, filtered by a status string, as a paged pull-to-refresh list. Each
 * reply to getOrderList is parsed with Gson, and every order is flattened into rows for
 * OrderManageAdapter: one type-1 row, then one type-2 row per goods item, then one type-3 row, and
 * each row carries the order id. The field list is the adapter's data. It is shared by refresh,
 * load-more, the status layout's retry clicks, becoming visible and a confirmed receipt. All of
 * these except load-more reset page to 1 and clear list before fetching. Row buttons open payment
 * or confirm receipt depending on the order status, and tapping a row opens its details.
 */
package com.zb.shean.ui.order;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.afollestad.materialdialogs.MaterialDialog;
import com.blankj.utilcode.util.NetworkUtils;
import com.blankj.utilcode.util.SPStaticUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.socks.library.KLog;
import com.zb.shean.R;
import com.zb.shean.adapter.OrderManageAdapter;
import com.zb.shean.base.BaseFragment;
import com.zb.shean.bean.HandleOrder;
import com.zb.shean.bean.OrderManage;
import com.zb.shean.bean.OrderManageMulti;
import com.zb.shean.databinding.RecyclerRefreshBinding;
import com.zb.shean.ui.home.PayActivity;
import com.zb.shean.utils.NumberUtils;

import java.util.ArrayList;
import java.util.List;

import me.bakumon.statuslayoutmanager.library.DefaultOnStatusChildClickListener;
import me.bakumon.statuslayoutmanager.library.StatusLayoutManager;

public class FragmentOrderAll extends BaseFragment {

    /**
     * Key under which newInstance stores the status and onCreate reads it back.
     */
    private static final String ARG_STATUS = "STATUS";
    RecyclerRefreshBinding binding;
    /**
     * Sent as the "status" query parameter; stays null if the fragment was built without
     * arguments.
     */
    private String mStatus;
    /**
     * Next page index to request; every reset sets it back to 1, and only load-more raises it.
     */
    private int page = 1;
    private OrderManageAdapter mAdapter;
    /**
     * orderData, orderList, orderGoodsList and orderInfo hold the last parsed reply and the loop's
     * current order; each successful fetch overwrites them.
     */
    private OrderManage orderData;
    private List<OrderManage.DataBeanX.DingdanBean> orderList;
    private List<OrderManage.DataBeanX.DingdanBean.DataBean> orderGoodsList;
    private OrderManage.DataBeanX.DingdanBean orderInfo;
    private StatusLayoutManager statusLayoutManager;
    /**
     * Rows handed to the adapter through setNewData; pages are appended here, so it holds every
     * page loaded since the last reset.
     */
    List<OrderManageMulti> list = new ArrayList<>();

    public FragmentOrderAll() {

    }

    /**
     * Stores the status in the fragment's arguments so that it survives the system recreating the
     * fragment.
     */
    public static FragmentOrderAll newInstance(String status) {
        FragmentOrderAll fragment = new FragmentOrderAll();
        Bundle bundle = new Bundle();
        bundle.putString(ARG_STATUS, status);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            mStatus = getArguments().getString(ARG_STATUS);
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.recycler_refresh, container, false);
        initView();
        return binding.getRoot();
    }

    /**
     * Each time the base class reports this page as visible, the first page is fetched again and
     * rows from earlier pages are dropped.
     */
    @Override
    public void onSupportVisible() {
        super.onSupportVisible();
        // The loading layout stays up until the callback switches to the success, empty or error
        // layout.
        statusLayoutManager.showLoadingLayout();
        page = 1;
        list.clear();
        // Load-more is re-enabled here because an empty page turns it off.
        binding.refreshLayout.setEnableLoadMore(true);
        getOrderList(page);
    }

    private void initView() {
        // The status layout wraps the recycler view; its empty and error child clicks both perform
        // the same reset-and-fetch as a pull-to-refresh.
        statusLayoutManager = new StatusLayoutManager.Builder(binding.recyclerview)
                .setOnStatusChildClickListener(new DefaultOnStatusChildClickListener() {
                    @Override
                    public void onEmptyChildClick(View view) {
                        page = 1;
                        list.clear();
                        binding.refreshLayout.setEnableLoadMore(true);
                        getOrderList(page);
                    }

                    @Override
                    public void onErrorChildClick(View view) {
                        page = 1;
                        list.clear();
                        binding.refreshLayout.setEnableLoadMore(true);
                        getOrderList(page);
                    }
                }).build();
        ClassicsHeader header = new ClassicsHeader(_mActivity);
        header.setArrowResource(R.drawable.refresh_arrow);
        binding.refreshLayout.setRefreshHeader(header);
        binding.refreshLayout.setOnRefreshListener(refreshlayout -> {
            page = 1;
            list.clear();
            mAdapter.notifyDataSetChanged();   // the list is the adapter's data, still on screen
            binding.refreshLayout.setEnableLoadMore(true);
            getOrderList(page);
        });
        // Load-more asks for the next page without clearing, so the new rows are appended after
        // those already in list.
        binding.refreshLayout.setOnLoadMoreListener(refreshlayout -> {
            page = page + 1;
            getOrderList(page);
        });
        //适配器
        binding.recyclerview.setBackgroundColor(getResources().getColor(R.color.bg_app));
        binding.recyclerview.setLayoutManager(new LinearLayoutManager(getActivity()));
        // The adapter starts with no data; rows arrive through setNewData after a fetch.
        mAdapter = new OrderManageAdapter(getActivity(), null);
        binding.recyclerview.setAdapter(mAdapter);
        // Child clicks read the row at position from the adapter's data. tv_wuliu opens
        // WuLiuActivity with the row's order id. tv_handler acts on the order status: "1" opens
        // PayActivity, "2" asks for confirmation first, and any other status does nothing.
        mAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            OrderManageMulti s = (OrderManageMulti) adapter.getData().get(position);
            if (view.getId() == R.id.tv_wuliu) {
                WuLiuActivity.startAt(getActivity(), s.getOrderid());
            } else if (view.getId() == R.id.tv_handler) {
                String status = s.getOrderstatus();
                switch (status) {
                    case "1":
                        PayActivity.startPayActivity(getActivity(), s.getOrderid());
                        break;
                    case "2":
                        new MaterialDialog.Builder(getActivity()).content("务必确保已收到货再确认？")
                                .positiveText("确定收到").negativeText("取消")
                                .onPositive((dialog, which) -> {
                                    // The row at position is read again when the positive button
                                    // is pressed, and its order id is passed to receiveOrder.
                                    OrderManageMulti s1 = mAdapter.getData().get(position);
                                    String orderid = s1.getOrderid();
                                    receiveOrder(orderid);
                                })
                                .onNegative((dialog, which) -> {

                                }).show();
                        break;
                }
            }
        });
        // Tapping a row opens OrderDetailActivity for that row's order id; any exception while
        // looking up the row is caught and only printed.
        mAdapter.setOnItemClickListener((adapter, view, position) -> {
            try {
                OrderManageMulti s = (OrderManageMulti) adapter.getData().get(position);
                OrderDetailActivity.startAt(getActivity(), s.getOrderid());
            } catch (Exception e) {
                e.printStackTrace();
            }
        });
    }

    /**
     * Sends a ConfirmReceipt request with the stored user id, status "3" and the order id. A reply
     * code of "100" shows a toast and reloads from page 1 under the loading layout; any other code
     * shows the server's explain text. Parse errors are caught and printed. With no network, only
     * a toast is shown and no request is made.
     */
    private void receiveOrder(String orderid) {
        if (NetworkUtils.isConnected()) {
            // Tagging the request with this fragment lets OkGo cancel it by that tag.
            OkGo.<String>get("http://api.shop.example/api/index.aspx")
                    .tag(this)
                    .params("method", "ConfirmReceipt")
                    .params("user_id", SPStaticUtils.getString("USER_USER_ID"))
                    .params("status", "3")
                    .params("orderid", orderid)
                    .execute(new StringCallback() {
                        @Override
                        public void onSuccess(Response<String> response) {
                            try {
                                KLog.d("Zuo", response.body());
                                Gson gson = new Gson();
                                HandleOrder handleOrder = gson.fromJson(response.body(), HandleOrder.class);
                                if (handleOrder.getCode().equals("100")) {
                                    ToastUtils.showShort("收货成功");
                                    statusLayoutManager.showLoadingLayout();
                                    page = 1;
                                    list.clear();
                                    binding.refreshLayout.setEnableLoadMore(true);
                                    getOrderList(page);
                                } else {
                                    ToastUtils.showShort(handleOrder.getExplain());
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }

                        @Override
                        public void onError(Response<String> response) {
                            ToastUtils.showShort("服务器异常");
                        }
                    });
        } else {
            ToastUtils.showShort("网络开小差了...");
        }
    }

    /**
     * The parameter page shadows the field of the same name; each request asks for 10 orders. For
     * example, the first load-more after a reset sends pageIndex "2".
     */
    private void getOrderList(int page) {
        if (NetworkUtils.isConnected()) {
            OkGo.<String>get("http://api.shop.example/api/index.aspx")
                    .tag(this)
                    .params("method", "AllOrder")
                    .params("user_id", SPStaticUtils.getString("USER_USER_ID"))
                    .params("status", mStatus)
                    .params("pageSize", "10")
                    .params("pageIndex", page + "")
                    .execute(new StringCallback() {
                        @Override
                        public void onSuccess(Response<String> response) {
                            try {
                                // Both refresh and load-more indicators are finished before
                                // parsing, so the spinners stop even if parsing then throws and
                                // the catch shows the error layout.
                                statusLayoutManager.showSuccessLayout();
                                binding.refreshLayout.finishRefresh();
                                binding.refreshLayout.finishLoadMore();
                                KLog.d("Zuo", response.body());
                                Gson g = new Gson();
                                orderData = g.fromJson(response.body(), OrderManage.class);
                                orderList = orderData.getData().getDingdan();
                                // An empty first page shows the empty layout and disables
                                // load-more. An empty later page only disables load-more and keeps
                                // the rows already shown.
                                if (page == 1) {
                                    if (orderList.size() != 0) {
                                        for (int i = 0; i < orderList.size(); i++) {
                                            orderInfo = orderList.get(i);
                                            orderGoodsList = orderList.get(i).getData();
                                            // An order with two goods items yields four rows: this
                                            // type-1 row, two type-2 rows, and the type-3 row. The
                                            // type-1 and type-3 rows carry the order's time,
                                            // status, number and money (formatted by
                                            // NumberUtils.formatNumber). The goods rows leave
                                            // those fields empty and carry the goods id, title,
                                            // image URL and guige.
                                            list.add(new OrderManageMulti(1, orderInfo.getId(), orderInfo.getTime(), orderInfo.getStatus(), orderInfo.getNumber(), NumberUtils.formatNumber(orderInfo.getMoney()), "", "", "", ""));
                                            for (int j = 0; j < orderGoodsList.size(); j++) {
                                                list.add(new OrderManageMulti(2, orderInfo.getId(),
                                                        "", "", "", "", orderGoodsList.get(j).getGoods_id(), orderGoodsList.get(j).getTitle(), orderGoodsList.get(j).getImg_url(), orderGoodsList.get(j).getGuige()));
                                            }
                                            list.add(new OrderManageMulti(3, orderInfo.getId(), orderInfo.getTime(), orderInfo.getStatus(), orderInfo.getNumber(), NumberUtils.formatNumber(orderInfo.getMoney()), "", "", "", ""));
                                        }
                                        // The whole accumulated list is passed, not just this
                                        // page's rows.
                                        mAdapter.setNewData(list);
                                    } else {
                                        statusLayoutManager.showEmptyLayout();
                                        binding.refreshLayout.setEnableLoadMore(false);
                                    }
                                } else {
                                    if (orderList.size() != 0) {
                                        for (int i = 0; i < orderList.size(); i++) {
                                            orderInfo = orderList.get(i);
                                            orderGoodsList = orderList.get(i).getData();
                                            list.add(new OrderManageMulti(1, orderInfo.getId(), orderInfo.getTime(), orderInfo.getStatus(), orderInfo.getNumber(), NumberUtils.formatNumber(orderInfo.getMoney()), "", "", "", ""));
                                            for (int j = 0; j < orderGoodsList.size(); j++) {
                                                list.add(new OrderManageMulti(2, orderInfo.getId(),
                                                        "", "", "", "", orderGoodsList.get(j).getGoods_id(), orderGoodsList.get(j).getTitle(), orderGoodsList.get(j).getImg_url(), orderGoodsList.get(j).getGuige()));
                                            }
                                            list.add(new OrderManageMulti(3, orderInfo.getId(), orderInfo.getTime(), orderInfo.getStatus(), orderInfo.getNumber(), NumberUtils.formatNumber(orderInfo.getMoney()), "", "", "", ""));
                                        }
                                        // The same list is passed again, so the adapter shows
                                        // every page loaded so far.
                                        mAdapter.setNewData(list);
                                    } else {
                                        binding.refreshLayout.setEnableLoadMore(false);
                                    }
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                                statusLayoutManager.showErrorLayout();
                            }
                        }

                        @Override
                        public void onError(Response<String> response) {
                            // A failed request shows a toast, stops both indicators and shows the
                            // error layout, whose retry click starts again from page 1.
                            ToastUtils.showShort("服务器异常");
                            binding.refreshLayout.finishRefresh();
                            binding.refreshLayout.finishLoadMore();
                            statusLayoutManager.showErrorLayout();
                        }
                    });
        } else {
            // With no network, no request is sent; the indicators are stopped and the error layout
            // offers a retry.
            binding.refreshLayout.finishLoadMore();
            statusLayoutManager.showErrorLayout();
            binding.refreshLayout.finishRefresh();
            ToastUtils.showShort("网络开小差了...");
        }
    }
}
