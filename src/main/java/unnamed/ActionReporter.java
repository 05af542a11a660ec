/*
 * Records one user action on a piece of content and sends it as an online log entry. A Builder
 * gathers the page-level fields and fills an empty from-page id and channel from the current
 * Displayable provider. The reporter it returns then takes per-item values through chained
 * setters. Timing comes either from start() then stop(), which measures wall-clock time and
 * reports, or from setDuration() followed by report(). report() packs the fields into an entity,
 * optional push info and a user-action record, then commits them through the log builder.
 */
package unnamed;

import android.text.TextUtils;
import android.text.format.DateUtils;

import com.wellatro.data.DataProviderManager;
import com.wellatro.news.data.message.PushMeta;
import com.wellatro.news.ui.newslist.data.QuickNewsTagBeanManager;

import wellatro.data.rawlog.online.nano.OnlineAlgoMeta;
import wellatro.data.rawlog.online.nano.OnlineCompleteRate;
import wellatro.data.rawlog.online.nano.OnlineEntity;
import wellatro.data.rawlog.online.nano.OnlineEntityId;
import wellatro.data.rawlog.online.nano.OnlinePushInfo;
import wellatro.data.rawlog.online.nano.OnlineUserActionReport;

public class ActionReporter {

    public int position;
    public int cardType;
    public String pageId;
    public String channel;
    public String fromPageId;
    public String docId;
    public String impressionId;
    public String contentType;
    public long durationMillis;
    /**
     * -1 marks "not set". report() fills only the completion fields that differ from this
     * sentinel, so completeRate, completeLength and totalLength are sent independently of each
     * other.
     */
    public double completeRate = -1D;
    public long completeLength =-1;
    public long totalLength = -1;
    public PushMeta pushMeta;
    public String algoMeta;
    public String docType;
    public String doubleTitle;
    public String generalAction;
    public String previousPageId;
    /**
     * Set by start(). It stays 0 if start() was never called.
     */
    public long startTimeMillis;
    /**
     * Sent as the channel id of the log entry. It is filled only from the builder's public tag
     * field, since neither class has a setter for it.
     */
    public String tag;

    /**
     * The int becomes the builder's cardType, which report() sends as the page.
     */
    public static Builder newBuilder(int page) {
        return new Builder(page);
    }

    /**
     * The duration is the wall-clock gap since start(). If start() never ran, startTimeMillis is
     * 0, the gap equals the full epoch time, and report() drops it as longer than a day.
     */
    public void stop() {
        this.durationMillis = System.currentTimeMillis() - startTimeMillis;
        report();
    }


    public void start() {
        this.startTimeMillis = System.currentTimeMillis();

    }

    /**
     * Builds and commits one log entry per call, so calling it twice sends two entries.
     */
    public void report() {

        // Drops the report when no time passed, the clock went backwards, or the duration exceeds
        // one day. For example, 90 000 000 ms (25 h) is rejected, while exactly 86 400 000 ms
        // still passes because the test is strictly greater.
        if (durationMillis <= 0 || durationMillis > DateUtils.DAY_IN_MILLIS) {
            return;
        }


        // The raw algoMeta string travels under the "jsonstring" key of the algorithm metadata.
        OnlineAlgoMeta transInfo = new OnlineLogBuilders.AlgoMetaBuilder()
                .addTransInfo("jsonstring", algoMeta)
                .build();

        OnlineEntity entity = new OnlineEntity();
        entity.pageId = pageId;
        entity.impid = impressionId;
        entity.ctype = contentType;
        // Narrowed to int. The one-day cap above keeps the value within int range, since 86 400
        // 000 is below 2^31.
        entity.durationMsec = (int) durationMillis;
        entity.completeRate = new OnlineCompleteRate();
        entity.doubleTitle = doubleTitle;
        entity.previousPageId = previousPageId;

        OnlineEntityId onlineEntityId = new OnlineEntityId();
        // The entity id type is 9 when docId is null or empty and 1 otherwise. The id itself is
        // copied either way.
        onlineEntityId.type = TextUtils.isEmpty(docId) ? 9 : 1;
        onlineEntityId.id = docId;
        entity.id = onlineEntityId;

        if (completeRate != -1D) entity.completeRate.completeRate = String.valueOf(completeRate);
        if (completeLength != -1L)
            entity.completeRate.completeLength = String.valueOf(completeLength);
        if (totalLength != -1L) entity.completeRate.totalLength = String.valueOf(totalLength);
        entity.algoMeta = transInfo;

        OnlinePushInfo pushInfo = null;
        // Push info is built only when a PushMeta was set; otherwise null is passed to
        // setPushInfo.
        if (pushMeta != null) {
            //从 PushMeta 转换为 OnlinePushInfo
            pushInfo = (new OnlineLogBuilders.PushInfoBuilder())
                    .setPid(pushMeta.pid)
                    .setRstype(pushMeta.rstype)
                    .setRtype(pushMeta.rtype)
                    .addTransInfo("push_log", pushMeta.pushLog)
                    .build();
        }

        // Fields map onto log-builder slots under different names: cardType becomes the page,
        // channel the group-from id, fromPageId the group id, docType the from id, tag the channel
        // id and position the action source.
        OnlineUserActionReport userActionReport = new OnlineUserActionReport();
        userActionReport.generalAction = generalAction;

        // The sub-from id comes from the quick-news tag manager only when pageId equals this
        // literal. Every other page sends an empty string.
        String subFromId = TextUtils.equals("t2433472", pageId)
                ? QuickNewsTagBeanManager.getInstance().getCurrentFromId()
                : "";

        (new OnlineLogBuilders.OnlineLogBuilder(8))
                .setUserActionReport(userActionReport)
                .setPage(cardType)
                .setGroupFromId(channel)
                .setGroupId(fromPageId)
                .setFromId(docType)
                .setChannelId(tag)
                .addEntity(entity)
                .setActionSrc(position)
                .setSubFromId(subFromId)
                .setPushInfo(pushInfo)
                .commit();
    }


    /**
     * Setters return this so per-item values can be chained after build().
     */
    public ActionReporter setPosition(int position) {
        this.position = position;
        return this;
    }

    public ActionReporter setCompleteLength(long completeLength) {
        this.completeLength = completeLength;
        return this;
    }

    public ActionReporter setCompleteRate(double completeRate) {
        this.completeRate = completeRate;
        return this;
    }

    public ActionReporter setDoubleTitle(String doubleTitle) {
        this.doubleTitle = doubleTitle;
        return this;
    }

    /**
     * Lets a caller supply an already measured duration and call report() directly, without
     * start()/stop(). The same one-day limit still applies.
     */
    public ActionReporter setDuration(long milisecs) {
        this.durationMillis = milisecs;
        return this;
    }

    public ActionReporter setDocType(String docType) {
        this.docType = docType;
        return this;
    }

    public ActionReporter setGeneralAction(String generalAction) {
        this.generalAction = generalAction;
        return this;
    }

    public ActionReporter setChannel(String channel) {
        this.channel = channel;
        return this;
    }

    public ActionReporter setFromPageId(String fromPageId) {
        this.fromPageId = fromPageId;
        return this;
    }

    public ActionReporter setDocId(String docId) {
        this.docId = docId;
        return this;
    }

    public ActionReporter setImpressionId(String impressionId) {
        this.impressionId = impressionId;
        return this;
    }

    public ActionReporter setCardType(int cardType) {
        this.cardType = cardType;
        return this;
    }

    public ActionReporter setPageId(String pageId) {
        this.pageId = pageId;
        return this;
    }

    public void setPreviousPageId(String previousPageId) {
        this.previousPageId = previousPageId;
    }

    public ActionReporter setPushMeta(PushMeta pushMeta) {
        this.pushMeta = pushMeta;
        return this;
    }

    public ActionReporter setTotalLength(long totalLength) {
        this.totalLength = totalLength;
        return this;
    }


    public ActionReporter setAlgoMeta(String algoMeta) {
        this.algoMeta = algoMeta;
        return this;
    }

    public ActionReporter setContentType(String contentType) {
        this.contentType = contentType;
        return this;
    }

    /**
     * Holds only the fields known when the reporter is created. Per-item values such as docId,
     * durations and completion data are not part of it and start at their defaults.
     */
    public static final class Builder {
        public int cardType;
        public String pageId;
        public String channel;
        public String fromPageId;
        public String impressionId;
        public String contentType;
        public PushMeta pushMeta;
        public String docType;
        public String generalAction;
        public String doubleTitle;
        public int position;
        public String tag;

        public Builder(int cardType) {
            this.cardType = cardType;
        }

        public Builder setPosition(int position) {
            this.position = position;
            return this;
        }

        /**
         * An empty fromPageId or channel is filled from the Displayable provider's key or name
         * before copying, so a value set explicitly always wins.
         */
        public ActionReporter build() {
            if (TextUtils.isEmpty(fromPageId)) {
                fromPageId = DataProviderManager.get(Displayable.class).getKey();
            }
            if (TextUtils.isEmpty(channel)) {
                channel = DataProviderManager.get(Displayable.class).getName();
            }

            return new ActionReporter(this);
        }

        public Builder setContentType(String contentType) {
            this.contentType = contentType;
            return this;
        }

        public Builder setDoubleTitle(String doubleTitle) {
            this.doubleTitle = doubleTitle;
            return this;
        }

        public Builder setDocType(String docType) {
            this.docType = docType;
            return this;
        }

        public Builder setGeneralAction(String generalAction) {
            this.generalAction = generalAction;
            return this;
        }

        public Builder setChannel(String channel) {
            this.channel = channel;
            return this;
        }

        public Builder setFromPageId(String fromPageId) {
            this.fromPageId = fromPageId;
            return this;
        }

        public Builder setImpressionId(String impressionId) {
            this.impressionId = impressionId;
            return this;
        }

        public Builder setPageId(String pageId) {
            this.pageId = pageId;
            return this;
        }

        public Builder setPushMeta(PushMeta pushMeta) {
            this.pushMeta = pushMeta;
            return this;
        }
    }

    /**
     * Copies only the builder's fields. The completion values keep their -1 sentinels, and
     * durationMillis stays 0 until it is set.
     */
    public ActionReporter(Builder builder) {

        position = builder.position;
        cardType = builder.cardType;
        pageId = builder.pageId;
        channel = builder.channel;
        fromPageId = builder.fromPageId;
        impressionId = builder.impressionId;
        contentType = builder.contentType;

        pushMeta = builder.pushMeta;
        docType = builder.docType;
        tag = builder.tag;
        doubleTitle = builder.doubleTitle;
        generalAction = builder.generalAction;
    }
}
