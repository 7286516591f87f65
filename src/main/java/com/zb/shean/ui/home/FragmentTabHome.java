/*
 * Fragment for the home tab: a banner, a category list on the left, a product list on the right
 * with a sticky section header, and a cart panel, all filled from HTTP calls. onCreateView
 * inflates the binding, registers on EventBus and runs initView, which sizes the banner, wires
 * listeners and adapters, then calls getData. A successful getData builds the LeftMenu list that
 * feeds both adapters, and getData's callbacks also call getShopCart. Cart edits go through
 * changeShop or clearShop, which call getShopCart again on success; getShopCart stores
 * shopCartData, which the cart icon and checkout read. The right list's scroll listener and
 * onLeftItemSelected keep headMenu, the header text and the left selection in step, and share the
 * leftClickType flag.
 */
package com.zb.shean.ui.home;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.graphics.PointF;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.AccelerateInterpolator;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.NetworkUtils;
import com.blankj.utilcode.util.SPStaticUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.socks.library.KLog;
import com.youth.banner.Transformer;
import com.zb.shean.R;
import com.zb.shean.adapter.ShopCartAdapter;
import com.zb.shean.base.BaseMainFragment;
import com.zb.shean.bean.AddShop;
import com.zb.shean.bean.HomeData;
import com.zb.shean.bean.ShopCart;
import com.zb.shean.databinding.FragmentTabHomeBinding;
import com.zb.shean.event.CartEvent;
import com.zb.shean.event.ClearCartEvent;
import com.zb.shean.ui.home.adapter.LeftMenuAdapter;
import com.zb.shean.ui.home.adapter.RightDishAdapter;
import com.zb.shean.ui.home.imp.ShopCartImp;
import com.zb.shean.ui.home.model.LeftMenu;
import com.zb.shean.ui.home.model.RightProduct;
import com.zb.shean.ui.home.wiget.FakeAddImageView;
import com.zb.shean.ui.home.wiget.PointFTypeEvaluator;
import com.zb.shean.utils.GlideImageLoader;
import com.zb.shean.utils.NumberUtils;

import java.util.ArrayList;
import java.util.List;

import me.bakumon.statuslayoutmanager.library.DefaultOnStatusChildClickListener;
import me.bakumon.statuslayoutmanager.library.StatusLayoutManager;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Acts as the left adapter's selection listener and as the ShopCartImp callback that the right
 * adapter calls for add and remove.
 */
public class FragmentTabHome extends BaseMainFragment implements LeftMenuAdapter.onItemSelectedListener, ShopCartImp {
    /**
     * Set true by onLeftItemSelected before the programmatic scroll. While true, the scroll
     * listener skips the header push animation and takes the branch that adopts the probed
     * category, which then resets the flag.
     */
    private boolean leftClickType = false;
    private static final String TAG = "MainActivity";
    /**
     * Categories in server order, built in getData and null until the first successful load. An
     * index in this list is also the left adapter position, which onLeftItemSelected uses to
     * compute flattened right-list positions.
     */
    private ArrayList<LeftMenu> dishMenuList;
    private LeftMenuAdapter leftAdapter;
    private RightDishAdapter rightAdapter;
    /**
     * Category whose name the sticky header shows. The scroll listener compares it by name, and
     * the left-selection loops compare it by reference against dishMenuList entries.
     */
    private LeftMenu headMenu;
    FragmentTabHomeBinding binding;
    private StatusLayoutManager statusLayoutManager;

    private ShopCartAdapter cartAdapter;
    /**
     * Last parsed cart response, or null before the first reply and after a non-"100" code. Only
     * the first element of getData() is read anywhere.
     */
    private ShopCart shopCartData;

    public static FragmentTabHome newInstance() {
        Bundle args = new Bundle();
        FragmentTabHome fragment = new FragmentTabHome();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Registering here and unregistering in onDestroyView means CartEvent and ClearCartEvent
        // are only handled while binding's views exist.
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_tab_home, container, false);
        EventBus.getDefault().register(this);
        initView();
        return binding.getRoot();
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
    }

    private void initView() {
        WindowManager wm = getActivity().getWindowManager();
        DisplayMetrics outMetrics = new DisplayMetrics();
        wm.getDefaultDisplay().getMetrics(outMetrics);
        int width = outMetrics.widthPixels;
        ViewGroup.LayoutParams layoutParams = binding.banner.getLayoutParams();
        // Keeps the banner at a 140:375 height-to-width ratio of the screen width. For example,
        // 1080 px wide gives 1080*140/375 = 403 px, because integer division drops the .2.
        layoutParams.height = width * 140 / 375;
        binding.banner.setLayoutParams(layoutParams);
        // The status layout wraps the content container. Tapping its error view shows loading
        // again and retries getData.
        statusLayoutManager = new StatusLayoutManager.Builder(binding.container)
                .setOnStatusChildClickListener(new DefaultOnStatusChildClickListener() {
                    @Override
                    public void onEmptyChildClick(View view) {

                    }

                    @Override
                    public void onErrorChildClick(View view) {
                        statusLayoutManager.showLoadingLayout();
                        getData();
                    }
                }).build();
        // Loading stays visible until getData or its callbacks switch to the success or error
        // layout.
        statusLayoutManager.showLoadingLayout();
        binding.leftMenu.setLayoutManager(new LinearLayoutManager(getActivity()));
        binding.rightMenu.setLayoutManager(new LinearLayoutManager(getActivity()));
        binding.recycleCart.setLayoutManager(new LinearLayoutManager(getActivity()));
        // Opening the panel requires a loaded cart with at least one line. Closing always works,
        // whatever the cart state.
        binding.ivCart.setOnClickListener(v -> {
            if (binding.parentCart.getVisibility() == View.GONE) {
                if (shopCartData != null && shopCartData.getData().get(0).getData().size() > 0) {
                    binding.parentCart.setVisibility(View.VISIBLE);
                }
            } else {
                binding.parentCart.setVisibility(View.GONE);
            }
        });

        // Hides the panel first, then asks the server to empty the cart. The displayed cart only
        // changes once clearShop's success triggers getShopCart.
        binding.tvClear.setOnClickListener(v -> {
            binding.parentCart.setVisibility(View.GONE);
            clearShop();
        });

        binding.tvBlock.setOnClickListener(v -> {
            binding.parentCart.setVisibility(View.GONE);
        });

        // Drives the sticky category header above the right list, moving it and changing its text
        // as section rows pass under it.
        binding.rightMenu.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                //用于判断当前是否滚动到底部
                if (!recyclerView.canScrollVertically(1)) {
                    showHeadView();
                } else {
                    View stickyInfoView = null;
                    // Scrolling down probes one pixel below the header's bottom (height + 1) to
                    // find the row about to push into it. Scrolling up probes the top edge at y =
                    // 0.
                    if (dy > 0) {
                        stickyInfoView = binding.rightMenu.findChildViewUnder(binding.rightMenuTitle.rightMenuItem.getX(),
                                binding.rightMenuTitle.rightMenuItem.getMeasuredHeight() + 1);
                    } else {
                        stickyInfoView = binding.rightMenu.findChildViewUnder(binding.rightMenuTitle.rightMenuItem.getX(), 0);
                    }

                    // Only rows whose content description holds a position are used. That text is
                    // parsed as a decimal integer, so a non-numeric value would throw
                    // NumberFormatException.
                    if (stickyInfoView == null || stickyInfoView.getContentDescription() == null) {
                        return;
                    }
                    int currentPosition = Integer.parseInt(stickyInfoView.getContentDescription().toString());
                    LeftMenu currentStickMenu = rightAdapter.getMenuOfMenuByPosition(currentPosition);
                    // Acts only when the probed row belongs to a different category than the
                    // header, or when a left tap started the scroll.
                    if (leftClickType || !currentStickMenu.getMenuName().equals(headMenu.getMenuName())) {
                        // Scrolling down with the header between resting (translation within ±1)
                        // and 4/5 of its height pushed up: its bottom follows the incoming row's
                        // top. Example: height 100 and row top 60 give a translation of -40; the
                        // allowed lower bound is -80.
                        if (dy > 0 && binding.rightMenuTitle.rightMenuItem.getTranslationY() <= 1 && binding.rightMenuTitle.rightMenuItem.getTranslationY() >= -1 * binding.rightMenuTitle.rightMenuItem.getMeasuredHeight() * 4 / 5 && !leftClickType) {
                            int dealtY = stickyInfoView.getTop() - binding.rightMenuTitle.rightMenuItem.getMeasuredHeight();
                            binding.rightMenuTitle.rightMenuItem.setTranslationY(dealtY);
                        } else if (dy < 0 && binding.rightMenuTitle.rightMenuItem.getTranslationY() <= 0 && !leftClickType) {
                            binding.rightMenuTitle.rightMenuTv.setText(currentStickMenu.getMenuName());
                            int dealtY = stickyInfoView.getBottom() - binding.rightMenuTitle.rightMenuItem.getMeasuredHeight();
                            binding.rightMenuTitle.rightMenuItem.setTranslationY(dealtY);
                        } else {
                            binding.rightMenuTitle.rightMenuItem.setTranslationY(0);
                            headMenu = currentStickMenu;
                            binding.rightMenuTitle.rightMenuTv.setText(headMenu.getMenuName());
                            for (int i = 0; i < dishMenuList.size(); i++) {
                                if (dishMenuList.get(i) == headMenu) {
                                    leftAdapter.setSelectedNum(i);
                                    break;
                                }
                            }
                            // Clearing the flag here lets the next user scroll use the push
                            // animation again.
                            if (leftClickType) {
                                leftClickType = false;
                            }
                            Log.e(TAG, "onScrolled: " + currentStickMenu.getMenuName());
                        }

                    }
                }
            }
        });
        // The scroll listener reads rightAdapter only when it runs, so creating the adapters after
        // adding it is fine; both exist before getData fills them.
        leftAdapter = new LeftMenuAdapter(getActivity());
        rightAdapter = new RightDishAdapter(getActivity());
        binding.rightMenu.setAdapter(rightAdapter);
        binding.leftMenu.setAdapter(leftAdapter);

        // Starts with null data; getShopCart supplies the rows later.
        cartAdapter = new ShopCartAdapter(R.layout.item_shopcart, null);
        binding.recycleCart.setAdapter(cartAdapter);
        leftAdapter.addItemSelectedListener(this);
        rightAdapter.setShopCartImp(this);
        // Plus and minus change the local bean's count at once and send the new count to the
        // server; a successful reply then reloads the whole cart. Example: number "3" with remove
        // sends "2". A count of zero or below is sent as is.
        cartAdapter.setOnItemChildClickListener((adapter, view, position) -> {

            ShopCart.DataBeanX.DataBean bean = cartAdapter.getData().get(position);
            if (view.getId() == R.id.iv_remove) {
                int num = Integer.parseInt(bean.getNumber()) - 1;
                bean.setNumber(num + "");
                changeShop(bean.getId(), num + "");
            } else if (view.getId() == R.id.iv_add) {
                int num = Integer.parseInt(bean.getNumber()) + 1;
                bean.setNumber(num + "");
                changeShop(bean.getId(), num + "");
            }
        });
        // Checkout turns each cart line into {goods_id, Number, guigeid} and passes the JSON array
        // text with 1 to CreateOrderActivity. An empty or missing cart shows a toast instead, and
        // any exception on this path is only printed.
        binding.tvJiesuan.setOnClickListener(v -> {
            try {
                if (shopCartData != null && shopCartData.getData().get(0).getData().size() > 0) {
                    List<ShopCart.DataBeanX.DataBean> list = shopCartData.getData().get(0).getData();

                    JSONArray arr = new JSONArray();
                    for (int i = 0; i < list.size(); i++) {

                        JSONObject object = new JSONObject();
                        object.put("goods_id", list.get(i).getGoods_id());
                        object.put("Number", list.get(i).getNumber());
                        object.put("guigeid", list.get(i).getGuigeid());
                        arr.put(object);
                    }
                    KLog.d(arr.toString());

                    CreateOrderActivity.startAt(getActivity(), arr.toString(), 1);

                } else {
                    ToastUtils.showShort("请先添加商品");
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        });
        // First load, run after every listener and adapter above is in place.
        getData();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Undoes the addItemSelectedListener made in initView.
        leftAdapter.removeItemSelectedListener(this);
    }

    /**
     * 显示头部item
     */
    private void showHeadView() {
        // Resets the header, then takes the row under the header text's x at y = 0 and selects the
        // category for the next adapter position. Example: a top row at position 12 selects the
        // category of position 13, then highlights it on the left by reference.
        binding.rightMenuTitle.rightMenuItem.setTranslationY(0);
        //根据x,y轴定位最上层view
        View stickyInfoView = binding.rightMenu.findChildViewUnder(binding.rightMenuTitle.rightMenuTv.getX(), 0);
        if (stickyInfoView != null && stickyInfoView.getContentDescription() != null) {
            int currentPosition = Integer.parseInt(stickyInfoView.getContentDescription().toString());
            headMenu = rightAdapter.getMenuOfMenuByPosition(currentPosition + 1);
            binding.rightMenuTitle.rightMenuTv.setText(headMenu.getMenuName());
            for (int i = 0; i < dishMenuList.size(); i++) {
                if (dishMenuList.get(i) == headMenu) {
                    leftAdapter.setSelectedNum(i);
                    break;
                }
            }
        }
    }

    /**
     * 实现左侧item的点击方法
     *
     * @param position
     * @param dishMenu
     */
    @Override
    public void onLeftItemSelected(int position, LeftMenu dishMenu) {
        // Each category takes one title row plus one row per dish in the right list. So the target
        // is the sum of (dishes + 1) over earlier categories. Example: sizes [3, 2] and position 2
        // give (3+1)+(2+1) = 7, which is scrolled to the top with offset 0.
        int pos = 0;
        int i = 0;
        while (i < position) {
            pos += dishMenuList.get(i).getDishList().size() + 1;
            i++;
        }
        LinearLayoutManager layoutManager = (LinearLayoutManager) binding.rightMenu.getLayoutManager();
        layoutManager.scrollToPositionWithOffset(pos, 0);
        leftClickType = true;
    }

    private void getData() {
        // With no network, nothing is requested; a toast and the error layout are shown at once.
        if (NetworkUtils.isConnected()) {
            OkGo.<String>get("http://api.shop.example/api/index.aspx")
                    .tag(this)
                    .params("method", "homedata")
                    .execute(new StringCallback() {
                        @Override
                        public void onSuccess(Response<String> response) {
                            try {
                                // The success layout is shown before parsing. A parse or bind
                                // failure switches to the error layout in the catch. getShopCart
                                // runs whatever the response code.
                                statusLayoutManager.showSuccessLayout();
                                getShopCart();
                                Gson gson = new Gson();
                                KLog.d(response.body());
                                HomeData bean = gson.fromJson(response.body(), HomeData.class);
                                // Code "100" means success; any other code shows the server's
                                // explain text and leaves the lists empty.
                                if (bean.getCode().equals("100")) {

                                    // The banner gets one URL per image. A click at a banner index
                                    // opens product details for the id of the image at that index.
                                    List<String> images = new ArrayList<>();
                                    for (int i = 0; i < bean.getData().getImage().size(); i++) {
                                        images.add(bean.getData().getImage().get(i).getImage_url());
                                    }

                                    binding.banner.setBannerStyle(1);
                                    binding.banner.setImageLoader(new GlideImageLoader());
                                    binding.banner.setImages(images);
                                    binding.banner.setBannerAnimation(Transformer.Accordion);
                                    binding.banner.isAutoPlay(true);
                                    binding.banner.setDelayTime(5000);
                                    binding.banner.start();

                                    binding.banner.setOnBannerListener(position -> {
                                        KLog.json("Position:" + position);
                                        ProductsDetialActivity.startAt(getActivity(),
                                                bean.getData().getImage().get(position).getId());
                                    });

                                    // Each product's money is parsed as a double and its stock as
                                    // an int. Any bad value aborts the whole load into the error
                                    // layout. The last argument is 0 when the product has specs
                                    // and -1 when it has none.
                                    dishMenuList = new ArrayList<>();
                                    List<HomeData.DataBean.BbtzBean> left = bean.getData().getBbtz();
                                    for (int i = 0; i < left.size(); i++) {
                                        ArrayList<RightProduct> dishes = new ArrayList<>();

                                        List<HomeData.DataBean.BbtzBean.FhcpBean> right = left.get(i).getFhcp();
                                        if (right.size() > 0) {
                                            for (int j = 0; j < right.size(); j++) {
                                                RightProduct dish = new RightProduct(right.get(j).getId()
                                                        , right.get(j).getTitle()
                                                        , right.get(j).getSubtitle()
                                                        , Double.parseDouble(right.get(j).getMoney())
                                                        , Integer.parseInt(right.get(j).getStock_quantity())
                                                        , right.get(j).getImgurl()
                                                        , right.get(j).getGuige()
                                                        , right.get(j).getGuige().size() > 0 ? 0 : -1);
                                                dishes.add(dish);
                                            }
                                        }
                                        LeftMenu leftMenu = new LeftMenu(left.get(i).getTitle(), dishes, left.get(i).getImgurl());
                                        dishMenuList.add(leftMenu);
                                    }
                                    // Both adapters get the same list object. The header starts on
                                    // the category of position 0 and is tagged "0", matching the
                                    // position scheme of the list rows.
                                    if (dishMenuList.size() > 0) {
                                        leftAdapter.setData(dishMenuList);
                                        rightAdapter.setData(dishMenuList);
                                        headMenu = rightAdapter.getMenuOfMenuByPosition(0);
                                        binding.rightMenuTitle.rightMenuItem.setContentDescription("0");
                                        binding.rightMenuTitle.rightMenuTv.setText(headMenu.getMenuName());
                                    }
                                } else {
                                    ToastUtils.showShort(bean.getExplain());
                                }

                            } catch (Exception e) {
                                e.printStackTrace();
                                statusLayoutManager.showErrorLayout();
                            }
                        }

                        @Override
                        public void onError(Response<String> response) {
                            // The cart is still fetched when home data fails, so the cart bar can
                            // show counts.
                            getShopCart();
                            ToastUtils.showShort("服务器异常");
                            statusLayoutManager.showErrorLayout();
                        }
                    });
        } else {
            ToastUtils.showShort("网络开小差了...");
            statusLayoutManager.showErrorLayout();
        }
    }

    @Override
    public void add(View v, int pos) {
        // Animates an icon from the tapped view to the cart icon. Both y values are made relative
        // to the right list's window y. The control point (end.x, start.y) goes to
        // PointFTypeEvaluator. Example: start (100,500), end (40,900) and root y 200 give start
        // (100,300), end (40,700) and control (40,300).
        int[] start_location = new int[2];
        int[] end_location = new int[2];
        int[] root_location = new int[2];
        v.getLocationInWindow(start_location);
        binding.ivCart.getLocationInWindow(end_location);// 购物车图标

        binding.rightMenu.getLocationInWindow(root_location);

        final PointF startP = new PointF();
        final PointF endP = new PointF();
        final PointF controlP = new PointF();

        startP.x = start_location[0];
        startP.y = start_location[1] - root_location[1];
        endP.x = end_location[0];
        endP.y = end_location[1] - root_location[1];
        controlP.x = endP.x;
        controlP.y = startP.y;

        final FakeAddImageView imageView = new FakeAddImageView(getActivity());
        // A new view is added to mainLayout for each tap, sized to item_dish_circle_size, and
        // removed when its flight ends.
        binding.mainLayout.addView(imageView);
        imageView.setImageResource(R.drawable.icon_add);
        imageView.getLayoutParams().width = getResources().getDimensionPixelSize(R.dimen.item_dish_circle_size);
        imageView.getLayoutParams().height = getResources().getDimensionPixelSize(R.dimen.item_dish_circle_size);
        imageView.setVisibility(View.VISIBLE);

        // 动画
        ObjectAnimator mAnimator = ObjectAnimator.ofObject(imageView, "mPointF", new PointFTypeEvaluator(controlP), startP, endP);
        // ObjectAnimator sets the "mPointF" property on FakeAddImageView by name, so its setter
        // must match that name.
        mAnimator.setInterpolator(new AccelerateInterpolator());

        mAnimator.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {
                imageView.setVisibility(View.VISIBLE);
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                imageView.setVisibility(View.GONE);
                binding.mainLayout.removeView(imageView);
            }

            @Override
            public void onAnimationCancel(Animator animation) {
            }

            @Override
            public void onAnimationRepeat(Animator animation) {
            }
        });
        ObjectAnimator mCartAnimator = ObjectAnimator.ofFloat(binding.ivCart, "scaleX", 0.6f, 1f);
        ObjectAnimator mCartAnimator1 = ObjectAnimator.ofFloat(binding.ivCart, "scaleY", 0.6f, 1f);

        mCartAnimator.setInterpolator(new AccelerateInterpolator());
        mCartAnimator1.setInterpolator(new AccelerateInterpolator());
        AnimatorSet set = new AnimatorSet();
        // After the flight, the cart icon scales from 0.6 to 1 on both axes together.
        // setDuration(800) on the set applies to all three animators, the flight included.
        set.play(mCartAnimator).with(mCartAnimator1).after(mAnimator);
        set.setDuration(800);
        set.start();
    }

    @Override
    public void remove(View v, int pos) {

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(CartEvent cartEvent) {
        // Delivered on the main thread, so it can start a cart reload that later updates views.
        getShopCart();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventRefresh(ClearCartEvent cartEvent) {
        // Empties the server cart; clearShop reloads the cart only if the server reports success.
        clearShop();
    }

    private void getShopCart() {

        // Sends no network check first, and reads user_id from SPStaticUtils. A failed request
        // also puts the whole home content into the error layout.
        OkGo.<String>get("http://api.shop.example/api/index.aspx")
                .tag(this)
                .params("method", "SeleteShop")
                .params("user_id", SPStaticUtils.getString("USER_USER_ID"))
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        try {
                            Gson gson = new Gson();
                            KLog.d(response.body());
                            shopCartData = gson.fromJson(response.body(), ShopCart.class);
                            if (shopCartData.getCode().equals("100")) {

                                // Count and total come from the first data element. The total is
                                // formatted by NumberUtils and prefixed with the yuan sign.
                                binding.tvCount.setText(shopCartData.getData().get(0).getSl());
                                binding.tvMoney.setText("¥" + NumberUtils.formatNumber(shopCartData.getData().get(0).getZje()));
                                // An empty cart only hides the panel, and the adapter keeps its
                                // old rows. The cart icon check at initView then refuses to reopen
                                // the panel.
                                if (shopCartData.getData().get(0).getData().size() <= 0) {
                                    binding.parentCart.setVisibility(View.GONE);
                                } else {
                                    cartAdapter.setNewData(shopCartData.getData().get(0).getData());
                                }


                            } else {
                                ToastUtils.showShort(shopCartData.getExplain());
                                shopCartData = null;   // no cart to open or check out
                            }

                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        ToastUtils.showShort("服务器异常");
                        statusLayoutManager.showErrorLayout();
                    }
                });
    }

    private void clearShop() {
        // With no network, only a toast is shown and nothing is sent.
        if (NetworkUtils.isConnected()) {
            OkGo.<String>get("http://api.shop.example/api/index.aspx")
                    .tag(this)
                    .params("method", "DeleteShop")
                    .params("user_id", SPStaticUtils.getString("USER_USER_ID"))
                    .execute(new StringCallback() {
                        @Override
                        public void onSuccess(Response<String> response) {
                            try {
                                Gson gson = new Gson();
                                KLog.d(response.body());
                                AddShop bean = gson.fromJson(response.body(), AddShop.class);
                                // A successful delete is followed by a full cart reload, which
                                // hides the panel when no lines remain.
                                if (bean.getCode().equals("100")) {
                                    getShopCart();
                                } else {
                                    ToastUtils.showShort(bean.getExplain());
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

    private void changeShop(String id, String number) {
        // Sends the cart line id and its new count. On success the cart is reloaded, which
        // replaces the locally edited beans with the server's data.
        if (NetworkUtils.isConnected()) {
            OkGo.<String>get("http://api.shop.example/api/index.aspx")
                    .tag(this)
                    .params("method", "UpdateShop")
                    .params("id", id)
                    .params("number", number)
                    .execute(new StringCallback() {
                        @Override
                        public void onSuccess(Response<String> response) {
                            try {
                                Gson gson = new Gson();
                                KLog.d(response.body());
                                AddShop bean = gson.fromJson(response.body(), AddShop.class);
                                // Other codes show the server's explain text with no cart reload.
                                if (bean.getCode().equals("100")) {
                                    getShopCart();
                                } else {
                                    ToastUtils.showShort(bean.getExplain());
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
}
