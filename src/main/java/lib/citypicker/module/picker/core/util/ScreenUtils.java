package lib.citypicker.module.picker.core.util;

/** Screen sizes the picker looks up once and keeps (0 until then). */
public final class ScreenUtils {
    public static int statusBarHeight;
    public static int screenWidth;

    private ScreenUtils() {
    }
}
