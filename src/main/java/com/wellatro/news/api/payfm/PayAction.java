package com.wellatro.news.api.payfm;

/**
 * The "action" parameter of the pay/order request.
 */
public enum PayAction {
    CREATE_ORDER("create_order"),
    PAY_QUERY("pay_query"),
    UPDATE_ORDER("update_order"),
    QUERY_ORDER_STATUS("query_order_status"),
    // The user's bought albums (userid, cp_number), as the xima paid list asks pay/order for them.
    QUERY_ALL_ORDER("query_user_bought");

    public final String action;

    PayAction(String action) {
        this.action = action;
    }
}
