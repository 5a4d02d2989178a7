/*
 * Registers itself in ReflectUtils, then builds the MIAD ad object and starts its preload, so
 * later ad requests from the game find an ad in place.
 */
package org.cocos2dx.javascript;

import android.os.Bundle;

import com.evnelia.color.pixel.digit.ad.ADIml;
import com.evnelia.color.pixel.digit.ad.MIAD;
import com.evnelia.color.pixel.digit.utils.ReflectUtils;

import org.cocos2dx.lib.Cocos2dxActivity;

/**
 * The game's launcher activity. It becomes ReflectUtils.activity and preloads the ads.
 */
public class AppActivity extends Cocos2dxActivity {
    public ADIml ad;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ReflectUtils.activity = this;
        ad = new MIAD();
        ad.initAD();
    }
}
