// Stand-in for the VIMedia SDK's parameter utils: the debug switch is ignored.
package com.vimedia.core.kinetic.common.param;

public class Utils {
    public static void setDB(int debug) { }
}
