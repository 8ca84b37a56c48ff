/*
 * Groups two aspect-scale filters under one framebuffer filter and forwards its lifecycle calls to
 * both: program setup and teardown, framebuffer creation and release, and output size. On a size
 * change the first child receives only the height and the second only the width, so each scales
 * along one axis. Both children use the group's shaders, or their own default assets when only a
 * context is given.
 */
package app.gl.filter.blur;

import android.content.Context;
import app.gl.filter.shader.AspectScaleProgram;
import app.gl.filter.shader.FramebufferFilter;

public class DualFilterGroup
        extends FramebufferFilter {
    public AspectScaleProgram firstFilter;
    public AspectScaleProgram secondFilter;

    public DualFilterGroup(Context context) {
        // Passes null shaders to the parent; only the two children get real shader sources in this
        // constructor.
        super(context, null, null);

        firstFilter = new AspectScaleProgram(context);
        secondFilter = new AspectScaleProgram(this.context);
    }

    @Override
    public void destroyFramebuffers() {
        super.destroyFramebuffers();

        if (this.firstFilter != null)
            this.firstFilter.destroyFramebuffers();
        if (this.secondFilter != null)
            this.secondFilter.destroyFramebuffers();
    }

    @Override
    public void initProgram() {
        super.initProgram();

        if (this.firstFilter != null)
            this.firstFilter.initProgram();
        if (this.secondFilter != null)
            this.secondFilter.initProgram();
    }

    @Override
    public void destroyProgram() {
        // Children are nulled after being destroyed, so every null check in this class then skips
        // them and a second destroyProgram does not reach them; a later initProgram sets up only
        // the group.
        super.destroyProgram();

        if (this.firstFilter != null) {
            this.firstFilter.destroyProgram();
            this.firstFilter = null;
        }
        if (this.secondFilter != null)
        {
            this.secondFilter.destroyProgram();
            this.secondFilter = null;
        }
    }

    @Override
    public void onOutputSizeChanged(int width, int height) {
        // The first filter only scales along the height, the second only along the width
        if (this.firstFilter != null)
            this.firstFilter.setSize(0, height);
        if (this.secondFilter != null)
            this.secondFilter.setSize(width, 0);
    }

    @Override
    public void setOutputSize(int outputWidth, int outputHeight) {
        // Copies the size straight onto both children's fields without calling their
        // setOutputSize, and never calls the parent's setOutputSize either.
        this.outputWidth = outputWidth;
        this.outputHeight = outputHeight;

        if (this.firstFilter != null) {
            this.firstFilter.outputWidth = outputWidth;
            this.firstFilter.outputHeight = outputHeight;
        }
        if (this.secondFilter != null) {
            this.secondFilter.outputWidth = outputWidth;
            this.secondFilter.outputHeight = outputHeight;
        }
    }

    @Override
    public void initFramebuffers(int inputWidth, int inputHeight) {
        super.initFramebuffers(inputWidth, inputHeight);

        if (this.firstFilter != null)
            this.firstFilter.initFramebuffers(inputWidth, inputHeight);


        if (this.secondFilter != null)
            this.secondFilter.initFramebuffers(inputWidth, inputHeight);
    }

    public DualFilterGroup(Context context, String vertexShader, String fragmentShader) {
        super(context, vertexShader, fragmentShader);

        firstFilter = new AspectScaleProgram(context, vertexShader, fragmentShader);
        secondFilter = new AspectScaleProgram(this.context, vertexShader, fragmentShader);
    }
}
