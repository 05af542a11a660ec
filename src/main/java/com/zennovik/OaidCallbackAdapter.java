package com.zennovik;

import com.zennovik.core.adapter.ZennoVikBaseServer;
import com.zennovik.main.ZennoVikMobiDispatcher;
import com.zennovik.model.SDKCache;
import com.zennovik.sdkutils.oaid.IGetter;

/**
 * 接收 OAID 获取结果的回调
 */
public final class OaidCallbackAdapter implements IGetter {
    public final XhMobiInitServer initServer;

    public OaidCallbackAdapter(XhMobiInitServer initServer) {
        this.initServer = initServer;
    }

    @Override
    public final void onOAIDGetComplete(String result) {
        ZennoVikBaseServer server = initServer;
        // 加密后的 oaid 作为 userId 缓存
        String userId = ZennoVikBaseServer.parseByte2HexStr(server.encodeAES(server.aeskey.getBytes(), result));
        SDKCache.getInstance().setValue("userId", userId);
        initServer.requestAdConfig(initServer.context, initServer.appId, result);
    }

    @Override
    public final void onOAIDGetError(Exception error) {
        Object[] obj = new Object[3];
        obj[0] = initServer.context;
        obj[1] = "sdk_init_failed";
        obj[2] = "oaid is null";

        ZennoVikMobiDispatcher.dispatcher(new BuryingPointUploader(), obj);
    }
}
