/*
 * Parses projection box bytes into one or two Projection.Mesh objects and wraps them in a
 * Projection. parse first checks whether the data starts with a proj box. If it does, it walks the
 * children to the first ytmp or mshp box; otherwise it treats the whole input as mshp content.
 * That content names an encoding: deflate data is inflated into a new buffer, raw data is read in
 * place. Each mesh child is then decoded from a float table and bit-packed, zigzag-coded deltas.
 * Every size and count is checked against its box limit or a fixed maximum, and any failure gives
 * null instead of a partial result.
 */
package unnamed;

import androidx.annotation.Nullable;

import com.google.android.exoplayer2.util.ParsableByteArray;

import java.util.ArrayList;
import java.util.List;
import java.util.zip.DataFormatException;
import java.util.zip.Inflater;

/**
 * Reads the projection mesh of a spherical video from a Spherical Video V2 "proj" box (or its "ytmp"/"mshp"
 * child): a "mshp" box holds one mesh (both eyes) or two (left, right), raw or deflate-compressed.
 */
public final class ProjectionParser {
    private static final int TYPE_PROJ = 0x70726f6a;
    private static final int TYPE_YTMP = 0x79746d70;
    private static final int TYPE_MSHP = 0x6d736870;
    private static final int TYPE_RAW = 0x72617720;
    private static final int TYPE_DFL8 = 0x64666c38;
    private static final int TYPE_MESH = 0x6d657368;
    /**
     * Caps on counts read from the data, checked before allocating any array sized by them.
     */
    private static final int MAX_COORDINATE_COUNT = 10000;
    private static final int MAX_VERTEX_COUNT = 32 * 1000;
    private static final int MAX_TRIANGLE_INDICES = 128 * 1000;

    private ProjectionParser() {}

    /** The projection in the data, or null when it holds none that can be read. */
    @Nullable
    public static Projection parse(byte[] projectionData, int stereoMode) {
        ParsableByteArray input = new ParsableByteArray(projectionData);
        List<Projection.Mesh> meshes;
        try {
            meshes = isProj(input) ? parseProj(input) : parseMshp(input);
        } catch (ArrayIndexOutOfBoundsException | IllegalArgumentException e) {
            meshes = null;
        }
        // One mesh is used for both eyes, and two are taken as left then right. No mesh, or more
        // than two, is rejected.
        if (meshes == null || meshes.isEmpty() || meshes.size() > 2) {
            return null;
        }
        return meshes.size() == 1 ? new Projection(meshes.get(0), stereoMode)
                : new Projection(meshes.get(0), meshes.get(1), stereoMode);
    }

    private static boolean isProj(ParsableByteArray input) {
        // Peeks at the box type in bytes 4 to 7, after the 32-bit size, then rewinds to 0 so both
        // parse paths start at the beginning.
        input.skipBytes(4);
        int type = input.readInt();
        input.setPosition(0);
        return type == TYPE_PROJ;
    }

    @Nullable
    private static List<Projection.Mesh> parseProj(ParsableByteArray input) {
        // Skips the proj box's own size and type; its children follow.
        input.skipBytes(8);
        while (input.bytesLeft() > 8) {
            int start = input.getPosition();
            int size = input.readInt();
            int type = input.readInt();
            // A child smaller than its header, or one running past the limit, ends parsing with
            // null. The size check also guarantees that every step moves forward, so a size of 0
            // cannot loop forever.
            if (size <= 8 || start + size > input.limit()) {
                return null;
            }
            if (type == TYPE_YTMP || type == TYPE_MSHP) {
                // Confines reading to this child. parseMshp then starts right after the child's
                // 8-byte header.
                input.setLimit(start + size);
                return parseMshp(input);
            }
            input.setPosition(start + size);
        }
        return null;
    }

    /** The content of a "mshp" box: version and flags, a CRC, the encoding, then the mesh boxes. */
    @Nullable
    private static List<Projection.Mesh> parseMshp(ParsableByteArray input) {
        // Only version 0 is accepted.
        if (input.readUnsignedByte() != 0) {
            return null;
        }
        // Skips the rest of the first 4-byte word and the following 4-byte word without checking
        // either.
        input.skipBytes(7);
        int encoding = input.readInt();
        ParsableByteArray data;
        if (encoding == TYPE_DFL8) {
            data = inflate(input);
            if (data == null) {
                return null;
            }
        } else if (encoding == TYPE_RAW) {
            data = input;
        } else {
            return null;
        }
        // Walks the child boxes; any type other than mesh is skipped by jumping to start + size.
        List<Projection.Mesh> meshes = new ArrayList<>();
        while (data.bytesLeft() > 8) {
            int start = data.getPosition();
            int size = data.readInt();
            int type = data.readInt();
            if (size <= 8 || start + size > data.limit()) {
                return null;
            }
            if (type == TYPE_MESH) {
                // Narrows the limit to this box while parseMesh reads, then restores it so later
                // siblings can be reached.
                int limit = data.limit();
                data.setLimit(start + size);
                Projection.Mesh mesh = parseMesh(data);
                if (mesh == null) {
                    return null;
                }
                meshes.add(mesh);
                data.setLimit(limit);
            }
            // Jumping to the box end, instead of relying on where parseMesh stopped, keeps the
            // walk aligned even if a mesh box has trailing bytes.
            data.setPosition(start + size);
        }
        return meshes;
    }

    @Nullable
    private static ParsableByteArray inflate(ParsableByteArray input) {
        // true selects raw deflate data with no zlib header or checksum. The input is everything
        // from the current position up to the limit.
        Inflater inflater = new Inflater(true);
        inflater.setInput(input.getData(), input.getPosition(), input.bytesLeft());
        // Starts at four times the compressed size, at least 1024 bytes; for example, 300
        // compressed bytes give 1200. The buffer doubles whenever it fills.
        byte[] out = new byte[Math.max(input.bytesLeft() * 4, 1024)];
        int length = 0;
        try {
            // Stops when the stream ends or all input has been consumed. A stream that needs a
            // preset dictionary is rejected.
            while (!inflater.finished() && !inflater.needsInput()) {
                if (length == out.length) {
                    out = java.util.Arrays.copyOf(out, out.length * 2);
                }
                int inflated = inflater.inflate(out, length, out.length - length);
                if (inflated == 0 && inflater.needsDictionary()) {
                    return null;
                }
                length += inflated;
            }
        } catch (DataFormatException e) {
            return null;
        } finally {
            // end frees the Inflater's native memory on every path, the early returns included.
            inflater.end();
        }
        // Truncated input still returns whatever was inflated; only an unfinished, empty result
        // gives null.
        return inflater.finished() || length > 0 ? new ParsableByteArray(out, length) : null;
    }

    /**
     * One "mesh" box: the coordinate table; vertices as zigzag-coded deltas into it (x, y, z, u, v), each of
     * ceil(log2(2 * coordinateCount)) bits; then vertex lists of zigzag-coded index deltas, each list a texture
     * id, a draw mode and its indices.
     */
    @Nullable
    private static Projection.Mesh parseMesh(ParsableByteArray input) {
        // Negative counts are rejected as well as oversized ones, because a negative size would
        // make the array allocation throw.
        int coordinateCount = input.readInt();
        if (coordinateCount > MAX_COORDINATE_COUNT || coordinateCount < 0) {
            return null;
        }
        float[] coordinates = new float[coordinateCount];
        for (int i = 0; i < coordinateCount; i++) {
            coordinates[i] = input.readFloat();
        }
        int vertexCount = input.readInt();
        if (vertexCount > MAX_VERTEX_COUNT || vertexCount < 0) {
            return null;
        }
        // Bits are read straight from the backing array, starting at input's byte position. input
        // itself does not move, so input.bytesLeft() below still counts from the start of the
        // vertex data.
        BitReader bits = new BitReader(input.getData());
        bits.setPosition(input.getPosition() * 8);
        // This many bits holds a zigzag delta from -coordinateCount to coordinateCount - 1. For
        // example, 5 coordinates give bitsFor(10) = 4 bits, and 0 or 1 coordinates give 0 bits.
        int coordinateBits = bitsFor(2 * coordinateCount);
        float[] vertices = new float[vertexCount * 5];
        // One running index per component (x, y, z, u, v), each starting at 0 and moved by its own
        // delta. For example, index 2 and a read value of 3, which is zigzag -2, give index 0.
        int[] coordinateIndex = new int[5];
        for (int i = 0; i < vertexCount; i++) {
            for (int k = 0; k < 5; k++) {
                int index = coordinateIndex[k] + unzigzag(bits.readBits(coordinateBits));
                if (index >= coordinateCount || index < 0) {
                    return null;
                }
                vertices[i * 5 + k] = coordinates[index];
                coordinateIndex[k] = index;
            }
        }
        // The vertex lists start on a byte boundary after the packed vertex table.
        bits.byteAlign();
        int listCount = bits.readBits(32);
        // Every list reads at least 6 bytes of header, so more lists than bytes left cannot be
        // valid. This bounds the array before it is allocated.
        if (listCount < 0 || listCount > input.bytesLeft()) {
            return null;
        }
        Projection.SubMesh[] subMeshes = new Projection.SubMesh[listCount];
        // Index deltas use bitsFor(2 * vertexCount) bits; for example, 100 vertices give 8 bits.
        int vertexBits = bitsFor(2 * vertexCount);
        for (int list = 0; list < listCount; list++) {
            int textureId = bits.readBits(8);
            int drawMode = bits.readBits(8);
            int indexCount = bits.readBits(32);
            if (indexCount > MAX_TRIANGLE_INDICES || indexCount < 0) {
                return null;
            }
            float[] positions = new float[indexCount * Projection.POSITION_COORDS_PER_VERTEX];
            float[] textureCoords = new float[indexCount * Projection.TEXTURE_COORDS_PER_VERTEX];
            // The running index restarts at 0 for every list.
            int vertexIndex = 0;
            for (int i = 0; i < indexCount; i++) {
                vertexIndex += unzigzag(bits.readBits(vertexBits));
                if (vertexIndex < 0 || vertexIndex >= vertexCount) {
                    return null;
                }
                // Each index expands into a full copy of its vertex: x, y, z into positions and u,
                // v into textureCoords. The SubMesh therefore holds unindexed arrays of indexCount
                // vertices.
                System.arraycopy(vertices, vertexIndex * 5, positions, i * 3, 3);
                textureCoords[i * 2] = vertices[vertexIndex * 5 + 3];
                textureCoords[i * 2 + 1] = vertices[vertexIndex * 5 + 4];
            }
            // drawMode is passed on unchecked, and ProjectionDrawer maps unknown values to
            // triangles.
            subMeshes[list] = new Projection.SubMesh(textureId, positions, textureCoords, drawMode);
        }
        return new Projection.Mesh(subMeshes);
    }

    private static int bitsFor(int value) {
        // Returns the bit width of value - 1: bitsFor(2) = 1, bitsFor(8) = 3, bitsFor(9) = 4.
        // Values of 1 or less need no bits.
        return value <= 1 ? 0 : 32 - Integer.numberOfLeadingZeros(value - 1);
    }

    private static int unzigzag(int n) {
        // Undoes zigzag coding: 0, 1, 2, 3, 4 become 0, -1, 1, -2, 2.
        return (n >>> 1) ^ -(n & 1);
    }
}
