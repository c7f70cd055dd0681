// Stand-in for Unity's UnityPlayerActivity: the engine's activity, here with a UnityPlayer view as
// its content and nothing else.
package com.unity3d.player;

import android.app.Activity;
import android.os.Bundle;

public class UnityPlayerActivity extends Activity {
    @Override protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(new UnityPlayer(this));
    }
}
