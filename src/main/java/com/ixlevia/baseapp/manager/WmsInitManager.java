/*
 * Keeps a context and a configuration Builder in static fields and uses them to set up the app's
 * supporting libraries once. The two-argument init stores the application context and the given
 * Builder, then Builder.build makes itself the static builder and runs the private init. That init
 * prepares common utilities and then, in the main process only, runs each library step in a fixed
 * order: logging, screen density, database, QR code, image loading, networking, routing, dialogs,
 * connectivity receiver and OSS. Optional libraries are first checked by loading a class by name,
 * and a missing one raises IllegalArgumentException. initOSS and initBugly are public and are not
 * called by init, so callers run them separately after configuration.
 */
package com.ixlevia.baseapp.manager;

import android.app.Application;
import android.content.Context;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.text.TextUtils;

import com.alibaba.android.arouter.launcher.ARouter;
import com.tencent.bugly.Bugly;
import com.tencent.bugly.beta.Beta;
import com.uuzuche.lib_zxing.activity.ZXingLibrary;
import com.ixlevia.baseapp.R;
import com.ixlevia.baseapp.manager.oss.OSSManager;
import com.ixlevia.baseapp.network.NetChangeBrocastReceiver;
import com.ixlevia.common.WmsCommon;
import com.ixlevia.common.utils.ScreenAdaptationUtils;
import com.ixlevia.common.utils.SystemUtils;
import com.ixlevia.dialog.alert.IAlertDialog;
import com.ixlevia.dialog.alert.WmsAlertDialog;
import com.ixlevia.dialog.progress.IProgressDialog;
import com.ixlevia.dialog.progress.WmsProgressDialog;
import com.ixlevia.imageloader.ImageBuilder;
import com.ixlevia.imageloader.ImageLoader;
import com.ixlevia.logger.Logger;
import com.ixlevia.network.RetrofitManager;

import org.litepal.LitePal;

@SuppressWarnings("unused")
public final class WmsInitManager {

    /**
     * Private so the class is used only through its static members.
     */
    private WmsInitManager(){

    }

    /**
     * Set by either init overload; every setup step and the class-loader checks read it.
     */
    private static Context mContext;
    private static Builder builder;

    /**
     * Only records the context as given; nothing is set up and builder keeps its value, so a later
     * getBuilder().build() runs setup with this context.
     */
    public static void init(Context context){
        mContext = context;
    }

    /**
     * A null context returns at once and leaves all state unchanged. A null config is allowed:
     * getBuilder then creates a default Builder, whose build runs setup.
     */
    public static void init(Context context,Builder config){
        if (context==null){
            return;
        }
        // The application context is stored, and initArouter depends on this because it casts the
        // stored context to Application.
        mContext = context.getApplicationContext();
        builder = config;
        getBuilder().build();
    }

    /**
     * Throws IllegalStateException when no context is stored. WmsCommon.init runs in every
     * process, but the remaining steps run only in the main process.
     */
    private static void init(){
        if (mContext == null){
            throw new IllegalStateException("You should initialize WmsInitManager before using,You can initialize in your Application class");
        }
        WmsCommon.init(mContext);
        String currentProcessName = SystemUtils.getProcessName();
        // 仅在主进程中完成初始化
        if (currentProcessName != null && !currentProcessName.equals(mContext.getPackageName())) {
            // This return is taken only when the process name is known and differs from the
            // package name; a null name goes on to full setup as if in the main process.
            return;
        }
        // Every step below reads the static builder, so build must assign it before calling init.
        initLogger();
        initDensity();
        initDatabase();
        initQRCode();
        initImageLoader();
        initRetrofit();
        initArouter();
        initDalog();
        initNetChangedReceiver();
        // Runs whatever enableOSS says; initOSS is the path that also checks the flag, probes for
        // the SDK and sets endpoints.
        OSSManager.init(mContext);
    }

    /**
     * Runs once for each setup in the main process, and each run registers a new receiver instance
     * for connectivity changes on the stored context.
     */
    private static void initNetChangedReceiver(){
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
        mContext.registerReceiver(new NetChangeBrocastReceiver(),intentFilter);
    }

    /**
     * Each dialog type is installed only if it was set on the builder; a null type leaves that
     * dialog's own setup untouched.
     */
    private static void initDalog(){
        if (builder.getAlertDialogType() != null){
            WmsAlertDialog.init(builder.getAlertDialogType());
        }
        if (builder.getProgressDialogType() != null){
            WmsProgressDialog.init(builder.getProgressDialogType());
        }
    }

    /**
     * Reads builder without a null check, so it must follow build; with enableOSS false it does
     * nothing.
     */
    public static void initOSS(){
        if (builder.isEnableOSS()){
            try {
                // Loading the class by name turns an absent optional SDK into an
                // IllegalArgumentException with a setup hint; the database, QR code and Bugly
                // steps use the same probe.
                getClassLoader().loadClass("com.alibaba.sdk.android.oss.OSSClient");
            } catch (ClassNotFoundException e) {
                throw new IllegalArgumentException("you should add library on your module,please add `implementation 'com.aliyun.dpa:oss-android-sdk:+'`");
            }
            OSSManager.init(mContext);
            // Passes the stored varargs array: empty if ossEndPoints() was called with no
            // arguments, null if it was never called.
            OSSManager.getInstance().setEndPoints(builder.getOssEndPoints());
        }
    }

    private static void initArouter(){
        if (builder.isEnableArouter()){
            try {
                getClassLoader().loadClass("com.alibaba.android.arouter.launcher.ARouter");
            } catch (ClassNotFoundException e) {
                throw new IllegalArgumentException("you should add library on your module," +
                        "please search arouter library on github`");
            }
            if (builder.isDebug()) {           // 这两行必须写在init之前，否则这些配置在init过程中将无效
                ARouter.openDebug();    // 开启调试模式
                ARouter.openLog();     // 打印日志
            }
            // The cast needs an Application; the two-argument init supplies the application
            // context, while init(Context) stores whatever context it is given.
            ARouter.init((Application) mContext);
        }
    }

    private static void initRetrofit(){
        RetrofitManager.RetrofitBuilder retrofitBuilder = builder.getRetrofitBuilder();
        // The Builder leaves retrofitBuilder null unless it is set, so by default network setup is
        // skipped.
        if (retrofitBuilder == null) return;
        RetrofitManager.init(mContext,retrofitBuilder);
    }

    private static void initImageLoader(){
        ImageBuilder imageBuilder = builder.getImageBuilder();
        // The Builder starts with a default ImageBuilder, so this step is skipped only when that
        // is replaced with null or reports image loading as disabled.
        if (imageBuilder == null || !imageBuilder.isEnableImageLoader()) return;
        ImageLoader.init(mContext,imageBuilder);
    }

    private static void initDatabase(){
        // enableDatabase defaults to false, so LitePal is started only on request.
        if (builder.isEnableDatabase()){
            try {
                getClassLoader().loadClass("org.litepal.LitePal");
            } catch (ClassNotFoundException e) {
                throw new IllegalArgumentException("you should add library on your module,please add `implementation 'org.litepal.android:core:2.0.0'`");
            }
            LitePal.initialize(mContext);
        }
    }

    private static void initQRCode(){
        // enableQRCode defaults to false; when true, the ZXing display options are set up from the
        // stored context.
        if (builder.isEnableQRCode()){
            try {
                getClassLoader().loadClass("com.uuzuche.lib_zxing.activity.ZXingLibrary");
            } catch (ClassNotFoundException e) {
                throw new IllegalArgumentException("you should add library on your module,please add `implementation 'com.ixlevia:zxing:1.0.1'`");
            }
            ZXingLibrary.initDisplayOpinion(mContext);
        }
    }

    public static void initBugly(){
        // Reads builder directly and does nothing when the app id is null or empty.
        if (TextUtils.isEmpty(builder.getBuglyAppid())) return;

        try {
            getClassLoader().loadClass("com.tencent.bugly.Bugly");
            getClassLoader().loadClass("com.tencent.bugly.beta.Beta");
        } catch (ClassNotFoundException e) {
            throw new IllegalArgumentException("you should add library on your module," +
                    "please add `implementation 'com.tencent.bugly:crashreport_upgrade:latest.release'" +
                    " and `implementation 'com.tencent.bugly:nativecrashreport:latest.release'`");
        }

        // Sets the upgrade dialog from the builder's layout, which defaults to
        // R.layout.fragment_update, empties the cancel button text, turns off automatic download
        // on Wi-Fi and turns on automatic upgrade checks; Bugly.init then receives the debug flag
        // and an upgrade check is started.
        Beta.upgradeDialogLayoutId = builder.getBuglyUpdateUI();
        Beta.strUpgradeDialogCancelBtn = "";
        Beta.autoDownloadOnWifi = false;
        Beta.autoCheckUpgrade = true;
        Bugly.init(mContext, builder.getBuglyAppid(), builder.isDebug());
        Beta.checkUpgrade(false,true);
    }

    private static void initDensity(){
        // Scaling runs only when enableScreenAdaption approves the design sizes.
        if (enableScreenAdaption()){
            ScreenAdaptationUtils.setDensity(mContext,builder.getDesignWidth(),builder.getDesignHeight());
        }
    }

    /**
     * Returns false before any builder exists and true only when both design sizes pass; for
     * example designSize(375, 667) gives true, while designSize(375, 0) or the default sizes of 0
     * give false. A NaN size passes, because NaN <= 0 is false.
     */
    public static boolean enableScreenAdaption(){
        if (builder == null) return false;
        return !(builder.getDesignWidth()<=0) && !(builder.getDesignHeight()<=0);
    }

    private static void initLogger(){
        // Logging is configured only if a Logger.Builder was supplied, by calling its build.
        if (builder.getLogBuilder() != null){
            builder.getLogBuilder().build();
        }
    }
    private static void initBaiduStat(){
        String baiduMTJKey = builder.getBaiduStatKey();
        if (TextUtils.isEmpty(baiduMTJKey)) return;
        try {
            getClassLoader().loadClass("com.baidu.mobstat.StatService");

        } catch (ClassNotFoundException e) {
            throw new IllegalArgumentException("you should add library on your module,please add `implementation 'com.baidu.mobstat:mtj-sdk:3.9.1.1'`");
        }
    }


    /**
     * Creates a default Builder lazily but does not run setup; only build does that.
     */
    public static Builder getBuilder(){
        if (builder == null){
            builder = new Builder();
        }
        return builder;
    }

    /**
     * Uses the stored context's class loader, so it needs mContext to be set; every SDK presence
     * probe goes through here.
     */
    private static ClassLoader getClassLoader(){
        return mContext.getClassLoader();
    }

    /**
     * Fluent configuration; each setter returns this for chaining, and nothing takes effect until
     * build. Defaults: debug on, a fresh ImageBuilder, the bundled update layout, every feature
     * flag false and both design sizes 0.
     */
    public static class Builder{

        private Logger.Builder logBuilder;

        /**
         * Design dimensions for screen adaptation; both must be positive for density scaling to
         * run.
         */
        private float designWidth;
        private float designHeight;

        private ImageBuilder imageBuilder = new ImageBuilder();
        private RetrofitManager.RetrofitBuilder retrofitBuilder;

        private String baiduStatKey;
        private String baiduStatChannel;

        private boolean enableDatabase;       //是否开启数据库并使用数据库
        private boolean enableQRCode;         //是否开启二维码支持
        private boolean enableDatabinding;    //是否支持数据绑定
        private boolean enableOSS;            //是否开启阿里云OSS，设置为true时，则应导入OSS-sdk
        private boolean defaultEnableBaiduStatKey;
        private String[] ossEndPoints;
        private boolean enableArouter;        //是否开启Arouter
        private boolean enableBluetoothStateReceiver; //是否开启蓝牙广播接收

        private Class<? extends IAlertDialog> alertDialogType;
        private Class<? extends IProgressDialog> progressDialogType;

        private String buglyAppid;

        /**
         * Defaults to true; passed to ARouter's debug and log switches and to Bugly.init.
         */
        private boolean isDebug = true;

        /**
         * Default layout for the Bugly upgrade dialog, replaced through buglyUpdateUI.
         */
        private int buglyUpdateUI = R.layout.fragment_update;

        public Builder logBuilder(Logger.Builder logBuilder) {
            this.logBuilder = logBuilder;
            return this;
        }

        public Builder imageBuilder(ImageBuilder imageBuilder){
            this.imageBuilder = imageBuilder;
            return this;
        }

        public Builder isDebug(boolean debug) {
            isDebug = debug;
            return this;
        }

        /**
         * 设计图尺寸，用于自适应屏幕
         */
        public Builder designSize(float width,float height){
            // Stored without checks; enableScreenAdaption decides later whether the values are
            // usable.
            this.designWidth = width;
            this.designHeight = height;
            return this;
        }

        public Builder buglyAppid(String buglyAppid) {
            this.buglyAppid = buglyAppid;
            return this;
        }

        public Builder buglyUpdateUI(int buglyUpdateUI) {
            this.buglyUpdateUI = buglyUpdateUI;
            return this;
        }

        public Builder enableDatabase(boolean enableDatabase){
            this.enableDatabase = enableDatabase;
            return this;
        }

        public Builder enableQRCode(boolean enableQRCode){
            this.enableQRCode = enableQRCode;
            return this;
        }

        public Builder enableDatabinding(boolean enableDatabinding){
            this.enableDatabinding = enableDatabinding;
            return this;
        }

        public Builder retrofitBuilder(RetrofitManager.RetrofitBuilder retrofitBuilder){
            this.retrofitBuilder = retrofitBuilder;
            return this;
        }

        public Builder enableArouter(boolean enableArouter){
            this.enableArouter = enableArouter;
            return this;
        }

        public Builder enableOSS(boolean enableOSS){
            this.enableOSS = enableOSS;
            return this;
        }

        public Builder ossEndPoints(String... endPoints){
            // Keeps the varargs array as passed, so an empty call stores an empty array rather
            // than null.
            this.ossEndPoints = endPoints;
            return this;
        }

        public Builder defaultEnableBaiduStatKey(boolean defaultEnable){
            this.defaultEnableBaiduStatKey = defaultEnable;
            return this;
        }

        public Builder enableBluetoothStateReceiver(boolean enableBluetoothStateReceiver){
            this.enableBluetoothStateReceiver = enableBluetoothStateReceiver;
            return this;
        }

        public boolean isEnableDatabinding() {
            return enableDatabinding;
        }

        public boolean isEnableBluetoothStateReceiver() {
            return enableBluetoothStateReceiver;
        }

        public ImageBuilder getImageBuilder() {
            return imageBuilder;
        }

        public RetrofitManager.RetrofitBuilder getRetrofitBuilder() {
            return retrofitBuilder;
        }

        public boolean isEnableArouter() {
            return enableArouter;
        }

        public boolean isEnableOSS() {
            return enableOSS;
        }

        public String[] getOssEndPoints() {
            return ossEndPoints;
        }

        public String getBaiduStatKey() {
            return baiduStatKey;
        }

        public String getBaiduStatChannel() {
            return baiduStatChannel;
        }

        public boolean isDebug() {
            return isDebug;
        }

        public float getDesignWidth() {
            return designWidth;
        }

        public float getDesignHeight() {
            return designHeight;
        }

        public String getBuglyAppid() {
            return buglyAppid;
        }

        public int getBuglyUpdateUI() {
            return buglyUpdateUI;
        }

        public boolean isEnableDatabase() {
            return enableDatabase;
        }

        public boolean isEnableQRCode() {
            return enableQRCode;
        }

        public Logger.Builder getLogBuilder() {
            return logBuilder;
        }

        public boolean isDefaultEnableBaiduStatKey() {
            return defaultEnableBaiduStatKey;
        }

        public Class<? extends IProgressDialog> getProgressDialogType() {
            return progressDialogType;
        }

        /**
         * 设置等待弹窗的类
         */
        public Builder progressDialogType(Class<? extends IProgressDialog> progressDialog){
            this.progressDialogType = progressDialog;
            return this;
        }

        public Class<? extends IAlertDialog> getAlertDialogType() {
            return alertDialogType;
        }

        /**
         * 设置提示弹窗的类
         */
        public Builder alertDialogType(Class<? extends IAlertDialog> alertDialogType) {
            this.alertDialogType = alertDialogType;
            return this;
        }

        /**
         * Makes this instance the static builder and runs init(), which throws if no context is
         * stored yet.
         */
        public void build(){
            // Reassigning the static field lets a Builder made directly, not through getBuilder,
            // become the active configuration.
            WmsInitManager.builder = this;
            init();
        }

    }
}
