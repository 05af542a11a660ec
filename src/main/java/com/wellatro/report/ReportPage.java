/*
 * Exposes two integer page identifiers, the second also covering fragments.
 */
package com.wellatro.report;

public interface ReportPage {

    int getPageEnumId();

    int getPageEnumIdIncludeFragment();
}
