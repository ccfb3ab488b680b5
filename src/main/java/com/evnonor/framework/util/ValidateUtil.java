/*
 * Validates resident identity card numbers. The 15-digit form is checked only for a real birth
 * date that is not in the future. The 18-digit form is checked for that birth date and also for a
 * weighted check character.
 */
package com.evnonor.framework.util;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Locale;

public final class ValidateUtil {

    /**
     * Weight of each of the first 17 digits. The weighted sum modulo 11 indexes CHECK_CODES, so a
     * remainder of 0 requires '1' and a remainder of 2 requires 'X'.
     */
    private static final int[] WEIGHTS = {7, 9, 10, 5, 8, 4, 2, 1, 6, 3, 7, 9, 10, 5, 8, 4, 2};
    private static final char[] CHECK_CODES = {'1', '0', 'X', '9', '8', '7', '6', '5', '4', '3', '2'};

    private ValidateUtil() {
    }

    /**
     * Checks a resident identity card number: 18 characters (17 digits, a birth date at 7-14,
     * and the ISO 7064 MOD 11-2 check character, X allowed) or the older 15 digits (birth date
     * yyMMdd at 7-12).
     */
    public static boolean verifyCardCode(String idCard) {
        if (idCard == null) {
            return false;
        }
        // Upper-casing lets a lowercase x pass as the check character.
        String id = idCard.trim().toUpperCase(Locale.ROOT);
        if (id.matches("\\d{15}")) {
            // The short form has only a two-digit year, which is read here as 19yy.
            return isDate("19" + id.substring(6, 12));
        }
        if (!id.matches("\\d{17}[0-9X]") || !isDate(id.substring(6, 14))) {
            return false;
        }
        int sum = 0;
        for (int i = 0; i < 17; i++) {
            sum += (id.charAt(i) - '0') * WEIGHTS[i];
        }
        return CHECK_CODES[sum % 11] == id.charAt(17);
    }

    private static boolean isDate(String yyyyMMdd) {
        SimpleDateFormat format = new SimpleDateFormat("yyyyMMdd", Locale.ROOT);
        format.setLenient(false);
        try {
            // Non-lenient parsing rejects impossible days such as 19900230, and a date later than
            // now also fails.
            return format.parse(yyyyMMdd).getTime() <= System.currentTimeMillis();
        } catch (ParseException e) {
            return false;
        }
    }
}
