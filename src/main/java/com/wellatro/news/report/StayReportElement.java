/*
 * Collects the identifiers of one viewed page or item, times how long it stays visible, and
 * submits that stay as an online report of type 8. The nested Builder supplies the starting
 * context, and build() fills an empty group id or group-from id from TmpGroupInfoApiService. The
 * chained setters can then change fields on the built element. The expected order is onPageVisible
 * to stamp the start, then onPageInVisible to compute the duration and call report. report can
 * also be called directly after setDuration. All fields are public and mutable, so any holder of
 * the element can change what the next report sends.
 */
package com.wellatro.news.report;

import android.text.TextUtils;

import com.wellatro.beehive.api.ApiServiceManager;
import com.wellatro.news.data.message.PushMeta;
import com.wellatro.news.ui.newslist.data.QuickNewsTagBeanManager;
import com.wellatro.report.OnlineReport;

import wellatro.data.rawlog.online.nano.OnlineAlgoMeta;
import wellatro.data.rawlog.online.nano.OnlineCompleteRate;
import wellatro.data.rawlog.online.nano.OnlineEntity;
import wellatro.data.rawlog.online.nano.OnlineEntityId;
import wellatro.data.rawlog.online.nano.OnlinePushInfo;
import wellatro.data.rawlog.online.nano.OnlineUserActionReport;

public class StayReportElement {
    public int actionSrc;
    public int page;
    public String pageId;
    public String groupFromId;
    public String groupId;
    public String impId;
    public String cType;
    public String fromId;
    public String id;
    public String channelId;
    public String previousPageId;

    public String doubleTitle;
    /**
     * A value of -1 means "not measured", and report then leaves the matching OnlineCompleteRate
     * field unset; completeLength and totalLength below use the same sentinel.
     */
    public double completeRate = -1;
    public long completeLength = -1;
    public long totalLength = -1;
    /**
     * Wall-clock milliseconds written by onPageVisible; onPageInVisible subtracts it to get
     * duration.
     */
    public long startTime;
    public long duration;
    public PushMeta pushMeta;
    public String transinfo;
    public String generalAction;

    /**
     * Copies only the fields the Builder carries, so id, transinfo, previousPageId, the completion
     * metrics and duration keep their defaults until their setters are called.
     */
    private StayReportElement(Builder builder) {
        this.actionSrc = builder.actionSrc;
        this.page = builder.page;
        this.pageId = builder.pageId;
        this.groupFromId = builder.groupFromId;
        this.groupId = builder.groupId;
        this.impId = builder.impId;
        this.cType = builder.cType;
        this.pushMeta = builder.pushMeta;
        this.fromId = builder.fromId;
        this.channelId = builder.channelId;
        this.doubleTitle = builder.doubleTitle;
        this.generalAction = builder.generalAction;
    }

    public StayReportElement setGeneralAction(String generalAction) {
        this.generalAction = generalAction;
        return this;
    }

    public StayReportElement setPage(int page) {
        this.page = page;
        return this;
    }

    public StayReportElement setTransinfo(String transinfo) {
        this.transinfo = transinfo;
        return this;
    }

    public StayReportElement setActionSrc(int actionSrc) {
        this.actionSrc = actionSrc;
        return this;
    }

    public StayReportElement setPageId(String pageId) {
        this.pageId = pageId;
        return this;
    }

    public StayReportElement setId(String id) {
        this.id = id;
        return this;
    }

    public StayReportElement setGroupFromId(String groupFromId) {
        this.groupFromId = groupFromId;
        return this;
    }

    public StayReportElement setGroupId(String groupId) {
        this.groupId = groupId;
        return this;
    }

    public StayReportElement setFromId(String fromId) {
        this.fromId = fromId;
        return this;
    }

    public StayReportElement setImpId(String impId) {
        this.impId = impId;
        return this;
    }

    public StayReportElement setcType(String cType) {
        this.cType = cType;
        return this;
    }

    public StayReportElement setCompleteRate(double completeRate) {
        this.completeRate = completeRate;
        return this;
    }

    public StayReportElement setCompleteLength(long completeLength) {
        this.completeLength = completeLength;
        return this;
    }

    public StayReportElement setTotalLength(long totalLength) {
        this.totalLength = totalLength;
        return this;
    }

    public StayReportElement setDuration(long duration) {
        this.duration = duration;
        return this;
    }

    public StayReportElement setPushMeta(PushMeta pushMeta) {
        this.pushMeta = pushMeta;
        return this;
    }

    public StayReportElement setDoubleTitle(String doubleTitle) {
        this.doubleTitle = doubleTitle;
        return this;
    }

    /**
     * Unlike the other setters this returns void, so it cannot end a setter chain.
     */
    public void setPreviousPageId(String previousPageId) {
        this.previousPageId = previousPageId;
    }

    /**
     * If this is never called, startTime stays 0 and onPageInVisible computes a duration near the
     * current epoch time, far above one day, so report drops it.
     */
    public void onPageVisible() {
        this.startTime = System.currentTimeMillis();
    }

    /**
     * Example: visible at 1,000 ms and hidden at 4,500 ms gives a duration of 3,500, which falls
     * inside the reported range.
     */
    public void onPageInVisible() {
        this.duration = System.currentTimeMillis() - startTime;
        report();
    }

    /**
     * Builds an OnlineEntity, optional push info and a user-action record from the current fields,
     * then submits them through OnlineReport.Builder; a duration outside the range does nothing.
     */
    public void report() {
        // only stays longer than zero and at most one day are reported
        if (duration > 0 && duration <= 86400000L) {
            // transinfo is passed under the key "jsonstring" and may be null if setTransinfo was
            // never called.
            OnlineAlgoMeta onlineAlgoMeta = new OnlineReport.OnlineAlgoMetaBuilder().transInfo("jsonstring", transinfo).build();
            OnlineEntity onlineEntity = new OnlineEntity();
            onlineEntity.pageId = pageId;
            onlineEntity.impid = impId;
            onlineEntity.ctype = cType;
            // The one-day cap of 86,400,000 ms fits well within int range, so this cast cannot
            // overflow here.
            onlineEntity.durationMsec = (int) duration;
            // The complete-rate object is always attached, even when all three metrics are still
            // -1 and none of its fields get filled.
            onlineEntity.completeRate = new OnlineCompleteRate();
            onlineEntity.doubleTitle = doubleTitle;
            onlineEntity.previousPageId = previousPageId;

            OnlineEntityId onlineEntityId = new OnlineEntityId();
            onlineEntityId.id = id;
            // An id that is null or empty gives type 9; any other id gives type 1.
            onlineEntityId.type = TextUtils.isEmpty(id) ? 9 : 1;
            onlineEntity.id = onlineEntityId;

            // Exact comparison with -1 works because the field is initialised to exactly -1 and
            // changes only through setCompleteRate.
            if (completeRate != -1) {
                onlineEntity.completeRate.completeRate = String.valueOf(completeRate);
            }
            if (completeLength != -1) {
                onlineEntity.completeRate.completeLength = String.valueOf(completeLength);
            }
            if (totalLength != -1) {
                onlineEntity.completeRate.totalLength = String.valueOf(totalLength);
            }

            onlineEntity.algoMeta = onlineAlgoMeta;

            // Push info is sent only when a PushMeta was set; otherwise null goes to pushInfo.
            OnlinePushInfo onlinePushInfo = null;
            if (pushMeta != null) {
                onlinePushInfo = new OnlineReport.OnlinePushInfoBuilder()
                        .pID(pushMeta.pid).rstype(pushMeta.rstype).rtype(pushMeta.rtype).transInfo("push_log", pushMeta.pushLog).build();
            }

            OnlineUserActionReport onlineUserActionReport = new OnlineUserActionReport();
            onlineUserActionReport.generalAction = generalAction;

            // subFromId is filled from QuickNewsTagBeanManager's current from id only when pageId
            // equals that one literal page id; for every other page it is an empty string.
            OnlineReport.Builder builder = new OnlineReport.Builder(8)
                    .OnlineUserActionReport(onlineUserActionReport)
                    .page(page)
                    .groupFromId(groupFromId)
                    .groupId(groupId)
                    .fromId(fromId)
                    .channelId(channelId)
                    .onlineEntity(onlineEntity)
                    .actionSrc(actionSrc)
                    .subFromId(TextUtils.equals("t2433472", pageId)
                            ? QuickNewsTagBeanManager.getInstance().getCurrentFromId() : "")
                    .pushInfo(onlinePushInfo);
            builder.submit();
        }
    }

    /**
     * page is the only value the Builder requires; every other field may stay unset.
     */
    public static Builder newBuilder(int page) {
        return new Builder(page);
    }

    public static final class Builder {
        public int actionSrc;
        public String pageId;
        public String groupFromId;
        public String groupId;
        public String impId;
        public String cType;
        public String fromId;
        public int page;
        public PushMeta pushMeta;
        public String channelId;
        public String doubleTitle;
        public String generalAction;

        private Builder(int page) {
            this.page = page;
        }

        public Builder actionSrc(int actionSrc) {
            this.actionSrc = actionSrc;
            return this;
        }

        public Builder pageId(String pageId) {
            this.pageId = pageId;
            return this;
        }

        public Builder groupFromId(String groupFromId) {
            this.groupFromId = groupFromId;
            return this;
        }

        public Builder groupId(String groupId) {
            this.groupId = groupId;
            return this;
        }

        public Builder impId(String impId) {
            this.impId = impId;
            return this;
        }

        public Builder cType(String cType) {
            this.cType = cType;
            return this;
        }

        public Builder fromId(String fromId) {
            this.fromId = fromId;
            return this;
        }

        public Builder pushMeta(PushMeta pushMeta) {
            this.pushMeta = pushMeta;
            return this;
        }

        public Builder doubleTitle(String doubleTitle) {
            this.doubleTitle = doubleTitle;
            return this;
        }

        public Builder generalAction(String generalAction) {
            this.generalAction = generalAction;
            return this;
        }

        /**
         * The blank group values are written back into the Builder itself, so building twice from
         * the same Builder reuses the values looked up the first time.
         */
        public StayReportElement build() {
            if (TextUtils.isEmpty(this.groupId)) {
                this.groupId = ApiServiceManager.get(TmpGroupInfoApiService.class).getCurrentGroupId();
            }
            if (TextUtils.isEmpty(this.groupFromId)) {
                this.groupFromId = ApiServiceManager.get(TmpGroupInfoApiService.class).getCurrentGroupFromId();
            }
            return new StayReportElement(this);
        }
    }
}
