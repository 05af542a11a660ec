// Stand-in for the vendor OAID helper (com.aaid.markproject, not served by any registry): the
// vendor identifier services are not present, so no id is known (empty).
package com.aaid.markproject;

public class MarkTools {
    public String getLenovoOaid() {
        return "";
    }

    public String getSamsungOaid() {
        return "";
    }
}
