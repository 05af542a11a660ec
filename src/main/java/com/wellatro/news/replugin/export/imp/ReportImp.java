/*
 * Implements the IReport binder stub so that code across the plugin boundary can log analytics
 * events through the host's reporting library. The simple logEvent calls turn a key, an optional
 * int and an optional Bundle into ReportProxy.logEvent calls made with the application context.
 * offlineLog fills a Report.Builder from an event type and three Bundles, read by parseAction,
 * parseEntity and parseAntispam, then adds extra ContentValues and submits. postOnlineReport reads
 * serialized OnlineLog bytes under TYPE_ONLINE, lets ReportHelper enrich the parsed log,
 * serializes it again and posts the bytes, and can also print the log as JSON to the verbose log.
 */
package com.wellatro.news.replugin.export.imp;

import android.content.ContentValues;
import android.os.Bundle;
import android.os.RemoteException;

import com.google.protobuf.nano.MessageNano;
import com.wellatro.news.plugexport.IReport;
import com.wellatro.news.util.ContextUtil;
import com.wellatro.news.util.LogUtils;
import com.wellatro.report.Report;
import com.wellatro.report.ReportHelper;
import com.wellatro.report.ReportModule;
import com.wellatro.report.ReportProxy;
import com.wellatro.report.util.JsonFormatMessageNanoPrinter;

import java.util.HashMap;
import java.util.Set;

import wellatro.data.rawlog.online.nano.OnlineLog;

public class ReportImp extends IReport.Stub {

    /**
     * Bundle key under which postOnlineReport expects the serialized OnlineLog bytes.
     */
    public String TYPE_ONLINE = "online_report";

    @Override
    public void logEvent0(String key) {
        // The binder call brings no caller Context, so the host's application context from
        // ContextUtil is used for every event.
        ReportProxy.logEvent(ContextUtil.getContext(), key);
    }

    @Override
    public void logEvent1(String key, int value) {
        ReportProxy.logEvent(ContextUtil.getContext(), key, value);
    }

    @Override
    public void logEvent2(String key, Bundle bundle) {

        // Bundle values are flattened into a String map. Bundle.getString returns null for a value
        // that is not a String, so an int put with putInt arrives here as a null map entry, not as
        // its text.
        HashMap<String, String> map = new HashMap<>();

        // A null or empty bundle still logs the event, with an empty parameter map.
        if (bundle != null) {
            Set<String> set = bundle.keySet();
            if (set != null && !set.isEmpty()) {
                for (String s_key : set) {
                    map.put(s_key, bundle.getString(s_key));
                }
            }
        }

        ReportProxy.logEvent(ContextUtil.getContext(), key, map);
    }

    @Override
    public void logEvent3(String key, Bundle bundle, int value) {
        // Same flattening as logEvent2: non-String values become null entries, and a null bundle
        // gives an empty map. The int value is passed on unchanged.
        HashMap<String, String> map = new HashMap<>();

        if (bundle != null) {
            Set<String> set = bundle.keySet();
            if (set != null && !set.isEmpty()) {
                for (String s_key : set) {
                    map.put(s_key, bundle.getString(s_key));
                }
            }
        }
        ReportProxy.logEvent(ContextUtil.getContext(), key, map, value);
    }

    @Override
    public void offlineLog(int eventType, Bundle action, Bundle entity, Bundle antispam, ContentValues params) {
        // The parsers run in a fixed order (action, entity, antispam, then extra params), and
        // submit comes last so that every field is set before the report leaves. Each parser skips
        // a null Bundle and sets only the keys present, so missing keys keep the builder's
        // defaults.
        Report.Builder builder = new Report.Builder(eventType);
        parseAction(action, builder);
        parseEntity(entity, builder);
        parseAntispam(antispam, builder);
        builder.extraParams(params);
        builder.submit();
    }

    @Override
    public void postOnlineReport(Bundle bundle) throws RemoteException {
        // The payload must be stored under TYPE_ONLINE as a byte array. A missing or empty array
        // makes the call return silently.
        byte[] result = bundle.getByteArray(TYPE_ONLINE);
        if (result != null && result.length > 0) {
            try {
                // parseFrom throws on malformed bytes. The outer catch only prints the stack
                // trace, so the binder call still returns normally and nothing is posted.
                OnlineLog log = OnlineLog.parseFrom(result);
                // The return value is not used. The serialization below reads the same log object,
                // so any fields this call adds must be written into it in place.
                ReportHelper.getInstance().buildOnlineLogWithBaseOnlineLog(log);
                // Serializing again after enrichment means the posted bytes carry what
                // ReportHelper added, not the caller's original bytes.
                byte[] actualResult = MessageNano.toByteArray(log);
                if (actualResult != null && actualResult.length > 0) {
                    ReportModule.getInstance().getSendOfflineHelper().postData(actualResult);
                }

                // The JSON dump has its own try block. By this point the data has already been
                // posted, so a printing failure only prints a stack trace.
                if (LogUtils.canLog()) {
                    try {
                        String onlineData = JsonFormatMessageNanoPrinter.print(log);
                        LogUtils.v("YdLogRealtime2", onlineData);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * 解析antispam
     */
    private void parseAntispam(Bundle antispam, Report.Builder builder) {
        // Flags are read with getBoolean and identifiers with getString, and only keys present in
        // the Bundle are copied. getBoolean gives false for a value of another type.
        if (antispam != null) {
            if (antispam.containsKey("isEmulator")) {
                builder.isEmulator(antispam.getBoolean("isEmulator"));
            }
            if (antispam.containsKey("isExistXposed")) {
                builder.isExistXposed(antispam.getBoolean("isExistXposed"));
            }
            if (antispam.containsKey("isRoot")) {
                builder.isRoot(antispam.getBoolean("isRoot"));
            }
            if (antispam.containsKey("cpuArchitecture")) {
                builder.cpuArchitecture(antispam.getString("cpuArchitecture"));
            }
            if (antispam.containsKey("macId")) {
                builder.macId(antispam.getString("macId"));
            }
            if (antispam.containsKey("imei")) {
                builder.imei(antispam.getString("imei"));
            }
            if (antispam.containsKey("androidId")) {
                builder.androidId(antispam.getString("androidId"));
            }
            if (antispam.containsKey("did")) {
                builder.did(antispam.getString("did"));
            }
        }
    }

    /**
     * 解析entity
     */
    private void parseEntity(Bundle entity, Report.Builder builder) {
        // Every entity field is read as a String. The Bundle keys "ctype" and "mtype" are lower
        // case but map to cType and mType, so senders must use the lower-case keys.
        if (entity != null) {
            if (entity.containsKey("actionId")) {
                builder.actionId(entity.getString("actionId"));
            }
            if (entity.containsKey("channelId")) {
                builder.channelId(entity.getString("channelId"));
            }
            if (entity.containsKey("sourceDocId")) {
                builder.sourceDocId(entity.getString("sourceDocId"));
            }
            if (entity.containsKey("channelName")) {
                builder.channelName(entity.getString("channelName"));
            }

            if (entity.containsKey("channelFromId")) {
                builder.channelFromId(entity.getString("channelFromId"));
            }
            if (entity.containsKey("envChannelId")) {
                builder.envChannelId(entity.getString("envChannelId"));
            }

            if (entity.containsKey("groupId")) {
                builder.groupId(entity.getString("groupId"));
            }

            if (entity.containsKey("groupFromId")) {
                builder.groupFromId(entity.getString("groupFromId"));
            }

            if (entity.containsKey("ctype")) {
                builder.cType(entity.getString("ctype"));
            }
            if (entity.containsKey("mtype")) {
                builder.mType(entity.getString("mtype"));
            }
            if (entity.containsKey("imageId")) {
                builder.imageId(entity.getString("imageId"));
            }
            if (entity.containsKey("impressionId")) {
                builder.impressionId(entity.getString("impressionId"));
            }
            if (entity.containsKey("word")) {
                builder.word(entity.getString("word"));
            }
            if (entity.containsKey("docId")) {
                builder.docId(entity.getString("docId"));
            }
            if (entity.containsKey("url")) {
                builder.url(entity.getString("url"));
            }
            if (entity.containsKey("interestId")) {
                builder.interestId(entity.getString("interestId"));
            }
            if (entity.containsKey("pageId")) {
                builder.pageId(entity.getString("pageId"));
            }
        }
    }

    /**
     * 解析action
     */
    private void parseAction(Bundle action, Report.Builder builder) {
        // Most fields are read with getInt, which returns 0 when the stored value is not an int.
        // For example, a duration put with putLong arrives as 0. Some Bundle keys differ from the
        // builder setters: "sourceType" sets srcType, "status" sets actionStatus,
        // "actionDurationMs" sets actionDuration and "referSocial" sets socialMedia. "rawJson" and
        // "meta" are read as Strings.
        if (action != null) {
            if (action.containsKey("sourceType")) {
                builder.srcType(action.getInt("sourceType"));
            }
            if (action.containsKey("status")) {
                builder.actionStatus(action.getInt("status"));
            }
            if (action.containsKey("rawJson")) {
                builder.rawJson(action.getString("rawJson"));
            }
            if (action.containsKey("targetType")) {
                builder.targetType(action.getInt("targetType"));
            }
            if (action.containsKey("entityType")) {
                builder.entityType(action.getInt("entityType"));
            }
            if (action.containsKey("page")) {
                builder.page(action.getInt("page"));
            }
            if (action.containsKey("card")) {
                builder.card(action.getInt("card"));
            }
            if (action.containsKey("loginWay")) {
                builder.loginWay(action.getInt("loginWay"));
            }
            if (action.containsKey("actionDurationMs")) {
                builder.actionDuration(action.getInt("actionDurationMs"));
            }

            if (action.containsKey("meta")) {
                builder.meta(action.getString("meta"));
            }

            if (action.containsKey("referSocial")) {
                builder.socialMedia(action.getInt("referSocial"));
            }
        }
    }
}
