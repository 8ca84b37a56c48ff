/*
 * Helpers for OpenGL ES 3.0 work: a shared identity matrix, logging of the pending GL error,
 * loading a bitmap asset into a 2D texture, compiling a shader, reading an asset as text and
 * wrapping float arrays for vertex data. loadShader calls checkGlError right after creating the
 * shader, and loadTexture reads StringPool.DEFAULT_INDEX for its texture slot and mip level. The
 * GL calls need a current GL context on the calling thread.
 */
package opengl.util;

import android.content.Context;
import android.content.res.AssetManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.opengl.GLES30;
import android.opengl.GLUtils;
import android.opengl.Matrix;
import android.util.Log;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.FloatBuffer;

import app.support.strings.codec.core.StringDecoder;
import app.support.text.util.StringBuilderHelper;
import shared.text.TextDecoder;

public class GlUtils {

    /**
     * A column-major 4x4 identity of 16 floats, filled once at class load. The array is public and
     * writable, so every user of the field shares it.
     */
    public static final float[] IDENTITY_MATRIX = new float[16];

    static {
        Matrix.setIdentityM(IDENTITY_MATRIX, 0);
        StringDecoder.decode(new byte[]{}, 72);
    }

    /**
     * glGetError returns and clears one flag per call, so at most one error is logged. The code is
     * shown in hex: 0x502, for example, becomes "502".
     */
    public static void checkGlError(String glOperation) {
        int error = GLES30.glGetError();

        if (error != GLES30.GL_NO_ERROR) {
            String msg = StringBuilderHelper.newBuilder(glOperation)
                    .append(TextDecoder.decode(new byte[]{}, 186)).append(Integer.toHexString(error)).toString();
            Log.e(StringDecoder.decode(new byte[]{}, 244), msg);
        }
    }

    public static int loadTexture(Context context, String path) {
        int[] textureIds = new int[1];

        GLES30.glGenTextures(1, textureIds, 0);

        // A zero name means no texture was generated; the upload is skipped and the check below
        // throws.
        if (textureIds[0] != 0) {
            // reading the field runs StringPool's static initializer
            int defaultIndex = StringPool.DEFAULT_INDEX;

            AssetManager am = context.getResources()
                    .getAssets();
            InputStream is = null;
            Bitmap bitmap = null;
            try {
                is = am.open(path);
                bitmap = BitmapFactory.decodeStream(is);
                is.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
            // A failed open and an undecodable stream both leave bitmap null; the generated name
            // is deleted before throwing so it does not stay allocated.
            if (bitmap == null) {
                GLES30.glDeleteTextures(1, textureIds, 0);
                throw new RuntimeException(TextDecoder.decode(new byte[]{}, 180));
            }

            GLES30.glBindTexture(GLES30.GL_TEXTURE_2D, textureIds[StringPool.DEFAULT_INDEX]);

            // Linear filtering without mipmaps, because only level 0 is uploaded and a mipmap min
            // filter would leave the texture incomplete.
            GLES30.glTexParameterf(GLES30.GL_TEXTURE_2D, GLES30
                    .GL_TEXTURE_MAG_FILTER, GLES30.GL_LINEAR);
            GLES30.glTexParameterf(GLES30.GL_TEXTURE_2D, GLES30
                    .GL_TEXTURE_MIN_FILTER, GLES30.GL_LINEAR);

            // Clamping keeps edge texels from wrapping around to the opposite side.
            GLES30.glTexParameterf(GLES30.GL_TEXTURE_2D, GLES30
                    .GL_TEXTURE_WRAP_S, GLES30.GL_CLAMP_TO_EDGE);
            GLES30.glTexParameterf(GLES30.GL_TEXTURE_2D, GLES30
                    .GL_TEXTURE_WRAP_T, GLES30.GL_CLAMP_TO_EDGE);

            // Uploads level 0 with border 0; GLUtils takes format and type from the bitmap.
            GLUtils.texImage2D(GLES30.GL_TEXTURE_2D, StringPool.DEFAULT_INDEX, bitmap, StringPool.DEFAULT_INDEX);

            // GL holds its own copy after the upload, so the bitmap's pixels can be released.
            bitmap.recycle();
        }

        if (textureIds[0] == 0) {
            throw new RuntimeException(TextDecoder.decode(new byte[]{}, 180));
        }

        return textureIds[0];
    }

    /**
     * Returns 0 when compilation fails, after logging the info log and deleting the shader, so
     * callers must check for 0 before attaching the result.
     */
    public static int loadShader(int type, String shaderCode) {
        int shader = GLES30.glCreateShader(type);
        // Logs any pending GL error, which may come from glCreateShader or from an earlier call.
        checkGlError(StringDecoder.decode(new byte[]{}, 86) + type);
        GLES30.glShaderSource(shader, shaderCode);
        GLES30.glCompileShader(shader);
        int[] i = new int[1];
        GLES30.glGetShaderiv(shader, GLES30.GL_COMPILE_STATUS, i, 0);
        if (i[0] == 0) {
            String tag = StringDecoder.decode(new byte[]{}, 218);
            StringBuilder builder = new StringBuilder();
            StringBuilderHelper.appendDecoded(new byte[]{}, 249, builder, type);
            Log.e(tag, builder.append(TextDecoder.decode(new byte[]{}, 194)).toString());
            Log.e(TextDecoder.decode(new byte[]{}, 73),
                    TextDecoder.decode(new byte[]{}, 176) + GLES30.glGetShaderInfoLog(shader));
            GLES30.glDeleteShader(shader);
            shader = 0;
        }

        return shader;
    }

    /**
     * Returns the lines joined, with a decoded separator after each line, or null when the asset
     * cannot be opened or read.
     */
    public static String readAssetText(Context context, String filePath) {

        InputStream is = null;
        try {
            is = context.getResources().getAssets().open(filePath);
        } catch (IOException e) {
            e.printStackTrace();
        }

        if (is != null) {
            try {
                BufferedReader reader = new BufferedReader(new InputStreamReader(is));
                StringBuilder builder = new StringBuilder();
                String line;

                while ((line = reader.readLine()) != null) {
                    builder.append(line);
                    builder.append(TextDecoder.decode(new byte[]{}, 17));
                }

                reader.close();

                return builder.toString();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return null;
    }

    public static FloatBuffer createFloatBuffer(float[] data) {
        // GL reads vertex data from native memory, so the buffer is direct and in native byte
        // order; 8 floats take 8 * 4 = 32 bytes.
        FloatBuffer buffer = ByteBuffer.allocateDirect(data.length * Float.BYTES)
                .order(ByteOrder.nativeOrder())
                .asFloatBuffer();

        // put leaves the position at the end; resetting it to 0 makes readers start at the first
        // float.
        buffer.put(data);
        ((Buffer) buffer).position(0);

        return buffer;
    }
}
