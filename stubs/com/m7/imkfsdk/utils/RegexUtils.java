// Stand-in for the 7moor customer-service SDK (not served): its text checks.
package com.m7.imkfsdk.utils;

public class RegexUtils {
    /** A name of letters (any script), spaces and middle dots only: no digits or symbols. */
    public static boolean isValidNoNumUserName(String text) {
        return text != null && text.matches("[\\p{L}· ]*");
    }
}
