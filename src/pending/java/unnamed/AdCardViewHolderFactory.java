/*
 * Picks a view holder class for each advertisement card from its template number, and builds
 * holders of a given class by reflection, passing in the parent ViewGroup. getViewHolderClass maps
 * a card to a class, mostly by the matching template number. For templates 112 and 114 the card's
 * channelFromId also decides the class. getViewTypes lists the holder classes the factory
 * declares. createViewHolder turns a chosen class into an instance. If construction fails, a debug
 * environment rethrows the failure as IllegalArgumentException, while other environments report it
 * and fall back to an empty DummyViewHolder. The class keeps no fields, so calls share no state
 * and need no order.
 */
package unnamed;

import android.view.ViewGroup;

import com.wellatro.ad.data.AdvertisementCard;
import com.wellatro.ad.ui.feed.AdCardViewHolder10;
import com.wellatro.ad.ui.feed.AdCardViewHolder11;
import com.wellatro.ad.ui.feed.AdCardViewHolder112;
import com.wellatro.ad.ui.feed.AdCardViewHolder13;
import com.wellatro.ad.ui.feed.AdCardViewHolder15;
import com.wellatro.ad.ui.feed.AdCardViewHolder19;
import com.wellatro.ad.ui.feed.AdCardViewHolder20;
import com.wellatro.ad.ui.feed.AdCardViewHolder203;
import com.wellatro.ad.ui.feed.AdCardViewHolder207;
import com.wellatro.ad.ui.feed.AdCardViewHolder21;
import com.wellatro.ad.ui.feed.AdCardViewHolder22;
import com.wellatro.ad.ui.feed.AdCardViewHolder220;
import com.wellatro.ad.ui.feed.AdCardViewHolder221;
import com.wellatro.ad.ui.feed.AdCardViewHolder23;
import com.wellatro.ad.ui.feed.AdCardViewHolder24;
import com.wellatro.ad.ui.feed.AdCardViewHolder241;
import com.wellatro.ad.ui.feed.AdCardViewHolder25;
import com.wellatro.ad.ui.feed.AdCardViewHolder26;
import com.wellatro.ad.ui.feed.AdCardViewHolder29;
import com.wellatro.ad.ui.feed.AdCardViewHolder3;
import com.wellatro.ad.ui.feed.AdCardViewHolder30;
import com.wellatro.ad.ui.feed.AdCardViewHolder31;
import com.wellatro.ad.ui.feed.AdCardViewHolder32;
import com.wellatro.ad.ui.feed.AdCardViewHolder33;
import com.wellatro.ad.ui.feed.AdCardViewHolder37;
import com.wellatro.ad.ui.feed.AdCardViewHolder39;
import com.wellatro.ad.ui.feed.AdCardViewHolder4;
import com.wellatro.ad.ui.feed.AdCardViewHolder40;
import com.wellatro.ad.ui.feed.AdCardViewHolder41;
import com.wellatro.ad.ui.feed.AdCardViewHolder43;
import com.wellatro.ad.ui.feed.AdCardViewHolder44;
import com.wellatro.ad.ui.feed.AdCardViewHolder45;
import com.wellatro.ad.ui.feed.AdCardViewHolder46;
import com.wellatro.ad.ui.feed.AdCardViewHolder474;
import com.wellatro.ad.ui.feed.AdCardViewHolder475;
import com.wellatro.ad.ui.feed.AdCardViewHolder476;
import com.wellatro.ad.ui.feed.AdCardViewHolder477;
import com.wellatro.ad.ui.feed.AdCardViewHolder49;
import com.wellatro.ad.ui.feed.AdCardViewHolder5;
import com.wellatro.ad.ui.feed.AdCardViewHolder53;
import com.wellatro.ad.ui.feed.AdCardViewHolder56;
import com.wellatro.ad.ui.feed.AdCardViewHolder59;
import com.wellatro.ad.ui.feed.AdCardViewHolder63;
import com.wellatro.ad.ui.feed.AdCardViewHolder64;
import com.wellatro.ad.ui.feed.AdCardViewHolder66;
import com.wellatro.ad.ui.feed.AdCardViewHolder7;
import com.wellatro.ad.ui.feed.AdCardViewHolder70;
import com.wellatro.ad.ui.feed.AdCardViewHolder73;
import com.wellatro.ad.ui.feed.AdCardViewHolder74;
import com.wellatro.ad.ui.feed.AdCardViewHolder8;
import com.wellatro.ad.ui.feed.AdCardViewHolder80;
import com.wellatro.ad.ui.feed.AdCardViewHolder88;
import com.wellatro.ad.ui.feed.AdCardViewHolder9;
import com.wellatro.ad.ui.feed.AdFeedHolder112;
import com.wellatro.ad.ui.feed.AdFeedHolder114;
import com.wellatro.terra.DummyViewHolder;
import com.wellatro.yd_annotations.Verified;
import com.wellatro.yd_annotations.viewholder.ViewHolderFactory;

import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;
import com.wellatro.report.ReportProxy;

@ViewHolderFactory(category = "AdvertisementCard")
@Verified
public class AdCardViewHolderFactory implements CardViewFactory<AdvertisementCard> {
    /**
     * Never returns null. Success gives the reflectively built holder. A failure either throws in
     * debug or yields a DummyViewHolder, so callers need no null check.
     */
    @Override
    public BaseViewHolder7 createViewHolder(ViewGroup parent, Class viewHolderClazz) {
        // Stays null unless newInstance returns normally, and the fallback further down depends on
        // that.
        BaseViewHolder7 holder = null;
        // Holds the failure past the try block so the debug check below can decide whether to
        // rethrow it or let the fallback take over.
        Exception exception = null;
        try {
            // getConstructor finds only public constructors. Every holder class needs a public
            // constructor taking exactly one ViewGroup, or creation fails.
            Constructor<BaseViewHolder7> constructor
                    = viewHolderClazz.getConstructor(ViewGroup.class);
            // newInstance wraps anything the holder's constructor throws in
            // InvocationTargetException, so constructor crashes are caught here too.
            holder = constructor.newInstance(parent);
        } catch (NoSuchMethodException | IllegalAccessException | InstantiationException | InvocationTargetException e) {
            // Only these four reflective exceptions are stored. Anything else raised while finding
            // or calling the constructor leaves the method at once, so neither the debug rethrow
            // nor the fallback applies to it.
            exception = e;
        }

        // Outside debug the caught exception is dropped, and the fallback below handles the null
        // holder.
        if (exception != null && CommonModule.getInstance().isDebugEnv()) {
            //在debug环境，如果创建 ViewHolder 时出现问题，立即抛出异常，以便研发、测试及时解决问题避免在线上环境传播
            IllegalArgumentException argumentException;
            // For example, a holder constructor that throws NullPointerException arrives here as
            // InvocationTargetException. The thrown IllegalArgumentException then has that
            // NullPointerException as its cause and carries its stack trace.
            if (exception instanceof InvocationTargetException) {
                // 上行异常若为 InvocationTargetException 时应当立即解开该反射调用包装，获取真正的出错位置
                argumentException = new IllegalArgumentException(((InvocationTargetException) exception).getTargetException());
                // Swapping in the target's stack trace puts the constructor's frames on top
                // instead of this factory's.
                argumentException.setStackTrace(((InvocationTargetException) exception).getTargetException().getStackTrace());
            } else {
                // Other failures, such as a class with no public ViewGroup constructor
                // (NoSuchMethodException), are wrapped as they are and keep their own stack trace.
                argumentException = new IllegalArgumentException(exception);
                argumentException.setStackTrace(exception.getStackTrace());
            }
            // In debug this throw ends the method, so the report and DummyViewHolder fallback
            // below run only outside debug.
            throw argumentException;
        }

        // 反射构建 ViewHolder 失败，正式环境返回一个空的 ViewHolder
        if (holder == null) {
            // The failure is reported twice: as an ad load failure, and as a broken_card event
            // carrying the holder's simple class name.
            AdEventReporter.reportAdsLoadFail(null, "others");
            // The event name and method label are fixed strings. Only the class's simple name
            // tells the failing holders apart.
            ReportProxy.logEventWithParam(null, "broken_card",
                "onCreateViewHolder", viewHolderClazz.getSimpleName());
            // holder is null only when reflection failed outside debug. The list then shows an
            // empty DummyViewHolder instead of crashing.
            holder = new DummyViewHolder(parent);
        }
        // Either the holder built by reflection or the DummyViewHolder fallback.
        return holder;
    }

    /**
     * Every holder that getViewHolderClass can return appears here, except DummyViewHolder. Add a
     * new template to both places.
     */
    @Override
    public Class<?>[] getViewTypes() {
        // A new array is built on every call. Entries do not follow template order: 24 comes
        // before 23, and the two AdFeedHolder classes sit next to AdCardViewHolder112.
        return new Class[]{
                AdCardViewHolder3.class, AdCardViewHolder4.class,
                AdCardViewHolder5.class, AdCardViewHolder7.class,
                AdCardViewHolder8.class, AdCardViewHolder9.class,
                AdCardViewHolder10.class, AdCardViewHolder11.class,
                AdCardViewHolder13.class, AdCardViewHolder15.class,
                AdCardViewHolder19.class, AdCardViewHolder20.class,
                AdCardViewHolder21.class, AdCardViewHolder22.class,
                AdCardViewHolder24.class,
                AdCardViewHolder23.class, AdCardViewHolder25.class,
                AdCardViewHolder26.class,
                AdCardViewHolder29.class, AdCardViewHolder30.class,
                AdCardViewHolder31.class,
                AdCardViewHolder32.class, AdCardViewHolder33.class,
                AdCardViewHolder37.class,
                AdCardViewHolder39.class, AdCardViewHolder40.class,
                AdCardViewHolder41.class,
                AdCardViewHolder43.class, AdCardViewHolder44.class,
                AdCardViewHolder45.class, AdCardViewHolder46.class,
                AdCardViewHolder49.class, AdCardViewHolder53.class,
                AdCardViewHolder56.class, AdCardViewHolder59.class,
                AdCardViewHolder63.class, AdCardViewHolder64.class,
                AdCardViewHolder66.class, AdCardViewHolder70.class,
                AdCardViewHolder73.class, AdCardViewHolder74.class,
                AdCardViewHolder80.class, AdCardViewHolder88.class,
                AdCardViewHolder112.class,AdFeedHolder112.class,AdFeedHolder114.class,
                AdCardViewHolder203.class,
                AdCardViewHolder207.class, AdCardViewHolder220.class,
                AdCardViewHolder221.class, AdCardViewHolder241.class,
                AdCardViewHolder474.class, AdCardViewHolder475.class,
                AdCardViewHolder476.class, AdCardViewHolder477.class

        };
    }

    /**
     * Unlike the two methods around it, this answers with the card type, AdvertisementCard, rather
     * than a holder class.
     */
    @Override
    public Class<?> getDefaultViewType() {
        // This returns the card class, not a holder class.
        return AdvertisementCard.class;
    }

    /**
     * card must not be null, since getTemplate is called on it with no check. getTemplate can be
     * called up to three times per lookup: once in the switch and once for each of the checks
     * after it.
     */
    @Override
    public Class<?> getViewHolderClass(AdvertisementCard card) {
        // Most templates map to the holder with the same number. Unknown templates get
        // DummyViewHolder.
        switch (card.getTemplate()) {
            // Each case that maps to a holder returns at once. Only 68, 69, 112 and 114 break out
            // to the channel logic below.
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
            case 66:
                return AdCardViewHolder66.class;
            // Templates 68 and 69 leave the switch. They are neither 112 nor 114, so they always
            // get AdCardViewHolder112, whatever the channel.
            case 68:
            case 69:
                break;
            case 70:
                return AdCardViewHolder70.class;
            case 73:
                return AdCardViewHolder73.class;
            case 74:
                return AdCardViewHolder74.class;
            case 80:
                return AdCardViewHolder80.class;
            case 88:
                return AdCardViewHolder88.class;
            // 112 and 114 are resolved after the switch, by channel.
            case 112:
            case 114:
                break;
            case 203:
                return AdCardViewHolder203.class;
            case 207:
                return AdCardViewHolder207.class;
            case 220:
                return AdCardViewHolder220.class;
            case 221:
                return AdCardViewHolder221.class;
            case 241:
                return AdCardViewHolder241.class;
            case 474:
                return AdCardViewHolder474.class;
            case 475:
                return AdCardViewHolder475.class;
            case 476:
                return AdCardViewHolder476.class;
            case 477:
                return AdCardViewHolder477.class;
            // Any template without a case lands here. For example, 1, 6, 12 or 300 each get
            // DummyViewHolder, which getViewTypes does not list.
            default:
                return DummyViewHolder.class;
        }

        // 频道 v33616 以外，模板112/114 使用信息流专用的 holder
        if(!"v33616".equals(card.channelFromId)) {
            // For example, template 112 in any channel other than v33616 returns AdFeedHolder112
            // here. Templates 68 and 69 fail both template checks and fall through.
            if (card.getTemplate() == 112) {
                return AdFeedHolder112.class;
            }
            if (card.getTemplate() == 114) {
                return AdFeedHolder114.class;
            }
        }
        // Reached for 68, 69, and for 112 or 114 in channel v33616. For example, template 114 in
        // v33616 gets AdCardViewHolder112.
        return AdCardViewHolder112.class;

    }
}
