package com.ralnozo.internet_hospital_patient.wxapi;

import android.graphics.Bitmap;

import java.io.ByteArrayOutputStream;

public class WxUtil {

    /**
     * The bitmap as JPEG, its quality lowered step by step until the bytes fit in maxBytes (or the
     * lowest quality is reached). recycle frees the bitmap afterwards.
     */
    public static byte[] compressByQuality(Bitmap bitmap, int maxBytes, boolean recycle) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        int quality = 100;
        bitmap.compress(Bitmap.CompressFormat.JPEG, quality, out);
        while (out.size() > maxBytes && quality > 0) {
            quality -= 10;
            out.reset();
            bitmap.compress(Bitmap.CompressFormat.JPEG, quality, out);
        }
        if (recycle) {
            bitmap.recycle();
        }
        return out.toByteArray();
    }
}
