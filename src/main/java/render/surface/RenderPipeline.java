/*
 * Keeps one render thread's filter chain in numbered slots, plus the vertex and texture coordinate
 * buffers the filters draw with. init builds the buffers and fills slots 0, 1 and 8.
 * updateMatrices rewrites the coordinates so the frame fits the view under scaleType, and drawAll
 * pushes frame and view sizes to each filter. The surface-changed message calls both only once
 * frame and view sizes are non-zero. releaseBuffers and releaseRenderers undo init when the GL
 * context is torn down.
 */
package render.surface;

import android.content.Context;
import android.util.SparseArray;

import com.mc.cpyr.module_photo.camera.render.ScaleType;

import java.nio.FloatBuffer;

import app.camera.control.SettingsHolder;
import app.gl.filter.blur.ScaledLayout;
import app.gl.filter.shader.FramebufferFilter;
import app.gl.filter.shader.ShaderProgramGles3;
import app.camera.media.gl.util.Coordinates;
import opengl.util.GlUtils;

/**
 * 管理每一层滤镜的渲染器，并按顺序为其设置尺寸；
 * 处理图像的缩放，以适应不同的显示尺寸
 *
 * 坐标缓冲区的创建、修改、刷新放在这里
 */
public class RenderPipeline {

    /**
     * drawAll and releaseRenderers scan only slots 0 to 9, so a filter put at slot 10 or above is
     * neither sized nor destroyed.
     */
    public SparseArray<FramebufferFilter> renderers = new SparseArray<>();

    public FloatBuffer vertexBuffer, texCoordBuffer;
    /**
     * Filled with the same data as the plain buffers; updateMatrices never rewrites them.
     */
    public FloatBuffer mirroredTexCoordBuffer;
    public FloatBuffer mirroredVertexBuffer;

    public int viewWidth, viewHeight;
    /**
     * Both stay 0 until set from outside this class, which keeps the handler from calling
     * updateMatrices.
     */
    public int frameWidth, frameHeight;

    /**
     * Only CENTER_INSIDE and CENTER_CROP change the coordinates; any other value leaves the
     * defaults in place.
     */
    public ScaleType scaleType = ScaleType.CENTER_CROP;
    public SettingsHolder defaultScaleType = SettingsHolder.shared;

    public RenderPipeline(){}

    /**
     * Any earlier filters are destroyed before new ones are added, so a repeat call replaces the
     * chain rather than adding to it.
     */
    public void init(Context context) {
        createBuffers();
        releaseRenderers();
        renderers.put(0, new ShaderProgramGles3(context));
        renderers.put(1, new ScaledLayout(context));
        renderers.put(8, new FramebufferFilter(context));
    }

    public final void releaseBuffers() {
        if (mirroredVertexBuffer != null) {
            mirroredVertexBuffer.clear();
            mirroredVertexBuffer = null;
        }
        if (mirroredTexCoordBuffer != null) {
            mirroredTexCoordBuffer.clear();
            mirroredTexCoordBuffer = null;
        }
        if (vertexBuffer != null) {
            vertexBuffer.clear();
            vertexBuffer = null;
        }
        if (texCoordBuffer != null) {
            texCoordBuffer.clear();
            texCoordBuffer = null;
        }
    }

    /**
     * Draws nothing itself. Each filter gets the frame size as its input size, slots below 8 also
     * get framebuffers of that size, and every filter gets the view size as its output size.
     */
    public final void drawAll() {
        for (int index = 0; index < 10; index++) {
            if (renderers.get(index) != null) {
                renderers.get(index).onOutputSizeChanged(frameWidth, frameHeight);
                if (index < 8) {
                    renderers.get(index).initFramebuffers(frameWidth, frameHeight);
                }
                renderers.get(index).setOutputSize(viewWidth, viewHeight);
            }
        }
    }

    public final void createBuffers() {
        // Drops any earlier buffers first, so a repeat call replaces them instead of keeping stale
        // data.
        releaseBuffers();
        vertexBuffer = GlUtils.createFloatBuffer(Coordinates.vertexCoords);
        texCoordBuffer = GlUtils.createFloatBuffer(Coordinates.textureCoords);

        mirroredVertexBuffer = GlUtils.createFloatBuffer(Coordinates.vertexCoords);
        mirroredTexCoordBuffer = GlUtils.createFloatBuffer(Coordinates.textureCoords);
    }

    /**
     * Example: a 1280x720 frame in a 1080x1920 view gives ratio max(0.84375, 2.6667) = 2.6667 and
     * an image of 3413x1920, so scaledWidth is 3.160 and scaledHeight is 1.0. Because the larger
     * ratio is used, the side it fits comes out at 1 (up to rounding) and the other side at 1 or
     * more.
     */
    public final void updateMatrices() {
        float[] coordsTextureTmp = Coordinates.textureCoords;
        float[] coordsVertexTmp = Coordinates.vertexCoords;
        float scaledWidth, scaledHeight;

        // 按较大的比例缩放帧尺寸
        float ratio = Math.max((float) viewWidth / frameWidth, (float) viewHeight / frameHeight);
        int imageWidth = Math.round(frameWidth * ratio);
        int imageHeight = Math.round(frameHeight * ratio);

        scaledWidth = (float) imageWidth / viewWidth;
        scaledHeight = (float) imageHeight / viewHeight;
        if (scaleType == ScaleType.CENTER_INSIDE) {
            // x is divided by scaledHeight and y by scaledWidth, so only the overflowing axis
            // shrinks. In the example, y divided by 3.160 gives a quad 0.316 of the view height,
            // which is 607.5/1920, the frame's height when fitted to 1080 wide.
            coordsVertexTmp = new float[] {
                    Coordinates.vertexCoords[0] / scaledHeight, Coordinates.vertexCoords[1] / scaledWidth,
                    Coordinates.vertexCoords[2] / scaledHeight, Coordinates.vertexCoords[3] / scaledWidth,
                    Coordinates.vertexCoords[4] / scaledHeight, Coordinates.vertexCoords[5] / scaledWidth,
                    Coordinates.vertexCoords[6] / scaledHeight, Coordinates.vertexCoords[7] / scaledWidth
            };
            coordsTextureTmp = null;
        } else if (scaleType == ScaleType.CENTER_CROP) {
            // The offset trims each side of the texture. In the example, a = (1 - 1/3.160) / 2 =
            // 0.3418 and b = 0, so only the middle 31.6% of the frame's width is sampled.
            float a = (1f - 1f / scaledWidth) / 2;
            float b = (1f - 1f / scaledHeight) / 2;
            coordsTextureTmp = new float[] {
                    adjustTexCoord(Coordinates.textureCoords[0], a), adjustTexCoord(Coordinates.textureCoords[1], b),
                    adjustTexCoord(Coordinates.textureCoords[2], a), adjustTexCoord(Coordinates.textureCoords[3], b),
                    adjustTexCoord(Coordinates.textureCoords[4], a), adjustTexCoord(Coordinates.textureCoords[5], b),
                    adjustTexCoord(Coordinates.textureCoords[6], a), adjustTexCoord(Coordinates.textureCoords[7], b)
        };
            coordsVertexTmp = null;
        }

        if (coordsVertexTmp == null) {
            coordsVertexTmp = Coordinates.vertexCoords;
        }
        if (coordsTextureTmp == null) {
            coordsTextureTmp = Coordinates.textureCoords;
        }

        // Buffers are null after releaseBuffers; recreating them here keeps a resize that arrives
        // after release from writing into null.
        if (vertexBuffer == null || texCoordBuffer == null){
            createBuffers();
        }

        // clear resets position and limit so put writes from the start, and position(0) leaves the
        // buffer ready to be read from its first element.
        vertexBuffer.clear();
        vertexBuffer.put(coordsVertexTmp).position(0);

        texCoordBuffer.clear();
        texCoordBuffer.put(coordsTextureTmp).position(0);
    }

    /**
     * Treats texture coordinates as 0 or 1: 0 maps to the offset and anything else to 1 minus it.
     * With offset 0.3418, 0 becomes 0.3418 and 1 becomes 0.6582.
     */
    public final float adjustTexCoord(float value, float effective) {
        if (value != 0) {
            return 1 - effective;
        }
        return effective;
    }

    /**
     * Needs the owning GL context to be current; releaseGl arranges this by making the window
     * surface current first.
     */
    public final void releaseRenderers(){
        for (int index = 0; index < 10; index++) {
            if (renderers.get(index) != null) {
                renderers.get(index).destroyProgram();
            }
        }

        renderers.clear();
    }
}
