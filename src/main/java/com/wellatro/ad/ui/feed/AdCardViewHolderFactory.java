/*
 * Picks and builds the view holder for each advertisement card in the feed, based on the card's
 * template number. getViewHolderClass maps a template to a holder class, and
 * getViewHolderClassList declares every class that mapping can produce apart from the fallback.
 * create then builds the chosen class by reflection through its single-ViewGroup constructor. When
 * construction fails, a debug build throws at once. Any other build reports the failure and puts
 * an empty DummyViewHolder in the card's place, so the list still renders.
 */
package com.wellatro.ad.ui.feed;

import android.view.ViewGroup;

import com.wellatro.ad.data.AdvertisementCard;
import com.wellatro.ad.util.AdvertisementUtil;
import com.wellatro.news.CommonBusinessModule;
import com.wellatro.report.ReportProxy;
import com.wellatro.terra.BaseViewHolderWithExtraData;
import com.wellatro.terra.DummyViewHolder;
import com.wellatro.terra.IViewHolderFactory;
import com.wellatro.yd_annotations.Verified;
import com.wellatro.yd_annotations.viewholder.ViewHolderFactory;

import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;

/**
 * Registered for the "AdvertisementCard" category; the three methods below are used together: item
 * class, declared holder classes, then the per-item class choice and construction.
 */
@Verified
@ViewHolderFactory(category = "AdvertisementCard")
public class AdCardViewHolderFactory implements IViewHolderFactory<AdvertisementCard> {
    /**
     * Limits this factory to AdvertisementCard items; the generic type parameter and this return
     * value name the same class.
     */
    @Override
    public Class<?> getItemClass() {
        return AdvertisementCard.class;
    }

    /**
     * Mirrors the switch in getViewHolderClass: each class that method can return appears here,
     * except the DummyViewHolder fallback. The array order does not follow template order (24
     * comes before 23, AdCardViewHolderAggregation sits between 74 and 80), so position in this
     * array says nothing about the template number.
     */
    @Override
    public Class<?>[] getViewHolderClassList() {
        return new Class<?>[] {
                AdCardViewHolder3.class,
                AdCardViewHolder4.class,
                AdCardViewHolder5.class,
                AdCardViewHolder7.class,
                AdCardViewHolder8.class,
                AdCardViewHolder9.class,
                AdCardViewHolder10.class,
                AdCardViewHolder11.class,
                AdCardViewHolder13.class,
                AdCardViewHolder15.class,
                AdCardViewHolder19.class,
                AdCardViewHolder20.class,
                AdCardViewHolder21.class,
                AdCardViewHolder22.class,
                AdCardViewHolder24.class,
                AdCardViewHolder23.class,
                AdCardViewHolder25.class,
                AdCardViewHolder26.class,
                AdCardViewHolder29.class,
                AdCardViewHolder30.class,
                AdCardViewHolder31.class,
                AdCardViewHolder32.class,
                AdCardViewHolder33.class,
                AdCardViewHolder37.class,
                AdCardViewHolder39.class,
                AdCardViewHolder40.class,
                AdCardViewHolder41.class,
                AdCardViewHolder43.class,
                AdCardViewHolder44.class,
                AdCardViewHolder45.class,
                AdCardViewHolder46.class,
                AdCardViewHolder49.class,
                AdCardViewHolder53.class,
                AdCardViewHolder56.class,
                AdCardViewHolder59.class,
                AdCardViewHolder63.class,
                AdCardViewHolder64.class,
                AdCardViewHolder66.class,
                AdCardViewHolder70.class,
                AdCardViewHolder73.class,
                AdCardViewHolder74.class,
                AdCardViewHolderAggregation.class,
                AdCardViewHolder80.class,
                AdCardViewHolder88.class,
                AdCardViewHolder112.class,
                AdFeedHolder112.class,
                AdFeedHolder114.class,

                AdCardViewHolder203.class,
                AdCardViewHolder207.class,
                AdCardViewHolder220.class,
                AdCardViewHolder221.class,
                AdCardViewHolder241.class,

                AdCardViewHolder474.class,
                AdCardViewHolder475.class,
                AdCardViewHolder476.class,
                AdCardViewHolder477.class,

        };
    }

    /**
     * Chooses the holder purely from item.getTemplate(), plus channelFromId for templates 112 and
     * 114. Any template number without a case, for example 1 or 300, falls through to
     * DummyViewHolder.
     */
    @Override
    public Class<?> getViewHolderClass(AdvertisementCard item) {
        switch (item.getTemplate()) {
            case 3:
                return AdCardViewHolder3.class;
            case 4:
                return AdCardViewHolder4.class;
            case 5:
                return AdCardViewHolder5.class;
            case 7:
                return AdCardViewHolder7.class;
            case 8:
                return AdCardViewHolder8.class;
            case 9:
                return AdCardViewHolder9.class;
            case 10:
                return AdCardViewHolder10.class;
            case 11:
                return AdCardViewHolder11.class;
            case 13:
                return AdCardViewHolder13.class;
            case 15:
                return AdCardViewHolder15.class;
            case 19:
                return AdCardViewHolder19.class;
            case 20:
                return AdCardViewHolder20.class;
            case 21:
                return AdCardViewHolder21.class;
            case 22:
                return AdCardViewHolder22.class;
            case 23:
                return AdCardViewHolder23.class;
            case 24:
                return AdCardViewHolder24.class;
            case 25:
                return AdCardViewHolder25.class;
            case 26:
                return AdCardViewHolder26.class;
            case 29:
                return AdCardViewHolder29.class;
            case 30:
                return AdCardViewHolder30.class;
            case 31:
                return AdCardViewHolder31.class;
            case 32:
                return AdCardViewHolder32.class;
            case 33:
                return AdCardViewHolder33.class;
            case 37:
                return AdCardViewHolder37.class;
            case 39:
                return AdCardViewHolder39.class;
            case 40:
                return AdCardViewHolder40.class;
            case 41:
                return AdCardViewHolder41.class;
            case 43:
                return AdCardViewHolder43.class;
            case 44:
                return AdCardViewHolder44.class;
            case 45:
                return AdCardViewHolder45.class;
            case 46:
                return AdCardViewHolder46.class;
            case 49:
                return AdCardViewHolder49.class;
            case 53:
                return AdCardViewHolder53.class;
            case 56:
                return AdCardViewHolder56.class;
            case 59:
                return AdCardViewHolder59.class;
            case 63:
                return AdCardViewHolder63.class;
            case 64:
                return AdCardViewHolder64.class;
            // Four templates share this branch. Template 68 or 69 always yields
            // AdCardViewHolder112. Template 112 yields AdFeedHolder112 unless channelFromId is
            // "v33616", and template 114 likewise yields AdFeedHolder114. Because equals is called
            // on the literal, a null channelFromId counts as a different channel, so 112 with a
            // null channel yields AdFeedHolder112.
            case 68:
            case 69:
            case 112:
            case 114:
                // 频道 v33616 之外，112/114 使用各自的 feed 样式
                if (!"v33616".equals(item.channelFromId)) {
                    if (item.getTemplate() == 112)
                        return AdFeedHolder112.class;
                    if (item.getTemplate() == 114)
                        return AdFeedHolder114.class;
                }
                // Reached for 68 and 69 in every channel, and for 112 and 114 only in channel
                // "v33616".
                return AdCardViewHolder112.class;
            case 66:
                return AdCardViewHolder66.class;
            case 70:
                return AdCardViewHolder70.class;
            case 73:
                return AdCardViewHolder73.class;
            case 74:
                return AdCardViewHolder74.class;
            case 203:
                return AdCardViewHolder203.class;
            case 207:
                return AdCardViewHolder207.class;
            case 241:
                return AdCardViewHolder241.class;
            case 220:
                return AdCardViewHolder220.class;
            case 221:
                return AdCardViewHolder221.class;
            // Template 76 is the one number whose holder class does not carry that number in its
            // name.
            case 76:
                return AdCardViewHolderAggregation.class;
            case 80:
                return AdCardViewHolder80.class;
            case 88:
                return AdCardViewHolder88.class;
            case 474:
                return AdCardViewHolder474.class;
            case 475:
                return AdCardViewHolder475.class;
            case 476:
                return AdCardViewHolder476.class;
            case 477:
                return AdCardViewHolder477.class;

            // Unknown templates get an empty placeholder rather than an exception.
            default:
                return DummyViewHolder.class;
        }
    }

    /**
     * Requires inflaterClass to have a public constructor taking exactly one ViewGroup, since
     * getConstructor only finds public ones; AdFeedHolder112 and AdFeedHolder114 below have one.
     * The caught exception is kept rather than handled inside the catch, so that the debug and
     * release paths can be chosen after the try.
     */
    @Override
    public BaseViewHolderWithExtraData create(ViewGroup parent, Class inflaterClass) {
        Exception exception = null;
        BaseViewHolderWithExtraData reValue = null;
        try {
            Constructor constructor = inflaterClass.getConstructor(ViewGroup.class);
            // newInstance either returns an object or throws, so reValue stays null only when one
            // of the caught exceptions was recorded.
            reValue = (BaseViewHolderWithExtraData) constructor.newInstance(parent);
        } catch (java.lang.NoSuchMethodException | IllegalAccessException |
                InstantiationException | InvocationTargetException e) {
            exception = e;
        }
        // Debug builds fail fast with an IllegalArgumentException. Other builds skip this block
        // and fall through to the placeholder path below.
        if (exception != null && CommonBusinessModule.getInstance().isDebugBuild()) {
            RuntimeException targetException;
            // For InvocationTargetException the real error is the one thrown inside the holder's
            // constructor. Wrapping that cause and copying its stack trace makes the crash point
            // at the constructor line rather than at reflection internals.
            if (exception instanceof InvocationTargetException) {
                InvocationTargetException invocationException = (InvocationTargetException) exception;
                targetException = new IllegalArgumentException(invocationException.getTargetException());
                targetException.setStackTrace(invocationException.getTargetException().getStackTrace());
            } else {
                targetException = new IllegalArgumentException(exception);
                targetException.setStackTrace(exception.getStackTrace());
            }
            throw targetException;
        }
        // Release-path recovery: the failure is reported twice, as a load failure tagged "others"
        // and as a "broken_card" event carrying the holder's simple class name, for example
        // "AdCardViewHolder7". A DummyViewHolder is then returned, so callers never receive null.
        if (reValue == null) {
            AdvertisementUtil.reportLoadFail(null, "others");
            ReportProxy.logEventWithParam(null, "broken_card", "onCreateViewHolder", inflaterClass.getSimpleName());
            reValue = new DummyViewHolder(parent);
        }
        return reValue;
    }
}
