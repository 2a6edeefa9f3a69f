package com.bralatec.module_study.helper;

/**
 * Checks the last character of an 18-character resident ID number against the check code the
 * first 17 digits give (weights 2^(17-i) mod 11, codes 1 0 X 9 8 7 6 5 4 3 2).
 */
public class IDLastNumberCheck {

    private static final int[] WEIGHTS = {7, 9, 10, 5, 8, 4, 2, 1, 6, 3, 7, 9, 10, 5, 8, 4, 2};
    private static final String CODES = "10X98765432";

    public boolean isValid(String id) {
        if (id == null || id.length() != 18) {
            return false;
        }
        int sum = 0;
        for (int i = 0; i < 17; i++) {
            char c = id.charAt(i);
            if (c < '0' || c > '9') {
                return false;
            }
            sum += (c - '0') * WEIGHTS[i];
        }
        return Character.toUpperCase(id.charAt(17)) == CODES.charAt(sum % 11);
    }
}
