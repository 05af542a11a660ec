package unnamed;

/**
 * Track box ('trak').
 */
public class TrackBox extends NamedSource {
  public TrackBox() {
    // Passes the four-character type code that names this box.
    super("trak");
  }
}
