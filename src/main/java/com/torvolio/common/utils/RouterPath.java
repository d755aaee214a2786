/*
 * Holds the route path strings used by the router calls in IntentUtils and by provider lookups,
 * grouped into nested interfaces per feature so that callers write RouterPath.Module.NAME.
 * Interface fields are implicitly public static final, so each path is a compile-time constant.
 * Activity, fragment and provider paths sit side by side. Provider paths such as
 * User.SERVICE_LOGIN go to RouterUtils.getProvider rather than to navigation.
 */
package com.torvolio.common.utils;

/**
 * ARouter expects each path to start with a slash and have at least two segments. By default it
 * takes the first segment as the route group, so the group comes from the path text, not from the
 * interface that holds it.
 */
public class RouterPath {
    /**
     * 用户模块
     */
    public interface User {
        String LOGIN_FIRST = "/user/activity/loginFirst";
        String LOGIN = "/user/activity/login";
        String REGIST = "/user/activity/regist";
        String FORGET_PWD = "/user/activity/forgetPwd";
        String BIND_PHONE = "/user/activity/bind_phone";
        String ACCOUNT_SECURITY = "/user/activity/account_security";
        String CHANGE_PWD = "/user/activity/changePwd";
        String FEEDBACK = "/user/activity/feedback";
        /**
         * Not a screen: PushHelper resolves this path as the login provider when handing over the
         * push token.
         */
        String SERVICE_LOGIN = "/user/service";
    }

    /**
     * 主页模块
     */
    public interface Main {
        String ABOUT = "/main/activity/aboutus";
        String ELECTRONIC_TAG = "/main/activity/electronic_tag";
        /**
         * Target of both goToMain and goToConsultList, which pass page and subPage extras.
         */
        String MAIN = "/main/activity/main";
        String SETTING_ECG_WAVE = "/main/activity/ecgwave";
        String SETTING = "/main/activity/setting";
        String SETTING_FILTER = "/main/activity/filtersetting";
        String FAMILY_LIST = "/main/activity/family_list";
        String MESSAGE_CENTER = "/main/activity/message_center";
        String SHARE = "/main/activity/share";
        String INFO = "/main/activity/info";
        String SERVICE = "/main/fagment/service";
        String MY_FRAGMENT = "/main/fragment/my";
        String MAIN_FRAGMENT = "/main/fragment/main";
        String REPORT_ENTRANCE = "/main/fragment/report_entrance";
        String P03_CONFIG = "/main/activity/p03Config";
        /**
         * Has only two segments, the minimum a path can have.
         */
        String MEASURE_ENTRANCE = "/main/entrance";
    }

    /**
     * 档案模块
     */
    public interface Profile {
        String LIST = "/profile/list";
        String ADD = "/profile/add";
        String SERVICE_PROFILE="/profile/service";
        String ADD_FIRST="/profile/add_first";
    }

    /**
     * 设备模块
     */
    public interface Device {
        String DEVICE_UPDATE = "/device/activity/device_update";
        String NOT_CONNECT_WIFI_TIP = "/device/activity/not_connect_wifi_tip";
        String DOCKER_SET_NET_RESET = "/device/activity/docker_setwork_reset";
        String DOCKER_SET_NET_CONNECTING = "/device/activity/docker_setwork_connecting";
        String DOCKER_SET_NET_FIRST_STEP = "/device/activity/docker_setwork_first_step";
        String DOCKER_SET_NET_INPUT_PWD = "/device/activity/docker_setwork_second_step";
        String DOCKER_SET_NET_CONNECT_FAIL = "/device/activity/docker_setwork_connect_fail";
        String MY_DEVICE = "/device/activity/my_device";
        String COLLECT_FTD_DATA = "/device/activity/collect_ftd";
        String DEVICE_UPDATING = "/device/activity/device_updating";
        String DEVICE_UPDATE_FAIL = "/device/activity/device_update_fail";
        String DEVICE_UPDATE_SUCCESS = "/device/activity/device_update_success";
        String ECG_PASTE_UPLOAD_DATA_TIP = "/device/activity/device_upload_tip";
        String BIND = "/device/fragment/bind";
        String SERVICE_DEVICE="/device/service";
    }

    /**
     * 测量模块
     */
    public interface Measure {
        String START_MEASURE = "/measure/start_measure";
        String MEASURE = "/measure/measure";
        String SERVICE="/measure/service";
    }

    /**
     * 报告模块
     */
    public interface Report {
        String FILL_SYMPTOM = "/report/fill_symptom";
        String NORMAL_LIST = "/report/list";
        String NORMAL_DETAIL = "/report/normal_details";
        String PDF_PREVIEW = "/report/pdf_preview";
        String LONG_RANGE_LIST = "/report/long_range_list";
        String LONG_RANGE_DETAIL = "/report/long_range_details";
        String REPORT_SERVICE = "/report/service";
        /**
         * Has three segments after the leading slash; its group is still report.
         */
        String WEB_WHITE = "/report/web/white";
    }

    /**
     * 咨询模块
     */
    public interface Service {
        /**
         * Paths in this interface begin with /consult, so their route group is consult, not
         * service.
         */
        String APPLY_PHONE_CALL_SUCCESS = "/consult/activity/apply_phone_call_success";
        String APPLY_PHONE_CALL = "/consult/activity/apply_phone_call";
        String SERVICE_SHOP = "/consult/fragment/service_shop";
        String CONSULT_LIST = "/consult/fragment/recent_consult";
        String HOSPITAL_DETAILS = "/consult/activity/hospital_details";
        String DOCTOR_LIST = "/consult/activity/doctor_list";
        String HISTORY_CONSULT = "/consult/activity/history_consult";
        String SERVICE_SHOP_ACTIVITY = "/consult/activity/service_shop_activity";
        String CONSULT_RESULT = "/consult/activity/consult_result";
        String LONG_RANGE_REPORT_RESULT = "/consult/activity/long_range_report_result";
        String ORDER = "/consult/activity/order";
        String ORDER_DETAIL = "/consult/activity/order_detail";
        String PAY_SUCCESS = "/consult/activity/pay_success";
        String PROVIDER = "/consult/provider";
    }

    public interface IMUI {
        String SERVICE = "/imui/service";
        /**
         * Target of every goToChat overload.
         */
        String CHAT = "/imui/chat";
    }
    public interface PDF {
        String SERVICE = "/pdf/service";
        /**
         * IntentUtils routes PDF previews through Report.PDF_PREVIEW, not through this path.
         */
        String PDF_VIEW = "/pdf/view";
    }

    public interface HISTORY{
        /**
         * Begins with /ecg, so it falls in the ecg group rather than in one named history.
         */
        String HISTORY_IDX = "/ecg/history/index";
    }


    /**
     * 公共模块
     */
    public interface COMMON {
        String CONTACT_US = "/common/activity/contact_us";
        /**
         * Used directly with ARouter.build in goToPreviewImages rather than through RouterUtils.
         */
        String PREVIEW_IMG = "/common/preview_img";
        String SCAN = "/common/activity/scan";
        /**
         * Web page target of goToWeb; goToWebWhite uses Report.WEB_WHITE instead.
         */
        String WEB = "/common/web";
    }
}
