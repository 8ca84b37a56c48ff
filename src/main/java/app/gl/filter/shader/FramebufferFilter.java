/*
 * Wraps a GLES 3.0 shader program and one offscreen framebuffer whose color attachment is an RGBA
 * texture. The constructor stores both shader sources and compiles and links them at once, so it
 * needs a current GL context. initProgram sets initialized only when both sources are non-empty,
 * and the framebuffer methods do nothing until then. initFramebuffers allocates the framebuffer
 * and texture at a given size and rebuilds them when the size changes, and destroyProgram releases
 * the program and then the buffers. Uniform float updates are queued as Runnables in a
 * synchronized list instead of being issued at once.
 */
package app.gl.filter.shader;

import android.content.Context;
import android.opengl.GLES30;
import android.text.TextUtils;
import android.util.Log;

import java.util.LinkedList;

import common.text.TextDecoder;
import opengl.util.GlUtils;
import opengl.util.VertexCoords;
import resources.strings.StringDecoder;

public class FramebufferFilter
{
    /**
     * Holds one framebuffer name after initFramebuffers runs and is null before that and after
     * destroyFramebuffers; that null check decides whether to allocate.
     */
    public int[] framebuffers;
    public int outputWidth;
    /**
     * Texture names parallel to framebuffers, one color attachment per framebuffer.
     */
    public int[] textures;
    public boolean enabled;
    public int outputHeight;
    public Context context;
    public int vertexCount;
    public int texCoordLocation;
    /**
     * Deferred GL calls added by setUniformFloat; access is guarded by synchronizing on the list
     * itself.
     */
    public final LinkedList<Runnable> pendingTasks;
    public int uniformLocation;
    /**
     * Size the current framebuffer was allocated at, starting at -1; initFramebuffers compares
     * against it to decide on reallocation.
     */
    public int bufferHeight;
    /**
     * True only after initProgram found both shader sources non-empty; it guards framebuffer setup
     * and teardown and program deletion.
     */
    public boolean initialized;
    public int coordsPerVertex;
    public String vertexShaderSource;
    public int positionLocation;
    public String fragmentShaderSource;
    public int bufferWidth;
    public int program;

    public void onOutputSizeChanged(final int n, final int n2) {
    }

    public void destroyFramebuffers() {
        if (!this.initialized) {
            return;
        }
        if (this.textures != null) {
            GLES30.glDeleteTextures(1, this.textures, 0);
            this.textures = null;
        }
        if (this.framebuffers != null) {
            GLES30.glDeleteFramebuffers(1, this.framebuffers, 0);
            this.framebuffers = null;
        }
        this.bufferWidth = -1;
        this.bufferWidth = -1;
    }

    public FramebufferFilter(final Context context) {
        this(context, StringDecoder.decode(new byte[]{}, 78), StringDecoder.decode(new byte[]{}, 115));
    }

    public void initProgram() {
        // With either source empty, the else path sets all three locations to -1 and leaves
        // initialized false.
        if (!TextUtils.isEmpty(this.vertexShaderSource) && !TextUtils.isEmpty(this.fragmentShaderSource)) {
            final String vertexSource = this.vertexShaderSource;
            final String fragmentSource = this.fragmentShaderSource;
            // Reading this field triggers the static initialization of GlUtils.
            final float[] matrix = GlUtils.IDENTITY_MATRIX;
            int linkedProgram;
            // Compiles both shaders and links them; the program stays 0 when a shader fails to load or linking fails.
            synchronized (GlUtils.class) {
                // 35633 and 35632 are GL_VERTEX_SHADER and GL_FRAGMENT_SHADER; the code treats a 0
                // result as no shader and skips the remaining steps.
                final int vertexShader = GlUtils.loadShader(35633, vertexSource);
                linkedProgram = 0;
                if (vertexShader != 0) {
                    final int fragmentShader = GlUtils.loadShader(35632, fragmentSource);
                    if (fragmentShader != 0) {
                        final int createdProgram = GLES30.glCreateProgram();
                        GlUtils.checkGlError(TextDecoder.decode(new byte[]{}, 124));
                        if (createdProgram == 0) {
                            Log.e(TextDecoder.decode(new byte[]{}, 52), TextDecoder.decode(new byte[]{}, 64));
                        }
                        GLES30.glAttachShader(createdProgram, vertexShader);
                        GlUtils.checkGlError(StringDecoder.decode(new byte[]{}, 174));
                        GLES30.glAttachShader(createdProgram, fragmentShader);
                        GlUtils.checkGlError(StringDecoder.decode(new byte[]{}, 122));
                        GLES30.glLinkProgram(createdProgram);
                        final int[] linkStatus = new int[1];
                        // 35714 is GL_LINK_STATUS; any value other than 1 (GL_TRUE) logs the info
                        // log and deletes the program, so linkedProgram stays 0.
                        GLES30.glGetProgramiv(createdProgram, 35714, linkStatus, 0);
                        if (linkStatus[0] != 1) {
                            Log.e(StringDecoder.decode(new byte[]{}, 152), StringDecoder.decode(new byte[]{}, 213));
                            Log.e(StringDecoder.decode(new byte[]{}, 179), GLES30.glGetProgramInfoLog(createdProgram));
                            GLES30.glDeleteProgram(createdProgram);
                        } else {
                            linkedProgram = createdProgram;
                        }
                        // Shaders are detached and deleted after linking because a linked program
                        // keeps its compiled code; only the program name is kept.
                        if (vertexShader > 0) {
                            GLES30.glDetachShader(linkedProgram, vertexShader);
                            GLES30.glDeleteShader(vertexShader);
                        }
                        if (fragmentShader > 0) {
                            GLES30.glDetachShader(linkedProgram, fragmentShader);
                            GLES30.glDeleteShader(fragmentShader);
                        }
                    }
                }
            }
            this.program = linkedProgram;
            this.positionLocation = GLES30.glGetAttribLocation(linkedProgram, TextDecoder.decode(new byte[]{}, 2));
            this.texCoordLocation = GLES30.glGetAttribLocation(this.program, StringDecoder.decode(new byte[]{}, 86));
            this.uniformLocation = GLES30.glGetUniformLocation(this.program, TextDecoder.decode(new byte[]{}, 53));
            this.initialized = true;
            return;
        }
        this.positionLocation = -1;
        this.texCoordLocation = -1;
        this.uniformLocation = -1;
        this.initialized = false;
    }

    public FramebufferFilter(final Context context, final String vertexShaderSource, final String fragmentShaderSource) {
        this.getClass().getSimpleName();
        this.enabled = true;
        this.coordsPerVertex = 2;
        // For example, if VERTEX_COORDS held 8 floats, 8 / 2 gives 4 vertices of x,y pairs.
        this.vertexCount = VertexCoords.VERTEX_COORDS.length / this.coordsPerVertex;
        this.bufferWidth = -1;
        this.bufferHeight = -1;
        this.context = context;
        this.pendingTasks = new LinkedList<Runnable>();
        this.vertexShaderSource = vertexShaderSource;
        this.fragmentShaderSource = fragmentShaderSource;
        // Compiles and links right away, so the constructor must run where a GL context is
        // current.
        this.initProgram();
    }

    public void destroyProgram() {
        if (this.initialized) {
            GLES30.glDeleteProgram(this.program);
            this.program = -1;
        }
        this.destroyFramebuffers();
    }

    public void setUniformFloat(final int n, final float n2) {
        synchronized (this.pendingTasks) {
            // Captures location and value and defers glUniform1f; nothing reaches GL until the
            // Runnable runs.
            this.pendingTasks.addLast(new Runnable() {
                @Override
                public void run() {
                    GLES30.glUniform1f(n, n2);
                }
            });
        }
    }

    /**
     * Only stores the size; onOutputSizeChanged is not called from here.
     */
    public void setOutputSize(final int outputWidth, final int outputHeight) {
        this.outputWidth = outputWidth;
        this.outputHeight = outputHeight;
    }

    public void initFramebuffers(final int n, final int n2) {
        if (!this.initialized) {
            return;
        }
        // Reallocates only on a size change: 1080x1920 after an earlier 1080x1920 keeps the
        // buffers, while 720x1280 destroys them and the null check below rebuilds them.
        if (this.framebuffers != null && (this.bufferWidth != n || this.bufferHeight != n2)) {
            this.destroyFramebuffers();
        }
        if (this.framebuffers == null) {
            this.bufferWidth = n;
            this.bufferHeight = n2;
            this.framebuffers = new int[1];
            this.textures = new int[this.framebuffers.length];
            // Reading this field triggers the static initialization of GlUtils.
            final float[] matrix = GlUtils.IDENTITY_MATRIX;
            GLES30.glGenFramebuffers(this.framebuffers.length, this.framebuffers, 0);
            GLES30.glGenTextures(this.textures.length, this.textures, 0);
            for (int i = 0; i < this.textures.length; ++i) {
                GLES30.glBindTexture(3553, this.textures[i]);
                // 3553 is GL_TEXTURE_2D; this allocates an empty RGBA (6408) unsigned-byte (5121)
                // image of n by n2 with no pixel data.
                GLES30.glTexImage2D(3553, 0, 6408, n, n2, 0, 6408, 5121, null);
                // Linear filtering (9729) for magnify and minify and clamp-to-edge (33071)
                // wrapping on both axes.
                GLES30.glTexParameterf(3553, 10240, 9729.0f);
                GLES30.glTexParameterf(3553, 10241, 9729.0f);
                GLES30.glTexParameterf(3553, 10242, 33071.0f);
                GLES30.glTexParameterf(3553, 10243, 33071.0f);
                GLES30.glBindFramebuffer(36160, this.framebuffers[i]);
                // 36160 is GL_FRAMEBUFFER and 36064 is GL_COLOR_ATTACHMENT0, so the texture
                // receives whatever is rendered into this framebuffer.
                GLES30.glFramebufferTexture2D(36160, 36064, 3553, this.textures[i], 0);
                GLES30.glBindTexture(3553, 0);
                // Both bindings are reset to 0 so later drawing goes to the default framebuffer.
                GLES30.glBindFramebuffer(36160, 0);
            }
            GlUtils.checkGlError(StringDecoder.decode(new byte[]{}, 127));
        }
    }

    static {
        // Calls both decoders once when the class loads and discards the results.
        StringDecoder.decode(new byte[]{}, 226);
        TextDecoder.decode(new byte[]{}, 94);
    }
}
