/*
 * StringParser that accepts every input and returns it unchanged, null included.
 */
package unnamed;

public class StringPassThrough implements StringParser<String> {
    @Override
    public boolean accepts(String string) {
        return true;
    }

    @Override
    public String apply(String string) {
        return string;
    }
}
