/*
 * Builds the home tab: it sizes the banner, wires up six product lists and a cart panel, then
 * loads the cart and the home data over HTTP. Responses are parsed with Gson into bean classes,
 * and each section is filled only when the response code is "100". The field shopCartData holds
 * the last parsed cart and is shared by the cart icon, the checkout button and the cart list.
 * Every cart change (quantity change or clear) ends by calling getShopCart again, so the totals
 * and the list always come from the server. EventBus is registered while the view exists so other
 * screens can request a cart refresh or clear. getData starts getBottomData, and together they
 * drive the loading, success and error states of the status layout.
 */
package com.zb.shean.ui.home;

import android.Manifest;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cc.shinichi.library.ImagePreview;
import cc.shinichi.library.bean.ImageInfo;

import com.blankj.utilcode.util.NetworkUtils;
import com.blankj.utilcode.util.SPStaticUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.socks.library.KLog;
import com.yanzhenjie.permission.AndPermission;
import com.youth.banner.Transformer;
import com.zb.shean.R;
import com.zb.shean.adapter.HomeFenLeiAdapter;
import com.zb.shean.adapter.HomeReXiaoAdapter;
import com.zb.shean.adapter.HomeShouHouAdapter;
import com.zb.shean.adapter.HomeTuiJianAdapter;
import com.zb.shean.adapter.HomeXiHuanAdapter;
import com.zb.shean.adapter.HomeZhanShiAdapter;
import com.zb.shean.adapter.ShopCartAdapter;
import com.zb.shean.base.BaseMainFragment;
import com.zb.shean.bean.AddShop;
import com.zb.shean.bean.HomeBottom;
import com.zb.shean.bean.HomeTop;
import com.zb.shean.bean.KeFu;
import com.zb.shean.bean.ShopCart;
import com.zb.shean.databinding.FragmentTabHomeNewBinding;
import com.zb.shean.event.CartEvent;
import com.zb.shean.event.ClearCartEvent;
import com.zb.shean.utils.GlideImageLoader;
import com.zb.shean.utils.GridSpacingItemDecoration;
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
 * Home tab fragment; its views live in the data-binding object, and every network callback writes
 * straight into those views and adapters.
 */
public class FragmentTabHomeNew extends BaseMainFragment {

    /**
     * Assigned in onCreateView before initView runs; all listeners and network callbacks
     * dereference it.
     */
    FragmentTabHomeNewBinding binding;
    /**
     * Wraps binding.container and switches it between the loading, success and error layouts;
     * built in initView before any request is sent.
     */
    private StatusLayoutManager statusLayoutManager;
    private HomeTuiJianAdapter mTuiJianAdapter;
    private HomeReXiaoAdapter mReXiaoAdapter;
    private HomeFenLeiAdapter mFenLeiAdapter;
    private HomeXiHuanAdapter mXiHuanAdapter;
    private HomeShouHouAdapter mShouHouAdapter;
    private HomeZhanShiAdapter mZhanShiAdapter;
    private ShopCartAdapter cartAdapter;
    /**
     * Last cart response parsed by getShopCart. It is null before the first load and after a
     * response whose code is not "100", so the cart icon and checkout treat null as an empty cart.
     */
    private ShopCart shopCartData;

    /**
     * Attaches an empty argument bundle; the fragment reads no arguments.
     */
    public static FragmentTabHomeNew newInstance() {
        Bundle args = new Bundle();
        FragmentTabHomeNew fragment = new FragmentTabHomeNew();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated before initView, because initView reads the banner, the lists and the buttons
        // from this binding.
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_tab_home_new, container, false);
        // Registration here pairs with the unregister in onDestroyView, so events arrive only
        // while the view hierarchy exists.
        EventBus.getDefault().register(this);
        initView();

        return binding.getRoot();
    } @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
    }


    /**
     * Delivered on the main thread, so getShopCart's callback can update views directly; any
     * CartEvent simply reloads the cart.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(CartEvent event){

        getShopCart();
    }

    /**
     * Runs clearShop, which empties the cart on the server and then reloads it.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventRefresh(ClearCartEvent event){

        clearShop();
    }
    /**
     * Sets up the views in a fixed order: banner height, status layout (shown as loading), the
     * adapters and their click listeners, and last the two requests. The adapters must exist
     * before getData's callback calls setNewData on them.
     */
    private void initView() {

        WindowManager wm = _mActivity.getWindowManager();

        DisplayMetrics outMetrics = new DisplayMetrics();
        wm.getDefaultDisplay().getMetrics(outMetrics);

        // Screen width in pixels, used only to derive the banner height.
        int width = outMetrics.widthPixels;

        ViewGroup.LayoutParams lp=binding. banner.getLayoutParams();

        // 轮播图高度按 375:140 的宽高比随屏幕宽度缩放
        lp.height = width*140/375;

        // Example: a 1080 px wide screen gives 1080*140/375 = 403 px, because integer division
        // drops the .2.
        binding.banner.setLayoutParams(lp);

        // On the error layout, a tap shows loading again and repeats getData; taps on the empty
        // layout do nothing.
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

        // Stays on loading until getData or getBottomData switches it to success or error.
        statusLayoutManager.showLoadingLayout();


        // Three-column vertical grid with 18 spacing between cells; the same pattern is repeated
        // below with 3, 5 and 2 columns.
        GridLayoutManager tuiJianLayoutManager = new GridLayoutManager(_mActivity, 3);
        GridSpacingItemDecoration tuiJianItemDecoration = new GridSpacingItemDecoration(3, 18, false);
        binding.reclerviewTuijian.addItemDecoration(tuiJianItemDecoration);
        tuiJianLayoutManager.setOrientation(GridLayoutManager.VERTICAL);
        binding.reclerviewTuijian.setLayoutManager(tuiJianLayoutManager);
        // Each adapter starts with no data and is filled by the home-data response.
        mTuiJianAdapter = new HomeTuiJianAdapter(R.layout.item_home_photo, null);

        binding.reclerviewTuijian.setAdapter(mTuiJianAdapter);


        GridLayoutManager reXiaoLayoutManager = new GridLayoutManager(_mActivity, 3);
        GridSpacingItemDecoration reXiaoItemDecoration = new GridSpacingItemDecoration(3, 18, false);
        binding.reclerviewRexiao.addItemDecoration(reXiaoItemDecoration);
        reXiaoLayoutManager.setOrientation(GridLayoutManager.VERTICAL);
        binding.reclerviewRexiao.setLayoutManager(reXiaoLayoutManager);
        mReXiaoAdapter = new HomeReXiaoAdapter(R.layout.item_home_photo, null);
        binding.reclerviewRexiao.setAdapter(mReXiaoAdapter);

        // Horizontal single row, filled by getBottomData rather than getData.
        LinearLayoutManager shouHouLayoutManager = new LinearLayoutManager(_mActivity, RecyclerView.HORIZONTAL, false);
        binding.reclerviewShouhou.setLayoutManager(shouHouLayoutManager);
        mShouHouAdapter = new HomeShouHouAdapter(R.layout.item_home_photo_span, null);
        binding.reclerviewShouhou.setAdapter(mShouHouAdapter);
        // Five-column grid; its items either open the full category screen or a product list, as
        // decided in its click listener.
        GridLayoutManager fenLeiLayoutManager = new GridLayoutManager(_mActivity, 5);
        GridSpacingItemDecoration fenLeiItemDecoration = new GridSpacingItemDecoration(5, 18, false);
        binding.reclerviewFenlei.addItemDecoration(fenLeiItemDecoration);
        fenLeiLayoutManager.setOrientation(GridLayoutManager.VERTICAL);
        binding.reclerviewFenlei.setLayoutManager(fenLeiLayoutManager);
        mFenLeiAdapter = new HomeFenLeiAdapter(R.layout.item_home_fenlei, null);
        binding.reclerviewFenlei.setAdapter(mFenLeiAdapter);

        GridLayoutManager xiHuanLayoutManager = new GridLayoutManager(_mActivity, 2);
        GridSpacingItemDecoration xiHuanItemDecoration = new GridSpacingItemDecoration(2, 18, false);
        binding.reclerviewXihuan.addItemDecoration(xiHuanItemDecoration);
        xiHuanLayoutManager.setOrientation(GridLayoutManager.VERTICAL);
        binding.reclerviewXihuan.setLayoutManager(xiHuanLayoutManager);
        mXiHuanAdapter = new HomeXiHuanAdapter(R.layout.item_home_xihuan, null);
        binding.reclerviewXihuan.setAdapter(mXiHuanAdapter);

        // Uses the same item layout as the two-column list above, with a separate adapter and bean
        // type.
        GridLayoutManager zhanShiLayoutManager = new GridLayoutManager(_mActivity, 2);
        GridSpacingItemDecoration zhanShiItemDecoration = new GridSpacingItemDecoration(2, 18, false);
        binding.reclerviewZhanshi.addItemDecoration(zhanShiItemDecoration);
        zhanShiLayoutManager.setOrientation(GridLayoutManager.VERTICAL);
        binding.reclerviewZhanshi.setLayoutManager(zhanShiLayoutManager);
        mZhanShiAdapter = new HomeZhanShiAdapter(R.layout.item_home_xihuan, null);
        binding.reclerviewZhanshi.setAdapter(mZhanShiAdapter);
        // Vertical list inside the cart panel; its adapter is attached further down.
        binding.recycleCart.setLayoutManager(new LinearLayoutManager(getActivity()));

        // Toggles the cart panel. It opens only when a cart has been loaded and its first group
        // holds at least one item; if the panel is already visible, a tap always hides it.
        binding.ivCart.setOnClickListener(view -> {

            if(binding.parentCart.getVisibility()==View.GONE){
                if(shopCartData!=null) {
                    if (shopCartData.getData().get(0).getData().size() > 0) {

                        binding.parentCart.setVisibility(View.VISIBLE);
                    }
                }
                }else {
                    binding.parentCart.setVisibility(View.GONE);

            }

        });
        // Hides the panel first, then asks the server to empty the cart; the cart is reloaded when
        // that request returns code "100".
        binding. tvClear.setOnClickListener(view -> {

            binding.parentCart.setVisibility(View.GONE);

            clearShop();

        });

        // Tapping this view only hides the panel.
        binding.tvBlock.setOnClickListener(view -> {

            binding.parentCart.setVisibility(View.GONE);
        });

        cartAdapter=new ShopCartAdapter(R.layout.item_shopcart,null);
        binding.recycleCart.setAdapter(cartAdapter);
        // The minus and plus buttons change the bean's number string in place, then send the new
        // count to the server. Example: number "2" with minus becomes "1" and changeShop(id, "1")
        // is sent. The list is not redrawn here; it is replaced when changeShop's follow-up
        // getShopCart calls setNewData.
        cartAdapter.setOnItemChildClickListener((adapter, view, position) -> {

            ShopCart.DataBeanX.DataBean dataBean=cartAdapter.getData().get(position);

            if(view.getId()==R.id.iv_remove){
                int count= Integer.parseInt(dataBean.getNumber())-1;
                dataBean.setNumber(""+count);


                changeShop(dataBean.getId(),""+count);

            }else if(view.getId()==R.id.iv_add){

                int count= Integer.parseInt(dataBean.getNumber())+1;
                dataBean.setNumber(""+count);

                changeShop(dataBean.getId(),""+count);
            }



        });

        // Checkout builds a JSON array with one object per cart item, holding goods_id, Number and
        // guigeid, and passes it as a string to CreateOrderActivity. Example: two items give an
        // array of two objects. With no cart, or an empty first group, it only shows a toast.
        binding.tvJiesuan.setOnClickListener(view -> {
            try {
                if(shopCartData!=null){

                    if(shopCartData.getData().get(0).getData().size()>0) {
                        List<ShopCart.DataBeanX.DataBean> beans=shopCartData.getData().get(0).getData();

                        JSONArray jsonArray=new JSONArray();
                        for(int i=0;i<beans.size();i++){
                            JSONObject object=new JSONObject();
                            object.put("goods_id",beans.get(i).getGoods_id());
                            object.put("Number",beans.get(i).getNumber());
                            object.put("guigeid",beans.get(i).getGuigeid());
                            jsonArray.put(object);

                        }
                        KLog.d(jsonArray.toString());
                        CreateOrderActivity.startAt(getActivity(),jsonArray.toString(),1);

                    }else{
                        ToastUtils.showShort("请先添加商品");
                    }
                }else {
                    ToastUtils.showShort("请先添加商品");
                }
            }catch (Exception e){
                e.printStackTrace();
            }

        });

        // Opens the product detail screen for the tapped item's ID; the catch absorbs any failure
        // reading the adapter data.
        mTuiJianAdapter.setOnItemClickListener((adapter, view, position) -> {

            try {
                ProductsDetialActivity.startAt(getActivity(), mTuiJianAdapter.getData().get(position).getID());
            } catch (Exception e) {
                e.printStackTrace();
            }
        });

        mReXiaoAdapter.setOnItemClickListener((adapter, view, position) -> {

            try {
                HomeTop.DataBean.ReXiaoBean bean =  mReXiaoAdapter.getData().get(position);
                ProductsDetialActivity.startAt(getActivity(), bean.getID());
            } catch (Exception e) {
                e.printStackTrace();
            }
        });

        mXiHuanAdapter.setOnItemClickListener((adapter, view, position) -> {

            try {
                HomeTop.DataBean.XiHuanBean bean =  mXiHuanAdapter.getData().get(position);
                ProductsDetialActivity.startAt(getActivity(), bean.getID());
            } catch (Exception e) {
                e.printStackTrace();
            }
        });
        mZhanShiAdapter.setOnItemClickListener((adapter, view, position) -> {

            try {
                HomeTop.DataBean.ChanPinZhanShiBean bean =  mZhanShiAdapter.getData().get(position);
                ProductsDetialActivity.startAt(getActivity(), bean.getID());
            } catch (Exception e) {
                e.printStackTrace();
            }
        });

        // A category whose ID is "0" opens FenLeiActivity; any other ID opens ProductListActivity
        // with that ID and title.
        mFenLeiAdapter.setOnItemClickListener((adapter, view, position) -> {

            try {
                HomeTop.DataBean.FenLeisBean bean =  mFenLeiAdapter.getData().get(position);
                if (bean.getID().equals("0")) {

                    FenLeiActivity.startAt(_mActivity);
                } else {
                    ProductListActivity.startAt(_mActivity, bean.getID(),bean.getTitle());
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        });

        // Tapping any item opens a full-screen preview of every image in this list, starting at
        // the tapped position, so the user can swipe through the rest.
        mShouHouAdapter.setOnItemClickListener((adapter, view, position) -> {

            try {

                List<HomeBottom.DataBean.SouHouBean> imagesList = mShouHouAdapter.getData();
                List<ImageInfo> imageInfoList = new ArrayList<>();
                for (int i = 0; i < imagesList.size(); i++) {
                    ImageInfo imageInfo = new ImageInfo();


                    // The same URL serves as both the original and the thumbnail, which together
                    // with the AlwaysOrigin strategy below loads the full image.
                    imageInfo.setOriginUrl(imagesList.get(i).getUrlImg());
                    imageInfo.setThumbnailUrl(imagesList.get(i).getUrlImg());
                    imageInfoList.add(imageInfo);

                }


                ImagePreview

                        .getInstance()

                        // 上下文
                        .setContext(_mActivity)

                        // 设置从第几张开始看（索引从0开始）
                        .setIndex(position)

                        // 设置需要显示的图片链接
                        .setImageInfoList(imageInfoList)

                        // 可选-设置是否显示下载按钮
                        .setShowDownButton(true)


                        .setLoadStrategy(ImagePreview.LoadStrategy.AlwaysOrigin)

                        // 可选-保存图片的文件夹
                        .setFolderName("BigImageViewDownload")

                        // 可选-缩放倍数
                        .setScaleLevel(1, 3, 8)

                        // 可选-缩放动画时长
                        .setZoomTransitionDuration(300)

                        // 可选-设置是否点击关闭
                        .setEnableClickClose(true)

                        // 可选-设置是否拖拽关闭
                        .setEnableDragClose(false)

                        // 可选-设置是否显示关闭按钮
                        .setShowCloseButton(true)

                        // 可选-设置关闭按钮图片
                        .setCloseIconResId(R.drawable.ic_action_close)

                        // 可选-设置是否显示下载按钮
                        .setShowDownButton(false)

                        // 可选-设置下载按钮图片
                        .setDownIconResId(R.drawable.icon_download_new)

                        // 可选-设置是否显示指示器
                        .setShowIndicator(true)

                        // 启动
                        .start();
            } catch (Exception e) {
                e.printStackTrace();
            }
        });

        // Asks for CALL_PHONE first; only a grant leads to the service-number request.
        binding.fab.setOnClickListener(view -> {

            getPermission(Manifest.permission.CALL_PHONE);
        });

        getShopCart();
        getData();
    }

    /**
     * AndPermission runs the runtime request; a grant calls getKeFu, and a denial passes the
     * refused permissions to showSettingDialog from the base fragment.
     */
    private void getPermission(String... permissions) {

        AndPermission.with(this)
                .runtime()
                .permission(permissions)
                .onGranted(permissionsList -> {

                    getKeFu();
                })
                .onDenied(permissionsList -> showSettingDialog(_mActivity, permissionsList))
                .start();
    }

    /**
     * Loads the cart for the user ID stored under "USER_USER_ID". With code "100" it shows the
     * item count and total and fills the cart list; any other code shows the server's message and
     * clears shopCartData.
     */
    private void getShopCart(){

        OkGo.<String>get("http://api.mall.example/api/index.aspx")
                .params("method", "SeleteShop")
                .params("user_id", SPStaticUtils.getString("USER_USER_ID"))
                .tag(this)

                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {

                        try {


                            Gson gson = new Gson();
                            KLog.d(response.body());
                            // Assigned before the code check, so the click handlers see this
                            // response even while the rest of the callback is still running.
                            shopCartData = gson.fromJson(response.body(), ShopCart.class);

                            if(shopCartData.getCode().equals("100")) {

                                binding.tvCount.setText(shopCartData.getData().get(0).getSl());
                                // The total is formatted by NumberUtils and prefixed with a yen
                                // sign.
                                binding.tvMoney.setText("¥"+NumberUtils.formatNumber(shopCartData.getData().get(0).getZje()));
                                // An empty first group hides the panel but leaves the old items in
                                // the adapter; the cart icon will not reopen the panel while the
                                // group is empty.
                                if(shopCartData.getData().get(0).getData().size()<=0){

                                    binding.parentCart.setVisibility(View.GONE);
                                }else {
                                    cartAdapter.setNewData(shopCartData.getData().get(0).getData());
                                }



                            }else {
                                ToastUtils.showShort(shopCartData.getExplain());
                                shopCartData = null;   // no cart to open or check out
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                    }

                    @Override
                    public void onError(Response<String> response) {

                        // A transport failure leaves shopCartData as it was.
                        ToastUtils.showShort("服务器异常");
                    }
                });

    }

    /**
     * Fetches the service phone number. With code "100" it opens the dialer with a tel: URI
     * holding that number; ACTION_DIAL only pre-fills the number and places no call.
     */
    private void getKeFu() {

            OkGo.<String>get("http://api.mall.example/api/index.aspx")
                    .params("method", "kefudianhua")
                    .tag(this)

                    .execute(new StringCallback() {
                        @Override
                        public void onSuccess(Response<String> response) {

                            try {


                                Gson gson = new Gson();

                                KeFu bean = gson.fromJson(response.body(), KeFu.class);

                                if(bean.getCode().equals("100")) {

                                    Intent intent=new Intent(Intent.ACTION_DIAL, Uri.parse("tel:"+bean.getData().getDh()));
                                    // NEW_TASK lets the dialer start as its own task.
                                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

                                    startActivity(intent);
                                }else {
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


    }


    /**
     * Skips the request and shows a toast when there is no network. Otherwise it deletes the whole
     * cart for the stored user ID, and with code "100" reloads the cart so the count, total and
     * list match the server.
     */
    private void clearShop(){

        if(NetworkUtils.isConnected()) {

            OkGo.<String>get("http://api.mall.example/api/index.aspx")
                    .params("method", "DeleteShop")
                    .params("user_id", SPStaticUtils.getString("USER_USER_ID"))
                    .tag(this)


                    .execute(new StringCallback() {
                        @Override
                        public void onSuccess(Response<String> response) {

                            try {


                                Gson gson = new Gson();
                                KLog.d(response.body());
                                AddShop bean = gson.fromJson(response.body(), AddShop.class);

                                if(bean.getCode().equals("100")) {

                                    getShopCart();
                                }else {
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


        }else {

            ToastUtils.showShort("网络开小差了...");
        }
    }

    /**
     * Sends the item's id and its new count as strings. A reply with code "100" reloads the whole
     * cart, so the server's totals replace the locally edited number.
     */
    private void changeShop(String id,String count){


        if(NetworkUtils.isConnected()) {

            OkGo.<String>get("http://api.mall.example/api/index.aspx")
                    .params("method", "UpdateShop")
                    .params("id", id)
                    .params("number", count)
                    .tag(this)


                    .execute(new StringCallback() {
                        @Override
                        public void onSuccess(Response<String> response) {

                            try {


                                Gson gson = new Gson();
                                KLog.d(response.body());
                                AddShop bean = gson.fromJson(response.body(), AddShop.class);

                                if(bean.getCode().equals("100")) {

                                    getShopCart();
                                }else {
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


        }else {

            ToastUtils.showShort("网络开小差了...");

        }
    }
    
    


   
    /**
     * Loads the top half of the home page. With no network it goes straight to the error layout.
     * On any reply it switches to the success layout before parsing, starts getBottomData, and
     * with code "100" fills the five lists, the banner and the two promo images. A parse failure
     * switches to the error layout instead.
     */
    private void getData() {


        if(NetworkUtils.isConnected()) {

            OkGo.<String>get("http://api.mall.example/api/index.aspx")
                    .params("method", "homedata1")
                    .tag(this)

                    .execute(new StringCallback() {
                        @Override
                        public void onSuccess(Response<String> response) {

                            try {
                                statusLayoutManager.showSuccessLayout();

                                // Runs before this response is parsed, so the bottom section loads
                                // even when this reply fails to parse or has a code other than
                                // "100".
                                getBottomData();

                                Gson gson = new Gson();
                                KLog.d(response.body());
                                HomeTop bean = gson.fromJson(response.body(), HomeTop.class);

                                if(bean.getCode().equals("100")) {
                                    mTuiJianAdapter.setNewData(bean.getData().getTuiJian());
                                    mReXiaoAdapter.setNewData(bean.getData().getReXiao());
                                    mFenLeiAdapter.setNewData(bean.getData().getFenLeis());
                                    mXiHuanAdapter.setNewData(bean.getData().getXiHuan());
                                    mZhanShiAdapter.setNewData(bean.getData().getChanPinZhanShi());

                                    // Banner URLs keep the order of the LunBo list, so a banner
                                    // position maps back to the same index in getLunBo() in the
                                    // click listener below.
                                    List<String> images = new ArrayList<>();
                                    for (int i = 0; i < bean.getData().getLunBo().size(); i++) {
                                        images.add(bean.getData().getLunBo().get(i).getUrlImg());
                                    }





                                    // Style, loader, images, animation, autoplay and a 5000 ms
                                    // delay are all set before start(), which begins rotation with
                                    // that configuration.
                                    binding. banner. setBannerStyle(1);
                                    binding. banner.setImageLoader(new GlideImageLoader());
                                    binding. banner.setImages(images);
                                    binding. banner.setBannerAnimation(Transformer.Accordion);
                                    binding. banner.isAutoPlay(true);
                                    binding. banner.setDelayTime(5000);
                                    binding. banner.start();

                                    // The listener captures this response's bean, so taps open
                                    // products from the most recently loaded banner list.
                                    binding.  banner.setOnBannerListener(position -> {
                                        KLog.json("Position:" + position);
                                        ProductsDetialActivity.startAt(getActivity(), bean.getData().getLunBo().get(position).getID());
                                    });

                                    // Both promo images fall back to the no_banner drawable when
                                    // loading fails.
                                    Glide.with(_mActivity).load(bean.getData().getXct()).error(R.drawable.no_banner).into(binding.iv1);
                                    Glide.with(_mActivity).load(bean.getData().getXct1()).error(R.drawable.no_banner).into(binding.iv2);
                                }else {
                                    // A code other than "100" keeps the success layout and leaves
                                    // the lists as they were, showing only the server's message.
                                    ToastUtils.showShort(bean.getExplain());
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                                statusLayoutManager.showErrorLayout();
                            }

                        }

                        @Override
                        public void onError(Response<String> response) {

                            ToastUtils.showShort("服务器异常");
                            statusLayoutManager.showErrorLayout();
                        }
                    });


        }else {

            ToastUtils.showShort("网络开小差了...");
            statusLayoutManager.showErrorLayout();
        }
    }

    /**
     * Loads the data for the horizontal image row only. Its network checks and failures also
     * switch the shared status layout to error, which hides content that getData has already
     * shown.
     */
    private void getBottomData() {


        if(NetworkUtils.isConnected()) {

            OkGo.<String>get("http://api.mall.example/api/index.aspx")
                    .params("method", "TongYong")
                    .tag(this)

                    .execute(new StringCallback() {
                        @Override
                        public void onSuccess(Response<String> response) {

                            try {
                                Gson gson = new Gson();
                                KLog.d(response.body());
                                HomeBottom bean = gson.fromJson(response.body(), HomeBottom.class);

                                if(bean.getCode().equals("100")) {
                                    // Replaces the horizontal list's data; the preview click
                                    // handler reads from this same adapter data.
                                    mShouHouAdapter.setNewData(bean.getData().getSouHou());



                                }else {
                                    ToastUtils.showShort(bean.getExplain());
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }

                        }

                        @Override
                        public void onError(Response<String> response) {

                            ToastUtils.showShort("服务器异常");
                            // A tap on the error layout repeats getData, which in turn calls this
                            // method again, so both halves reload together.
                            statusLayoutManager.showErrorLayout();
                        }
                    });


        }else {

            ToastUtils.showShort("网络开小差了...");
            statusLayoutManager.showErrorLayout();
        }
    }

}
