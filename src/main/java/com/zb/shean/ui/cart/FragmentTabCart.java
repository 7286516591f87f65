/*
 * Shows the shopping cart as an expandable list of brand groups and their goods, and keeps the
 * groups, childs and bottom-bar totals in step. Cart JSON is parsed with Gson (an embedded string
 * in getCartInfo, or a server reply in getShopCart) and flattened into a group list plus a map of
 * goods lists keyed by group id, which is handed to ShopcatAdapter. The adapter calls back into
 * checkGroup, checkChild and the count methods. Each of those changes the shared lists, syncs the
 * select-all box, refreshes the adapter and reruns calulate to total the ticked goods. A
 * management mode, toggled from the action bar, swaps the pay bar for delete and collect actions,
 * and deleting rebuilds the counts through setCartNum and calulate.
 */
package com.zb.shean.ui.cart;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ExpandableListView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.blankj.utilcode.util.SPStaticUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.socks.library.KLog;
import com.zb.shean.R;
import com.zb.shean.base.BaseMainFragment;
import com.zb.shean.bean.ShopCart;
import com.zb.shean.event.RefreshCartEvent;
import com.zb.shean.utils.NumberUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 购物车
 */

public class FragmentTabCart extends BaseMainFragment implements View.OnClickListener, ShopcatAdapter.CheckInterface,
        ShopcatAdapter.ModifyCountInterface, ShopcatAdapter.GroupEditorListener {

    /**
     * The views below are injected by ButterKnife.bind in onCreateView and released by unbinder in
     * onDestroyView, so they can only be used between those two calls.
     */
    @BindView(R.id.actionBar_edit)
    TextView actionBarEdit;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.listView)
    ExpandableListView listView;
    @BindView(R.id.all_checkBox)
    CheckBox allCheckBox;
    @BindView(R.id.total_price)
    TextView totalPrice;
    @BindView(R.id.go_pay)
    TextView goPay;
    @BindView(R.id.order_info)
    LinearLayout orderInfo;
    @BindView(R.id.del_goods)
    TextView delGoods;
    @BindView(R.id.collect_goods)
    TextView collectGoods;
    @BindView(R.id.share_info)
    LinearLayout shareInfo;
    @BindView(R.id.shoppingcat_num)
    TextView shoppingcatNum;
    @BindView(R.id.ll_cart)
    LinearLayout llCart;
    Unbinder unbinder;
    /**
     * Brand groups in display order; each group's id is the key of its goods list in childs, so
     * any edit must touch both collections together.
     */
    private List<CartPinPaiInfo> groups;
    private Map<String, List<CartGoodsInfo>> childs;

    private ShopCart shopCartData;

    private ShopcatAdapter adapter;
    /**
     * Sum of price times count over the ticked goods lines, recomputed from zero on every calulate
     * run.
     */
    private double mtotalPrice = 0.00;
    /**
     * Number of ticked goods lines, not units: a ticked line with count 2 adds 1 here. The pay,
     * delete and collect actions refuse to act while it is 0.
     */
    private int mtotalCount = 0;
    private Context mcontext;// 上下文;
    /**
     * True while in management mode, where setVisiable shows the delete and collect bar instead of
     * the totals and pay bar.
     */
    private boolean flag = false;


    /**
     * Trimmed ids of the ticked goods, cleared and refilled by each calulate run.
     */
    List<String> childCheckedId = new ArrayList<>();

    /**
     * Builds the fragment with an empty argument bundle.
     */
    public static FragmentTabCart newInstance() {
        Bundle args = new Bundle();
        FragmentTabCart fragment = new FragmentTabCart();
        fragment.setArguments(args);
        return fragment;
    }

    LinearLayout empty_shopcart;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_tab_cart, container, false);
        // Registration here is paired with the unregister in onDestroyView, so each created view
        // registers once and unregisters once.
        EventBus.getDefault().register(this);
        unbinder = ButterKnife.bind(this, view);
        // The empty-cart layout is looked up by hand rather than bound; clearCart and showCart
        // toggle it against llCart.
        empty_shopcart = view.findViewById(R.id.layout_empty_shopcart);
        // Runs after binding because initEvents attaches the adapter and refresh header to bound
        // views.
        initEvents();
        return view;
    }


    @Override
    public void onLazyInitView(Bundle savedInstanceState) {
        super.onLazyInitView(savedInstanceState);
        // The list is filled when the base class calls this lazy-init hook, not in onCreateView.
        getCartInfo();
    }


    private CartInfo cartInfo;

    /**
     * Requests the cart for the stored user id. On code "100" it resets the totals and list,
     * installs a single placeholder group with an empty goods list and redraws. Otherwise it
     * toasts the server's explanation.
     */
    private void getShopCart() {
        OkGo.<String>get("http://api.shop.example/api/index.aspx")
                .params("method", "SeleteShop")
                .params("user_id", SPStaticUtils.getString("USER_USER_ID"))
                .tag(this)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        try {
                            Gson gson = new Gson();

                            KLog.d(response.body());
                            shopCartData = gson.fromJson(response.body(), ShopCart.class);
                            // A parse failure or missing field lands in the catch below, which
                            // only prints the stack trace and leaves the list as it was; an empty
                            // data list makes get(0) throw into the same catch.
                            if (shopCartData.getCode().equals("100")) {


                                List<ShopCart.DataBeanX> groupList = shopCartData.getData();
                                List<ShopCart.DataBeanX.DataBean> childList = groupList.get(0).getData();

                                //清除
                                groups.clear();
                                childs.clear();
                                allCheckBox.setChecked(false);
                                mtotalPrice = 0.00;
                                mtotalCount = 0;
                                totalPrice.setText("￥0.00");
                                goPay.setText("结算(0)");

                                //进行分组归类
                                groups.add(new CartPinPaiInfo("GroupId", "GroupName"));
                                List<CartGoodsInfo> products = new ArrayList<>();
                                childs.put(groups.get(0).getId(), products);// 将组元素的一个唯一值，这里取Id为key，来获取它下面的孩子元素

                                adapter.setNewData(groups, childs);

                                setCartNum();
                                flag = false;
                                setVisiable();

                                for (int i = 0; i < adapter.getGroupCount(); i++) {
                                    listView.expandGroup(i);
                                }

                            } else {
                                ToastUtils.showShort(shopCartData.getExplain());
                            }

                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                    }

                    @Override
                    public void onError(Response<String> response) {
                        // Network or server errors only show a toast; cart state is left
                        // untouched.
                        ToastUtils.showShort("服务器异常");
                    }

                });
    }

    @Override
    public void onSupportVisible() {
        super.onSupportVisible();
    }

    /**
     * 初始化控件,适配器
     */
    private void initEvents() {
        groups = new ArrayList<>();
        childs = new HashMap<>();
        mcontext = getActivity();
        // The adapter reports ticks, count changes and group edits back to this fragment through
        // the three setters that follow.
        adapter = new ShopcatAdapter(mcontext);
        adapter.setCheckInterface(this);// 关键步骤1：设置复选框的接口
        adapter.setModifyCountInterface(this);// 关键步骤2:设置增删减的接口
        adapter.setGroupEditorListener(this);
        // 设置商品分组的编辑操作接口

        listView.setGroupIndicator(null);// 去掉ExpandableListView的箭头
        listView.setAdapter(adapter);

        // Only pull-down refresh is configured, with a classic header; this file sets no refresh
        // listener.
        refreshLayout.setEnableLoadMore(false);

        ClassicsHeader classicsHeader = new ClassicsHeader(getActivity());
        classicsHeader.setArrowResource(R.drawable.refresh_arrow);
        refreshLayout.setRefreshHeader(classicsHeader);
    }

    /**
     * 获取购物车数据 这里模拟一些数据 实际开发根据需求书写这部分代码
     */
    private void getCartInfo() {
        // Cart JSON embedded as a string and parsed with Gson into CartInfo; each cartProductList
        // entry becomes one brand group below.
        String jasonData = "{\"data\":{\"totalCount\":6,\"productAmount\":28540,\"orderAmount\":28540,\"cartInfo\":{\"isSelected\":true,\"cartProductList\":[{\"brand\":{\"brandId\":26,\"displayOrder\":0,\"name\":\"有度\",\"logo\":\"\"},\"cartProductInfo\":[{\"isSelected\":true,\"orderProductInfo\":{\"recordId\":1085,\"oid\":0,\"uid\":3,\"sid\":\"\",\"guige\":\"1000*350*1800,进口FAS级黑胡桃木,黑胡桃木色\",\"pid\":41,\"psn\":\"进口实木打造，镂空隔断设计\",\"cateId\":84,\"brandId\":26,\"name\":\"知礼书架 1000*350*1800 进口FAS级黑胡桃木 黑胡桃木色\",\"showImg\":\"ps_1812191608524297669.jpg\",\"discountPrice\":4650,\"shopPrice\":4650,\"costPrice\":3000,\"marketPrice\":6500,\"weight\":0,\"isReview\":0,\"realCount\":1,\"buyCount\":1,\"sendCount\":0,\"type\":0,\"payCredits\":0,\"couponTypeId\":0,\"extCode1\":0,\"extCode2\":0,\"extCode3\":0,\"extCode4\":0,\"extCode5\":0,\"addTime\":\"2018/12/22 11:19:54\"},\"giftList\":[]},{\"isSelected\":true,\"orderProductInfo\":{\"recordId\":1088,\"oid\":0,\"uid\":3,\"sid\":\"\",\"guige\":\"1000*350*1800,进口FAS级黑胡桃木,黑胡桃木色\",\"pid\":41,\"psn\":\"进口实木打造，镂空隔断设计\",\"cateId\":84,\"brandId\":26,\"name\":\"知礼书架 1000*350*1800 进口FAS级黑胡桃木 黑胡桃木色\",\"showImg\":\"ps_1812191608524297669.jpg\",\"discountPrice\":4650,\"shopPrice\":4650,\"costPrice\":3000,\"marketPrice\":6500,\"weight\":0,\"isReview\":0,\"realCount\":1,\"buyCount\":1,\"sendCount\":0,\"type\":0,\"payCredits\":0,\"couponTypeId\":0,\"extCode1\":0,\"extCode2\":0,\"extCode3\":0,\"extCode4\":0,\"extCode5\":0,\"addTime\":\"2018/12/22 11:22:26\"},\"giftList\":[]},{\"isSelected\":true,\"orderProductInfo\":{\"recordId\":1089,\"oid\":0,\"uid\":3,\"sid\":\"\",\"guige\":\"1000*350*1800,进口FAS级黑胡桃木,黑胡桃木色\",\"pid\":41,\"psn\":\"进口实木打造，镂空隔断设计\",\"cateId\":84,\"brandId\":26,\"name\":\"知礼书架 1000*350*1800 进口FAS级黑胡桃木 黑胡桃木色\",\"showImg\":\"ps_1812191608524297669.jpg\",\"discountPrice\":4650,\"shopPrice\":4650,\"costPrice\":3000,\"marketPrice\":6500,\"weight\":0,\"isReview\":0,\"realCount\":2,\"buyCount\":2,\"sendCount\":0,\"type\":0,\"payCredits\":0,\"couponTypeId\":0,\"extCode1\":0,\"extCode2\":0,\"extCode3\":0,\"extCode4\":0,\"extCode5\":0,\"addTime\":\"2018/12/22 11:22:41\"},\"giftList\":[]},{\"isSelected\":true,\"orderProductInfo\":{\"recordId\":1090,\"oid\":0,\"uid\":3,\"sid\":\"\",\"guige\":\"1000*350*1800,进口AA级榉木,榉木色\",\"pid\":38,\"psn\":\"进口实木打造，镂空隔断设计\",\"cateId\":84,\"brandId\":26,\"name\":\"知礼书架 1000*350*1800 进口AA级榉木 榉木色\",\"showImg\":\"\",\"discountPrice\":3980,\"shopPrice\":3980,\"costPrice\":3000,\"marketPrice\":6500,\"weight\":0,\"isReview\":0,\"realCount\":1,\"buyCount\":1,\"sendCount\":0,\"type\":0,\"payCredits\":0,\"couponTypeId\":0,\"extCode1\":0,\"extCode2\":0,\"extCode3\":0,\"extCode4\":0,\"extCode5\":0,\"addTime\":\"2018/12/22 11:32:23\"},\"giftList\":[]}]},{\"brand\":{\"brandId\":27,\"displayOrder\":0,\"name\":\"伊莎贝尔\",\"logo\":\"\"},\"cartProductInfo\":[{\"isSelected\":true,\"orderProductInfo\":{\"recordId\":1091,\"oid\":0,\"uid\":3,\"sid\":\"\",\"guige\":\"1.5*2.0米,进口橡胶木,深咖色\",\"pid\":46,\"psn\":\"浩渺床头造型 远大前程似锦\",\"cateId\":80,\"brandId\":27,\"name\":\"西西里真皮床 1.5*2.0米 进口橡胶木 深咖色\",\"showImg\":\"ps_1812211551504844458.jpg\",\"discountPrice\":5960,\"shopPrice\":5960,\"costPrice\":4200,\"marketPrice\":6920,\"weight\":0,\"isReview\":0,\"realCount\":1,\"buyCount\":1,\"sendCount\":0,\"type\":0,\"payCredits\":0,\"couponTypeId\":0,\"extCode1\":0,\"extCode2\":0,\"extCode3\":0,\"extCode4\":0,\"extCode5\":0,\"addTime\":\"2018/12/22 11:32:43\"},\"giftList\":[]}]}],\"selectedOrderProductList\":[{\"recordId\":1085,\"oid\":0,\"uid\":3,\"sid\":\"\",\"guige\":\"1000*350*1800,进口FAS级黑胡桃木,黑胡桃木色\",\"pid\":41,\"psn\":\"进口实木打造，镂空隔断设计\",\"cateId\":84,\"brandId\":26,\"name\":\"知礼书架 1000*350*1800 进口FAS级黑胡桃木 黑胡桃木色\",\"showImg\":\"ps_1812191608524297669.jpg\",\"discountPrice\":4650,\"shopPrice\":4650,\"costPrice\":3000,\"marketPrice\":6500,\"weight\":0,\"isReview\":0,\"realCount\":1,\"buyCount\":1,\"sendCount\":0,\"type\":0,\"payCredits\":0,\"couponTypeId\":0,\"extCode1\":0,\"extCode2\":0,\"extCode3\":0,\"extCode4\":0,\"extCode5\":0,\"addTime\":\"2018/12/22 11:19:54\"},{\"recordId\":1088,\"oid\":0,\"uid\":3,\"sid\":\"\",\"guige\":\"1000*350*1800,进口FAS级黑胡桃木,黑胡桃木色\",\"pid\":41,\"psn\":\"进口实木打造，镂空隔断设计\",\"cateId\":84,\"brandId\":26,\"name\":\"知礼书架 1000*350*1800 进口FAS级黑胡桃木 黑胡桃木色\",\"showImg\":\"ps_1812191608524297669.jpg\",\"discountPrice\":4650,\"shopPrice\":4650,\"costPrice\":3000,\"marketPrice\":6500,\"weight\":0,\"isReview\":0,\"realCount\":1,\"buyCount\":1,\"sendCount\":0,\"type\":0,\"payCredits\":0,\"couponTypeId\":0,\"extCode1\":0,\"extCode2\":0,\"extCode3\":0,\"extCode4\":0,\"extCode5\":0,\"addTime\":\"2018/12/22 11:22:26\"},{\"recordId\":1089,\"oid\":0,\"uid\":3,\"sid\":\"\",\"guige\":\"1000*350*1800,进口FAS级黑胡桃木,黑胡桃木色\",\"pid\":41,\"psn\":\"进口实木打造，镂空隔断设计\",\"cateId\":84,\"brandId\":26,\"name\":\"知礼书架 1000*350*1800 进口FAS级黑胡桃木 黑胡桃木色\",\"showImg\":\"ps_1812191608524297669.jpg\",\"discountPrice\":4650,\"shopPrice\":4650,\"costPrice\":3000,\"marketPrice\":6500,\"weight\":0,\"isReview\":0,\"realCount\":2,\"buyCount\":2,\"sendCount\":0,\"type\":0,\"payCredits\":0,\"couponTypeId\":0,\"extCode1\":0,\"extCode2\":0,\"extCode3\":0,\"extCode4\":0,\"extCode5\":0,\"addTime\":\"2018/12/22 11:22:41\"},{\"recordId\":1090,\"oid\":0,\"uid\":3,\"sid\":\"\",\"guige\":\"1000*350*1800,进口AA级榉木,榉木色\",\"pid\":38,\"psn\":\"进口实木打造，镂空隔断设计\",\"cateId\":84,\"brandId\":26,\"name\":\"知礼书架 1000*350*1800 进口AA级榉木 榉木色\",\"showImg\":\"\",\"discountPrice\":3980,\"shopPrice\":3980,\"costPrice\":3000,\"marketPrice\":6500,\"weight\":0,\"isReview\":0,\"realCount\":1,\"buyCount\":1,\"sendCount\":0,\"type\":0,\"payCredits\":0,\"couponTypeId\":0,\"extCode1\":0,\"extCode2\":0,\"extCode3\":0,\"extCode4\":0,\"extCode5\":0,\"addTime\":\"2018/12/22 11:32:23\"},{\"recordId\":1091,\"oid\":0,\"uid\":3,\"sid\":\"\",\"guige\":\"1.5*2.0米,进口橡胶木,深咖色\",\"pid\":46,\"psn\":\"浩渺床头造型 远大前程似锦\",\"cateId\":80,\"brandId\":27,\"name\":\"西西里真皮床 1.5*2.0米 进口橡胶木 深咖色\",\"showImg\":\"ps_1812211551504844458.jpg\",\"discountPrice\":5960,\"shopPrice\":5960,\"costPrice\":4200,\"marketPrice\":6920,\"weight\":0,\"isReview\":0,\"realCount\":1,\"buyCount\":1,\"sendCount\":0,\"type\":0,\"payCredits\":0,\"couponTypeId\":0,\"extCode1\":0,\"extCode2\":0,\"extCode3\":0,\"extCode4\":0,\"extCode5\":0,\"addTime\":\"2018/12/22 11:32:43\"}],\"remainedOrderProductList\":[]}}\n,\"success\":true,\"message\":\"操作成功。\"}";
        Gson gson = new Gson();
        cartInfo = gson.fromJson(jasonData, CartInfo.class);
        //清除
        groups.clear();
        childs.clear();
        // The select-all box and the totals are reset first, so the bottom bar shows zero until
        // calulate runs after a tick.
        allCheckBox.setChecked(false);
        mtotalPrice = 0.00;
        mtotalCount = 0;
        totalPrice.setText("￥0.00");
        goPay.setText("结算(0)");
        //进行分组归类
        List<CartInfo.DataBean.CartInfoBean.CartProductListBean> cartProductList = cartInfo.getData().getCartInfo().getCartProductList();
        for (int i = 0; i < cartProductList.size(); i++) {
            // The group id is the brand id turned into a string. Two entries with the same brand
            // id would share one key, and the later put into childs would replace the earlier
            // goods list for both groups.
            groups.add(new CartPinPaiInfo("" + cartProductList.get(i).getBrand().getBrandId(), cartProductList.get(i).getBrand().getName()));
            List<CartGoodsInfo> products = new ArrayList<>();
            int size = cartProductList.get(i).getCartProductInfo().size();
            for (int j = 0; j < size; j++) {
                // Each goods line stores the product id as a string, which calulate later trims
                // into childCheckedId.
                products.add(new CartGoodsInfo("" + cartProductList.get(i).getCartProductInfo().get(j).getOrderProductInfo().getPid(),
                        cartProductList.get(i).getCartProductInfo().get(j).getOrderProductInfo().getName(),
                        cartProductList.get(i).getCartProductInfo().get(j).getOrderProductInfo().getPsn(),
                        cartProductList.get(i).getCartProductInfo().get(j).getOrderProductInfo().getShopPrice(),
                        cartProductList.get(i).getCartProductInfo().get(j).getOrderProductInfo().getMarketPrice(),
                        cartProductList.get(i).getCartProductInfo().get(j).getOrderProductInfo().getGuige(),
                        cartProductList.get(i).getCartProductInfo().get(j).getOrderProductInfo().getShowImg(),
                        cartProductList.get(i).getCartProductInfo().get(j).getOrderProductInfo().getBuyCount()));

            }
            childs.put(groups.get(i).getId(), products);// 将组元素的一个唯一值，这里取Id为key，来获取它下面的孩子元素
        }

        // Hands the rebuilt data to the adapter, then updates the header count and leaves
        // management mode.
        adapter.setNewData(groups, childs);

        setCartNum();
        flag = false;
        setVisiable();

        // Every group is expanded so all goods are visible, since removing the group indicator in
        // initEvents leaves no arrow to expand them.
        for (int i = 0; i < adapter.getGroupCount(); i++) {
            listView.expandGroup(i);
        }
    }

    /**
     * 统计购物车中商品的总数，并根据是否为空切换显示
     */
    private void setCartNum() {


        // Counts goods lines across all groups: brands with 4 and 1 lines give 5 in the header,
        // and 0 switches to the empty-cart layout. As a side effect, every group's tick is set to
        // the select-all box state.
        int count = 0;
        for (int i = 0; i < groups.size(); i++) {
            CartPinPaiInfo group = groups.get(i);
            group.setChoosed(allCheckBox.isChecked());
            // A group with no entry in childs would make the loop below fail, which is why groups
            // and childs are always changed together.
            List<CartGoodsInfo> childList = childs.get(group.getId());
            for (CartGoodsInfo c : childList) {
                count++;
            }
        }
        if (count == 0){
            clearCart();
        } else {
            showCart(count);
        }
    }

    /**
     * Empty state: the header shows zero, the manage button and bottom bar are hidden, and the
     * empty layout is shown.
     */
    private void clearCart(){
        shoppingcatNum.setText("购物车(0)");
        actionBarEdit.setVisibility(View.GONE);
        llCart.setVisibility(View.GONE);
        empty_shopcart.setVisibility(View.VISIBLE);
    }

    /**
     * Non-empty state: the header shows the line count, and the manage button and bottom bar are
     * shown in place of the empty layout.
     */
    private void showCart(int cartCount){
        shoppingcatNum.setText("购物车(" + cartCount + ")");

        actionBarEdit.setVisibility(View.VISIBLE);
        llCart.setVisibility(View.VISIBLE);
        empty_shopcart.setVisibility(View.GONE);
    }

    /**
     * 选择组事件
     *
     * @param groupPosition 组元素位置
     * @param isChecked    组元素选中与否
     */
    @Override
    public void checkGroup(int groupPosition, boolean isChecked) {
        // Copies the group tick to every goods line in the group, then derives the select-all box
        // from all groups and recomputes the totals.
        CartPinPaiInfo group = groups.get(groupPosition);
        List<CartGoodsInfo> childList = childs.get(group.getId());
        for (int i = 0; i < childList.size(); i++) {
            childList.get(i).setChoosed(isChecked);
        }
        if (isCheckAll()) {
            allCheckBox.setChecked(true);// 全选
        } else {
            allCheckBox.setChecked(false);// 反选
        }
        adapter.notifyDataSetChanged();
        calulate();
    }

    /**
     * 判断购物车的全选状态<br>
     * 必须是所有的组元素全部选中才叫全选,
     *
     * @return
     */
    private boolean isCheckAll() {
        // An empty group list counts as all checked, so this returns true when there are no
        // groups.
        for (CartPinPaiInfo group : groups) {
            if (!group.isChoosed()) {
                return false;
            }
        }
        return true;
    }

    /**
     * 组元素的子元素选中状况<br>
     * 注意这个地方，在点击子元素时候，要重新计算组元素的钩选状态
     *
     * @param groupPosition
     * @param isChecked
     */
    @Override
    public void checkChild(int groupPosition, int childPosition, boolean isChecked) {
        // The group takes isChecked only when every line in it, read as it stands now, already
        // equals isChecked; one differing line leaves the group unticked. For example, lines true,
        // true, false with isChecked true give an unticked group.
        boolean allChildSameState = true;// 判断该组下面的所有子元素是否处于同一状态
        CartPinPaiInfo group = groups.get(groupPosition);
        List<CartGoodsInfo> childList = childs.get(group.getId());
        for (int i = 0; i < childList.size(); i++) {
            // 不选全中
            if (childList.get(i).isChoosed() != isChecked) {
                allChildSameState = false;
                break;
            }
        }
        if (allChildSameState) {
            group.setChoosed(isChecked);// 如果子元素状态相同，那么对应的组元素被设为这一致的状态
        } else {
            group.setChoosed(false);// 否则，组元素一律设置为未选中状态
        }

        if (isCheckAll()) {
            allCheckBox.setChecked(true);// 全选
        } else {
            allCheckBox.setChecked(false);// 反选
        }
        adapter.notifyDataSetChanged();
        calulate();

    }

    @Override
    public void doIncrease(int groupPosition, int childPosition, View showCountView, boolean isChecked) {
        // No upper limit is applied: the count rises by one, is written to the passed count view,
        // and the totals are recomputed, which only changes them if the line is ticked.
        CartGoodsInfo good = (CartGoodsInfo) adapter.getChild(groupPosition, childPosition);
        int currentCount = good.getCount();
        currentCount++;
        good.setCount(currentCount);
        ((TextView) showCountView).setText(String.valueOf(currentCount));
        adapter.notifyDataSetChanged();
        calulate();
    }

    @Override
    public void doDecrease(int groupPosition, int childPosition, View showCountView, boolean isChecked) {
        CartGoodsInfo good = (CartGoodsInfo) adapter.getChild(groupPosition, childPosition);
        int currentCount = good.getCount();
        // The count never drops below 1 here: at 1 the call returns without touching the view or
        // the totals, while 3 becomes 2.
        if (currentCount == 1)
            return;
        currentCount--;
        good.setCount(currentCount);
        ((TextView) showCountView).setText(currentCount + "");
        adapter.notifyDataSetChanged();
        calulate();
    }

    @Override
    public void doUpdate(int groupPosition, int childPosition, View showCountView, boolean isChecked) {
        // Does not change the count; it redisplays the value already stored on the goods line and
        // recomputes the totals.
        CartGoodsInfo good = (CartGoodsInfo) adapter.getChild(groupPosition, childPosition);
        int currentCount = good.getCount();
        UtilsLog.i("进行更新数据，数量" + currentCount);
        ((TextView) showCountView).setText(String.valueOf(currentCount));
        adapter.notifyDataSetChanged();
        calulate();

    }

    @Override
    @OnClick({R.id.actionBar_edit, R.id.all_checkBox, R.id.go_pay, R.id.del_goods, R.id.collect_goods})
    public void onClick(View v) {
        // One switch on the view id serves both the ButterKnife click binding and the
        // View.OnClickListener interface.
        switch (v.getId()) {
            case R.id.actionBar_edit:
                // 点击管理或者完成
                flag = !flag;
                setVisiable();

                break;
            // The CheckBox has already toggled itself when the click arrives, so doCheckAll copies
            // its new state to every group and line.
            case R.id.all_checkBox:
                doCheckAll();
                break;
            // Collect only reports success by toast when something is ticked; no request is made
            // here.
            case R.id.collect_goods:
                if (mtotalCount == 0) {
                    UtilTool.toast(mcontext, "请选择要收藏的商品");
                    return;
                } else {
                    UtilTool.toast(mcontext, "收藏成功");
                }
                break;
            case R.id.del_goods:
                if (mtotalCount == 0) {
                    UtilTool.toast(mcontext, "请选择要删除的商品");
                    return;
                }
                // Deletion waits for the positive button; the negative button's listener does
                // nothing, so the dialog just closes.
                final AlertDialog dialog = new AlertDialog.Builder(mcontext).create();
                dialog.setMessage("确认要删除该商品吗?");
                dialog.setButton(DialogInterface.BUTTON_POSITIVE, "确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        doDelete();
                    }
                });
                dialog.setButton(DialogInterface.BUTTON_NEGATIVE, "取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {

                    }
                });
                dialog.show();
                break;
            case R.id.go_pay:
                // Checkout only checks that something is ticked; nothing happens after the guard.
                if (mtotalCount == 0) {
                    UtilTool.toast(mcontext, "请选择要结算的商品");
                    return;
                }

                break;
            default:
                break;
        }
    }

    /**
     * 设置ActionBar状态<br>
     * 1.先获取当前状态<br>
     * 2.反转处理
     */
    private void setActionBarEditor() {
        // Each group's editor flag is flipped on its own, so groups that differ stay different:
        // flags true, false become false, true.
        for (int i = 0; i < groups.size(); i++) {
            CartPinPaiInfo group = groups.get(i);
            if (group.isActionBarEditor()) {
                group.setActionBarEditor(false);
            } else {
                group.setActionBarEditor(true);
            }
        }
        adapter.notifyDataSetChanged();
    }

    /**
     * 对购物车的全选反选进行处理
     */
    private void doCheckAll() {
        // Sets every group and every goods line to the select-all state, then refreshes the
        // adapter and totals.
        for (int i = 0; i < groups.size(); i++) {
            CartPinPaiInfo group = groups.get(i);
            group.setChoosed(allCheckBox.isChecked());
            List<CartGoodsInfo> childList = childs.get(group.getId());
            for (int j = 0; j < childList.size(); j++) {
                childList.get(j).setChoosed(allCheckBox.isChecked());
            }
        }
        adapter.notifyDataSetChanged();
        calulate();
    }

    /**
     * 统计操作<br>
     * 1.先清空全局计数器<br>
     * 2.遍历所有子元素，只要是被选中状态的，就进行相关的计算操作<br>
     * 3.给底部的textView进行数据填充
     */
    private void calulate() {
        // Example: ticked lines priced 4650 with count 2 and 3980 with count 1 give 9300 + 3980 =
        // 13280 and a count of 2, since lines are counted rather than units.
        mtotalPrice = 0.00;
        mtotalCount = 0;
        childCheckedId.clear();
        for (int i = 0; i < groups.size(); i++) {
            CartPinPaiInfo group = groups.get(i);
            List<CartGoodsInfo> childList = childs.get(group.getId());
            for (int j = 0; j < childList.size(); j++) {
                CartGoodsInfo product = childList.get(j);
                if (product.isChoosed()) {
                    mtotalCount++;
                    mtotalPrice += product.getPrice() * product.getCount();
                    //商品的结算，组装成字符串
                    childCheckedId.add(product.getId().trim());

                }
            }
        }
        // NumberUtils formats the double for display after the ¥ sign.
        totalPrice.setText("￥" + NumberUtils.formatNumber(mtotalPrice));
        goPay.setText("结算(" + mtotalCount + ")");
    }

    private void setVisiable() {
        // Management mode shows the delete and collect bar and labels the button for finishing;
        // normal mode shows the totals and pay bar.
        if (flag) {
            orderInfo.setVisibility(View.GONE);
            shareInfo.setVisibility(View.VISIBLE);
            actionBarEdit.setText("完成");
        } else {
            orderInfo.setVisibility(View.VISIBLE);
            shareInfo.setVisibility(View.GONE);
            actionBarEdit.setText("管理");
        }

    }

    private void doDelete() {
        // Removes the ticked goods; a brand left with no goods goes with them.
        for (int i = groups.size() - 1; i >= 0; i--) {
            // Both loops run backwards, so each removal only shifts entries already visited. For
            // example, with groups A and B where B is fully ticked, B's lines are removed, B is
            // left empty, and B is dropped from groups and childs.
            List<CartGoodsInfo> childList = childs.get(groups.get(i).getId());
            for (int j = childList.size() - 1; j >= 0; j--) {
                if (childList.get(j).isChoosed()) {
                    childList.remove(j);
                }
            }
            if (childList.isEmpty()) {
                // groups.remove(i) returns the removed group, whose id removes the matching childs
                // entry, keeping the two in step for setCartNum.
                childs.remove(groups.remove(i).getId());
            }
        }
        adapter.notifyDataSetChanged();
        // setCartNum updates the header or the empty layout and resets the group ticks to the
        // select-all state; calulate then totals only the lines that remain.
        setCartNum();
        calulate();
    }

    /**
     * Group edits and single-line deletes reported by the adapter take no action here.
     */
    @Override
    public void groupEditor(int groupPosition) {
    }

    @Override
    public void childDelete(int groupPosition, int childPosition) {
    }

    /**
     * Receives RefreshCartEvent on the main thread but does nothing with it. It also gives
     * EventBus the subscriber method it requires when this class is registered in onCreateView.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRefreshEvent(RefreshCartEvent event) {
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Drops the adapter and empties the shared collections and totals; the views were already
        // released in onDestroyView, which runs before onDestroy.
        adapter = null;
        childs.clear();
        groups.clear();
        mtotalPrice = 0.00;
        mtotalCount = 0;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the ButterKnife views and unregisters from EventBus, matching the bind and
        // register in onCreateView.
        unbinder.unbind();
        EventBus.getDefault().unregister(this);
    }

}
