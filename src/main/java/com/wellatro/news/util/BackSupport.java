/*
 * Confirms a back action when two presses fall within 2500 ms of each other, or always when
 * isSpecialDistribution is set.
 */
package com.wellatro.news.util;

public class BackSupport {
    public static boolean isSpecialDistribution = false;

    public long mLastBackTime;

    public boolean canBeBack(){
        boolean ret = ( ( mLastBackTime != 0 ) && ( ( System.currentTimeMillis() - mLastBackTime ) <= 2500 ) ) || isSpecialDistribution;
        mLastBackTime = System.currentTimeMillis();
        return ret;
    }
}
