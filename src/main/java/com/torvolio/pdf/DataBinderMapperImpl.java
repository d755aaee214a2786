/*
 * Maps five layouts to their binding classes and back. getDataBinder turns a layout resource id
 * into a small local id, checks the inflated view's tag against the expected string and builds the
 * matching binding. getLayoutId goes from tag to resource id, and convertBrIdToString from
 * property id to name. Layouts not listed here yield null or 0, and collectDependencies names the
 * other mappers that cover them.
 */
package com.torvolio.pdf;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.torvolio.pdf.databinding.FragmentPdfViewBindingImpl;
import com.torvolio.pdf.databinding.LayoutChartBindingImpl;
import com.torvolio.pdf.databinding.LayoutFirstPageBindingImpl;
import com.torvolio.pdf.databinding.LayoutSecondPageBindingImpl;
import com.torvolio.pdf.databinding.LayoutThirdPageBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
    /**
     * Local ids start at 1 because SparseIntArray.get returns 0 for an unknown key, which
     * getDataBinder treats as not handled here.
     */
    private static final int LAYOUT_FRAGMENTPDFVIEW = 1;

    private static final int LAYOUT_LAYOUTCHART = 2;

    private static final int LAYOUT_LAYOUTFIRSTPAGE = 3;

    private static final int LAYOUT_LAYOUTSECONDPAGE = 4;

    private static final int LAYOUT_LAYOUTTHIRDPAGE = 5;

    /**
     * Keyed by layout resource id from the measure module's R class and filled once when the class
     * loads.
     */
    private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(5);

    static {
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.torvolio.measure.R.layout.fragment_pdf_view, LAYOUT_FRAGMENTPDFVIEW);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.torvolio.measure.R.layout.layout_chart, LAYOUT_LAYOUTCHART);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.torvolio.measure.R.layout.layout_first_page, LAYOUT_LAYOUTFIRSTPAGE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.torvolio.measure.R.layout.layout_second_page, LAYOUT_LAYOUTSECONDPAGE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.torvolio.measure.R.layout.layout_third_page, LAYOUT_LAYOUTTHIRDPAGE);
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
        // Zero means the layout is not one of these five, so the method falls through and returns
        // null.
        if(localizedLayoutId > 0) {
            final Object tag = view.getTag();
            // A view with no tag cannot be matched and fails with a RuntimeException rather than
            // returning null.
            if(tag == null) {
                throw new RuntimeException("view must have a tag");
            }
            switch(localizedLayoutId) {
                case  LAYOUT_FRAGMENTPDFVIEW: {
                    if ("layout/fragment_pdf_view_0".equals(tag)) {
                        return new FragmentPdfViewBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_pdf_view is invalid. Received: " + tag);
                }
                case  LAYOUT_LAYOUTCHART: {
                    // For example, layout_chart maps to local id 2 and then needs exactly this
                    // tag; any other tag makes the case throw IllegalArgumentException.
                    if ("layout/layout_chart_0".equals(tag)) {
                        return new LayoutChartBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for layout_chart is invalid. Received: " + tag);
                }
                case  LAYOUT_LAYOUTFIRSTPAGE: {
                    if ("layout/layout_first_page_0".equals(tag)) {
                        return new LayoutFirstPageBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for layout_first_page is invalid. Received: " + tag);
                }
                case  LAYOUT_LAYOUTSECONDPAGE: {
                    if ("layout/layout_second_page_0".equals(tag)) {
                        return new LayoutSecondPageBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for layout_second_page is invalid. Received: " + tag);
                }
                case  LAYOUT_LAYOUTTHIRDPAGE: {
                    if ("layout/layout_third_page_0".equals(tag)) {
                        return new LayoutThirdPageBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for layout_third_page is invalid. Received: " + tag);
                }
            }
        }
        return null;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        // Null or empty input returns null before any lookup.
        if(views == null || views.length == 0) {
            return null;
        }
        int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
        if(localizedLayoutId > 0) {
            // Only the first view's tag is checked, and only for presence; this method returns
            // null whether or not the layout is known.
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
        // Unknown tags map to 0, matching the convention that 0 means no layout.
        Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
        return tmpVal == null ? 0 : tmpVal;
    }

    @Override
    public String convertBrIdToString(int localId) {
        // SparseArray.get returns null for an id not in the table.
        String tmpVal = InnerBrLookup.sKeys.get(localId);
        return tmpVal;
    }

    @Override
    public List<DataBinderMapper> collectDependencies() {
        // These mappers are consulted for layouts and ids this one does not handle; the list is
        // rebuilt on every call.
        ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(3);
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        result.add(new com.torvolio.common.DataBinderMapperImpl());
        result.add(new com.ixlevia.baseapp.DataBinderMapperImpl());
        return result;
    }

    private static class InnerBrLookup {
        /**
         * Property names indexed by id, seven entries starting with _all at 0.
         */
        static final SparseArray<String> sKeys = new SparseArray<String>(7);

        static {
            sKeys.put(0, "_all");
            sKeys.put(1, "bindBlog");
            sKeys.put(2, "bindQQ");
            sKeys.put(3, "bindWechat");
            sKeys.put(4, "chart");
            sKeys.put(5, "data");
            sKeys.put(6, "mobile");
        }
    }

    private static class InnerLayoutIdLookup {
        /**
         * Reverse of the tag check in getDataBinder: each expected tag string mapped to its layout
         * resource id.
         */
        static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(5);

        static {
            sKeys.put("layout/fragment_pdf_view_0", com.torvolio.measure.R.layout.fragment_pdf_view);
            sKeys.put("layout/layout_chart_0", com.torvolio.measure.R.layout.layout_chart);
            sKeys.put("layout/layout_first_page_0", com.torvolio.measure.R.layout.layout_first_page);
            sKeys.put("layout/layout_second_page_0", com.torvolio.measure.R.layout.layout_second_page);
            sKeys.put("layout/layout_third_page_0", com.torvolio.measure.R.layout.layout_third_page);
        }
    }
}
