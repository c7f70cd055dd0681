/*
 * Runs the game's Java side without Unity: launch builds UnityActivity under Robolectric and gives
 * it window focus, then run reads the file named by the calls system property one line at a time.
 * Each line names either a lifecycle step for the ActivityController, a result for the newest
 * activity started for a result, or a public UnityActivity method with its arguments, which call
 * finds and invokes by reflection. After every line the main looper is idled, so work posted to
 * the UI thread has finished before the next line runs.
 */
package com.calreto.spinwarrior;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.lang.reflect.Method;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.Arrays;

/**
 * The example start: does Unity's part under Robolectric, launching UnityActivity and running the
 * calls file named by -Dcalls (see README.md). Methods are called as AndroidJavaObject.Call does.
 */
@RunWith(RobolectricTestRunner.class)
public class Start {
    /**
     * setup takes the activity through create, start and resume; focus is given after it because
     * the activity sets its immersive flags from the focus change.
     */
    public static ActivityController<UnityActivity> launch() {
        ActivityController<UnityActivity> controller = Robolectric.buildActivity(UnityActivity.class).setup();
        controller.windowFocusChanged(true);
        return controller;
    }

    /**
     * Passes null as the result data, so the activity decides by resultCode alone.
     */
    public static void answer(Activity activity, int resultCode) {
        // Robolectric hands out the newest first.
        shadowOf(activity).receiveResult(shadowOf(activity).getNextStartedActivityForResult().intent, resultCode, null);
    }

    @Test
    public void run() throws Exception {
        ActivityController<UnityActivity> controller = launch();
        // A missing calls property leaves Paths.get with null, which throws before any line runs.
        for (String line : Files.readAllLines(Paths.get(System.getProperty("calls")))) {
            // Trimming first means a blank line splits to a single empty word and falls to the
            // empty case; "SetAdsOrder 2,1,0,3,4 1,0" gives three words.
            String[] words = line.trim().split("\\s+");
            switch (words[0]) {
                case "": break;
                case "pause": controller.pause(); break;
                case "resume": controller.resume(); break;
                case "stop": controller.stop(); break;
                // The "start" word maps to restart, which brings a stopped activity back through
                // its restart and start steps.
                case "start": controller.restart(); break;
                case "destroy": controller.destroy(); break;
                case "recreate": controller.recreate(); break;
                case "result": answer(controller.get(), words[1].equals("OK") ? Activity.RESULT_OK : Activity.RESULT_CANCELED); break;
                default: System.out.println(line + " -> " + call(controller.get(), words));
            }
            // Idling here runs the Runnables and Handler messages the last call posted, such as
            // alarms and ready masks.
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    /**
     * Returns the method's result, or "done" for a void method, which run prints after the line.
     */
    private static Object call(UnityActivity activity, String[] words) throws Exception {
        for (Method method : UnityActivity.class.getMethods()) {
            Class<?>[] types = method.getParameterTypes();
            // Only the name and the argument count are matched, and getMethods returns methods in
            // no set order, so two overloads with the same count can't be told apart.
            if (!method.getName().equals(words[0]) || types.length != words.length - 1) continue;
            Object[] args = new Object[types.length];
            for (int i = 0; i < types.length; i++) {
                String word = words[i + 1];
                // Each word is converted by parameter type: "3" to an int, "true" to a boolean
                // (any other word gives false), "1,0" to {1, 0}; any other type gets the raw word,
                // which invoke refuses unless the parameter is a String.
                args[i] = types[i] == int.class ? Integer.valueOf(word)
                        : types[i] == boolean.class ? Boolean.valueOf(word)
                        : types[i] == int[].class ? Arrays.stream(word.split(",")).mapToInt(Integer::parseInt).toArray()
                        : word;
            }
            Object result = method.invoke(activity, args);
            return method.getReturnType() == void.class ? "done" : result;
        }
        throw new NoSuchMethodException(words[0]);
    }
}
