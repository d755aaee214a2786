package com.torvolio.ecg.multichannel.bean;

/**
 * A channel's drawing state: PREPARE starts its path at the next frame, RUNNING extends it.
 */
public enum ChannelStatus {
    PREPARE_STATUS,
    RUNNING_STATUS
}
