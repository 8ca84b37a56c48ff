/*
 * Closes the GDT splash when its countdown view is clicked, reporting success only if GDT has
 * already recorded an exposure.
 */
package renbezo.adapter.channel;

import android.view.View;

public class SplashClickListener implements View.OnClickListener {
    public final GdtSplashRenderer renderer;

    @Override
    public void onClick(View v) {
        GdtSplashRenderer.finish(renderer, renderer.exposed);
    }

    public SplashClickListener(GdtSplashRenderer gdtSplashRenderer) {
        this.renderer = gdtSplashRenderer;
    }
}
