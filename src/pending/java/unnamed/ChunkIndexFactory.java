package unnamed;

import com.google.android.exoplayer2.util.Util;

public final class ChunkIndexFactory {
    /**
     * Splits each chunk into pieces of at most 8192 bytes, assuming a constant size per sample,
     * and returns the index of the resulting pieces.
     *
     * @param bytesPerSample     The number of bytes per-sample.
     * @param chunkOffsets       The offsets of each media chunk.
     * @param chunkSampleCounts  The number of samples in each media chunk.
     * @param frameDurationUs    The duration of each sample.
     * @return A {@link ChunkIndex} of the split chunks.
     */
    public static ChunkIndex buildChunkIndex(
            int bytesPerSample,
            long[] chunkOffsets,
            int[] chunkSampleCounts,
            long frameDurationUs) {
        // Maximum samples per piece; 4 bytes per sample gives 2048. A bytesPerSample of 0 throws
        // ArithmeticException.
        int maxChunkSize = 8192 / bytesPerSample;
        int chunkCount = 0;
        for (int chunkSampleCount : chunkSampleCounts) {
            // This total must equal the number of pieces the loop below produces, because the
            // arrays are sized from it.
            chunkCount += Util.ceilDivide(chunkSampleCount, maxChunkSize);
        }
        long[] offsets = new long[chunkCount];
        int[] sizes = new int[chunkCount];
        int maximumSize = 0;
        long[] timestamps = new long[chunkCount];
        int[] flags = new int[chunkCount];
        int originalSampleIndex = 0;
        int newSampleIndex = 0;
        for (int i = 0; i < chunkSampleCounts.length; i++) {
            int chunkSampleCount = chunkSampleCounts[i];
            // chunkOffsets must be at least as long as chunkSampleCounts.
            long chunkOffset = chunkOffsets[i];
            while (chunkSampleCount > 0) {
                // A chunk of 5000 samples at 4 bytes per sample splits into 2048, 2048 and 904
                // samples, which is 8192, 8192 and 3616 bytes.
                int bufferSampleCount = Math.min(maxChunkSize, chunkSampleCount);
                offsets[newSampleIndex] = chunkOffset;
                sizes[newSampleIndex] = bufferSampleCount * bytesPerSample;
                maximumSize = Math.max(maximumSize, sizes[newSampleIndex]);
                // Counts samples across all chunks, so a piece starting at sample 3000 with 20µs
                // frames gets 60000µs.
                timestamps[newSampleIndex] = originalSampleIndex * frameDurationUs;
                flags[newSampleIndex] = 1;
                // The next piece starts right after this one, inside the same chunk.
                chunkOffset += sizes[newSampleIndex];
                originalSampleIndex += bufferSampleCount;
                chunkSampleCount -= bufferSampleCount;
                newSampleIndex++;
            }
        }
        // For example, 10000 samples at 20µs each give 200000µs.
        long durationUs = frameDurationUs * originalSampleIndex;
        return new ChunkIndex(offsets, sizes, maximumSize, timestamps, flags, durationUs);
    }

    /**
     * A mapping from timestamps (microseconds) to corresponding byte offsets within a media file.
     */
    public static final class ChunkIndex {

        /**
         * The size of the largest chunk, in bytes.
         */
        public final int maximumSize;

        /**
         * The total duration of the chunked data, in microseconds.
         */
        public final long durationUs;
        /**
         * Byte offsets to the beginning of each chunk.
         */
        public final long[] offsets;
        /**
         * Sizes of each chunk, in bytes.
         */
            public final int[] sizes;
        /** Timestamps of each chunk, in microseconds. */
        public final long[] timestamps;
        /** Flags of each chunk. */
        public final int[] flags;

        public ChunkIndex(long[] offsets, int[] sizes, int maximumSize, long[] timestamps, int[] flags, long durationUs) {
            this.offsets = offsets;
            this.sizes = sizes;
            this.maximumSize = maximumSize;
            this.timestamps = timestamps;
            this.flags = flags;
            this.durationUs = durationUs;
        }

    }
}
