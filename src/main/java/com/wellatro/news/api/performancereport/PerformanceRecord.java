/*
 * Holds one doc's timing record, filled by PerformanceDataSender.addDocShownEvent and serialized
 * to JSON with Gson. calculate derives four durations from the four timestamps, picks a mode from
 * where the click falls relative to the API send and receive, and reads the active account's user
 * id. toString stamps reportTime and then serializes.
 */
package com.wellatro.news.api.performancereport;

import com.google.gson.Gson;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.wellatro.news.data.GlobalDataCache;
import com.wellatro.news.data.HipuAccount;

import java.io.Serializable;

public class PerformanceRecord implements Serializable {

    private static final long serialVersionUID = 0L;

    //docId：点击的docId
    @SerializedName("docId")
    @Expose public String docId;

    //用户点击docId的时间戳
    @SerializedName("clickTs")
    @Expose public long clickTs;

    //用户滑动页面，doc在视野范围中的时间戳
    @SerializedName("viewTs")
    @Expose public long viewTs;

    //用户点击docId的时候，这个api发送的时间戳
    @SerializedName("apiSendTs")
    @Expose public long apiSendTs;

    //上面api发送完毕后，收到的服务器回复的时间
    @SerializedName("apiReceiveTs")
    @Expose public long apiReceiveTs;

    @SerializedName("docTitle")
    @Expose public String docTitle;

    @SerializedName("source")
    @Expose public String source;

    @SerializedName("userId")
    @Expose public long userId;

    @SerializedName("usingPrefetch")
    @Expose public Boolean usingPrefetch;

    @SerializedName("mediaType")
    @Expose public int mediaType;

    @SerializedName("ctype")
    @Expose public String ctype;

    //四种不同的模式：
    //用户点击docId时，如果用户点击时api还没发送 ： 模式1
    //用户点击docId时，如果之前预请求api已经发送，但是服务器还没收到回复 ： 模式2
    //用户点击docId时，如果之前预请求api已经发送，并且服务器收到回复 ： 模式3
    //用户点击docId时，如果之前压根没发送预请求api ： 模式4
    public static int Mode0 = 1;
    /**
     * The mode values are distinct powers of two; Mode0 is the default when calculate matches no
     * case.
     */
    public static int Mode1 = 2;
    public static int Mode2 = 4;
    public static int Mode3 = 8;
    public static int Mode4 = 16;

    @SerializedName("mode")
    @Expose
    public int mode;

    //这条记录的输出时间
    @SerializedName("reportTime")
    @Expose
    public long reportTime;

    @SerializedName("click2View")
    @Expose
    public long click2View;

    @SerializedName("send2Receive")
    @Expose
    public long send2Receive;

    @SerializedName("click2Send")
    @Expose
    public long click2Send;

    @SerializedName("receive2View")
    @Expose
    public long receive2View;


    @Override
    public String toString(){
        // Set on every call, so reportTime is the time of the latest serialization.
        reportTime = System.currentTimeMillis();
        return new Gson().toJson(this);
    }

    public void calculate(){
        // E.g. click 1000, send 800, receive 1200, view 1500 gives click2View 500, send2Receive
        // 400, click2Send -200, receive2View 300.
        click2View = viewTs - clickTs;
        send2Receive = apiReceiveTs - apiSendTs;
        click2Send = apiSendTs - clickTs;
        receive2View = viewTs - apiReceiveTs;

        mode = Mode0;
        // Both API times at 0 mean no API data was attached; with a positive click-to-view time
        // this is Mode4.
        if (apiSendTs == apiReceiveTs && apiSendTs == 0 && click2View > 0){
            mode = Mode4;
        } else if (clickTs < apiSendTs){
            mode = Mode1;
        } else if (apiSendTs < clickTs && clickTs < apiReceiveTs){
            mode = Mode2;
        } else if (apiReceiveTs < clickTs && apiReceiveTs != 0) {
            mode = Mode3;
        }

        //get user id
        HipuAccount account = GlobalDataCache.getInstance().getActiveAccount();
        // Falls back to 0 when no account is active.
        if (account != null) {
            userId = account.userid;
        } else {
            userId = 0;
        }
    }
}
