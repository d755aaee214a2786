package com.torvolio.common.bean;

import java.io.Serializable;

/**
 * Doctor attached to a report. sessionId is the IM session with that doctor. Wire key sessionId.
 */
public class DoctorBean implements Serializable {
    private long sessionId;

    public long getSessionId() {
        return sessionId;
    }
}
