/*
 * addGroup takes a list of ThirdServiceBean entries and leaves it unchanged.
 */
package com.wellatro.news.util.fetchnews;

import java.util.ArrayList;

public class ThirdProcessHelper {
    public static void addGroup(ArrayList<ThirdServiceBean> processList) {
    }
}
