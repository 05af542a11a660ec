/*
 * Parcelable description of a captured clip: the base video info plus playback speed and optional
 * filter and prop effects. Each effect is written as a nested parcelable and read back through the
 * plugin class loader. It is then rebuilt as an EffectInfo from a copied parcel. A read that
 * throws BadParcelableException is logged instead of propagated. The order in writeToParcel must
 * match the Parcel constructor.
 */
package com.wellatro.news.ugcvideo.mediainfo;

import android.os.BadParcelableException;
import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Keep;

import com.qihoo360.replugin.RePlugin;
import com.wellatro.news.ugcvideo.ParcelUtils;
import com.wellatro.news.util.LogUtils;

@Keep
public class CaptureVideoInfo extends VideoInfo {
    public static final Creator<CaptureVideoInfo> CREATOR = new Creator<CaptureVideoInfo>() {
        @Override
        public CaptureVideoInfo createFromParcel(Parcel parcel) {
            return new CaptureVideoInfo(parcel);
        }

        @Override
        public CaptureVideoInfo[] newArray(int size) {
            return new CaptureVideoInfo[size];
        }
    };

    // 速度
    private float speed = 1.0f;
    // 滤镜
    private final EffectInfo filterEffectInfo;
    // 道具
    private final EffectInfo propEffectInfo;

    public CaptureVideoInfo(Parcel in) {
        super(in);
        speed = in.readFloat();

        Parcel fParcel = null;
        try {
            // The nested item is loaded with the plugin's class loader. ParcelUtils then turns it
            // into a parcel that the EffectInfo constructor can read.
            fParcel = ParcelUtils.createFromParcelable(in.readParcelable(RePlugin.fetchClassLoader("ugcplug2")));
        } catch (BadParcelableException e) {
            LogUtils.printStackTrace(e);
        }
        filterEffectInfo = fParcel != null ? new EffectInfo(fParcel) : null;

        // falls back to the filter parcel when the prop parcel cannot be read
        Parcel pParcel = fParcel;
        try {
            pParcel = ParcelUtils.createFromParcelable(in.readParcelable(RePlugin.fetchClassLoader("ugcplug2")));
        } catch (BadParcelableException e) {
            LogUtils.printStackTrace(e);
        }
        propEffectInfo = pParcel != null ? new EffectInfo(pParcel) : null;

        // If the prop read threw, pParcel is the same object as fParcel. In that case this
        // recycles the filter parcel.
        if (pParcel != null) {
            pParcel.recycle();
        }
    }

    /**
     * Copies the base fields from videoInfo. Either effect may be null, and writeToParcel then
     * writes a null parcelable in its slot.
     */
    public CaptureVideoInfo(VideoInfo videoInfo, EffectInfo filterEffectInfo, EffectInfo propEffectInfo, float speed) {
        super(videoInfo);
        this.speed = speed;
        this.filterEffectInfo = filterEffectInfo;
        this.propEffectInfo = propEffectInfo;
    }

    public float getSpeed() {
        return speed;
    }

    public EffectInfo getFilterEffectInfo() {
        return filterEffectInfo;
    }

    public EffectInfo getPropEffectInfo() {
        return propEffectInfo;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flag) {
        super.writeToParcel(parcel, flag);
        // The order speed, filter, prop mirrors the Parcel constructor, so changing one side
        // misaligns every later read.
        parcel.writeFloat(speed);
        parcel.writeParcelable(filterEffectInfo, flag);
        parcel.writeParcelable(propEffectInfo, flag);
    }
}
