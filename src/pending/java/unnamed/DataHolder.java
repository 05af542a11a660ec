package unnamed;

/**
 * Accessor contract for a PlaybackParameters value plus a long size.
 */
public interface DataHolder {
    PlaybackParameters getData();

    long getSize();

    void setData(PlaybackParameters data);
}
