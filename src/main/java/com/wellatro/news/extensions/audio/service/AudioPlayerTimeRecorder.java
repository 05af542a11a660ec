/*
 * Remembers the last playback second for up to 20 documents keyed by an int hash, through one
 * lazily created shared instance. addRecord keeps the list ordered from least to most recently
 * updated, and getLastSecond reads it back.
 */
package com.wellatro.news.extensions.audio.service;

import java.util.AbstractSequentialList;
import java.util.LinkedList;

public class AudioPlayerTimeRecorder {
    private static final int MAX_RECORDS_SIZE = 20;
    public AbstractSequentialList<PlayRecord> records = new LinkedList<>();

    public static volatile AudioPlayerTimeRecorder mInstance;

    /**
     * Double-checked locking on the class; the volatile field makes the finished instance visible
     * to other threads.
     */
    public static AudioPlayerTimeRecorder getInstance() {
        if (mInstance == null) {
            synchronized (AudioPlayerTimeRecorder.class) {
                if (mInstance == null) {
                    mInstance = new AudioPlayerTimeRecorder();
                }
            }
        }

        return mInstance;
    }

    public void addRecord(int docHashId, int lastSecond) {
        PlayRecord pr = null;
        for (PlayRecord record : records) {
            if (record.mHashId == docHashId) {
                pr = record;
                break;
            }
        }

        if (pr != null) {
            records.remove(pr);
        }

        // Any existing entry has already been removed, so a zero or negative second clears the
        // document's record instead of storing it.
        if (lastSecond <= 0) {
            return;
        }

        // Adding at the tail marks this document as most recent; for example, a 21st distinct
        // document pushes out the head entry.
        if (pr == null) {
            pr = new PlayRecord(docHashId, lastSecond);
            records.add(pr);
        } else {
            pr.mLastSecond = lastSecond;
            records.add(pr);
        }

        // drop the oldest record once the limit is exceeded
        if (records.size() == MAX_RECORDS_SIZE + 1) {
            records.remove(0);
        }
    }

    /**
     * Returns 0 for an unknown document, the same value as for a cleared one.
     */
    public int getLastSecond(int docHashId) {
        for (PlayRecord record : records) {
            if (record.mHashId == docHashId) {
                return record.mLastSecond;
            }
        }

        return 0;
    }

    public class PlayRecord {
        public int mHashId;
        public int mLastSecond;

        public PlayRecord(int docHashId, int lastSecond) {
            this.mHashId = docHashId;
            this.mLastSecond = lastSecond;
        }
    }
}
