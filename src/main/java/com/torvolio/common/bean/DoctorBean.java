package com.torvolio.common.bean;

import java.io.Serializable;

/**
 * Doctor attached to a report. sessionId is the IM session with that doctor. Wire keys sessionId,
 * avatar, name, title.
 */
public class DoctorBean implements Serializable {
    private long sessionId;
    private String avatar;
    private String name;
    private String title;

    public long getSessionId() {
        return sessionId;
    }

    public String getAvatar() {
        return avatar;
    }

    public String getName() {
        return name;
    }

    /**
     * Professional title, shown beside the name.
     */
    public String getTitle() {
        return title;
    }
}
