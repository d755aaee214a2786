/*
 * Robolectric tests that open the shared screens through IntentUtils and check what each one does:
 * the web screen's URL, title, reload and JavaScript bridge; a QR scan started by the page that
 * decodes a gallery image; image preview and saving; the pay dialog's failure paths; and the
 * contact screen's feedback and dial actions. One StubServer, started before the first test and
 * closed after the last, answers the login calls. setUp and tearDown run around every test so
 * screens opened by one test do not carry into the next. Two helpers find the WebView in a view
 * tree and call bridge methods by reflection, the way page script would.
 */
package com.torvolio.common;

import static com.torvolio.TestSupport.findText;
import static com.torvolio.TestSupport.loginAnswer;
import static com.torvolio.TestSupport.open;
import static com.torvolio.TestSupport.register;
import static com.torvolio.TestSupport.settle;
import static com.torvolio.TestSupport.startedActivity;
import static com.torvolio.TestSupport.toastText;
import static com.torvolio.TestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.torvolio.TestSupport;
import com.torvolio.common.activity.common.ContactUsActivity;
import com.torvolio.common.activity.common.GlobalWebActivity;
import com.torvolio.common.activity.common.PreviewImgActivity;
import com.torvolio.common.activity.common.ScanQRCodeActivity;
import com.torvolio.common.bean.ImageBean;
import com.torvolio.common.bean.UserBean;
import com.torvolio.common.component.App;
import com.torvolio.common.utils.IntentUtils;
import com.torvolio.common.view.PayDialog;
import com.torvolio.user.activity.FeedbackActivity;
import com.ixlevia.baseapp.manager.EventBusManager;
import com.ixlevia.baseapp.network.NetChangeEvent;

import java.awt.image.BufferedImage;
import java.io.File;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import javax.imageio.ImageIO;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import stubserver.StubServer;

/** The common screens (web page, scan, preview, pay dialog, contact us) as the app joins them. */
@RunWith(RobolectricTestRunner.class)
public class CommonScreensTest {
    /**
     * Used both to open the web screen and as the page reported as started, so the bridge treats
     * it as the app's own page.
     */
    private static final String REPORT_PAGE = "http://ecgmonitor.example/ecg-app-h5/detail?reportId=7";
    /**
     * Static so that every test in the class shares one server between startServer and stopServer.
     */
    private static StubServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        server = StubServer.start();
    }

    @AfterClass
    public static void stopServer() {
        server.close();
    }

    @Before
    public void setUp() throws Exception {
        TestSupport.routeFromThisApplication();
    }

    @After
    public void tearDown() {
        // Runs after every test, including failed ones, so a later test's startedActivity lookups
        // start from a clean set of screens.
        TestSupport.closeScreens();
    }

    @Test
    public void webPageLoadsItsUrlAndItsBridgeAnswersTheSession() throws Exception {
        // register and loginAnswer return the server's login JSON, and saving it as a UserBean
        // puts the app in the logged-in state. The nested loginInfo object carries the token and
        // uid that the bridge must hand back.
        register(server, "13900000001", "secret1");
        JsonObject user = loginAnswer("13900000001", "secret1");
        App.get().saveLoginInfo(new Gson().fromJson(user, UserBean.class));
        JsonObject session = user.getAsJsonObject("loginInfo");

        IntentUtils.goToWeb(REPORT_PAGE);
        GlobalWebActivity page = startedActivity(GlobalWebActivity.class);
        // The WebView is found by walking the decor view, because the test uses no id to reach it.
        WebView web = webView(page.getWindow().getDecorView());
        assertEquals(REPORT_PAGE, shadowOf(web).getLastLoadedUrl());
        // "proton" is the name the bridge object is registered under on the WebView, read back
        // from the shadow.
        Object bridge = shadowOf(web).getJavascriptInterface("proton");
        // The shadow WebView only records loads, so the page start is signalled to the activity's
        // WebViewClient by hand. Until a started page matches the report URL, the bridge has no
        // page to judge.
        shadowOf(web).getWebViewClient().onPageStarted(web, REPORT_PAGE, null);
        assertEquals(session.get("token").getAsString(), call(bridge, "getToken"));
        assertEquals(session.get("uid").getAsString(), call(bridge, "getUid"));
        // a page of another site, reached through a link, gets no session
        shadowOf(web).getWebViewClient().onPageStarted(web, "http://other.example/page.html", null);
        // After a page on another host starts, getToken and getHeader both return null, so the
        // session goes only to the page that was opened.
        assertNull(call(bridge, "getToken"));
        assertNull(call(bridge, "getHeader"));
        // opened without a title: the page's own shows
        shadowOf(web).getWebChromeClient().onReceivedTitle(web, "报告详情");
        assertEquals("报告详情", ((TextView) page.findViewById(R.id.title)).getText().toString());
        // the page's top-right text, asked on the bridge's own thread
        Method show = bridge.getClass().getMethod("showTopRightText", String.class);
        show.setAccessible(true);
        Throwable[] thrown = new Throwable[1];
        Thread js = new Thread(() -> {
            try {
                show.invoke(bridge, "分享");
            } catch (Throwable e) {
                thrown[0] = e;
            }
        });
        js.start();
        js.join();
        assertNull(thrown[0]);
        // Runs the main-looper work the bridge posted, so the right button's text is set before it
        // is read.
        settle();
        assertEquals("分享", ((TextView) page.findViewById(R.id.id_right_btn)).getText().toString());
        // the network coming back reloads the page
        EventBusManager.getInstance().post(new NetChangeEvent(true));
        settle();
        assertEquals(1, shadowOf(web).getReloadInvocations());
    }

    @Test
    public void scanAskedByTheWebPageDecodesAGalleryImageAndAnswersThePage() throws Exception {
        String text = "ECG-CARD C4:7F:0E:12:34:56";
        // The text is encoded as a 240×240 QR matrix. Each set module becomes a black pixel and
        // each clear one a white pixel, and the image is written as a PNG into the app's files
        // directory.
        BitMatrix code = new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, 240, 240);
        BufferedImage image = new BufferedImage(240, 240, BufferedImage.TYPE_INT_RGB);
        for (int x = 0; x < 240; x++) {
            for (int y = 0; y < 240; y++) image.setRGB(x, y, code.get(x, y) ? 0x000000 : 0xffffff);
        }
        File picture = new File(RuntimeEnvironment.getApplication().getFilesDir(), "code.png");
        ImageIO.write(image, "png", picture);
        TestSupport.Gallery.picture = picture;
        Robolectric.setupContentProvider(TestSupport.Gallery.class, "media");
        // With both permissions granted up front, the scan screen opens without a permission
        // prompt.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE);

        IntentUtils.goToWeb(REPORT_PAGE);
        WebView web = webView(startedActivity(GlobalWebActivity.class).getWindow().getDecorView());
        // Calling scanQRCode on the bridge is what opens ScanQRCodeActivity, standing in for the
        // page asking for a scan.
        call(shadowOf(web).getJavascriptInterface("proton"), "scanQRCode");
        ScanQRCodeActivity scan = startedActivity(ScanQRCodeActivity.class);
        // The "相册" (album) button starts an ACTION_PICK for a result, captured here rather than
        // run.
        findText(scan, "相册").performClick();
        Intent pick = shadowOf(scan).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_PICK, pick.getAction());
        // The pick result is fed back as RESULT_OK carrying the provider URI, as a gallery app
        // would return it.
        shadowOf(scan).receiveResult(pick, Activity.RESULT_OK,
                new Intent().setData(Uri.parse("content://media/external/images/media/1")));
        settle();

        assertTrue(scan.isFinishing());
        // The decoded text goes back to the page as the JavaScript call scanSuccess("...") with
        // the text quoted, and the scan screen finishes itself.
        assertEquals("scanSuccess(\"" + text + "\")", shadowOf(web).getLastEvaluatedJavascript());
    }

    @Test
    public void previewOpensOnTheImageGivenAndSavesIt() throws Exception {
        BufferedImage image = new BufferedImage(64, 48, BufferedImage.TYPE_INT_RGB);
        image.setRGB(10, 10, 0xff0000);
        File picture = new File(RuntimeEnvironment.getApplication().getFilesDir(), "ecg.png");
        ImageIO.write(image, "png", picture);
        // ContactUsActivity only hosts the thumb. goToPreviewImages starts from that view, so it
        // must be attached to a live window.
        ContactUsActivity from = open(ContactUsActivity.class, new Intent());
        ImageView thumb = new ImageView(from);
        ((ViewGroup) from.findViewById(android.R.id.content)).addView(thumb);
        settle();

        // A single ImageBean whose thumb and source are the same file path, so the pager should
        // hold exactly one page.
        IntentUtils.goToPreviewImages(thumb, Collections.singletonList(new ImageBean(picture.getPath(), picture.getPath())));
        PreviewImgActivity preview = startedActivity(PreviewImgActivity.class);
        ViewPager pager = preview.findViewById(R.id.id_viewpager);
        assertEquals(1, pager.getAdapter().getCount());
        // the thumb lies over the full image until the full image is shown
        FrameLayout pageView = (FrameLayout) pager.getChildAt(0);
        // Polls until the page's FrameLayout is down to one child and that child has a drawable,
        // meaning the full image has loaded.
        waitUntil("the image shown", () -> pageView.getChildCount() == 1
                && ((ImageView) pageView.getChildAt(0)).getDrawable() != null);

        preview.findViewById(R.id.id_save).performClick();
        // Saving shows the toast "已保存到相册" (saved to album). The first broadcast sent is a
        // media-scanner scan of the saved file.
        waitUntil("saved", () -> "已保存到相册".equals(toastText()));
        Intent scan = shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents().get(0);
        assertEquals(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, scan.getAction());
    }

    @Test
    public void payDialogReportsUnpaid() {
        Activity screen = open(ContactUsActivity.class, new Intent());
        // Each callback appends to this list in order, so the final assertion checks the order of
        // failures and that onSuccess and onCancel never fired.
        List<String> failures = new ArrayList<>();
        PayDialog dialog = new PayDialog(screen, 9.9f, new PayDialog.OnPayCallback() {
            @Override
            public void onChoosePayType(PayDialog dialog, int payType) {
                // Choosing a type calls straight back into pay with a fixed order JSON, so each
                // click on the pay button goes on with the chosen type.
                dialog.pay(payType, "{\"orderId\":1}");
            }

            @Override
            public void onSuccess(int payType) {
                failures.add("paid");
            }

            @Override
            public void onFail(String message) {
                failures.add(message);
            }

            @Override
            public void onCancel() {
                failures.add("cancelled");
            }
        });
        dialog.show();
        settle();
        // The amount 9.9f is shown in the dialog as the text "9.9".
        assertNotNull(findText(dialog.getWindow().getDecorView(), "9.9"));
        // Pay with no type chosen only shows "请选择支付方式" (choose a payment method). No callback runs
        // and failures stays empty.
        dialog.findViewById(R.id.id_pay).performClick();
        settle();
        assertEquals("请选择支付方式", toastText());

        // The id_alipay_layout option ends in onFail with "支付失败" (payment failed). The
        // id_wechat_layout option ends in onFail with the message that its app is missing or too
        // old. The order in failures matches the click order.
        dialog.findViewById(R.id.id_alipay_layout).performClick();
        dialog.findViewById(R.id.id_pay).performClick();
        settle();
        dialog.findViewById(R.id.id_wechat_layout).performClick();
        dialog.findViewById(R.id.id_pay).performClick();
        settle();
        assertEquals(List.of("支付失败", "未安装微信或微信版本过低"), failures);
    }

    @Test
    public void contactUsOpensFeedbackAndDialsTheNumberShown() {
        IntentUtils.goToContactUs();
        ContactUsActivity screen = startedActivity(ContactUsActivity.class);
        // The feedback button opens FeedbackActivity. startedActivity fails the test if it was not
        // started.
        screen.findViewById(R.id.id_feedback).performClick();
        startedActivity(FeedbackActivity.class);

        // The number comes from the string resource. The same text must appear on screen and in
        // the tel: URI of the ACTION_DIAL intent.
        String number = screen.getString(R.string.common_customer_phone_number);
        assertNotNull(findText(screen, number));
        screen.findViewById(R.id.id_phone).performClick();
        Intent dial = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:" + number, dial.getDataString());
    }

    /**
     * Depth-first search in child order that returns the first WebView found. It returns null when
     * the tree holds none.
     */
    private static WebView webView(View root) {
        if (root instanceof WebView) return (WebView) root;
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                WebView found = webView(((ViewGroup) root).getChildAt(i));
                if (found != null) return found;
            }
        }
        return null;
    }

    /** A call from the page's JavaScript to the bridge object. */
    private static Object call(Object bridge, String method) throws Exception {
        // getMethod finds only public methods. setAccessible lets the call go through even when
        // the bridge's class itself is not public. A void method returns null.
        Method m = bridge.getClass().getMethod(method);
        m.setAccessible(true);
        return m.invoke(bridge);
    }
}
