/*
 * Mutable holder for a single int code, set at construction.
 */
package unnamed;

public class CodeWrapper {
    public int code;

    public CodeWrapper(int code) {
        this.code = code;
    }
}
