/*
 * Data-binding mapper for a module that binds no layouts of its own. Both layout tables stay
 * empty, so every getDataBinder call returns null and getLayoutId returns 0. convertBrIdToString
 * maps ids 0 to 31 to property names. collectDependencies returns the adapters' mapper, so the
 * caller can reach the bindings that mapper owns.
 */
package com.ixlevia.baseapp;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * The base library binds no layouts of its own, so both layout tables are empty; it depends only on
 * the adapters' mapper.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Nothing is ever put here, and SparseIntArray.get returns 0 for a missing key, so every layout
   * id maps to 0.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(0);

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // Only a positive id belongs to this module. With 0, the tag check is skipped and null tells
    // the caller this mapper has no binding for the layout.
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views,
      int layoutId) {
    // Returns before views[0] is read, so an empty or null array cannot throw here.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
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
    // A null tag gives 0, the same answer as an unknown tag.
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // The null check avoids unboxing null; a tag that is not found gives 0.
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // SparseArray.get returns null for any id outside 0 to 31.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  private static class InnerBrLookup {
    /**
     * The key is the BR id; id 0, "_all", is the one used to signal that all properties changed.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(32);

    static {
      sKeys.put(0, "_all");
      sKeys.put(1, "algorithmResult");
      sKeys.put(2, "avatar");
      sKeys.put(3, "bindBlog");
      sKeys.put(4, "bindQQ");
      sKeys.put(5, "bindWechat");
      sKeys.put(6, "canSubmit");
      sKeys.put(7, "chart");
      sKeys.put(8, "classifyResult");
      sKeys.put(9, "currentVersion");
      sKeys.put(10, "data");
      sKeys.put(11, "deviceType");
      sKeys.put(12, "isCard");
      sKeys.put(13, "isDebug");
      sKeys.put(14, "isDocker");
      sKeys.put(15, "isForgotPwd");
      sKeys.put(16, "isFromSetting");
      sKeys.put(17, "isMultiChannelCard");
      sKeys.put(18, "isMultiChannelPatch");
      sKeys.put(19, "isPatch");
      sKeys.put(20, "isSixChannelCard");
      sKeys.put(21, "isSwitch");
      sKeys.put(22, "leftTime");
      sKeys.put(23, "mobile");
      sKeys.put(24, "needUpdate");
      sKeys.put(25, "normal");
      sKeys.put(26, "profile");
      sKeys.put(27, "showSwitch");
      sKeys.put(28, "text");
      sKeys.put(29, "title");
      sKeys.put(30, "viewModel");
      sKeys.put(31, "viewmodel");
    }
  }

  private static class InnerLayoutIdLookup {
    /**
     * Always empty, so getLayoutId finds no tag.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(0);
  }
}
