/*
 * Drives the app's device screens under Robolectric against one stub server started for the whole
 * class. The tests cover firmware updates for cards, for a patch and its base station, a failed
 * transfer with its retry, the base station's Wi-Fi setup, and an upload request whose screen
 * closes on a push. Each test first makes a fresh account with loginWith, which registers, binds a
 * device on the server and stores the login in the app. It then opens a screen through IntentUtils
 * and follows each activity that screen starts with startedActivity. Results are checked on the
 * EcgDevice objects and in the server's records, polling with TestSupport's waits because the app
 * reports them asynchronously.
 */
package com.torvolio.device;

import static com.torvolio.TestSupport.api;
import static com.torvolio.TestSupport.loginAnswer;
import static com.torvolio.TestSupport.register;
import static com.torvolio.TestSupport.startedActivity;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.google.gson.Gson;
import com.torvolio.TestSupport;
import com.torvolio.common.bean.UserBean;
import com.torvolio.common.component.App;
import com.torvolio.common.component.PushService;
import com.torvolio.common.db.ProfileDB;
import com.torvolio.common.utils.IntentUtils;
import com.torvolio.device.activity.MyDeviceActivity;
import com.torvolio.device.activity.setnet.DockerSetNetworkConnectFailActivity;
import com.torvolio.device.activity.setnet.DockerSetNetworkConnectingActivity;
import com.torvolio.device.activity.setnet.DockerSetNetworkFirstStepActivity;
import com.torvolio.device.activity.setnet.DockerSetNetworkInputWifiPwdActivity;
import com.torvolio.device.activity.update.DeviceUpdateActivity;
import com.torvolio.device.activity.update.DeviceUpdateFailActivity;
import com.torvolio.device.activity.update.DeviceUpdateSuccessActivity;
import com.torvolio.device.activity.update.DeviceUpdatingActivity;
import com.torvolio.device.activity.update.docker.DockerUpdateTipActivity;
import com.torvolio.device.activity.upload.ECGPasteUploadDataTipActivity;
import com.torvolio.device.fragment.DeviceDetailBaseFragment;
import com.ixlevia.baseapp.ui.view.LeftTextRightArrowView;
import com.ixlevia.common.utils.PreferenceUtils;

import java.nio.charset.StandardCharsets;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowWifiInfo;

import stubdevice.EcgDevice;
import stubserver.DeviceApi;
import stubserver.StubServer;

/** Firmware update, the base station's Wi-Fi and the upload through it, against the device stand-ins and the stub server. */
@RunWith(RobolectricTestRunner.class)
public class FirmwareAndBaseStationTest {
    /**
     * Shared by every test: started once before the class and closed once after it, so a test must
     * not close it.
     */
    private static StubServer server;
    /**
     * Static so the count survives JUnit's new instance per test; loginWith increments it before
     * formatting, so each test gets a mobile number no earlier test has registered.
     */
    private static int accounts;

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
        TestSupport.closeScreens();
    }

    @Test
    public void olderCardIsOfferedTheNewerFirmwareUpdatesAndReportsIt() throws Exception {
        // Server type 9 with a 1000-byte image; the offered version has to be newer than the
        // V1.0.3 every EcgDevice here starts with, or no update would be offered.
        cardUpdatedFromMyDevice(new EcgDevice(EcgDevice.Kind.SIX_CHANNEL_CARD, "C0:02:00:00:01:01", "SN6C0101"), 9, "V1.0.5", 1000);
    }

    @Test
    public void singleLeadCardUpdatesThroughItsBootloader() throws Exception {
        // Type 4 with a 5000-byte image, a larger transfer than the six-channel case.
        cardUpdatedFromMyDevice(new EcgDevice(EcgDevice.Kind.CARD, "C0:01:00:00:01:01", "SNC10101"), 4, "V1.0.7", 5000);
    }

    /** A bound card of this server type, offered a newer image of this size from My device, runs it and reports it. */
    private static void cardUpdatedFromMyDevice(EcgDevice card, int type, String version, int size) throws Exception {
        // The release note must be the exact text that updatedFrom looks for on the offer screen.
        server.devices().putFirmware(type, version, image(version, size), "修复若干问题");
        card.inRange();
        // Logging in only after the image is on the server and the card is in range lets My device
        // find both.
        String mobile = loginWith(card, type);

        IntentUtils.goToMyDevice();
        updatedFrom(startedActivity(MyDeviceActivity.class), "固件升级", version);
        // The card records the version it installed; the server's copy is polled separately
        // because the app reports it later.
        assertEquals(version, card.firmware);
        TestSupport.waitAsTimePasses("the new version on the server", () -> version.equals(server.devices().device(mobile).firmware));
    }

    @Test
    public void patchAndItsBaseStationUpdateFromThePatchsDetails() throws Exception {
        // Type 1 matches the patch bound by loginWith below, and type 3 holds the base station's
        // image; both notes match what updatedFrom asserts.
        server.devices().putFirmware(1, "V1.0.7", image("V1.0.7", 600), "修复若干问题");
        server.devices().putFirmware(3, "V1.0.8", image("V1.0.8", 600), "修复若干问题");
        EcgDevice base = new EcgDevice(EcgDevice.Kind.BASE_STATION, "B0:00:00:00:00:03", "SNB0003").onWifi("HomeWifi").inRange();
        EcgDevice patch = new EcgDevice(EcgDevice.Kind.PATCH, "A0:00:00:00:01:03", "SNP0103").inRange();
        String mobile = loginWith(patch, 1);
        // Binds the base station through the API with its Wi-Fi name, skipping the setup screens
        // the Wi-Fi test goes through.
        api(App.get().getToken(), "client/device/docker/add", "btAddress", base.mac, "wifiName", "HomeWifi");
        // Waits until the server holds a version for this account's base station, so its row can
        // offer the newer one.
        TestSupport.waitUntil("the base station's version reported", () -> server.devices().docker(mobile).firmware != null);

        IntentUtils.goToMyDevice();
        // One My device screen serves both updates; details() finds the shown fragment again each
        // time.
        MyDeviceActivity myDevice = startedActivity(MyDeviceActivity.class);
        updatedFrom(myDevice, "基站升级", "V1.0.8");
        assertEquals("V1.0.8", base.firmware);
        TestSupport.waitAsTimePasses("the base station's new version on the server", () -> "V1.0.8".equals(server.devices().docker(mobile).firmware));
        updatedFrom(myDevice, "固件升级", "V1.0.7");
        assertEquals("V1.0.7", patch.firmware);
        TestSupport.waitAsTimePasses("the new version on the server", () -> "V1.0.7".equals(server.devices().device(mobile).firmware));
    }

    @Test
    public void failedTransferOpensTheFailScreenAndRetryWorks() throws Exception {
        server.devices().putFirmware(9, "V1.0.6", image("V1.0.6", 600), "");
        EcgDevice card = new EcgDevice(EcgDevice.Kind.SIX_CHANNEL_CARD, "C0:02:00:00:01:02", "SN6C0102").inRange();
        String mobile = loginWith(card, 9);
        // The card fails the transfer at packet 10, so this update must end on the fail screen
        // with the old version kept.
        card.failFirmwarePacket = 10;

        IntentUtils.goToUpdating(card.mac, 9, false);
        DeviceUpdatingActivity updating = startedActivity(DeviceUpdatingActivity.class);
        // Waits until the updating screen starts another activity; the next line requires that
        // activity to be the fail screen.
        TestSupport.waitAsTimePasses("the update's end", () -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        DeviceUpdateFailActivity failed = startedActivity(DeviceUpdateFailActivity.class);
        assertTrue(updating.isFinishing());
        assertEquals("V1.0.3", card.firmware);

        // Setting -1 turns the injected failure off, so the retry from the fail screen completes.
        card.failFirmwarePacket = -1;
        failed.findViewById(R.id.id_retry).performClick();
        startedActivity(DeviceUpdatingActivity.class);
        TestSupport.waitAsTimePasses("the update's end", () -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        startedActivity(DeviceUpdateSuccessActivity.class);
        assertEquals("V1.0.6", card.firmware);
        TestSupport.waitAsTimePasses("the new version on the server", () -> "V1.0.6".equals(server.devices().device(mobile).firmware));
    }

    @Test
    public void baseStationJoinsTheWifiGivenItsPasswordAndAWrongOneFails() throws Exception {
        EcgDevice base = new EcgDevice(EcgDevice.Kind.BASE_STATION, "B0:00:00:00:00:01", "SNB0001").inRange();
        // The base station accepts only this password for HomeWifi, so the first attempt below
        // fails.
        base.wifiNetworks.put("HomeWifi", "pass1234");
        String mobile = loginWith(new EcgDevice(EcgDevice.Kind.PATCH, "A0:00:00:00:01:01", "SNP0101"), 1);
        // The phone must appear to be on HomeWifi, since the password screen shows that name
        // (checked just after).
        phoneOnWifi("HomeWifi");

        IntentUtils.goToMyDevice();
        TestSupport.findText(details(startedActivity(MyDeviceActivity.class)), "基站配网").performClick();
        startedActivity(DockerSetNetworkFirstStepActivity.class).findViewById(R.id.id_btn_connect_wifi).performClick();
        DockerSetNetworkInputWifiPwdActivity password = startedActivity(DockerSetNetworkInputWifiPwdActivity.class);
        assertNotNull(TestSupport.findText(password, "HomeWifi"));

        ((EditText) password.findViewById(R.id.id_pwd)).setText("wrong");
        password.findViewById(R.id.id_btn_connect).performClick();
        startedActivity(DockerSetNetworkConnectingActivity.class);
        TestSupport.waitAsTimePasses("the connecting's end", () -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        DockerSetNetworkConnectFailActivity failed = startedActivity(DockerSetNetworkConnectFailActivity.class);
        // After the wrong password the base station has joined no network and the server has bound
        // no base station for the account.
        assertNull(base.wifi);
        assertNull(server.devices().docker(mobile));
        // Retry only closes the fail screen; the password screen held above is still there and is
        // reused.
        failed.findViewById(R.id.id_retry).performClick();
        assertTrue(failed.isFinishing());

        ((EditText) password.findViewById(R.id.id_pwd)).setText("pass1234");
        password.findViewById(R.id.id_btn_connect).performClick();
        DockerSetNetworkConnectingActivity connecting = startedActivity(DockerSetNetworkConnectingActivity.class);
        // Success starts no new activity; the connecting screen changes its own text, so the wait
        // polls that text.
        TestSupport.waitAsTimePasses("the success shown", () -> "基站联网成功".equals(((TextView) connecting.findViewById(R.id.id_connecting_text)).getText().toString()));
        DeviceApi.Docker docker = server.devices().docker(mobile);
        assertEquals(base.mac, docker.mac);
        assertEquals("HomeWifi", docker.wifiName);
        assertEquals("HomeWifi", base.wifi);
        assertEquals(View.VISIBLE, connecting.findViewById(R.id.id_next_step).getVisibility());
        assertTrue(App.get().isSetNet());
    }

    @Test
    public void uploadRequestReachesTheServerAndTheScreenClosesOnTheBaseStationsEvent() throws Exception {
        // Already on HomeWifi and never brought in range here; what is checked below is the
        // server's upload and push.
        EcgDevice base = new EcgDevice(EcgDevice.Kind.BASE_STATION, "B0:00:00:00:00:02", "SNB0002").onWifi("HomeWifi");
        String mobile = loginWith(new EcgDevice(EcgDevice.Kind.PATCH, "A0:00:00:00:01:02", "SNP0102"), 1);
        api(App.get().getToken(), "client/device/docker/add", "btAddress", base.mac, "wifiName", "HomeWifi");
        IntentUtils.goToMyDevice();
        startedActivity(MyDeviceActivity.class);
        // Opening My device must first store the base station's address under the docker_mac
        // preference before the upload tip is used.
        TestSupport.waitAsTimePasses("the base station known", () -> base.mac.equals(PreferenceUtils.getString("docker_mac")));

        IntentUtils.goToECGPasteUploadDataTip();
        ECGPasteUploadDataTipActivity tip = startedActivity(ECGPasteUploadDataTipActivity.class);
        tip.findViewById(R.id.id_start_upload).performClick();
        // A one-element array lets the polling lambda keep the message it took from the server.
        String[] push = new String[1];
        TestSupport.waitAsTimePasses("the push message of the base station's upload", () -> (push[0] = server.realtime().takePush(mobile)) != null);
        // The server's first upload for this base station must equal the base station's own
        // records byte for byte.
        assertArrayEquals(base.records, server.realtime().uploads(base.mac).get(0));

        // the push service's part: the message the server sent reaches the app's push receiver
        Robolectric.buildService(PushService.class, new Intent().putExtra("body", push[0])).create().startCommand(0, 1);
        // The tip screen closes only once the push reaches the service, then shows its toast.
        TestSupport.waitAsTimePasses("the screen closed", tip::isFinishing);
        assertEquals("指令发送成功，请关注首页提示", TestSupport.toastText());
    }

    // ---- helpers -----------------------------------------------------------------------------------

    /** My device's details, once the user sees them. */
    private static View details(MyDeviceActivity myDevice) {
        // Same one-element array trick: the lambda stores the fragment it found.
        Fragment[] shown = new Fragment[1];
        // Only a DeviceDetailBaseFragment whose view is attached and shown counts; other fragments
        // in the manager are passed over.
        TestSupport.waitAsTimePasses("the details", () -> (shown[0] = myDevice.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof DeviceDetailBaseFragment && f.getView() != null && f.getView().isShown()).findFirst().orElse(null)) != null);
        // Lets pending work finish before the caller searches the rows.
        TestSupport.settle();
        return shown[0].getView();
    }

    /**
     * The update the details' row of this label opens, as the user runs it: the newer version offered
     * over the current one, the update (a base station's after its tip), its end on the success screen.
     */
    private static void updatedFrom(MyDeviceActivity myDevice, String row, String version) {
        // findText returns the label's text view; the loop climbs its parents to the row that
        // takes the click.
        View label = TestSupport.findText(details(myDevice), row);
        while (!(label instanceof LeftTextRightArrowView)) label = (View) label.getParent();
        label.performClick();
        DeviceUpdateActivity offer = startedActivity(DeviceUpdateActivity.class);
        // The offer text appears only after the newer version arrives from the server.
        TestSupport.waitAsTimePasses("the newer version offered", () -> TestSupport.findText(offer, "最新版本：" + version) != null);
        assertNotNull(TestSupport.findText(offer, "固件版本 V1.0.3"));
        assertNotNull(TestSupport.findText(offer, "修复若干问题"));

        offer.findViewById(R.id.id_update).performClick();
        // Only the base-station row puts a tip screen with its own update button before the
        // transfer.
        if (row.equals("基站升级")) startedActivity(DockerUpdateTipActivity.class).findViewById(R.id.id_update).performClick();
        DeviceUpdatingActivity updating = startedActivity(DeviceUpdatingActivity.class);
        // Any next activity ends the wait, and the line after it requires the success screen; the
        // updating screen's progress text must then read 100%.
        TestSupport.waitAsTimePasses("the update's end", () -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        startedActivity(DeviceUpdateSuccessActivity.class);
        assertEquals("100%", ((TextView) updating.findViewById(R.id.id_progress_text)).getText().toString());
    }

    /** A firmware image for the stand-ins: its version on the first line, then the code. */
    private static byte[] image(String version, int size) {
        // Each byte is the low eight bits of i * 31; for example byte 7 is 217, stored as -39.
        byte[] image = new byte[size];
        for (int i = 0; i < size; i++) image[i] = (byte) (i * 31);
        byte[] head = (version + "\n").getBytes(StandardCharsets.US_ASCII);
        // The ASCII version and newline overwrite the start, for "V1.0.5" bytes 0 to 6; size must
        // be at least that long or arraycopy throws.
        System.arraycopy(head, 0, image, 0, head.length);
        return image;
    }

    /** A new account whose device the server has bound (as an earlier binding left it), logged in on the app. */
    private static String loginWith(EcgDevice device, int type) throws Exception {
        // The counter fills the last four digits, so the first call gives the prefix followed by
        // 0001.
        String mobile = String.format("1390000%04d", ++accounts);
        register(server, mobile, "secret1");
        // The first login only supplies the token needed to add the profile and bind the device.
        String token = loginAnswer(mobile, "secret1").getAsJsonObject("loginInfo").get("token").getAsString();
        api(token, "client/profile/add", "name", "李四", "gender", "1", "birthday", "642000000000");
        // Binds with the device's current firmware and the given server type, so the server knows
        // the version an update starts from.
        api(token, "client/device/add", "btAddress", device.mac, "sn", device.serial, "name", "BLE_ECG",
                "type", String.valueOf(type), "firmware", device.firmware, "profileId", "0");
        // Logging in again after the binding returns an answer that includes the profile; it is
        // what the app and ProfileDB store.
        UserBean bean = new Gson().fromJson(loginAnswer(mobile, "secret1"), UserBean.class);
        App.get().saveLoginInfo(bean);
        ProfileDB.saveAll(bean.getProfiles());
        return mobile;
    }

    private static void phoneOnWifi(String ssid) {
        Context context = RuntimeEnvironment.getApplication();
        // A connected Wi-Fi network as the active one, so the app sees the phone on Wi-Fi.
        NetworkInfo wifi = ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED);
        shadowOf((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(wifi);
        WifiInfo info = ShadowWifiInfo.newInstance();
        shadowOf(info).setSSID(ssid);
        // In MHz, a frequency in the 2.4 GHz band.
        shadowOf(info).setFrequency(2437);
        shadowOf((WifiManager) context.getSystemService(Context.WIFI_SERVICE)).setConnectionInfo(info);
    }
}
