package com.torvolio.ecgcard.algorithm.utils;

import com.torvolio.ecgcard.algorithm.bean.EcgDataInfo;
import com.torvolio.ecgcard.algorithm.bean.EncryptData;
import com.torvolio.ecgcard.algorithm.bean.MultiRealECGData;
import com.torvolio.ecgcard.algorithm.bean.SixEcgData;

/**
 * Static JNI bindings; every method below runs in the native libraries loaded by this block.
 */
public class FilterAlgorithmHelper {
    static {
        // All libraries must load before init, because init is itself native. A missing library
        // throws UnsatisfiedLinkError here, and the class stays unusable for the rest of the
        // process.
        System.loadLibrary("AppMiniproFilter");
        System.loadLibrary("EcgDataParser");
        System.loadLibrary("Cal10sHR");
        System.loadLibrary("postureRecgnize");

        System.loadLibrary("ecgcardalgorithmMuilt");

        System.loadLibrary("ecgpatch");
        init(false);
    }

    public static native void init(boolean debug);


    public static native MultiRealECGData multiFilterKaiser(double[][] source, int lead,int impedanceReqType,int leadOffType,int motionType,int respiratoryType,float [][]ecgDatas);

    public static native EcgDataInfo getEcgDataInfo(String frame,int type,int channel);

    public static native SixEcgData parseSixChannelDat(String frame,int type,int impedanceDataSwitch,int lead);

    public static native int processSixAxisData(float[] xValues, float[] yValues, float[] zValues, float[] gyroscopeXs, float[] gyroscopeYs, float[] gyroscopeZs);

    public static native int[] getRpeaks(float[] filterEcgs,int samplingRate);

    public static native int getMeanHeartRate(float[] filterEcgs,int sourceCnt,int fs);
    public static native byte[] encryptData(double[] eDatas,double[] resDatas,int[] info,int touchMode);

    public static native EncryptData decryptFilterData(byte[] enCodeDatas);
}
