package com.torvolio.main.bean;

/**
 * One message of the message center; time in ms, macaddress set for a device's message.
 */
public class MessageBean {
    private String title;
    private String content;
    private long time;
    private String macaddress;

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }

    public long getTime() {
        return time;
    }

    public String getMacaddress() {
        return macaddress;
    }
}
