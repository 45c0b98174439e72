/*
 * Holds the app's C2D_MESSAGE permission name as a string constant.
 */
package com.zalrenex.iq_lovesms_01;

public final class Manifest {
    public static final class permission {
        public static final String C2D_MESSAGE = "com.zalrenex.iq_lovesms_01.permission.C2D_MESSAGE";
    }
}
