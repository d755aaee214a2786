package com.torvolio.ecgcard.algorithm.interfaces;

import com.torvolio.ecgcard.algorithm.bean.MultiRealECGData;
import com.torvolio.ecgcard.algorithm.callback.AlgorithmMultiResultListener;
import com.torvolio.ecgcard.algorithm.callback.ParseSixChannelCallback;

import java.util.List;

/**
 * The overload pairs differ only in how results are delivered. The void forms report through the
 * listener, and the others return the MultiRealECGData directly.
 */
public interface IFilterAlgorithm {

    /**
     * Deprecated in favour of processEcgData(byData, listener).
     */
    @Deprecated
    public void processEcgData(byte[] byData, int type, AlgorithmMultiResultListener algorithmMultiResultListener);

    public void processEcgData(byte[] byData, AlgorithmMultiResultListener algorithmMultiResultListener);

    public void processEcgValues(List<List<Float>> byData, int impedanceReqType, int leadOffType, int motionType, int respiratoryType, int batteryValue, AlgorithmMultiResultListener multiECGCallback);


    public void processEcgValues(List<List<Float>> byData, AlgorithmMultiResultListener multiECGCallback);

    /**
     * Deprecated in favour of processEcgValues(byData, listener).
     */
    @Deprecated
    public void processEcgValues(List<List<Float>> byData, int type, AlgorithmMultiResultListener multiECGCallback);


    public void singleFilterKaiser(List<Float> byData, int impedanceReqType,int leadOffType,int motionType,int respiratoryType,int batteryValue,AlgorithmMultiResultListener algorithmMultiResultListener);

    public int getMeanHeartRate(List<Float> source, int hrateFlag);


    /**
     * Returning counterpart of the listener-based singleFilterKaiser above, with the same flag
     * parameters.
     */
    public MultiRealECGData singleFilterKaiser(List<Float> byData, int impedanceReqType,int leadOffType,int motionType,int respiratoryType,int batteryValue);

    public void parseSixChannelDat(String hexOldData, int type, int channel, int impedanceSwitchedBit, ParseSixChannelCallback parseSixChannelCallback);


    public int processSixAxisData(List<Float> xValues, List<Float> yValues, List<Float> zValues, List<Float> gyroscopeXs, List<Float> gyroscopeYs, List<Float> gyroscopeZs);

    /**
     * 获取寻峰结果
     */
    public List<Integer> getRPecks(List<Float> sourceValue,int hbyte);

    public MultiRealECGData processEcgValues(List<List<Float>> byData, int impedanceReqType,int leadOffType,int motionType,int respiratoryType,int batteryValue);

    public void reset();
}
