/*
 * Mutable holder for one string, plus a shared static instance; text stays null until setText is
 * called.
 */
package unnamed;

public class SimpleStringHolder {
    public String text;
    public static final SimpleStringHolder instance = new SimpleStringHolder();

    public SimpleStringHolder() {}

    public String getText() {
        return this.text;
    }

    public void setText(String text) {
        this.text = text;
    }
}
