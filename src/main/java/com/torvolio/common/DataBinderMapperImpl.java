/*
 * Turns layout resource ids into binding objects for thirteen layouts of this module, and turns
 * layout tag strings back into resource ids. getDataBinder first translates a resource id through
 * INTERNAL_LAYOUT_ID_LOOKUP into a local number from 1 to 13. It then checks the root view's tag
 * against the one expected string for that layout before constructing the matching BindingImpl.
 * getLayoutId reads InnerLayoutIdLookup, convertBrIdToString reads InnerBrLookup, and
 * collectDependencies hands out two further mappers. All three tables are filled by static
 * initializers, so they are complete before any method can read them.
 */
package com.torvolio.common;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.torvolio.common.databinding.ActivityAccountCancelTipBindingImpl;
import com.torvolio.common.databinding.ActivityCancelAccountLayoutBindingImpl;
import com.torvolio.common.databinding.ActivityContactUsBindingImpl;
import com.torvolio.common.databinding.ActivityGlobalWebBindingImpl;
import com.torvolio.common.databinding.ActivityGuideBindingImpl;
import com.torvolio.common.databinding.ActivityPermissionsBindingImpl;
import com.torvolio.common.databinding.ActivityPreviewImgBindingImpl;
import com.torvolio.common.databinding.ActivityScanQrcodeBindingImpl;
import com.torvolio.common.databinding.ActivitySplashBindingImpl;
import com.torvolio.common.databinding.ActivityTest2BindingImpl;
import com.torvolio.common.databinding.FragmentWebBindingImpl;
import com.torvolio.common.databinding.IncludeTopNavigationBindingImpl;
import com.torvolio.common.databinding.LayoutPayDialogBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
    /**
     * The local numbers start at 1, not 0, because SparseIntArray.get returns 0 for a missing key;
     * 0 therefore means the layout does not belong to this mapper, and each constant must stay
     * unique and positive.
     */
    private static final int LAYOUT_ACTIVITYACCOUNTCANCELTIP = 1;

    private static final int LAYOUT_ACTIVITYCANCELACCOUNTLAYOUT = 2;

    private static final int LAYOUT_ACTIVITYCONTACTUS = 3;

    private static final int LAYOUT_ACTIVITYGLOBALWEB = 4;

    private static final int LAYOUT_ACTIVITYGUIDE = 5;

    private static final int LAYOUT_ACTIVITYPERMISSIONS = 6;

    private static final int LAYOUT_ACTIVITYPREVIEWIMG = 7;

    private static final int LAYOUT_ACTIVITYSCANQRCODE = 8;

    private static final int LAYOUT_ACTIVITYSPLASH = 9;

    private static final int LAYOUT_ACTIVITYTEST2 = 10;

    private static final int LAYOUT_FRAGMENTWEB = 11;

    private static final int LAYOUT_INCLUDETOPNAVIGATION = 12;

    private static final int LAYOUT_LAYOUTPAYDIALOG = 13;

    /**
     * Keyed by R.layout resource id and valued by the local number; the initial capacity of 13
     * matches the thirteen entries put below.
     */
    private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(13);

    static {
        // For example, R.layout.activity_guide is stored with value 5, so a later lookup of that
        // id selects the LAYOUT_ACTIVITYGUIDE case.
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_account_cancel_tip, LAYOUT_ACTIVITYACCOUNTCANCELTIP);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_cancel_account_layout, LAYOUT_ACTIVITYCANCELACCOUNTLAYOUT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_contact_us, LAYOUT_ACTIVITYCONTACTUS);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_global_web, LAYOUT_ACTIVITYGLOBALWEB);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_guide, LAYOUT_ACTIVITYGUIDE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_permissions, LAYOUT_ACTIVITYPERMISSIONS);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_preview_img, LAYOUT_ACTIVITYPREVIEWIMG);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_scan_qrcode, LAYOUT_ACTIVITYSCANQRCODE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_splash, LAYOUT_ACTIVITYSPLASH);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_test2, LAYOUT_ACTIVITYTEST2);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_web, LAYOUT_FRAGMENTWEB);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.include_top_navigation, LAYOUT_INCLUDETOPNAVIGATION);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_pay_dialog, LAYOUT_LAYOUTPAYDIALOG);
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        // Trace: a layout id that was never put yields 0, fails the positive check and falls
        // through to return null; R.layout.activity_splash yields 9 and reaches the
        // LAYOUT_ACTIVITYSPLASH case.
        int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
        if (localizedLayoutId > 0) {
            // The tag is only read for layouts known here, and a missing tag throws before any
            // binding is built, so unrelated views need no tag.
            final Object tag = view.getTag();
            if (tag == null) {
                throw new RuntimeException("view must have a tag");
            }
            switch (localizedLayoutId) {
                case LAYOUT_ACTIVITYACCOUNTCANCELTIP: {
                    // The literal is compared with equals on the tag, so a tag that is not a
                    // String, or a String for another layout, fails the match and throws an
                    // IllegalArgumentException that names the layout and echoes the received tag;
                    // every case below follows this pattern with its own tag string.
                    if ("layout/activity_account_cancel_tip_0".equals(tag)) {
                        return new ActivityAccountCancelTipBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_account_cancel_tip is invalid. Received: " + tag);
                }
                case LAYOUT_ACTIVITYCANCELACCOUNTLAYOUT: {
                    if ("layout/activity_cancel_account_layout_0".equals(tag)) {
                        return new ActivityCancelAccountLayoutBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_cancel_account_layout is invalid. Received: " + tag);
                }
                case LAYOUT_ACTIVITYCONTACTUS: {
                    if ("layout/activity_contact_us_0".equals(tag)) {
                        return new ActivityContactUsBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_contact_us is invalid. Received: " + tag);
                }
                case LAYOUT_ACTIVITYGLOBALWEB: {
                    if ("layout/activity_global_web_0".equals(tag)) {
                        return new ActivityGlobalWebBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_global_web is invalid. Received: " + tag);
                }
                case LAYOUT_ACTIVITYGUIDE: {
                    if ("layout/activity_guide_0".equals(tag)) {
                        return new ActivityGuideBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_guide is invalid. Received: " + tag);
                }
                case LAYOUT_ACTIVITYPERMISSIONS: {
                    if ("layout/activity_permissions_0".equals(tag)) {
                        return new ActivityPermissionsBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_permissions is invalid. Received: " + tag);
                }
                case LAYOUT_ACTIVITYPREVIEWIMG: {
                    if ("layout/activity_preview_img_0".equals(tag)) {
                        return new ActivityPreviewImgBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_preview_img is invalid. Received: " + tag);
                }
                case LAYOUT_ACTIVITYSCANQRCODE: {
                    if ("layout/activity_scan_qrcode_0".equals(tag)) {
                        return new ActivityScanQrcodeBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_scan_qrcode is invalid. Received: " + tag);
                }
                case LAYOUT_ACTIVITYSPLASH: {
                    if ("layout/activity_splash_0".equals(tag)) {
                        return new ActivitySplashBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_splash is invalid. Received: " + tag);
                }
                case LAYOUT_ACTIVITYTEST2: {
                    if ("layout/activity_test2_0".equals(tag)) {
                        return new ActivityTest2BindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_test2 is invalid. Received: " + tag);
                }
                case LAYOUT_FRAGMENTWEB: {
                    if ("layout/fragment_web_0".equals(tag)) {
                        return new FragmentWebBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_web is invalid. Received: " + tag);
                }
                case LAYOUT_INCLUDETOPNAVIGATION: {
                    if ("layout/include_top_navigation_0".equals(tag)) {
                        return new IncludeTopNavigationBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for include_top_navigation is invalid. Received: " + tag);
                }
                case LAYOUT_LAYOUTPAYDIALOG: {
                    if ("layout/layout_pay_dialog_0".equals(tag)) {
                        return new LayoutPayDialogBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for layout_pay_dialog is invalid. Received: " + tag);
                }
            }
        }
        // Reached only when the id is absent from INTERNAL_LAYOUT_ID_LOOKUP, because each of the
        // thirteen local numbers has a case that either returns or throws.
        return null;
    }

    /**
     * Variant for layouts inflated into several root views: it returns null for a null or empty
     * array, and for a known layout it only checks that the first view has a tag, throwing if not;
     * no path builds a binding.
     */
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        if (views == null || views.length == 0) {
            return null;
        }
        int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
        if (localizedLayoutId > 0) {
            final Object tag = views[0].getTag();
            if (tag == null) {
                throw new RuntimeException("view must have a tag");
            }
        }
        return null;
    }

    /**
     * Reverse of the tag check in getDataBinder: a null tag and a tag absent from
     * InnerLayoutIdLookup both give 0, while "layout/activity_splash_0" gives
     * R.layout.activity_splash.
     */
    @Override
    public int getLayoutId(String tag) {
        if (tag == null) {
            return 0;
        }
        Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
        // The null test must come before unboxing; converting the missing Integer for an unknown
        // tag straight to int would throw NullPointerException.
        return tmpVal == null ? 0 : tmpVal;
    }

    @Override
    public String convertBrIdToString(int localId) {
        // Returns the property name stored for the id, or null when InnerBrLookup has no entry;
        // for example, 4 gives "mobile" and 5 gives null.
        String tmpVal = InnerBrLookup.sKeys.get(localId);
        return tmpVal;
    }

    @Override
    public List<DataBinderMapper> collectDependencies() {
        // A new list with two fresh mapper instances is built on each call, so each caller gets
        // its own list; the capacity of 2 matches the two adds.
        ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(2);
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        result.add(new com.ixlevia.baseapp.DataBinderMapperImpl());
        return result;
    }

    /**
     * Five entries, ids 0 through 4, loaded on first access to this nested class; ids outside that
     * range have no name here.
     */
    private static class InnerBrLookup {
        static final SparseArray<String> sKeys = new SparseArray<String>(5);

        static {
            sKeys.put(0, "_all");
            sKeys.put(1, "bindBlog");
            sKeys.put(2, "bindQQ");
            sKeys.put(3, "bindWechat");
            sKeys.put(4, "mobile");
        }
    }

    /**
     * Its keys are the same tag strings that getDataBinder accepts, each paired with its layout
     * resource id, so getLayoutId and getDataBinder agree on what each tag means; a layout added
     * to one table must also be added to the other, to INTERNAL_LAYOUT_ID_LOOKUP and to the
     * switch.
     */
    private static class InnerLayoutIdLookup {
        static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(13);

        static {
            sKeys.put("layout/activity_account_cancel_tip_0", R.layout.activity_account_cancel_tip);
            sKeys.put("layout/activity_cancel_account_layout_0", R.layout.activity_cancel_account_layout);
            sKeys.put("layout/activity_contact_us_0", R.layout.activity_contact_us);
            sKeys.put("layout/activity_global_web_0", R.layout.activity_global_web);
            sKeys.put("layout/activity_guide_0", R.layout.activity_guide);
            sKeys.put("layout/activity_permissions_0", R.layout.activity_permissions);
            sKeys.put("layout/activity_preview_img_0", R.layout.activity_preview_img);
            sKeys.put("layout/activity_scan_qrcode_0", R.layout.activity_scan_qrcode);
            sKeys.put("layout/activity_splash_0", R.layout.activity_splash);
            sKeys.put("layout/activity_test2_0", R.layout.activity_test2);
            sKeys.put("layout/fragment_web_0", R.layout.fragment_web);
            sKeys.put("layout/include_top_navigation_0", R.layout.include_top_navigation);
            sKeys.put("layout/layout_pay_dialog_0", R.layout.layout_pay_dialog);
        }
    }
}
