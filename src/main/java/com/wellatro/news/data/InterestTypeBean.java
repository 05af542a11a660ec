package com.wellatro.news.data;

import java.util.ArrayList;

/**
 * A first level interest that holds its second level interests.
 */
public class InterestTypeBean extends InterestBean {
    private static final long serialVersionUID = 1L;

    private ArrayList<InterestBean> interestBeanList;

    /**
     * Null when the type has no second level interests.
     */
    public ArrayList<InterestBean> getInterestBeanList() {
        return interestBeanList;
    }

    public void setInterestBeanList(ArrayList<InterestBean> interestBeanList) {
        this.interestBeanList = interestBeanList;
    }
}
