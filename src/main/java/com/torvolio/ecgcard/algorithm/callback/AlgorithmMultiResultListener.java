package com.torvolio.ecgcard.algorithm.callback;

import com.torvolio.ecgcard.algorithm.bean.MultiRealECGData;

/**
 * Receives the filtered leads of an IFilterAlgorithm call.
 */
public interface AlgorithmMultiResultListener {
    void onResult(MultiRealECGData data);
}
