/*
 * Static helpers that read the device's connectivity, carrier and Wi-Fi MAC from Android system
 * services and network interfaces. Each returns a plain value (false or an empty string) rather
 * than throwing when the service or the data is missing, so callers can send the result as it is.
 */
package com.zz.microanswer.utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import java.net.NetworkInterface;
import java.util.Collections;
import java.util.List;

/**
 * Network state and the device's network facts sent with each request (nm, mno, mac).
 */
public class NetUtils {

    /**
     * True when a network is connected.
     */
    public static boolean checkNetWork(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // A missing connectivity service is treated as offline.
        if (cm == null) {
            return false;
        }
        NetworkInfo info = cm.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    /**
     * "wifi", "2g", "3g", "4g" or "unknown"; "" when there is no network.
     */
    public static String getNetworkName(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // A missing network and one that is still connecting both give "", the same as a missing
        // service.
        NetworkInfo info = cm == null ? null : cm.getActiveNetworkInfo();
        if (info == null || !info.isConnected()) {
            return "";
        }
        if (info.getType() == ConnectivityManager.TYPE_WIFI) {
            return "wifi";
        }
        if (info.getType() == ConnectivityManager.TYPE_MOBILE) {
            // For mobile, the radio subtype is grouped by generation; e.g. NETWORK_TYPE_HSPA gives
            // "3g", and a subtype not listed, such as one newer than LTE, falls through to
            // "unknown".
            switch (info.getSubtype()) {
                case TelephonyManager.NETWORK_TYPE_GPRS:
                case TelephonyManager.NETWORK_TYPE_EDGE:
                case TelephonyManager.NETWORK_TYPE_CDMA:
                case TelephonyManager.NETWORK_TYPE_1xRTT:
                case TelephonyManager.NETWORK_TYPE_IDEN:
                    return "2g";
                case TelephonyManager.NETWORK_TYPE_UMTS:
                case TelephonyManager.NETWORK_TYPE_EVDO_0:
                case TelephonyManager.NETWORK_TYPE_EVDO_A:
                case TelephonyManager.NETWORK_TYPE_EVDO_B:
                case TelephonyManager.NETWORK_TYPE_HSDPA:
                case TelephonyManager.NETWORK_TYPE_HSUPA:
                case TelephonyManager.NETWORK_TYPE_HSPA:
                case TelephonyManager.NETWORK_TYPE_EHRPD:
                case TelephonyManager.NETWORK_TYPE_HSPAP:
                    return "3g";
                case TelephonyManager.NETWORK_TYPE_LTE:
                    return "4g";
            }
        }
        // Also reached by connected types other than Wi-Fi and mobile, such as Ethernet.
        return "unknown";
    }

    /**
     * The mobile operator from the SIM's MCC+MNC: 中国移动, 中国联通, 中国电信, else the code
     * itself ("" without a SIM).
     */
    public static String getMno(Context context) {
        TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        String operator = tm == null ? null : tm.getSimOperator();
        if (TextUtils.isEmpty(operator)) {
            return "";
        }
        // Codes are matched exactly, e.g. "46001" gives 中国联通 and "46020" is returned unchanged.
        if (operator.equals("46000") || operator.equals("46002") || operator.equals("46007")) {
            return "中国移动";
        } else if (operator.equals("46001") || operator.equals("46006")) {
            return "中国联通";
        } else if (operator.equals("46003") || operator.equals("46005") || operator.equals("46011")) {
            return "中国电信";
        }
        return operator;
    }

    /**
     * The wlan0 hardware address as "aa:bb:cc:dd:ee:ff", "" when it can't be read.
     */
    public static String getLocalMacAddress() {
        try {
            List<NetworkInterface> interfaces = Collections.list(NetworkInterface.getNetworkInterfaces());
            for (NetworkInterface ni : interfaces) {
                // Only the interface named wlan0 is used, compared ignoring case; if there is
                // none, the loop ends and "" is returned.
                if (!"wlan0".equalsIgnoreCase(ni.getName())) {
                    continue;
                }
                byte[] mac = ni.getHardwareAddress();
                if (mac == null) {
                    return "";
                }
                StringBuilder sb = new StringBuilder();
                for (byte b : mac) {
                    if (sb.length() > 0) {
                        sb.append(':');
                    }
                    // %02x on a byte prints its unsigned value as two lowercase digits, e.g. -85
                    // becomes "ab".
                    sb.append(String.format("%02x", b));
                }
                return sb.toString();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }
}
