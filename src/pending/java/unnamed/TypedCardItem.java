/*
 * Abstract card item that forwards type, id and holder class to TypedItemBase.
 */
package unnamed;

public abstract class TypedCardItem extends TypedItemBase implements InvocationListener {
    public TypedCardItem(int type, String id, Class viewHolderClass) {
        super(type, id, viewHolderClass);
    }
}
