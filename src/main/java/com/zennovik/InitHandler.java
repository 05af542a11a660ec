package com.zennovik;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.zennovik.infos.adconfig.AdConfigInfo;
import com.zennovik.main.ZennoVikMobiDispatcher;

public final class InitHandler extends Handler {

    public final XhMobiInitServer server;

    public InitHandler(XhMobiInitServer server , Looper looper) {
        super(looper);
        this.server = server;
    }

    @Override
    public final void handleMessage(Message message) {
        super.handleMessage(message);

        if (message.what == 1010) {

            if (((AdConfigInfo)message.obj).getCode() == 200) {
                this.server.parseJson((AdConfigInfo) message.obj);
                Object[]  obj = new Object[3];
                obj[0] = server.context;
                obj[1] = "sdk_init_success";
                obj[2] = "";
                ZennoVikMobiDispatcher.dispatcher(new BuryingPointUploader(),obj);
            }
        } else {
            Object[]  obj = new Object[3];
            obj[0] = server.context;
            obj[1] = "sdk_init_failed";
            obj[2] = message.obj.toString();
            ZennoVikMobiDispatcher.dispatcher(new BuryingPointUploader(),obj);
        }
    }
}
