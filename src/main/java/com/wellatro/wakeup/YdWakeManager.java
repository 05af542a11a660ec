/*
 * Process-wide singleton that hands a wake event to every listener in its public list and starts
 * YdDaemonService; onWakeUp calls the listeners in insertion order with the same context and type.
 */
package com.wellatro.wakeup;

import android.content.Context;
import android.content.Intent;

import java.util.ArrayList;
import java.util.List;

public class YdWakeManager {

    public static final YdWakeManager ydWakeManager = new YdWakeManager();
    public List<OnWakeUpListener> wakeUpListeners = new ArrayList<>();

    public static YdWakeManager getInstance(){
        return ydWakeManager;
    }

    public void onWakeUp(Context context,int wakeType){
        if(wakeUpListeners != null && 
            ! wakeUpListeners.isEmpty()){
            for(OnWakeUpListener wakeUpListener: wakeUpListeners){
                wakeUpListener.onWake(context,wakeType);
            }
        }
    }

    public void startDaemonService(Context context){
        // Any exception from startService is swallowed, so a refused start gives the caller no
        // sign.
        try{
            Intent intent = new Intent(context,YdDaemonService.class);
            context.startService(intent);
        }catch (Exception e){

        }
    }

    public interface OnWakeUpListener{
        void onWake(Context context,int wakeType);
    }
}
