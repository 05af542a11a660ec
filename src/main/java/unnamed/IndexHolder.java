/*
 * Wraps a mutable int index in an object that can be shared and updated by reference.
 */
package unnamed;

/**
 * Index holder.
 */
public class IndexHolder {
    public int index;
    public IndexHolder(int index){
        this.index = index;
    }
}
