package com.torvolio.decrypt;

import com.torvolio.ecgcard.algorithm.bean.EncryptData;
import com.torvolio.ecgcard.algorithm.utils.FilterAlgorithmHelper;

/**
 * Reads a single-lead report file's bytes back into its filtered samples and R peaks.
 */
public class DecryptHelper {

    public static EncryptData decryptFilterData(byte[] data) {
        return FilterAlgorithmHelper.decryptFilterData(data);
    }
}
