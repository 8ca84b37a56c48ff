package lib.citypicker.module.picker.core.util;

import android.content.Context;

/** dp to px for the picker's buttons. */
public final class DensityUtils {
    private DensityUtils() {
    }

    public static int dp2px(Context context, float dp) {
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }
}
