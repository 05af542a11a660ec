/*
 * Wraps another extractor input and passes every call straight to it, returning its result
 * unchanged; a subclass can override single methods to change or observe one behaviour while
 * keeping the rest. No position or peek state is kept here, so both live entirely in the delegate.
 */
package unnamed;

import java.io.IOException;

/** A {@link ExtractorInput} that forwards operations to another {@link ExtractorInput}. */
public class ForwardingExtractorInput implements ExtractorInput {
  /**
   * Set once and never replaced; reads, skips and peeks through this wrapper move the delegate's
   * positions directly.
   */
  public final ExtractorInput delegate;

  public ForwardingExtractorInput(ExtractorInput delegate) {
    this.delegate = delegate;
  }

  @Override
  public long getPeekPosition() {
    return delegate.getPeekPosition();
  }

  @Override
  public boolean readFullyAllowEof(byte[] target, int offset, int length, boolean allowEof)
      throws IOException {
    // The EOF flag and boolean result pass through unchanged, so end-of-input rules are exactly
    // the delegate's.
    return delegate.readFullyAllowEof(target, offset, length, allowEof);
  }

  @Override
  public void resetPeekPosition() {
    delegate.resetPeekPosition();
  }

  @Override
  public long getPosition() {
    return delegate.getPosition();
  }

  @Override
  public boolean peekFullyOptional(byte[] target, int offset, int length, boolean allowEof)
      throws IOException {
    return delegate.peekFullyOptional(target, offset, length, allowEof);
  }

  @Override
  public long getLength() {
    return delegate.getLength();
  }

  @Override
  public void skipFully(int length) throws IOException {
    delegate.skipFully(length);
  }

  @Override
  public int read(byte[] target, int offset, int length) throws IOException {
    // Returns the delegate's count as is, including any end-of-input marker it uses.
    return delegate.read(target, offset, length);
  }

  @Override
  public int peek(byte[] target, int offset, int length) throws IOException {
    return delegate.peek(target, offset, length);
  }

  @Override
  public void advancePeekPosition(int length) throws IOException {
    delegate.advancePeekPosition(length);
  }

  @Override
  public boolean skipFullyAllowEof(int length, boolean allowEof) throws IOException {
    return delegate.skipFullyAllowEof(length, allowEof);
  }

  @Override
  public void peekFully(byte[] target, int offset, int length) throws IOException {
    delegate.peekFully(target, offset, length);
  }

  @Override
  public int skip(int length) throws IOException {
    return delegate.skip(length);
  }

  @Override
  public void readFully(byte[] target, int offset, int length) throws IOException {
    delegate.readFully(target, offset, length);
  }
}
