// Stand-in of Facebook's ShareDialog (Facebook sharing, a sign-in service, not rebuilt here): show()
// fails at once with content the service doesn't take; else it starts the share screen for a
// result from the caller's fragment. When that result is handed to the CallbackManager the
// callback was registered under, the share answers as the service and its user would: `error`,
// when set, is the service's error; else `postId`, when set, is the post the user made; else the
// user cancels. Tests and the example set the two statics.
package com.facebook.share.widget;

import android.app.Fragment;
import android.content.Intent;

import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.share.Sharer;
import com.facebook.share.model.ShareContent;

public class ShareDialog {
    private static final int REQUEST_CODE = 2;

    public static volatile String postId;
    public static volatile String error;

    private final Fragment fragment;
    private FacebookCallback<Sharer.Result> callback;

    public ShareDialog(Fragment fragment) {
        this.fragment = fragment;
    }

    public void registerCallback(CallbackManager callbackManager, FacebookCallback<Sharer.Result> callback) {
        this.callback = callback;
        ((CallbackManager.Registry) callbackManager).register(REQUEST_CODE, () -> {
            if (error != null) {
                callback.onError(new FacebookException(error));
            } else if (postId != null) {
                callback.onSuccess(new Sharer.Result(postId));
            } else {
                callback.onCancel();
            }
        });
    }

    public void show(ShareContent content) {
        if (!content.isValid()) {
            callback.onError(new FacebookException("content not accepted"));
        } else {
            fragment.startActivityForResult(new Intent("com.facebook.share.SHARE"), REQUEST_CODE);
        }
    }
}
