/*
 * AppActivity builds one MIAD behind this type, and ReflectUtils forwards the game's video and
 * interstitial requests to it.
 */
package com.evnelia.color.pixel.digit.ad;

/**
 * An ad network as the game uses it: initAD preloads, the show calls serve the game's requests.
 */
public interface ADIml {
    void initAD();

    void showInterAD();

    void showVideoAD();

    void showFullVideoAD();
}
