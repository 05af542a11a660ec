/*
 * Callback interface with two hooks: pollMessage, which takes one boolean flag, and updateData,
 * which takes no arguments.
 */
package unnamed;

public interface ChannelDataListener {
    void pollMessage(boolean z);

    void updateData();
}
