/*
 * Reads a ROM-specific system property through a reflectively found static method on Build that
 * takes a String key. getRomName picks the key from the RomUtils checks, resolves and caches the
 * Method on first use, invokes it, and returns the value or an empty string.
 */
package app.config.xml;

import android.os.Build;
import android.text.TextUtils;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

import app.common.util.text.codec.StringDecoder;
import app.device.util.rom.RomUtils;
import support.text.TextDecoder;

/**
 * 系统属性读取工具类，按 ROM 类型通过反射读取对应的系统属性值
 */

public class SystemPropertyReader {
    public Method getPropertyMethod;

    static {
        StringDecoder.decode(new byte[]{}, 252);
        TextDecoder.decode(new byte[]{}, 152);
        StringDecoder.decode(new byte[]{}, 255);
        TextDecoder.decode(new byte[]{}, 87);
    }

    public String getRomName() {
        String property = "";
        // The checks are not exclusive: each later match overwrites the key, so the last matching
        // ROM check wins.
        if (RomUtils.isHuawei()) {
            property = TextDecoder.decode(new byte[]{}, 146);
        }
        if (RomUtils.isXiaomi()) {
            property = StringDecoder.decode(new byte[]{}, 235);
        }
        if (RomUtils.isOppo()) {
            property = TextDecoder.decode(new byte[]{}, 132);
        }
        if (RomUtils.isVivo()) {
            property = TextDecoder.decode(new byte[]{}, 3);
        }

        String romName = null;
        // Double-checked locking, so concurrent first calls look up the Method once and later
        // calls reuse the cached field.
        if (null == getPropertyMethod) {
            synchronized (this) {
                if (null == getPropertyMethod) {
                    Method tempMethod = null;
                    try {
                        tempMethod = Build.class.getDeclaredMethod(TextDecoder.decode(new byte[]{}, 207), String.class);
                    } catch (NoSuchMethodException e) {
                        e.printStackTrace();
                    }
                    if (null != tempMethod) {
                        // setAccessible lets invoke reach the method even if it is not public.
                        tempMethod.setAccessible(true);
                        getPropertyMethod = tempMethod;
                    }
                }
            }
        }
        if (null != getPropertyMethod) {
            try {
                // The null receiver means the method is called as a static method.
                romName = (String) getPropertyMethod.invoke(null, property);
            } catch (IllegalAccessException e) {
                e.printStackTrace();
            } catch (InvocationTargetException e) {
                e.printStackTrace();
            }
            romName = (romName == null ? "" : romName);
        } else {
            romName = "";
        }
        // An empty value and a value equal to a fixed sentinel string both map to an empty result.
        if (!TextUtils.isEmpty(romName) && !TextDecoder.decode(new byte[]{}, 128).equals(romName)) {
            return romName;
        }
        return "";

    }
}
