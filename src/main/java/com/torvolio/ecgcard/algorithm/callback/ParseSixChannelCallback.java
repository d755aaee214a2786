package com.torvolio.ecgcard.algorithm.callback;

import com.torvolio.ecgcard.algorithm.bean.SixEcgData;

/**
 * Receives a parsed six-channel recording from IFilterAlgorithm.parseSixChannelDat.
 */
public interface ParseSixChannelCallback {
    void onParsed(SixEcgData data);
}
