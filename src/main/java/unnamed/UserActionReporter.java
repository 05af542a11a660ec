/*
 * Collects the fields of one user action event and writes it to the offline report log as a
 * serialized protobuf message. Builder starts from a UserAction obtained from ReportHelper and
 * sets defaults. Its setters write into that message or into lazily created Entity and AntiSpam
 * parts, trans-info and detailed lists, and a ContentValues map of context pairs. submit copies
 * the pending parts into the message and hands it, with the map, to UserActionReporter. report
 * fills in the action name and context entries, then passes the bytes from MessageNano.toByteArray
 * to OfflineReportLogger. All setters must run before submit, because only submit attaches the
 * pending parts.
 */
package unnamed;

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

import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

public final class UserActionReporter {
    /**
     * Context pairs that fillContext turns into context entries. It may be null, in which case the
     * message keeps whatever context it already had.
     */
    public final ContentValues values;
    public final UserAction action;

    public UserActionReporter(UserAction action, ContentValues values) {
        this.action = action;
        this.values = values;
    }

    /**
     * A null action sends nothing. Otherwise the context is filled first, so it is part of the
     * serialized bytes.
     */
    public void report() {
        if (action == null) {
            return;
        }
        fillContext();
        OfflineReportLogger.log(MessageNano.toByteArray(action));
    }

    public final void fillContext() {
        // actionName is derived from actionMethod only once ReportHelper reports it is
        // initialized; otherwise the message keeps whatever name it had.
        if (ReportHelper.getInstance().isInitialized()) {
            action.actionName = EnumNames.fromActionMethod(action.actionMethod);
        }

        if (values != null) {
            int length = values.size();
            // The array is sized to the number of keys before any value is looked at.
            action.context = new UserAction.ContextEntry[length];
            try {
                Iterator<String> iterator = values.keySet().iterator();
                int index = 0;
                while (iterator.hasNext()) {
                    UserAction.ContextEntry entry = new UserAction.ContextEntry();
                    String key = iterator.next();
                    entry.key = key;
                    // Each value becomes text through String.valueOf, so an int 5 becomes "5" and
                    // a boolean true becomes "true". An entry whose text is empty is not stored,
                    // and the index does not advance for it.
                    entry.value = String.valueOf(values.get(key));
                    if (TextUtils.isEmpty(entry.value))
                        continue;
                    action.context[index++] = entry;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    public static class Builder {
        public ContentValues values;
        public UserAction actionBuilder;
        public int actionMethod;
        public Entity entity;
        public AntiSpam antiSpam;

        /**
         * Entries wait here until submit copies them into the entity's transInfo array.
         */
        public final List<Entity.TransInfoEntry> transInfoList = new LinkedList<>();
        /**
         * Entries wait here until submit copies them into the message's detailed list.
         */
        public final List<DetailedList> detailedList = new LinkedList<>();

        /**
         * Gets a fresh message from ReportHelper and gives the listed fields neutral defaults of
         * zero or empty text. The ActionSource is created with page and card 0 so that setPage and
         * setCard can write into it directly. actionMethod stays 0 until set.
         */
        public Builder() {
            this.actionBuilder = ReportHelper.getInstance().buildUserAction();
            actionBuilder.entityType = 0;
            actionBuilder.attachment = "";
            actionBuilder.targetType = 0;
            actionBuilder.status = 0;
            actionBuilder.meta = "";
            actionBuilder.rawJson = "";
            actionBuilder.entityId = "";
            actionBuilder.actionSource = new ActionSource();
            actionBuilder.actionSource.page = 0;
            actionBuilder.actionSource.card = 0;
        }

        /**
         * Applies the same defaults as the no-argument constructor, with actionMethod preset.
         */
        public Builder(int actionMethod) {
            this.actionBuilder = ReportHelper.getInstance().buildUserAction();
            actionBuilder.entityType = 0;
            actionBuilder.attachment = "";
            actionBuilder.targetType = 0;
            actionBuilder.status = 0;
            actionBuilder.meta = "";
            actionBuilder.rawJson = "";
            actionBuilder.entityId = "";
            actionBuilder.actionSource = new ActionSource();
            actionBuilder.actionSource.page = 0;
            actionBuilder.actionSource.card = 0;
            this.actionMethod = actionMethod;
        }

        /**
         * Creates the map only on first use, so a builder given no context passes null values to
         * the reporter.
         */
        public final void ensureValues() {
            if (values == null) {
                values = new ContentValues();
            }
        }

        /**
         * @deprecated use {@link #putContext(String, boolean)}
         * {@link #putContext(String, int)}
         * {@link #putContext(String, long)}
         * {@link #putContext(String, String)}
         */
        @Deprecated
        public Builder putAllContext(ContentValues values) {
            // Null or empty input is ignored. Other pairs are copied into the builder's own map,
            // and a key already present takes the new value.
            if (values != null && values.size() > 0) {
                ensureValues();
                this.values.putAll(values);
            }
            return this;
        }

        public Builder putContext(String key, boolean value) {
            // An empty key is ignored, and a repeated key replaces the earlier value, as
            // ContentValues.put does.
            if (!TextUtils.isEmpty(key)) {
                ensureValues();
                values.put(key, value);
            }
            return this;
        }

        public Builder putContext(String key, int value) {
            if (!TextUtils.isEmpty(key)) {
                ensureValues();
                values.put(key, value);
            }
            return this;
        }

        public Builder putContext(String key, long value) {
            if (!TextUtils.isEmpty(key)) {
                ensureValues();
                values.put(key, value);
            }
            return this;
        }

        public Builder putContext(String key, String value) {
            // Unlike the other putContext overloads, this one ignores an empty value as well as an
            // empty key.
            if (!TextUtils.isEmpty(key) && !TextUtils.isEmpty(value)) {
                ensureValues();
                values.put(key, value);
            }
            return this;
        }

        public final void ensureEntity() {
            if (entity == null) {
                entity = new Entity();
            }
        }

        public final void ensureAntiSpam() {
            if (antiSpam == null) {
                antiSpam = new AntiSpam();
            }
        }

        /**
         * From here to setMsgType, each method is a second name that forwards to another setter
         * and writes the same field. For example, setCount(1500) stores 1500 in actionDurationMs,
         * and setSubType writes status.
         */
        public Builder putExtra(String key, String value) {
            return putContext(key, value);
        }

        public Builder addValues(ContentValues values) {
            return putAllContext(values);
        }

        public Builder setLogMeta(String logMeta) {
            return setMeta(logMeta);
        }

        public Builder setActionSrc(String actionSrc) {
            return setActionId(actionSrc);
        }

        public Builder setImpId(String impId) {
            return setImpressionId(impId);
        }

        public Builder setCType(String ctype) {
            return setCtype(ctype);
        }

        public Builder setSource(int socialMedia) {
            return setReferSocial(socialMedia);
        }

        public Builder setDisplayType(int sourceType) {
            return setSourceType(sourceType);
        }

        public Builder setSubType(int status) {
            return setStatus(status);
        }

        public Builder setKeyword(String word) {
            return setWord(word);
        }

        public Builder setExtInfo(String sourceDocId) {
            return setSourceDocId(sourceDocId);
        }

        public Builder setReferrer(String interestId) {
            return setInterestId(interestId);
        }

        public Builder putJson(String key, String value) {
            return addTransInfo(key, value);
        }

        public Builder setMediaType(String mtype) {
            return setMtype(mtype);
        }

        public Builder setCount(int ms) {
            return setActionDurationMs(ms);
        }

        public Builder setMsgType(int targetType) {
            return setTargetType(targetType);
        }

        /**
         * Each entity setter creates the Entity on first use. The entity is attached to the
         * message at submit only if at least one entity method was called.
         */
        public Builder setDocId(String docId) {
            ensureEntity();
            entity.docId = docId;
            return this;
        }

        public Builder setSourceDocId(String sourceDocId) {
            ensureEntity();
            entity.sourceDocId = sourceDocId;
            return this;
        }

        public Builder setInterestId(String interestId) {
            ensureEntity();
            entity.interestId = interestId;
            return this;
        }

        public Builder setCtype(String ctype) {
            ensureEntity();
            entity.ctype = ctype;
            return this;
        }

        public Builder setMtype(String mtype) {
            ensureEntity();
            entity.mtype = mtype;
            return this;
        }

        public Builder setWord(String word) {
            ensureEntity();
            entity.word = word;
            return this;
        }

        public Builder setGroupId(String groupId) {
            ensureEntity();
            entity.groupId = groupId;
            return this;
        }

        public Builder setImageId(String imageId) {
            ensureEntity();
            entity.imageId = imageId;
            return this;
        }

        public Builder setChannelId(String channelId) {
            ensureEntity();
            entity.channelId = channelId;
            return this;
        }

        public Builder setEnvChannelId(String envChannelId) {
            ensureEntity();
            entity.envChannelId = envChannelId;
            return this;
        }

        public Builder setUrl(String url) {
            ensureEntity();
            entity.url = url;
            return this;
        }

        public Builder setChannelName(String channelName) {
            ensureEntity();
            entity.channelName = channelName;
            return this;
        }

        public Builder setChannelFromId(String channelFromId) {
            ensureEntity();
            entity.channelFromId = channelFromId;
            return this;
        }

        public Builder setCardSubtype(String cardSubtype) {
            ensureEntity();
            entity.cardSubtype = cardSubtype;
            return this;
        }

        public Builder setImpressionId(String impressionId) {
            ensureEntity();
            entity.impressionId = impressionId;
            return this;
        }

        public Builder setGroupFromId(String groupFromId) {
            ensureEntity();
            entity.groupFromId = groupFromId;
            return this;
        }

        public Builder setSubFromId(String subFromId) {
            ensureEntity();
            entity.subFromId = subFromId;
            return this;
        }

        public Builder setPageId(String pageId) {
            ensureEntity();
            entity.pageId = pageId;
            return this;
        }

        public Builder setActionId(String actionId) {
            ensureEntity();
            entity.actionId = actionId;
            return this;
        }

        public Builder addTransInfo(String key, String value) {
            // The entity is created even when the pair is dropped for an empty key or value, so
            // calling this alone still attaches an entity at submit.
            ensureEntity();
            if (!TextUtils.isEmpty(key) && !TextUtils.isEmpty(value)) {
                Entity.TransInfoEntry entry = new Entity.TransInfoEntry();
                entry.key = key;
                entry.value = value;
                transInfoList.add(entry);
            }
            return this;
        }

        public Builder setReferSocial(int referSocial) {
            actionBuilder.referSocial = referSocial;
            return this;
        }

        public Builder setActionDurationMs(int ms) {
            actionBuilder.actionDurationMs = ms;
            return this;
        }

        public Builder setLoginWay(int way) {
            actionBuilder.loginWay = way;
            return this;
        }

        public Builder setStatus(int status) {
            actionBuilder.status = status;
            return this;
        }

        public Builder setRawJson(String rawJson) {
            actionBuilder.rawJson = rawJson;
            return this;
        }

        public Builder setSourceType(int sourceType) {
            actionBuilder.sourceType = sourceType;
            return this;
        }

        public Builder setEntityType(int entityType) {
            actionBuilder.entityType = entityType;
            return this;
        }

        public Builder setEntityId(String entityId) {
            actionBuilder.entityId = entityId;
            return this;
        }

        /**
         * 操作类型（行为）
         */
        public Builder setActionMethod(int actionMethod) {
            // actionMethod is held on the builder and copied into the message only at submit, so
            // the last value set before submit wins.
            this.actionMethod = actionMethod;
            return this;
        }

        public Builder setMeta(String meta) {
            actionBuilder.meta = meta;
            return this;
        }

        public Builder setTargetType(int targetType) {
            actionBuilder.targetType = targetType;
            return this;
        }

        public Builder setPage(int page) {
            // Writes into the ActionSource made in the constructor.
            actionBuilder.actionSource.page = page;
            return this;
        }

        public Builder setCard(int card) {
            actionBuilder.actionSource.card = card;
            return this;
        }

        public Builder setCommunicationLog(CommunicationLog communicationLog) {
            actionBuilder.communicationLog = communicationLog;
            return this;
        }

        /**
         * Each call replaces the whole CompleteRate with a new one built from the three values.
         * The rate is stored as given, not computed from the lengths.
         */
        public Builder setCompleteRate(int completeLength, int totalLength, double completeRate) {
            CompleteRate rateBuilder = new CompleteRate();
            rateBuilder.completeLength = completeLength;
            rateBuilder.totalLength = totalLength;
            rateBuilder.completeRate = completeRate;
            actionBuilder.completeRate = rateBuilder;
            return this;
        }

        public Builder setAndroidId(String androidId) {
            // The AntiSpam setters create the AntiSpam on first use. It is attached at submit only
            // if one of them was called.
            ensureAntiSpam();
            antiSpam.androidId = androidId;
            return this;
        }

        public Builder setImei(String imei) {
            ensureAntiSpam();
            antiSpam.imei = imei;
            return this;
        }

        public Builder setMacId(String macId) {
            ensureAntiSpam();
            antiSpam.macId = macId;
            return this;
        }

        public Builder setDid(String did) {
            ensureAntiSpam();
            antiSpam.did = did;
            return this;
        }

        public Builder setEmulator(boolean emulator) {
            ensureAntiSpam();
            antiSpam.isEmulator = emulator;
            return this;
        }

        public Builder setRoot(boolean root) {
            ensureAntiSpam();
            antiSpam.isRoot = root;
            return this;
        }

        public Builder setExistXposed(boolean existXposed) {
            ensureAntiSpam();
            antiSpam.isExistXposed = existXposed;
            return this;
        }

        public Builder setCpuArchitecture(String cpuArchitecture) {
            ensureAntiSpam();
            antiSpam.cpuArchitecture = cpuArchitecture;
            return this;
        }

        /**
         * Each add method appends a separate DetailedList entry with only its own fields set. So
         * addLeftMenuName after addDetailedItem gives two entries, not one merged entry.
         */
        public Builder addDetailedItem(String id, String leftMenuId, String topMenuId) {
            DetailedList entry = new DetailedList();
            entry.id = id;
            entry.leftMenuId = leftMenuId;
            entry.topMenuId = topMenuId;
            detailedList.add(entry);
            return this;
        }

        public Builder addLeftMenuName(String leftMenuName) {
            DetailedList entry = new DetailedList();
            entry.leftMenuName = leftMenuName;
            detailedList.add(entry);
            return this;
        }

        public Builder addTopMenu(String topMenuName) {
            DetailedList entry = new DetailedList();
            entry.topMenuName = topMenuName;
            detailedList.add(entry);
            return this;
        }

        /**
         * Behaves the same as addTopMenu.
         */
        public Builder addTopMenuEntry(String topMenuName) {
            DetailedList entry = new DetailedList();
            entry.topMenuName = topMenuName;
            detailedList.add(entry);
            return this;
        }

        /**
         * send and submit() both end in submit(false).
         */
        public void send() {
            submit();
        }

        public void submit() {
            submit(false);
        }

        public void submit(boolean forceReport) {
            // Pending parts are copied in at this point; later setter calls do not change the
            // bytes already logged.
            actionBuilder.actionMethod = actionMethod;

            if (entity != null) {
                // The trans-info array is written only when an entity exists. That always holds
                // once any pair has been recorded, because addTransInfo creates the entity.
                if (!transInfoList.isEmpty()) {
                    entity.transInfo = transInfoList.toArray(new Entity.TransInfoEntry[transInfoList.size()]);
                }
                actionBuilder.entity = entity;
            }

            if (antiSpam != null) {
                actionBuilder.antiSpam = antiSpam;
            }

            if (!detailedList.isEmpty()) {
                actionBuilder.detailedList = detailedList.toArray(new DetailedList[detailedList.size()]);
            }

            // Failures while reporting are printed and swallowed, so callers never see an
            // exception from submit.
            try {
                new UserActionReporter(actionBuilder, values).report();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }


    }
}
