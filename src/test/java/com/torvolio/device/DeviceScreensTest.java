/*
 * Robolectric tests of device binding and use. They drive MyDeviceActivity through IntentUtils
 * against simulated EcgDevice BLE devices and one class-wide StubServer, whose DeviceApi records
 * what the app bound. Each binding test logs in a fresh profile, then waits for the server record,
 * the App's bind state and the fragment shown. The last test uses EcgCardManager directly to check
 * the decoded stream. Helpers find the visible fragment of a type through nested fragment
 * managers, lay out a RecyclerView so its rows exist, and collect views of a type.
 */
package com.torvolio.device;

import static com.torvolio.TestSupport.api;
import static com.torvolio.TestSupport.loginAnswer;
import static com.torvolio.TestSupport.startedActivity;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.location.LocationManager;
import android.os.Looper;
import android.view.View;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.torvolio.TestSupport;
import com.torvolio.common.bean.BindType;
import com.torvolio.common.bean.UserBean;
import com.torvolio.common.component.App;
import com.torvolio.common.db.ProfileDB;
import com.torvolio.common.utils.IntentUtils;
import com.torvolio.device.activity.MyDeviceActivity;
import com.torvolio.device.fragment.CardDetailFragment;
import com.torvolio.device.fragment.ChooseDeviceFragment;
import com.torvolio.device.fragment.DeviceListDialogFragment;
import com.torvolio.device.fragment.PatchDetailFragment;
import com.torvolio.main.activity.MainActivity;
import com.torvolio.main.fragment.MeasureEntranceFragment;
import com.torvolio.profile.ProfileTestSupport;
import com.torvolio.ecgcard.connector.EcgCardManager;
import com.torvolio.ecgcard.connector.callback.DataListener;
import com.ixlevia.baseapp.ui.view.LeftAndRightTextView;
import com.ixlevia.ble.callback.OnConnectListener;
import com.ixlevia.common.utils.PreferenceUtils;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import stubdevice.EcgDevice;
import stubserver.DeviceApi;
import stubserver.StubServer;

/** Binding, my device, details and unbind as the app joins them, against the device stand-in and the stub server. */
@RunWith(RobolectricTestRunner.class)
public class DeviceScreensTest {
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
        TestSupport.closeScreens();
    }

    @Test
    public void newUserBindsTheSixChannelCardFromTheChooser() throws Exception {
        String mobile = login();
        // inRange makes the card discoverable to scans. Its mac, serial, firmware and hardware
        // fields are what the server and App must end up holding.
        EcgDevice card = new EcgDevice(EcgDevice.Kind.SIX_CHANNEL_CARD, "C0:02:00:00:00:01", "SN6C0001").inRange();
        // the phone's part: GPS on, the permissions the chooser asks for granted
        LocationManager location = (LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE);
        // GPS enabled and the location and storage permissions granted, so the chooser's checks
        // pass without prompts.
        shadowOf(location).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.WRITE_EXTERNAL_STORAGE);

        IntentUtils.goToMyDevice();
        MyDeviceActivity screen = startedActivity(MyDeviceActivity.class);
        TestSupport.waitAsTimePasses("the chooser", () -> shown(screen, ChooseDeviceFragment.class) != null);
        // With a single card in range, btn_add binds it without showing the device list, in
        // contrast with the two-card test.
        shown(screen, ChooseDeviceFragment.class).getView().findViewById(R.id.btn_add).performClick();

        TestSupport.waitAsTimePasses("the card bound on the server", () -> server.devices().device(mobile) != null);
        DeviceApi.Device bound = server.devices().device(mobile);
        assertEquals(card.mac, bound.mac);
        // For a six-channel card the app sends type 9 and the name "BLE_ECG". It stores the
        // server's deviceId, the mac, the bind type, and the hardware version under
        // device_hard_card_version.
        assertEquals(9, bound.type);
        assertEquals("BLE_ECG", bound.name);
        assertEquals(card.serial, bound.sn);
        assertEquals(card.firmware, bound.firmware);
        TestSupport.waitAsTimePasses("the card's details", () -> shown(screen, CardDetailFragment.class) != null);
        assertEquals(card.mac, App.get().getBindMac());
        assertEquals(BindType.ECG_CARD_SIX_CHANNEL, App.get().getBindType());
        assertEquals(bound.deviceId, App.get().getDeviceId_2());
        assertEquals(card.hardware, PreferenceUtils.getString("device_hard_card_version"));

        // the app started again: home shows the measure entrance, as right after binding
        MainActivity main = TestSupport.open(MainActivity.class, new Intent(RuntimeEnvironment.getApplication(), MainActivity.class));
        TestSupport.waitAsTimePasses("the measure entrance", () -> shown(main, MeasureEntranceFragment.class) != null);
    }

    @Test
    public void twoCardsInRangeOpenTheListStrongestFirst() throws Exception {
        String mobile = login();
        // The far card is at −80 dBm and the near one at −45. Sorted strongest first, near is row
        // 0 and far is row 1. The patch is left out, so the list has exactly 2 rows.
        EcgDevice far = new EcgDevice(EcgDevice.Kind.SIX_CHANNEL_CARD, "C0:02:00:00:00:02", "SN6C0002");
        far.rssi = -80;
        far.inRange();
        EcgDevice near = new EcgDevice(EcgDevice.Kind.SIX_CHANNEL_CARD, "C0:02:00:00:00:03", "SN6C0003");
        near.rssi = -45;
        near.inRange();
        // a patch in range is no card
        new EcgDevice(EcgDevice.Kind.PATCH, "A0:00:00:00:00:09", "SNP9").inRange();

        // Passing the six-channel type goes straight to scanning for that kind, so the list dialog
        // opens without the chooser.
        IntentUtils.goToMyDevice(BindType.ECG_CARD_SIX_CHANNEL.getType());
        MyDeviceActivity screen = startedActivity(MyDeviceActivity.class);
        TestSupport.waitAsTimePasses("the device list", () -> dialog(screen) != null);
        RecyclerView list = dialog(screen).getDialog().findViewById(R.id.id_recyclerview);
        List<View> rows = rows(list);
        assertEquals(2, rows.size());
        assertNotNull(TestSupport.findText(rows.get(0), "mac: " + near.mac));
        assertNotNull(TestSupport.findText(rows.get(1), "mac: " + far.mac));

        // Connecting the second row binds the far card, which shows that the click binds the row
        // chosen and not the strongest.
        rows.get(1).findViewById(R.id.id_connect).performClick();
        TestSupport.waitAsTimePasses("the chosen card bound", () -> server.devices().device(mobile) != null);
        assertEquals(far.mac, server.devices().device(mobile).mac);
        assertEquals(far.serial, server.devices().device(mobile).sn);
    }

    @Test
    public void myDeviceShowsTheBoundCard() throws Exception {
        // A plain CARD, already bound on the server before the screen opens.
        EcgDevice card = new EcgDevice(EcgDevice.Kind.CARD, "C0:01:00:00:00:01", "SNC10001");
        String mobile = loginWithBoundCard(card);

        IntentUtils.goToMyDevice();
        MyDeviceActivity screen = startedActivity(MyDeviceActivity.class);
        TestSupport.waitAsTimePasses("the card's details", () -> shown(screen, CardDetailFragment.class) != null);
        View details = shown(screen, CardDetailFragment.class).getView();
        // Right-hand texts are read in tree order: the name "心电卡C01" (ECG card C01), then
        // firmware, mac and serial.
        TestSupport.settle();
        List<String> rows = new ArrayList<>();
        for (LeftAndRightTextView row : views(details, LeftAndRightTextView.class)) rows.add(row.getRightText());
        assertEquals(List.of("心电卡C01", card.firmware, card.mac, card.serial), rows);
        assertNotNull(server.devices().device(mobile));
    }

    @Test
    public void unbindClearsTheCardHereAndOnTheServer() throws Exception {
        EcgDevice card = new EcgDevice(EcgDevice.Kind.CARD, "C0:01:00:00:00:02", "SNC10002");
        String mobile = loginWithBoundCard(card);
        IntentUtils.goToMyDevice();
        MyDeviceActivity screen = startedActivity(MyDeviceActivity.class);
        TestSupport.waitAsTimePasses("the card's details", () -> shown(screen, CardDetailFragment.class) != null);

        // Unbind asks first. The confirm button comes from the dialog library's own ids.
        shown(screen, CardDetailFragment.class).getView().findViewById(R.id.id_unbind).performClick();
        Dialog confirm = ShadowDialog.getLatestDialog();
        confirm.findViewById(com.ixlevia.dialog.R.id.wms_dialog_confirm).performClick();

        // After confirming, the server drops the device, the chooser returns, the bind type is
        // NONE and the details fragment is gone.
        TestSupport.waitAsTimePasses("the device unbound on the server", () -> server.devices().device(mobile) == null);
        TestSupport.waitAsTimePasses("the chooser", () -> shown(screen, ChooseDeviceFragment.class) != null);
        assertEquals(BindType.NONE, App.get().getBindType());
        // A null mac and an empty mac both count as cleared.
        assertEquals("", App.get().getBindMac() == null ? "" : App.get().getBindMac());
        assertNull(shown(screen, CardDetailFragment.class));
    }

    @Test
    public void patchBindsWithItsBattery() throws Exception {
        String mobile = login();
        EcgDevice patch = new EcgDevice(EcgDevice.Kind.PATCH, "A0:00:00:00:00:01", "SNP0001");
        // The battery is set before the patch comes into range. The patch binds with type 1 and
        // the name "BLE_PATCH".
        patch.setBattery(64);
        patch.inRange();

        IntentUtils.goToMyDevice(BindType.ECG_PATCH.getType());
        MyDeviceActivity screen = startedActivity(MyDeviceActivity.class);
        TestSupport.waitAsTimePasses("the patch bound on the server", () -> server.devices().device(mobile) != null);
        DeviceApi.Device bound = server.devices().device(mobile);
        assertEquals(patch.mac, bound.mac);
        assertEquals(1, bound.type);
        assertEquals("BLE_PATCH", bound.name);
        assertEquals(patch.serial, bound.sn);
        assertEquals(patch.firmware, bound.firmware);
        // The battery reaches the server only after the bind, so it is waited for on its own.
        TestSupport.waitAsTimePasses("the battery on the server", () -> bound.battery != null);
        assertEquals(64, (int) bound.battery);
        TestSupport.waitAsTimePasses("the patch's details", () -> shown(screen, PatchDetailFragment.class) != null);
        assertEquals(BindType.ECG_PATCH, App.get().getBindType());
    }

    @Test
    public void connectedCardStreamsDecodedEcgTouchAndBattery() {
        EcgDevice card = new EcgDevice(EcgDevice.Kind.CARD, "C0:01:00:00:00:03", "SNC10003").inRange();
        List<List<Float>> ecg = new ArrayList<>();
        List<Integer> packages = new ArrayList<>();
        List<Integer> touch = new ArrayList<>();
        List<Integer> battery = new ArrayList<>();
        List<Boolean> fallOff = new ArrayList<>();
        boolean[] connected = new boolean[1];
        // The manager is used without any screen or login. getInstance is keyed by the card's mac.
        EcgCardManager manager = EcgCardManager.getInstance(card.mac);
        manager.setDataListener(new DataListener() {
            @Override
            public void receiveEcgValues(List<List<Float>> values) {
                // Only the first channel of each frame is kept for the sample check.
                ecg.add(values.get(0));
            }

            @Override
            public void receivePackageNumber(int packageNumber) {
                packages.add(packageNumber);
            }

            @Override
            public void receiveTouchMode(int mode) {
                touch.add(mode);
            }

            @Override
            public void receiveMultiFallOff(boolean isFallOff) {
                fallOff.add(isFallOff);
            }

            @Override
            public void receiveBattery(Integer value) {
                battery.add(value);
            }
        });
        manager.scanAndConnectEcgCard(new OnConnectListener() {
            @Override
            public void onConnectSuccess(boolean isReconnect) {
                connected[0] = true;
            }
        });
        TestSupport.waitAsTimePasses("ten ECG frames", () -> ecg.size() >= 10);
        assertTrue(connected[0]);
        // 50 samples a frame at 500 Hz: the synthetic wave back within the frame's resolution
        for (int f = 0; f < 10; f++) {
            assertEquals(f, (int) packages.get(f));
            for (int i = 0; i < 50; i++) {
                assertEquals(EcgDevice.ecg((f * 50 + i) / 500.0, card.heartRate), ecg.get(f).get(i), 10f / 65536);
            }
        }
        // The card first reports touch mode 1 and battery 90. Switching touch to 0 turns fall-off
        // from false to true, and the battery then reads 15.
        card.setTouchMode(0);
        card.setBattery(15);
        TestSupport.waitAsTimePasses("touch and battery", () -> touch.contains(0) && battery.contains(15));
        assertEquals(1, (int) touch.get(0));
        assertEquals(List.of(false, true), fallOff);
        assertEquals(90, (int) battery.get(0));

        // After disConnect, the card stops streaming.
        manager.disConnect();
        TestSupport.waitAsTimePasses("the stream stopped", () -> !card.streaming());
    }

    // ---- helpers -----------------------------------------------------------------------------------

    private static String login() throws Exception {
        // Logs in a fresh account with a profile of the given name and returns its mobile number.
        return ProfileTestSupport.login(server, "张三");
    }

    /** An account whose card the server has bound (as an earlier binding left it). */
    private static String loginWithBoundCard(EcgDevice card) throws Exception {
        String mobile = login();
        // Binds the card on the server as type "4" for the current profile. Logging in again then
        // makes the login answer include that device, so saveLogin sets the bind type to ECG_CARD.
        api(App.get().getToken(), "client/device/add", "btAddress", card.mac, "sn", card.serial, "name", "BLE_ECG",
                "type", "4", "firmware", card.firmware, "profileId", String.valueOf(ProfileDB.getCurrentProfileId()));
        saveLogin(loginAnswer(mobile, "secret1"));
        assertEquals(BindType.ECG_CARD, App.get().getBindType());
        return mobile;
    }

    private static void saveLogin(JsonObject answer) {
        UserBean bean = new Gson().fromJson(answer, UserBean.class);
        App.get().saveLoginInfo(bean);
        // The profiles from the answer go into ProfileDB as well, so the current profile is known
        // to later calls.
        ProfileDB.saveAll(bean.getProfiles());
    }

    /** The fragment of this type that the user sees anywhere in the screen, or null. */
    private static <T extends Fragment> T shown(FragmentActivity screen, Class<T> type) {
        return shown(screen.getSupportFragmentManager().getFragments(), type);
    }

    /**
     * Depth-first over nested fragment managers. A match must be visible and its view shown, and a
     * visible fragment always has a view. Child managers are searched only for added fragments,
     * since getChildFragmentManager throws on a fragment that is not attached.
     */
    private static <T extends Fragment> T shown(List<Fragment> fragments, Class<T> type) {
        for (Fragment f : fragments) {
            if (type.isInstance(f) && f.isVisible() && f.getView().isShown()) return type.cast(f);
            T child = f.isAdded() ? shown(f.getChildFragmentManager().getFragments(), type) : null;
            if (child != null) return child;
        }
        return null;
    }

    private static DeviceListDialogFragment dialog(FragmentActivity screen) {
        DialogFragment d = shown(screen, DeviceListDialogFragment.class);
        // Returned only while its dialog exists and is showing, so a dismissed list counts as
        // null.
        return d != null && d.getDialog() != null && d.getDialog().isShowing() ? (DeviceListDialogFragment) d : null;
    }

    private static List<View> rows(RecyclerView list) {
        // A RecyclerView creates no rows until it is measured and laid out. A fixed 1080×1920 pass
        // creates the rows that fit, and they are returned in layout order.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        List<View> rows = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) rows.add(list.getChildAt(i));
        return rows;
    }

    /**
     * Pre-order walk that includes the root, so views come back in the order they appear in the
     * tree.
     */
    private static <V extends View> List<V> views(View root, Class<V> type) {
        List<V> out = new ArrayList<>();
        if (type.isInstance(root)) out.add(type.cast(root));
        if (root instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) root).getChildCount(); i++) {
                out.addAll(views(((android.view.ViewGroup) root).getChildAt(i), type));
            }
        }
        return out;
    }
}
