package unnamed;

import androidx.annotation.Nullable;

import com.google.common.collect.ImmutableList;

/**
 * A chunk that holds a list of child chunks. Each child starts with a 4-byte type
 * followed by a 4-byte size.
 */
public final class AtomContainer implements AtomBox {
    public final int type;
    public final ImmutableList<AtomBox> children;

    public AtomContainer(int type, ImmutableList<AtomBox> children) {
        this.type = type;
        this.children = children;
    }

    /**
     * Returns null for any type not listed, so the caller drops that child.
     */
    @Nullable
    public static AtomBox createAtom(int type, int trackType, ParsableByteArray data) {
        switch (type) {
            case 1718776947:
                return MetadataAtomParser.parse(trackType, data);
            case 1751742049:
                return FormatAtomParser.parse(data);
            case 1752331379:
                return ChannelAtomParser.parse(data);
            case 1852994675:
                return MetaAtom.read(data);
            default:
                return null;
        }
    }

    /**
     * Parses a list chunk, recursing into nested lists, and keeps the children of known types.
     *
     * @param type  The chunk type of the list
     * @param data  The data of the list, limited to the list's body
     */
    public static AtomContainer parseContainer(int type, ParsableByteArray data) {
        ImmutableList.Builder<AtomBox> children = new ImmutableList.Builder<>();
        // Stays at -2 until a channel child is parsed, and only children after that one receive
        // its track type. A nested list starts again from -2.
        int trackType = -2;

        int endPosition = data.limit();
        // More than 8 bytes are needed, so a trailing header with an empty body (exactly 8 bytes
        // left) is never read.
        while (data.bytesLeft() > 8) {
            int childAtomType = data.readLittleEndianInt();
            int childAtomSize = data.readLittleEndianInt();
            // Children parsed before a bad size are kept.
            if (childAtomSize < 0 || childAtomSize > data.bytesLeft()) {
                // the child does not fit inside the list's body
                break;
            }
            int childAtomEnd = data.getPosition() + childAtomSize;
            // The limit stops the child's parser from reading into the next sibling.
            data.setLimit(childAtomEnd);

            AtomBox child;
            if (childAtomType == 1414744396) { // nested list, its own type follows
                // The nested list's type takes the first 4 bytes of the child's body. The
                // recursion treats the current limit, the child's end, as its own end.
                child = parseContainer(data.readLittleEndianInt(), data);
            } else {
                child = createAtom(childAtomType, trackType, data);
            }

            if (child != null) {
                if (child.getType() == 1752331379) {
                    trackType = ((ChannelAtomParser) child).getTrackType();
                }
                children.add(child);
            }

            // continue after the child and restore the list's limit
            data.setPosition(childAtomEnd);
            data.setLimit(endPosition);
        }

        return new AtomContainer(type, children.build());
    }

    /**
     * Matches the exact class, not subclasses, and returns the first match. Returns null if no
     * child matches.
     */
    @Nullable
    public <T extends AtomBox> T getChild(Class<T> clazz) {
        for (AtomBox child : children) {
            if (child.getClass() == clazz) {
                return (T) child;
            }
        }

        return null;
    }

    @Override
    public int getType() {
        return this.type;
    }
}
