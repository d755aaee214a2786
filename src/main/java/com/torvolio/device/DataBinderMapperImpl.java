/*
 * Maps layout resources to the typed binding classes that wrap their inflated views, and maps
 * binding ids and layout tags back to names. When asked for a binding, it first turns the platform
 * layout id into a small local code through a sparse table. It then checks the root view's tag
 * against the one tag string expected for that layout before building the matching binding class.
 * Two nested lookup holders serve the reverse directions: tag string to layout id, and binding id
 * to property name. The mapper also names three other mappers it depends on.
 */
package com.torvolio.device;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.torvolio.device.databinding.ActivityDeviceUpdateBindingImpl;
import com.torvolio.device.databinding.ActivityDeviceUpdateFailBindingImpl;
import com.torvolio.device.databinding.ActivityDeviceUpdateSuccessBindingImpl;
import com.torvolio.device.databinding.ActivityDeviceUpdatingBindingImpl;
import com.torvolio.device.databinding.ActivityDockerSetNetInputWifiPwdBindingImpl;
import com.torvolio.device.databinding.ActivityDockerSetNetworkConnectingBindingImpl;
import com.torvolio.device.databinding.ActivityDockerSetNetworkFailBindingImpl;
import com.torvolio.device.databinding.ActivityDockerSetNetworkFirstStepBindingImpl;
import com.torvolio.device.databinding.ActivityDockerSetNetworkResetBindingImpl;
import com.torvolio.device.databinding.ActivityDockerUpdateTipBindingImpl;
import com.torvolio.device.databinding.ActivityEcgPasteUploadDataSuccessBindingImpl;
import com.torvolio.device.databinding.ActivityEcgPasteUploadDataTipBindingImpl;
import com.torvolio.device.databinding.ActivityMyDeviceBindingImpl;
import com.torvolio.device.databinding.ActivityNotConnectWifiTipBindingImpl;
import com.torvolio.device.databinding.FragmentBindBindingImpl;
import com.torvolio.device.databinding.FragmentBindDeviceBindingImpl;
import com.torvolio.device.databinding.FragmentCardDetailBindingImpl;
import com.torvolio.device.databinding.FragmentChooseDevice1BindingImpl;
import com.torvolio.device.databinding.FragmentChooseDeviceBindingImpl;
import com.torvolio.device.databinding.FragmentDeviceListBindingImpl;
import com.torvolio.device.databinding.FragmentPatchDetailBindingImpl;
import com.torvolio.device.databinding.FragmentSetNetBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * A stateless data binding mapper: every lookup table is static and filled once during class
 * initialization, and no instance field exists.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local layout codes run from 1 to 22 with none reused, because the sparse table's get returns 0
   * for an absent key and 0 therefore means "not a layout of this mapper".
   */
  private static final int LAYOUT_ACTIVITYDEVICEUPDATE = 1;

  private static final int LAYOUT_ACTIVITYDEVICEUPDATEFAIL = 2;

  private static final int LAYOUT_ACTIVITYDEVICEUPDATESUCCESS = 3;

  private static final int LAYOUT_ACTIVITYDEVICEUPDATING = 4;

  private static final int LAYOUT_ACTIVITYDOCKERSETNETINPUTWIFIPWD = 5;

  private static final int LAYOUT_ACTIVITYDOCKERSETNETWORKCONNECTING = 6;

  private static final int LAYOUT_ACTIVITYDOCKERSETNETWORKFAIL = 7;

  private static final int LAYOUT_ACTIVITYDOCKERSETNETWORKFIRSTSTEP = 8;

  private static final int LAYOUT_ACTIVITYDOCKERSETNETWORKRESET = 9;

  private static final int LAYOUT_ACTIVITYDOCKERUPDATETIP = 10;

  private static final int LAYOUT_ACTIVITYECGPASTEUPLOADDATASUCCESS = 11;

  private static final int LAYOUT_ACTIVITYECGPASTEUPLOADDATATIP = 12;

  private static final int LAYOUT_ACTIVITYMYDEVICE = 13;

  private static final int LAYOUT_ACTIVITYNOTCONNECTWIFITIP = 14;

  private static final int LAYOUT_FRAGMENTBIND = 15;

  private static final int LAYOUT_FRAGMENTBINDDEVICE = 16;

  private static final int LAYOUT_FRAGMENTCARDDETAIL = 17;

  private static final int LAYOUT_FRAGMENTCHOOSEDEVICE = 18;

  private static final int LAYOUT_FRAGMENTCHOOSEDEVICE1 = 19;

  private static final int LAYOUT_FRAGMENTDEVICELIST = 20;

  private static final int LAYOUT_FRAGMENTPATCHDETAIL = 21;

  /**
   * Highest code; adding a layout means a new constant, a new entry in each of the two tables, and
   * a new switch case.
   */
  private static final int LAYOUT_FRAGMENTSETNET = 22;

  /**
   * Keyed by the platform layout resource id, valued by the local code above; the 22 passed in is
   * only the initial capacity and matches the entry count.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(22);

  static {
    // Each put pairs one layout resource with its local code; a layout missing here is treated as
    // unknown and yields null from getDataBinder.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_device_update, LAYOUT_ACTIVITYDEVICEUPDATE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_device_update_fail, LAYOUT_ACTIVITYDEVICEUPDATEFAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_device_update_success, LAYOUT_ACTIVITYDEVICEUPDATESUCCESS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_device_updating, LAYOUT_ACTIVITYDEVICEUPDATING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_docker_set_net_input_wifi_pwd, LAYOUT_ACTIVITYDOCKERSETNETINPUTWIFIPWD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_docker_set_network_connecting, LAYOUT_ACTIVITYDOCKERSETNETWORKCONNECTING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_docker_set_network_fail, LAYOUT_ACTIVITYDOCKERSETNETWORKFAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_docker_set_network_first_step, LAYOUT_ACTIVITYDOCKERSETNETWORKFIRSTSTEP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_docker_set_network_reset, LAYOUT_ACTIVITYDOCKERSETNETWORKRESET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_docker_update_tip, LAYOUT_ACTIVITYDOCKERUPDATETIP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_ecg_paste_upload_data_success, LAYOUT_ACTIVITYECGPASTEUPLOADDATASUCCESS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_ecg_paste_upload_data_tip, LAYOUT_ACTIVITYECGPASTEUPLOADDATATIP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_my_device, LAYOUT_ACTIVITYMYDEVICE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_not_connect_wifi_tip, LAYOUT_ACTIVITYNOTCONNECTWIFITIP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_bind, LAYOUT_FRAGMENTBIND);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_bind_device, LAYOUT_FRAGMENTBINDDEVICE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_card_detail, LAYOUT_FRAGMENTCARDDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_choose_device, LAYOUT_FRAGMENTCHOOSEDEVICE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_choose_device1, LAYOUT_FRAGMENTCHOOSEDEVICE1);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_device_list, LAYOUT_FRAGMENTDEVICELIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_patch_detail, LAYOUT_FRAGMENTPATCHDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_set_net, LAYOUT_FRAGMENTSETNET);
  }

  /**
   * Builds the binding for a single-root layout. It translates layoutId to a local code, rejects
   * an untagged view, then lets the switch pick the binding class whose expected tag equals the
   * view's tag. For example, R.layout.fragment_bind maps to 15, a tag of "layout/fragment_bind_0"
   * builds FragmentBindBindingImpl, and any other tag for that layout throws.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // SparseIntArray.get returns 0 when layoutId was never put, so layouts from other modules fall
    // through to the null return.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag is read only after the layout is known to be handled here, so views of foreign
      // layouts are never required to carry a tag.
      final Object tag = view.getTag();
      // A known layout whose root has no tag cannot be checked, so this is a hard failure rather
      // than a null that would let another mapper try.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Every local code from 1 to 22 has a case, and each case either returns or throws, so only
      // an unknown code would leave the switch. The static table cannot produce one.
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYDEVICEUPDATE: {
          // The expected tag is "layout/" plus the layout name plus "_0". equals is called on the
          // literal, so a tag of any other type simply fails the comparison instead of throwing a
          // cast error.
          if ("layout/activity_device_update_0".equals(tag)) {
            return new ActivityDeviceUpdateBindingImpl(component, view);
          }
          // A mismatched tag throws IllegalArgumentException naming the layout and echoing the
          // received tag, which makes a wrong layout-to-binding pairing visible at once.
          throw new IllegalArgumentException("The tag for activity_device_update is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYDEVICEUPDATEFAIL: {
          if ("layout/activity_device_update_fail_0".equals(tag)) {
            return new ActivityDeviceUpdateFailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_device_update_fail is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYDEVICEUPDATESUCCESS: {
          if ("layout/activity_device_update_success_0".equals(tag)) {
            return new ActivityDeviceUpdateSuccessBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_device_update_success is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYDEVICEUPDATING: {
          if ("layout/activity_device_updating_0".equals(tag)) {
            return new ActivityDeviceUpdatingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_device_updating is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYDOCKERSETNETINPUTWIFIPWD: {
          if ("layout/activity_docker_set_net_input_wifi_pwd_0".equals(tag)) {
            return new ActivityDockerSetNetInputWifiPwdBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_docker_set_net_input_wifi_pwd is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYDOCKERSETNETWORKCONNECTING: {
          if ("layout/activity_docker_set_network_connecting_0".equals(tag)) {
            return new ActivityDockerSetNetworkConnectingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_docker_set_network_connecting is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYDOCKERSETNETWORKFAIL: {
          if ("layout/activity_docker_set_network_fail_0".equals(tag)) {
            return new ActivityDockerSetNetworkFailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_docker_set_network_fail is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYDOCKERSETNETWORKFIRSTSTEP: {
          if ("layout/activity_docker_set_network_first_step_0".equals(tag)) {
            return new ActivityDockerSetNetworkFirstStepBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_docker_set_network_first_step is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYDOCKERSETNETWORKRESET: {
          if ("layout/activity_docker_set_network_reset_0".equals(tag)) {
            return new ActivityDockerSetNetworkResetBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_docker_set_network_reset is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYDOCKERUPDATETIP: {
          if ("layout/activity_docker_update_tip_0".equals(tag)) {
            return new ActivityDockerUpdateTipBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_docker_update_tip is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYECGPASTEUPLOADDATASUCCESS: {
          if ("layout/activity_ecg_paste_upload_data_success_0".equals(tag)) {
            return new ActivityEcgPasteUploadDataSuccessBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_ecg_paste_upload_data_success is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYECGPASTEUPLOADDATATIP: {
          if ("layout/activity_ecg_paste_upload_data_tip_0".equals(tag)) {
            return new ActivityEcgPasteUploadDataTipBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_ecg_paste_upload_data_tip is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMYDEVICE: {
          if ("layout/activity_my_device_0".equals(tag)) {
            return new ActivityMyDeviceBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_my_device is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYNOTCONNECTWIFITIP: {
          if ("layout/activity_not_connect_wifi_tip_0".equals(tag)) {
            return new ActivityNotConnectWifiTipBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_not_connect_wifi_tip is invalid. Received: " + tag);
        }
        // Fragment layouts follow the same tag rule as the activity layouts above, with the layout
        // name in place of the activity name.
        case  LAYOUT_FRAGMENTBIND: {
          if ("layout/fragment_bind_0".equals(tag)) {
            return new FragmentBindBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_bind is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTBINDDEVICE: {
          if ("layout/fragment_bind_device_0".equals(tag)) {
            return new FragmentBindDeviceBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_bind_device is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCARDDETAIL: {
          if ("layout/fragment_card_detail_0".equals(tag)) {
            return new FragmentCardDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_card_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCHOOSEDEVICE: {
          if ("layout/fragment_choose_device_0".equals(tag)) {
            return new FragmentChooseDeviceBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_choose_device is invalid. Received: " + tag);
        }
        // Shares the prefix of fragment_choose_device but is a separate layout with its own code
        // 19, tag and binding class.
        case  LAYOUT_FRAGMENTCHOOSEDEVICE1: {
          if ("layout/fragment_choose_device1_0".equals(tag)) {
            return new FragmentChooseDevice1BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_choose_device1 is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTDEVICELIST: {
          if ("layout/fragment_device_list_0".equals(tag)) {
            return new FragmentDeviceListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_device_list is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTPATCHDETAIL: {
          if ("layout/fragment_patch_detail_0".equals(tag)) {
            return new FragmentPatchDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_patch_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSETNET: {
          if ("layout/fragment_set_net_0".equals(tag)) {
            return new FragmentSetNetBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_set_net is invalid. Received: " + tag);
        }
      }
    }
    // Reached only when the layout code is 0, that is, when the layout is not listed in
    // INTERNAL_LAYOUT_ID_LOOKUP.
    return null;
  }

  /**
   * Multi-root variant that receives several root views for one layout. It returns null for a null
   * or empty array and for every layout, known or not. The one exception is a known layout whose
   * first view has no tag, which throws the same RuntimeException as the single-view form.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // Guards the views[0] read below against a null or empty array.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first root view's tag is inspected; the other views in the array are not read.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    // There is no switch here, so even a correctly tagged known layout gets null from this
    // overload.
    return null;
  }

  /**
   * Reverse lookup from a view tag string to its layout resource id. It yields 0 for a null tag
   * and for any tag not in the table; for example, "layout/fragment_set_net_0" gives
   * R.layout.fragment_set_net.
   */
  @Override
  public int getLayoutId(String tag) {
    // Checked first, although HashMap itself accepts a null key, so a null tag is answered without
    // touching the nested holder class.
    if (tag == null) {
      return 0;
    }
    // Touching InnerLayoutIdLookup here triggers that holder's class initialization on first use,
    // so its map is built only when a tag lookup is actually made.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // Unboxing is guarded: a missing key gives null from the map, which becomes 0 instead of a
    // NullPointerException.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Turns a binding property id into its property name. Ids 0 to 15 resolve, and any other id
   * gives null because SparseArray.get returns null for an absent key.
   */
  @Override
  public String convertBrIdToString(int localId) {
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Lists the mappers this one depends on, so layouts and ids that this class does not know can be
   * resolved through them. A new list is built on each call.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Initial capacity 3 matches the three mappers added below.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(3);
    // The data binding library's own base adapters mapper comes first; the two module mappers that
    // follow are created fresh on each call.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.torvolio.common.DataBinderMapperImpl());
    result.add(new com.ixlevia.baseapp.DataBinderMapperImpl());
    return result;
  }

  /**
   * Holder for the binding-id-to-name table; as a nested static class it is initialized only when
   * convertBrIdToString first reads it.
   */
  private static class InnerBrLookup {
    /**
     * Sixteen entries with dense keys 0 to 15; the ids must match the ones the binding classes use
     * for the same property names.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(16);

    static {
      // Id 0 is "_all", the entry that stands for every property rather than one named property.
      sKeys.put(0, "_all");
      sKeys.put(1, "bindBlog");
      sKeys.put(2, "bindQQ");
      sKeys.put(3, "bindWechat");
      sKeys.put(4, "currentVersion");
      sKeys.put(5, "isCard");
      sKeys.put(6, "isDebug");
      sKeys.put(7, "isDocker");
      sKeys.put(8, "isFromSetting");
      sKeys.put(9, "isPatch");
      sKeys.put(10, "isSixChannelCard");
      sKeys.put(11, "isSwitch");
      sKeys.put(12, "mobile");
      sKeys.put(13, "needUpdate");
      sKeys.put(14, "showSwitch");
      // Last id in the table; any id above 15 gets null from convertBrIdToString.
      sKeys.put(15, "viewModel");
    }
  }

  /**
   * Holder for the tag-to-layout table used only by getLayoutId, initialized lazily on that
   * method's first lookup.
   */
  private static class InnerLayoutIdLookup {
    /**
     * Initial capacity 22 matches the entry count, but HashMap may still resize at its load
     * factor, so the number is only a sizing hint.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(22);

    static {
      // Each key is the same "layout/<name>_0" string that getDataBinder checks for that layout,
      // so the two tables must list the same 22 layouts with identical tag spellings.
      sKeys.put("layout/activity_device_update_0", R.layout.activity_device_update);
      sKeys.put("layout/activity_device_update_fail_0", R.layout.activity_device_update_fail);
      sKeys.put("layout/activity_device_update_success_0", R.layout.activity_device_update_success);
      sKeys.put("layout/activity_device_updating_0", R.layout.activity_device_updating);
      sKeys.put("layout/activity_docker_set_net_input_wifi_pwd_0", R.layout.activity_docker_set_net_input_wifi_pwd);
      sKeys.put("layout/activity_docker_set_network_connecting_0", R.layout.activity_docker_set_network_connecting);
      sKeys.put("layout/activity_docker_set_network_fail_0", R.layout.activity_docker_set_network_fail);
      sKeys.put("layout/activity_docker_set_network_first_step_0", R.layout.activity_docker_set_network_first_step);
      sKeys.put("layout/activity_docker_set_network_reset_0", R.layout.activity_docker_set_network_reset);
      sKeys.put("layout/activity_docker_update_tip_0", R.layout.activity_docker_update_tip);
      sKeys.put("layout/activity_ecg_paste_upload_data_success_0", R.layout.activity_ecg_paste_upload_data_success);
      sKeys.put("layout/activity_ecg_paste_upload_data_tip_0", R.layout.activity_ecg_paste_upload_data_tip);
      sKeys.put("layout/activity_my_device_0", R.layout.activity_my_device);
      sKeys.put("layout/activity_not_connect_wifi_tip_0", R.layout.activity_not_connect_wifi_tip);
      sKeys.put("layout/fragment_bind_0", R.layout.fragment_bind);
      sKeys.put("layout/fragment_bind_device_0", R.layout.fragment_bind_device);
      sKeys.put("layout/fragment_card_detail_0", R.layout.fragment_card_detail);
      sKeys.put("layout/fragment_choose_device_0", R.layout.fragment_choose_device);
      sKeys.put("layout/fragment_choose_device1_0", R.layout.fragment_choose_device1);
      sKeys.put("layout/fragment_device_list_0", R.layout.fragment_device_list);
      sKeys.put("layout/fragment_patch_detail_0", R.layout.fragment_patch_detail);
      // Entries here mirror INTERNAL_LAYOUT_ID_LOOKUP in reverse direction; a layout added to one
      // table but not the other would bind but not resolve by tag, or the opposite.
      sKeys.put("layout/fragment_set_net_0", R.layout.fragment_set_net);
    }
  }
}
