// Stand-in of Facebook's ShareDialog (Facebook sharing, a sign-in service, not rebuilt here): show()
// answers on the main looper as the service and its user would. Content the service doesn't take
// is an error; else `error`, when set, is the service's error; else `postId`, when set, is the
// post the user made; else the user cancels. Tests and the example set the two statics.
package com.facebook.share.widget;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.share.Sharer;
import com.facebook.share.model.ShareContent;

public class ShareDialog {
    public static volatile String postId;
    public static volatile String error;

    private final Activity activity;
    private FacebookCallback<Sharer.Result> callback;

    public ShareDialog(Activity activity) {
        this.activity = activity;
    }

    public void registerCallback(CallbackManager callbackManager, FacebookCallback<Sharer.Result> callback) {
        this.callback = callback;
    }

    public void show(ShareContent content) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (activity.isFinishing() || !content.isValid()) {
                callback.onError(new FacebookException("content or activity not accepted"));
            } else if (error != null) {
                callback.onError(new FacebookException(error));
            } else if (postId != null) {
                callback.onSuccess(new Sharer.Result(postId));
            } else {
                callback.onCancel();
            }
        });
    }
}
