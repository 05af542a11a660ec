/*
 * Context-initialized component that maps an input string value to a resolved string.
 */
package unnamed;

public interface StringResolver extends ContextInitializer {

    /**
     * 用于解析value
     */
    public String resolve(String value);

}
