/*
 * Maps this module's data-binding layouts to their generated binding classes and back. A resource
 * layout id is first translated to a local code from 1 to 3, the root view's tag is checked
 * against the expected layout tag, and the matching binding is constructed. Unknown layouts return
 * null so the mappers listed by collectDependencies can be tried. Two static tables also resolve a
 * tag string to a layout id and a local property id to its name.
 */
package com.torvolio.profile;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.torvolio.profile.databinding.ActivityFirstTimeAddProfileBindingImpl;
import com.torvolio.profile.databinding.ActivityProfileAddBindingImpl;
import com.torvolio.profile.databinding.ActivityProfileListBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  private static final int LAYOUT_ACTIVITYFIRSTTIMEADDPROFILE = 1;

  private static final int LAYOUT_ACTIVITYPROFILEADD = 2;

  private static final int LAYOUT_ACTIVITYPROFILELIST = 3;

  /**
   * SparseIntArray.get returns 0 for a missing key, which is why the local codes start at 1 and
   * the lookups test for greater than 0.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(3);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_first_time_add_profile, LAYOUT_ACTIVITYFIRSTTIMEADDPROFILE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_profile_add, LAYOUT_ACTIVITYPROFILEADD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_profile_list, LAYOUT_ACTIVITYPROFILELIST);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // For a known layout, a root with no tag, or with a tag naming another layout, throws
      // instead of returning null.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYFIRSTTIMEADDPROFILE: {
          if ("layout/activity_first_time_add_profile_0".equals(tag)) {
            return new ActivityFirstTimeAddProfileBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_first_time_add_profile is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPROFILEADD: {
          if ("layout/activity_profile_add_0".equals(tag)) {
            return new ActivityProfileAddBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_profile_add is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPROFILELIST: {
          if ("layout/activity_profile_list_0".equals(tag)) {
            return new ActivityProfileListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_profile_list is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // No layout here binds to several root views, so the switch is empty: a known layout with a
    // tagged first view still ends in null, while an untagged one throws.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // Reverse of the layout lookup, from tag string to resource layout id, giving 0 for a null or
    // unknown tag.
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // SparseArray.get gives null for an id missing from the table.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Lookups this mapper cannot answer are tried in these listed mappers.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(3);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.torvolio.common.DataBinderMapperImpl());
    result.add(new com.ixlevia.baseapp.DataBinderMapperImpl());
    return result;
  }

  private static class InnerBrLookup {
    /**
     * Ids in this table are local to it and differ from the BR values, e.g. bindBlog is 1 here and
     * 3 in BR.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(6);

    static {
      sKeys.put(0, "_all");
      sKeys.put(1, "bindBlog");
      sKeys.put(2, "bindQQ");
      sKeys.put(3, "bindWechat");
      sKeys.put(4, "mobile");
      sKeys.put(5, "viewModel");
    }
  }

  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(3);

    static {
      sKeys.put("layout/activity_first_time_add_profile_0", R.layout.activity_first_time_add_profile);
      sKeys.put("layout/activity_profile_add_0", R.layout.activity_profile_add);
      sKeys.put("layout/activity_profile_list_0", R.layout.activity_profile_list);
    }
  }
}
