/*
 * Turns a layout resource id plus an inflated root view into the matching typed binding object,
 * and maps between layout tags, layout resource ids and binding-variable names. A static sparse
 * table first translates each R.layout id into a private index from 1 to 30. getDataBinder
 * switches on that index, checks the root view's tag string and constructs the binding class for
 * that layout. getLayoutId runs the reverse path, from tag string to R.layout id, through a lazily
 * built hash map. The tag strings in the switch and in the reverse map must agree, or a layout
 * found by its tag will fail the tag check.
 */
package com.zb.shean;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.zb.shean.databinding.ActivityAddAddressBindingImpl;
import com.zb.shean.databinding.ActivityAddressMangeBindingImpl;
import com.zb.shean.databinding.ActivityCreateOrderBindingImpl;
import com.zb.shean.databinding.ActivityEditAddressBindingImpl;
import com.zb.shean.databinding.ActivityFenleiBindingImpl;
import com.zb.shean.databinding.ActivityGuanlianPhoneBindingImpl;
import com.zb.shean.databinding.ActivityLoginBindingImpl;
import com.zb.shean.databinding.ActivityOrderDetailBindingImpl;
import com.zb.shean.databinding.ActivityPayBindingImpl;
import com.zb.shean.databinding.ActivityPaySuccessBindingImpl;
import com.zb.shean.databinding.ActivityProductDetialBindingImpl;
import com.zb.shean.databinding.ActivityShareBindingImpl;
import com.zb.shean.databinding.ActivityShezhiBindingImpl;
import com.zb.shean.databinding.ActivitySplashBindingImpl;
import com.zb.shean.databinding.ActivityTixianBindingImpl;
import com.zb.shean.databinding.ActivityUserInfoBindingImpl;
import com.zb.shean.databinding.ActivityWebviewBindingImpl;
import com.zb.shean.databinding.ActivityWuliuBindingImpl;
import com.zb.shean.databinding.ActivityYongjinBindingImpl;
import com.zb.shean.databinding.FragmentTabHomeBindingImpl;
import com.zb.shean.databinding.FragmentTabHomeNewBindingImpl;
import com.zb.shean.databinding.FragmentTabMyNewBindingImpl;
import com.zb.shean.databinding.FragmentTabOrderBindingImpl;
import com.zb.shean.databinding.FragmentTabZhishiBindingImpl;
import com.zb.shean.databinding.LayoutTabViewpagerBindingImpl;
import com.zb.shean.databinding.RecyclerRefreshBindingImpl;
import com.zb.shean.databinding.RecyclerRefreshToolbarBindingImpl;
import com.zb.shean.databinding.RightHeadBindingImpl;
import com.zb.shean.databinding.RightMenuItemBindingImpl;
import com.zb.shean.databinding.ToolBarBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Each layout appears in three places: the id table, a switch case with its expected tag, and the
 * tag map. Adding a layout means touching all three, plus an import.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Private indices run from 1 upward with no gaps. None is 0 because SparseIntArray.get returns 0
   * for an absent key, and getDataBinder treats 0 as not one of this module's layouts.
   */
  private static final int LAYOUT_ACTIVITYADDADDRESS = 1;

  private static final int LAYOUT_ACTIVITYADDRESSMANGE = 2;

  private static final int LAYOUT_ACTIVITYCREATEORDER = 3;

  private static final int LAYOUT_ACTIVITYEDITADDRESS = 4;

  private static final int LAYOUT_ACTIVITYFENLEI = 5;

  private static final int LAYOUT_ACTIVITYGUANLIANPHONE = 6;

  private static final int LAYOUT_ACTIVITYLOGIN = 7;

  private static final int LAYOUT_ACTIVITYORDERDETAIL = 8;

  private static final int LAYOUT_ACTIVITYPAY = 9;

  private static final int LAYOUT_ACTIVITYPAYSUCCESS = 10;

  private static final int LAYOUT_ACTIVITYPRODUCTDETIAL = 11;

  private static final int LAYOUT_ACTIVITYSHARE = 12;

  private static final int LAYOUT_ACTIVITYSHEZHI = 13;

  private static final int LAYOUT_ACTIVITYSPLASH = 14;

  private static final int LAYOUT_ACTIVITYTIXIAN = 15;

  private static final int LAYOUT_ACTIVITYUSERINFO = 16;

  private static final int LAYOUT_ACTIVITYWEBVIEW = 17;

  private static final int LAYOUT_ACTIVITYWULIU = 18;

  private static final int LAYOUT_ACTIVITYYONGJIN = 19;

  private static final int LAYOUT_FRAGMENTTABHOME = 20;

  private static final int LAYOUT_FRAGMENTTABHOMENEW = 21;

  private static final int LAYOUT_FRAGMENTTABMYNEW = 22;

  private static final int LAYOUT_FRAGMENTTABORDER = 23;

  private static final int LAYOUT_FRAGMENTTABZHISHI = 24;

  private static final int LAYOUT_LAYOUTTABVIEWPAGER = 25;

  private static final int LAYOUT_RECYCLERREFRESH = 26;

  private static final int LAYOUT_RECYCLERREFRESHTOOLBAR = 27;

  private static final int LAYOUT_RIGHTHEAD = 28;

  private static final int LAYOUT_RIGHTMENUITEM = 29;

  private static final int LAYOUT_TOOLBAR = 30;

  /**
   * Sized for the 30 entries put below. Keys are R.layout ids and values are the private indices
   * above.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(30);

  static {
      // Filled once when the class loads, before any getDataBinder call can read it; for example
      // R.layout.activity_pay maps to 9.
      INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_add_address, LAYOUT_ACTIVITYADDADDRESS);
      INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_address_mange, LAYOUT_ACTIVITYADDRESSMANGE);
      INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_create_order, LAYOUT_ACTIVITYCREATEORDER);
      INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_edit_address, LAYOUT_ACTIVITYEDITADDRESS);
      INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_fenlei, LAYOUT_ACTIVITYFENLEI);
      INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_guanlian_phone, LAYOUT_ACTIVITYGUANLIANPHONE);
      INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_login, LAYOUT_ACTIVITYLOGIN);
      INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_order_detail, LAYOUT_ACTIVITYORDERDETAIL);
      INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_pay, LAYOUT_ACTIVITYPAY);
      INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_pay_success, LAYOUT_ACTIVITYPAYSUCCESS);
      INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_product_detial, LAYOUT_ACTIVITYPRODUCTDETIAL);
      INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_share, LAYOUT_ACTIVITYSHARE);
      INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_shezhi, LAYOUT_ACTIVITYSHEZHI);
      INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_splash, LAYOUT_ACTIVITYSPLASH);
      INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_tixian, LAYOUT_ACTIVITYTIXIAN);
      INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_user_info, LAYOUT_ACTIVITYUSERINFO);
      INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_webview, LAYOUT_ACTIVITYWEBVIEW);
      INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_wuliu, LAYOUT_ACTIVITYWULIU);
      INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_yongjin, LAYOUT_ACTIVITYYONGJIN);
      INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_tab_home, LAYOUT_FRAGMENTTABHOME);
      INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_tab_home_new, LAYOUT_FRAGMENTTABHOMENEW);
      INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_tab_my_new, LAYOUT_FRAGMENTTABMYNEW);
      INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_tab_order, LAYOUT_FRAGMENTTABORDER);
      INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_tab_zhishi, LAYOUT_FRAGMENTTABZHISHI);
      INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_tab_viewpager, LAYOUT_LAYOUTTABVIEWPAGER);
      INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.recycler_refresh, LAYOUT_RECYCLERREFRESH);
      INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.recycler_refresh_toolbar, LAYOUT_RECYCLERREFRESHTOOLBAR);
      INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.right_head, LAYOUT_RIGHTHEAD);
      INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.right_menu_item, LAYOUT_RIGHTMENUITEM);
      INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.tool_bar, LAYOUT_TOOLBAR);
  }

  /**
   * Builds the binding for a single-root layout and returns a new object on every successful call.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // Unknown layout ids come back as 0 from the sparse table, so they skip the whole block and
    // reach the final return null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // Only positive indices are listed layouts. The tag is checked before the switch, so an
    // untagged root fails the same way for every listed layout.
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // A listed layout whose root has no tag is an error rather than a miss: it throws instead of
      // returning null.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Each case accepts exactly one tag, the layout name written as "layout/<name>_0". Any other
      // tag throws IllegalArgumentException naming the layout and the tag received.
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYADDADDRESS: {
          // Worked case: layoutId R.layout.activity_add_address gives index 1, so the view's tag
          // must equal "layout/activity_add_address_0" to get an ActivityAddAddressBindingImpl.
          if ("layout/activity_add_address_0".equals(tag)) {
            return new ActivityAddAddressBindingImpl(component, view);
          }
          // Reached only when the tag differs; the message quotes the received tag so the wrong
          // inflation can be traced.
          throw new IllegalArgumentException("The tag for activity_add_address is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYADDRESSMANGE: {
          if ("layout/activity_address_mange_0".equals(tag)) {
            return new ActivityAddressMangeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_address_mange is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCREATEORDER: {
          if ("layout/activity_create_order_0".equals(tag)) {
            return new ActivityCreateOrderBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_create_order is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYEDITADDRESS: {
          if ("layout/activity_edit_address_0".equals(tag)) {
            return new ActivityEditAddressBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_edit_address is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYFENLEI: {
          if ("layout/activity_fenlei_0".equals(tag)) {
            return new ActivityFenleiBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_fenlei is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYGUANLIANPHONE: {
          if ("layout/activity_guanlian_phone_0".equals(tag)) {
            return new ActivityGuanlianPhoneBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_guanlian_phone is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYLOGIN: {
          if ("layout/activity_login_0".equals(tag)) {
            return new ActivityLoginBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_login is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYORDERDETAIL: {
          if ("layout/activity_order_detail_0".equals(tag)) {
            return new ActivityOrderDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_order_detail is invalid. Received: " + tag);
        }
        // R.layout.activity_pay resolves to 9 here. A view tagged "layout/activity_pay_success_0"
        // would fail this case even though that layout also exists, because each case tests one
        // exact string.
        case  LAYOUT_ACTIVITYPAY: {
          if ("layout/activity_pay_0".equals(tag)) {
            return new ActivityPayBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_pay is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPAYSUCCESS: {
          if ("layout/activity_pay_success_0".equals(tag)) {
            return new ActivityPaySuccessBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_pay_success is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPRODUCTDETIAL: {
          if ("layout/activity_product_detial_0".equals(tag)) {
            return new ActivityProductDetialBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_product_detial is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSHARE: {
          if ("layout/activity_share_0".equals(tag)) {
            return new ActivityShareBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_share is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSHEZHI: {
          if ("layout/activity_shezhi_0".equals(tag)) {
            return new ActivityShezhiBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_shezhi is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSPLASH: {
          if ("layout/activity_splash_0".equals(tag)) {
            return new ActivitySplashBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_splash is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYTIXIAN: {
          if ("layout/activity_tixian_0".equals(tag)) {
            return new ActivityTixianBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_tixian is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYUSERINFO: {
          if ("layout/activity_user_info_0".equals(tag)) {
            return new ActivityUserInfoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_user_info is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYWEBVIEW: {
          if ("layout/activity_webview_0".equals(tag)) {
            return new ActivityWebviewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_webview is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYWULIU: {
          if ("layout/activity_wuliu_0".equals(tag)) {
            return new ActivityWuliuBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_wuliu is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYYONGJIN: {
          if ("layout/activity_yongjin_0".equals(tag)) {
            return new ActivityYongjinBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_yongjin is invalid. Received: " + tag);
        }
        // The fragment layouts, indices 20 to 24, follow the same one-tag rule as the activity
        // layouts above.
        case  LAYOUT_FRAGMENTTABHOME: {
          if ("layout/fragment_tab_home_0".equals(tag)) {
            return new FragmentTabHomeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_tab_home is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTTABHOMENEW: {
          if ("layout/fragment_tab_home_new_0".equals(tag)) {
            return new FragmentTabHomeNewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_tab_home_new is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTTABMYNEW: {
          if ("layout/fragment_tab_my_new_0".equals(tag)) {
            return new FragmentTabMyNewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_tab_my_new is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTTABORDER: {
          if ("layout/fragment_tab_order_0".equals(tag)) {
            return new FragmentTabOrderBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_tab_order is invalid. Received: " + tag);
        }
        // Each case passes the component and view straight to the binding constructor.
        case  LAYOUT_FRAGMENTTABZHISHI: {
          if ("layout/fragment_tab_zhishi_0".equals(tag)) {
            return new FragmentTabZhishiBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_tab_zhishi is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTTABVIEWPAGER: {
          if ("layout/layout_tab_viewpager_0".equals(tag)) {
            return new LayoutTabViewpagerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_tab_viewpager is invalid. Received: " + tag);
        }
        // Indices 26 and 27 are different layouts with similar names. The tag test is exact
        // equality, so "layout/recycler_refresh_toolbar_0" never matches this case.
        case  LAYOUT_RECYCLERREFRESH: {
          if ("layout/recycler_refresh_0".equals(tag)) {
            return new RecyclerRefreshBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for recycler_refresh is invalid. Received: " + tag);
        }
        case  LAYOUT_RECYCLERREFRESHTOOLBAR: {
          if ("layout/recycler_refresh_toolbar_0".equals(tag)) {
            return new RecyclerRefreshToolbarBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for recycler_refresh_toolbar is invalid. Received: " + tag);
        }
        case  LAYOUT_RIGHTHEAD: {
          if ("layout/right_head_0".equals(tag)) {
            return new RightHeadBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for right_head is invalid. Received: " + tag);
        }
        case  LAYOUT_RIGHTMENUITEM: {
          if ("layout/right_menu_item_0".equals(tag)) {
            return new RightMenuItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for right_menu_item is invalid. Received: " + tag);
        }
        // Index 30 is the last entry. The switch has no default, so an index outside 1 to 30 would
        // fall through to return null.
        case  LAYOUT_TOOLBAR: {
          if ("layout/tool_bar_0".equals(tag)) {
            return new ToolBarBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for tool_bar is invalid. Received: " + tag);
        }
      }
    }
    // Reached only for layout ids absent from the lookup table; callers get null rather than an
    // exception for them.
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array returns null before any lookup, so views[0] below is never read out of
    // bounds.
    if(views == null || views.length == 0) {
      return null;
    }
    // Same translation as in the single-view method: 0 means the layout is not listed.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only views[0] supplies the tag. A null tag on a listed layout throws, just as in the
      // single-view method.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // The switch has no cases, so for a listed layout with a tagged first view, control falls
      // through to return null.
      switch(localizedLayoutId) {
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // A null tag returns 0 without touching the map, so InnerLayoutIdLookup is not loaded for it.
    if (tag == null) {
      return 0;
    }
    // The first access here loads InnerLayoutIdLookup and builds its map. An unknown tag such as
    // "layout/foo_0" yields null from the map and 0 from this method, while "layout/tool_bar_0"
    // yields R.layout.tool_bar.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // Unboxing is guarded: a missing key gives null, which is replaced by 0 before the int return.
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Maps a binding-variable id to its name. Only id 0 is registered, as "_all", so any other id
    // returns null.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    // The value is returned as is, so callers must handle null for unregistered ids.
    return tmpVal;
  }

  /**
   * Returns a fresh list on each call, holding one new mapper instance from the androidx data
   * binding base adapters package.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  /**
   * Holder class: its table is built on first use by convertBrIdToString, not when the outer class
   * loads.
   */
  private static class InnerBrLookup {
    /**
     * Capacity 2 is only a starting size; SparseArray grows as entries are added.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(2);

    static {
      sKeys.put(0, "_all");
    }
  }

  /**
   * Holder for the tag-to-layout map, built when getLayoutId first reads it. Its keys are the same
   * tag strings that the switch cases in getDataBinder expect.
   */
  private static class InnerLayoutIdLookup {
    /**
     * Capacity 30 matches the thirty puts below.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(30);

    static {
      // Each key has the form "layout/<layout name>_0", and each value is the R.layout id that
      // INTERNAL_LAYOUT_ID_LOOKUP maps to the matching private index.
      sKeys.put("layout/activity_add_address_0", R.layout.activity_add_address);
      sKeys.put("layout/activity_address_mange_0", R.layout.activity_address_mange);
      sKeys.put("layout/activity_create_order_0", R.layout.activity_create_order);
      sKeys.put("layout/activity_edit_address_0", R.layout.activity_edit_address);
      sKeys.put("layout/activity_fenlei_0", R.layout.activity_fenlei);
      sKeys.put("layout/activity_guanlian_phone_0", R.layout.activity_guanlian_phone);
      sKeys.put("layout/activity_login_0", R.layout.activity_login);
      sKeys.put("layout/activity_order_detail_0", R.layout.activity_order_detail);
      sKeys.put("layout/activity_pay_0", R.layout.activity_pay);
      sKeys.put("layout/activity_pay_success_0", R.layout.activity_pay_success);
      sKeys.put("layout/activity_product_detial_0", R.layout.activity_product_detial);
      sKeys.put("layout/activity_share_0", R.layout.activity_share);
      sKeys.put("layout/activity_shezhi_0", R.layout.activity_shezhi);
      sKeys.put("layout/activity_splash_0", R.layout.activity_splash);
      sKeys.put("layout/activity_tixian_0", R.layout.activity_tixian);
      sKeys.put("layout/activity_user_info_0", R.layout.activity_user_info);
      sKeys.put("layout/activity_webview_0", R.layout.activity_webview);
      sKeys.put("layout/activity_wuliu_0", R.layout.activity_wuliu);
      sKeys.put("layout/activity_yongjin_0", R.layout.activity_yongjin);
      sKeys.put("layout/fragment_tab_home_0", R.layout.fragment_tab_home);
      sKeys.put("layout/fragment_tab_home_new_0", R.layout.fragment_tab_home_new);
      sKeys.put("layout/fragment_tab_my_new_0", R.layout.fragment_tab_my_new);
      sKeys.put("layout/fragment_tab_order_0", R.layout.fragment_tab_order);
      sKeys.put("layout/fragment_tab_zhishi_0", R.layout.fragment_tab_zhishi);
      sKeys.put("layout/layout_tab_viewpager_0", R.layout.layout_tab_viewpager);
      sKeys.put("layout/recycler_refresh_0", R.layout.recycler_refresh);
      sKeys.put("layout/recycler_refresh_toolbar_0", R.layout.recycler_refresh_toolbar);
      sKeys.put("layout/right_head_0", R.layout.right_head);
      sKeys.put("layout/right_menu_item_0", R.layout.right_menu_item);
      // Thirty entries, one per private index, so every layout in the switch can also be found by
      // its tag.
      sKeys.put("layout/tool_bar_0", R.layout.tool_bar);
    }
  }
}
