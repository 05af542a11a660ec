/*
 * Builds one user-action analytics record and writes it to an offline log file. A caller creates a
 * Report.Builder, whose constructor takes base fields from ReportHelper, then chains setters: some
 * write straight into the UserAction, while others collect an Entity, transfer-info pairs, an
 * AntiSpam block, detailed-list entries and a ContentValues map of extra parameters. submit()
 * attaches the collected parts to the action and passes it, with the map, to a Report made through
 * the private constructor. That Report's commit() turns the map into context entries and hands the
 * serialized protobuf bytes to LogOfflineFile.
 */
package com.wellatro.report;

import android.content.ContentValues;
import android.text.TextUtils;

import com.google.protobuf.nano.MessageNano;
import com.wellatro.news.report.protoc.ActionSource;
import com.wellatro.news.report.protoc.AntiSpam;
import com.wellatro.news.report.protoc.CommunicationLog;
import com.wellatro.news.report.protoc.CompleteRate;
import com.wellatro.news.report.protoc.DetailedList;
import com.wellatro.news.report.protoc.Entity;
import com.wellatro.news.report.protoc.EnumNames;
import com.wellatro.news.report.protoc.UserAction;

import java.util.LinkedList;
import java.util.List;

public final class Report {

    /**
     * Extra parameters gathered by the builder; null when no extraParams call stored anything, and
     * then no context entries are added.
     */
    public final ContentValues params;
    /**
     * The action to be written; commit skips writing entirely when it is null.
     */
    public final UserAction mAction;

    private Report(UserAction action, ContentValues paramsIn) {
        mAction = action;
        params = paramsIn;
    }

    /**
     * Context entries must be filled before serializing, otherwise the extra parameters would be
     * missing from the written bytes.
     */
    public void commit() {
        if (mAction == null) {
            return;
        }

        generateOfflineAction();
        LogOfflineFile.writeLog(MessageNano.toByteArray(mAction));
    }

    /**
     * Copies the parameter map into the action's context array as string key/value entries, and in
     * debug mode adds a readable action name.
     */
    public final void generateOfflineAction() {
        if (ReportHelper.getInstance().isDebug()) {
            // actionName is only filled in debug mode, so release logs carry just the numeric
            // actionMethod.
            mAction.actionName = EnumNames.fromActionMethod(mAction.actionMethod);
        }
        if (params != null) {
            // The array gets one slot per key in the map, before any value is checked.
            mAction.context = new UserAction.ContextEntry[params.size()];
            try {
                int index = 0;
                // index advances only for kept entries, so kept entries fill the array from slot 0
                // in the map's iteration order.
                for (String key : params.keySet()) {
                    UserAction.ContextEntry entry = new UserAction.ContextEntry();
                    entry.key = key;
                    // String.valueOf turns the stored Boolean, Integer, Long or String into text,
                    // e.g. true gives "true" and 42 gives "42"; a null stored value becomes the
                    // text "null" and is kept.
                    entry.value = String.valueOf(params.get(key));
                    if (TextUtils.isEmpty(entry.value)) {
                        continue;
                    }
                    mAction.context[index] = entry;
                    ++index;
                }
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }
    }

    /**
     * Chainable builder for one action; each setter returns this, and nothing is written until
     * submit().
     */
    public static class Builder {
        /**
         * Created lazily by ensureParams, so it stays null if no extraParams call passes its
         * checks.
         */
        public ContentValues params;
        /**
         * Pre-filled by ReportHelper.buildBaseAction at construction; most setters write into it
         * directly.
         */
        public UserAction action;

        /**
         * Created on the first entity setter call and attached to the action only at submit.
         */
        public Entity entity;
        /**
         * Pairs collected here are copied into entity.transInfo at submit, keeping the order they
         * were added.
         */
        public final List<Entity.TransInfoEntry> transInfo = new LinkedList<>();

        /**
         * Copied to action.actionMethod only in submit, so the last value set before submit wins.
         */
        public int actionMethod;

        /**
         * Created on the first anti-spam setter call; left off the action if never created.
         */
        public AntiSpam antiSpam;
        /**
         * Each weMediaMeta, topMenuName, detailedListLeftMenuName or messageCenterTab call appends
         * one entry here.
         */
        public final List<DetailedList> detailedlists = new LinkedList<>();

        /**
         * Sets empty strings and zeros as defaults and creates an ActionSource, so page() and
         * card() can write into it without a null check.
         */
        public Builder() {
            action = ReportHelper.getInstance().buildBaseAction();
            action.entityType = 0;
            action.attachment = "";
            action.targetType = 0;
            action.status = 0;
            action.meta = "";
            action.rawJson = "";
            action.entityId = "";
            action.actionSource = new ActionSource();
            action.actionSource.page = 0;
            action.actionSource.card = 0;
        }

        /**
         * Same defaults as the no-argument constructor, plus the action method.
         */
        public Builder(int method) {
            action = ReportHelper.getInstance().buildBaseAction();
            action.entityType = 0;
            action.attachment = "";
            action.targetType = 0;
            action.status = 0;
            action.meta = "";
            action.rawJson = "";
            action.entityId = "";
            action.actionSource = new ActionSource();
            action.actionSource.page = 0;
            action.actionSource.card = 0;
            actionMethod = method;
        }

        public Builder actionMethod(int method) {
            this.actionMethod = method;
            return this;
        }

        public Builder srcType(int status) {
            action.sourceType = status;
            return this;
        }

        public Builder eventId(String id) {
            action.entityId = id;
            return this;
        }

        public Builder actionStatus(int status) {
            action.status = status;
            return this;
        }

        public Builder rawJson(String json) {
            action.rawJson = json;
            return this;
        }

        public Builder targetType(int type) {
            action.targetType = type;
            return this;
        }

        public Builder entityType(int type) {
            action.entityType = type;
            return this;
        }

        public Builder page(int page) {
            action.actionSource.page = page;
            return this;
        }

        public Builder card(int card) {
            action.actionSource.card = card;
            return this;
        }

        /**
         * A null or empty map is ignored; putAll replaces values of keys already present.
         */
        @Deprecated
        public Builder extraParams(ContentValues value) {
            if (value != null && value.size() > 0) {
                ensureParams();
                params.putAll(value);
            }
            return this;
        }

        /**
         * Both tag and value must be non-empty; e.g. ("tab", "") adds nothing.
         */
        public Builder extraParams(String tag, String value) {
            if (!TextUtils.isEmpty(tag) && !TextUtils.isEmpty(value)) {
                ensureParams();
                params.put(tag, value);
            }
            return this;
        }

        /**
         * Only the tag is checked; the value is stored as a Boolean and later written as "true" or
         * "false".
         */
        public Builder extraParams(String tag, boolean value) {
            if (!TextUtils.isEmpty(tag)) {
                ensureParams();
                params.put(tag, value);
            }
            return this;
        }

        public Builder extraParams(String tag, int value) {
            if (!TextUtils.isEmpty(tag)) {
                ensureParams();
                params.put(tag, value);
            }
            return this;
        }

        public Builder extraParams(String tag, long value) {
            if (!TextUtils.isEmpty(tag)) {
                ensureParams();
                params.put(tag, value);
            }
            return this;
        }

        /**
         * Lazily creates the parameter map on first use so actions without extras carry no map.
         */
        public final void ensureParams() {
            if (params == null) {
                params = new ContentValues();
            }
        }

        /**
         * The ratio is stored as given, not computed from the lengths; e.g. (30, 120, 0.25) stores
         * all three values unchanged.
         */
        public Builder completeRate(int completeLength, int totalLength, double completeRatio) {
            CompleteRate rate = new CompleteRate();
            rate.completeLength = completeLength;
            rate.totalLength = totalLength;
            rate.completeRate = completeRatio;
            action.completeRate = rate;
            return this;
        }

        public Builder loginWay(int loginWay) {
            action.loginWay = loginWay;
            return this;
        }

        public Builder actionDuration(int time) {
            action.actionDurationMs = time;
            return this;
        }

        public Builder meta(String meta) {
            action.meta = meta;
            return this;
        }

        public Builder socialMedia(int socialMedia) {
            action.referSocial = socialMedia;
            return this;
        }

        public Builder communicationLog(CommunicationLog log) {
            action.communicationLog = log;
            return this;
        }

        /**
         * All entity setters share one lazily created Entity, so repeated calls overwrite the same
         * field.
         */
        public Builder actionId(String id) {
            ensureEntity();
            entity.actionId = id;
            return this;
        }

        public Builder channelId(String id) {
            ensureEntity();
            entity.channelId = id;
            return this;
        }

        public Builder sourceDocId(String id) {
            ensureEntity();
            entity.sourceDocId = id;
            return this;
        }

        public Builder channelName(String name) {
            ensureEntity();
            entity.channelName = name;
            return this;
        }

        public Builder channelFromId(String id) {
            ensureEntity();
            entity.channelFromId = id;
            return this;
        }

        public Builder envChannelId(String id) {
            ensureEntity();
            entity.envChannelId = id;
            return this;
        }

        public Builder groupId(String id) {
            ensureEntity();
            entity.groupId = id;
            return this;
        }

        public Builder groupFromId(String id) {
            ensureEntity();
            entity.groupFromId = id;
            return this;
        }

        public Builder cType(String id) {
            ensureEntity();
            entity.ctype = id;
            return this;
        }

        public Builder mType(String id) {
            ensureEntity();
            entity.mtype = id;
            return this;
        }

        public Builder imageId(String id) {
            ensureEntity();
            entity.imageId = id;
            return this;
        }

        public Builder impressionId(String id) {
            ensureEntity();
            entity.impressionId = id;
            return this;
        }

        public Builder word(String word) {
            ensureEntity();
            entity.word = word;
            return this;
        }

        public Builder docId(String id) {
            ensureEntity();
            entity.docId = id;
            return this;
        }

        public Builder url(String url) {
            ensureEntity();
            entity.url = url;
            return this;
        }

        public Builder interestId(String id) {
            ensureEntity();
            entity.interestId = id;
            return this;
        }

        public Builder pageId(String id) {
            ensureEntity();
            entity.pageId = id;
            return this;
        }

        public Builder subFromId(String id) {
            ensureEntity();
            entity.subFromId = id;
            return this;
        }

        public Builder cardSubtype(String id) {
            ensureEntity();
            entity.cardSubtype = id;
            return this;
        }

        /**
         * ensureEntity runs even when the pair is rejected, so an empty key or value still causes
         * an Entity to be attached at submit.
         */
        public Builder transInfo(String key, String value) {
            ensureEntity();
            if (!TextUtils.isEmpty(key) && !TextUtils.isEmpty(value)) {
                Entity.TransInfoEntry entry = new Entity.TransInfoEntry();
                entry.key = key;
                entry.value = value;
                transInfo.add(entry);
            }
            return this;
        }

        /**
         * Lazily creates the Entity that the entity setters and transInfo write into.
         */
        public final void ensureEntity() {
            if (entity == null) {
                entity = new Entity();
            }
        }

        /**
         * Every anti-spam setter writes into one AntiSpam created on first use.
         */
        public Builder isEmulator(boolean value) {
            ensureAntiSpam();
            antiSpam.isEmulator = value;
            return this;
        }

        public Builder isExistXposed(boolean value) {
            ensureAntiSpam();
            antiSpam.isExistXposed = value;
            return this;
        }

        public Builder isRoot(boolean value) {
            ensureAntiSpam();
            antiSpam.isRoot = value;
            return this;
        }

        public Builder cpuArchitecture(String value) {
            ensureAntiSpam();
            antiSpam.cpuArchitecture = value;
            return this;
        }

        public Builder macId(String value) {
            ensureAntiSpam();
            antiSpam.macId = value;
            return this;
        }

        public Builder imei(String value) {
            ensureAntiSpam();
            antiSpam.imei = value;
            return this;
        }

        public Builder androidId(String value) {
            ensureAntiSpam();
            antiSpam.androidId = value;
            return this;
        }

        public Builder did(String value) {
            ensureAntiSpam();
            antiSpam.did = value;
            return this;
        }

        /**
         * Lazily creates the AntiSpam block the anti-spam setters write into.
         */
        public final void ensureAntiSpam() {
            if (antiSpam == null) {
                antiSpam = new AntiSpam();
            }
        }

        /**
         * Each call appends a new entry; fields from different calls are never merged, e.g.
         * topMenuName("a") then detailedListLeftMenuName("b") yields two entries.
         */
        public Builder weMediaMeta(String id, String leftMenuId, String topMenuId) {
            DetailedList detailedList = new DetailedList();
            detailedList.id = id;
            detailedList.leftMenuId = leftMenuId;
            detailedList.topMenuId = topMenuId;
            detailedlists.add(detailedList);
            return this;
        }

        public Builder topMenuName(String topMenuName) {
            DetailedList detailedList = new DetailedList();
            detailedList.topMenuName = topMenuName;
            detailedlists.add(detailedList);
            return this;
        }

        public Builder detailedListLeftMenuName(String leftMenuName) {
            DetailedList detailedList = new DetailedList();
            detailedList.leftMenuName = leftMenuName;
            detailedlists.add(detailedList);
            return this;
        }

        /**
         * Builds the same kind of entry as topMenuName, one new entry per call.
         */
        public Builder messageCenterTab(String topMenuName) {
            DetailedList detailedList = new DetailedList();
            detailedList.topMenuName = topMenuName;
            detailedlists.add(detailedList);
            return this;
        }

        /**
         * Delegates with false.
         */
        public void submit() {
            submit(false);
        }

        /**
         * Attaches only the parts that were created or filled, so absent parts stay unset on the
         * protobuf, then writes the action through Report.commit.
         */
        public void submit(boolean sendNow) {
            action.actionMethod = actionMethod;

            if (entity != null) {
                if (!transInfo.isEmpty()) {
                    // transInfo entries are copied only when the entity exists, which any
                    // transInfo call guarantees through ensureEntity.
                    entity.transInfo = transInfo.toArray(new Entity.TransInfoEntry[transInfo.size()]);
                }
                action.entity = entity;
            }

            if (antiSpam != null) {
                action.antiSpam = antiSpam;
            }

            if (!detailedlists.isEmpty()) {
                action.detailedList = detailedlists.toArray(new DetailedList[detailedlists.size()]);
            }

            // Exceptions from building or committing are printed and swallowed, so the caller gets
            // no failure signal.
            try {
                Report log = new Report(action, params);
                log.commit();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

}
