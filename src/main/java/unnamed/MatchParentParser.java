/*
 * Turns "matchParent" or "100%", in any letter case, into -1; a null source is not accepted.
 */
package unnamed;

public class MatchParentParser implements StringParser<Integer> {
    @Override
    public boolean accepts(String source) {
        return "matchParent".equalsIgnoreCase(source) || "100%".equalsIgnoreCase(source);
    }

    @Override
    public Integer apply(String source) {
        return -1;
    }
}
