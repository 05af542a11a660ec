package com.wellatro.news.util.pay;

import android.text.TextUtils;

/**
 * Reads Alipay's raw pay answer, fields in the form key={value} joined by ';'
 * (resultStatus, memo, result); resultStatus and memo are kept. An absent field stays null.
 */
public class AlipayResultParser {
    private final String raw;
    private String resultStatus;
    private String memo;

    public AlipayResultParser(String raw) {
        this.raw = raw;
    }

    public void parse() {
        if (TextUtils.isEmpty(raw)) {
            return;
        }
        for (String field : raw.split(";")) {
            int eq = field.indexOf("={");
            if (eq < 0 || !field.endsWith("}")) {
                continue;
            }
            String key = field.substring(0, eq).trim();
            String value = field.substring(eq + 2, field.length() - 1);
            if ("resultStatus".equals(key)) {
                resultStatus = value;
            } else if ("memo".equals(key)) {
                memo = value;
            }
        }
    }

    public String getResultStatus() {
        return resultStatus;
    }

    public String getMemo() {
        return memo;
    }
}
