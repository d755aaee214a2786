/*
 * Runs a firmware update for a card over Bluetooth LE. It connects to the given address, writes 01
 * to a reset characteristic and waits for the link to drop. It then reconnects, and once it
 * reaches the fixed address it sends an identify header, agrees on a block size and streams the
 * file in indexed blocks that the device requests one at a time. Control moves through connect and
 * notification callbacks rather than a loop; the step field and writeFFC5Type record the current
 * phase, and each handler branches on them. Callers set a listener and then call update();
 * updateFail always ends in stopUpdate, which disconnects and clears the shared state.
 */
package com.torvolio.ecgcard.connector.utils;

import android.bluetooth.BluetoothAdapter;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.widget.Toast;

import com.torvolio.ecgcard.connector.R;
import com.ixlevia.ble.callback.OnConnectListener;
import com.ixlevia.ble.callback.OnSubscribeListener;
import com.ixlevia.ble.callback.OnWriteCharacterListener;
import com.ixlevia.ble.operator.IBleOperator;
import com.ixlevia.ble.operator.WmsBleOperator;
import com.ixlevia.ble.utils.BluetoothUtils;
import com.ixlevia.logger.Logger;

import java.io.BufferedInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.util.Timer;
import java.util.TimerTask;

public class NewCardFirmwareUpdateManager {


    /**
     * Created once in the constructor; connectDevice installs the single connect listener that
     * drives the whole sequence.
     */
    private IBleOperator bleOperator;
    private String filePath;
    /**
     * originMac is the address given by the caller; currentMac is whichever address the last
     * connect or disconnect targeted, switching between originMac and the fixed address.
     */
    private String originMac;
    private String currentMac;
    /**
     * Overwritten in write from newBlockSize minus the header length before any use, so the
     * initial 16 is never read.
     */
    private int buffSize = 16;
    private static final String SERVICE_RESET="f000ffd0-0451-4000-b000-000000000000";
    private static final String CHARACTER_RESET="f000ffd1-0451-4000-b000-000000000000";

    private static final String SERVICE_UPDATE_FIRMWARE = "f000ffc0-0451-4000-b000-000000000000";
    private static final String CHARACTER_UPDATE_WRITE = "f000ffc1-0451-4000-b000-000000000000";
    private static final String CHARACTER_UPDATE_CALLBACK = "f000ffc2-0451-4000-b000-000000000000";
    private static final String CHARACTER_CONFIG_CALLBACK = "f000ffc5-0451-4000-b000-000000000000";
    /**
     * mFileBytes holds the whole firmware file in memory; only the low 16 bits of mFileSize are
     * sent in the identify header.
     */
    private byte[] mFileBytes;
    private long mFileSize;
    /**
     * Last command written to the config characteristic (1, 3 or 4); it decides how the next ffc5
     * notification is parsed. stopUpdate and a successful ffc5 subscription both set it back to 1.
     */
    private int writeFFC5Type = 1;
    /**
     * Latest block index the device asked for; the write watchdog compares it against its previous
     * snapshot.
     */
    private int currentPackageIndex;
    /**
     * False until the first reply to command 03 matches the expected value; after that, replies to
     * 03 are read as block requests.
     */
    private boolean isConfigReady;
    private long startTime;
    /**
     * Set on success so that a watchdog tick arriving afterwards does not report a failure.
     */
    private boolean isUpdateSuccess = false;
    /**
     * Milliseconds to wait before each requested block is written; writeOutTime is both the
     * watchdog period and the single prepare timeout.
     */
    private int cycWriteDuration = 15;
    private int writeOutTime = 5000;
    /**
     * Previous requested block index; zero means no block has been requested yet, which turns off
     * the sequence check for the next request.
     */
    private int lastBlockIndex;
    private boolean isShowUpdatingLog = false;

    private Context mContext;

    /**
     * Main-looper handler; every delayed step and every progress post from the before timer runs
     * through it.
     */
    private Handler mHandler = new Handler(Looper.getMainLooper());
    /**
     * Set before each disconnect this class starts itself, and cleared at the end of every
     * onDisconnect.
     */
    private boolean isManualDisconnect = false;
    /**
     * Set by stopUpdate so the disconnect it causes does not trigger a reconnect; update clears it
     * for a new run.
     */
    private boolean isStopped = false;

    /**
     * Phases of the connect sequence; onConnectSuccess and onConnectFaild branch on start, oad and
     * updating.
     */
    private enum Step{
        start/*开始，准备重置*/,
        reset/*重置，准备进入oad*/,
        oad/*进入oad模式，准备升级*/,
        updating/*收到matric之后正常升级*/
    }

    /**
     * Starts at start for each run; stopUpdate puts it back.
     */
    private Step step=Step.start;


    /**
     * Only the context is checked here; the file path and address are just stored and are
     * validated when update() runs.
     */
    public NewCardFirmwareUpdateManager(Context context, String filePath, String macaddress) {
        if (context == null) {
            throw new IllegalArgumentException("context can not be null");
        }
        bleOperator = new WmsBleOperator(context);
        this.filePath = filePath;
        originMac = macaddress;
        mContext = context;

    }

    /**
     * Packet length the device reports in its first ffc5 reply; each block packet, including its
     * 4-byte header, is this long.
     */
    private int newBlockSize;
    private Timer prepareTimer;

    /**
     * Share of progress counted before the transfer starts; beforeTimerTask adds 0.01 to it every
     * second, and write spreads the remaining 1 - beforeProgress over the file offset.
     */
    private float beforeProgress;
    private Timer beforeTimer;
    /**
     * Runs on the Timer thread and posts each progress value to the main looper, so the listener
     * sees it there.
     */
    private TimerTask beforeTimerTask = new TimerTask() {
        @Override
        public void run() {
            beforeProgress += 0.01f;
            if (onFirmwareUpdateListener != null){
                mHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        onFirmwareUpdateListener.onProgress(beforeProgress);
                    }
                });
            }
        }
    };
    /**
     * Resets progress to zero and cancels any running timer before creating a new one; the first
     * tick comes after one second, then one every second.
     */
    private void startBeforeTimer(){
        beforeProgress = 0;
        stopBeforeTimer();
        if (beforeTimer == null) {
            beforeTimer = new Timer();
            beforeTimer.schedule(beforeTimerTask, 1000, 1000);
        }
    }
    private void stopBeforeTimer() {
        if (null != beforeTimer) {
            beforeTimer.cancel();
            beforeTimer = null;
        }
    }


    /**
     * Clears the per-run flags, checks the file and the adapter, registers for adapter state
     * changes, loads the file and connects. If a failure happens before the receiver is
     * registered, stopUpdate still tries to unregister it; the try block there turns that into a
     * printed stack trace.
     */
    public NewCardFirmwareUpdateManager update() {
        isStopped = false;
        isUpdateSuccess = false;
        lastBlockIndex = 0;
        if (TextUtils.isEmpty(filePath) || !new File(filePath).exists()) {
            updateFail(getString(R.string.connector_fireware_not_exist), UpdateFailType.FIREWARE_NOT_EXIST);
            return this;
        }
        if (!BluetoothUtils.isBluetoothOpened()) {
            updateFail(getString(R.string.connector_please_open_bluetooth), UpdateFailType.BLUETOOTH_NOT_OPEN);
            // Reports the failure first and then asks for Bluetooth to be turned on; the run does
            // not resume by itself, so update() must be called again.
            BluetoothUtils.openBluetooth();
            return this;
        }
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(BluetoothAdapter.ACTION_STATE_CHANGED);
        mContext.registerReceiver(mBluetoothReceive, intentFilter);
        // toByteArray returns null on an IOException, which is reported like a missing file.
        mFileBytes = toByteArray(filePath);
        if (mFileBytes == null) {
            updateFail(getString(R.string.connector_fireware_not_exist), UpdateFailType.FIREWARE_NOT_EXIST);
            return this;
        }
        mFileSize = mFileBytes.length;
        // Each run starts from the caller's address, whatever a previous run left in currentMac.
        currentMac = originMac;
        connectDevice();
        return this;
    }


    /**
     * Installs a connect listener whose callbacks move the sequence forward, then starts the first
     * connect to currentMac.
     */
    private void connectDevice() {
        bleOperator.setConnectListener(new OnConnectListener() {
            @Override
            public void onConnectSuccess(boolean b) {
                Logger.w("连接成功mac==",currentMac," step==",step.name());

                // In the oad step, reaching the original address again leads straight to a
                // disconnect; onDisconnect then connects to originMac once more. This repeats
                // until a connect attempt fails, and that failure switches to the fixed address.
                if(step==Step.oad){
                    currentMac=originMac;
                    isManualDisconnect=true;
                    bleOperator.disConnect(originMac);
                }else {
                    // Asks for an MTU of 243 before any writes; block sizes themselves come from
                    // the device.
                    bleOperator.setMTU(currentMac, 243);
                    if (onFirmwareUpdateListener != null) {
                        onFirmwareUpdateListener.onConnectSuccess();
                    }
                    // After one second, a connection to the fixed address starts the identify
                    // exchange; a connection to any other address starts the reset.
                    mHandler.postDelayed(new Runnable() {
                        @Override
                        public void run() {

                            if(currentMac.equals("0B:D0:AD:0A:D0:AD")){
                                writeIdentifyInfo();
                            }else {
                                resetDevice();
                            }
                        }
                    },1000);

                }

            }

            @Override
            public void onConnectFaild() {
                Logger.w("连接失败,mac==",currentMac," ,step==",step);

                // In the start step a failed connect waits 3 s and tries the fixed address,
                // setting step to updating so a second failure is reported instead of retried.
                if(step==Step.start){
                    mHandler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            Logger.w("开始连接:","0B:D0:AD:0A:D0:AD");
                            step=Step.updating;
                            currentMac="0B:D0:AD:0A:D0:AD";
                            bleOperator.connect(currentMac);
                        }
                    },3000);
                }else if(step==Step.oad){
                    // Same fallback as in the start step: after the reset and disconnect, a failed
                    // reconnect to originMac moves to the fixed address.
                    mHandler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            Logger.w("开始连接:","0B:D0:AD:0A:D0:AD");
                            step=Step.updating;
                            currentMac="0B:D0:AD:0A:D0:AD";
                            bleOperator.connect(currentMac);
                        }
                    },3000);
                }else if(step==Step.updating){
                    // A failure in the updating step is reported twice: once through onConnectFail
                    // and once through updateFail with DISCONNECT.
                    if (onFirmwareUpdateListener != null) {
                        onFirmwareUpdateListener.onConnectFail();
                    }
                    updateFail(getString(R.string.connector_connect_fail), UpdateFailType.DISCONNECT);
                }

            }

            @Override
            public void onDisconnect(boolean isManual) {
                Logger.w("断开连接mac==:", currentMac, " ,isManual==", isManualDisconnect);

                // Unless the update was stopped, dropping any address other than the fixed one,
                // whether after the reset write or in the oad step, sets the oad step and
                // reconnects to the original address. A disconnect from the fixed address never
                // triggers a reconnect.
                if (!isStopped && !currentMac.equalsIgnoreCase("0B:D0:AD:0A:D0:AD")) {
                    Logger.w("开始校验oad，连接mac==", originMac);
                    step=Step.oad;
                    currentMac = originMac;
                    bleOperator.connect(originMac);
                }

                isManualDisconnect = false;

            }
        });

        Logger.w("开始连接mac==", currentMac);
        // Returns at once; the result arrives through the listener installed above.
        bleOperator.connect(currentMac);

    }

    //重置
    private void resetDevice(){
        // Writes 01 to the reset characteristic on originMac. On success it waits one second and
        // disconnects, and onDisconnect then moves to the oad step and reconnects. A failed write
        // ends the run with RESET_FAIL.
        step = Step.reset;
            Logger.w("开始写入01让心电卡进入升级模式");
            bleOperator.write(originMac, SERVICE_RESET, CHARACTER_RESET, BleUtils.hexStringToBytes("01"), new OnWriteCharacterListener() {
                @Override
                public void onSuccess() {
                    mHandler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            Logger.w("写入进入升级模式指令成功，断开设备mac:",originMac);
                            isManualDisconnect = true;
                            bleOperator.disConnect(originMac);
                        }
                    },1000);
                }

                @Override
                public void onFail() {
                    Logger.w("重置失败");
                    updateFail(getString(R.string.connector_reset_fail), UpdateFailType.RESET_FAIL);
                }
            });
    }

    private Timer writeTimer;
    private int lastPackageIndex;
    /**
     * Watchdog tick: it passes only if the device asked for a higher block since the last tick.
     * For example, if block 40 was the latest request at both ticks, the transfer is treated as
     * stalled and fails, unless success was already reported.
     */
    private TimerTask writeTimerTask = new TimerTask() {
        @Override
        public void run() {
            Logger.w("lastPackageIndex:", lastPackageIndex, " ,currentPackageIndex:", currentPackageIndex);
            if (lastPackageIndex < currentPackageIndex) {
                Logger.w("定时器校验,写入成功");
            } else {
                Logger.w("定时器校验,写入失败");
                if (!isUpdateSuccess) {
                    updateFail(mContext.getString(R.string.connector_write_error), UpdateFailType.FIREWARE_WRITE_FAIL);
                    stopWriteTimer();
                }
            }
            lastPackageIndex = currentPackageIndex;
        }
    };

    /**
     * Called before every block write, but only the first call creates the timer, so later calls
     * do nothing. The first check comes 2 s later, then every writeOutTime ms. lastPackageIndex
     * starts at 0, so the first check passes once any block above 0 has been requested.
     */
    private void startWriteTimer() {
        if (writeTimer == null) {
            Logger.w("开启写入校验定时器");
            lastPackageIndex = 0;
            writeTimer = new Timer();
            // A TimerTask can be scheduled only once, so a fresh wrapper is scheduled each time
            // and the shared task is only called from it.
            writeTimer.schedule(new TimerTask() {
                @Override
                public void run() {
                    writeTimerTask.run();
                }
            }, 2000, writeOutTime);
        }
    }

    private void stopWriteTimer() {
        Logger.w("关闭写入校验定时器");
        if (null != writeTimer) {
            writeTimer.cancel();
            writeTimer = null;
        }
    }

    private boolean isPrepareWriteSuccess = false;
    /**
     * One-shot timeout for the reply to command 03; if no reply has set isPrepareWriteSuccess by
     * then, the run fails.
     */
    private TimerTask prepareTimerTask = new TimerTask() {
        @Override
        public void run() {
            if (!isPrepareWriteSuccess) {
                updateFail(mContext.getString(R.string.connector_write_error), UpdateFailType.FIREWARE_WRITE_FAIL);
                stopPrepareWriteTimer();

            }
        }
    };

    /**
     * Clears the success flag before arming, so a reply from an earlier attempt cannot count. It
     * uses the same wrapper pattern as the write timer.
     */
    private void startPrepareWriteTimer() {
        isPrepareWriteSuccess = false;
        if (prepareTimer == null) {
            prepareTimer = new Timer();
            prepareTimer.schedule(new TimerTask() {
                @Override
                public void run() {
                    prepareTimerTask.run();
                }
            }, writeOutTime);
        }
    }

    private void stopPrepareWriteTimer() {
        if (null != prepareTimer) {
            prepareTimer.cancel();
            prepareTimer = null;
        }
    }


    /**
     * Subscribes to ffc1 on the fixed address; once subscribed it sends the identify header, and
     * the device's ffc1 notification decides whether the ffc5 exchange starts.
     */
    private void writeIdentifyInfo() {
        bleOperator.subscribeNotification("0B:D0:AD:0A:D0:AD", SERVICE_UPDATE_FIRMWARE, CHARACTER_UPDATE_WRITE, new OnSubscribeListener() {
            @Override
            public void onNotify(String uuid, byte[] value) {
                super.onNotify(uuid, value);
                String hexStr = BleUtils.bytesToHexString(value);

                // The whole notification payload is read as one hex number, so a single 00 byte
                // gives 0 and moves on; any other value only shows a toast.
                int retCode = Integer.parseInt(hexStr, 16);
                Logger.w("收到ffc1的回调,retCode:", retCode);
                if (retCode == 0) {
                    subscribeFFC5();
                } else {
                    Toast.makeText(mContext, "向ffc1写入identify失败", Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFail() {
                super.onFail();
                Logger.w("订阅ffc1失败");
                updateFail(getString(R.string.connector_subscribe_fail), UpdateFailType.SUBSCRIBE_FAIL);
            }

            @Override
            public void onSuccess() {
                super.onSuccess();
                Logger.w("订阅ffc1成功");


                // The file size goes out as two bytes, low byte first. For example, a size of
                // 0x1A2B gives hex "1a2b", which is swapped to "2B1A". The low 16 bits are
                // formatted as exactly four hex digits.
                String fileSizeHex = String.format("%04x", mFileSize & 0xFFFF);
                StringBuilder reFileSizeStr = new StringBuilder();
                reFileSizeStr.append(fileSizeHex.substring(2, 4)).append(fileSizeHex.substring(0, 2));
                // The swapped file size sits between two fixed hex constants; the result is
                // converted to bytes before writing.
                String identifyWriteStr = "4F414420494D47200101FFFE0100" + reFileSizeStr.toString().toUpperCase() + "000030303031";
                Logger.w("发送的identify信息:", identifyWriteStr);

                // Written without response; the outcome is only logged, and progress depends on
                // the ffc1 notification.
                bleOperator.writeNoRsp("0B:D0:AD:0A:D0:AD", SERVICE_UPDATE_FIRMWARE, CHARACTER_UPDATE_WRITE,BleUtils.hexStringToBytes(identifyWriteStr),new OnWriteCharacterListener() {
                    @Override
                    public void onFail() {
                        super.onFail();
                        Logger.w("写入identify信息失败");
                    }

                    @Override
                    public void onSuccess() {
                        super.onSuccess();
                        Logger.w("写入identify信息成功");

                    }
                });
            }
        });
    }


    /**
     * Subscribes to ffc5 and writes 01 once subscribed. The reply to 01 gives the block size and
     * leads to 03; replies to 03 first confirm the config and then request blocks; the reply to 04
     * means success.
     */
    private void subscribeFFC5() {
        bleOperator.subscribeNotification("0B:D0:AD:0A:D0:AD", SERVICE_UPDATE_FIRMWARE, CHARACTER_CONFIG_CALLBACK, new OnSubscribeListener() {
            @Override
            public void onNotify(String uuid, byte[] value) {
                super.onNotify(uuid, value);
                String hexStr = BleUtils.bytesToHexString(value);
                if (isShowUpdatingLog) {
                    Logger.w("ffc5的回调，hexStr:", hexStr);
                }
                if (writeFFC5Type == 1) {
                    //04ff56001b0700400056001b0700001100000002002000000000
                    String blockSizeHex = BleUtils.bytesToHexString(value).substring(0, 6);
                    Logger.w("ffc5的回调，blockSize:", blockSizeHex);
                    // Bytes 1 and 2 of the reply form the block size, low byte first. For example,
                    // a reply starting 01f400 gives "00" + "f4" = 0x00f4 = 244.
                    newBlockSize = Integer.parseInt(blockSizeHex.substring(4, 6) + blockSizeHex.substring(2, 4), 16);
                    writeFFC5Type = 3;
                    Logger.w("ffc5开始写入03");
                    // The timeout is armed before 03 is written, so a reply that never comes still
                    // ends the run.
                    startPrepareWriteTimer();
                    writeToFFC5("03");
                } else if (writeFFC5Type == 3) {
                    isPrepareWriteSuccess = true;
                    stopPrepareWriteTimer();
                    // The first reply to 03 must equal 120000000000 exactly; only then does the
                    // ffc2 subscription and block 0 follow. Any other reply ends the run with
                    // CONFIG_FAIL.
                    if (!isConfigReady) {
                        //延迟500ms
                        if (hexStr.equalsIgnoreCase("120000000000")) {
                            isConfigReady = true;
                            writeFirstPackageData2FFC2();
                        } else {
                            Logger.w("config失败");
                            updateFail("config失败", UpdateFailType.CONFIG_FAIL);
                        }
                    } else {
                        // Hex chars 2 to 3 hold a result code and chars 4 to 11 a four-byte block
                        // index, low byte first. For example, 12 00 07000000 gives result 0 and
                        // index 7. The index bytes are kept as received and become the packet
                        // header.
                        String index = hexStr.substring(4, 12);
                        String endStr = hexStr.substring(2, 4);
                        int result = Integer.parseInt(endStr, 16);
                        final String finalValue = index;
                        byte[] readyData = BleUtils.hexStringToBytes(finalValue);
                        String currentIndexStr = index.substring(6, 8) + index.substring(4, 6) + index.substring(2, 4) + index.substring(0, 2);
                        int currentBlockIndex = Integer.parseInt(currentIndexStr, 16);
                        // Index 0 marks the end, since block 0 is sent once by
                        // writeFirstPackageData2FFC2 and never requested. Result 0x0e leads to
                        // command 04 and stops the watchdog; anything else fails.
                        if (currentBlockIndex == 0) {
                            if (result == 0x0e) {
                                Logger.w("写入完成");
                                writeFFC5Type = 4;
                                Logger.w("ffc5开始写入04");
                                writeToFFC5("04");
                                stopWriteTimer();
                            } else {
                                Logger.w("异常回调,retCode", result);
                                updateFail(mContext.getString(R.string.connector_write_error), UpdateFailType.FIREWARE_WRITE_FAIL);
                            }
                        } else {
                            // Each request must be exactly one above the previous one, except the
                            // first after block 0. For example, last 7 then 9, or 7 again, ends
                            // the run.
                            if (lastBlockIndex!=0&&currentBlockIndex - lastBlockIndex != 1) {
                                Logger.w("写入异常，lastBlockIndex:", lastBlockIndex, " ,currentBlockIndex:", currentBlockIndex);
                                updateFail(mContext.getString(R.string.connector_write_error), UpdateFailType.FIREWARE_WRITE_FAIL);
                            } else {
                                lastBlockIndex = currentBlockIndex;
                                currentPackageIndex = currentBlockIndex;
                                // The write is delayed by cycWriteDuration ms and runs on the main
                                // looper; startWriteTimer only creates the watchdog on the first
                                // block.
                                mHandler.postDelayed(new Runnable() {
                                    @Override
                                    public void run() {
                                        startWriteTimer();
                                        write(currentBlockIndex, readyData);
                                    }
                                }, cycWriteDuration);
                            }
                        }
                    }
                } else if (writeFFC5Type == 4) {
                    // Reports full progress before success, and passes originMac as the updated
                    // address.
                    Logger.w("升级成功，ffc5的04回调", hexStr);
                    if (onFirmwareUpdateListener != null) {
                        onFirmwareUpdateListener.onProgress(1f);
                    }
                    updateSuccess(originMac);
                }

            }

            @Override
            public void onFail() {
                super.onFail();
                Logger.w("订阅ffc5失败");
            }

            @Override
            public void onSuccess() {
                super.onSuccess();
                Logger.w("订阅ffc5成功");
                // Set before writing 01 so the first ffc5 reply is parsed as the block size.
                writeFFC5Type = 1;
                writeToFFC5("01");

            }
        });
    }

    /**
     * 写入到ffc5
     *
     * @param str
     */
    private void writeToFFC5(final String str) {
        // The hex string becomes raw bytes and is written without response; a failed write is only
        // logged, and the timeouts are what catch a silent device.
        bleOperator.writeNoRsp("0B:D0:AD:0A:D0:AD", SERVICE_UPDATE_FIRMWARE, CHARACTER_CONFIG_CALLBACK,BleUtils.hexStringToBytes(str),new OnWriteCharacterListener() {
            @Override
            public void onSuccess() {
                super.onSuccess();
                Logger.w("向ffc5写入", str, "成功");
            }

            @Override
            public void onFail() {
                super.onFail();
                Logger.w("向ffc5写入失败");
            }
        });
    }

    /**
     * onProgress receives a fraction, ending with 1 on success; onSuccess receives the caller's
     * original address.
     */
    public interface OnFirmwareUpdateListener {
        void onConnectSuccess();

        void onConnectFail();

        void onSuccess(String oadMac);

        void onFail(String msg, UpdateFailType type);

        void onProgress(float progress);
    }

    private OnFirmwareUpdateListener onFirmwareUpdateListener;

    public enum UpdateFailType {
        DISCONNECT,
        FIREWARE_NOT_EXIST,
        BLUETOOTH_NOT_OPEN,
        CONNECT_FAIL,
        SUBSCRIBE_FAIL,
        FIREWARE_WRITE_FAIL,
        RESET_FAIL,CONFIG_FAIL
    }

    /**
     * Subscribes to ffc2 and, 500 ms after the subscription succeeds, writes block 0 with a zero
     * header. Every later block is written only when the device asks for it on ffc5.
     */
    private void writeFirstPackageData2FFC2() {
        bleOperator.subscribeNotification("0B:D0:AD:0A:D0:AD", SERVICE_UPDATE_FIRMWARE, CHARACTER_UPDATE_CALLBACK, new OnSubscribeListener() {
            @Override
            public void onSuccess() {
                Logger.w("ffc2订阅成功,开始写入第一包数据");
                mHandler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        byte[] b = new byte[4];
                        b[0] = (byte) 0x00;
                        b[1] = (byte) 0x00;
                        b[2] = (byte) 0x00;
                        b[3] = (byte) 0x00;
                        write(0, b);
                    }
                }, 500);
            }

            @Override
            public void onFail() {
                Logger.w("订阅失败");
                updateFail(getString(R.string.connector_fireware_write_fail), UpdateFailType.SUBSCRIBE_FAIL);
            }

            @Override
            public void onNotify(String uuid, byte[] value) {
                if (isShowUpdatingLog) {
                    Logger.w("ffc2的回调：", BleUtils.bytesToHexString(value));
                }
            }
        });
        // Set when the subscription is requested; it is used only for the elapsed-time log in
        // write.
        startTime = System.currentTimeMillis();
    }

    private void write(final int currentIndex, byte[] writeHead32bbb) {
        // Payload per block is the negotiated size minus the header. For example, 244 - 4 = 240
        // bytes, so block 7 starts at offset 1680; in a 2000-byte file, block 8 at 1920 is the
        // last one and carries 80 bytes.
        buffSize = newBlockSize;//一包数据的大小
        buffSize -= writeHead32bbb.length;//减去包头的长度
        int fileSize = mFileBytes.length;
        // Computed as a long so the range check itself cannot overflow for large indexes.
        long offset = (long) currentIndex * buffSize;
        // Rejects a block size no larger than the header, a negative index and an offset past the
        // end. An offset exactly at the end passes and gives an empty payload, so the packet is
        // the header alone.
        if (buffSize <= 0 || currentIndex < 0 || offset > fileSize) {
            Logger.w("写入异常，currentIndex:", currentIndex, " ,buffSize:", buffSize);
            updateFail(getString(R.string.connector_fireware_write_fail), UpdateFailType.FIREWARE_WRITE_FAIL);
            return;
        }
        // Progress is measured at the start of the block. For example, with beforeProgress 0,
        // block 4 of 240 bytes in a 2000-byte file gives 960 / 2000 = 0.48.
        float progress = beforeProgress + (1.0f-beforeProgress) * ((float) (currentIndex * buffSize) / fileSize);
        int bufCount = currentIndex * buffSize;
        byte[] byte400 = null;
        // A slice that would reach or pass the end of the file goes to the else branch, which
        // copies only the bytes that are left.
        if (bufCount + buffSize < mFileBytes.length) {
            byte400 = new byte[buffSize];
            System.arraycopy(mFileBytes, bufCount, byte400, 0, buffSize);
        } else {
            Logger.w("最后一包数据不足", buffSize);
            byte400 = new byte[mFileBytes.length - (currentIndex * buffSize)];
            System.arraycopy(mFileBytes, bufCount, byte400, 0, mFileBytes.length - (currentIndex * buffSize));
        }


        byte[] writeValue = null;

        if (writeHead32bbb != null) {
            writeValue = new byte[byte400.length + writeHead32bbb.length];
            System.arraycopy(writeHead32bbb, 0, writeValue, 0, writeHead32bbb.length);
            System.arraycopy(byte400, 0, writeValue, writeHead32bbb.length, byte400.length);
        }else {
            writeValue = byte400;
        }

        if (isShowUpdatingLog) {
            Logger.w("向ffc2写入的数据:", BleUtils.bytesToHexString(writeValue));
        }

        // Written without response; a reported write failure ends the whole run.
        bleOperator.writeNoRsp("0B:D0:AD:0A:D0:AD",SERVICE_UPDATE_FIRMWARE, CHARACTER_UPDATE_CALLBACK,writeValue,new OnWriteCharacterListener(){
            @Override
            public void onFail() {
                updateFail(getString(R.string.connector_fireware_write_fail), UpdateFailType.FIREWARE_WRITE_FAIL);

            }

            @Override
            public void onSuccess() {
                super.onSuccess();
                if (isShowUpdatingLog) {
                    Logger.w("写入成功");
                }

            }
        });
        // Progress is reported as soon as the write is issued, not when it is confirmed.
        if (onFirmwareUpdateListener != null) {
            onFirmwareUpdateListener.onProgress(progress);
            if (isShowUpdatingLog) {
                Logger.w("升级总耗时:", (System.currentTimeMillis() - startTime));
            }
        }
    }

    /**
     * Runs for both a caller's stop and every failure. isStopped is set before the disconnect so
     * onDisconnect does not reconnect, and the protocol state and timers are reset so update() can
     * start a clean run.
     */
    public void stopUpdate() {

        try {
            if(mBluetoothReceive!=null){
                mContext.unregisterReceiver(mBluetoothReceive);
            }
        }catch (Exception e){

            e.printStackTrace();
        }

        Logger.w("更新结束currentMac==", currentMac);
        if (bleOperator != null) {
            isStopped = true;
            isManualDisconnect = true;
            bleOperator.disConnect(currentMac);
        }
        writeFFC5Type = 1;
        isConfigReady = false;
        lastBlockIndex = 0;
        stopWriteTimer();
        stopPrepareWriteTimer();
        step = Step.start;
    }



    /**
     * The flag is set before the listener is called, to keep the watchdog quiet; the connection
     * stays open until stopUpdate runs.
     */
    private void updateSuccess(String mac) {
        isUpdateSuccess = true;
        if (onFirmwareUpdateListener != null) {
            onFirmwareUpdateListener.onSuccess(mac);
        }
    }

    /**
     * The listener is told first; stopUpdate then tears down the run, so a second failure in the
     * same run calls onFail again.
     */
    private void updateFail(String msg, UpdateFailType type) {
        Logger.w("升级失败,", msg);
        if (onFirmwareUpdateListener != null) {
            onFirmwareUpdateListener.onFail(msg, type);
        }
        stopUpdate();
    }

    public void setOnFirmwareUpdateListener(OnFirmwareUpdateListener onFirmwareUpdateListener) {
        this.onFirmwareUpdateListener = onFirmwareUpdateListener;
    }

    private String getString(int resId) {
        return mContext.getString(resId);
    }

    /**
     * Only the turning-off state ends the run; a missing extra defaults to 0, which does not
     * match.
     */
    private BroadcastReceiver mBluetoothReceive = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            final String action = intent.getAction();
            if (action.equals(BluetoothAdapter.ACTION_STATE_CHANGED)) {
                if (intent.getIntExtra(BluetoothAdapter.EXTRA_STATE, 0)
                        == BluetoothAdapter.STATE_TURNING_OFF) {
                    Logger.w("固件更新:蓝牙关闭");
                    updateFail(getString(R.string.connector_please_open_bluetooth), UpdateFailType.BLUETOOTH_NOT_OPEN);
                }
            }
        }
    };

    /**
     * Reads the file in 1024-byte chunks; the file length is used only as the initial buffer size,
     * and any IOException leads to null.
     */
    private static byte[] toByteArray(String filename) {
        File f = new File(filename);
        ByteArrayOutputStream bos = new ByteArrayOutputStream((int) f.length());
        BufferedInputStream in = null;
        try {
            in = new BufferedInputStream(new FileInputStream(f));
            int buffSize = 1024;
            byte[] buffer = new byte[buffSize];
            int len = 0;
            while (-1 != (len = in.read(buffer, 0, buffSize))) {
                bos.write(buffer, 0, len);
            }
            return bos.toByteArray();
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        } finally {
            try {
                if (in != null) in.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
            try {
                bos.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }


}
