/*
 * Abstract named source carrying a mutable integer mode that starts at 1.
 */
package unnamed;

public abstract class ModeBase extends NamedSource implements SourceContract {
    public int mode = 1;

    public ModeBase(String str) {
        super(str);
    }

    public void setMode(int mode) {
        this.mode = mode;
    }
}
