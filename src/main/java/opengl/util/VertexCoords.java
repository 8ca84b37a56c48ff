package opengl.util;

/** Vertex positions of the full-screen quad the filters draw (x, y pairs, triangle-strip order). */
public final class VertexCoords {
    public static final float[] VERTEX_COORDS = {
            -1.0f, -1.0f,
            1.0f, -1.0f,
            -1.0f, 1.0f,
            1.0f, 1.0f,
    };

    private VertexCoords() {
    }
}
