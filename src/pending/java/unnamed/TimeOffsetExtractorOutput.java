/*
 * Wraps another i20 and forwards e and r unchanged. In o, it hands the delegate a wrapping v20
 * whose h and i pass through, while f shifts the c field of both returned w20 points by offsetUs.
 */
package unnamed;

import com.google.android.exoplayer2.extractor.TrackOutput;

public final class TimeOffsetExtractorOutput implements i20 {

    public final long offsetUs;
    public final i20 delegate;

    public TimeOffsetExtractorOutput(long offsetUs, i20 extractorOutput) {
        this.offsetUs = offsetUs;
        this.delegate = extractorOutput;
    }

    @Override
    public TrackOutput e(int id, int type) {
        return delegate.e(id, type);
    }

    @Override
    public void r() {
        delegate.r();
    }

    @Override
    public void o(v20 seekMap) {
        delegate.o(new v20() {

            @Override
            public boolean h() {
                return seekMap.h();
            }

            @Override
            public long i() {
                return seekMap.i();
            }

            @Override
            public v20.a_2 f(long timeUs) {
                v20.a_2 seekPoints = seekMap.f(timeUs);
                // With offsetUs 2000000 and an inner c of 500000, the delegate sees 2500000. The b
                // fields are copied unchanged, and each call builds a new result.
                return new v20.a_2(new w20(seekPoints.a.b, seekPoints.a.c + offsetUs), new w20(seekPoints.b.b, seekPoints.b.c + offsetUs));
            }

        });
    }

}
