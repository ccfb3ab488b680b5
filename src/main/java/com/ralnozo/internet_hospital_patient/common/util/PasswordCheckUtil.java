package com.ralnozo.internet_hospital_patient.common.util;

import java.util.regex.Pattern;

public class PasswordCheckUtil {
    private static final Pattern RULE = Pattern.compile("^(?=.*[a-z])(?=.*[A-Z])(?=.*\\d).{8,20}$");

    /**
     * The app's password rule: 8 to 20 characters holding upper and lower case letters and digits.
     */
    public static boolean checkPsd(String password) {
        return password != null && RULE.matcher(password).matches();
    }
}
