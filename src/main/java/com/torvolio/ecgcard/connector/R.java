package com.torvolio.ecgcard.connector;

public final class R {
    private R() {
    }

    public static final class string {

        public static final int app_name = 2131755053;

        public static final int connector_connect_fail = 2131755206;
        public static final int connector_device_disconnect = 2131755207;
        public static final int connector_fireware_not_exist = 2131755208;
        public static final int connector_fireware_write_fail = 2131755209;
        public static final int connector_get_history_failure = 2131755210;
        public static final int connector_please_open_bluetooth = 2131755211;
        public static final int connector_reset_fail = 2131755212;
        public static final int connector_subscribe_fail = 2131755213;
        public static final int connector_sys_no_data = 2131755214;
        public static final int connector_write_error = 2131755215;
        public static final int connector_write_history_failure = 2131755216;

        private string() {
        }
    }
}
