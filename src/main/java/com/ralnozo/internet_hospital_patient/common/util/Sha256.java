/*
 * Hashes a string with SHA-256 and returns the digest as hex text.
 */
package com.ralnozo.internet_hospital_patient.common.util;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class Sha256 {

    /**
     * SHA-256 of the UTF-8 bytes of text, as 64 lowercase hex digits.
     */
    public static String getSHA256(String text) {
        try {
            // text must not be null, since getBytes on null throws NullPointerException.
            byte[] digest = MessageDigest.getInstance("SHA-256").digest(text.getBytes(StandardCharsets.UTF_8));
            StringBuilder hex = new StringBuilder();
            for (byte b : digest) {
                // %02x gives each byte exactly two digits, including negative bytes: 0x0a becomes
                // "0a" and (byte) -1 becomes "ff". The 32-byte digest therefore always yields 64
                // characters.
                hex.append(String.format("%02x", b));
            }
            return hex.toString();
        } catch (NoSuchAlgorithmException e) {
            // Every Java platform is required to provide SHA-256, so this only wraps the checked
            // exception.
            throw new IllegalStateException(e);
        }
    }
}
