/*
 * Keeps a descriptor's body as a raw byte view without parsing it, and shows the tag, the size and
 * that buffer in toString.
 */
package unnamed;

import java.io.IOException;
import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.util.logging.Logger;

public class UnknownDescriptor extends BaseDescriptor {
    public static Logger logger = Logger.getLogger(UnknownDescriptor.class.getName());
    public ByteBuffer data;

    @Override
    public void parseContents(ByteBuffer bb) throws IOException {
        // slice starts at bb's current position and shares its bytes, and the limit cuts it to
        // getSizeOfInstance bytes. bb's own position is left where it was.
        this.data = (ByteBuffer) ((Buffer) bb.slice()).limit(getSizeOfInstance());
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("UnknownDescriptor");
        sb.append("{tag=").append(this.tag);
        sb.append(", sizeOfInstance=").append(this.sizeOfInstance);
        sb.append(", data=").append(this.data);
        sb.append('}');
        return sb.toString();
    }
}
