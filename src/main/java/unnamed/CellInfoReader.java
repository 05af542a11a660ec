/*
 * Collects mobile cell data into an immutable result. readCellInfo returns null unless
 * GlobalConfig allows it, and parses the operator codes from the network operator string. When a
 * location permission is granted, it also reads the serving cell's area, cell and system ids and
 * the list of all cells. The values pass through CellInfoBuilder into CellInfoResult, whose
 * constructor copies the builder's fields once. A value that could not be read stays -1, and cells
 * stays null without permission or on failure.
 */
package unnamed;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.telephony.CellInfo;
import android.telephony.CellLocation;
import android.telephony.TelephonyManager;
import android.telephony.cdma.CdmaCellLocation;
import android.telephony.gsm.GsmCellLocation;
import android.text.TextUtils;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import java.util.List;
import com.wellatro.news.preference.GlobalConfig;

public final class CellInfoReader {

    @Nullable
    public static CellInfoResult readCellInfo(Context context) {
        if (!GlobalConfig.getInstance().getAllowGxbPermission()) {
            return null;
        }
        List<CellInfo> cellInfos = null;
        TelephonyManager telephonyManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        // Every id starts at -1, so a caller can tell an unread value from a real one.
        int mcc = -1;
        int mnc = -1;
        int lac = -1;
        int cid = -1;
        int systemId = -1;
        String network = telephonyManager.getNetworkOperator();
        if (!TextUtils.isEmpty(network)) {
            // The first three digits are taken as MCC and the rest as MNC: "31026" gives mcc 310
            // and mnc 26. Strings of three characters or fewer are skipped. If the MCC parses but
            // the MNC does not, mcc keeps its value and mnc stays -1.
            if (network.length() > 3) {
                try {
                    mcc = Integer.parseInt(network.substring(0, 3));
                    mnc = Integer.parseInt(network.substring(3));
                } catch (Exception ignored) {
                }
            }
        }
        // The Throwable catch covers a SecurityException or any other failure from the telephony
        // calls. Values set before the failure are kept: if getAllCellInfo throws, lac and cid
        // stay filled and cells stays null.
        try {
            // Without location permission only the operator codes are reported.
            if (ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED
                    || ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
                CellLocation cellLocation = telephonyManager.getCellLocation();
                if (cellLocation != null) {
                    // CDMA's network id, base station id and system id map to lac, cid and
                    // systemId. GSM has no system id, so systemId stays -1 there, and any other
                    // location type leaves all three at -1.
                    if (cellLocation instanceof CdmaCellLocation) {
                        CdmaCellLocation l = (CdmaCellLocation) cellLocation;
                        lac = l.getNetworkId();
                        cid = l.getBaseStationId();
                        systemId = l.getSystemId();
                    } else if (cellLocation instanceof GsmCellLocation) {
                        GsmCellLocation l = (GsmCellLocation) cellLocation;
                        lac = l.getLac();
                        cid = l.getCid();
                    }
                }
                cellInfos = telephonyManager.getAllCellInfo();
            }
        } catch (Throwable ignored) {
        }

        return new CellInfoBuilder()
                .setCid(cid)
                .setCells(cellInfos)
                .setLac(lac)
                .setMcc(mcc)
                .setMnc(mnc)
                .setSystemId(systemId)
                .build();
    }

    /**
     * Read-only snapshot of one readCellInfo call. cells may be null and is the same list
     * reference the builder was given.
     */
    public final static class CellInfoResult {
        public final int mcc;
        public final int mnc;
        public final int lac;
        public final int cid;
        public final int systemId;
        public final List<CellInfo> cells;

        public CellInfoResult(CellInfoBuilder builder) {
            this.mcc = CellInfoBuilder.readMcc(builder);
            this.mnc = CellInfoBuilder.readMnc(builder);
            this.lac = CellInfoBuilder.readLac(builder);
            this.cid = CellInfoBuilder.readCid(builder);
            this.systemId = CellInfoBuilder.readSystemId(builder);
            this.cells = CellInfoBuilder.readCells(builder);
        }

        public int getCid() {
            return this.cid;
        }


        public List<CellInfo> getCells() {
            return this.cells;
        }

        public int getLac() {
            return this.lac;
        }

        public int getMcc() {
            return this.mcc;
        }

        public int getMnc() {
            return this.mnc;
        }

        public int getSystemId() {
            return this.systemId;
        }
    }

    /**
     * Mutable builder whose setters return the builder for chaining. A field whose setter is
     * skipped stays 0, not -1. Each build call makes a new result from the fields as they are at
     * that moment.
     */
    public static final class CellInfoBuilder {
        public int mcc;
        public int mnc;
        public int lac;
        public int cid;
        public int systemId;
        public List<CellInfo> cells;

        public CellInfoBuilder() {

        }

        /**
         * These static readers exist for CellInfoResult's constructor, which copies each builder
         * field through them.
         */
        static int readMcc(CellInfoBuilder builder) {
            return builder.mcc;
        }

        static int readMnc(CellInfoBuilder builder) {
            return builder.mnc;
        }

        static int readLac(CellInfoBuilder builder) {
            return builder.lac;
        }

        static int readCid(CellInfoBuilder builder) {
            return builder.cid;
        }

        static int readSystemId(CellInfoBuilder builder) {
            return builder.systemId;
        }

        static List readCells(CellInfoBuilder builder) {
            return builder.cells;
        }

        public CellInfoResult build() {
            return new CellInfoResult(this);
        }

        public CellInfoBuilder setCid(int parm1) {
            this.cid = parm1;
            return this;
        }

        public CellInfoBuilder setLac(int parm1) {
            this.lac = parm1;
            return this;
        }

        public CellInfoBuilder setMcc(int parm1) {
            this.mcc = parm1;
            return this;
        }

        public CellInfoBuilder setMnc(int parm1) {
            this.mnc = parm1;
            return this;
        }

        public CellInfoBuilder setCells(List<CellInfo> parm1) {
            this.cells = parm1;
            return this;
        }

        public CellInfoBuilder setSystemId(int parm1) {
            this.systemId = parm1;
            return this;
        }
    }
}
