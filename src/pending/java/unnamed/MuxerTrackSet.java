/*
 * Collects the tracks, output file, rotation and size for a muxed media file. addTrack appends a
 * TrackWriter and returns its index. writeSample later uses that index to route each encoded
 * sample and its buffer info to the matching track.
 */
package unnamed;

import android.annotation.TargetApi;
import android.media.MediaCodec;
import android.media.MediaFormat;

import java.io.File;
import java.util.ArrayList;

@TargetApi(16)
public class MuxerTrackSet {

    /**
     * Tracks are only appended here, and each writer receives its position in this list as its
     * index.
     */
    public final ArrayList<TrackWriter> tracks = new ArrayList<>();

    public File outputFile;
    public Rotation rotation = Rotation.ROTATION_0;
    public int width, height;

    public void writeSample(int trackIndex, long offset, MediaCodec.BufferInfo info) {
        // An index outside the list is ignored, so a sample for an unknown track is dropped
        // without an error.
        if (trackIndex >= 0 && trackIndex < tracks.size()) {
            TrackWriter track = tracks.get(trackIndex);
            track.writeSample(offset, info);
        }
    }

    public int addTrack(MediaFormat format, boolean isAudio) throws Exception {
        // The new writer's index is the list size before adding, and that same value is returned,
        // so the first track gets 0.
        tracks.add(new TrackWriter(tracks.size(), format, isAudio));
        return tracks.size() - 1;
    }

    public File getOutputFile() {
        return outputFile;
    }

    public Rotation getRotation() {
        return rotation;
    }

    public ArrayList<TrackWriter> getTracks() {
        return tracks;
    }

    public void setOutputFile(File outputFile) {
        this.outputFile = outputFile;
    }

    public void setRotation(int rotation) {
        // Only 0, 90, 180 and 270 are mapped. Any other value, such as 45, keeps the previous
        // rotation, which starts as ROTATION_0.
        if (rotation == 0) {
            this.rotation = Rotation.ROTATION_0;
        } else if (rotation == 90) {
            this.rotation = Rotation.ROTATION_90;
        } else if (rotation == 180) {
            this.rotation = Rotation.ROTATION_180;
        } else if (rotation == 270) {
            this.rotation = Rotation.ROTATION_270;
        }
    }

    public void setSize(int width, int height) {
        this.width = width;
        this.height = height;
    }
}
