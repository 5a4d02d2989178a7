// Stand-in for the Cocos engine's JavaScript bridge, which is not rebuilt: there is no JavaScript
// engine, so evalString logs the script it was asked to evaluate.
package org.cocos2dx.lib;

import android.util.Log;

public class Cocos2dxJavascriptJavaBridge {
    public static void evalString(String script) {
        Log.i("Cocos2dxJavascriptJavaBridge", "evalString " + script);
    }
}
