/*
 * Constant holder exposing one app-specific permission name string to Java code.
 */
package com.evnelia.color.pixel.digit;

public final class Manifest {
    public static final class permission {
        public static final String TT_PANGOLIN = "com.anime.girl.art.puzzle.mi.openadsdk.permission.TT_PANGOLIN";
    }
}
