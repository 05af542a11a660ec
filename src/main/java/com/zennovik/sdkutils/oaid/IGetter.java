package com.zennovik.sdkutils.oaid;

/** Result of DeviceID.getOAID. */
public interface IGetter {
    void onOAIDGetComplete(String oaid);

    void onOAIDGetError(Exception error);
}
