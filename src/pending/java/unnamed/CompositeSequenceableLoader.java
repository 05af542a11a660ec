/*
 * Combines several ExtractorInput loaders into one. It reports the smallest position among the
 * loaders that have one, and Long.MIN_VALUE when none does. skipFully keeps advancing the loaders
 * that sit at that smallest position or have not passed the target, until a pass makes no
 * progress. Peek advances are sent to every loader, and the composite counts as loading while any
 * loader is.
 */
package unnamed;

public class CompositeSequenceableLoader implements ExtractorInput {

  public final ExtractorInput[] loaders;

  public CompositeSequenceableLoader(ExtractorInput[] loaders) {
    this.loaders = loaders;
  }

  @Override
  public final long getPosition() {
    // Long.MIN_VALUE marks a loader with no position and is skipped. If every loader is skipped,
    // the MAX_VALUE seed survives and is mapped back to MIN_VALUE; e.g. positions {MIN, 40, 25}
    // give 25, and {MIN, MIN} give MIN.
    long bufferedPositionUs = Long.MAX_VALUE;
    for (ExtractorInput loader : loaders) {
      long loaderBufferedPositionUs = loader.getPosition();
      if (loaderBufferedPositionUs != Long.MIN_VALUE) {
        bufferedPositionUs = Math.min(bufferedPositionUs, loaderBufferedPositionUs);
      }
    }
    return bufferedPositionUs == Long.MAX_VALUE ? Long.MIN_VALUE : bufferedPositionUs;
  }

  @Override
  public boolean skipFully(long positionUs) {
    boolean madeSomeProgress = false;
    boolean madeProgressThisIteration;
    do {
      madeProgressThisIteration = false;
      long nextLoadPositionUs = getPosition();
      if (nextLoadPositionUs == Long.MIN_VALUE) {
        break;
      }
      for (ExtractorInput loader : loaders) {
        long loaderNextLoadPositionUs = loader.getPosition();
        boolean isBehind =
                loaderNextLoadPositionUs != Long.MIN_VALUE && loaderNextLoadPositionUs <= positionUs;
        // A loader is skipped forward if it holds the current minimum or has a real position at or
        // before positionUs. The loop repeats because moving the laggard changes the minimum that
        // the next pass compares against.
        if (loaderNextLoadPositionUs == nextLoadPositionUs || isBehind) {
          madeProgressThisIteration |= loader.skipFully(positionUs);
        }
      }
      madeSomeProgress |= madeProgressThisIteration;
    } while (madeProgressThisIteration);
    return madeSomeProgress;
  }

  @Override
  public final long getPeekPosition() {
    long peekPosition = Long.MAX_VALUE;
    for (ExtractorInput loader : loaders) {
      long loaderPeekPosition = loader.getPeekPosition();
      if (loaderPeekPosition != Long.MIN_VALUE) {
        peekPosition = Math.min(peekPosition, loaderPeekPosition);
      }
    }
    return peekPosition == Long.MAX_VALUE ? Long.MIN_VALUE : peekPosition;
  }

  @Override
  public final void advancePeekPosition(long positionUs) {
    for (ExtractorInput loader : loaders) {
      loader.advancePeekPosition(positionUs);
    }
  }

  @Override
  public boolean isLoading() {
    for (ExtractorInput loader : loaders) {
      if (loader.isLoading()) {
        return true;
      }
    }
    return false;
  }

}
