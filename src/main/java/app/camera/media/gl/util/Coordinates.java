package app.camera.media.gl.util;

import opengl.util.VertexCoords;

/** The full-screen quad's vertex positions and the texture coordinates that match them (triangle-strip order). */
public final class Coordinates {
    public static final float[] vertexCoords = VertexCoords.VERTEX_COORDS;

    public static final float[] textureCoords = {
            0.0f, 0.0f,
            1.0f, 0.0f,
            0.0f, 1.0f,
            1.0f, 1.0f,
    };

    private Coordinates() {
    }
}
