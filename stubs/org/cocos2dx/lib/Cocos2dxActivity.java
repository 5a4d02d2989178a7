// Stand-in for the Cocos engine's activity, which is not rebuilt: no GL view; runOnGLThread runs
// the task on the UI thread.
package org.cocos2dx.lib;

import android.app.Activity;

public class Cocos2dxActivity extends Activity {
    /**
     * The Cocos engine's activity queues the task to its GL view's render thread instead.
     */
    public void runOnGLThread(Runnable task) {
        runOnUiThread(task);
    }
}
