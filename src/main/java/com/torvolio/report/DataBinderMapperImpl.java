/*
 * Maps this module's layout resources to their data-binding classes. getDataBinder turns a layout
 * resource id into a local code from 1 to 13 through INTERNAL_LAYOUT_ID_LOOKUP, checks the root
 * view's tag, and constructs the matching binding. getLayoutId does the reverse, from tag string
 * to resource id, and convertBrIdToString turns a numeric variable id into its name.
 * collectDependencies names the mappers of three other modules, which hold the layouts this one
 * does not know.
 */
package com.torvolio.report;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.torvolio.report.databinding.ActivityFillSymptomBindingImpl;
import com.torvolio.report.databinding.ActivityLongRangeReportDetailBindingImpl;
import com.torvolio.report.databinding.ActivityNormalReportDetailBindingImpl;
import com.torvolio.report.databinding.ActivityPdfPreviewBindingImpl;
import com.torvolio.report.databinding.ActivityWebWhiteBindingImpl;
import com.torvolio.report.databinding.FragmentNormalReportListBindingImpl;
import com.torvolio.report.databinding.IncludeTopNavigationWhiteBindingImpl;
import com.torvolio.report.databinding.LayoutLongRangeBannerBindingImpl;
import com.torvolio.report.databinding.LayoutReportDetailDisturbBindingImpl;
import com.torvolio.report.databinding.LayoutReportDetailNoResultBindingImpl;
import com.torvolio.report.databinding.LayoutReportDetailPostWrongBindingImpl;
import com.torvolio.report.databinding.LayoutShareReportBindingImpl;
import com.torvolio.report.databinding.ReportChooseDoctorBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local codes start at 1 because SparseIntArray.get returns 0 for a missing key, so 0 can mean
   * "not a layout of this module".
   */
  private static final int LAYOUT_ACTIVITYFILLSYMPTOM = 1;

  private static final int LAYOUT_ACTIVITYLONGRANGEREPORTDETAIL = 2;

  private static final int LAYOUT_ACTIVITYNORMALREPORTDETAIL = 3;

  private static final int LAYOUT_ACTIVITYPDFPREVIEW = 4;

  private static final int LAYOUT_ACTIVITYWEBWHITE = 5;

  private static final int LAYOUT_FRAGMENTNORMALREPORTLIST = 6;

  private static final int LAYOUT_INCLUDETOPNAVIGATIONWHITE = 7;

  private static final int LAYOUT_LAYOUTLONGRANGEBANNER = 8;

  private static final int LAYOUT_LAYOUTREPORTDETAILDISTURB = 9;

  private static final int LAYOUT_LAYOUTREPORTDETAILNORESULT = 10;

  private static final int LAYOUT_LAYOUTREPORTDETAILPOSTWRONG = 11;

  private static final int LAYOUT_LAYOUTSHAREREPORT = 12;

  private static final int LAYOUT_REPORTCHOOSEDOCTOR = 13;

  /**
   * Maps each of the 13 layout resource ids to its local code; getDataBinder switches on that
   * code.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(13);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_fill_symptom, LAYOUT_ACTIVITYFILLSYMPTOM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_long_range_report_detail, LAYOUT_ACTIVITYLONGRANGEREPORTDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_normal_report_detail, LAYOUT_ACTIVITYNORMALREPORTDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_pdf_preview, LAYOUT_ACTIVITYPDFPREVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_web_white, LAYOUT_ACTIVITYWEBWHITE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_normal_report_list, LAYOUT_FRAGMENTNORMALREPORTLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.include_top_navigation_white, LAYOUT_INCLUDETOPNAVIGATIONWHITE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_long_range_banner, LAYOUT_LAYOUTLONGRANGEBANNER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_report_detail_disturb, LAYOUT_LAYOUTREPORTDETAILDISTURB);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_report_detail_no_result, LAYOUT_LAYOUTREPORTDETAILNORESULT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_report_detail_post_wrong, LAYOUT_LAYOUTREPORTDETAILPOSTWRONG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_share_report, LAYOUT_LAYOUTSHAREREPORT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.report_choose_doctor, LAYOUT_REPORTCHOOSEDOCTOR);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // An unknown resource id yields 0 and skips straight to the null return.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The root view's tag has to carry the layout name plus a variant suffix, which the cases
      // below check.
      final Object tag = view.getTag();
      if(tag == null) {
        // An untagged root is an error for any known layout, not a null result.
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYFILLSYMPTOM: {
          // Only the "_0" variant tag is accepted; any other tag for this layout throws
          // IllegalArgumentException instead of returning null.
          if("layout/activity_fill_symptom_0".equals(tag)) {
            return new ActivityFillSymptomBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_fill_symptom is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYLONGRANGEREPORTDETAIL: {
          if("layout/activity_long_range_report_detail_0".equals(tag)) {
            return new ActivityLongRangeReportDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_long_range_report_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYNORMALREPORTDETAIL: {
          if("layout/activity_normal_report_detail_0".equals(tag)) {
            return new ActivityNormalReportDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_normal_report_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPDFPREVIEW: {
          if("layout/activity_pdf_preview_0".equals(tag)) {
            return new ActivityPdfPreviewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_pdf_preview is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYWEBWHITE: {
          if("layout/activity_web_white_0".equals(tag)) {
            return new ActivityWebWhiteBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_web_white is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTNORMALREPORTLIST: {
          if("layout/fragment_normal_report_list_0".equals(tag)) {
            return new FragmentNormalReportListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_normal_report_list is invalid. Received: " + tag);
        }
        case  LAYOUT_INCLUDETOPNAVIGATIONWHITE: {
          if("layout/include_top_navigation_white_0".equals(tag)) {
            return new IncludeTopNavigationWhiteBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for include_top_navigation_white is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTLONGRANGEBANNER: {
          if("layout/layout_long_range_banner_0".equals(tag)) {
            return new LayoutLongRangeBannerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_long_range_banner is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTREPORTDETAILDISTURB: {
          if("layout/layout_report_detail_disturb_0".equals(tag)) {
            return new LayoutReportDetailDisturbBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_report_detail_disturb is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTREPORTDETAILNORESULT: {
          if("layout/layout_report_detail_no_result_0".equals(tag)) {
            return new LayoutReportDetailNoResultBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_report_detail_no_result is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTREPORTDETAILPOSTWRONG: {
          if("layout/layout_report_detail_post_wrong_0".equals(tag)) {
            return new LayoutReportDetailPostWrongBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_report_detail_post_wrong is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTSHAREREPORT: {
          if("layout/layout_share_report_0".equals(tag)) {
            return new LayoutShareReportBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_share_report is invalid. Received: " + tag);
        }
        case  LAYOUT_REPORTCHOOSEDOCTOR: {
          if("layout/report_choose_doctor_0".equals(tag)) {
            return new ReportChooseDoctorBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for report_choose_doctor is invalid. Received: " + tag);
        }
      }
    }
    // Layouts outside this module get null here.
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views,
      int layoutId) {
    // A null or empty array returns null before any lookup.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // For a known layout, the only effect is to throw when the first view has no tag; every path
    // still returns null, so none of these layouts is built from several root views.
    if(localizedLayoutId > 0) {
      if(views[0].getTag() == null){
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // A null tag maps to 0, the same value as an unknown tag.
    if (tag == null) {
      return 0;
    }
    final Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // Tags missing from the map give 0 rather than a null unboxing.
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // SparseArray.get returns null for an id with no entry.
    return InnerBrLookup.sKeys.get(localId);
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The list is sized for the three dependency mappers added below.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(3);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.torvolio.common.DataBinderMapperImpl());
    result.add(new com.ixlevia.baseapp.DataBinderMapperImpl());
    return result;
  }

  /**
   * A nested holder class is initialized on the first use of sKeys, so the tag map is only filled
   * once getLayoutId needs it.
   */
  private static class InnerLayoutIdLookup {
    /**
     * Keys are the same "layout/..._0" tags that getDataBinder accepts, and values are the layout
     * resource ids.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(13);

    static {
      sKeys.put("layout/activity_fill_symptom_0", R.layout.activity_fill_symptom);
      sKeys.put("layout/activity_long_range_report_detail_0", R.layout.activity_long_range_report_detail);
      sKeys.put("layout/activity_normal_report_detail_0", R.layout.activity_normal_report_detail);
      sKeys.put("layout/activity_pdf_preview_0", R.layout.activity_pdf_preview);
      sKeys.put("layout/activity_web_white_0", R.layout.activity_web_white);
      sKeys.put("layout/fragment_normal_report_list_0", R.layout.fragment_normal_report_list);
      sKeys.put("layout/include_top_navigation_white_0", R.layout.include_top_navigation_white);
      sKeys.put("layout/layout_long_range_banner_0", R.layout.layout_long_range_banner);
      sKeys.put("layout/layout_report_detail_disturb_0", R.layout.layout_report_detail_disturb);
      sKeys.put("layout/layout_report_detail_no_result_0", R.layout.layout_report_detail_no_result);
      sKeys.put("layout/layout_report_detail_post_wrong_0", R.layout.layout_report_detail_post_wrong);
      sKeys.put("layout/layout_share_report_0", R.layout.layout_share_report);
      sKeys.put("layout/report_choose_doctor_0", R.layout.report_choose_doctor);
    }
  }

  private static class InnerBrLookup {
    /**
     * Holds 12 entries keyed 0 to 11, mapping numeric variable ids to their names for
     * convertBrIdToString.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(12);

    static {
      sKeys.put(0, "_all");
      sKeys.put(1, "algorithmResult");
      sKeys.put(2, "bindBlog");
      sKeys.put(3, "bindQQ");
      sKeys.put(4, "bindWechat");
      sKeys.put(5, "canSubmit");
      sKeys.put(6, "classifyResult");
      sKeys.put(7, "deviceType");
      sKeys.put(8, "mobile");
      sKeys.put(9, "normal");
      sKeys.put(10, "title");
      sKeys.put(11, "viewModel");
    }
  }
}
