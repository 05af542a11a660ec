/*
 * Serializes a list of ExoPlayer cues into bytes: the cues become bundles, which are stored under
 * key "c" in one Bundle, and that Bundle is written to a pooled Parcel and marshalled.
 */
package unnamed;

import android.os.Bundle;
import android.os.Parcel;

import com.google.android.exoplayer2.text.Cue;
import com.google.android.exoplayer2.util.BundleableUtil;

import java.util.ArrayList;
import java.util.List;

public final class CueParcelizer {
    public CueParcelizer() {
    }

    public byte[] toBytes(List<Cue> cues) {
        ArrayList<Bundle> copy = BundleableUtil.toBundleArrayList(cues);

        Bundle bundle = new Bundle();
        bundle.putParcelableArrayList("c", copy);

        Parcel parcel = Parcel.obtain();
        parcel.writeBundle(bundle);
        byte[] bytes = parcel.marshall();
        // The Parcel is recycled only after marshall has returned the byte array.
        parcel.recycle();
        return bytes;
    }
}
