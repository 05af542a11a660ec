/*
 * Collects short-video error records in a lazily created, process-wide singleton list.
 * addMiguErrorInfo turns a card and a message into a record holding the card's title and id, and
 * appends it. The getter returns the list itself, so callers see records added later.
 */
package com.wellatro.news.test;

import com.wellatro.news.data.card.Card;

import java.util.ArrayList;
import java.util.List;

public class MiguShortVideoErrorManager {

    public static MiguShortVideoErrorManager miguShortVideoErrorManager;


    public List<TestMiguShortVideoErrorActivity.MiguShortVideoErrorInfo> miguShortVideoErrorInfoList= new ArrayList<>(2);

    /**
     * Double-checked locking creates the single instance on the first call.
     */
    public static MiguShortVideoErrorManager getInstance(){
       if(miguShortVideoErrorManager==null){
           synchronized (MiguShortVideoErrorManager.class){
               if(miguShortVideoErrorManager==null){
                   miguShortVideoErrorManager = new MiguShortVideoErrorManager();
               }
           }
       }
       return miguShortVideoErrorManager;
    }

    public List<TestMiguShortVideoErrorActivity.MiguShortVideoErrorInfo> getMiguShortVideoErrorInfoList() {
        return miguShortVideoErrorInfoList;
    }

    public void addMiguErrorInfo(Card card,String miguMsg) {
        // A null card is ignored and no record is added.
        if(card==null)return;
        TestMiguShortVideoErrorActivity.MiguShortVideoErrorInfo miguShortVideoErrorInfo = new TestMiguShortVideoErrorActivity.MiguShortVideoErrorInfo();
        miguShortVideoErrorInfo.setMiguTitle(card.title);
        miguShortVideoErrorInfo.setDocId(card.id);
        miguShortVideoErrorInfo.setMiguMsg(miguMsg);
        miguShortVideoErrorInfoList.add(miguShortVideoErrorInfo);
    }
}
