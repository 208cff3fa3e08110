// Stand-in of Unity's UnityPlayer (the host engine) for this SDK: UnitySendMessage keeps each
// message (UnityPlayer.messages, for tests and the example host) and prints it.
package com.unity3d.player;

import android.app.Activity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class UnityPlayer {
    public static Activity currentActivity;

    /** Every message sent, as {gameObject, method, message}. */
    public static final List<String[]> messages = Collections.synchronizedList(new ArrayList<>());

    /**
     * Only records and prints; Unity delivers the message to that GameObject's method.
     */
    public static void UnitySendMessage(String gameObject, String method, String message) {
        messages.add(new String[]{gameObject, method, message});
        System.out.println("UnitySendMessage " + gameObject + "." + method + " " + message);
    }
}
