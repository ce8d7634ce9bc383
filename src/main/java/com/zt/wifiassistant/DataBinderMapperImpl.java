/*
 * Resolves data binding objects for this module's fourteen layouts. Each R.layout id is first
 * mapped to a local number from 1 to 14. The root view's tag, which must read layout/<name>_0,
 * then selects the binding class to construct, and a layout id outside the table yields null. Two
 * more tables run the other way: from tag string to R.layout id, and from bindable property id to
 * name. The base adapters library mapper is listed as the one dependency.
 */
package com.zt.wifiassistant;

import android.databinding.DataBinderMapper;
import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import com.zt.wifiassistant.databinding.ActivityClientListBindingImpl;
import com.zt.wifiassistant.databinding.ActivityNewsBindingImpl;
import com.zt.wifiassistant.databinding.ActivitySpeedTestBindingImpl;
import com.zt.wifiassistant.databinding.FragmentClientListBindingImpl;
import com.zt.wifiassistant.databinding.FragmentDiscoverBindingImpl;
import com.zt.wifiassistant.databinding.FragmentNews1BindingImpl;
import com.zt.wifiassistant.databinding.FragmentNewsBindingImpl;
import com.zt.wifiassistant.databinding.FragmentPwdBindingImpl;
import com.zt.wifiassistant.databinding.FragmentSpeedTestBindingImpl;
import com.zt.wifiassistant.databinding.FragmentWifiBindingImpl;
import com.zt.wifiassistant.databinding.LayoutHeadRefreshBindingImpl;
import com.zt.wifiassistant.databinding.LoadingStateBindingImpl;
import com.zt.wifiassistant.databinding.LoadingStateWifiTestBindingImpl;
import com.zt.wifiassistant.databinding.WifiFragmentTitleBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local numbers start at 1 because a SparseIntArray lookup of an absent key returns 0, so 0 can
   * mean a layout not handled here.
   */
  private static final int LAYOUT_ACTIVITYCLIENTLIST = 1;

  private static final int LAYOUT_ACTIVITYNEWS = 2;

  private static final int LAYOUT_ACTIVITYSPEEDTEST = 3;

  private static final int LAYOUT_FRAGMENTCLIENTLIST = 4;

  private static final int LAYOUT_FRAGMENTDISCOVER = 5;

  private static final int LAYOUT_FRAGMENTNEWS = 6;

  private static final int LAYOUT_FRAGMENTNEWS1 = 7;

  private static final int LAYOUT_FRAGMENTPWD = 8;

  private static final int LAYOUT_FRAGMENTSPEEDTEST = 9;

  private static final int LAYOUT_FRAGMENTWIFI = 10;

  private static final int LAYOUT_LAYOUTHEADREFRESH = 11;

  private static final int LAYOUT_LOADINGSTATE = 12;

  private static final int LAYOUT_LOADINGSTATEWIFITEST = 13;

  private static final int LAYOUT_WIFIFRAGMENTTITLE = 14;

  /**
   * Filled once in the static block, with resource ids as keys and the LAYOUT_ numbers above as
   * values.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(14);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_client_list, LAYOUT_ACTIVITYCLIENTLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_news, LAYOUT_ACTIVITYNEWS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_speed_test, LAYOUT_ACTIVITYSPEEDTEST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_client_list, LAYOUT_FRAGMENTCLIENTLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_discover, LAYOUT_FRAGMENTDISCOVER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_news, LAYOUT_FRAGMENTNEWS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_news_1, LAYOUT_FRAGMENTNEWS1);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_pwd, LAYOUT_FRAGMENTPWD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_speed_test, LAYOUT_FRAGMENTSPEEDTEST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_wifi, LAYOUT_FRAGMENTWIFI);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_head_refresh, LAYOUT_LAYOUTHEADREFRESH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.loading_state, LAYOUT_LOADINGSTATE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.loading_state_wifi_test, LAYOUT_LOADINGSTATEWIFITEST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.wifi_fragment_title, LAYOUT_WIFIFRAGMENTTITLE);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view,
      int layoutId) {
    // For example, R.layout.fragment_wifi gives 10 and selects the FragmentWifiBindingImpl branch.
    // An id from another module gives 0 and falls through to return null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // A null tag is rejected with RuntimeException before the switch, so it never reaches the
      // per-layout mismatch message.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYCLIENTLIST: {
          // The tag must match this exact string, and the _0 form is the only one listed for each
          // layout. Any other value, such as another layout's tag, throws the
          // IllegalArgumentException that follows.
          if ("layout/activity_client_list_0".equals(tag)) {
            return new ActivityClientListBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_client_list is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYNEWS: {
          if ("layout/activity_news_0".equals(tag)) {
            return new ActivityNewsBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_news is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSPEEDTEST: {
          if ("layout/activity_speed_test_0".equals(tag)) {
            return new ActivitySpeedTestBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_speed_test is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCLIENTLIST: {
          if ("layout/fragment_client_list_0".equals(tag)) {
            return new FragmentClientListBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_client_list is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTDISCOVER: {
          if ("layout/fragment_discover_0".equals(tag)) {
            return new FragmentDiscoverBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_discover is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTNEWS: {
          if ("layout/fragment_news_0".equals(tag)) {
            return new FragmentNewsBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_news is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTNEWS1: {
          if ("layout/fragment_news_1_0".equals(tag)) {
            return new FragmentNews1BindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_news_1 is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTPWD: {
          if ("layout/fragment_pwd_0".equals(tag)) {
            return new FragmentPwdBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_pwd is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSPEEDTEST: {
          if ("layout/fragment_speed_test_0".equals(tag)) {
            return new FragmentSpeedTestBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_speed_test is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTWIFI: {
          if ("layout/fragment_wifi_0".equals(tag)) {
            return new FragmentWifiBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_wifi is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTHEADREFRESH: {
          if ("layout/layout_head_refresh_0".equals(tag)) {
            return new LayoutHeadRefreshBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for layout_head_refresh is invalid. Received: " + tag);
        }
        case  LAYOUT_LOADINGSTATE: {
          if ("layout/loading_state_0".equals(tag)) {
            return new LoadingStateBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for loading_state is invalid. Received: " + tag);
        }
        case  LAYOUT_LOADINGSTATEWIFITEST: {
          if ("layout/loading_state_wifi_test_0".equals(tag)) {
            return new LoadingStateWifiTestBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for loading_state_wifi_test is invalid. Received: " + tag);
        }
        case  LAYOUT_WIFIFRAGMENTTITLE: {
          if ("layout/wifi_fragment_title_0".equals(tag)) {
            return new WifiFragmentTitleBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for wifi_fragment_title is invalid. Received: " + tag);
        }
      }
    }
    // Null tells the caller that this mapper has no binding for the id.
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views,
      int layoutId) {
    // A null or empty array returns before any lookup, so views[0] below always exists.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // A known layout still has its first view's tag checked, but no layout here builds a
    // multi-view binding. The method therefore returns null unless the tag is null, which throws.
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // Runs opposite to INTERNAL_LAYOUT_ID_LOOKUP: a tag string yields its R.layout id, and a null
    // or unknown tag yields 0.
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // SparseArray.get returns null for an absent key, so any id outside 0 to 20 gives null; for
    // example, 10 gives ssid.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Sized for its single entry, the mapper built for the base adapters library.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    result.add(new com.android.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  /**
   * Mirrors BR, with each BR id as key and its field name as value, so a new bindable property
   * needs an entry in both.
   */
  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(22);

    static {
      sKeys.put(0, "_all");
      sKeys.put(1, "rssi");
      sKeys.put(2, "refreshState");
      sKeys.put(3, "resource");
      sKeys.put(4, "upload");
      sKeys.put(5, "wifiState");
      sKeys.put(6, "refreshText");
      sKeys.put(7, "wifiStatus");
      sKeys.put(8, "uploadStatus");
      sKeys.put(9, "retest");
      sKeys.put(10, "ssid");
      sKeys.put(11, "retestCallback");
      sKeys.put(12, "delayStatus");
      sKeys.put(13, "startTestCallback");
      sKeys.put(14, "download");
      sKeys.put(15, "delay");
      sKeys.put(16, "newsResource");
      sKeys.put(17, "netDisabled");
      sKeys.put(18, "callback");
      sKeys.put(19, "downloadStatus");
      sKeys.put(20, "retryCallback");
    }
  }

  private static class InnerLayoutIdLookup {
    /**
     * Keys are the same tag strings that getDataBinder compares, each paired with its R.layout id.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(14);

    static {
      sKeys.put("layout/activity_client_list_0", R.layout.activity_client_list);
      sKeys.put("layout/activity_news_0", R.layout.activity_news);
      sKeys.put("layout/activity_speed_test_0", R.layout.activity_speed_test);
      sKeys.put("layout/fragment_client_list_0", R.layout.fragment_client_list);
      sKeys.put("layout/fragment_discover_0", R.layout.fragment_discover);
      sKeys.put("layout/fragment_news_0", R.layout.fragment_news);
      sKeys.put("layout/fragment_news_1_0", R.layout.fragment_news_1);
      sKeys.put("layout/fragment_pwd_0", R.layout.fragment_pwd);
      sKeys.put("layout/fragment_speed_test_0", R.layout.fragment_speed_test);
      sKeys.put("layout/fragment_wifi_0", R.layout.fragment_wifi);
      sKeys.put("layout/layout_head_refresh_0", R.layout.layout_head_refresh);
      sKeys.put("layout/loading_state_0", R.layout.loading_state);
      sKeys.put("layout/loading_state_wifi_test_0", R.layout.loading_state_wifi_test);
      sKeys.put("layout/wifi_fragment_title_0", R.layout.wifi_fragment_title);
    }
  }
}
