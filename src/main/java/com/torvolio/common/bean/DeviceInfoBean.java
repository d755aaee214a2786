package com.torvolio.common.bean;

/**
 * The user's bound devices. device is the card or patch, docker the base station; either is null
 * when none is bound.
 */
public class DeviceInfoBean {
    private Device device;
    private Docker docker;

    public Device getDevice() {
        return device;
    }

    public Docker getDocker() {
        return docker;
    }

    /**
     * Wire keys macaddress, sn, hardVersion.
     */
    public static class Device {
        private String macaddress;
        private String sn;
        private String hardVersion;

        public String getMacaddress() {
            return macaddress;
        }

        public String getSn() {
            return sn;
        }

        public String getHardVersion() {
            return hardVersion;
        }
    }

    /**
     * Wire keys macaddress, hardVersion.
     */
    public static class Docker {
        private String macaddress;
        private String hardVersion;

        public String getMacaddress() {
            return macaddress;
        }

        public String getHardVersion() {
            return hardVersion;
        }
    }
}
