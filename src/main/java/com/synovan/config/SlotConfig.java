package com.synovan.config;

/**
 * 单个广告位在某一平台上的配置（对应 slot_config 中的一个元素）
 */
public final class SlotConfig {

    /** 广告源 id */
    public long adSourceId ;
    /** 广告平台 id */
    public String adPlatformId;
    /** 外部广告 id */
    public String tagId;

    /** 价格折扣，默认1 */
    public double priceDiscount ;
    /** 价格折扣上限，默认0 */
    public double priceDiscountMax ;
    /** 固定价格，默认0 */
    public double bidPrice ;

}
