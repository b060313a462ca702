/*
 * Holds a spherical video's mesh as a left and a right Mesh. Each Mesh is a list of SubMesh
 * arrays: 3-float positions, 2-float texture coordinates and a draw mode. A mono mesh is stored
 * once and used for both eyes, and singleMesh records this by reference identity.
 * createEquirectangular builds the common case in code as one triangle-strip SubMesh on texture id
 * 0. ProjectionParser builds the other instances from box data, and ProjectionDrawer turns them
 * into GL buffers.
 */
package unnamed;

import com.google.android.exoplayer2.util.Assertions;

/** The projection mesh of a spherical video (ExoPlayer keeps its own package-private). */
public final class Projection {

    /**
     * Draw modes as stored in SubMesh.mode. ProjectionDrawer maps 1 to a GL strip, 2 to a fan, and
     * any other value to plain triangles.
     */
    public static final int DRAW_MODE_TRIANGLES = 0;
    public static final int DRAW_MODE_TRIANGLES_STRIP = 1;
    public static final int DRAW_MODE_TRIANGLES_FAN = 2;
    /**
     * Floats per vertex in SubMesh.vertices (x, y, z) and in textureCoords (u, v). All index
     * arithmetic on those arrays uses these strides.
     */
    public static final int POSITION_COORDS_PER_VERTEX = 3;
    public static final int TEXTURE_COORDS_PER_VERTEX = 2;

    /** One drawable part of a mesh: interleaved-free position and texture coordinate arrays. */
    public static final class SubMesh {
        public final int textureId;
        public final int mode;
        public final float[] vertices;
        public final float[] textureCoords;

        public SubMesh(int textureId, float[] vertices, float[] textureCoords, int mode) {
            this.textureId = textureId;
            // Both arrays must describe the same number of vertices. Cross-multiplying avoids
            // division, and the long casts avoid overflow. For example, 4 vertices give 12
            // positions and 8 texture values, and 12 * 2 == 8 * 3.
            Assertions.checkArgument(vertices.length * (long) TEXTURE_COORDS_PER_VERTEX
                    == textureCoords.length * (long) POSITION_COORDS_PER_VERTEX);
            this.vertices = vertices;
            this.textureCoords = textureCoords;
            this.mode = mode;
        }

        public int getVertexCount() {
            // Uses integer division, so a remainder left after dividing the positions array by 3
            // is dropped.
            return vertices.length / POSITION_COORDS_PER_VERTEX;
        }
    }

    /** The sub-meshes seen by one eye. */
    public static final class Mesh {
        private final SubMesh[] subMeshes;

        public Mesh(SubMesh... subMeshes) {
            this.subMeshes = subMeshes;
        }

        public int getSubMeshCount() {
            return subMeshes.length;
        }

        public SubMesh getSubMesh(int index) {
            return subMeshes[index];
        }
    }

    public final Mesh leftMesh;
    public final Mesh rightMesh;
    public final int stereoMode;
    public final boolean singleMesh;

    public Projection(Mesh mesh, int stereoMode) {
        this(mesh, mesh, stereoMode);
    }

    public Projection(Mesh leftMesh, Mesh rightMesh, int stereoMode) {
        this.leftMesh = leftMesh;
        this.rightMesh = rightMesh;
        this.stereoMode = stereoMode;
        // This is reference equality. It is true only when the same Mesh object is passed for both
        // eyes, and that lets ProjectionDrawer share one set of buffers.
        this.singleMesh = leftMesh == rightMesh;
    }

    /** A full sphere (radius 50, 36 bands of latitude, 32 of longitude) for equirectangular video. */
    public static Projection createEquirectangular(int stereoMode) {
        // Uses the full 180-degree vertical and 360-degree horizontal field of view. With these
        // values the strip has 36 * (2 * 33 + 2) - 2 = 2446 vertices.
        return createEquirectangular(50, 36, 32, 180, 360, stereoMode);
    }

    /**
     * A sphere section as one triangle strip: each band of latitude runs from the left edge to the right,
     * joined to the next band by repeated (degenerate) vertices. Texture coordinates run 0-1, top left first.
     */
    public static Projection createEquirectangular(float radius, int latitudes, int longitudes,
                                                   float verticalFovDegrees, float horizontalFovDegrees, int stereoMode) {
        Assertions.checkArgument(radius > 0 && latitudes >= 1 && longitudes >= 1);
        Assertions.checkArgument(verticalFovDegrees > 0 && verticalFovDegrees <= 180);
        Assertions.checkArgument(horizontalFovDegrees > 0 && horizontalFovDegrees <= 360);
        double verticalFov = Math.toRadians(verticalFovDegrees);
        double horizontalFov = Math.toRadians(horizontalFovDegrees);
        // Each band has two vertices per longitude step from 0 to longitudes, plus one duplicate
        // at each end to join the bands. The first band's start and the last band's end are not
        // duplicated, hence the - 2. For latitudes 2 and longitudes 1 this gives 2 * (4 + 2) - 2 =
        // 10.
        int vertexCount = latitudes * (2 * (longitudes + 1) + 2) - 2;
        float[] vertices = new float[vertexCount * POSITION_COORDS_PER_VERTEX];
        float[] textureCoords = new float[vertexCount * TEXTURE_COORDS_PER_VERTEX];
        int vertexIndex = 0;
        for (int j = 0; j < latitudes; j++) {
            for (int i = 0; i <= longitudes; i++) {
                for (int k = 0; k < 2; k++) {
                    // k chooses the band's top edge (row j) or its bottom edge (row j + 1), so the
                    // strip alternates between the two. row and column both run from 0 to 1.
                    float row = (float) (j + k) / latitudes;
                    float column = (float) i / longitudes;
                    // phi runs from +verticalFov/2 at row 0 down to -verticalFov/2 at row 1. theta
                    // runs from -horizontalFov/2 at the left column to +horizontalFov/2 at the
                    // right.
                    double phi = verticalFov / 2 - row * verticalFov;
                    double theta = (column - 0.5) * horizontalFov;
                    // The first vertex of every band after the first, and the last vertex of every
                    // band before the last, are written twice. The zero-area triangles this makes
                    // carry the strip from one band to the next.
                    boolean repeatFirst = j > 0 && i == 0 && k == 0;
                    boolean repeatLast = j < latitudes - 1 && i == longitudes && k == 1;
                    int copies = repeatFirst || repeatLast ? 2 : 1;
                    for (int c = 0; c < copies; c++) {
                        // Converts spherical to Cartesian coordinates, with y up and the mesh
                        // centre (theta 0, phi 0) at (0, 0, -radius). For example, phi of 90
                        // degrees puts a vertex at (0, radius, 0).
                        vertices[vertexIndex * 3] = (float) (radius * Math.sin(theta) * Math.cos(phi));
                        vertices[vertexIndex * 3 + 1] = (float) (radius * Math.sin(phi));
                        vertices[vertexIndex * 3 + 2] = (float) (-radius * Math.cos(theta) * Math.cos(phi));
                        textureCoords[vertexIndex * 2] = column;
                        textureCoords[vertexIndex * 2 + 1] = row;
                        vertexIndex++;
                    }
                }
            }
        }
        // Both eyes share this one Mesh, so singleMesh is true in the result.
        return new Projection(new Mesh(new SubMesh(0, vertices, textureCoords, DRAW_MODE_TRIANGLES_STRIP)), stereoMode);
    }
}
