package com.wellatro.news.report;

/**
 * The login way of the account (AccountApiService.getLoginWay()) as the online report's login
 * status. The report takes the account's numbering as it stands (callers pass 1 for a guest or no
 * account); no file holds another table.
 */
public class LoginWayTransformer {
    public static int toOnlineReportLoginWay(int loginWay) {
        return loginWay;
    }
}
