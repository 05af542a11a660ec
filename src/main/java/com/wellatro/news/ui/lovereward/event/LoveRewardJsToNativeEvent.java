/*
 * Event that carries a numeric type and, depending on the constructor used, a URL or a height.
 * Each constructor fills only its own extra field and leaves the other null. LoveRewardWebHomeView
 * acts on types 1 and 2.
 */
package com.wellatro.news.ui.lovereward.event;

import com.wellatro.news.event.IBaseEvent;

public class LoveRewardJsToNativeEvent implements IBaseEvent {

    public String Url;
    public int type;
    public Double height;

    public LoveRewardJsToNativeEvent(int type){
        this.type = type;
    }
    public LoveRewardJsToNativeEvent(int type,String url){
        this.type = type;
        this.Url = url;
    }
    public LoveRewardJsToNativeEvent(int type,Double height){
        this.type = type;
        this.height = height;
    }

}
