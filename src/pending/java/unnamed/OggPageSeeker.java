/*
 * Finds byte positions for seeking in an Ogg stream as a state machine driven by repeated calls to
 * a with the current input. When the total granule count is not known up front, a first round
 * jumps near the end of the data, reads up to the last page, and returns to the saved start. A
 * seek request through c then narrows a byte range around the target granule by interpolation, and
 * once it is close, walks forward page by page. b offers a seek map that estimates positions
 * linearly from the total granule count.
 */
package unnamed;

import androidx.annotation.Nullable;
import androidx.annotation.VisibleForTesting;

import java.io.EOFException;
import java.io.IOException;

/**
 * Seeks an OGG stream.
 */
public final class OggPageSeeker implements OggSeeker {

    public final OggPageHeader pageReader;
    public final OggStreamReader dataSource;
    public final long dataStart;
    public final long dataEnd;

    /**
     * Seek state:
     * <ul>
     * <li>0: not started. The current position is saved and a jump to near the end of the data is requested.</li>
     * <li>1: the last page is read to find the total number of granules.</li>
     * <li>2: searching for the page that holds the target granule.</li>
     * <li>3: skipping pages up to the target granule.</li>
     * <li>4: idle, nothing left to do.</li>
     * </ul>
     */
    public int state;
    public long startPosition; // Input position when state 0 was handled
    public long endGranule;    // Granule position at upperBound
    public long totalGranules;

    public long targetGranule;
    public long lowerBound;  // Start of the current search range
    public long upperBound;  // End of the current search range
    public long lastGranule; // Granule position at lowerBound, or 0

    public OggPageSeeker(OggStreamReader dataSource,
                         long dataStart,
                         long dataEnd,
                         long dataLength,
                         long totalSamples,
                         boolean useTotalSamplesIfNeeded) {
        Assertions.a(dataStart >= 0 && dataEnd > dataStart);
        this.dataSource = dataSource;
        this.dataStart = dataStart;
        this.dataEnd = dataEnd;

        // When the given length covers exactly the data range, or the caller allows it,
        // totalSamples is taken as the total and no end scan is needed.
        if (dataLength == (dataEnd - dataStart) || useTotalSamplesIfNeeded) {
            this.totalGranules = totalSamples;
            state = 4; // idle
        } else {
            state = 0; // not started
        }

        pageReader = new OggPageHeader();
    }

    @Override
    public long a(ExtractorInputReader input) throws IOException {
        long position;
        switch (state) {
            case 0: // not started
                startPosition = input.getPosition();
                state = 1;
                // Asks for a jump to 65307 bytes before dataEnd, e.g. dataEnd 1,000,000 and start
                // 100 give 934,693. If that point is not ahead of the start, it falls through and
                // scans from where the input already is.
                long lastPageSearchPosition = dataEnd - 65307;
                if (lastPageSearchPosition > startPosition) {
                    return lastPageSearchPosition;
                }
            case 1: // read the last page
                // After the scan, the position saved in state 0 is returned so reading resumes
                // there.
                totalGranules = findEndGranule(input);
                state = 4;
                return startPosition;
            case 2: // search
                long result = searchPage(input);
                // -1 from searchPage means the target is close enough, so it falls through to the
                // page walk.
                if (result != -1) {
                    return result;
                }
                state = 3;
            case 3: // skip to the target
                skipPagesUntilTarget(input);
                state = 4;
                // The result is negative, so it is never confused with a byte position;
                // lastGranule can be recovered from it as -result - 2.
                position = lastGranule + 2;
                return -position;
            case 4: // idle
                return -1;
            default:
                throw new IllegalStateException();
        }
    }

    @Override
    public void c(long targetGranule) {
        // The target is kept between 0 and totalGranules - 1, and the search restarts over the
        // whole data range.
        this.targetGranule = ByteUtil.clamp(targetGranule, 0, totalGranules - 1);
        state = 2; // search
        lowerBound = dataStart;
        upperBound = dataEnd;
        lastGranule = 0;
        endGranule = totalGranules;
    }

    @Override
    @Nullable
    public OggSeekMap b() {
        // There is no seek map while totalGranules is 0, which also keeps OggSeekMap.f from
        // dividing by zero.
        return totalGranules != 0 ? new OggSeekMap() : null;
    }

    public final long searchPage(ExtractorInputReader input) throws IOException {
        if (lowerBound == upperBound) {
            return -1;
        }

        long startPos = input.getPosition();
        // When pageReader.d returns false, the range start is returned, unless the input already
        // stands there, in which case no page can be found at all.
        if (!pageReader.d(input, upperBound)) {
            if (lowerBound == startPos) {
                throw new IOException("No ogg page can be found.");
            }
            return lowerBound;
        }

        pageReader.a(input, false);
        input.resetPeekPosition();
        long granuleDistance = targetGranule - pageReader.c;
        int pageSize = pageReader.h + pageReader.i;
        // A target from 0 up to 71999 granules past this page counts as reached and ends the
        // search.
        if (0 <= granuleDistance && granuleDistance < 72000) {
            return -1;
        }

        // A target behind the page pulls upperBound back to the page start; a target ahead moves
        // lowerBound past the page, and the matching granule bound follows.
        if (granuleDistance < 0) {
            upperBound = startPos;
            endGranule = pageReader.c;
        } else {
            lowerBound = input.getPosition() + pageSize;
            lastGranule = pageReader.c;
        }

        // A range under 100000 bytes is collapsed to lowerBound, so the next call returns -1 and
        // the page walk takes over.
        if (upperBound - lowerBound < 100000) {
            upperBound = lowerBound;
            return lowerBound;
        }

        // Interpolates inside the range, stepping back one page size, or two when the target is
        // behind. E.g. position 10,000, pageSize 4,000, bounds 14,000 and 1,014,000, granules
        // 100,000 to 1,100,000 and target 500,000 give 10,000 - 4,000 + 400,000 × 1,000,000 /
        // 1,000,000 = 406,000, then clamped to the range.
        long offset = pageSize * (granuleDistance <= 0 ? 2L : 1L);
        long estimatedPosition = input.getPosition()
                - offset
                + (granuleDistance * (upperBound - lowerBound) / (endGranule - lastGranule));
        return ByteUtil.clamp(estimatedPosition, lowerBound, upperBound - 1);
    }

    @VisibleForTesting
    public long findEndGranule(ExtractorInputReader input) throws IOException {
        pageReader.b();
        // If not even one page is found, an EOFException is thrown.
        if (!pageReader.c(input)) {
            throw new EOFException();
        }

        pageReader.a(input, false);
        input.advancePeekPosition(pageReader.h + pageReader.i);
        long resultGranule = pageReader.c;
        // Keeps walking while pages can be read, the input stays before dataEnd and flag bit 4 is
        // clear in pageReader.b, keeping the value of the last page read.
        while ((pageReader.b & 4) != 4
                && pageReader.c(input)
                && input.getPosition() < dataEnd
                && pageReader.a(input, true)
                && StreamUtil.trySkipFully(input, pageReader.h + pageReader.i)) {
            resultGranule = pageReader.c;
        }
        return resultGranule;
    }

    public final void skipPagesUntilTarget(ExtractorInputReader input) throws IOException {
        while (true) {
            pageReader.c(input);
            pageReader.a(input, false);
            // Stops at the first page past the target and resets the peek so that page is read
            // again; each page passed moves lowerBound and lastGranule forward.
            if (pageReader.c > targetGranule) {
                input.resetPeekPosition();
                break;
            }
            input.advancePeekPosition(pageReader.h + pageReader.i);
            lowerBound = input.getPosition();
            lastGranule = pageReader.c;
        }
    }

    public final class OggSeekMap implements SeekMap {

        public OggSeekMap() {
        }

        @Override
        public boolean h() {
            return true;
        }

        @Override
        public long i() {
            return dataSource.convertGranuleToTime(totalGranules);
        }

        @Override
        public SeekMap.SeekPoints f(long timeUs) {
            // A linear estimate backed off by 30000 bytes and clamped to the data, e.g. data from
            // 0 to 1,000,000 with 2,000,000 granules and a target of 1,000,000 granules gives
            // 470,000.
            long estimatedPosition =
                    dataStart
                            + dataSource.convertTimeToGranule(timeUs)
                            * (dataEnd - dataStart)
                            / totalGranules
                            - 30000;
            estimatedPosition =
                    ByteUtil.clamp(estimatedPosition, dataStart, dataEnd - 1);
            return new SeekMap.SeekPoints(new SeekPoint(timeUs, estimatedPosition));
        }
    }
}
