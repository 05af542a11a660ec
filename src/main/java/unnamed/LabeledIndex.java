/*
 * Event holding a string id, handled by BaseStringEvent, plus a public integer index.
 */
package unnamed;

public class LabeledIndex extends BaseStringEvent {
    public int index;
    public LabeledIndex(String id, int idx) {
        super(id);
        this.index = idx;
    }

    public int getIndex() {
        return this.index;
    }
}
