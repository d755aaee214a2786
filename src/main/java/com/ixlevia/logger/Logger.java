package com.ixlevia.logger;

import android.util.Log;

import java.util.IllegalFormatException;

/**
 * Static logger over {@link android.util.Log}. Configure it once with {@link Builder#build()}.
 */
public final class Logger {

    private static final String DEFAULT_TAG = "Logger";

    private static String sTag = DEFAULT_TAG;
    private static boolean sShowLog = true;

    private Logger() {
    }

    /**
     * Logs at warn level. See {@link #d(Object...)} for how the arguments become the message.
     */
    public static void w(Object... args) {
        if (sShowLog) {
            Log.w(sTag, buildMessage(args));
        }
    }

    /**
     * Logs at debug level. When the first argument is a String holding a format specifier and more
     * arguments follow, it is formatted with them ({@code d("size=%s", n)}); otherwise all
     * arguments are joined without separator ({@code d("size:", n)}).
     */
    public static void d(Object... args) {
        if (sShowLog) {
            Log.d(sTag, buildMessage(args));
        }
    }

    static String buildMessage(Object... args) {
        if (args == null) {
            return "null";
        }
        if (args.length > 1 && args[0] instanceof String && ((String) args[0]).indexOf('%') >= 0) {
            Object[] formatArgs = new Object[args.length - 1];
            System.arraycopy(args, 1, formatArgs, 0, formatArgs.length);
            try {
                return String.format((String) args[0], formatArgs);
            } catch (IllegalFormatException ignore) {
                // not a format string: a plain '%' in the text, joined below
            }
        }
        StringBuilder builder = new StringBuilder();
        for (Object arg : args) {
            builder.append(arg);
        }
        return builder.toString();
    }

    /**
     * Logger settings: the log tag and whether anything is logged. Both apply on {@link #build()}.
     */
    public static class Builder {

        private String tag = DEFAULT_TAG;
        private boolean showLog = true;

        public Builder tag(String tag) {
            this.tag = tag;
            return this;
        }

        /**
         * false turns all logging off.
         */
        public Builder showLog(boolean showLog) {
            this.showLog = showLog;
            return this;
        }

        public void build() {
            sTag = tag;
            sShowLog = showLog;
        }
    }
}
