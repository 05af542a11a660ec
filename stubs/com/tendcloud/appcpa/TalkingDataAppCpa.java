// Stand-in for TalkingData ad tracking (not served by any registry): no analytics service runs,
// so no event is sent.
package com.tendcloud.appcpa;

public final class TalkingDataAppCpa {
    private TalkingDataAppCpa() {
    }

    public static void onRegister(String accountId) {
    }

    public static void onCustEvent1() {
    }

    public static void onCustEvent2() {
    }
}
