/*
 * Combines five sub-filters under one framebuffer filter and forwards each lifecycle call
 * (framebuffer setup and teardown, output sizing and program teardown) to every child that is
 * still non-null. The header and banner work at the full width and height. The footer, side and
 * body work at that size multiplied by scale and truncated to int. Every forwarding method checks
 * each child for null because destroyProgram clears the child references, and later calls then
 * skip those children.
 */
package app.gl.filter.blur;

import android.content.Context;

import app.common.text.codec.bytes.ByteDecoder;
import app.gl.filter.shader.FramebufferFilter;
import opengl.util.GlUtils;
import stringcodec.runtime.StringDecoder;

public class ScaledLayout extends FramebufferFilter {

    public BlurProgram header;
    public ScaledFooter footer;
    public SingleUniformProgram side;
    public DualFilterGroup body;
    public BaseProgramUniforms banner;
    // Fraction of the output size used by the downscaled passes.
    public float scale = 0.5f;

    public ScaledLayout(Context context) {
        // The parent receives no source texts; each child program is given its own sources below,
        // before any sizing or framebuffer call can reach it.
        super(context, null, null);
        header = new BlurProgram(context,
                ByteDecoder.decode(new byte[]{}, 4),
                GlUtils.readAssetText(context, ByteDecoder.decode(new byte[]{}, 207)));
        footer = new ScaledFooter(this.context);
        side = new SingleUniformProgram(this.context);
        body = new DualFilterGroup(this.context);
        banner = new BaseProgramUniforms(this.context,
                ByteDecoder.decode(new byte[]{}, 218),
                GlUtils.readAssetText(this.context, StringDecoder.decode(new byte[]{}, 221)));
    }

    @Override
    public void destroyFramebuffers() {
        // The parent's own buffers are released first, then each child's; children already cleared
        // by destroyProgram are skipped.
        super.destroyFramebuffers();
        if (header != null) {
            header.destroyFramebuffers();
        }
        if (footer != null) {
            footer.destroyFramebuffers();
        }
        if (side != null) {
            side.destroyFramebuffers();
        }
        if (body != null) {
            body.destroyFramebuffers();
        }
        if (banner != null) {
            banner.destroyFramebuffers();
        }
    }

    @Override
    public void destroyProgram() {
        // Each child is nulled after its program is destroyed, and nothing in this class recreates
        // them, so a destroyed layout must be rebuilt rather than re-sized.
        super.destroyProgram();
        if (header != null) {
            header.destroyProgram();
            header = null;
        }
        if (footer != null) {
            footer.destroyProgram();
            footer = null;
        }
        if (side != null) {
            side.destroyProgram();
            side = null;
        }
        if (body != null) {
            body.destroyProgram();
            body = null;
        }
        if (banner != null) {
            banner.destroyProgram();
            banner = null;
        }
    }

    @Override
    public void onOutputSizeChanged(final int width, final int height) {
        if (header != null) {
            header.onOutputSizeChanged(width, height);
        }
        if (footer != null) {
            // With width 1080, height 1921 and scale 0.5, this passes 540 and 960, because the
            // cast drops the .5 fraction.
            footer.onOutputSizeChanged((int) (width * scale), (int) (height * scale));
        }
        if (side != null) {
            side.onOutputSizeChanged((int) (width * scale), (int) (height * scale));
        }
        if (body != null) {
            body.onOutputSizeChanged((int) (width * scale), (int) (height * scale));
        }
        if (banner != null) {
            banner.onOutputSizeChanged(width, height);
        }
    }

    @Override
    public void setOutputSize(int width, int height) {
        // Unlike onOutputSizeChanged, this gives every child the unscaled size; footer and body go
        // through their own setOutputSize, while the rest have their fields written directly.
        outputWidth = width;
        outputHeight = height;
        if (header != null) {
            header.outputWidth = width;
            header.outputHeight = height;
        }
        if (footer != null) {
            footer.setOutputSize(width, height);
        }
        if (side != null) {
            side.outputWidth = width;
            side.outputHeight = height;
        }
        if (body != null) {
            body.setOutputSize(width, height);
        }
        if (banner != null) {
            banner.outputWidth = width;
            banner.outputHeight = height;
        }
    }

    @Override
    public void initFramebuffers(int width, int height) {
        super.initFramebuffers(width, height);
        if (header != null) {
            header.initFramebuffers(width, height);
        }
        if (footer != null) {
            // Uses the same scaled sizes as onOutputSizeChanged, so these children's framebuffers
            // match the output size they were given there.
            footer.initFramebuffers((int) (width * scale), (int) (height * scale));
        }
        if (side != null) {
            side.initFramebuffers((int) (width * scale), (int) (height * scale));
        }
        if (body != null) {
            body.initFramebuffers((int) (width * scale), (int) (height * scale));
        }
        if (banner != null) {
            banner.initFramebuffers(width, height);
        }
    }
}
