// Device stand-in: an ECG card, a six-channel ECG card, an ECG patch or a patch base station, played
// as a Bluetooth LE peripheral through Robolectric's Bluetooth shadows (adapter, LE scanner, device,
// GATT), so that the app's own Bluetooth code runs against it. It advertises a name, MAC and scan
// record with its type code, accepts connections, serves the Device Information and ECG services of
// com.torvolio.ecgcard.connector.data.uuid.CardUUID (a patch: PatchUUID), records the commands the
// app writes, and notifies ECG frames in the layout EcgFrameParser reads, computed from a synthetic
// ECG waveform, with battery and touch mode. Everything reaches the app posted on the main looper.
package stubdevice;

import static org.robolectric.Shadows.shadowOf;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCallback;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattDescriptor;
import android.bluetooth.BluetoothGattService;
import android.bluetooth.BluetoothManager;
import android.bluetooth.BluetoothProfile;
import android.bluetooth.le.ScanCallback;
import android.bluetooth.le.ScanFilter;
import android.bluetooth.le.ScanRecord;
import android.bluetooth.le.ScanResult;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import com.torvolio.ecgcard.connector.data.uuid.CardUUID;
import com.torvolio.ecgpatch.connector.data.uuid.PatchUUID;

import java.io.ByteArrayOutputStream;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.CopyOnWriteArraySet;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowBluetoothGatt;
import org.robolectric.shadows.ShadowBluetoothLeScanner;

/**
 * One device. The card's touch characteristic (FFF8) and battery (FFF9; a patch: FFE3) hold one
 * byte and are notified on change and once when the app enables their notifications; ECG frames
 * flow while the app has the ECG notifications on.
 */
public final class EcgDevice {

    /** What the device is: its advertised type code, channels, sample rate and samples a frame. */
    public enum Kind {
        CARD("ECG CARD", "0102", 1, 500, 50),
        SIX_CHANNEL_CARD("ECG C02", "0105", 6, 250, 10),
        PATCH("ECG PATCH", "0003", 1, 256, 32),
        BASE_STATION("ECG BASE", null, 0, 0, 0);

        final String name;
        final String typeCode;
        final int channels;
        final int rate;
        final int samplesPerFrame;

        Kind(String name, String typeCode, int channels, int rate, int samplesPerFrame) {
            this.name = name;
            this.typeCode = typeCode;
            this.channels = channels;
            this.rate = rate;
            this.samplesPerFrame = samplesPerFrame;
        }
    }

    /** Frame scale: samples span 0..10 mV around the midpoint, i.e. -5..5 mV. */
    public static final int LOWER_LIMIT = 0;
    public static final int UPPER_LIMIT = 10;
    /** Leads I, II, III, aVR, aVL, aVF of the heart's one electrical axis (Einthoven). */
    private static final float[] LEADS = {1f, 1.3f, 0.3f, -1.15f, 0.35f, 0.8f};
    private static final UUID CCCD = UUID.fromString("00002902-0000-1000-8000-00805f9b34fb");
    private static final int COMPANY_ID = 0xFFFF;

    public final Kind kind;
    public final String mac;
    public final String name;
    public final String serial;
    public volatile String firmware = "V1.0.3";
    public volatile String hardware = "H1.0";
    public volatile int heartRate = 72;
    public volatile int rssi = -60;
    /** What the app wrote to the device, in order. */
    public final List<byte[]> commands = new CopyOnWriteArrayList<>();

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Set<UUID> notifying = new CopyOnWriteArraySet<>();
    private final List<BluetoothGattCharacteristic> characteristics = new ArrayList<>();
    private int battery = 90;
    private int touchMode = 1;
    private int frameIndex;
    private long sampleIndex;
    private BluetoothGatt gatt;
    private BluetoothGattCallback app;
    private Runnable stream;

    public EcgDevice(Kind kind, String mac, String serial) {
        this(kind, mac, kind.name, serial);
    }

    public EcgDevice(Kind kind, String mac, String name, String serial) {
        this.kind = kind;
        this.mac = mac;
        this.name = name;
        this.serial = serial;
    }

    private static BluetoothAdapter adapter() {
        Context context = RuntimeEnvironment.getApplication();
        BluetoothAdapter adapter = ((BluetoothManager) context.getSystemService(Context.BLUETOOTH_SERVICE)).getAdapter();
        shadowOf(adapter).setEnabled(true);
        return adapter;
    }

    /**
     * Switched on and advertising: later scans see it, and so do the scans running now.
     */
    public EcgDevice inRange() {
        BluetoothAdapter adapter = adapter();
        BluetoothDevice device = adapter.getRemoteDevice(mac);
        shadowOf(device).setName(name);
        shadowOf(device).setGattConnectionInterceptor(this::onNewGatt);
        ScanResult result = new ScanResult(device, ScanRecord.parseFromBytes(advertisement()), rssi, SystemClock.elapsedRealtimeNanos());
        ShadowBluetoothLeScanner scanner = shadowOf(adapter.getBluetoothLeScanner());
        scanner.addScanResult(result);
        for (ShadowBluetoothLeScanner.ScanParams scan : scanner.getActiveScans()) {
            ScanCallback callback = scan.scanCallback();
            List<ScanFilter> filters = scan.scanFilters();
            if (callback != null && (filters == null || filters.isEmpty() || filters.stream().anyMatch(f -> f.matches(result)))) {
                handler.post(() -> callback.onScanResult(ScanSettingsAllMatches.VALUE, result));
            }
        }
        return this;
    }

    private static final class ScanSettingsAllMatches {
        static final int VALUE = 1;
    }

    /** Flags, complete local name, manufacturer data: company id, then the type code's two bytes. */
    private byte[] advertisement() {
        ByteArrayOutputStream ad = new ByteArrayOutputStream();
        ad.write(2);
        ad.write(0x01);
        ad.write(0x06);
        byte[] n = name.getBytes(StandardCharsets.UTF_8);
        ad.write(n.length + 1);
        ad.write(0x09);
        ad.write(n, 0, n.length);
        if (kind.typeCode != null) {
            ad.write(5);
            ad.write(0xFF);
            ad.write(COMPANY_ID & 0xFF);
            ad.write(COMPANY_ID >> 8);
            ad.write(Integer.parseInt(kind.typeCode.substring(0, 2), 16));
            ad.write(Integer.parseInt(kind.typeCode.substring(2, 4), 16));
        }
        return ad.toByteArray();
    }

    public synchronized void setTouchMode(int mode) {
        touchMode = mode;
        changed(touchChar(), mode);
    }

    public synchronized void setBattery(int percent) {
        battery = percent;
        changed(batteryChar(), percent);
    }

    /** Switched off while connected: the app's connection drops. */
    public void switchOff() {
        BluetoothGatt g = gatt;
        if (g != null) handler.post(() -> shadowOf(g).notifyDisconnection(mac));
    }

    /** Whether the app has the ECG notifications on. */
    public boolean streaming() {
        return stream != null;
    }

    // ---- GATT ------------------------------------------------------------------------------------

    private void onNewGatt(BluetoothGatt g) {
        gatt = g;
        notifying.clear();
        ShadowBluetoothGatt sg = shadowOf(g);
        characteristics.clear();
        for (BluetoothGattService service : services()) {
            sg.addDiscoverableService(service);
            for (BluetoothGattCharacteristic c : service.getCharacteristics()) {
                characteristics.add(c);
                if ((c.getProperties() & BluetoothGattCharacteristic.PROPERTY_NOTIFY) != 0) {
                    sg.allowCharacteristicNotification(c);
                }
            }
        }
        app = sg.getGattCallback();
        sg.setGattCallback(new Interposer());
        handler.post(() -> sg.notifyConnection(mac));
    }

    private List<BluetoothGattService> services() {
        List<BluetoothGattService> services = new ArrayList<>();
        if (kind == Kind.PATCH) {
            PatchUUID u = new PatchUUID();
            services.add(service(u.getDeviceInfoServiceUUID(), read(u.getCharactorSearialUUID(), serial),
                    read(u.getCharactorVersionUUID(), firmware), read(u.getCharactorSoftVersionUUID(), firmware)));
            services.add(service(u.getServiceUUID(), notify(u.getNotifyCharactor(), null),
                    characteristic(u.getWriteCharactor(), BluetoothGattCharacteristic.PROPERTY_WRITE
                            | BluetoothGattCharacteristic.PROPERTY_WRITE_NO_RESPONSE, null),
                    characteristic(u.getCharactorBatteryUUID(), BluetoothGattCharacteristic.PROPERTY_READ, new byte[]{(byte) battery})));
            return services;
        }
        CardUUID u = new CardUUID();
        services.add(service(u.getDeviceInfoServiceUUID(), read(u.getCharactorManufacturerUUID(), "stand-in"),
                read(u.getCharactorSearialUUID(), serial), read(u.getCharactorFirmwareVersionUUID(), firmware),
                read(u.getCharactorHardwareVersionUUID(), hardware)));
        if (kind != Kind.BASE_STATION) {
            services.add(service(u.getEcgServiceUUID(), notify(u.getCharactorDataEcgUUID(), null),
                    notify(u.getCharactorDoubleTouchUUID(), new byte[]{(byte) touchMode}),
                    notify(u.getCharactorBatteryUUID(), new byte[]{(byte) battery}),
                    characteristic(u.getCharactorBfrUUID(), BluetoothGattCharacteristic.PROPERTY_READ, new byte[]{0})));
        }
        return services;
    }

    private static BluetoothGattService service(String uuid, BluetoothGattCharacteristic... characteristics) {
        BluetoothGattService s = new BluetoothGattService(UUID.fromString(uuid), BluetoothGattService.SERVICE_TYPE_PRIMARY);
        for (BluetoothGattCharacteristic c : characteristics) s.addCharacteristic(c);
        return s;
    }

    private static BluetoothGattCharacteristic read(String uuid, String value) {
        return characteristic(uuid, BluetoothGattCharacteristic.PROPERTY_READ, value.getBytes(StandardCharsets.UTF_8));
    }

    private static BluetoothGattCharacteristic notify(String uuid, byte[] value) {
        BluetoothGattCharacteristic c = characteristic(uuid, BluetoothGattCharacteristic.PROPERTY_NOTIFY
                | (value == null ? 0 : BluetoothGattCharacteristic.PROPERTY_READ), value);
        c.addDescriptor(new BluetoothGattDescriptor(CCCD, BluetoothGattDescriptor.PERMISSION_READ | BluetoothGattDescriptor.PERMISSION_WRITE));
        return c;
    }

    @SuppressWarnings("deprecation")
    private static BluetoothGattCharacteristic characteristic(String uuid, int properties, byte[] value) {
        BluetoothGattCharacteristic c = new BluetoothGattCharacteristic(UUID.fromString(uuid), properties,
                BluetoothGattCharacteristic.PERMISSION_READ | BluetoothGattCharacteristic.PERMISSION_WRITE);
        if (value != null) c.setValue(value);
        return c;
    }

    private BluetoothGattCharacteristic find(String uuid) {
        for (BluetoothGattCharacteristic c : characteristics) {
            if (c.getUuid().equals(UUID.fromString(uuid))) return c;
        }
        return null;
    }

    private BluetoothGattCharacteristic touchChar() {
        return kind == Kind.PATCH ? null : find(new CardUUID().getCharactorDoubleTouchUUID());
    }

    private BluetoothGattCharacteristic batteryChar() {
        return find(kind == Kind.PATCH ? new PatchUUID().getCharactorBatteryUUID() : new CardUUID().getCharactorBatteryUUID());
    }

    private BluetoothGattCharacteristic ecgChar() {
        return find(kind == Kind.PATCH ? new PatchUUID().getNotifyCharactor() : new CardUUID().getCharactorDataEcgUUID());
    }

    /** A one-byte value changed: kept for reads, notified when the app listens. */
    @SuppressWarnings("deprecation")
    private void changed(BluetoothGattCharacteristic c, int value) {
        if (c == null) return;
        c.setValue(new byte[]{(byte) value});
        notifyApp(c, new byte[]{(byte) value});
    }

    @SuppressWarnings("deprecation")
    private void notifyApp(BluetoothGattCharacteristic c, byte[] value) {
        handler.post(() -> {
            if (gatt == null || !notifying.contains(c.getUuid())) return;
            c.setValue(value);
            app.onCharacteristicChanged(gatt, c, value);
        });
    }

    private void enabled(BluetoothGattCharacteristic c, boolean on) {
        if (on) notifying.add(c.getUuid());
        else notifying.remove(c.getUuid());
        if (c == ecgChar()) {
            if (on) startStream();
            else stopStream();
        } else if (on && c.getValue() != null) {
            notifyApp(c, c.getValue().clone());
        }
    }

    private void startStream() {
        if (stream != null) return;
        long period = kind.samplesPerFrame * 1000L / kind.rate;
        stream = new Runnable() {
            @Override
            public void run() {
                if (gatt == null || shadowOf(gatt).isClosed()) {
                    stopStream();
                    return;
                }
                notifyApp(ecgChar(), nextFrame());
                handler.postDelayed(this, period);
            }
        };
        handler.postDelayed(stream, period);
    }

    private void stopStream() {
        if (stream != null) handler.removeCallbacks(stream);
        stream = null;
    }

    /**
     * One frame: data offset, sample width 2, channels, a 2-byte XOR key, lower and upper limit,
     * sample count and frame index, then the samples, channel by channel within each sample.
     */
    public byte[] nextFrame() {
        int samples = kind.samplesPerFrame;
        int channels = kind.channels;
        int dataOffset = 6 + 2 + 14;
        ByteBuffer frame = ByteBuffer.allocate(dataOffset + samples * channels * 2).order(ByteOrder.LITTLE_ENDIAN);
        byte[] key = {(byte) (0x5A + frameIndex), (byte) (0xA5 - frameIndex)};
        frame.putShort((short) dataOffset).putShort((short) 2).putShort((short) channels).put(key)
                .putInt(LOWER_LIMIT).putInt(UPPER_LIMIT).putInt(samples).putShort((short) frameIndex++);
        for (int i = 0; i < samples; i++) {
            float v = ecg((double) sampleIndex++ / kind.rate, heartRate);
            for (int c = 0; c < channels; c++) {
                int code = Math.round(LEADS[c] * v * 65536f / (UPPER_LIMIT - LOWER_LIMIT)) + 32768;
                code = Math.max(0, Math.min(65535, code));
                frame.put((byte) (code ^ key[0])).put((byte) ((code >> 8) ^ key[1]));
            }
        }
        return frame.array();
    }

    /**
     * The synthetic ECG of lead I in mV at time t (s): P, Q, R, S and T waves as Gaussians on each
     * beat.
     */
    public static float ecg(double t, int heartRate) {
        double beat = 60.0 / heartRate;
        double phase = (t % beat) / beat;
        double[][] waves = {{0.2, 0.025, 0.15}, {0.36, 0.01, -0.1}, {0.4, 0.012, 1.2}, {0.44, 0.01, -0.25}, {0.65, 0.04, 0.3}};
        double v = 0;
        for (double[] w : waves) {
            double x = (phase - w[0]) / w[1];
            v += w[2] * Math.exp(-x * x / 2);
        }
        return (float) v;
    }

    /** Forwards what the shadow calls to the app's callback, posted; sees writes and subscriptions. */
    private final class Interposer extends BluetoothGattCallback {
        @Override
        public void onConnectionStateChange(BluetoothGatt g, int status, int newState) {
            if (newState == BluetoothProfile.STATE_DISCONNECTED) {
                stopStream();
                notifying.clear();
            }
            handler.post(() -> app.onConnectionStateChange(g, status, newState));
        }

        @Override
        public void onServicesDiscovered(BluetoothGatt g, int status) {
            handler.post(() -> app.onServicesDiscovered(g, status));
        }

        @Override
        public void onCharacteristicRead(BluetoothGatt g, BluetoothGattCharacteristic c, byte[] value, int status) {
            byte[] v = value.clone();
            handler.post(() -> app.onCharacteristicRead(g, c, v, status));
        }

        @Override
        @SuppressWarnings("deprecation")
        public void onCharacteristicWrite(BluetoothGatt g, BluetoothGattCharacteristic c, int status) {
            commands.add(c.getValue() == null ? new byte[0] : c.getValue().clone());
            handler.post(() -> app.onCharacteristicWrite(g, c, status));
        }

        @Override
        @SuppressWarnings("deprecation")
        public void onDescriptorWrite(BluetoothGatt g, BluetoothGattDescriptor d, int status) {
            boolean on = !Arrays.equals(d.getValue(), BluetoothGattDescriptor.DISABLE_NOTIFICATION_VALUE);
            handler.post(() -> {
                app.onDescriptorWrite(g, d, status);
                if (d.getUuid().equals(CCCD)) enabled(d.getCharacteristic(), on);
            });
        }

        @Override
        public void onMtuChanged(BluetoothGatt g, int mtu, int status) {
            handler.post(() -> app.onMtuChanged(g, mtu, status));
        }
    }
}
