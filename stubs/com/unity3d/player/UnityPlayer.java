// Stand-in for Unity's UnityPlayer: the engine's view. UnitySendMessage prints each message to the
// game's scripts and keeps it for tests to read.
package com.unity3d.player;

import android.content.Context;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.List;

public class UnityPlayer extends FrameLayout {
    public static final List<String> ms_Messages = new ArrayList<>();

    public UnityPlayer(Context context) { super(context); }

    public static void UnitySendMessage(String gameObject, String method, String value) {
        String message = gameObject + "." + method + " " + value;
        ms_Messages.add(message);
        System.out.println("Unity <- " + message);
    }
}
