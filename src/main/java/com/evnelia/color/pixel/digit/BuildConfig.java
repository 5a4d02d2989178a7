package com.evnelia.color.pixel.digit;

public final class BuildConfig {
    public static final boolean DEBUG = false;
    public static final String APPLICATION_ID = "com.anime.girl.art.puzzle.mi";
    public static final String BUILD_TYPE = "miad";
    public static final String FLAVOR = "xiaomi";
    public static final int VERSION_CODE = 1009;
    public static final String VERSION_NAME = "1.0.0.9";
    public static final boolean M4399_AD = false;
    public static final boolean M233_AD = false;
    public static final boolean MMY_AD = false;
    public static final boolean MI_AD = true;
    public static final boolean TT_AD = false;
}
