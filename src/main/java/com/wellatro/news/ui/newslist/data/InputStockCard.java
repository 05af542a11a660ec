/*
 * Turns a stock quote JSON object into a card. After the shared content parse it copies the quote
 * fields as raw strings and adds an explicit plus sign to non-negative change values. It also
 * reads an optional display action and links the first listed channel to the stock code. Every
 * quote field is kept as text, so formatting and number parsing are left to whoever displays the
 * card.
 */
package com.wellatro.news.ui.newslist.data;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.wellatro.news.data.Channel;
import com.wellatro.news.data.card.Card;
import com.wellatro.news.data.card.ContentCard;
import com.wellatro.yd_annotations.card.CardFactory;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

@CardFactory(category = "Core", contentType = "input_stock")
public class InputStockCard extends ContentCard {
    private static final long serialVersionUID = 4633332729172068786L;

    public Channel mChannel;
    public String mActionType;
    public String mAction;
    public String mChannelType;
    public String mChannelName;
    public String mSecurityCode;
    public String mUpdateTime;
    public String mSecurityName;
    public String mPreClosePx;//昨日收盘价
    public String mOpenPx;//今日开盘价
    public String mHighPx;//最高价
    public String mLowPx;//最低价
    public String mLastPx;//当前价
    public String mPxChg;//涨跌额
    public String mPxChgRatio;//涨跌额百分比
    public String mTradeVolume;//成交量
    public String mTradeValue;//成交额
    public boolean mIsHalt;

    @Nullable
    public static InputStockCard fromJson(JSONObject object) {
        if (object == null) {
            return null;
        }
        InputStockCard card = new InputStockCard();
        ContentCard.fromJSON(card, object);
        card.mSecurityCode = object.optString("securityCode");
        card.mUpdateTime = object.optString("updateTime");

        card.mSecurityName = object.optString("securityName");
        card.mPreClosePx = object.optString("preClosePx");
        card.mOpenPx = object.optString("openPx");
        card.mHighPx = object.optString("highPx");
        card.mLowPx = object.optString("lowPx");
        card.mLastPx = object.optString("lastPx");
        card.mPxChg = object.optString("pxChg");
        card.mPxChgRatio = object.optString("pxChgRatio");
        card.mTradeVolume = object.optString("tradeVolume");
        card.mTradeValue = object.optString("tradeValue");

        // A missing trading_status_halt key reads as false, so a card counts as trading unless the
        // flag says otherwise.
        card.mIsHalt = object.optBoolean("trading_status_halt");

        // Prefixes a plus sign unless the value already starts with a minus: "1.25" becomes
        // "+1.25" and "-0.30" stays as is. An absent field, read as an empty string, becomes "+".
        if (null != card.mPxChg) {
            if (!card.mPxChg.startsWith("-")) {
                card.mPxChg = "+" + card.mPxChg;
            }

        }
        if (null != card.mPxChgRatio) {
            if (!card.mPxChgRatio.startsWith("-")) {
                card.mPxChgRatio = "+" + card.mPxChgRatio;
            }
        }
        // parse action
        JSONObject action = object.optJSONObject("cardDisplayInfo");
        // The action fields stay null when cardDisplayInfo is absent or not an object.
        if (null != action) {
            card.mActionType = action.optString("actionType");
            card.mAction = action.optString("action");
        }
        //parse channel
        JSONArray channels = object.optJSONArray("channels");
        // Only the first channel is used; later entries are ignored.
        if (null != channels && channels.length() >= 1) {
            JSONObject channel = null;
            try {
                channel = channels.getJSONObject(0);
                card.mChannel = Channel.fromJSON(channel);
                // The stock code is copied onto the channel so it refers to this security. If
                // element 0 is not an object, the exception is logged and mChannel stays null.
                card.mChannel.stockCode = card.mSecurityCode;
            } catch (JSONException e) {
                e.printStackTrace();
            }

        }
        return card;
    }

    @Override
    public Card createFrom(@NonNull JSONObject jsonObject) {
        return InputStockCard.fromJson(jsonObject);
    }
}
