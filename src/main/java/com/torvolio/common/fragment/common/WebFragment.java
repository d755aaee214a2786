/*
 * Shows a web page inside an AgentWeb view and exposes a JavaScript bridge to it under the name
 * "proton". newInstance stores the url and title as arguments, init reads them, and initData
 * builds the AgentWeb, loads the url, registers the bridge and hands the AgentWeb to the callback.
 * Lifecycle calls are forwarded to the web view after telling the page through onPageHide and
 * onPageShow, and scan events and network reconnects also reach the page. Bridge methods that hand
 * out session data or start a payment first check that the page shares the H5 server's scheme,
 * host and port. Payment outcomes return to the page through paySuccess, payCancel or payFail.
 */
package com.torvolio.common.fragment.common;

import android.Manifest;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;

import androidx.core.app.ActivityCompat;

import com.just.agentweb.AgentWeb;
import com.just.agentweb.AgentWebUIControllerImplBase;
import com.torvolio.common.BuildConfig;
import com.torvolio.common.R;
import com.torvolio.common.bean.MessageEvent;
import com.torvolio.common.component.App;
import com.torvolio.common.databinding.FragmentWebBinding;
import com.torvolio.common.fragment.base.BaseFragment;
import com.torvolio.common.provider.IReportProvider;
import com.torvolio.common.utils.FileUtils;
import com.torvolio.common.utils.IntentUtils;
import com.torvolio.common.utils.PermissionsChecker;
import com.torvolio.common.utils.RouterUtils;
import com.torvolio.common.view.WarmDialog;
import com.ixlevia.baseapp.manager.ActivityManager;
import com.ixlevia.baseapp.network.NetChangeEvent;
import com.ixlevia.baseapp.ui.interfaces.IBaseUI;
import com.ixlevia.baseapp.utils.ActivityFragmentHelper;
import com.ixlevia.baseapp.utils.BlackToast;
import com.ixlevia.logger.Logger;
import com.ixlevia.pay.alipay.Alipay;
import com.ixlevia.pay.weixin.WXPay;

import org.json.JSONObject;

public class WebFragment extends BaseFragment<FragmentWebBinding> {
    private AgentWeb mAgentWeb;
    private String url;
    /**
     * When non-empty, titles reported by the page are not forwarded to the callback.
     */
    private String mTitle;
    /** The page the web view shows, set on the UI thread as each page starts; the bridge reads it. */
    private volatile String pageUrl;
    /**
     * Must be set before initData runs to receive onReceiveWebView, which is called only once,
     * there.
     */
    private OnWebFragmentCallback onWebFragmentCallback;
    /**
     * Both must be granted before scanQRCode opens the scanner.
     */
    private static final String[] REQUEST_PERMISSIONS = {
            Manifest.permission.CAMERA,
            Manifest.permission.READ_EXTERNAL_STORAGE
    };
    /**
     * Identifies this request when the permission result comes back.
     */
    private static final int PERMISSION_REQUEST_CODE = 0x7c;
    private PermissionsChecker mPermissionsChecker = null;

    /**
     * Created on first use from mContext.
     */
    private PermissionsChecker getPermissionsChecker() {
        if (mPermissionsChecker == null)
            mPermissionsChecker = new PermissionsChecker(mContext);
        return mPermissionsChecker;
    }

    public static WebFragment newInstance(String url, String title) {
        return newInstance(url, title, false);
    }


    /**
     * The argument keys written here are the ones init reads back.
     */
    public static WebFragment newInstance(String url, String title, boolean clearCache) {
        Bundle bundle = new Bundle();
        WebFragment fragment = new WebFragment();
        bundle.putString("url", url);
        bundle.putString("title", title);
        bundle.putBoolean("clearCache", clearCache);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public int inflateContentView() {
        return R.layout.fragment_web;
    }

    @Override
    public void init() {
        super.init();
        // getArguments is dereferenced directly, so the fragment must be created through
        // newInstance.
        url = getArguments().getString("url");
        Logger.d("WebFragment url:",url);
        mTitle = getArguments().getString("title");
    }

    @Override
    public boolean enableEventBus() {
        return true;
    }

    @Override
    public boolean enableReject() {
        return true;
    }

    @Override
    public void initData() {
        super.initData();
        // AgentWeb builds its view inside binding.idRootview, filling it in both directions (-1 is
        // MATCH_PARENT).
        mAgentWeb = AgentWeb.with(this)
                .setAgentWebParent(binding.idRootview, new FrameLayout.LayoutParams(-1, -1))
                .useDefaultIndicator()
                .setWebChromeClient(new WebChromeClient() {
                    @Override
                    public void onReceivedTitle(WebView view, String title) {
                        super.onReceivedTitle(view, title);
                        // A title passed to newInstance takes priority over the page's own title.
                        if (!TextUtils.isEmpty(mTitle))
                            return;
                        if (onWebFragmentCallback != null)
                            onWebFragmentCallback.onReceiveTitle(title);
                    }
                })
                .setWebViewClient(new WebViewClient() {
                    @Override
                    public void onPageStarted(WebView view, String url, Bitmap favicon) {
                        // Set as each load starts, including redirects, so isOwnPage checks the
                        // page being loaded rather than the first url.
                        pageUrl = url;
                    }
                })
                .setAgentWebUIController(new AgentWebUIControllerImplBase() {
                    @Override
                    public void onOpenPagePrompt(WebView view, String url, Handler.Callback callback) {
                        // open the page without prompting the user
                        if (callback != null)
                            callback.handleMessage(Message.obtain(null, 1));
                    }
                })
                .setMainFrameErrorView(R.layout.layout_error, R.id.retry_button)
                .createAgentWeb()
                .ready()
                .go(url);
        // The page reaches the bridge's annotated methods as window.proton.
        mAgentWeb.getJsInterfaceHolder().addJavaObject("proton", new AndroidJSInterface());
        if (onWebFragmentCallback != null)
            onWebFragmentCallback.onReceiveWebView(mAgentWeb);
    }

    @Override
    public void onDestroy() {
        // Guarded because onDestroy can run when initData never built mAgentWeb.
        if (mAgentWeb != null && mAgentWeb.getWebLifeCycle() != null)
            mAgentWeb.getWebLifeCycle().onDestroy();
        super.onDestroy();
    }

    @Override
    public void onPause() {
        // The page is told it is hidden before the web view pauses; mAgentWeb must exist here.
        mAgentWeb.getJsAccessEntrace().quickCallJs("onPageHide");
        mAgentWeb.getWebLifeCycle().onPause();
        super.onPause();
    }

    @Override
    public void onResume() {
        // The page's return value from onPageShow is only logged.
        mAgentWeb.getJsAccessEntrace().quickCallJs("onPageShow",new ValueCallback<String>() {
            @Override
            public void onReceiveValue(String value) {
                Logger.d("onPageShow",value);
            }
        });
        mAgentWeb.getWebLifeCycle().onResume();
        super.onResume();
    }

    @Override
    public void receiveEventBusMessage(MessageEvent event) {
        // The scan result object is cast to String and passed as the single argument to the page's
        // scanSuccess.
        if (event.getType() == MessageEvent.Type.SCAN_SUCCESS)
            mAgentWeb.getJsAccessEntrace().quickCallJs("scanSuccess", (String) event.getObject());
        else if (event.getType() == MessageEvent.Type.SCAN_FAIL)
            mAgentWeb.getJsAccessEntrace().quickCallJs("scanFail");
    }

    @Override
    public void receiveNetChangedEvent(NetChangeEvent netChangeEvent) {
        // Reconnecting reloads the current page; a disconnect does nothing.
        if (netChangeEvent.isConnect())
            mAgentWeb.getUrlLoader().reload();
    }

    class AndroidJSInterface {

        /** The session and payments are for the app's own pages alone: those of the H5 server's origin. */
        private boolean isOwnPage() {
            // The ports must match as parsed: a URL without a port gives -1, so a page URL that
            // states its port explicitly does not match a server path that omits it.
            Uri own = Uri.parse(BuildConfig.H5_SERVER_PATH);
            // Before any page has started, pageUrl is null and parses to a null scheme, so the
            // check is false.
            Uri page = Uri.parse(pageUrl == null ? "" : pageUrl);
            return own.getScheme().equals(page.getScheme()) && own.getHost().equals(page.getHost())
                    && own.getPort() == page.getPort();
        }

        @JavascriptInterface
        public void share(String pdfPath, long reportId) {
            // The share service is looked up by route path, and nothing happens when no provider
            // is registered.
            IReportProvider iReportProvider = (IReportProvider) RouterUtils.getProvider("/report/service");
            if(iReportProvider != null){
                iReportProvider.showShareDialog(mContext,pdfPath,reportId);
            }
        }

        @JavascriptInterface
        public void goToPDFPreview(String pdfPath, long reportTime, String title) {
            Logger.d("web log goToPDFPreview:",pdfPath);
            IntentUtils.goToPDFPreview(pdfPath, reportTime, title,true);
        }

        @JavascriptInterface
        public String getHeader() {
            // Pages from other origins get null instead of the headers.
            if (!isOwnPage()) return null;
            // The app's header map is turned into a JSON object string for the page.
            JSONObject jsonObject = new JSONObject(App.get().getHeader());
            Logger.w("web log getHeader:",jsonObject.toString());
            return jsonObject.toString();
        }

        @JavascriptInterface
        public void logger(String msg) {
            Logger.w("web log msg:", msg);
        }

        @JavascriptInterface
        public String getToken() {
            if (!isOwnPage()) return null;
            return App.get().getToken();
        }

        @JavascriptInterface
        public String getUid() {
            if (!isOwnPage()) return null;
            Logger.w("getUid调用。。。");
            return App.get().getApiUid();
        }

        @JavascriptInterface
        public void wechatPay(String wechatOrderSignature) {
            if (!isOwnPage()) return;
            // A missing signature is reported to the page as a parameter error without calling
            // WXPay.
            if (TextUtils.isEmpty(wechatOrderSignature)) {
                callJSPayFail(getString(R.string.common_web_parameter_error));
                return;
            }
            // WXPay is initialised on every call, right before doPay.
            WXPay.init(getContext(), "YOUR_WECHAT_APP_ID");
            WXPay.getInstance().doPay(wechatOrderSignature, new WXPay.WXPayResultCallBack() {
                @Override
                public void onSuccess() {
                    callJSPaySuccess();
                }

                @Override
                public void onError(int error_code) {
                    // Codes 1, 2 and 3 each send payFail with their own message; any other code
                    // sends nothing to the page.
                    switch (error_code) {
                        case 1:
                            callJSPayFail(getString(R.string.common_web_wx_error));
                            break;
                        case 2:
                            callJSPayFail(getString(R.string.common_web_parameter_error));
                            break;
                        case 3:
                            callJSPayFail(getString(R.string.common_web_pay_failure));
                            break;
                    }
                }

                @Override
                public void onCancel() {
                    callJSPayCancel();
                }
            });
        }

        @JavascriptInterface
        public void alipay(String alipayParams) {
            if (!isOwnPage()) return;
            if (TextUtils.isEmpty(alipayParams)) {
                callJSPayFail(getString(R.string.common_web_parameter_error));
                return;
            }

            // Payment runs against the current foreground activity; unlike the WeChat path, any
            // unlisted error code still reaches the page as a payment failure.
            new Alipay(ActivityManager.currentActivity(), alipayParams, new Alipay.AlipayResultCallBack() {
                @Override
                public void onSuccess() {
                    callJSPaySuccess();
                }

                @Override
                public void onDealing() {
                }

                @Override
                public void onError(int error_code) {
                    switch (error_code) {
                        case 1:
                            callJSPayFail(getString(R.string.common_web_pay_result_error));
                            break;
                        case 2:
                            callJSPayFail(getString(R.string.common_web_pay_failure));
                            break;
                        case 3:
                            callJSPayFail(getString(R.string.common_web_net_error));
                            break;
                        default:
                            callJSPayFail(getString(R.string.common_web_pay_failure));
                            break;
                    }
                }

                @Override
                public void onCancel() {
                    callJSPayCancel();
                }
            }).doPay();

        }

        @JavascriptInterface
        public void scanQRCode() {
            // Without both permissions this call only asks for them and does not open the scanner,
            // so the page has to call again after they are granted.
            if (getPermissionsChecker().lacksPermissions(REQUEST_PERMISSIONS)) {
                // The dialog must be built on the UI thread because this method runs on the
                // JavaBridge thread.
                requireActivity().runOnUiThread(() -> {
                String text = getString(R.string.common_permissions_camera_storage);
                new WarmDialog(getActivity())
                        .setTopText(R.string.string_permission_request)
                        .setContent(text)
                        .setConfirmText(R.string.common_confirm)
                        .setConfirmListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                ActivityCompat.requestPermissions(requireActivity(), REQUEST_PERMISSIONS,
                                        PERMISSION_REQUEST_CODE);
                            }
                        })
                        .setCancelListener(new View.OnClickListener() {
                            // Cancelling only closes the dialog.
                            @Override
                            public void onClick(View v) {
                            }
                        })
                        .show();
                });
            } else {
                IntentUtils.goToScan();
            }
        }

        @JavascriptInterface
        public void openUrlWithNewTab(String url) {
            Logger.d("openUrlWithNewTab :", url);
            // Opens the url in a new web screen, not in this fragment's web view.
            IntentUtils.goToWeb(url);
        }

        @JavascriptInterface
        public void goToOrderDetail(long orderId,boolean backGoToOrderList) {
            IntentUtils.goToOrderDetail(orderId,backGoToOrderList);
        }

        @JavascriptInterface
        public void goToChat(long sessionId) {
            IntentUtils.goToChat(sessionId);
        }


        @JavascriptInterface
        public void goToHome() {
            IntentUtils.goToMain();
        }

        @JavascriptInterface
        public void goToMyDevice() {
            IntentUtils.goToMyDevice();
        }

        @JavascriptInterface
        public void goToConsultList() {
            IntentUtils.goToConsultList();
        }

        @JavascriptInterface
        public void alert(String msg){
            // The message from the page is shown as a toast.
            BlackToast.show(msg);
        }

        @JavascriptInterface
        public void showTopRightText(String payload) {
            // called on the JavaBridge thread: the views change on the UI thread
            requireActivity().runOnUiThread(() -> ActivityFragmentHelper.initTopRightText((IBaseUI) getActivity(), payload));
        }


        /**
         * Each helper calls a page-side JavaScript function with the payment outcome.
         */
        private void callJSPaySuccess() {
            mAgentWeb.getJsAccessEntrace().quickCallJs("paySuccess");
        }

        private void callJSPayCancel() {
            mAgentWeb.getJsAccessEntrace().quickCallJs("payCancel");
        }

        /**
         * The error text is passed to payFail as its single argument.
         */
        private void callJSPayFail(String errMsg) {
            mAgentWeb.getJsAccessEntrace().quickCallJs("payFail", errMsg);
        }
    }


    /**
     * Replaces any earlier callback; null stops title and AgentWeb notifications.
     */
    public void setOnWebFragmentCallback(OnWebFragmentCallback onWebFragmentCallback) {
        this.onWebFragmentCallback = onWebFragmentCallback;
    }

    /**
     * Lets the host receive the page title (only when no title was given) and the AgentWeb
     * instance once it is built.
     */
    public interface OnWebFragmentCallback {
        void onReceiveTitle(String title);

        void onReceiveWebView(AgentWeb agentWeb);

    }

    private String getDefaultPDFPath() {
        // The name is the current time in milliseconds, so two calls in the same millisecond
        // produce the same path.
        return FileUtils.getPDFDir() + System.currentTimeMillis() + ".pdf";
    }
}
