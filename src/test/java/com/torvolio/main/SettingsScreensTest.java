/*
 * These tests cover the settings screen and the main module's smaller screens: filter, wave scale
 * and speed, cache, logout, message center, share with the family list, and about. Each test logs
 * in an account on the class's shared stub server and opens screens through IntentUtils routes or
 * row clicks. Most tests check outcomes in up to three places: what the screen shows, the local
 * preferences, and the server's account record. row lays out a RecyclerView at phone size before
 * taking a child, and confirmDialog presses confirm on the most recent dialog. Where the state
 * changes asynchronously, the tests poll with waitUntil.
 */
package com.torvolio.main;

import static com.torvolio.TestSupport.findText;
import static com.torvolio.TestSupport.startedActivity;
import static com.torvolio.TestSupport.toastText;
import static com.torvolio.TestSupport.waitUntil;
import static com.torvolio.profile.ProfileTestSupport.login;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.net.ConnectivityManager;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.torvolio.TestSupport;
import com.torvolio.common.component.App;
import com.torvolio.common.db.ProfileDB;
import com.torvolio.common.utils.FileUtils;
import com.torvolio.common.utils.IntentUtils;
import com.torvolio.main.activity.AboutProtonActivity;
import com.torvolio.main.activity.EcgWaveActivity;
import com.torvolio.main.activity.FamilyListActivity;
import com.torvolio.main.activity.FilterSettingActivity;
import com.torvolio.main.activity.MessageCenterActivity;
import com.torvolio.main.activity.SettingActivity;
import com.torvolio.main.activity.ShareActivity;
import com.torvolio.user.activity.LoginFirstActivity;
import com.ixlevia.common.WmsCommon;
import com.ixlevia.common.utils.PreferenceUtils;
import com.ixlevia.common.utils.SystemUtils;

import java.io.File;
import java.nio.file.Files;

import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import stubserver.HomeApi;
import stubserver.StubServer;

/** Settings and the main module's own screens as a new user reaches them, against the stub server. */
@RunWith(RobolectricTestRunner.class)
public class SettingsScreensTest {
    /**
     * The server is shared across tests, so each test logs in under a name of its own.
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
        // This runs before each test because Robolectric gives each test a new application.
        TestSupport.routeFromThisApplication();
    }

    @After
    public void tearDown() {
        // Screens are closed after each test, including failed ones.
        TestSupport.closeScreens();
    }

    /** The rows a list shows, after a layout pass at phone size. */
    private static View row(RecyclerView list, int index) {
        // Without an exact measure and layout pass the list would create no child views, so
        // getChildAt would return null.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        // The index counts laid-out children, which match adapter positions only while the list is
        // scrolled to its top, as it is here.
        return list.getChildAt(index);
    }

    private static boolean checked(Activity screen, int index) {
        // The cast expects each row to hold a CheckBox under id_checkbox. The index is the same as
        // for row.
        return ((CheckBox) row(screen.findViewById(R.id.id_recyclerview), index).findViewById(R.id.id_checkbox)).isChecked();
    }

    private static void confirmDialog() {
        // Only the most recent dialog is used, so the caller has to trigger its dialog immediately
        // before calling this.
        ShadowDialog.getLatestDialog().findViewById(R.id.wms_dialog_confirm).performClick();
        TestSupport.settle();
    }

    @Test
    public void filterSavedOnTheServerAndLocallyAndNotWhenOffline() throws Exception {
        String mobile = login(server, "周一");
        IntentUtils.goToSetting();
        SettingActivity settings = startedActivity(SettingActivity.class);
        settings.findViewById(R.id.id_filter_setting).performClick();
        FilterSettingActivity filter = startedActivity(FilterSettingActivity.class);
        // Row 2 is picked. The assertions below show the server stores it as 3 while the local
        // FILTER_TYPE preference stores 2.
        row(filter.findViewById(R.id.id_recyclerview), 2).performClick();
        // The screen finishes only after the save completes, so isFinishing stands for "saved".
        waitUntil("saved", filter::isFinishing);
        assertEquals(3, server.users().account(mobile).filter);
        assertEquals(2, PreferenceUtils.getInt("FILTER_TYPE", 0));

        ConnectivityManager network = (ConnectivityManager) WmsCommon.getContext().getSystemService(Context.CONNECTIVITY_SERVICE);
        // A null active network makes the app see no connection. The stub server itself is still
        // reachable.
        shadowOf(network).setActiveNetworkInfo(null);
        IntentUtils.goToFilterSetting();
        FilterSettingActivity offline = startedActivity(FilterSettingActivity.class);
        // Picking row 0 offline must change nothing: the screen stays open, the preference stays 2
        // and the server stays 3.
        row(offline.findViewById(R.id.id_recyclerview), 0).performClick();
        waitUntil("the no-network toast", () -> toastText() != null);
        assertFalse(offline.isFinishing());
        assertEquals(2, PreferenceUtils.getInt("FILTER_TYPE", 0));
        assertEquals(3, server.users().account(mobile).filter);

        // the next account's screen checks its own filter, the server's first
        login(server, "周二");
        IntentUtils.goToFilterSetting();
        assertTrue(checked(startedActivity(FilterSettingActivity.class), 0));
    }

    @Test
    public void waveScaleAndSpeedSavedOnTheServerAndLocally() throws Exception {
        String mobile = login(server, "吴二");
        IntentUtils.goToSetting();
        SettingActivity settings = startedActivity(SettingActivity.class);
        settings.findViewById(R.id.id_y_scale).performClick();
        EcgWaveActivity scale = startedActivity(EcgWaveActivity.class);
        // Row 2 is labelled 20mm/mV. The server stores it as lead 3 and the preference stores it
        // as 20.
        View twenty = row(scale.findViewById(R.id.id_recyclerview), 2);
        assertNotNull(findText(twenty, "20mm/mV"));
        twenty.performClick();
        waitUntil("the scale saved", scale::isFinishing);
        assertEquals(3, server.users().account(mobile).lead);
        // The 10f default applies only if the key is missing. The delta of 0 requires an exact
        // float match.
        assertEquals(20f, PreferenceUtils.getFloat("ecg_wave_yscale", 10f), 0f);

        // The settings screen is still open under the finished scale screen, so its speed row can
        // be clicked directly.
        settings.findViewById(R.id.id_speed).performClick();
        EcgWaveActivity speed = startedActivity(EcgWaveActivity.class);
        View slow = row(speed.findViewById(R.id.id_recyclerview), 0);
        assertNotNull(findText(slow, "12.5mm/s"));
        slow.performClick();
        waitUntil("the speed saved", speed::isFinishing);
        assertEquals(1, server.users().account(mobile).speed);
        // Saving the speed leaves the server's lead value at 3, so one save does not reset the
        // other setting.
        assertEquals(3, server.users().account(mobile).lead);
        // Row 0 is 12.5mm/s. The server stores it as speed 1, and the preference stores the speed
        // itself.
        assertEquals(12.5f, PreferenceUtils.getFloat("ecg_wave_speed", 25f), 0f);

        // the next account's screens check its own settings, the server's 10mm/mV and 25mm/s
        login(server, "吴三");
        IntentUtils.goToEcgWaveSetting(0);
        // Row 1 is checked on both screens, which corresponds to the server defaults for a new
        // account.
        assertTrue(checked(startedActivity(EcgWaveActivity.class), 1));
        IntentUtils.goToEcgWaveSetting(1);
        assertTrue(checked(startedActivity(EcgWaveActivity.class), 1));
    }

    @Test
    public void clearCacheEmptiesTheCacheDirectories() throws Exception {
        login(server, "郑三");
        File cached = new File(WmsCommon.getContext().getCacheDir(), "old.bin");
        // 4096 zero bytes go into the app cache directory, which gives the settings row a known
        // size to show.
        Files.write(cached.toPath(), new byte[4096]);
        IntentUtils.goToSetting();
        SettingActivity settings = startedActivity(SettingActivity.class);
        View clear = settings.findViewById(R.id.id_clear_cache);
        // The expected text comes from FileUtils itself, so the test does not depend on how sizes
        // are formatted.
        waitUntil("the cache size", () -> findText(clear, FileUtils.getFormatSize(4096)) != null);
        clear.performClick();
        // Clearing only happens after the confirm dialog is accepted.
        confirmDialog();
        waitUntil("the cache emptied", () -> !cached.exists());
        // After clearing, the row shows the formatted zero size, and a toast confirms success.
        assertNotNull(findText(clear, FileUtils.getFormatSize(0)));
        assertEquals("清除成功", toastText());
    }

    @Test
    public void logoutLandsOnTheLoginLanding() throws Exception {
        login(server, "王四");
        // The token is kept before logout so the test can afterwards ask the server whether the
        // session still exists.
        String token = App.get().getToken();
        IntentUtils.goToSetting();
        SettingActivity settings = startedActivity(SettingActivity.class);
        settings.findViewById(R.id.id_logout).performClick();
        confirmDialog();
        // The login state clears asynchronously, so the test waits before looking for the landing
        // screen.
        waitUntil("logged out", () -> !App.get().isLogined());
        startedActivity(LoginFirstActivity.class);
        // the server's session ended too
        assertNull(server.users().byToken(token));
    }

    @Test
    public void messageCenterLoadsTheSecondPage() throws Exception {
        String mobile = login(server, "冯五");
        long profile = ProfileDB.getCurrentProfileId();
        // 12 messages are added, and only the twelfth carries a device address. The row checks
        // rely on the position each message gets.
        for (int i = 1; i <= 12; i++) {
            server.home().addMessage(mobile, profile, 1, "消息" + i, "内容" + i, i == 12 ? "AA:BB:CC:DD:EE:FF" : null);
        }
        IntentUtils.goToMesseageCenter();
        MessageCenterActivity center = startedActivity(MessageCenterActivity.class);
        RecyclerView list = center.findViewById(R.id.id_recyclerview);
        // The first page holds 10 items. The newest message, number 12, is expected at row 0.
        waitUntil("the first page", () -> list.getAdapter() != null && list.getAdapter().getItemCount() == 10);
        assertNotNull(findText(row(list, 0), "消息12"));
        TestSupport.pullUp(center.findViewById(R.id.id_refresh_layout));
        // After pulling up, 10 + 2 = 12 items shows that the second page was appended rather than
        // replacing the first.
        waitUntil("the second page", () -> list.getAdapter().getItemCount() == 12);
    }

    @Test
    public void shareShowsTheServersUrlAsQrCodeAndTheFollowerInTheFamilyList() throws Exception {
        login(server, "陈六");
        IntentUtils.goToShare();
        ShareActivity share = startedActivity(ShareActivity.class);
        ImageView code = share.findViewById(R.id.id_qr_code);
        waitUntil("the QR code", () -> code.getDrawable() instanceof BitmapDrawable);
        Bitmap bitmap = ((BitmapDrawable) code.getDrawable()).getBitmap();
        // The image's ARGB pixels are copied into an int array, which is the form
        // RGBLuminanceSource takes.
        int[] pixels = new int[bitmap.getWidth() * bitmap.getHeight()];
        bitmap.getPixels(pixels, 0, bitmap.getWidth(), 0, 0, bitmap.getWidth(), bitmap.getHeight());
        // ZXing's MultiFormatReader decodes the QR code, so the test checks the URL actually
        // encoded in the image, not a text field.
        String url = new MultiFormatReader().decode(new BinaryBitmap(new HybridBinarizer(
                new RGBLuminanceSource(bitmap.getWidth(), bitmap.getHeight(), pixels)))).getText();
        // The URL is passed as the assertion message, so a failure shows what was decoded.
        assertTrue(url, url.startsWith(HomeApi.SHARE_PAGE + "?code="));
        // no WeChat on this phone
        share.findViewById(R.id.id_share).performClick();
        waitUntil("the no-WeChat toast", () -> share.getString(R.string.common_account_uninstall_wx_tip).equals(toastText()));

        // a relative follows through the share page; the top-right button lists the family
        FormBody form = new FormBody.Builder().add("code", url.substring(url.indexOf('=') + 1))
                .add("name", "陈小六").add("mobile", "13900000001").build();
        // A real HTTP POST goes to the stub share page, and try-with-resources closes the
        // response. An answer containing code 0 means the follow was accepted.
        try (Response r = new OkHttpClient().newCall(new Request.Builder().url(HomeApi.SHARE_PAGE).post(form).build()).execute()) {
            assertTrue(r.body().string().contains("\"code\":0"));
        }
        // The top-right button opens the family list, where the follower has to appear as the only
        // row.
        share.findViewById(R.id.id_right_btn).performClick();
        FamilyListActivity family = startedActivity(FamilyListActivity.class);
        RecyclerView list = family.findViewById(R.id.id_recyclerview);
        waitUntil("the follower", () -> list.getAdapter().getItemCount() == 1);
        assertNotNull(findText(row(list, 0), "陈小六"));
    }

    @Test
    public void aboutShowsTheVersion() throws Exception {
        login(server, "褚七");
        IntentUtils.goToSetting();
        startedActivity(SettingActivity.class).findViewById(R.id.id_about_us).performClick();
        Activity about = startedActivity(AboutProtonActivity.class);
        assertNotNull(findText(about, "V" + SystemUtils.getAppVersion()));
        // Without this check, an empty version would still pass the first assertion, because the
        // text "V" alone would be searched for.
        assertFalse(SystemUtils.getAppVersion().isEmpty());
    }
}
