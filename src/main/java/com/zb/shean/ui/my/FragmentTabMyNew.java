/*
 * Builds the account tab. It shows a header with the saved nickname and avatar, shortcut rows that
 * open other screens, two badge counters on the order shortcuts, and a logout action. User data is
 * read from SPStaticUtils keys, and the same store is wiped on logout. The badges are created in
 * initView during onCreateView, and getNum sets their text from the server each time
 * onSupportVisible runs. The support-line tap first goes through a runtime CALL_PHONE request, and
 * only after it is granted does it fetch the number and open the dialer.
 */
package com.zb.shean.ui.my;

import android.Manifest;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import com.afollestad.materialdialogs.MaterialDialog;
import com.blankj.utilcode.util.SPStaticUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.socks.library.KLog;
import com.yanzhenjie.permission.AndPermission;
import com.zb.shean.R;
import com.zb.shean.base.BaseMainFragment;
import com.zb.shean.bean.DaiFuKuan;
import com.zb.shean.bean.KeFu;
import com.zb.shean.databinding.FragmentTabMyNewBinding;
import com.zb.shean.event.FinishMainEvent;
import com.zb.shean.ui.LoginActivity;
import com.zb.shean.ui.home.address.AddressActivity;

import org.greenrobot.eventbus.EventBus;

import q.rorbin.badgeview.Badge;
import q.rorbin.badgeview.QBadgeView;

/**
 * 我的
 */
public class FragmentTabMyNew extends BaseMainFragment {
    /**
     * Data-binding holder for fragment_tab_my_new; it is set in onCreateView and used for every
     * later view lookup.
     */
    FragmentTabMyNewBinding binding;
    /**
     * Badge on the tvDaifukuan label. It is created in initView and later given text by getNum, so
     * getNum relies on initView having run first.
     */
    private Badge badgeViewDaifukuan;
    /**
     * Badge on the tvDaishouhuo label, set up and updated the same way as badgeViewDaifukuan.
     */
    private Badge badgeViewDaishouhuo;

    public static FragmentTabMyNew newInstance() {
        return new FragmentTabMyNew();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding= DataBindingUtil.inflate(inflater, R.layout.fragment_tab_my_new,container,false);
        // initView runs before the root is returned, so all listeners and both badges exist before
        // the view is shown.
        initView();
        return binding.getRoot();
    }

    private void initView() {
        binding.tvJianglijin.setOnClickListener(v -> JiangLiJinActivity.startAt(getActivity()));
        binding.tvDizhi.setOnClickListener(v -> AddressActivity.startAt(getActivity()));
        binding.tvYouhuiquan.setOnClickListener(v ->{
            MyQuanActivity.startAt(getActivity(),"",0);
        });
        binding.tvLingquan.setOnClickListener(v ->{
            LingQuanActivity.startAt(getActivity());
        });
        binding.tvShezhi.setOnClickListener(v -> ActivityMySheZhi.startAt(getActivity()));
        binding.tvTuichu.setOnClickListener(v -> logout());
        // Nickname and avatar are read from the store only once, when the view is created, so
        // later changes to these keys show only when the view is rebuilt.
        binding.tvNickname.setText(SPStaticUtils.getString("USER_NICK_NAME"));
        // If the saved avatar URL fails to load, Glide shows the logo drawable instead.
        Glide.with(_mActivity).load(SPStaticUtils.getString("USER_AVATAR")).error(R.drawable.logo).into(binding.iv);
        // The four order shortcuts pass 0 to 3, which MyOrderActivity uses as the index of the tab
        // to select first.
        binding.viewQuanbu.setOnClickListener(v ->{
            MyOrderActivity.startAt(getActivity(),0);
        });
        binding.viewDaifukuan.setOnClickListener(v ->{
            MyOrderActivity.startAt(getActivity(),1);
        });
        binding.viewDaishouhuo.setOnClickListener(v ->{
            MyOrderActivity.startAt(getActivity(),2);
        });
        binding.viewYishouhuo.setOnClickListener(v ->{
            MyOrderActivity.startAt(getActivity(),3);
        });
        binding.tvTuijian.setOnClickListener(v ->{
            ActivityMyShare.startAt(_mActivity);
        });
        binding.ivShare.setOnClickListener(v -> ActivityMyShare.startAt(_mActivity));
        // The tap does not dial directly: it requests CALL_PHONE, and getKeFu runs only after the
        // permission is granted.
        binding.tvKefu.setOnClickListener(v ->{
            getPermission(Manifest.permission.CALL_PHONE);

        });
        //待付款
        badgeViewDaifukuan = new QBadgeView(_mActivity)
                .bindTarget(binding.tvDaifukuan)
                .setBadgeNumber(0)
                .setBadgeTextSize(10,true)
                .stroke(_mActivity.getResources().getColor(R.color.colorPrimary), Float.parseFloat("0.8"), true)
                .setBadgeTextColor(_mActivity.getResources().getColor(R.color.colorPrimary))
                .setBadgeBackgroundColor(_mActivity.getResources().getColor(R.color.white))
                .setGravityOffset(6,true);


        // Configured exactly like the first badge but bound to the other label; both start at
        // number 0 until getNum sets the real text.
        badgeViewDaishouhuo = new QBadgeView(_mActivity)
                .bindTarget(binding.tvDaishouhuo)
                .setBadgeNumber(0)
                .setBadgeTextSize(10,true)
                .stroke(_mActivity.getResources().getColor(R.color.colorPrimary),
                        Float.parseFloat("0.8"), true)
                .setBadgeTextColor(_mActivity.getResources().getColor(R.color.colorPrimary))
                .setBadgeBackgroundColor(_mActivity.getResources().getColor(R.color.white))
                .setGravityOffset(6,true);
    }

    /**
     * Runs the AndPermission runtime request. A grant leads to getKeFu, and a denial passes the
     * denied list to the inherited showSettingDialog.
     */
    private void getPermission(String ...permissions){
        AndPermission.with(this)
                .runtime()
                .permission(permissions)
                .onGranted(permissionsList -> getKeFu())
                .onDenied(permissionsList -> showSettingDialog(_mActivity, permissionsList))
                .start();
    }
    /**
     * Requests the support phone number. When the code is "100" it opens the dialer with a tel:
     * URI built from data.dh; any other code shows the server's explain text.
     */
    private void getKeFu(){
        OkGo.<String>get("http://api.shop.example/api/index.aspx")//
                .params("method","kefudianhua")//
                .tag(this)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        // A body that fails to parse or lacks the expected fields lands in the
                        // catch and shows the generic error toast instead of crashing.
                        try {
                            Gson gson = new Gson();
                            KeFu kefu = gson.fromJson(response.body(), KeFu.class);
                            if(kefu.getCode().equals("100")){
                                // ACTION_DIAL only fills the number into the dialer, so the user
                                // still places the call.
                                Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:"+
                                        kefu.getData().getDh())); intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                startActivity(intent);
                            }else {
                                ToastUtils.showShort(kefu.getExplain());
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            ToastUtils.showShort("服务器异常");
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        ToastUtils.showShort("服务器异常");
                    }
                });
    }


    @Override
    public void onLazyInitView(Bundle savedInstanceState) {
        super.onLazyInitView(savedInstanceState);
    }

    @Override
    public void onSupportVisible() {
        super.onSupportVisible();
        // Reloads the badge counts every time the fragment becomes visible, not only on first
        // creation.
        getNum();
    }
    /**
     * Fetches the order counts for the saved user id and writes the two returned values straight
     * into the badges as text.
     */
    private void getNum(){
        OkGo.<String>get("http://api.shop.example/api/index.aspx")//
                .params("method","daifukuan")//
                .params("user_id",SPStaticUtils.getString("USER_USER_ID"))//
                .tag(this)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        try {
                            Gson gson = new Gson();
                            KLog.d(response.body());
                            DaiFuKuan daiFuKuan = gson.fromJson(response.body(), DaiFuKuan.class);
                            if(daiFuKuan.getCode().equals("100")){
                                badgeViewDaifukuan.setBadgeText(daiFuKuan.getData().getDaifukuan());
                                badgeViewDaishouhuo.setBadgeText(daiFuKuan.getData().getDaishouhuo());
                            }else {
                                ToastUtils.showShort(daiFuKuan.getExplain());
                            }
                        } catch (Exception e) {
                            // Parse failures here are only printed, so unlike the error callback
                            // no toast is shown.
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
     * Asks for confirmation before logging out; pressing cancel does nothing.
     */
    private void logout() {
        new MaterialDialog.Builder(getActivity())
                .title("退出当前账号?")
                .negativeText("取消")
                .positiveText("退出")
                .onNegative((dialog, which) -> {

                })
                .onPositive((dialog, which) -> {
                    // Clears every SPStaticUtils value, not only the login keys. It then posts
                    // FinishMainEvent to its subscribers and opens the login screen.
                    SPStaticUtils.clear();
                    EventBus.getDefault().post(new FinishMainEvent());
                    LoginActivity.startAt(getActivity());
                })
                .show();
    }
}
