/*
 * Turns a Projection into float buffers and draws one eye at a time from an external OES texture.
 * setProjection copies each eye's single SubMesh into buffers, and init compiles the GL program.
 * draw binds the texture, picks a texture matrix that selects and flips the eye's part of the
 * frame, and issues one glDrawArrays. Nothing is drawn until both a supported projection and a
 * compiled program exist. reset deletes only the program, so init must run again after reset
 * before drawing resumes.
 */
package unnamed;

import android.opengl.GLES11Ext;
import android.opengl.GLES20;

import androidx.annotation.Nullable;

import com.google.android.exoplayer2.C;
import com.google.android.exoplayer2.util.GlProgram;
import com.google.android.exoplayer2.util.GlUtil;

import java.nio.FloatBuffer;

/** Draws a projection's mesh with the video's external texture, per eye for stereo video. Call on the GL thread. */
public final class ProjectionDrawer {

    /**
     * The vertex shader transforms positions by uMvpMatrix and maps (u, v, 1) through the 3x3
     * uTexMatrix. The fragment shader samples through samplerExternalOES, which requires the OES
     * external image extension.
     */
    private static final String VERTEX_SHADER = "uniform mat4 uMvpMatrix;\n"
            + "uniform mat3 uTexMatrix;\n"
            + "attribute vec4 aPosition;\n"
            + "attribute vec2 aTexCoords;\n"
            + "varying vec2 vTexCoords;\n"
            + "void main() {\n"
            + "  gl_Position = uMvpMatrix * aPosition;\n"
            + "  vTexCoords = (uTexMatrix * vec3(aTexCoords, 1)).xy;\n"
            + "}\n";
    private static final String FRAGMENT_SHADER = "#extension GL_OES_EGL_image_external : require\n"
            + "precision mediump float;\n"
            + "uniform samplerExternalOES uTexture;\n"
            + "varying vec2 vTexCoords;\n"
            + "void main() {\n"
            + "  gl_FragColor = texture2D(uTexture, vTexCoords);\n"
            + "}\n";

    // Column-major texture matrices: mesh texture coordinates run top-down, GL's bottom-up.
    private static final float[] TEX_MATRIX_MONO = {1, 0, 0, 0, -1, 0, 0, 1, 1};
    /**
     * Top-bottom stereo gives each eye half the height. TOP maps v to 1 - 0.5v, so v = 0 gives 1
     * and v = 1 gives 0.5. BOTTOM maps v to 0.5 - 0.5v, which runs from 0.5 down to 0 in GL's
     * bottom-up coordinates.
     */
    private static final float[] TEX_MATRIX_TOP = {1, 0, 0, 0, -0.5f, 0, 0, 1, 1};
    private static final float[] TEX_MATRIX_BOTTOM = {1, 0, 0, 0, -0.5f, 0, 0, 0.5f, 1};
    /**
     * Left-right stereo halves u, and RIGHT adds 0.5. So u = 0.25 becomes 0.125 for the left eye
     * and 0.625 for the right. v is flipped as in mono.
     */
    private static final float[] TEX_MATRIX_LEFT = {0.5f, 0, 0, 0, -1, 0, 0, 1, 1};
    private static final float[] TEX_MATRIX_RIGHT = {0.5f, 0, 0, 0, -1, 0, 0.5f, 1, 1};

    /** Whether the drawer can draw the projection: one sub-mesh per eye, on the video texture. */
    public static boolean isSupported(Projection projection) {
        return isSupported(projection.leftMesh) && isSupported(projection.rightMesh);
    }

    private static boolean isSupported(Projection.Mesh mesh) {
        // Only meshes with exactly one SubMesh on texture id 0 qualify, because draw binds just
        // the one texture it is given.
        return mesh.getSubMeshCount() == 1 && mesh.getSubMesh(0).textureId == 0;
    }

    /**
     * GL-ready copy of one SubMesh: float buffers plus the vertex count and the GL draw mode.
     */
    private static final class MeshBuffers {
        final int vertexCount;
        final int drawMode;
        final FloatBuffer vertices;
        final FloatBuffer textureCoords;

        MeshBuffers(Projection.SubMesh subMesh) {
            vertexCount = subMesh.getVertexCount();
            vertices = GlUtil.createBuffer(subMesh.vertices);
            textureCoords = GlUtil.createBuffer(subMesh.textureCoords);
            // Any mode other than strip or fan, including unknown values from parsed data, is
            // drawn as separate triangles.
            drawMode = subMesh.mode == Projection.DRAW_MODE_TRIANGLES_STRIP ? GLES20.GL_TRIANGLE_STRIP
                    : subMesh.mode == Projection.DRAW_MODE_TRIANGLES_FAN ? GLES20.GL_TRIANGLE_FAN : GLES20.GL_TRIANGLES;
        }
    }

    /**
     * Stereo mode and buffers from the last supported setProjection. The meshes stay null until
     * then, which makes draw do nothing.
     */
    private int stereoMode;
    @Nullable
    private MeshBuffers leftMesh;
    @Nullable
    private MeshBuffers rightMesh;
    @Nullable
    private GlProgram program;

    /** Takes the projection to draw; one the drawer does not support is ignored. */
    public void setProjection(Projection projection) {
        // An unsupported projection leaves the previous stereo mode and buffers in place.
        if (!isSupported(projection)) {
            return;
        }
        stereoMode = projection.stereoMode;
        leftMesh = new MeshBuffers(projection.leftMesh.getSubMesh(0));
        // A single mesh is buffered only once, and the right eye reuses the left eye's buffers.
        rightMesh = projection.singleMesh ? leftMesh : new MeshBuffers(projection.rightMesh.getSubMesh(0));
    }

    /** Compiles the shaders. */
    public void init() {
        try {
            // If compiling fails, the error is logged and program stays null, so every later draw
            // returns at once.
            program = new GlProgram(VERTEX_SHADER, FRAGMENT_SHADER);
        } catch (GlUtil.GlException e) {
            Logger4.logErrorWithThrowable("ProjectionDrawer", "Failed to compile the projection shaders", e);
        }
    }

    /** Draws the mesh of one eye with the given model-view-projection matrix. */
    public void draw(int textureId, float[] mvpMatrix, boolean rightEye) {
        // For a single mesh both fields point to the same buffers, so rightEye changes only the
        // texture matrix.
        MeshBuffers mesh = rightEye ? rightMesh : leftMesh;
        if (mesh == null || program == null) {
            return;
        }
        float[] texMatrix;
        // Stereo modes other than top-bottom and left-right, mono included, sample the whole
        // frame.
        if (stereoMode == C.STEREO_MODE_TOP_BOTTOM) {
            texMatrix = rightEye ? TEX_MATRIX_BOTTOM : TEX_MATRIX_TOP;
        } else if (stereoMode == C.STEREO_MODE_LEFT_RIGHT) {
            texMatrix = rightEye ? TEX_MATRIX_RIGHT : TEX_MATRIX_LEFT;
        } else {
            texMatrix = TEX_MATRIX_MONO;
        }
        try {
            program.use();
            // Both matrices are uploaded without transposing, so mvpMatrix must be column-major
            // like the texture matrices.
            GLES20.glUniformMatrix3fv(program.getUniformLocation("uTexMatrix"), 1, false, texMatrix, 0);
            GLES20.glUniformMatrix4fv(program.getUniformLocation("uMvpMatrix"), 1, false, mvpMatrix, 0);
            // The texture is bound to unit 0, and uTexture is set to 0 to match.
            GLES20.glActiveTexture(GLES20.GL_TEXTURE0);
            GLES20.glBindTexture(GLES11Ext.GL_TEXTURE_EXTERNAL_OES, textureId);
            GLES20.glUniform1i(program.getUniformLocation("uTexture"), 0);
            int position = program.getAttributeArrayLocationAndEnable("aPosition");
            // The stride is floats per vertex times 4 bytes: 12 for positions and 8 for texture
            // coordinates, matching the tightly packed buffers.
            GLES20.glVertexAttribPointer(position, Projection.POSITION_COORDS_PER_VERTEX, GLES20.GL_FLOAT, false,
                    Projection.POSITION_COORDS_PER_VERTEX * 4, mesh.vertices);
            int texCoords = program.getAttributeArrayLocationAndEnable("aTexCoords");
            GLES20.glVertexAttribPointer(texCoords, Projection.TEXTURE_COORDS_PER_VERTEX, GLES20.GL_FLOAT, false,
                    Projection.TEXTURE_COORDS_PER_VERTEX * 4, mesh.textureCoords);
            // vertexCount comes from the positions array. The texture buffer holds the same number
            // of vertices, because the SubMesh constructor checks this.
            GLES20.glDrawArrays(mesh.drawMode, 0, mesh.vertexCount);
            // A pending GL error is thrown here as GlException, and the catch below logs it.
            GlUtil.checkGlError();
            GLES20.glDisableVertexAttribArray(position);
            GLES20.glDisableVertexAttribArray(texCoords);
        } catch (GlUtil.GlException e) {
            Logger4.logErrorWithThrowable("ProjectionDrawer", "Failed to draw the projection", e);
        }
    }

    /** Deletes the shader program. */
    public void reset() {
        if (program != null) {
            try {
                program.delete();
            } catch (GlUtil.GlException e) {
                Logger4.logErrorWithThrowable("ProjectionDrawer", "Failed to delete the shader program", e);
            }
            // program is cleared even if deletion fails. The mesh buffers are kept, so calling
            // init alone makes draw work again.
            program = null;
        }
    }
}
