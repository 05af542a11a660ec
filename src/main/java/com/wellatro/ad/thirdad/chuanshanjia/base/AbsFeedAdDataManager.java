/*
 * Abstract base that joins both feed-ad interfaces with one result type, so a subclass implements
 * both requesting and list updates.
 */
package com.wellatro.ad.thirdad.chuanshanjia.base;

import com.wellatro.ad.thirdad.base.BaseSDKAdRequest;
import com.wellatro.ad.thirdad.base.BaseSdkAdData;
import com.wellatro.ad.thirdad.base.IFeedAdDataHelper;

public abstract class AbsFeedAdDataManager<K extends BaseSDKAdRequest,T extends BaseSdkAdData>  implements IFeedAdDataHelper<K,T>,IFeedAdDataHelper.IFeedAdListAction<T> {

}
