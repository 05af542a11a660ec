package unnamed;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.ImageHeaderParser;

import java.util.ArrayList;
import java.util.List;

public final class bi {
  public final List<ImageHeaderParser> a = new ArrayList<>();

  /** Adds a new parser to the end of the list of parsers. */
  public synchronized void a(@NonNull ImageHeaderParser parser) {
    a.add(parser);
  }

  /**
   * Returns the backing list itself, not a copy. Callers see later additions and iterate it
   * outside this lock.
   */
  @NonNull
  public synchronized List<ImageHeaderParser> b() {
    return a;
  }
}
