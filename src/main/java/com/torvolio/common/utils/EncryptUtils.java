/*
 * Converts between boxed Java lists and the primitive arrays that FilterAlgorithmHelper works on.
 * encrypt widens each Float to a double and unboxes each Integer. It passes the three arrays and
 * the sample rate to encryptData, then boxes the returned bytes into a List. decryptFilterData
 * unboxes a Byte list into a byte array and hands it to the helper's decryptFilterData.
 */
package com.torvolio.common.utils;

import com.torvolio.ecgcard.algorithm.bean.EncryptData;
import com.torvolio.ecgcard.algorithm.utils.FilterAlgorithmHelper;

import java.util.ArrayList;
import java.util.List;

public class EncryptUtils {

    /**
     * 数据加密
     *
     * @param originalData
     * @param filterData
     * @param listR
     * @param sampleRate
     * @return
     */
    public static List<Byte> encrypt(List<Float> originalData, List<Float> filterData, List<Integer> listR, int sampleRate) {
        // A null element in any of the three lists throws a NullPointerException while it is
        // unboxed.
        double[] originalBytes = new double[originalData.size()];
        for (int i = 0; i < originalData.size(); i++) {
            originalBytes[i] = originalData.get(i).floatValue();
        }
        double[] filterBytes = new double[filterData.size()];
        for (int i = 0; i < filterData.size(); i++) {
            filterBytes[i] = filterData.get(i).floatValue();
        }
        int[] listRBytes = new int[listR.size()];
        for (int i = 0; i < listR.size(); i++) {
            listRBytes[i] = listR.get(i).intValue();
        }

        byte[] encryptBuff = FilterAlgorithmHelper.encryptData(originalBytes, filterBytes, listRBytes, sampleRate);

        List<Byte> encryptFilterData = new ArrayList<>();
        // Adds one boxed Byte per output byte, so an empty buffer gives an empty list.
        for (byte db : encryptBuff) {
            encryptFilterData.add(db);
        }
        return encryptFilterData;
    }

    /**
     * 数据解密
     *
     * @param datas 滤波后的加密数据
     * @return
     */
    public static EncryptData decryptFilterData(List<Byte> datas) {
        byte[] data = new byte[datas.size()];
        for (int i = 0; i < datas.size(); i++) {
            data[i] = datas.get(i);
        }
        return FilterAlgorithmHelper.decryptFilterData(data);
    }

}
