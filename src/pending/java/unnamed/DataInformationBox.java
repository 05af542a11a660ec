package unnamed;

/**
 * Class used to indicate where media data can be located.
 */
public class DataInformationBox extends NamedSource {
  public DataInformationBox() {
    // "dinf" is the four-character box type passed up to the parent.
    super("dinf");
  }
}
