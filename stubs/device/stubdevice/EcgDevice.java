// Device stand-in: an ECG card, a six-channel ECG card, an ECG patch or a patch base station, played
// as a Bluetooth LE peripheral through Robolectric's Bluetooth shadows (adapter, LE scanner, device,
// GATT), so that the app's own Bluetooth code runs against it. It advertises a name, MAC and scan
// record with its type code, accepts connections, serves the Device Information and ECG services of
// com.torvolio.ecgcard.connector.data.uuid.CardUUID (a patch: PatchUUID), and notifies ECG frames
// in the layout EcgFrameParser reads, computed from a synthetic ECG waveform, with battery and touch
// mode. Everything reaches the app posted on the main looper.
// Firmware: a card takes an image over its OTA characteristic (the packets of the Telink OTA
// stand-in in stubs/java), a card, patch or base station over the OAD service (block requests, as
// CardFirewareUpdateManager asks them); the single-lead card (type 4) restarts into its bootloader
// at 0B:D0:AD:0A:D0:AD when told over its reset service and takes the image there (the exchange
// NewCardFirmwareUpdateManager runs); either way it restarts with the image's version. The base
// station joins a Wi-Fi network it is given when the password is right, and then takes the
// server's upload command (https://realtime.example), uploads its records and reports its firmware
// version.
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
import android.bluetooth.le.ScanSettings;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import com.torvolio.ecgcard.connector.EcgCardManager;
import com.torvolio.ecgcard.connector.data.uuid.CardUUID;
import com.torvolio.ecgpatch.connector.data.uuid.PatchUUID;

import java.io.ByteArrayOutputStream;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArraySet;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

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
    private static final int LOWER_LIMIT = 0;
    private static final int UPPER_LIMIT = 10;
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
    /** For tests: the OTA or OAD packet (0 = the image's first) the device refuses, -1 none. */
    public volatile int failFirmwarePacket = -1;
    /** Base station: the Wi-Fi networks in its range, by name, with their passwords. */
    public final Map<String, String> wifiNetworks = new ConcurrentHashMap<>();
    /** Base station: the Wi-Fi network it joined, or null. */
    public volatile String wifi;
    /** Base station: the records it uploads when the server asks. */
    public volatile byte[] records = "stand-in records".getBytes(StandardCharsets.UTF_8);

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
                handler.post(() -> callback.onScanResult(ScanSettings.CALLBACK_TYPE_ALL_MATCHES, result));
            }
        }
        return this;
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
        handler.post(() -> sg.notifyConnection(g.getDevice().getAddress()));
    }

    private List<BluetoothGattService> services() {
        List<BluetoothGattService> services = new ArrayList<>();
        if (bootloader) {
            services.add(oadService());
            return services;
        }
        if (kind == Kind.PATCH) {
            PatchUUID u = new PatchUUID();
            services.add(service(u.getDeviceInfoServiceUUID(), read(u.getCharactorSearialUUID(), serial),
                    read(u.getCharactorVersionUUID(), firmware)));
            firmwareServices(services);
            services.add(service(u.getServiceUUID(), notify(u.getNotifyCharactor(), null),
                    characteristic(u.getCharactorBatteryUUID(), BluetoothGattCharacteristic.PROPERTY_READ, new byte[]{(byte) battery})));
            return services;
        }
        CardUUID u = new CardUUID();
        services.add(service(u.getDeviceInfoServiceUUID(), read(u.getCharactorSearialUUID(), serial), read(u.getCharactorFirmwareVersionUUID(), firmware),
                read(u.getCharactorHardwareVersionUUID(), hardware)));
        if (kind != Kind.BASE_STATION) {
            services.add(service(u.getEcgServiceUUID(), notify(u.getCharactorDataEcgUUID(), null),
                    notify(u.getCharactorDoubleTouchUUID(), new byte[]{(byte) touchMode}),
                    notify(u.getCharactorBatteryUUID(), new byte[]{(byte) battery})));
        }
        firmwareServices(services);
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
        return notify(uuid, value, 0);
    }

    /** Notified; written too when write holds PROPERTY_WRITE or PROPERTY_WRITE_NO_RESPONSE. */
    private static BluetoothGattCharacteristic notify(String uuid, byte[] value, int write) {
        BluetoothGattCharacteristic c = characteristic(uuid, BluetoothGattCharacteristic.PROPERTY_NOTIFY | write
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
    private byte[] nextFrame() {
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

    // ---- firmware and Wi-Fi ---------------------------------------------------------------------

    static final UUID OTA_SERVICE = UUID.fromString("00010203-0405-0607-0809-0a0b0c0d1912");
    static final UUID OTA_CHAR = UUID.fromString("00010203-0405-0607-0809-0a0b0c0d2b12");
    static final UUID OAD_SERVICE = UUID.fromString("f000ffc0-0451-4000-b000-000000000000");
    static final UUID OAD_IDENTIFY = UUID.fromString("f000ffc1-0451-4000-b000-000000000000");
    static final UUID OAD_BLOCK = UUID.fromString("f000ffc2-0451-4000-b000-000000000000");
    static final UUID OAD_CONTROL = UUID.fromString("f000ffc5-0451-4000-b000-000000000000");
    static final UUID RESET_SERVICE = UUID.fromString("f000ffd0-0451-4000-b000-000000000000");
    static final UUID RESET = UUID.fromString("f000ffd1-0451-4000-b000-000000000000");
    /** Where the single-lead card's bootloader is found. */
    static final String BOOTLOADER_MAC = "0B:D0:AD:0A:D0:AD";
    /** The bootloader's blocks: a 4-byte index and up to 236 bytes of the image (MTU 243). */
    static final int BOOTLOADER_BLOCK = 240;
    static final UUID WIFI_SERVICE = UUID.fromString("0000ffb0-0000-1000-8000-00805f9b34fb");
    static final UUID WIFI_CONFIG = UUID.fromString("0000ffb1-0000-1000-8000-00805f9b34fb");
    static final UUID WIFI_RESULT = UUID.fromString("0000ffb2-0000-1000-8000-00805f9b34fb");
    /** The realtime server's address for a base station (its link to the server once on Wi-Fi). */
    static final String REALTIME = "https://realtime.example/api/base/";

    private final ByteArrayOutputStream image = new ByteArrayOutputStream();
    private int nextPacket;
    private int imageLength;
    /** The single-lead card between the reset command and the restart with the new image. */
    private volatile boolean bootloader;

    private void firmwareServices(List<BluetoothGattService> services) {
        if (kind == Kind.BASE_STATION) {
            services.add(service(WIFI_SERVICE.toString(), characteristic(WIFI_CONFIG.toString(),
                    BluetoothGattCharacteristic.PROPERTY_WRITE, null), notify(WIFI_RESULT.toString(), null)));
        } else if (kind != Kind.PATCH) {
            services.add(service(OTA_SERVICE.toString(), characteristic(OTA_CHAR.toString(),
                    BluetoothGattCharacteristic.PROPERTY_WRITE | BluetoothGattCharacteristic.PROPERTY_READ, null)));
        }
        if (kind == Kind.CARD) {
            services.add(service(RESET_SERVICE.toString(), characteristic(RESET.toString(), BluetoothGattCharacteristic.PROPERTY_WRITE, null)));
        }
        services.add(oadService());
    }

    /** The OAD service, written and notified; the single-lead card's also with its control point. */
    private BluetoothGattService oadService() {
        int write = BluetoothGattCharacteristic.PROPERTY_WRITE | BluetoothGattCharacteristic.PROPERTY_WRITE_NO_RESPONSE;
        BluetoothGattService s = service(OAD_SERVICE.toString(), notify(OAD_IDENTIFY.toString(), null, write),
                notify(OAD_BLOCK.toString(), null, write));
        if (kind == Kind.CARD) s.addCharacteristic(notify(OAD_CONTROL.toString(), null, write));
        return s;
    }

    /** What the device answers to a write: GATT_SUCCESS, or GATT_FAILURE for a packet it refuses. */
    private int written(UUID uuid, byte[] v) {
        if (uuid.equals(OTA_CHAR)) return ota(v) ? BluetoothGatt.GATT_SUCCESS : BluetoothGatt.GATT_FAILURE;
        if (bootloader) return bootloaderWritten(uuid, v);
        if (uuid.equals(RESET) && Arrays.equals(v, new byte[] {1})) {
            toBootloader(true);
        } else if (uuid.equals(OAD_IDENTIFY) && v.length == 4) {
            image.reset();
            nextPacket = 0;
            imageLength = ByteBuffer.wrap(v).order(ByteOrder.LITTLE_ENDIAN).getInt();
            notifyApp(find(OAD_BLOCK.toString()), new byte[] {0, 0});
        } else if (uuid.equals(OAD_BLOCK) && v.length == 18) {
            int index = (v[0] & 0xFF) | (v[1] & 0xFF) << 8;
            if (index != nextPacket || index == failFirmwarePacket) {
                notifyApp(find(OAD_IDENTIFY.toString()), new byte[] {1});
                return BluetoothGatt.GATT_FAILURE;
            }
            image.write(v, 2, 16);
            nextPacket++;
            if (image.size() >= imageLength) {
                notifyApp(find(OAD_IDENTIFY.toString()), new byte[] {0});
                restart();
            } else {
                notifyApp(find(OAD_BLOCK.toString()), new byte[] {(byte) nextPacket, (byte) (nextPacket >> 8)});
            }
        } else if (uuid.equals(WIFI_CONFIG)) {
            joinWifi(new String(v, StandardCharsets.UTF_8));
        }
        return BluetoothGatt.GATT_SUCCESS;
    }

    /**
     * The single-lead card's bootloader: it is found at BOOTLOADER_MAC, no longer at its own MAC
     * (a connection there goes unanswered), or back at its own MAC.
     */
    private void toBootloader(boolean on) {
        bootloader = on;
        BluetoothAdapter adapter = adapter();
        BluetoothDevice loader = adapter.getRemoteDevice(BOOTLOADER_MAC);
        shadowOf(loader).setName(EcgCardManager.OAD_NAME);
        shadowOf(loader).setGattConnectionInterceptor(on ? this::onNewGatt : g -> { });
        shadowOf(adapter.getRemoteDevice(mac)).setGattConnectionInterceptor(on ? g -> { } : this::onNewGatt);
    }

    /**
     * The bootloader's exchange: the image header on ffc1 (its length at byte 14, little-endian),
     * answered 0 there; then on ffc5 01 (block size), 03 (start: block 0 asked) and 04 (enable the
     * image, then restart); blocks on ffc2 (index, data), each answered on ffc5 with 12, a status
     * and the next index (0E and index 0 when the image is complete). A refused block fails its
     * write.
     */
    private int bootloaderWritten(UUID uuid, byte[] v) {
        ByteBuffer b = ByteBuffer.wrap(v).order(ByteOrder.LITTLE_ENDIAN);
        BluetoothGattCharacteristic control = find(OAD_CONTROL.toString());
        if (uuid.equals(OAD_IDENTIFY) && v.length >= 18 && new String(v, 0, 8, StandardCharsets.US_ASCII).equals("OAD IMG ")) {
            image.reset();
            nextPacket = 0;
            imageLength = b.getInt(14);
            notifyApp(find(OAD_IDENTIFY.toString()), new byte[] {0});
        } else if (uuid.equals(OAD_CONTROL) && v.length == 1 && v[0] == 1) {
            notifyApp(control, new byte[] {1, (byte) BOOTLOADER_BLOCK, (byte) (BOOTLOADER_BLOCK >> 8)});
        } else if (uuid.equals(OAD_CONTROL) && v.length == 1 && v[0] == 3) {
            notifyApp(control, new byte[] {0x12, 0, 0, 0, 0, 0});
        } else if (uuid.equals(OAD_CONTROL) && v.length == 1 && v[0] == 4 && image.size() >= imageLength) {
            notifyApp(control, new byte[] {4, 0});
            toBootloader(false);
            restart();
        } else if (uuid.equals(OAD_BLOCK) && v.length > 4) {
            int index = b.getInt();
            if (index != nextPacket || index == failFirmwarePacket) return BluetoothGatt.GATT_FAILURE;
            image.write(v, 4, v.length - 4);
            nextPacket++;
            boolean complete = image.size() >= imageLength;
            ByteBuffer answer = ByteBuffer.allocate(6).order(ByteOrder.LITTLE_ENDIAN).put((byte) 0x12)
                    .put((byte) (complete ? 0x0E : 0)).putInt(complete ? 0 : nextPacket);
            notifyApp(control, answer.array());
        } else {
            return BluetoothGatt.GATT_FAILURE;
        }
        return BluetoothGatt.GATT_SUCCESS;
    }

    /** One OTA packet: start {01 FF}, data (index, 16 bytes, CRC-16/MODBUS) or end {02 FF, last index, length}. */
    private boolean ota(byte[] v) {
        if (v.length == 2 && v[0] == 0x01 && v[1] == (byte) 0xFF) {
            image.reset();
            nextPacket = 0;
            return true;
        }
        ByteBuffer b = ByteBuffer.wrap(v).order(ByteOrder.LITTLE_ENDIAN);
        if (v.length == 8 && v[0] == 0x02 && v[1] == (byte) 0xFF) {
            b.position(2);
            int last = b.getShort() & 0xFFFF;
            imageLength = b.getInt();
            if (last != nextPacket - 1 || imageLength > image.size()) return false;
            restart();
            return true;
        }
        if (v.length != 20) return false;
        int index = b.getShort() & 0xFFFF;
        if (index != nextPacket || index == failFirmwarePacket || (b.getShort(18) & 0xFFFF) != crc16(v, 18)) return false;
        image.write(v, 2, 16);
        nextPacket++;
        return true;
    }

    private static int crc16(byte[] data, int length) {
        int crc = 0xFFFF;
        for (int i = 0; i < length; i++) {
            crc ^= data[i] & 0xFF;
            for (int k = 0; k < 8; k++) crc = (crc & 1) != 0 ? (crc >>> 1) ^ 0xA001 : crc >>> 1;
        }
        return crc;
    }

    /**
     * Restarts with the image taken: its version is the image's first line (a stand-in image
     * starts with it, e.g. "V1.0.5\n"). The link drops, as when a device restarts.
     */
    private void restart() {
        byte[] all = Arrays.copyOf(image.toByteArray(), imageLength);
        String head = new String(all, StandardCharsets.ISO_8859_1);
        int end = head.indexOf('\n');
        firmware = end > 0 ? head.substring(0, end) : head;
        BluetoothGatt g = gatt;
        handler.postDelayed(() -> {
            if (g != null && !shadowOf(g).isClosed()) shadowOf(g).notifyDisconnection(g.getDevice().getAddress());
        }, 100);
    }

    /** "name\0password": joins when the network is in range and the password is its own; notifies 0, else 1. */
    private void joinWifi(String config) {
        int sep = config.indexOf('\0');
        String ssid = sep < 0 ? config : config.substring(0, sep);
        String password = sep < 0 ? "" : config.substring(sep + 1);
        boolean joined = password.equals(wifiNetworks.get(ssid));
        if (joined) {
            wifi = ssid;
            online();
        }
        handler.postDelayed(() -> notifyApp(find(WIFI_RESULT.toString()), new byte[] {(byte) (joined ? 0 : 1)}), 500);
    }

    /** Base station: already on this Wi-Fi network (set up before), so online. */
    public EcgDevice onWifi(String ssid) {
        wifi = ssid;
        online();
        return this;
    }

    /**
     * On Wi-Fi, the base station asks the realtime server for commands, with its firmware version;
     * on "upload" it sends its records. It stops when the server is gone.
     */
    private void online() {
        Thread t = new Thread(() -> {
            OkHttpClient http = new OkHttpClient.Builder().callTimeout(5, TimeUnit.SECONDS).build();
            try {
                while (wifi != null) {
                    String command;
                    String ask = REALTIME + "command?baseMac=" + mac + "&firmware=" + firmware;
                    try (Response r = http.newCall(new Request.Builder().url(ask).build()).execute()) {
                        command = r.body().string();
                    }
                    if (command.equals("upload")) {
                        Request upload = new Request.Builder().url(REALTIME + "upload?baseMac=" + mac)
                                .post(RequestBody.create(null, records)).build();
                        http.newCall(upload).execute().close();
                    }
                    Thread.sleep(200);
                }
            } catch (Exception gone) {
                // the server stopped: the base station is offline
            }
        }, "base-station " + mac);
        t.setDaemon(true);
        t.start();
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
            byte[] value = c.getValue() == null ? new byte[0] : c.getValue().clone();
            int answer = status == BluetoothGatt.GATT_SUCCESS ? written(c.getUuid(), value) : status;
            handler.post(() -> app.onCharacteristicWrite(g, c, answer));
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
