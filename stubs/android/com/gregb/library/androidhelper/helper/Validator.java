// Stand-in for the androidhelper library's Validator: input checks used by the forms.
package com.gregb.library.androidhelper.helper;

import android.util.Patterns;

public final class Validator {

    private static final int PASSWORD_MIN_LENGTH = 6;
    private static final int MOBILE_MIN_DIGITS = 6;
    private static final int MOBILE_MAX_DIGITS = 15;

    private Validator() {
    }

    /**
     * True when the text is not null and not blank.
     */
    public static boolean isValid(String text) {
        return text != null && text.trim().length() > 0;
    }

    /**
     * True for an id: not null and positive.
     */
    public static boolean isValid(Long id) {
        return id != null && id > 0;
    }

    public static boolean isValidEmail(String email) {
        return email != null && Patterns.EMAIL_ADDRESS.matcher(email.trim()).matches();
    }

    /**
     * At least PASSWORD_MIN_LENGTH characters.
     */
    public static boolean isValidPassword(String password) {
        return password != null && password.length() >= PASSWORD_MIN_LENGTH;
    }

    /**
     * A local number (the country prefix is separate): digits only, 6 to 15 of them.
     */
    public static boolean isValidMobile(String mobile) {
        return mobile != null && mobile.matches("[0-9]{" + MOBILE_MIN_DIGITS + "," + MOBILE_MAX_DIGITS + "}");
    }

    /**
     * Exactly one digit.
     */
    public static boolean isValidDigit(String digit) {
        return digit != null && digit.matches("[0-9]");
    }
}
