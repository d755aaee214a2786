/*
 * Turns this module's layouts into their generated binding objects. A static table maps each
 * R.layout resource id to a local constant from 1 to 24. getDataBinder uses that constant to pick
 * a case, checks that the root view's tag is the expected "layout/<name>_0" string, and constructs
 * the matching BindingImpl. getLayoutId does the reverse, from tag string to resource id.
 * convertBrIdToString maps a property id to its name, and collectDependencies returns mappers from
 * three other packages.
 */
package com.torvolio.main;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.torvolio.main.databinding.ActivityAboutProton1BindingImpl;
import com.torvolio.main.databinding.ActivityAboutProtonBindingImpl;
import com.torvolio.main.databinding.ActivityEcgWaveBindingImpl;
import com.torvolio.main.databinding.ActivityFamilyListBindingImpl;
import com.torvolio.main.databinding.ActivityFilterSettingBindingImpl;
import com.torvolio.main.databinding.ActivityHomeBindingImpl;
import com.torvolio.main.databinding.ActivityInfoBindingImpl;
import com.torvolio.main.databinding.ActivityMessageCenterBindingImpl;
import com.torvolio.main.databinding.ActivitySettingsBindingImpl;
import com.torvolio.main.databinding.ActivityShareBindingImpl;
import com.torvolio.main.databinding.ActivityYuTagBindingImpl;
import com.torvolio.main.databinding.FragmentHomeBindingImpl;
import com.torvolio.main.databinding.FragmentHomeMessageBindingImpl;
import com.torvolio.main.databinding.FragmentMeasureEntranceBindingImpl;
import com.torvolio.main.databinding.FragmentMyBindingImpl;
import com.torvolio.main.databinding.FragmentReportEntranceBindingImpl;
import com.torvolio.main.databinding.FragmentServiceBindingImpl;
import com.torvolio.main.databinding.IncludeTopNavigationSegmentBindingImpl;
import com.torvolio.main.databinding.LayoutHomeBindingImpl;
import com.torvolio.main.databinding.LayoutHomeMessageDeviceBindingImpl;
import com.torvolio.main.databinding.LayoutHomeMessageServiceBindingImpl;
import com.torvolio.main.databinding.LayoutHomeQuickGuideBindingImpl;
import com.torvolio.main.databinding.LayoutNotOpenBindingImpl;
import com.torvolio.main.databinding.MainTabBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local ids start at 1 because SparseIntArray.get returns 0 for a missing key, so 0 can only
   * mean "not a layout of this module". Any new constant must stay above 0.
   */
  private static final int LAYOUT_ACTIVITYABOUTPROTON = 1;

  private static final int LAYOUT_ACTIVITYABOUTPROTON1 = 2;

  private static final int LAYOUT_ACTIVITYECGWAVE = 3;

  private static final int LAYOUT_ACTIVITYFAMILYLIST = 4;

  private static final int LAYOUT_ACTIVITYFILTERSETTING = 5;

  private static final int LAYOUT_ACTIVITYHOME = 6;

  private static final int LAYOUT_ACTIVITYINFO = 7;

  private static final int LAYOUT_ACTIVITYMESSAGECENTER = 8;

  private static final int LAYOUT_ACTIVITYSETTINGS = 9;

  private static final int LAYOUT_ACTIVITYSHARE = 10;

  private static final int LAYOUT_ACTIVITYYUTAG = 11;

  private static final int LAYOUT_FRAGMENTHOME = 12;

  private static final int LAYOUT_FRAGMENTHOMEMESSAGE = 13;

  private static final int LAYOUT_FRAGMENTMEASUREENTRANCE = 14;

  private static final int LAYOUT_FRAGMENTMY = 15;

  private static final int LAYOUT_FRAGMENTREPORTENTRANCE = 16;

  private static final int LAYOUT_FRAGMENTSERVICE = 17;

  private static final int LAYOUT_INCLUDETOPNAVIGATIONSEGMENT = 18;

  private static final int LAYOUT_LAYOUTHOME = 19;

  private static final int LAYOUT_LAYOUTHOMEMESSAGEDEVICE = 20;

  private static final int LAYOUT_LAYOUTHOMEMESSAGESERVICE = 21;

  private static final int LAYOUT_LAYOUTHOMEQUICKGUIDE = 22;

  private static final int LAYOUT_LAYOUTNOTOPEN = 23;

  private static final int LAYOUT_MAINTAB = 24;

  /**
   * The capacity of 24 matches the 24 entries put in the static block below. It is only an initial
   * size, so adding a layout still works if it is not raised.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(24);

  static {
    // Keys are R.layout resource ids and values are the local constants. A layout left out of this
    // block makes getDataBinder return null for it, even if it has a case in the switch.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_about_proton, LAYOUT_ACTIVITYABOUTPROTON);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_about_proton1, LAYOUT_ACTIVITYABOUTPROTON1);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_ecg_wave, LAYOUT_ACTIVITYECGWAVE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_family_list, LAYOUT_ACTIVITYFAMILYLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_filter_setting, LAYOUT_ACTIVITYFILTERSETTING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_home, LAYOUT_ACTIVITYHOME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_info, LAYOUT_ACTIVITYINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_message_center, LAYOUT_ACTIVITYMESSAGECENTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_settings, LAYOUT_ACTIVITYSETTINGS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_share, LAYOUT_ACTIVITYSHARE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_yu_tag, LAYOUT_ACTIVITYYUTAG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_home, LAYOUT_FRAGMENTHOME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_home_message, LAYOUT_FRAGMENTHOMEMESSAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_measure_entrance, LAYOUT_FRAGMENTMEASUREENTRANCE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_my, LAYOUT_FRAGMENTMY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_report_entrance, LAYOUT_FRAGMENTREPORTENTRANCE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_service, LAYOUT_FRAGMENTSERVICE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.include_top_navigation_segment, LAYOUT_INCLUDETOPNAVIGATIONSEGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_home, LAYOUT_LAYOUTHOME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_home_message_device, LAYOUT_LAYOUTHOMEMESSAGEDEVICE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_home_message_service, LAYOUT_LAYOUTHOMEMESSAGESERVICE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_home_quick_guide, LAYOUT_LAYOUTHOMEQUICKGUIDE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_not_open, LAYOUT_LAYOUTNOTOPEN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.main_tab, LAYOUT_MAINTAB);
  }

  /**
   * Precondition: the view passed in is the root of an inflated binding layout and carries the tag
   * written for that layout. The result is null for a layout id this module does not know. A known
   * layout with the wrong tag throws instead of returning null.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // Example: R.layout.main_tab gives 24 and reaches the last case. An id not in the table gives
    // 0 and falls straight through to return null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag is read only once the layout is known to be ours, so a foreign layout returns null
      // without its view being inspected.
      final Object tag = view.getTag();
      // A known layout with no tag at all fails here with a RuntimeException, before any case is
      // tried.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Every case either returns a new binding or throws, so control never falls from one case
      // into the next.
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYABOUTPROTON: {
          // The literal is the receiver of equals, so a tag that is not a String compares false
          // and ends in the IllegalArgumentException below rather than a ClassCastException. The
          // "_0" suffix must match the keys in InnerLayoutIdLookup.
          if ("layout/activity_about_proton_0".equals(tag)) {
            return new ActivityAboutProtonBindingImpl(component, view);
          }
          // The message includes the tag that was received, so a mismatch shows both the layout
          // and the tag it actually carried.
          throw new IllegalArgumentException("The tag for activity_about_proton is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYABOUTPROTON1: {
          if ("layout/activity_about_proton1_0".equals(tag)) {
            return new ActivityAboutProton1BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_about_proton1 is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYECGWAVE: {
          // The binding constructor gets the same component and view passed in. A new binding
          // object is built on each call, and nothing is cached here.
          if ("layout/activity_ecg_wave_0".equals(tag)) {
            return new ActivityEcgWaveBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_ecg_wave is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYFAMILYLIST: {
          if ("layout/activity_family_list_0".equals(tag)) {
            return new ActivityFamilyListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_family_list is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYFILTERSETTING: {
          if ("layout/activity_filter_setting_0".equals(tag)) {
            return new ActivityFilterSettingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_filter_setting is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYHOME: {
          if ("layout/activity_home_0".equals(tag)) {
            return new ActivityHomeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_home is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYINFO: {
          if ("layout/activity_info_0".equals(tag)) {
            return new ActivityInfoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_info is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMESSAGECENTER: {
          if ("layout/activity_message_center_0".equals(tag)) {
            return new ActivityMessageCenterBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_message_center is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSETTINGS: {
          if ("layout/activity_settings_0".equals(tag)) {
            return new ActivitySettingsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_settings is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSHARE: {
          if ("layout/activity_share_0".equals(tag)) {
            return new ActivityShareBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_share is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYYUTAG: {
          if ("layout/activity_yu_tag_0".equals(tag)) {
            return new ActivityYuTagBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_yu_tag is invalid. Received: " + tag);
        }
        // Fragment layouts follow the same rule as activity layouts: one exact tag string per
        // layout and one BindingImpl class per tag.
        case  LAYOUT_FRAGMENTHOME: {
          if ("layout/fragment_home_0".equals(tag)) {
            return new FragmentHomeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_home is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTHOMEMESSAGE: {
          if ("layout/fragment_home_message_0".equals(tag)) {
            return new FragmentHomeMessageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_home_message is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTMEASUREENTRANCE: {
          if ("layout/fragment_measure_entrance_0".equals(tag)) {
            return new FragmentMeasureEntranceBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_measure_entrance is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTMY: {
          if ("layout/fragment_my_0".equals(tag)) {
            return new FragmentMyBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_my is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTREPORTENTRANCE: {
          if ("layout/fragment_report_entrance_0".equals(tag)) {
            return new FragmentReportEntranceBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_report_entrance is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSERVICE: {
          if ("layout/fragment_service_0".equals(tag)) {
            return new FragmentServiceBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_service is invalid. Received: " + tag);
        }
        // include_top_navigation_segment is checked the same way. When this layout is inflated as
        // its own root, its tag must be "layout/include_top_navigation_segment_0".
        case  LAYOUT_INCLUDETOPNAVIGATIONSEGMENT: {
          if ("layout/include_top_navigation_segment_0".equals(tag)) {
            return new IncludeTopNavigationSegmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for include_top_navigation_segment is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTHOME: {
          if ("layout/layout_home_0".equals(tag)) {
            return new LayoutHomeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_home is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTHOMEMESSAGEDEVICE: {
          if ("layout/layout_home_message_device_0".equals(tag)) {
            return new LayoutHomeMessageDeviceBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_home_message_device is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTHOMEMESSAGESERVICE: {
          if ("layout/layout_home_message_service_0".equals(tag)) {
            return new LayoutHomeMessageServiceBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_home_message_service is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTHOMEQUICKGUIDE: {
          if ("layout/layout_home_quick_guide_0".equals(tag)) {
            return new LayoutHomeQuickGuideBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_home_quick_guide is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTNOTOPEN: {
          if ("layout/layout_not_open_0".equals(tag)) {
            return new LayoutNotOpenBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_not_open is invalid. Received: " + tag);
        }
        // main_tab is the last of the 24 cases. Its local id, 24, equals the size of the lookup
        // table.
        case  LAYOUT_MAINTAB: {
          if ("layout/main_tab_0".equals(tag)) {
            return new MainTabBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for main_tab is invalid. Received: " + tag);
        }
      }
    }
    // Reached only when the layout id is not in INTERNAL_LAYOUT_ID_LOOKUP, since every known case
    // returns or throws.
    return null;
  }

  /**
   * Variant for a layout whose root is several views. A null or empty array returns null at once.
   * For a known layout only views[0] is checked for a tag. In every path that does not throw, the
   * method returns null.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is read. The other elements of the array are never looked at.
      final Object tag = views[0].getTag();
      // Same rule as the single-view method: a known layout whose first view has no tag throws,
      // and an unknown layout never gets this far.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  /**
   * Maps a binding tag back to its R.layout resource id. Example: "layout/main_tab_0" gives
   * R.layout.main_tab. A null tag or an unknown tag, such as one without the "_0" suffix, gives 0.
   */
  @Override
  public int getLayoutId(String tag) {
    // The null check comes first because HashMap.get(null) is a valid lookup and would simply
    // return null, so this makes the null case explicit and cheap.
    if (tag == null) {
      return 0;
    }
    // The map holds boxed Integers. The null test on the next line is needed because unboxing a
    // missing entry would throw a NullPointerException.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * SparseArray.get returns null for a key that is absent, so any id outside 0 to 11 yields null.
   * Example: 1 gives "avatar" and 12 gives null.
   */
  @Override
  public String convertBrIdToString(int localId) {
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Each call builds a fresh list with fresh mapper instances, in a fixed order: the androidx base
   * adapters mapper first, then the two module mappers.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Capacity 3 matches the three mappers added below.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(3);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.torvolio.common.DataBinderMapperImpl());
    result.add(new com.ixlevia.baseapp.DataBinderMapperImpl());
    return result;
  }

  /**
   * Nested holder class, so its table is built only when first used. The JVM initializes a class
   * on first access, which here is the first call to convertBrIdToString.
   */
  private static class InnerBrLookup {
    /**
     * Holds 12 entries with ids 0 to 11 and no gaps. The id passed to convertBrIdToString is
     * looked up in this table only.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(12);

    static {
      // Key 0 maps to "_all", the entry meaning every property.
      sKeys.put(0, "_all");
      sKeys.put(1, "avatar");
      sKeys.put(2, "bindBlog");
      sKeys.put(3, "bindQQ");
      sKeys.put(4, "bindWechat");
      sKeys.put(5, "data");
      sKeys.put(6, "isCard");
      sKeys.put(7, "isFromSetting");
      sKeys.put(8, "isSixChannelCard");
      sKeys.put(9, "mobile");
      sKeys.put(10, "profile");
      // The last entry is 11, "viewModel". Any id above it has no name in this table.
      sKeys.put(11, "viewModel");
    }
  }

  /**
   * Holder for the tag-to-resource table used by getLayoutId. It is lazily initialized on first
   * use, like InnerBrLookup.
   */
  private static class InnerLayoutIdLookup {
    /**
     * There are 24 keys, one for each layout in INTERNAL_LAYOUT_ID_LOOKUP. Adding a layout means
     * updating this map, the SparseIntArray, a LAYOUT_ constant and a switch case together, or one
     * of the lookups will miss it.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(24);

    static {
      // Each key is exactly the tag string that getDataBinder compares against, so the two methods
      // agree on which tag belongs to which layout.
      sKeys.put("layout/activity_about_proton_0", R.layout.activity_about_proton);
      sKeys.put("layout/activity_about_proton1_0", R.layout.activity_about_proton1);
      sKeys.put("layout/activity_ecg_wave_0", R.layout.activity_ecg_wave);
      sKeys.put("layout/activity_family_list_0", R.layout.activity_family_list);
      sKeys.put("layout/activity_filter_setting_0", R.layout.activity_filter_setting);
      sKeys.put("layout/activity_home_0", R.layout.activity_home);
      sKeys.put("layout/activity_info_0", R.layout.activity_info);
      sKeys.put("layout/activity_message_center_0", R.layout.activity_message_center);
      sKeys.put("layout/activity_settings_0", R.layout.activity_settings);
      sKeys.put("layout/activity_share_0", R.layout.activity_share);
      sKeys.put("layout/activity_yu_tag_0", R.layout.activity_yu_tag);
      sKeys.put("layout/fragment_home_0", R.layout.fragment_home);
      sKeys.put("layout/fragment_home_message_0", R.layout.fragment_home_message);
      sKeys.put("layout/fragment_measure_entrance_0", R.layout.fragment_measure_entrance);
      sKeys.put("layout/fragment_my_0", R.layout.fragment_my);
      sKeys.put("layout/fragment_report_entrance_0", R.layout.fragment_report_entrance);
      sKeys.put("layout/fragment_service_0", R.layout.fragment_service);
      sKeys.put("layout/include_top_navigation_segment_0", R.layout.include_top_navigation_segment);
      sKeys.put("layout/layout_home_0", R.layout.layout_home);
      sKeys.put("layout/layout_home_message_device_0", R.layout.layout_home_message_device);
      sKeys.put("layout/layout_home_message_service_0", R.layout.layout_home_message_service);
      sKeys.put("layout/layout_home_quick_guide_0", R.layout.layout_home_quick_guide);
      sKeys.put("layout/layout_not_open_0", R.layout.layout_not_open);
      // main_tab closes the table, matching the last switch case and the last SparseIntArray
      // entry.
      sKeys.put("layout/main_tab_0", R.layout.main_tab);
    }
  }
}
