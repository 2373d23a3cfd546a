// Stand-in for the com.zcx.helper app framework: UtilMatches holds the input format checks.
package com.zcx.helper.util;

import java.util.regex.Pattern;

public class UtilMatches {

    private static final Pattern EMAIL = Pattern.compile("^[\\w.+-]+@[A-Za-z0-9-]+(\\.[A-Za-z0-9-]+)*\\.[A-Za-z]{2,}$");

    private UtilMatches() {
    }

    public static boolean checkEmail(String email) {
        return email != null && EMAIL.matcher(email).matches();
    }
}
