/*
 * Has no fields, so the converter maps no reply content into it.
 */
package com.wellatro.apidatasource.api.subscribe.response;

public class DailySubscribeResponse {
}
