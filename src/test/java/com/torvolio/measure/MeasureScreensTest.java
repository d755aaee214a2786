/*
 * These tests drive measuring with an EcgDevice object that plays the card. Each test creates a
 * device with its own MAC and serial, logs in an account whose server record binds it, and brings
 * it in range. measuring() then goes from the preparation screen to the measure screen. Waits that
 * depend on elapsed time use waitAsTimePasses, and the screen's countdown is read from its data
 * binding through leftTime. The checks cover: the live heart rate, the report and encrypted data
 * file at the end, a report kept in LitePal when offline, the tip dialogs, the six-channel view,
 * and the firmware-update prompt for a card left in its bootloader.
 */
package com.torvolio.measure;

import static com.torvolio.TestSupport.api;
import static com.torvolio.TestSupport.loginAnswer;
import static com.torvolio.TestSupport.startedActivity;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.torvolio.TestSupport;
import com.torvolio.common.bean.ReportSaveBean;
import com.torvolio.common.bean.UserBean;
import com.torvolio.common.component.App;
import com.torvolio.common.db.ProfileDB;
import com.torvolio.common.utils.IntentUtils;
import com.torvolio.device.activity.update.DeviceUpdatingActivity;
import com.torvolio.ecgcard.connector.EcgCardManager;
import com.torvolio.ecgcard.algorithm.bean.EncryptData;
import com.torvolio.ecgcard.algorithm.utils.FilterAlgorithmHelper;
import com.torvolio.measure.activity.MeasureActivity;
import com.torvolio.measure.activity.MeasureFirstActivity;
import com.torvolio.measure.databinding.ActivityMeasureBinding;
import com.torvolio.measure.view.MeasureTipsDialogFragment;
import com.torvolio.profile.ProfileTestSupport;
import com.ixlevia.baseapp.manager.oss.OSSManager;
import com.ixlevia.common.utils.PreferenceUtils;

import java.io.File;
import java.time.Duration;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.litepal.LitePal;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import stubdevice.EcgDevice;
import stubserver.ReportApi;
import stubserver.StubServer;

/** Measuring as the app joins it: preparation, live ECG, tips and the end, against the device stand-in. */
@RunWith(RobolectricTestRunner.class)
public class MeasureScreensTest {
    /**
     * The server is shared by every test in the class, and each test logs in its own account.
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
        TestSupport.closeScreens();
    }

    @Test
    public void touchedCardMeasuresThirtySecondsAndLeavesItsReport() throws Exception {
        EcgDevice card = new EcgDevice(EcgDevice.Kind.CARD, "C0:01:00:00:01:01", "SNM0001");
        // The card reports 75 bpm, which the heart-rate and peak-count checks below are built on.
        card.heartRate = 75;
        // The string "4" is passed as the device type in the client/device/add call. The
        // six-channel test passes "9" instead.
        String mobile = loginWithBound(card, "4");
        card.inRange();
        // The measurement lasts 30 * 1000 ms, or 30 s, so a countdown at 20 or below means at
        // least 10 s have passed.
        PreferenceUtils.setInt("MEASURE_TIME", 30 * 1000);
        // the measure page asks for the upload token itself
        OSSManager.setAliyunToken(null);

        MeasureActivity screen = measuring();
        // The start time is read now because it names the data file that is checked after the
        // measurement ends.
        long start = screen.getViewModel().mStartTime;
        TestSupport.waitAsTimePasses("ten seconds of ECG", () -> screen.getViewModel().heartRate.get() > 0 && leftTime(screen) <= 20);
        // A tolerance of 2 allows for the screen's rate being derived from the stream, not copied
        // from the set value.
        assertEquals(75, Integer.parseInt(text(screen, R.id.id_heart_rate)), 2);
        assertTrue(screen.findViewById(R.id.id_ecg_view).isShown());
        assertFalse(screen.findViewById(R.id.idMultiEcgView).isShown());

        // The screen finishes on its own when the countdown ends, and the card must have stopped
        // streaming by then.
        TestSupport.waitAsTimePasses("the end of the measure", screen::isFinishing);
        assertFalse(card.streaming());
        List<ReportApi.Report> reports = server.reports().reports(mobile);
        assertEquals(1, reports.size());
        Intent web = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        // The next started screen is the web page for the single report the server now holds,
        // addressed by its reportId.
        assertEquals("http://ecgmonitor.example/ecg-app-h5/detail?reportId=" + reports.get(0).reportId, web.getStringExtra("url"));
        // the data file in OSS, encrypted: 30 s of the filtered lead at 500 Hz
        byte[] file = server.oss().get("ecg-patch-private", "yuyue/release/android/" + App.get().getApiUid() + "/" + start + ".dat");
        EncryptData data = FilterAlgorithmHelper.decryptFilterData(file);
        // 30 s at 500 Hz gives 15000 samples, and a tolerance of 500 allows one second either way.
        assertEquals(30 * 500, data.getFilterDatas().size(), 500);
        // 30 * 75 / 60 is 2250 / 60 in integer division, which gives 37 peaks, with a tolerance of
        // 2.
        assertEquals(30 * 75 / 60, data.getPeaks().size(), 2);
    }

    @Test
    public void withoutNetworkTheReportIsKeptOffline() throws Exception {
        EcgDevice card = new EcgDevice(EcgDevice.Kind.CARD, "C0:01:00:00:01:05", "SNM0005");
        String mobile = loginWithBound(card, "4");
        card.inRange();
        PreferenceUtils.setInt("MEASURE_TIME", 30 * 1000);
        MeasureActivity screen = measuring();
        long start = screen.getViewModel().mStartTime;
        ConnectivityManager network = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        // The network is cut only after measuring has begun, so the failure happens at upload
        // time.
        shadowOf(network).setActiveNetworkInfo(null);

        TestSupport.waitAsTimePasses("the end of the measure", screen::isFinishing);
        // The toast shows the report-failed string instead of opening a web page.
        assertEquals(screen.getString(R.string.main_report_fail), TestSupport.toastText());
        List<ReportSaveBean> kept = LitePal.findAll(ReportSaveBean.class);
        assertEquals(1, kept.size());
        // Exactly one LitePal record is kept, with the same start time as the measurement and a
        // non-empty data file. The server gets no report.
        assertEquals(start, kept.get(0).getStartTime());
        assertTrue(new File(kept.get(0).getFilePath()).length() > 0);
        assertTrue(server.reports().reports(mobile).isEmpty());
    }

    @Test
    public void fingerOffShowsTheTouchTip() throws Exception {
        EcgDevice card = new EcgDevice(EcgDevice.Kind.CARD, "C0:01:00:00:01:02", "SNM0002");
        loginWithBound(card, "4");
        card.inRange();
        MeasureActivity screen = measuring();

        // The device's touch mode is switched to 0 while the measurement runs.
        card.setTouchMode(0);
        TestSupport.waitAsTimePasses("the touch tip", () -> tip(screen) != null);
        assertNotNull(TestSupport.findText(tip(screen).getDialog().getWindow().getDecorView(),
                screen.getString(R.string.measure_card_fall_off_tip)));
        // The heart rate shows "--" while the tip is up.
        assertEquals("--", text(screen, R.id.id_heart_rate));
    }

    @Test
    public void disconnectShowsTheTipAndReconnects() throws Exception {
        EcgDevice card = new EcgDevice(EcgDevice.Kind.CARD, "C0:01:00:00:01:03", "SNM0003");
        loginWithBound(card, "4");
        card.inRange();
        MeasureActivity screen = measuring();

        // Switching the card off ends its stream, and the screen must show the connect-fail tip.
        card.switchOff();
        String tipText = screen.getString(R.string.measure_card_connect_fail_tip);
        TestSupport.waitAsTimePasses("the disconnect tip", () -> tip(screen) != null
                && TestSupport.findText(tip(screen).getDialog().getWindow().getDecorView(), tipText) != null);
        assertFalse(card.streaming());

        View dialog = tip(screen).getDialog().getWindow().getDecorView();
        // The tip's reconnect text view is clicked directly. findText returns the view holding
        // that string.
        TestSupport.findText(dialog, screen.getString(R.string.measure_reconnect)).performClick();
        TestSupport.waitAsTimePasses("the stream again", card::streaming);
        // Measuring counts as resumed only when the tip is gone and the countdown is running
        // again.
        TestSupport.waitAsTimePasses("measuring again", () -> tip(screen) == null && leftTime(screen) > 0);
        assertTrue(screen.getViewModel().isConnect());
    }

    @Test
    public void sixChannelCardShowsTheMultiLeadView() throws Exception {
        EcgDevice card = new EcgDevice(EcgDevice.Kind.SIX_CHANNEL_CARD, "C0:02:00:00:01:04", "SNM0004");
        loginWithBound(card, "9");
        card.inRange();
        // Touch mode 3 is set before the screen starts, so the screen sees it from the first data.
        card.setTouchMode(3);
        MeasureActivity screen = measuring();

        assertTrue(screen.findViewById(R.id.idMultiEcgView).isShown());
        assertFalse(screen.findViewById(R.id.id_ecg_view).isShown());
        // channelNum comes from the view model and has to be 6 for this device kind.
        assertEquals(6, screen.getViewModel().channelNum.get());
        // The multi-lead view has its own heart-rate field, txtHeartRate, not id_heart_rate.
        TestSupport.waitAsTimePasses("a heart rate", () -> !"--".equals(text(screen, R.id.txtHeartRate)));
        assertEquals(card.heartRate, Integer.parseInt(text(screen, R.id.txtHeartRate)), 2);

        screen.findViewById(R.id.idSelectChannel).performClick();
        // The lead menu is a popup window, so the "II" entry is searched for in the latest popup's
        // content view.
        View lead = TestSupport.findText(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView(), "II");
        lead.performClick();
        TestSupport.settle();
        assertEquals("当前导联：II", text(screen, R.id.txtChannel));
    }

    @Test
    public void cardLeftInItsBootloaderAsksForTheUpdate() throws Exception {
        EcgDevice card = new EcgDevice(EcgDevice.Kind.CARD, "C0:01:00:00:01:06", "SNM0006");
        loginWithBound(card, "4");
        // a failed update left the card in its bootloader: it advertises there, not at its own MAC
        new EcgDevice(EcgDevice.Kind.CARD, "0B:D0:AD:0A:D0:AD", EcgCardManager.OAD_NAME, card.serial).inRange();

        IntentUtils.goToStartMeasure();
        MeasureFirstActivity first = startedActivity(MeasureFirstActivity.class);
        String content = first.getString(R.string.measure_upgrade_firmware);
        // The dialog appears only after scanning, so the test waits until it is showing and
        // contains the upgrade text.
        TestSupport.waitAsTimePasses("the update dialog", () -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && TestSupport.findText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), content) != null);
        Dialog dialog = ShadowDialog.getLatestDialog();
        // The dialog must not be cancelable, so the only way out is to confirm.
        assertFalse(shadowOf(dialog).isCancelable());

        TestSupport.findText(dialog.getWindow().getDecorView(), first.getString(R.string.common_confirm)).performClick();
        Intent updating = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(DeviceUpdatingActivity.class.getName(), updating.getComponent().getClassName());
        // The update is sent to the bootloader's MAC, not the bound card's, together with the
        // server device type 4.
        assertEquals("0B:D0:AD:0A:D0:AD", updating.getStringExtra("macaddress"));
        assertEquals(4, updating.getIntExtra("deviceTypeInServer", 0));
        // The preparation screen finishes once the update screen starts.
        assertTrue(first.isFinishing());
    }

    // ---- helpers -----------------------------------------------------------------------------------

    /** From the measure entrance's route to the measure screen, through preparation's countdown. */
    private static MeasureActivity measuring() {
        IntentUtils.goToStartMeasure();
        MeasureFirstActivity first = startedActivity(MeasureFirstActivity.class);
        // Preparation finishes after its countdown has started the next screen, which needs
        // simulated time to pass.
        TestSupport.waitAsTimePasses("the measure screen started", () -> first.isFinishing());
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(MeasureActivity.class.getName(), next.getComponent().getClassName());
        // Robolectric only queues the intent, so the measure screen is opened explicitly from it.
        MeasureActivity screen = TestSupport.open(MeasureActivity.class, next);
        // A countdown above 0 marks the point where measuring has actually begun.
        TestSupport.waitAsTimePasses("measuring", () -> leftTime(screen) > 0);
        return screen;
    }

    /** A new account whose device the server has bound, logged in with its OSS token; its mobile. */
    private static String loginWithBound(EcgDevice device, String typeInServer) throws Exception {
        String mobile = ProfileTestSupport.login(server, "张三");
        // The device is bound to the current profile, whose id is sent as the profileId.
        api(App.get().getToken(), "client/device/add", "btAddress", device.mac, "sn", device.serial, "name", "BLE_ECG",
                "type", typeInServer, "firmware", device.firmware, "profileId", String.valueOf(ProfileDB.getCurrentProfileId()));
        // The login answer is fetched again after binding, so the saved user includes the new
        // device.
        saveLogin(loginAnswer(mobile, "secret1"));
        // The upload token is fetched up front. The first test then clears it to check that the
        // measure page fetches one itself.
        ProfileTestSupport.fetchOssToken();
        return mobile;
    }

    private static void saveLogin(JsonObject answer) {
        UserBean bean = new Gson().fromJson(answer, UserBean.class);
        App.get().saveLoginInfo(bean);
        // The profiles from the answer are also written to ProfileDB, so the current profile
        // matches the saved login.
        ProfileDB.saveAll(bean.getProfiles());
    }

    private static String text(Activity screen, int id) {
        // The view found under the id has to be a TextView, or the cast throws.
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    /** The seconds the countdown ring shows, 0 while not measuring. */
    private static int leftTime(MeasureActivity screen) {
        // getBinding looks up the binding attached to id_root, so that view has to be the root of
        // the measure screen's data binding.
        ActivityMeasureBinding binding = DataBindingUtil.getBinding(screen.findViewById(R.id.id_root));
        return binding.getLeftTime();
    }

    /** The tip dialog when it shows, else null. */
    private static MeasureTipsDialogFragment tip(FragmentActivity screen) {
        // Only a tip fragment whose dialog is showing counts, so a dismissed tip that is still
        // attached gives null.
        for (Fragment f : screen.getSupportFragmentManager().getFragments()) {
            if (f instanceof MeasureTipsDialogFragment && ((MeasureTipsDialogFragment) f).getDialog() != null
                    && ((MeasureTipsDialogFragment) f).getDialog().isShowing()) {
                return (MeasureTipsDialogFragment) f;
            }
        }
        return null;
    }
}
