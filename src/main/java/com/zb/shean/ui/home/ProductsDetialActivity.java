/*
 * Shows one product's detail screen and lets the user pick a quantity and a spec, then either buy
 * at once or add the product to the cart. On creation it reads the product id from the launch
 * intent, wires the views, and calls getProductDetial, whose parsed response fills the header,
 * prices, spec tags and the HTML description. productDetail, specId and the quantity box are the
 * shared state: the quantity handlers and updateQuantityOperator read the stock from
 * productDetail, the spec tag clicks rewrite specId, and the buy and add-to-cart buttons send both
 * the quantity and specId. A StatusLayoutManager switches the scroll view between loading, success
 * and error layouts, and its error view retries the load.
 */
package com.zb.shean.ui.home;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.webkit.WebSettings;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;

import com.blankj.utilcode.util.NetworkUtils;
import com.blankj.utilcode.util.SPStaticUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.socks.library.KLog;
import com.zb.shean.R;
import com.zb.shean.base.BaseActivity;
import com.zb.shean.bean.AddShop;
import com.zb.shean.bean.ProductDetail;
import com.zb.shean.databinding.ActivityProductDetialBinding;
import com.zb.shean.event.CartEvent;
import com.zb.shean.utils.NumberUtils;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;

import java.util.ArrayList;
import java.util.List;

import me.bakumon.statuslayoutmanager.library.DefaultOnStatusChildClickListener;
import me.bakumon.statuslayoutmanager.library.StatusLayoutManager;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONArray;
import org.json.JSONObject;

public class ProductsDetialActivity extends BaseActivity {

    ActivityProductDetialBinding binding;
    /**
     * Product id taken from the "pid" extra in initView; it is sent as the id of the detail
     * request, as goods_id when buying, and as goodsid when adding to the cart.
     */
    private String mPid;
    private StatusLayoutManager statusLayoutManager;
    /**
     * Stays null until the first detail response parses; the plus, Done and updateQuantityOperator
     * paths check it before reading stock_quantity.
     */
    private ProductDetail productDetail;
    /**
     * Starts empty and stays empty if the product has no specs, so the buy and cart requests then
     * send an empty guigeid.
     */
    private String specId = "";

    /**
     * The only way shown to pass the product id; onCreate later reads it back under the same "pid"
     * key.
     */
    public static void startAt(Context context, String pid) {
        Intent i = new Intent(context, ProductsDetialActivity.class);
        i.putExtra("pid", pid);
        context.startActivity(i);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_product_detial);
        initView();
    }

    private void initView() {
        // Wraps the scroll view so the whole detail area can be swapped for a loading, empty or
        // error layout.
        statusLayoutManager = new StatusLayoutManager.Builder(binding.scrollview)
                .setOnStatusChildClickListener(new DefaultOnStatusChildClickListener() {
                    @Override
                    public void onEmptyChildClick(View view) {
                    }

                    @Override
                    public void onErrorChildClick(View view) {
                        // Tapping the error layout goes back to loading and repeats the request,
                        // which calls showSuccessLayout or showErrorLayout again when it finishes.
                        statusLayoutManager.showLoadingLayout();
                        getProductDetial();
                    }
                })
                .build();
        statusLayoutManager.showLoadingLayout();
        mPid = getIntent().getStringExtra("pid");
        // Single-column layout plus wide viewport and overview mode make the description HTML fit
        // the screen width.
        WebSettings settings = binding.agentwebview.getSettings();
        settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        binding.tvYuanjia.getPaint().setAntiAlias(true);// 抗锯齿
        // Adds a strike-through so the market price reads as the old price next to the selling
        // price.
        binding.tvYuanjia.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
        binding.toolbar.ivBack.setOnClickListener(view -> {
            finish();
        });
        //减号点击事件
        binding.btnMinus.setOnClickListener(view -> {
            // An empty box is left as it is; otherwise the value drops by one only while it is
            // above 1, so it never goes below 1.
            String s = binding.etInput.getText().toString();
            if (TextUtils.isEmpty(s)) {
                return;
            } else {
                int quantity = Integer.parseInt(s);
                if (quantity > 1) {
                    quantity--;
                    s = String.valueOf(quantity);
                    binding.etInput.setText(s);
                    binding.etInput.setSelection(s.length());
                    updateQuantityOperator(quantity);
                }
            }
        });
        //加号点击事件
        binding.btnPlus.setOnClickListener(view -> {
            String s = binding.etInput.getText().toString();
            if (TextUtils.isEmpty(s)) {
                return;
            } else if (productDetail == null || productDetail.getData() == null) {
                return;
            } else {
                int quantity = Integer.parseInt(s);
                // Stock arrives as a string and is parsed on each tap; with stock "5" and input
                // "5", nothing changes.
                if (quantity < Integer.parseInt(productDetail.getData().getStock_quantity())) {
                    quantity++;
                    s = String.valueOf(quantity);
                    binding.etInput.setText(s);
                    binding.etInput.setSelection(s.length());
                    updateQuantityOperator(quantity);
                }
            }
        });

        //点击键盘完成
        binding.etInput.setOnEditorActionListener((textView, actionId, keyEvent) -> {
            // Only the Done action is handled; it clamps the typed value into the range from 1 to
            // stock.
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                if (productDetail == null || productDetail.getData() == null) {
                    return false;
                }
                String s = binding.etInput.getText().toString();
                if (TextUtils.isEmpty(s)) {
                    return false;
                }
                int quantity = Integer.parseInt(s);
                // Typing 0 or a negative number resets the box to "1"; with stock "5", typing 8
                // falls into the next branch and becomes "5".
                if (quantity <= 1) {
                    binding.etInput.setText("1");
                    binding.etInput.setSelection(1);
                    updateQuantityOperator(1);
                } else if (quantity >= Integer.parseInt(productDetail.getData().getStock_quantity())) {
                    s = String.valueOf(Integer.parseInt(productDetail.getData().getStock_quantity()));
                    binding.etInput.setText(s);
                    binding.etInput.setSelection(s.length());
                    updateQuantityOperator(Integer.parseInt(productDetail.getData().getStock_quantity()));
                } else {
                    binding.etInput.setSelection(s.length());
                    updateQuantityOperator(quantity);
                }
            }

            // Returning false leaves the default IME handling in place, for example hiding the
            // keyboard.
            return false;
        });

        //立即购买按钮点击事件
        binding.tvBuy.setOnClickListener(v -> {
            try {
                String num = binding.etInput.getText().toString().trim();
                int n = 1;
                // An empty box or "0" buys a single item; any other text is parsed, and a
                // non-numeric value ends in the catch below.
                if (!TextUtils.isEmpty(num) && !num.equals("0")) {
                    n = Integer.parseInt(num);
                }
                // The order is sent as a one-element JSON array, e.g. input "3" gives
                // [{"goods_id":pid,"Number":3,"guigeid":specId}].
                JSONArray jsonArray = new JSONArray();
                JSONObject jsonObject = new JSONObject();
                jsonObject.put("goods_id", mPid);
                jsonObject.put("Number", n);
                jsonObject.put("guigeid", specId);
                jsonArray.put(jsonObject);
                KLog.d(jsonArray.toString());
                // The array is passed on as a string, together with the 0 that
                // CreateOrderActivity.startAt takes as its third argument.
                CreateOrderActivity.startAt(this, jsonArray.toString(), 0);
            } catch (Exception e) {
                e.printStackTrace();
            }
        });
        //加入购物车按钮点击事件
        binding.tvAddcart.setOnClickListener(v -> {
            try {
                // Passes the current id and spec; addShop reads the quantity from the input box
                // itself.
                addShop(mPid, specId);
            } catch (Exception e) {
                e.printStackTrace();
            }
        });

        getProductDetial();
    }

    /**
     * 根据数量更新加减按钮和输入框的可用状态
     */
    private void updateQuantityOperator(int quantity) {
        // Before the detail loads, the quantity box and both buttons are all disabled.
        if (productDetail == null || productDetail.getData() == null) {
            binding.btnMinus.setEnabled(false);
            binding.btnPlus.setEnabled(false);
            binding.etInput.setEnabled(false);
        } else {
            // With stock "5": 1 enables only plus, 5 enables only minus, and 3 enables both.
            if (quantity <= 1) {
                binding.btnMinus.setEnabled(false);
                binding.btnPlus.setEnabled(true);
            } else if (quantity >= Integer.parseInt(productDetail.getData().getStock_quantity())) {
                binding.btnMinus.setEnabled(true);
                binding.btnPlus.setEnabled(false);
            } else {
                binding.btnMinus.setEnabled(true);
                binding.btnPlus.setEnabled(true);
            }
            binding.etInput.setEnabled(true);
        }
    }

    /**
     * 获取商品详情
     */
    private void getProductDetial() {
        // Without a connection, no request is made and the error layout is shown at once.
        if (NetworkUtils.isConnected()) {
            // The request is tagged with this activity, so OkGo can find it by that tag.
            OkGo.<String>get("http://api.shop.example/api/index.aspx")
                    .params("method", "ProductDetails")
                    .params("id", mPid)
                    .tag(this)//
                    .execute(new StringCallback() {
                        @SuppressLint("SetTextI18n")
                        @Override
                        public void onSuccess(Response<String> response) {
                            try {
                                // The success layout is shown before parsing; a parse exception
                                // below switches it to the error layout.
                                statusLayoutManager.showSuccessLayout();
                                KLog.d("Zuo", response.body());
                                Gson gson = new Gson();
                                productDetail = gson.fromJson(response.body(), ProductDetail.class);
                                // The page is filled only when the code is "100"; any other code
                                // shows the server's explain text and leaves the success layout
                                // visible.
                                if (productDetail.getCode().equals("100")) {
                                    Glide.with(ProductsDetialActivity.this)
                                            .load(productDetail.getData().getImg_url())
                                            .error(R.drawable.no_banner).into(binding.ivProduct);
                                    binding.toolbar.tvTitle.setText(productDetail.getData().getTitle());
                                    binding.tvProductName.setText(productDetail.getData().getTitle());
                                    //库存
                                    binding.tvSkuQuantity.setText("(库存:" + productDetail.getData().getStock_quantity() + ")");
                                    binding.tvXianjia.setText("¥" + NumberUtils.formatNumber(productDetail.getData().getSell_price()));
                                    binding.tvYuanjia.setText("¥" + NumberUtils.formatNumber(productDetail.getData().getMarket_price()));
                                    final List<ProductDetail.DataBean.SpecBean> spec = productDetail.getData().getSpec();
                                    List<String> strings= new ArrayList<>();
                                    // The first spec is preselected and its id is stored in
                                    // specId, so buying without tapping a tag still sends a spec.
                                    if (spec.size() > 0) {
                                        specId = spec.get(0).getId();
                                        for (int i = 0; i < spec.size(); i++) {
                                            strings.add(spec.get(i).getSpec_text());
                                        }

                                        // Each tag is inflated from flow_tv_guige with the guige
                                        // flow layout as parent but not attached, because the flow
                                        // layout adds it itself.
                                        TagAdapter adapter = new TagAdapter<String>(strings) {
                                            @Override
                                            public View getView(FlowLayout parent, int position, String s) {
                                                TextView tv = (TextView) LayoutInflater.from(ProductsDetialActivity.this).inflate(R.layout.flow_tv_guige,
                                                        binding.guige, false);
                                                tv.setText(s);
                                                return tv;
                                            }
                                        };

                                        binding.guige.setAdapter(adapter);
                                        // Marks tag 0 as selected to match specId set above.
                                        adapter.setSelectedList(0);
                                        binding.guige.setOnTagClickListener((view, position, parent) -> {
                                            // Selection is reset to the tapped tag alone, so the
                                            // selected set always has one entry.
                                            adapter.setSelectedList(position);
                                            String selectedList = binding.guige.getSelectedList().toString();
                                            // The one-entry set prints as "[2]", and stripping the
                                            // brackets leaves "2", which indexes spec for the id
                                            // and prices.
                                            String selectedPosition = selectedList.substring(1, selectedList.length() - 1);
                                            specId = spec.get(Integer.parseInt(selectedPosition)).getId();
                                            // Both prices switch to the chosen spec's prices,
                                            // replacing the product-level prices set above.
                                            binding.tvXianjia.setText("¥" + NumberUtils.formatNumber(spec.get(Integer.parseInt(selectedPosition)).getSell_price()));
                                            binding.tvYuanjia.setText("¥" + NumberUtils.formatNumber(spec.get(Integer.parseInt(selectedPosition)).getMarket_price()));
                                            KLog.d(specId);
                                            return true;
                                        });
                                    }


                                    //webview 高度自适应
                                    String html = "<html><head><meta name=\"viewport\" "
                                            + "content=\"width=device-width, " + "initial-scale=1.0, "
                                            + "minimum-scale=0.5, " + "maximum-scale=2.0, " +
                                            "user-scalable=yes\" /><style>img{max-width:100% !important;height:auto !important;}</style>"
                                            + "<style>body{max-width:100% !important;}</style></head><body>"
                                            + productDetail.getData().getContent()
                                            + "</body></html>";
                                    // A null base URL loads the wrapped HTML as-is; the viewport
                                    // meta and the img max-width style keep images inside the
                                    // screen width.
                                    binding.agentwebview.loadDataWithBaseURL(null, html, "text/html", "utf-8", null);
                                } else {
                                    ToastUtils.showShort(productDetail.getExplain());
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                                // Any failure while parsing or filling the views, including a
                                // missing data object, ends on the error layout so the user can
                                // retry.
                                statusLayoutManager.showErrorLayout();
                            }
                        }

                        @Override
                        public void onError(Response<String> response) {
                            ToastUtils.showShort("服务器异常");
                            // A transport or server error shows a toast and the retry-capable
                            // error layout.
                            statusLayoutManager.showErrorLayout();
                        }
                    });
        } else {
            ToastUtils.showShort("网络开小差了...");
            // Offline ends the same way, so a retry tap will check the connection again.
            statusLayoutManager.showErrorLayout();
        }
    }

    /**
     * 将商品加入购物车
     */
    private void addShop(String mPid, String specId) {
        // Unlike the detail load, a failed add changes no layout; only a toast is shown.
        if (NetworkUtils.isConnected()) {
            // The user id comes from the SPStaticUtils value "USER_USER_ID", and the quantity is
            // the trimmed text of the input box as typed.
            OkGo.<String>get("http://api.shop.example/api/index.aspx")
                    .params("method", "AddShop")
                    .params("user_id", SPStaticUtils.getString("USER_USER_ID"))
                    .params("goodsid", mPid)
                    .params("number", binding.etInput.getText().toString().trim())
                    .params("guigeid", specId)
                    .tag(this)//
                    .execute(new StringCallback() {

                        @Override
                        public void onSuccess(Response<String> response) {
                            try {
                                Gson gson = new Gson();
                                KLog.d(response.body());
                                AddShop addShop = gson.fromJson(response.body(), AddShop.class);
                                if (addShop.getCode().equals("100")) {
                                    ToastUtils.showShort("添加成功");
                                    // The CartEvent is posted only when the add succeeds, so
                                    // EventBus subscribers hear about cart changes only then.
                                    EventBus.getDefault().post(new CartEvent());
                                } else {
                                    ToastUtils.showShort(addShop.getExplain());
                                }
                            } catch (Exception e) {
                                // A response that does not parse is only logged; the user sees no
                                // message.
                                e.printStackTrace();
                            }
                        }

                        @Override
                        public void onError(Response<String> response) {
                            // On a request error, only a toast is shown and the screen stays as it
                            // was.
                            ToastUtils.showShort("服务器异常");
                        }
                    });
        } else {
            ToastUtils.showShort("网络开小差了...");
        }
    }


}
