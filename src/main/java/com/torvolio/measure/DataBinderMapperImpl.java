/*
 * Turns this module's inflated layouts into their binding classes. A resource layout id goes
 * through INTERNAL_LAYOUT_ID_LOOKUP to a small internal code. The view's tag is then checked
 * against that layout's expected tag before the matching binding is built. It also does the
 * reverse lookup from tag text to layout id, turns variable ids into names, and lists the mappers
 * of the modules this one depends on.
 */
package com.torvolio.measure;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.torvolio.measure.databinding.ActivityMeasureBindingImpl;
import com.torvolio.measure.databinding.ActivityMeasureFirstBindingImpl;
import com.torvolio.measure.databinding.FragmentChooseMeasureTimeBindingImpl;
import com.torvolio.measure.databinding.FragmentMeasureTipsBindingImpl;
import com.torvolio.measure.databinding.LayoutConnectingBindingImpl;
import com.torvolio.measure.databinding.LayoutCountDownBindingImpl;
import com.torvolio.measure.databinding.LayoutTouchErrorBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Internal codes start at 1 because SparseIntArray.get returns 0 for a missing key, so 0 can
   * mean only "not one of these layouts".
   */
  private static final int LAYOUT_ACTIVITYMEASURE = 1;

  private static final int LAYOUT_ACTIVITYMEASUREFIRST = 2;

  private static final int LAYOUT_FRAGMENTCHOOSEMEASURETIME = 3;

  private static final int LAYOUT_FRAGMENTMEASURETIPS = 4;

  private static final int LAYOUT_LAYOUTCONNECTING = 5;

  private static final int LAYOUT_LAYOUTCOUNTDOWN = 6;

  private static final int LAYOUT_LAYOUTTOUCHERROR = 7;

  /**
   * Keyed by resource layout id, holding the codes above. It is sized for the seven layouts added
   * in the static block.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(7);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_measure, LAYOUT_ACTIVITYMEASURE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_measure_first, LAYOUT_ACTIVITYMEASUREFIRST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_choose_measure_time, LAYOUT_FRAGMENTCHOOSEMEASURETIME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_measure_tips, LAYOUT_FRAGMENTMEASURETIPS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_connecting, LAYOUT_LAYOUTCONNECTING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_count_down, LAYOUT_LAYOUTCOUNTDOWN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_touch_error, LAYOUT_LAYOUTTOUCHERROR);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // For a layout id not in the table, this yields 0 and falls through to return null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // A known layout whose root view carries no tag is treated as an error rather than returning
      // null.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYMEASURE: {
          // Each layout accepts only its one tag. A known layout with a different tag, for example
          // "layout/activity_measure_1", throws instead of building a binding.
          if ("layout/activity_measure_0".equals(tag)) {
            return new ActivityMeasureBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_measure is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMEASUREFIRST: {
          if ("layout/activity_measure_first_0".equals(tag)) {
            return new ActivityMeasureFirstBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_measure_first is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCHOOSEMEASURETIME: {
          if ("layout/fragment_choose_measure_time_0".equals(tag)) {
            return new FragmentChooseMeasureTimeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_choose_measure_time is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTMEASURETIPS: {
          if ("layout/fragment_measure_tips_0".equals(tag)) {
            return new FragmentMeasureTipsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_measure_tips is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTCONNECTING: {
          if ("layout/layout_connecting_0".equals(tag)) {
            return new LayoutConnectingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_connecting is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTCOUNTDOWN: {
          if ("layout/layout_count_down_0".equals(tag)) {
            return new LayoutCountDownBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_count_down is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTTOUCHERROR: {
          if ("layout/layout_touch_error_0".equals(tag)) {
            return new LayoutTouchErrorBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_touch_error is invalid. Received: " + tag);
        }
      }
    }
    // Reached only for layout ids outside this module's table, so null here means the layout is
    // not handled by this mapper.
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // Null or empty input returns null before any lookup.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // A known layout without a tag on its first view still throws, but with a tag the method
    // returns null, since no layout here builds a binding from several views.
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
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * SparseArray.get returns null for an id not in InnerBrLookup, so unknown ids give null.
   */
  @Override
  public String convertBrIdToString(int localId) {
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Returns three mappers, one each from the data-binding base adapters, the common module and
    // the baseapp module. New instances are created on each call.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(3);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.torvolio.common.DataBinderMapperImpl());
    result.add(new com.ixlevia.baseapp.DataBinderMapperImpl());
    return result;
  }

  /**
   * Maps variable ids 0 to 13 to their names. Its numbering is separate from the constants in BR
   * and covers a smaller set of names.
   */
  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(14);

    static {
      sKeys.put(0, "_all");
      sKeys.put(1, "bindBlog");
      sKeys.put(2, "bindQQ");
      sKeys.put(3, "bindWechat");
      sKeys.put(4, "deviceType");
      sKeys.put(5, "isCard");
      sKeys.put(6, "isMultiChannelCard");
      sKeys.put(7, "isMultiChannelPatch");
      sKeys.put(8, "isPatch");
      sKeys.put(9, "isSixChannelCard");
      sKeys.put(10, "leftTime");
      sKeys.put(11, "mobile");
      sKeys.put(12, "viewModel");
      sKeys.put(13, "viewmodel");
    }
  }

  private static class InnerLayoutIdLookup {
    /**
     * Keyed by the full tag text, the same strings getDataBinder compares against. Each key maps
     * to the resource layout id of its layout.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(7);

    static {
      sKeys.put("layout/activity_measure_0", R.layout.activity_measure);
      sKeys.put("layout/activity_measure_first_0", R.layout.activity_measure_first);
      sKeys.put("layout/fragment_choose_measure_time_0", R.layout.fragment_choose_measure_time);
      sKeys.put("layout/fragment_measure_tips_0", R.layout.fragment_measure_tips);
      sKeys.put("layout/layout_connecting_0", R.layout.layout_connecting);
      sKeys.put("layout/layout_count_down_0", R.layout.layout_count_down);
      sKeys.put("layout/layout_touch_error_0", R.layout.layout_touch_error);
    }
  }
}
