/*
 * Turns each IBleOperator call into state kept on the main thread. connect stores a Link in links
 * and opens a GATT connection whose callback is that Link; the Link discovers services, becomes
 * ready, and only then accepts requests. read, write, writeNoRsp, setMTU and subscribeNotification
 * each wrap their work in an Op: start issues the Android request, and finish reports to the
 * listener once the matching GATT callback completes it, after which the next Op starts. The
 * callbacks touch shared state only inside runnables posted to handler, so links, connectedBefore
 * and each Link's fields stay on the main thread as long as the public methods are called there
 * too. Scanning is separate from links and is tracked by scanCallback and scanTimeout.
 */
package com.ixlevia.ble.operator;

import android.annotation.SuppressLint;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCallback;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattDescriptor;
import android.bluetooth.BluetoothGattService;
import android.bluetooth.BluetoothManager;
import android.bluetooth.BluetoothProfile;
import android.bluetooth.le.BluetoothLeScanner;
import android.bluetooth.le.ScanCallback;
import android.bluetooth.le.ScanRecord;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.ixlevia.ble.bean.ScanResult;
import com.ixlevia.ble.callback.OnConnectListener;
import com.ixlevia.ble.callback.OnReadCharacterListener;
import com.ixlevia.ble.callback.OnScanListener;
import com.ixlevia.ble.callback.OnSubscribeListener;
import com.ixlevia.ble.callback.OnWriteCharacterListener;
import com.ixlevia.ble.utils.Logger;

import java.util.ArrayDeque;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

/**
 * IBleOperator on Android's BluetoothGatt. Each device has one link with a queue of requests, as
 * Android runs one GATT request at a time; the GATT callbacks (binder threads) are handed to the
 * main thread. A connection that is not up with its services within CONNECT_TIMEOUT fails.
 */
@SuppressLint("MissingPermission")
public class WmsBleOperator implements IBleOperator {
    /**
     * Descriptor looked up on each subscribed characteristic; a characteristic without it cannot
     * be subscribed.
     */
    private static final UUID CCCD = UUID.fromString("00002902-0000-1000-8000-00805f9b34fb");
    /**
     * Millis from connect until services must be discovered; one timer covers both the link coming
     * up and discovery.
     */
    private static final long CONNECT_TIMEOUT = 10000;

    private final Context context;
    private final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * One Link per MAC while connecting or connected; a Link counts as active only while it is the
     * value stored here, so callbacks from a removed Link are ignored.
     */
    private final Map<String, Link> links = new HashMap<>();
    /**
     * MACs that reached ready at least once in this operator's lifetime; never cleared, it decides
     * the flag passed to onConnectSuccess.
     */
    private final Set<String> connectedBefore = new HashSet<>();
    /**
     * Default no-op listener, so results are reported without null checks; setConnectListener
     * keeps it non-null.
     */
    private OnConnectListener connectListener = new OnConnectListener();
    /**
     * Both null when no scan runs; stopScan resets them.
     */
    private ScanCallback scanCallback;
    private Runnable scanTimeout;

    public WmsBleOperator(Context context) {
        this.context = context.getApplicationContext();
    }

    /**
     * Returns null both when the service or adapter is missing and when Bluetooth is turned off,
     * so callers treat every null as off.
     */
    private BluetoothAdapter adapter() {
        BluetoothManager manager = (BluetoothManager) context.getSystemService(Context.BLUETOOTH_SERVICE);
        BluetoothAdapter adapter = manager == null ? null : manager.getAdapter();
        return adapter != null && adapter.isEnabled() ? adapter : null;
    }

    @Override
    public void startScan(long timeoutMs, OnScanListener listener) {
        // Stopping first replaces a running scan and cancels its timeout, so the old listener
        // never gets onScanStopped.
        stopScan();
        scanTimeout = () -> {
            stopScan();
            listener.onScanStopped();
        };
        // Posted before the scanner check, so with Bluetooth off the listener still gets
        // onScanStopped after timeoutMs, with no results.
        handler.postDelayed(scanTimeout, timeoutMs);
        BluetoothAdapter adapter = adapter();
        BluetoothLeScanner scanner = adapter == null ? null : adapter.getBluetoothLeScanner();
        if (scanner == null) {
            Logger.w("scan: Bluetooth is off");
            return;
        }
        scanCallback = new ScanCallback() {
            @Override
            public void onScanResult(int callbackType, android.bluetooth.le.ScanResult result) {
                ScanRecord record = result.getScanRecord();
                ScanResult found = new ScanResult(result.getDevice().getAddress(),
                        record == null ? null : record.getDeviceName(), result.getRssi(),
                        record == null ? new byte[0] : record.getBytes());
                // Results arrive on a binder thread; the identity check on the main thread drops
                // results queued before stopScan or a newer startScan replaced this callback.
                handler.post(() -> {
                    if (scanCallback == this) listener.onDeviceFound(found);
                });
            }

            @Override
            public void onScanFailed(int errorCode) {
                Logger.w("scan failed:", String.valueOf(errorCode));
            }
        };
        scanner.startScan(scanCallback);
    }

    @Override
    public void stopScan() {
        if (scanTimeout != null) handler.removeCallbacks(scanTimeout);
        scanTimeout = null;
        BluetoothAdapter adapter = adapter();
        // When Bluetooth was turned off meanwhile, the platform stop is skipped and the callback
        // is only forgotten.
        if (scanCallback != null && adapter != null && adapter.getBluetoothLeScanner() != null) {
            adapter.getBluetoothLeScanner().stopScan(scanCallback);
        }
        scanCallback = null;
    }

    @Override
    public void setConnectListener(OnConnectListener listener) {
        connectListener = listener == null ? new OnConnectListener() : listener;
    }

    @Override
    public void connect(String mac) {
        // A MAC that already has a Link, connecting or ready, is ignored with no callback.
        if (links.containsKey(mac)) return;
        BluetoothAdapter adapter = adapter();
        // Failure is posted rather than called, so the listener runs after connect returns, like
        // every other result.
        if (adapter == null || !BluetoothAdapter.checkBluetoothAddress(mac)) {
            handler.post(() -> connectListener.onConnectFaild());
            return;
        }
        Link link = new Link(mac);
        links.put(mac, link);
        // The timer starts before connectGatt; if services are not discovered within
        // CONNECT_TIMEOUT, Link.fail reports onConnectFaild.
        handler.postDelayed(link.timeout, CONNECT_TIMEOUT);
        // autoConnect false makes a direct attempt; the Link receives every GATT callback for this
        // device.
        link.gatt = adapter.getRemoteDevice(mac).connectGatt(context, false, link, BluetoothDevice.TRANSPORT_LE);
    }

    @Override
    public void disConnect(String mac) {
        // Removing the Link first makes it inactive, so its later GATT callbacks, including the
        // disconnect event, are dropped and cannot report a second disconnect.
        Link link = links.remove(mac);
        if (link == null) return;
        link.close();
        // onDisconnect(true) marks a disconnect asked for here; a link still connecting is dropped
        // silently, without onConnectFaild.
        if (link.ready) handler.post(() -> connectListener.onDisconnect(true));
    }

    @Override
    public void setMTU(String mac, int mtu) {
        enqueue(mac, new Op() {
            @Override
            public boolean start(BluetoothGatt gatt) {
                // Completed by onMtuChanged; the outcome is only logged.
                return gatt.requestMtu(mtu);
            }

            @Override
            public void finish(boolean ok, byte[] value) {
                Logger.w("mtu ", String.valueOf(mtu), ok ? " set" : " refused");
            }
        });
    }

    @Override
    public void read(String mac, String serviceUuid, String charUuid, OnReadCharacterListener listener) {
        enqueue(mac, new Op() {
            @Override
            public boolean start(BluetoothGatt gatt) {
                // find gives null for an unknown service or characteristic, which makes the read
                // fail at once.
                BluetoothGattCharacteristic ch = find(gatt, serviceUuid, charUuid);
                return ch != null && gatt.readCharacteristic(ch);
            }

            @Override
            public void finish(boolean ok, byte[] value) {
                if (ok) listener.onSuccess(value);
                else listener.onFail();
            }
        });
    }

    @Override
    public void write(String mac, String serviceUuid, String charUuid, byte[] value, OnWriteCharacterListener listener) {
        write(mac, serviceUuid, charUuid, value, BluetoothGattCharacteristic.WRITE_TYPE_DEFAULT, listener);
    }

    @Override
    public void writeNoRsp(String mac, String serviceUuid, String charUuid, byte[] value, OnWriteCharacterListener listener) {
        write(mac, serviceUuid, charUuid, value, BluetoothGattCharacteristic.WRITE_TYPE_NO_RESPONSE, listener);
    }

    @SuppressWarnings("deprecation")
    private void write(String mac, String serviceUuid, String charUuid, byte[] value, int type, OnWriteCharacterListener listener) {
        enqueue(mac, new Op() {
            @Override
            public boolean start(BluetoothGatt gatt) {
                BluetoothGattCharacteristic ch = find(gatt, serviceUuid, charUuid);
                if (ch == null) return false;
                // The queue moves on only when onCharacteristicWrite completes this Op, for both
                // write types.
                ch.setWriteType(type);
                ch.setValue(value);
                return gatt.writeCharacteristic(ch);
            }

            @Override
            public void finish(boolean ok, byte[] v) {
                if (ok) listener.onSuccess();
                else listener.onFail();
            }
        });
    }

    @Override
    @SuppressWarnings("deprecation")
    public void subscribeNotification(String mac, String serviceUuid, String charUuid, OnSubscribeListener listener) {
        enqueue(mac, new Op() {
            @Override
            public boolean start(BluetoothGatt gatt) {
                BluetoothGattCharacteristic ch = find(gatt, serviceUuid, charUuid);
                BluetoothGattDescriptor cccd = ch == null ? null : ch.getDescriptor(CCCD);
                if (cccd == null || !gatt.setCharacteristicNotification(ch, true)) return false;
                // Stored before the descriptor write so notifications sent as soon as the device
                // enables them are delivered; links.get(mac) is this Link, as start runs only
                // while it is active.
                links.get(mac).subscribers.put(ch.getUuid(), listener);
                // Notification is preferred: a characteristic with PROPERTY_NOTIFY gets
                // ENABLE_NOTIFICATION_VALUE, any other, e.g. one with only PROPERTY_INDICATE, gets
                // ENABLE_INDICATION_VALUE.
                cccd.setValue((ch.getProperties() & BluetoothGattCharacteristic.PROPERTY_NOTIFY) != 0
                        ? BluetoothGattDescriptor.ENABLE_NOTIFICATION_VALUE : BluetoothGattDescriptor.ENABLE_INDICATION_VALUE);
                return gatt.writeDescriptor(cccd);
            }

            @Override
            public void finish(boolean ok, byte[] value) {
                if (ok) {
                    listener.onSuccess();
                } else {
                    Link link = links.get(mac);
                    // Undoes the registration made in start, so a failed subscribe gets no
                    // notifications; the link may already be gone when the failure came from
                    // enqueue or close.
                    if (link != null) link.subscribers.values().remove(listener);
                    listener.onFail();
                }
            }
        });
    }

    private static BluetoothGattCharacteristic find(BluetoothGatt gatt, String serviceUuid, String charUuid) {
        // UUID.fromString throws IllegalArgumentException on malformed text, here inside start on
        // the main thread.
        BluetoothGattService service = gatt.getService(UUID.fromString(serviceUuid));
        return service == null ? null : service.getCharacteristic(UUID.fromString(charUuid));
    }

    /**
     * A request that fails at once when the device is not connected.
     */
    private void enqueue(String mac, Op op) {
        Link link = links.get(mac);
        // A Link still discovering services counts as not connected, so requests made right after
        // connect fail instead of waiting.
        if (link == null || !link.ready) {
            handler.post(() -> op.finish(false, null));
            return;
        }
        link.ops.add(op);
        // Starts the Op at once when nothing is in flight; otherwise it waits for the current one
        // to complete.
        link.next();
    }

    /**
     * start runs on the main thread when the Op reaches the head of the queue; finish is called
     * once, from next, complete or close, and value carries bytes only from reads.
     */
    private interface Op {
        /**
         * Starts the request; false when Android refused it.
         */
        boolean start(BluetoothGatt gatt);

        void finish(boolean ok, byte[] value);
    }

    /**
     * One device's connection: its gatt, the request queue and the subscribed characteristics.
     */
    private final class Link extends BluetoothGattCallback {
        final String mac;
        final ArrayDeque<Op> ops = new ArrayDeque<>();
        final Map<UUID, OnSubscribeListener> subscribers = new HashMap<>();
        final Runnable timeout;
        BluetoothGatt gatt;
        /**
         * Set once services are discovered and never cleared, as a disconnected Link is discarded
         * rather than reused.
         */
        boolean ready;
        /**
         * The Op Android is running, null when idle; ops holds the ones waiting to start.
         */
        Op current;

        Link(String mac) {
            this.mac = mac;
            // Runs only if this is still the stored Link and not ready, so a timer firing after
            // disConnect or discovery does nothing.
            timeout = () -> {
                if (links.get(mac) == this && !ready) fail();
            };
        }

        boolean active() {
            return links.get(mac) == this;
        }

        /**
         * current is put back in front so it fails first, then every queued Op in order; failures
         * are posted, so listeners run after the gatt is closed.
         */
        void close() {
            handler.removeCallbacks(timeout);
            if (current != null) ops.addFirst(current);
            current = null;
            while (!ops.isEmpty()) {
                Op op = ops.poll();
                handler.post(() -> op.finish(false, null));
            }
            if (gatt != null) {
                gatt.disconnect();
                gatt.close();
            }
        }

        /**
         * Removing before close makes the Link inactive so late callbacks are ignored; every
         * failure before ready ends here and reports onConnectFaild, not onDisconnect.
         */
        void fail() {
            links.remove(mac);
            close();
            connectListener.onConnectFaild();
        }

        void next() {
            // Loops so that a request Android refuses is failed at once and the next one tried;
            // stops when one is in flight, the queue is empty, or a finish listener disconnected
            // this device.
            while (active() && current == null && (current = ops.poll()) != null) {
                if (!current.start(gatt)) {
                    Op refused = current;
                    current = null;
                    refused.finish(false, null);
                }
            }
        }

        /**
         * Any completion callback finishes whichever Op is current, as only one runs at a time;
         * callbacks arriving after close or with nothing in flight are dropped.
         */
        void complete(boolean ok, byte[] value) {
            handler.post(() -> {
                if (!active() || current == null) return;
                Op op = current;
                current = null;
                op.finish(ok, value);
                next();
            });
        }

        @Override
        public void onConnectionStateChange(BluetoothGatt g, int status, int newState) {
            handler.post(() -> {
                if (!active()) return;
                // A connected event with an error status does nothing here; the connect timeout
                // then fails the link.
                if (newState == BluetoothProfile.STATE_CONNECTED && status == BluetoothGatt.GATT_SUCCESS) {
                    if (!g.discoverServices()) fail();
                } else if (newState == BluetoothProfile.STATE_DISCONNECTED) {
                    // Losing the link before discovery is a failed connect; after ready it is
                    // reported as onDisconnect(false), unlike the true sent from disConnect.
                    if (!ready) {
                        fail();
                        return;
                    }
                    links.remove(mac);
                    close();
                    connectListener.onDisconnect(false);
                }
            });
        }

        @Override
        public void onServicesDiscovered(BluetoothGatt g, int status) {
            handler.post(() -> {
                if (!active() || ready) return;
                if (status != BluetoothGatt.GATT_SUCCESS) {
                    fail();
                    return;
                }
                handler.removeCallbacks(timeout);
                ready = true;
                // add returns false for a MAC seen before, so the first connection reports false
                // and each later one true.
                connectListener.onConnectSuccess(!connectedBefore.add(mac));
                next();
            });
        }

        /**
         * Older Android reads the value from the characteristic, newer passes it in; both go
         * through copy so the listener gets its own array.
         */
        @Override
        @SuppressWarnings("deprecation")
        public void onCharacteristicRead(BluetoothGatt g, BluetoothGattCharacteristic ch, int status) {
            complete(status == BluetoothGatt.GATT_SUCCESS, copy(ch.getValue()));
        }

        @Override
        public void onCharacteristicRead(BluetoothGatt g, BluetoothGattCharacteristic ch, byte[] value, int status) {
            complete(status == BluetoothGatt.GATT_SUCCESS, copy(value));
        }

        @Override
        public void onCharacteristicWrite(BluetoothGatt g, BluetoothGattCharacteristic ch, int status) {
            complete(status == BluetoothGatt.GATT_SUCCESS, null);
        }

        @Override
        public void onDescriptorWrite(BluetoothGatt g, BluetoothGattDescriptor descriptor, int status) {
            complete(status == BluetoothGatt.GATT_SUCCESS, null);
        }

        @Override
        public void onMtuChanged(BluetoothGatt g, int mtu, int status) {
            complete(status == BluetoothGatt.GATT_SUCCESS, null);
        }

        @Override
        @SuppressWarnings("deprecation")
        public void onCharacteristicChanged(BluetoothGatt g, BluetoothGattCharacteristic ch) {
            notified(ch.getUuid(), copy(ch.getValue()));
        }

        @Override
        public void onCharacteristicChanged(BluetoothGatt g, BluetoothGattCharacteristic ch, byte[] value) {
            notified(ch.getUuid(), copy(value));
        }

        /**
         * Lookup is by characteristic UUID alone, without the service; notifications after
         * disconnect or for unsubscribed characteristics are dropped.
         */
        private void notified(UUID uuid, byte[] value) {
            handler.post(() -> {
                OnSubscribeListener listener = subscribers.get(uuid);
                if (active() && listener != null) listener.onNotify(uuid.toString(), value);
            });
        }
    }

    /**
     * Null becomes an empty array so listeners never get null; the clone detaches the result from
     * the characteristic's value array.
     */
    private static byte[] copy(byte[] value) {
        return value == null ? new byte[0] : value.clone();
    }
}
