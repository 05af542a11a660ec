/*
 * Decodes spherical-video projection metadata into an ExoPlayer Projection made of one or two
 * meshes. parse picks the entry path. A proj box is searched for a ytmp or mshp child; any other
 * input is read directly as a projection list. Both paths end in parseProjectionList, which checks
 * the version, inflates deflated payloads and passes the boxes to parseMeshList. parseMesh decodes
 * each mesh box from a float table plus bit-packed, delta- and zigzag-coded indices into it. A
 * malformed size, count or index makes the whole result null.
 */
package unnamed;

import androidx.annotation.Nullable;

import com.google.android.exoplayer2.video.spherical.Projection;

import java.util.ArrayList;
import java.util.zip.Inflater;

/**
 * Spherical mesh metadata parser.
 */
public final class SphericalMeshParser {

    private static final int TYPE_MESH = 1835365224; // "mesh".
    private static final int TYPE_MSHP = 1836279920; // "mshp".
    private static final int TYPE_YTMP = 2037673328; // "ytmp".
    private static final int TYPE_PROJ = 1886547818; // "proj".
    private static final int TYPE_RAW0 = 1918990112; // "raw ".
    private static final int TYPE_DFL8 = 1684433976; // "dfl8".

    /**
     * Upper bounds on the vertex and index counts read from the data, so oversized counts are
     * rejected before any array is allocated.
     */
    private static final int MAX_VERTICES = 10000;
    private static final int MAX_INDICES = 32000;

    @Nullable
    public static Projection parse(byte[] projectionData, int stereoMode) {
        ParsableByteArray data = new ParsableByteArray(projectionData);
        ArrayList<Projection.Mesh> meshes = null;
        // Reading past the end of truncated data throws ArrayIndexOutOfBoundsException, which is
        // swallowed here so parse returns null instead of throwing.
        try {
            if (isProjectionBox(data)) {
                meshes = findProjectionBox(data);
            } else {
                meshes = parseProjectionList(data);
            }
        } catch (ArrayIndexOutOfBoundsException e) {
            // Malformed metadata.
        }
        if (meshes == null) {
            return null;
        }
        int numberOfMeshes = meshes.size();
        // One mesh builds the Projection from that mesh alone, and two build it from both in list
        // order; zero, three or more meshes give null.
        if (numberOfMeshes == 1) {
            return new Projection(meshes.get(0), stereoMode);
        } else if (numberOfMeshes == 2) {
            return new Projection(meshes.get(0), meshes.get(1), stereoMode);
        }
        return null;
    }

    public static boolean isProjectionBox(ParsableByteArray data) {
        // The box type follows the 4-byte size, so bytes 4 to 7 are read. The position is then
        // reset to 0, not to its earlier value, so both parsing paths start at the buffer's start.
        data.skipBytes(4);
        int type = data.readInt();
        data.setPosition(0);
        return type == TYPE_PROJ;
    }

    @Nullable
    public static Projection.Mesh parseMesh(ParsableByteArray data) {
        // Parse vertices.
        int nVertices = data.readInt();
        // A count outside 0..MAX_VERTICES gives null. Each vertex entry is a single float, and
        // each coordinate of an index below picks one of these floats by position.
        if (nVertices < 0 || nVertices > MAX_VERTICES) {
            return null;
        }
        float[] vertices = new float[nVertices];
        for (int i = 0; i < nVertices; i++) {
            vertices[i] = data.readFloat();
        }

        // Parse indices (which are in triangle lists form).
        int nIndices = data.readInt();
        if (nIndices < 0 || nIndices > MAX_INDICES) {
            return null;
        }
        int vertexSize = 5; // (x, y, z, u, v).
        int numIndices = 0;
        // Each delta takes just enough bits for values up to twice the vertex count; for example,
        // nVertices 5 gives ceil(log2 10) = 4 bits per delta.
        int idxLogRoundUp = (int) Math.ceil(Math.log(nVertices * 2) / Math.log(2));

        // The bit reader runs over the whole backing array from the current byte, so these reads
        // do not advance data's own position; parseMeshList moves on by box size instead.
        BitArray bits = new BitArray(data.getData());
        bits.seekToBit(data.getPosition() * 8);
        float[] uncompressed = new float[nIndices * vertexSize];
        int[] prevCoordinates = new int[vertexSize];
        for (int i = 0; i < nIndices; i++) {
            for (int c = 0; c < vertexSize; c++) {
                // Each coordinate is a zigzag delta from the previous index of the same
                // coordinate. For example, previous 3 and raw bits 3 (meaning -2) give index 1. An
                // index outside the vertex table gives null.
                int idx = prevCoordinates[c] + unsignedToSigned(bits.readBits(idxLogRoundUp));
                if (idx >= nVertices || idx < 0) {
                    return null;
                }
                uncompressed[numIndices++] = vertices[idx];
                prevCoordinates[c] = idx;
            }
        }
        // Rounds the bit position up to the next byte boundary before the sub-mesh count is read;
        // for example, bit 13 becomes (13 + 7) & ~7 = 16.
        bits.seekToBit((bits.getBitPosition() + 7) & ~7);

        // Parse the sub-meshes.
        int nSubMeshes = bits.readBits(32);
        // Each sub-mesh header takes at least 48 bits (left, right and vertex count).
        long remainingBits = (long) data.limit() * 8 - bits.getBitPosition();
        // Bounding the count by the bits left in the buffer stops a corrupt count from allocating
        // a huge array before the reads fail.
        if (nSubMeshes < 0 || nSubMeshes > remainingBits / 48) {
            return null;
        }
        Projection.SubMesh[] subMeshes = new Projection.SubMesh[nSubMeshes];
        for (int i = 0; i < nSubMeshes; i++) {
            int left = bits.readBits(8);
            int right = bits.readBits(8);
            int nSubMeshVertices = bits.readBits(32);
            if (nSubMeshVertices < 0 || nSubMeshVertices > MAX_INDICES * 4) {
                return null;
            }
            // Sub-mesh entries index the uncompressed table, so their bit width is based on
            // nIndices instead of nVertices.
            int subMeshIdxLogRoundUp = (int) Math.ceil(Math.log(nIndices * 2) / Math.log(2));
            float[] subVertices = new float[nSubMeshVertices * 3];
            float[] subTextureCoords = new float[nSubMeshVertices * 2];
            int subMeshCoordinate = 0; // Used to uncompress the sub-mesh's indices.
            for (int j = 0; j < nSubMeshVertices; j++) {
                // Indices are a running sum of zigzag deltas starting at 0, and each must land in
                // 0..nIndices-1.
                subMeshCoordinate += unsignedToSigned(bits.readBits(subMeshIdxLogRoundUp));
                if (subMeshCoordinate < 0 || subMeshCoordinate >= nIndices) {
                    return null;
                }
                // Each table entry holds five floats. The first three become the vertex position
                // and the last two the texture coordinate.
                subVertices[j * 3] = uncompressed[subMeshCoordinate * vertexSize];
                subVertices[(j * 3) + 1] = uncompressed[(subMeshCoordinate * vertexSize) + 1];
                subVertices[(j * 3) + 2] = uncompressed[(subMeshCoordinate * vertexSize) + 2];
                subTextureCoords[j * 2] = uncompressed[(subMeshCoordinate * vertexSize) + 3];
                subTextureCoords[(j * 2) + 1] = uncompressed[(subMeshCoordinate * vertexSize) + 4];
            }
            subMeshes[i] = new Projection.SubMesh(left, subVertices, subTextureCoords, right);
        }
        return new Projection.Mesh(subMeshes);
    }

    @Nullable
    public static ArrayList<Projection.Mesh> parseProjectionList(ParsableByteArray data) {
        if (data.readUnsignedByte() != 0) { // Only version 0 is accepted.
            return null;
        }
        data.skipBytes(7);
        int layout = data.readInt();
        if (layout == TYPE_DFL8) {
            ParsableByteArray decompressedData = new ParsableByteArray();
            // With nowrap set to true, the Inflater expects raw deflate data with no zlib header
            // or trailer.
            Inflater inflater = new Inflater(true);
            try {
                if (!ByteUtil.inflate(data, decompressedData, inflater)) {
                    return null;
                }
            } finally {
                inflater.end(); // Resources are not freed otherwise.
            }
            // From here the decompressed buffer is parsed from its start. With the raw layout,
            // parsing continues in the original buffer just after the layout field.
            data = decompressedData;
            // Proceed with resulting uncompressed data.
        } else if (layout != TYPE_RAW0) {
            return null; // Unexpected data layout
        }
        return parseMeshList(data);
    }

    @Nullable
    public static ArrayList<Projection.Mesh> findProjectionBox(ParsableByteArray data) {
        // Child boxes start 8 bytes past the current position, which skips the parent box's size
        // and type.
        int offset = 8 + data.getPosition(); // Parent box has 2 ints.
        int limit = data.limit();
        while (offset < limit) {
            data.setPosition(offset);
            int nextOffset = offset + data.readInt();
            // A child size that does not move forward, or that runs past the limit, ends the
            // search with null; this also keeps a zero size from looping forever.
            if (nextOffset <= offset || nextOffset > limit) {
                break;
            }
            int currentBoxType = data.readInt();
            if (currentBoxType == TYPE_YTMP || currentBoxType == TYPE_MSHP) {
                // The limit is narrowed to the child's end so the projection list cannot read into
                // sibling boxes.
                data.setLimit(nextOffset);
                return parseProjectionList(data);
            }
            offset = nextOffset;
        }
        return null;
    }

    @Nullable
    public static ArrayList<Projection.Mesh> parseMeshList(ParsableByteArray data) {
        ArrayList<Projection.Mesh> resultList = new ArrayList<>();
        int offset = data.getPosition();
        int limit = data.limit();
        while (offset < limit) {
            data.setPosition(offset);
            int nextOffset = offset + data.readInt();
            // Unlike findProjectionBox, a bad box size here fails the whole list instead of just
            // ending the scan.
            if (nextOffset <= offset || nextOffset > limit) {
                return null;
            }
            int currentBoxType = data.readInt();
            // Only mesh boxes are decoded, and other box types are skipped by their size. Input
            // with no mesh boxes yields an empty list, which parse turns into null.
            if (currentBoxType == TYPE_MESH) {
                Projection.Mesh mesh = parseMesh(data);
                if (mesh == null) {
                    return null;
                }
                resultList.add(mesh);
            }
            offset = nextOffset;
        }
        return resultList;
    }

    // Converts an uint32_t from the unsigned to signed domain.
    public static int unsignedToSigned(int data) {
        // The low bit carries the sign and the rest the magnitude. For example, 2 gives 1 ^ 0 = 1,
        // 3 gives 1 ^ -1 = -2 and 1 gives 0 ^ -1 = -1.
        return ((data >> 1) ^ (-(data & 1)));
    }
}
