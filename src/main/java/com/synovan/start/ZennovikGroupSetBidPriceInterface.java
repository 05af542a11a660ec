/*
 * A single-method interface that receives an OtherAdxInfo through setECPM.
 */
package com.synovan.start;

import com.synovan.main.info.OtherAdxInfo;

public interface ZennovikGroupSetBidPriceInterface {
    void setECPM(OtherAdxInfo info);
}
