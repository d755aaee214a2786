/*
 * Stand-in for the Telink OTA library's StatusCode (com.telink.ota.fundation), written from this
 * project's calls (ProtonCardFirmwareUpdateManager): the state of an OTA transfer, with its code
 * and whether the transfer has ended.
 */
package com.telink.ota.fundation;

public enum StatusCode {
    STARTED(0, false),
    SUCCESS(1, true),
    FAIL_CONNECTION_INTERRUPT(2, true),
    FAIL_SERVICE_NOT_FOUND(3, true),
    FAIL_FIRMWARE_EMPTY(4, true),
    FAIL_PACKET_SENT_ERR(5, true);

    private final int code;
    private final boolean complete;

    StatusCode(int code, boolean complete) {
        this.code = code;
        this.complete = complete;
    }

    public int getCode() {
        return code;
    }

    /** Whether the transfer has ended, in success or failure. */
    public boolean isComplete() {
        return complete;
    }
}
