/*
 * Formats a heart rate for display, turning any negative value into "--".
 */
package com.torvolio.pdf.utils;

public class PDFUtils {

    /**
     * 显示心率,不小于0时才显示，否则显示--
     */
    public static String getShowHeartRate(int heartRate){
        if(heartRate<0){
            return "--";
        }else{
            return String.valueOf(heartRate);
        }
    }
}
