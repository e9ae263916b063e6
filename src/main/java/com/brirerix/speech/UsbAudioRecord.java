/*
 * Records audio from a USB audio device on Android by pairing the platform USB permission and
 * connection APIs with native methods that do the streaming. startRecording registers a broadcast
 * receiver, picks a device and asks for permission if needed; openDevice then passes the device's
 * file descriptor and bus address to the native open and starts a worker thread that calls process
 * until it fails or is interrupted. Native code hands interleaved stereo data to the static
 * receive, which splits it into stereo, left and right blocks for the current RecordListener. The
 * listener, buffers and block size are static, so every instance shares them.
 */
package com.brirerix.speech;

import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.hardware.usb.UsbDevice;
import android.hardware.usb.UsbDeviceConnection;
import android.hardware.usb.UsbManager;
import android.os.Build;

import co.rendania.speech.utils.AiSpeechLogUtil;

import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper;

import java.util.HashMap;
import java.util.Iterator;

public class UsbAudioRecord {

    private static final String TAG = "UsbAudioRecorder";

    /**
     * Static so that the static receive, reached from native code, can find it; it is set by
     * startRecording and cleared by release, and one instance's listener replaces another's.
     */
    private static RecordListener mRecordListener;
    private static final int DEFAULT_BUFFER_SIZE = 2048;
    /**
     * Size of one stereo block in bytes; the left and right blocks are half this size. Being
     * static, a size set by one constructor stays for later instances.
     */
    private static int mBufferSizeInBytes = DEFAULT_BUFFER_SIZE;

    /**
     * Filled by receive and handed to the listener when full; openDevice allocates it again for
     * each recording.
     */
    private static byte[] mStereoBuffer;
    private static int mStereoBufferIndex;

    private static byte[] mLeftBuffer;
    private static int mLeftBufferIndex;

    private static byte[] mRightBuffer;
    private static int mRightBufferIndex;

    private static boolean mLibraryLoaded;

    private Context mContext;
    private UsbManager mUsbManager;
    private PendingIntent mPendingIntent;
    /**
     * Opened in openDevice and closed either by the worker thread's cleanup or when the native
     * open fails.
     */
    private UsbDeviceConnection mUsbDeviceConnection = null;
    private UsbDevice mUsbDevice;
    private Thread mProcessThread;
    /**
     * True from a successful native open until the worker loop ends or release finishes;
     * startRecording refuses to start while it is set.
     */
    private boolean mWorking = false;

    /**
     * Used both for the PendingIntent that carries the permission answer and for the receiver's
     * filter, so the answer returns to mUsbBroadcastReceiver.
     */
    private static final String ACTION_USB_DEVICE_PERMISSION = "com.brirerix.uac.action.USB_PERMISSION";

    public UsbAudioRecord(Context context) {
        mContext = context;
        mUsbManager = (UsbManager) mContext.getSystemService(Context.USB_SERVICE);
        Intent intent = new Intent(ACTION_USB_DEVICE_PERMISSION);
        intent.setPackage(mContext.getPackageName());
        // FLAG_MUTABLE lets the system add the device and grant extras to the broadcast on API 31
        // and later, where a mutability flag must be given.
        int flags = Build.VERSION.SDK_INT >= Build.VERSION_CODES.S ? PendingIntent.FLAG_MUTABLE : 0;
        PushAutoTrackHelper.hookIntentGetBroadcast(mContext, 0, intent, flags);
        mPendingIntent = PendingIntent.getBroadcast(
                mContext, 0, intent, flags);
        PushAutoTrackHelper.hookPendingIntentGetBroadcast(mPendingIntent, mContext, 0, intent, flags);
    }

    public UsbAudioRecord(Context context, int bufferSizeInBytes) {
        mContext = context;
        mUsbManager = (UsbManager) mContext.getSystemService(Context.USB_SERVICE);
        Intent intent = new Intent(ACTION_USB_DEVICE_PERMISSION);
        intent.setPackage(mContext.getPackageName());
        int flags = Build.VERSION.SDK_INT >= Build.VERSION_CODES.S ? PendingIntent.FLAG_MUTABLE : PendingIntent.FLAG_ONE_SHOT;
        PushAutoTrackHelper.hookIntentGetBroadcast(mContext, 0, intent, flags);
        mPendingIntent = PendingIntent.getBroadcast(
                mContext, 0, intent, flags);
        PushAutoTrackHelper.hookPendingIntentGetBroadcast(mPendingIntent, mContext, 0, intent, flags);
        // Sizes at or below the default leave the shared size as it stands. Larger ones are
        // rounded down to a multiple of 64, e.g. 3000 / 64 = 46, 46 * 64 = 2944, which is also a
        // multiple of 4, so receive's stereo index, growing by 4 per frame, hits the size exactly.
        if (bufferSizeInBytes > DEFAULT_BUFFER_SIZE) {
            mBufferSizeInBytes = (bufferSizeInBytes / 64) * 64;
        }
    }
    static {
        // Runs once when the class is first loaded, before any native method can be called.
        System.loadLibrary("usb100");
        System.loadLibrary("uac");
        mLibraryLoaded = true;
    }

    /**产生数据拼接使用*/
    private static short value = 0;
    /**上次数据使用*/
    private static short prevalue = 0;
    /** 按帧打印数据*/
    private static String print = "";
    /** 包计数*/
    private static long receive_count = 0;

    /**
     * 检查丢包数据 左右声道从1 累加数据
     */
    static private void checkPacketLoss( byte[] buffer) {
        for ( int i= 0;i < buffer.length/2;i++) { //这里是检查 audio数据拼接正确性
            int index = i*2;
            value = (short) ((short) (buffer[index + 1] << 8) + (buffer[index + 0]));
            if ((value-prevalue!=1&&!(value==1&&prevalue==64))) { //检查跨包数据 连续性
                for (int j = Math.max(index - 10, 0); j < Math.min(buffer.length, index + 10); j++) {
                    if(j/2 == i) { //这里是用于打印错误异常錯誤左右[]标记
                        if(j%2!=0)
                            print += " "+ buffer[j] + "]";
                        else
                            print += " ["+ buffer[j];
                    }else
                        print += " "+ buffer[j];
                }
                AiSpeechLogUtil.e(TAG, "checkPacketLoss: receive_count: "+receive_count+" | "+prevalue+" -> "+ value +" --> 此处丢失 "+print);
                print = "";
            }
            prevalue = value;

            if (receive_count == 64) {
                String str = "";
                for (int i1 = 0; i1 < Math.min(buffer.length, 138); i1++) {
                    str += " "+ buffer[i1];
                }
                AiSpeechLogUtil.e(TAG, "checkPacketLoss: "+str);
            }
            receive_count++;
        }
    }

    /* called from jni */
    private static void receive(byte[] buffer) {
        // Read once so that a listener cleared by release during this call is not used halfway.
        RecordListener listener = mRecordListener;
        if (listener != null) {
            // 输入的是交错的双声道数据, 拆分为 Stereo, Left, Right
            for (int i = 0; i < buffer.length/4	; i++) {
                mLeftBuffer[mLeftBufferIndex++] = buffer[i * 4 + 0];
                mLeftBuffer[mLeftBufferIndex++] = buffer[i * 4 + 1];

                mRightBuffer[mRightBufferIndex++] = buffer[i * 4 + 2];
                mRightBuffer[mRightBufferIndex++] = buffer[i * 4 + 3];

                mStereoBuffer[mStereoBufferIndex++] = buffer[i * 4 + 0];
                mStereoBuffer[mStereoBufferIndex++] = buffer[i * 4 + 1];
                mStereoBuffer[mStereoBufferIndex++] = buffer[i * 4 + 2];
                mStereoBuffer[mStereoBufferIndex++] = buffer[i * 4 + 3];

                // The left and right indices reach half the size at the same frame, so all three
                // reset together. The same arrays are passed each time and refilled by the next
                // frames, so a listener that keeps data must copy it during onRecord.
                if (mStereoBufferIndex == mBufferSizeInBytes) {
                    mLeftBufferIndex = 0;
                    mRightBufferIndex = 0;
                    mStereoBufferIndex = 0;
                    listener.onRecord(mStereoBuffer, mLeftBuffer, mRightBuffer);
                }
            }
        }
    }

    private native int open(int vid, int pid, int busnum, int devaddr, int fd, String usbfs);

    private native int process();

    private native void exit();

    private BroadcastReceiver mUsbBroadcastReceiver = new BroadcastReceiver() {

        @Override
        public void onReceive(Context context, Intent intent) {
            PushAutoTrackHelper.onBroadcastReceiver(this, context, intent);
            String action = intent.getAction();
            // The permission answer comes only after a request from startRecording; when granted,
            // the device is opened here instead of in startRecording.
            if (ACTION_USB_DEVICE_PERMISSION.equals(action)) { //授权申请
                // Locks the receiver object, so answers delivered to this receiver are handled one
                // at a time.
                synchronized (this) {
                    UsbDevice usbDevice = intent.getParcelableExtra(UsbManager.EXTRA_DEVICE);
                    if (intent.getBooleanExtra(UsbManager.EXTRA_PERMISSION_GRANTED, false)) { //授权成功
                        if (usbDevice != null) {
                            if (mRecordListener != null) {
                                mRecordListener.onError(0, "USB device request permission is successful!");
                            }
                            openDevice(usbDevice);
                        }
                    } else { //授权失败
                        AiSpeechLogUtil.e(TAG, "USB 设备请求权限失败！");
                        if (mRecordListener != null) {
                            mRecordListener.onError(-4, "USB device request permission failed!");
                        }
                        // On denial nothing is opened, so unregistering here ends the attempt;
                        // startRecording must be called again to retry.
                        unregister();
                    }
                }
            }

            // Reached for the permission action too, where no case matches and nothing happens.
            switch (action) { //拔出设备
                case UsbManager.ACTION_USB_DEVICE_DETACHED:
                    UsbDevice detachedDevice = intent.getParcelableExtra(UsbManager.EXTRA_DEVICE);
                    // A detach is ignored only when both the open device and the detached one are
                    // known and differ; if either is null the recording is released.
                    if (mUsbDevice != null && detachedDevice != null && !detachedDevice.equals(mUsbDevice)) {
                        break;
                    }
                    if (mRecordListener != null) {
                        mRecordListener.onError(0, "USB device detached!");
                    }
                    release();
                    break;
            }
        }
    };

    /** 注册广播事件 */
    private void register() {
        IntentFilter filter = new IntentFilter();
        filter.addAction(ACTION_USB_DEVICE_PERMISSION); //授权申请成功的广播事件
        filter.addAction(UsbManager.ACTION_USB_DEVICE_DETACHED); //插拔事件
        // Not exported, so only broadcasts from this app reach the receiver, which suits the
        // package-scoped permission intent.
        mContext.registerReceiver(mUsbBroadcastReceiver, filter, Context.RECEIVER_NOT_EXPORTED);
    }

    /** 反注册广播事件 */
    private void unregister() {
        mContext.unregisterReceiver(mUsbBroadcastReceiver);
    }

    /** 释放录音 */
    public void release() {
        // When no recording is running, the listener is kept and only the packet counter is reset.
        if (mWorking) {
            // The worker checks the interrupt flag only between calls to process, so the join
            // below waits until the current process call returns.
            mProcessThread.interrupt();
            // The worker's cleanup unregisters the receiver and closes the connection, so it has
            // to end before a new recording registers and opens its own.
            try {
                mProcessThread.join();
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
            mWorking = false;
            if (mRecordListener != null) {
                mRecordListener.onRelease();
            }
            mRecordListener = null;
        }

        receive_count = 0;
    }

    /**
     * 开始录音
     * @param listener 录音回调
     */
    public void startRecording(RecordListener listener) {
        if (mWorking) {
            if (mRecordListener != null) {
                mRecordListener.onError(-1, "It's already recorded, please stop recording first!");
            }
            return;
        }

        // Registered before the permission request so the answer broadcast is caught; every
        // failure path below and the worker's cleanup unregister it.
        register();
        mRecordListener = listener;

        //列出当前连接设备列表并请求权限
        HashMap<String, UsbDevice> usbDeviceList = mUsbManager.getDeviceList();
        Iterator<String> iterator = usbDeviceList.keySet().iterator();
        UsbDevice usbDevice = null;
        // The loop stops after one entry, so the device used is whichever key the HashMap yields
        // first; with several devices attached that order is not defined.
        while (iterator.hasNext()) {
            String key = iterator.next();
            usbDevice = usbDeviceList.get(key);
            break;
        }
        if (usbDevice != null) {
            if (!mUsbManager.hasPermission(usbDevice)) {
                AiSpeechLogUtil.e(TAG, "没有权限, 申请打开设备");
                mUsbManager.requestPermission(usbDevice, mPendingIntent); //发送授权广播
            } else { //有授权
                AiSpeechLogUtil.e(TAG, "已有权限, 直接打开设备");
                openDevice(usbDevice);
            }
        } else { //没有找到USB设备
            if (mRecordListener != null) {
                mRecordListener.onError(-3, "No usb audio device was found!");
            }
            unregister();
        }
    }

    private boolean openDevice(UsbDevice usbDevice) {
        // Indices are reset and buffers allocated at the current shared size before the native
        // open, since receive writes into them once data arrives.
        mStereoBufferIndex = 0;
        mStereoBuffer = new byte[mBufferSizeInBytes];
        mLeftBufferIndex = 0;
        mLeftBuffer = new byte[mBufferSizeInBytes/2];
        mRightBufferIndex = 0;
        mRightBuffer = new byte[mBufferSizeInBytes/2];
        mUsbDeviceConnection = mUsbManager.openDevice(usbDevice);
        if (mUsbDeviceConnection == null) {
            if (mRecordListener != null) {
                mRecordListener.onError(-2, "Open usb device error!");
            }
            unregister();
            return false;
        }
        int fd = mUsbDeviceConnection.getFileDescriptor();
        String path = usbDevice.getDeviceName();
        String[] parts = path.split("/");
        // The device name is a path ending in bus and address, e.g. "/dev/bus/usb/001/002" gives
        // bus 1 and address 2.
        int busNum = Integer.parseInt(parts[parts.length - 2]);
        int devAddr = Integer.parseInt(parts[parts.length - 1]);
        AiSpeechLogUtil.e(TAG, "USB类型: "+usbDevice.toString());

        //打开关联设备文件
        int result = open(usbDevice.getVendorId(), usbDevice.getProductId(),
                busNum, devAddr, fd, usbDevice.getDeviceName());
        // Codes passed to onError: 0 for information such as success or detach, -1 already
        // recording, -2 open failure, -3 no device, -4 permission denied.
        if (result != 0) { //打开文件失败
            if (mRecordListener != null) {
                mRecordListener.onError(-2, "Open usb device error!");
            }
            mUsbDeviceConnection.close();
            mUsbDeviceConnection = null;
            unregister();
            return false;
        } else {
            //打开文件成功
            mWorking = true;
            mUsbDevice = usbDevice;
            mProcessThread = new Thread(new Runnable() {

                @Override //处理录音数据
                public void run() {
                    AiSpeechLogUtil.e(TAG, "usb start record: "+mWorking);
                    // Thread.interrupted clears the flag as it reads it; the loop ends on an
                    // interrupt from release or on the first non-zero result of process.
                    while (!Thread.interrupted()) {
                        int ret = process();
                        if (ret != 0) {
                            AiSpeechLogUtil.e(TAG, "uac handle event err " + ret);
                            break;
                        }
                    }

                    // Cleanup runs on the worker in this order: native exit, then receiver
                    // removal, then closing the connection, both when release interrupts and when
                    // process fails.
                    mWorking = false;
                    exit();
                    unregister();

                    if (mUsbDeviceConnection != null) {
                        mUsbDeviceConnection.close();
                        mUsbDeviceConnection = null;
                    }

                    AiSpeechLogUtil.e(TAG, "handle event thread exit.");
                }
            });
            mProcessThread.start();
            // Code 0 through onError reports success, since the listener has no separate success
            // callback.
            if (mRecordListener != null) {
                mRecordListener.onError(0, "Open usb device success!");
            }
            return true;
        }
    }

    /**
     * 开始录音, 每块交错的双声道数据交给 receive
     */
    public void startRecording(final AudioReceive receive) {
        // Wraps the receiver in a listener that forwards only the stereo block, always at its full
        // length; errors are just logged and onRelease does nothing.
        startRecording(new RecordListener() {
            @Override
            public void onRecord(byte[] stereo, byte[] left, byte[] right) {
                receive.send(stereo, stereo.length);
            }

            @Override
            public void onError(int code, String error) {
                AiSpeechLogUtil.e(TAG, "onError: " + code + " " + error);
            }

            @Override
            public void onRelease() {
            }
        });
    }

    /**
     * 录音数据接收
     */
    public interface AudioReceive {
        /**
         * length equals buffer.length when called from the wrapper above; the buffer is refilled
         * after the call returns.
         */
        void send(byte[] buffer, int length);
    }

    /**
     * USB线程录音监听器
     */
    public interface RecordListener {

        /** 录音 */
        public void onRecord(byte[] stereo, byte[] left, byte[] right);

        /** 错误 */
        public void onError(int code, String error);

        /** 结束 */
        public void onRelease();
    }

}
