/*
 * Read-position interface with a separate peek position, skipping, a loading flag and a listener
 * for load completion.
 */
package unnamed;

public interface MediaInput {

  interface Listener<T extends MediaInput> {

    void onLoaded(T reader);
  }

  long getPosition();

  long getPeekPosition();

  void advancePeekPosition(long offset);

  boolean isLoading();

  boolean skipFully(long length);

}
