package com.albabapay;

import android.content.Context;
import android.content.pm.PackageManager;

/**
 * Helpers of the Alipay payment module.
 */
public class OrderInfoUtil2_0 {

    private static final String ALIPAY_PACKAGE = "com.eg.android.AlipayGphone";

    /**
     * Whether the Alipay client is installed on this device.
     */
    public static boolean isAliPayInstalled(Context context) {
        try {
            context.getPackageManager().getPackageInfo(ALIPAY_PACKAGE, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }
}
