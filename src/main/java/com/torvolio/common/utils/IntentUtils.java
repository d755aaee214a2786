/*
 * Turns navigation requests into router calls. Each static goTo method puts its arguments into a
 * string-keyed HashMap under fixed key names, then passes a RouterPath constant to
 * RouterUtils.navigation, with that map or, where the target takes no arguments, without it.
 * Overloads fill in defaults and delegate to the widest variant, so each route's key names are
 * written once. The class keeps no state. Beyond packing extras, goToMain consults the App login
 * flag and goToAddProfile substitutes an empty profile. goToStartMeasure checks whether Bluetooth
 * is on, and goToPreviewImages builds the ARouter request itself so it can attach a shared-element
 * transition.
 */
package com.torvolio.common.utils;

import android.widget.ImageView;

import androidx.core.app.ActivityOptionsCompat;

import com.alibaba.android.arouter.launcher.ARouter;
import com.torvolio.common.R;
import com.torvolio.common.bean.ImageBean;
import com.torvolio.common.bean.ProfileBean;
import com.torvolio.common.bean.ReportSaveBean;
import com.torvolio.common.component.App;
import com.ixlevia.baseapp.manager.ActivityManager;
import com.ixlevia.baseapp.utils.BlackToast;
import com.ixlevia.ble.utils.BluetoothUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class IntentUtils {
    public static void goToLoginFirst(){
        RouterUtils.navigation(RouterPath.User.LOGIN_FIRST);
    }

    public static void goToLogin(){
        RouterUtils.navigation(RouterPath.User.LOGIN);
    }
    public static void goToRegist(){
        RouterUtils.navigation(RouterPath.User.REGIST);
    }
    public static void goToForgetPwd(){
        RouterUtils.navigation(RouterPath.User.FORGET_PWD);
    }
    public static void goToBindPhone(){
        RouterUtils.navigation(RouterPath.User.BIND_PHONE);
    }
    public static void goToAccountSecurity(){
        RouterUtils.navigation(RouterPath.User.ACCOUNT_SECURITY);
    }
    public static void goToChangePwd(){
        RouterUtils.navigation(RouterPath.User.CHANGE_PWD);
    }


    /**
     * Passes -1 for both pages; since the page test needs page > 0, MAIN is routed with an empty
     * map.
     */
    public static void goToMain(){
        goToMain(-1,-1);
    }


    /**
     * When App reports no login, the user is sent to LOGIN_FIRST and page and subPage are dropped.
     * Otherwise page and subPage are added only together and only for page > 0: goToMain(2, 1)
     * sends {page=2, subPage=1}, while goToMain(0, 3) sends an empty map and the subPage is lost.
     */
    public static void goToMain(int page,int subPage){
        if(!App.get().isLogined()){
            goToLoginFirst();
        }else {
            Map<String, Object> data = new HashMap<>();
            if (page > 0) {
                data.put("page", page);
                data.put("subPage", subPage);
            }
            RouterUtils.navigation(RouterPath.Main.MAIN, data);
        }
    }

    /**
     * Sends the same extras as goToMain(2, 1), page 2 with subPage 1, but has no login check, so
     * MAIN is routed even when no user is logged in.
     */
    public static void goToConsultList(){
        Map<String, Object> data = new HashMap<>();
        data.put("page", 2);
        data.put("subPage", 1);
        RouterUtils.navigation(RouterPath.Main.MAIN, data);
    }

    public static void goToSetting(){
        RouterUtils.navigation(RouterPath.Main.SETTING);
    }
    public static void goToFilterSetting(){
        RouterUtils.navigation(RouterPath.Main.SETTING_FILTER);
    }
    public static void goToEcgWaveSetting(int type){
        Map<String, Object> data = new HashMap<>();
        data.put("type",type);
        RouterUtils.navigation(RouterPath.Main.SETTING_ECG_WAVE,data);
    }

    /**
     * Uses an empty title rather than null, so the title key always holds a string.
     */
    public static void goToWeb(String url){
        goToWeb(url,"");
    }
    public static void goToWeb(String url,String title){
        Map<String, Object> data = new HashMap<>();
        data.put("url",url);
        data.put("title",title);
        RouterUtils.navigation(RouterPath.COMMON.WEB,data);
    }

    public static void goToProfileManager() {
        RouterUtils.navigation(RouterPath.Profile.LIST);
    }

    public static void goToAddProfile() {
        goToAddProfile(null, false);
    }

    public static void goToAddProfile(boolean isFirst) {
        goToAddProfile(null, isFirst);
    }

    /**
     * A null profile is replaced by a new ProfileBean and isEdit is left out of the map; a
     * non-null one adds isEdit=true. The profile key therefore always carries a non-null bean, and
     * add and edit differ in the map only by whether isEdit is present.
     */
    public static void goToAddProfile(ProfileBean profileBean,boolean isFirst) {
        Map<String, Object> data = new HashMap<>();
        if(profileBean==null){
            profileBean = new ProfileBean();
        }else{
            data.put("isEdit",true);
        }
        data.put("profile",profileBean);
        data.put("isFirst",isFirst);
        RouterUtils.navigation(RouterPath.Profile.ADD, data);
    }

    public static void goToFirstTimeAddProfile(){
        RouterUtils.navigation(RouterPath.Profile.ADD_FIRST);
    }

    public static void goToAboutUs() {
        RouterUtils.navigation(RouterPath.Main.ABOUT);
    }

    public static void goToElectronicTag() {
        RouterUtils.navigation(RouterPath.Main.ELECTRONIC_TAG);
    }

    public static void goToDockerSetNetFirstStep() {
        RouterUtils.navigation(RouterPath.Device.DOCKER_SET_NET_FIRST_STEP);
    }

    public static void goToDockerSetNetReset() {
        RouterUtils.navigation(RouterPath.Device.DOCKER_SET_NET_RESET);
    }

    public static void goToDockerSetNetInputPwd() {
        RouterUtils.navigation(RouterPath.Device.DOCKER_SET_NET_INPUT_PWD);
    }

    /**
     * The Wi-Fi name and password are carried as plain strings in the extras map to the connecting
     * step.
     */
    public static void goToDockerSetNetConnecting(String wifiName, String pwd) {
        Map<String, Object> data = new HashMap<>();
        data.put("wifiName",wifiName);
        data.put("pwd",pwd);
        RouterUtils.navigation(RouterPath.Device.DOCKER_SET_NET_CONNECTING, data);
    }

    public static void goToNotConnectWifiTips() {
        RouterUtils.navigation(RouterPath.Device.NOT_CONNECT_WIFI_TIP);
    }

    /**
     * All three keys are always set; deviceHardVersion is sent under the key version.
     */
    public static void goToDeviceUpdate(String deviceHardVersion, boolean isDocker,String dockerMac) {
        Map<String, Object> data = new HashMap<>();
        data.put("version",deviceHardVersion);
        data.put("isDocker",isDocker);
        data.put("dockerMac",dockerMac);
        RouterUtils.navigation(RouterPath.Device.DEVICE_UPDATE,data);
    }

    /**
     * Defaults to a non-docker update with an empty dockerMac string.
     */
    public static void goToDeviceUpdate(String deviceHardVersion) {
        goToDeviceUpdate(deviceHardVersion,false,"");
    }


    /**
     * With Bluetooth on, this routes straight to START_MEASURE. Otherwise it shows a toast and
     * posts BluetoothUtils.openBluetooth to the main handler 300 ms later. No navigation happens
     * in that branch, so measuring has to be triggered again once Bluetooth is on.
     */
    public static void goToStartMeasure() {
        if(BluetoothUtils.isBluetoothOpened()){
            RouterUtils.navigation(RouterPath.Measure.START_MEASURE);
        }else {
            BlackToast.show(App.get().getResources().getString(R.string.connector_please_open_bluetooth));
            App.get().getMainHandler().postDelayed(BluetoothUtils::openBluetooth,300);
        }

    }

    public static void goToCollectFtdData() {
    }

    public static void goToMeasure() {
        RouterUtils.navigation(RouterPath.Measure.MEASURE);
    }

    public static void goToP03Config() {
    }

    public static void goToMyDevice() {
        goToMyDevice(false);
    }
    public static void goToMyDevice(int deviceType){
        goToMyDevice(false, deviceType,"","");
    }


    public static void goToMyDevice(boolean isSwitch) {
        goToMyDevice(isSwitch, -1,"","");

    }

    public static void goToMyDevice(boolean isSwitch, String navigation,String toast) {
        goToMyDevice(isSwitch, -1,navigation,toast);
    }

    /**
     * All four keys are always written. Values omitted by the shorter overloads therefore arrive
     * as -1 for deviceType and as empty strings for navigation and toast, never as missing keys.
     */
    public static void goToMyDevice(boolean isSwitch, int deviceType, String navigation,String toast) {
        Map<String, Object> data = new HashMap<>();
        data.put("isSwitch",isSwitch);
        data.put("deviceType",deviceType);
        data.put("navigation",navigation);
        data.put("toast",toast);
        RouterUtils.navigation(RouterPath.Device.MY_DEVICE,data);
    }

    public static void goToNormalReportDetail(long reportId) {
        // Passes null as the offline report; HashMap accepts a null value, so offlineReport is
        // still present in the map.
        goToNormalReportDetail(reportId, null);
    }
    public static void goToNormalReportDetail(long reportId,ReportSaveBean saveData){
        Map<String, Object> data = new HashMap<>();
        data.put("reportId",reportId);
        data.put("offlineReport",saveData);
        RouterUtils.navigation(RouterPath.Report.NORMAL_DETAIL,data);
    }

    public static void goToLongRangeReportDetail(long reportId) {
        Map<String, Object> data = new HashMap<>();
        data.put("reportId",reportId);
        RouterUtils.navigation(RouterPath.Report.LONG_RANGE_DETAIL,data);
    }

    public static void goToHospitalDetail(String hospitalName,String hospitalIntros,String banner){
        Map<String, Object> data = new HashMap<>();
        data.put("name",hospitalName);
        data.put("introduction",hospitalIntros);
        data.put("banner",banner);
        RouterUtils.navigation(RouterPath.Service.HOSPITAL_DETAILS,data);
    }

    public static void goToDoctorList(long hospitalId,String banner){
        Map<String, Object> data = new HashMap<>();
        data.put("hospitalId",hospitalId);
        data.put("banner",banner);
        RouterUtils.navigation(RouterPath.Service.DOCTOR_LIST,data);
    }

    /**
     * Uses the same reportId and offlineReport keys as goToNormalReportDetail.
     */
    public static void goToFillSymptom(long reportId, ReportSaveBean reportSaveBean) {
        Map<String, Object> data = new HashMap<>();
        data.put("reportId",reportId);
        data.put("offlineReport",reportSaveBean);
        RouterUtils.navigation(RouterPath.Report.FILL_SYMPTOM,data);
    }

    public static void goToHistoryConsult(){
        RouterUtils.navigation(RouterPath.Service.HISTORY_CONSULT);
    }

    public static void goToShare(){
        RouterUtils.navigation(RouterPath.Main.SHARE);
    }

    public static void goToFamilyList() {
        RouterUtils.navigation(RouterPath.Main.FAMILY_LIST);
    }

    public static void goToMesseageCenter() {
        RouterUtils.navigation(RouterPath.Main.MESSAGE_CENTER);
    }

    /**
     * The chat overloads default imageUrl and msg to empty strings and source to 0.
     */
    public static void goToChat(long sessionId){
        goToChat("","",sessionId);
    }

    public static void goToChat(long sessionId,int source){
        goToChat("","",sessionId,source);
    }

    public static void goToChat(String imageUrl,String msg,long sessionId) {
        goToChat(imageUrl,msg,sessionId,0);
    }
    /**
     * imageUrl is stored under the key pdfPath and msg under sympton; the extras carry these key
     * names, not the parameter names.
     */
    public static void goToChat(String imageUrl,String msg,long sessionId,int source){
        Map<String, Object> data = new HashMap<>();
        data.put("pdfPath",imageUrl);
        data.put("sympton",msg);
        data.put("sessionId",sessionId);
        data.put("source",source);
        RouterUtils.navigation(RouterPath.IMUI.CHAT,data);
    }

    public static void goToApplyPhoneCall(long sessionId) {
        Map<String, Object> data = new HashMap<>();
        data.put("sessionId", sessionId);
        RouterUtils.navigation(RouterPath.Service.APPLY_PHONE_CALL, data);
    }

    public static void goToApplyPhoneCallSuccess(String phoneNum) {
        Map<String, Object> data = new HashMap<>();
        data.put("phoneNum", phoneNum);
        RouterUtils.navigation(RouterPath.Service.APPLY_PHONE_CALL_SUCCESS, data);
    }

    public static void goToConsultResult(long consultId) {
        Map<String, Object> data = new HashMap<>();
        data.put("consultId", consultId);
        RouterUtils.navigation(RouterPath.Service.CONSULT_RESULT, data);
    }

    /**
     * Builds the ARouter request directly instead of going through RouterUtils, so that it can
     * attach transition options. makeSceneTransitionAnimation pairs the given view with the shared
     * element named shareImage. The current activity is used both to build the options and as the
     * navigation context. The image list goes through withObject, which in ARouter depends on a
     * registered SerializationService to serialize it.
     */
    public static void goToPreviewImages(ImageView view, List<ImageBean> images) {
        ActivityOptionsCompat activityOptionsCompat = ActivityOptionsCompat.makeSceneTransitionAnimation(ActivityManager.currentActivity(),view, "shareImage");
        ARouter.getInstance().build(RouterPath.COMMON.PREVIEW_IMG).withObject("images",images).withOptionsCompat(activityOptionsCompat).navigation(ActivityManager.currentActivity());
    }

    /**
     * Defaults to no share button and an empty symptom.
     */
    public static void goToPDFPreview(String pdfPath, long reportTimeInMills) {
        goToPDFPreview(pdfPath, reportTimeInMills,false);
    }
    public static void goToPDFPreview(String pdfPath, long reportTimeInMills,boolean showShare) {
        goToPDFPreview(pdfPath, reportTimeInMills,"",showShare);
    }

    /**
     * sympton is sent as title and showShare as canShare; the report time goes under reportTime in
     * milliseconds.
     */
    public static void goToPDFPreview(String pdfPath, long reportTimeInMills,String sympton,boolean showShare) {
        Map<String, Object> data = new HashMap<>();
        data.put("pdfPath",pdfPath);
        data.put("reportTime",reportTimeInMills);
        data.put("canShare",showShare);
        data.put("title",sympton);
        RouterUtils.navigation(RouterPath.Report.PDF_PREVIEW,data);
    }

    public static void goToContactUs() {
        RouterUtils.navigation(RouterPath.COMMON.CONTACT_US);
    }

    public static void goToFeedback() {
        RouterUtils.navigation(RouterPath.User.FEEDBACK);
    }

    /**
     * Sends isFromOrderDetail=false.
     */
    public static void goToOrder() {
        goToOrder(false);
    }

    public static void goToOrder(boolean isFromOrderDetail) {
        Map<String, Object> data = new HashMap<>();
        data.put("isFromOrderDetail",isFromOrderDetail);
        RouterUtils.navigation(RouterPath.Service.ORDER,data);
    }

    public static void goToOrderDetail(long orderId) {
        goToOrderDetail(orderId, false);
    }

    /**
     * goToOrderList is sent as backGoToOrderList; the one-argument overload sends false.
     */
    public static void goToOrderDetail(long orderId,boolean goToOrderList) {
        Map<String, Object> data = new HashMap<>();
        data.put("orderId",orderId);
        data.put("backGoToOrderList",goToOrderList);
        RouterUtils.navigation(RouterPath.Service.ORDER_DETAIL,data);
    }

    public static void goToPaySuccess(long sessionId){
        Map<String, Object> data = new HashMap<>();
        data.put("sessionId",sessionId);
        RouterUtils.navigation(RouterPath.Service.PAY_SUCCESS,data);
    }

    public static void goToScan() {
        RouterUtils.navigation(RouterPath.COMMON.SCAN);
    }

    /**
     * The mac goes under macaddress and the device type under deviceTypeInServer, the same keys
     * goToUpdateFail uses.
     */
    public static void goToUpdating(String deviceMac, int deviceType, boolean showBack) {
        Map<String, Object> data = new HashMap<>();
        data.put("macaddress",deviceMac);
        data.put("showBack",showBack);
        data.put("deviceTypeInServer",deviceType);
        RouterUtils.navigation(RouterPath.Device.DEVICE_UPDATING,data);
    }

    public static void goToUpdateFail(String macaddress, int deviceTypeInServer) {
        Map<String, Object> data = new HashMap<>();
        data.put("macaddress",macaddress);
        data.put("deviceTypeInServer",deviceTypeInServer);
        RouterUtils.navigation(RouterPath.Device.DEVICE_UPDATE_FAIL,data);
    }

    public static void goToUpdateSuccess(boolean isCard, boolean isDocker, boolean isSixChannelCard) {
        Map<String, Object> data = new HashMap<>();
        data.put("isCard",isCard);
        data.put("isDocker",isDocker);
        data.put("isSixChannelCard",isSixChannelCard);
        RouterUtils.navigation(RouterPath.Device.DEVICE_UPDATE_SUCCESS,data);
    }

    /**
     * Routes without extras; the int overload below adds deviceType.
     */
    public static void goToServiceShop() {
        RouterUtils.navigation(RouterPath.Service.SERVICE_SHOP_ACTIVITY);
    }

    public static void goToECGPasteUploadDataTip() {
        RouterUtils.navigation(RouterPath.Device.ECG_PASTE_UPLOAD_DATA_TIP);
    }

    public static void goToServiceShop(int deviceType) {
        Map<String, Object> data = new HashMap<>();
        data.put("deviceType",deviceType);
        RouterUtils.navigation(RouterPath.Service.SERVICE_SHOP_ACTIVITY,data);
    }

    /**
     * isAddNew is written under the key isEdit.
     */
    public static void goToLongRangeReportConsult(boolean isAddNew,long reportId) {
        Map<String, Object> data = new HashMap<>();
        data.put("reportId",reportId);
        data.put("isEdit",isAddNew);
        RouterUtils.navigation(RouterPath.Service.LONG_RANGE_REPORT_RESULT,data);
    }

    /**
     * Sends only url, with no title key, and targets Report.WEB_WHITE rather than COMMON.WEB.
     */
    public static void goToWebWhite(String url){
        Map<String, Object> data = new HashMap<>();
        data.put("url",url);
        RouterUtils.navigation(RouterPath.Report.WEB_WHITE,data);
    }
}
