/*
 * Reads a text file from the app's assets by name and returns its whole content as one string.
 */
package com.ralnozo.internet_hospital_patient.common.widget.util;

import android.content.Context;
import android.content.res.AssetManager;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;

public  class GetJsonDataUtil {
    /**
     * 从json文件读取json字符串
     */
    public  String getJson(Context context, String fileName) {
        StringBuilder stringBuilder = new StringBuilder();
        AssetManager assetManager = context .getAssets();
        try (BufferedReader bf = new BufferedReader(new InputStreamReader( assetManager.open(fileName)))) {
            String line;
            while ((line = bf.readLine()) != null) {
                // Lines are joined with no separator, because readLine strips line breaks and
                // nothing adds them back.
                stringBuilder.append(line);
            }
        } catch (IOException e) {
            // On an open or read failure the error is only printed, so the caller gets whatever
            // was read before it, possibly an empty string.
            e.printStackTrace();
        }
        return  stringBuilder.toString();
    }
}
