/*
 * Holds the parameters of a category album list request on top of RefreshRequest. Its public
 * fields are set by the constructor, by setters or directly. Until they are changed, calcDimension
 * is 1, containsPaid is -1, isNeedSearch is false, and metadataAttributes and xiMaFilterBean are
 * null.
 */
package com.wellatro.news.ui.newslist.newstructure.xima.category.list.domain;

import com.wellatro.news.ui.newslist.newstructure.xima.bean.XiMaFilterBean;
import com.wellatro.thor.domain.bean.RefreshRequest;

public class XimaCategoryListRequest extends RefreshRequest {

    /**
     * Starts at 1 and changes only through setCalcDimension or a direct write.
     */
    public int calcDimension = 1;

    public String categoryId;

    public boolean isNeedSearch;

    /**
     * Starts at -1 until setContainsPaid is called.
     */
    public int containsPaid = -1;

    /**
     * @param categoryId 分类id
     */
    public XimaCategoryListRequest(String categoryId) {
        // The id is stored as given, with no null or empty check.
        this.categoryId = categoryId;
    }

    public void setMetadataAttributes(String metadataAttributes) {
        this.metadataAttributes = metadataAttributes;
    }

    // 筛选项
    public String metadataAttributes;

    // 用于记录本地筛选的状态
    public XiMaFilterBean xiMaFilterBean;

    public void setXiMaFilterBean(XiMaFilterBean xiMaFilterBean) {
        this.xiMaFilterBean = xiMaFilterBean;
    }

    public void setCalcDimension(int calcDimension) {
        this.calcDimension = calcDimension;
    }

    public void setContainsPaid(int containsPaid) {
        this.containsPaid = containsPaid;
    }
}
