package com.wellatro.news.util;

import android.annotation.SuppressLint;
import android.content.Context;
import android.telephony.CellLocation;
import android.telephony.TelephonyManager;
import android.telephony.cdma.CdmaCellLocation;
import android.telephony.gsm.GsmCellLocation;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;

/** The mobile cell that the phone is in, and the cells around it, read from the telephony service. */
public class CellLocationHelper {

    public static class CellInfo {
        private int mobileCountryCode = -1;
        private int mobileNetworkCode = -1;
        private int locationAreaCode = -1;
        private int cellId = -1;
        private int systemId = -1;
        private List<android.telephony.CellInfo> neighboringCellInfos = new ArrayList<>();

        public int getMobileCountryCode() {
            return mobileCountryCode;
        }

        public int getMobileNetworkCode() {
            return mobileNetworkCode;
        }

        /** The LAC of a GSM cell, the network id of a CDMA one. */
        public int getLocationAreaCode() {
            return locationAreaCode;
        }

        /** The CID of a GSM cell, the base station id of a CDMA one. */
        public int getCellId() {
            return cellId;
        }

        /** The system id of a CDMA cell; -1 on GSM. */
        public int getSystemId() {
            return systemId;
        }

        public List<android.telephony.CellInfo> getNeighboringCellInfos() {
            return neighboringCellInfos;
        }
    }

    /**
     * The cell the phone is in, or null without a telephony service or a cell. Needs the location
     * permission; without it the telephony service throws a SecurityException.
     */
    @SuppressLint("MissingPermission")
    public static CellInfo getCellLocationInfo(Context context) {
        TelephonyManager manager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        if (manager == null) {
            return null;
        }
        CellLocation location = manager.getCellLocation();
        if (location == null) {
            return null;
        }
        CellInfo info = new CellInfo();
        String operator = manager.getNetworkOperator();
        if (!TextUtils.isEmpty(operator) && operator.length() >= 5 && TextUtils.isDigitsOnly(operator)) {
            info.mobileCountryCode = Integer.parseInt(operator.substring(0, 3));
            info.mobileNetworkCode = Integer.parseInt(operator.substring(3));
        }
        if (location instanceof GsmCellLocation) {
            info.locationAreaCode = ((GsmCellLocation) location).getLac();
            info.cellId = ((GsmCellLocation) location).getCid();
        } else if (location instanceof CdmaCellLocation) {
            CdmaCellLocation cdma = (CdmaCellLocation) location;
            info.systemId = cdma.getSystemId();
            info.locationAreaCode = cdma.getNetworkId();
            info.cellId = cdma.getBaseStationId();
        }
        List<android.telephony.CellInfo> all = manager.getAllCellInfo();
        if (all != null) {
            for (android.telephony.CellInfo cell : all) {
                if (!cell.isRegistered()) {
                    info.neighboringCellInfos.add(cell);
                }
            }
        }
        return info;
    }
}
