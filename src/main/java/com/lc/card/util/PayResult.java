package com.lc.card.util;

import android.text.TextUtils;

/**
 * Reads the Alipay pay result text, "resultStatus={9000};memo={...};result={...}", for its
 * status code (9000 means paid).
 */
public class PayResult {
    private String resultStatus;

    public PayResult(String rawResult) {
        if (TextUtils.isEmpty(rawResult)) {
            return;
        }
        for (String part : rawResult.split(";")) {
            if (part.startsWith("resultStatus")) {
                resultStatus = getValue(part, "resultStatus");
            }
        }
    }

    /**
     * The text between the braces of key={...}.
     */
    private String getValue(String content, String key) {
        String prefix = key + "={";
        int end = content.lastIndexOf("}");
        return end < prefix.length() ? "" : content.substring(content.indexOf(prefix) + prefix.length(), end);
    }

    public String getResultStatus() {
        return resultStatus;
    }
}
