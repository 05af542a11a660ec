package unnamed;

/**
 * Mutable wrapper for one string; the field is public and can be reassigned.
 */
public class TextHolder extends BaseModel {
    public String text;

    public TextHolder(String text) {
        this.text = text;
    }
}
