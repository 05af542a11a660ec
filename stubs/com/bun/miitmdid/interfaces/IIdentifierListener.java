// Stand-in for the MSA OAID SDK (com.bun.miitmdid, not served by any registry): reports the device as not supported, so no id is read.
package com.bun.miitmdid.interfaces;

public interface IIdentifierListener {
    void onSupport(IdSupplier supplier);
}
