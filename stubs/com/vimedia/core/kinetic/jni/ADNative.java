// Stand-in for the VIMedia SDK's native bridge: every position uses a strategy of its own name; debug is ignored.
package com.vimedia.core.kinetic.jni;

public class ADNative {
    public static String getStrategyName(String positionName) { return positionName; }

    public static void setDebug(int debug) { }
}
