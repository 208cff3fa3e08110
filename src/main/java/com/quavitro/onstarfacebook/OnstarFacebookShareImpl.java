/*
 * Shares a link or an image through Facebook's share dialog and reports the outcome to a
 * QuaviTroCallback. onstarinit stores the activity and registers this object as the
 * OnstarFacebookShare instance. shareUrl and shareImage build the content and pass it to share,
 * which moves to the main thread. There, show attaches a ShareFragment, opens the dialog from it
 * and registers the result handler. The dialog's activity result comes back to that fragment,
 * which detaches itself and forwards the result to the shared callbackManager, and that manager
 * calls the handler registered in show.
 */
package com.quavitro.onstarfacebook;

import android.app.Activity;
import android.app.Fragment;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.util.Log;

import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.share.Sharer;
import com.facebook.share.model.ShareContent;
import com.facebook.share.model.ShareLinkContent;
import com.facebook.share.model.SharePhoto;
import com.facebook.share.model.SharePhotoContent;
import com.facebook.share.widget.ShareDialog;
import com.quavitro.base.OnstarModuleInit;
import com.quavitro.base.OnstarStaticInfo;
import com.quavitro.base.QuaviTroConfig;
import com.quavitro.base.other.OnstarFacebookShare;
import com.quavitro.base.other.OnstarFeatureInstanceMap;
import com.quavitro.base.userpayment.OnstarERROR_CODE;
import com.quavitro.base.userpayment.QuaviTroCallback;
import com.quavitro.base.util.OnstarStringsNext;

/**
 * The Facebook share module: ModuleLoader starts it, and it registers itself as the share
 * instance. Each share opens Facebook's share dialog from a fragment without a view on the
 * activity the SDK started with, which hands the dialog's result to Facebook.
 */
public class OnstarFacebookShareImpl implements OnstarModuleInit, OnstarFacebookShare {
    private static final String LOG_TAG = OnstarStringsNext.LOG_TAG_2;

    /**
     * One manager for the life of this object: every ShareFragment forwards its result here, and
     * every dialog registers its handler against it.
     */
    private final CallbackManager callbackManager = CallbackManager.Factory.create();
    /**
     * Set by onstarinit and dereferenced by share, so onstarinit has to run before any share call.
     */
    private Activity activity;

    @Override
    public void onstarinit(Activity activity, QuaviTroConfig config, OnstarStaticInfo staticInfo) {
        Log.d(LOG_TAG, OnstarStringsNext.init_facebook_share_impl);
        this.activity = activity;
        OnstarFeatureInstanceMap.onstarputInstance(OnstarFacebookShare.class, this);
    }

    @Override
    public void shareUrl(String url, QuaviTroCallback<String> callback) {
        Log.d(LOG_TAG, OnstarStringsNext.READY_TO_SHARE_URL + url);
        // Uri.parse does not validate its input, so a malformed url still builds content and is
        // only rejected, if at all, later in show.
        share(new ShareLinkContent.Builder().setContentUrl(Uri.parse(url)).build(), callback);
    }

    @Override
    public void shareImage(byte[] data, QuaviTroCallback<String> callback) {
        // data must not be null, because its length is read for the log before anything is
        // decoded.
        Log.d(LOG_TAG, OnstarStringsNext.READY_TO_SHARE_IMAGE + data.length);
        // decodeByteArray decodes the whole array (offset 0, length data.length) and returns null
        // when the bytes are not a decodable image.
        SharePhoto photo = new SharePhoto.Builder()
                .setBitmap(BitmapFactory.decodeByteArray(data, 0, data.length))
                .build();
        share(new SharePhotoContent.Builder().addPhoto(photo).build(), callback);
    }

    /**
     * Answers success with the post id (DEFAULT_POST_ID when the service gives none); cancel and
     * error fail with CLIENT_SHARE_FAIL plus the reason.
     */
    private void share(ShareContent content, QuaviTroCallback<String> callback) {
        Log.d(LOG_TAG, OnstarStringsNext.ready_to_share_facebook);
        // Fragments are added on the main thread.
        activity.runOnUiThread(() -> show(content, callback));
    }

    /**
     * Runs on the main thread. Any exception while attaching the fragment or opening the dialog is
     * caught below and answered as a failed callback.
     */
    private void show(ShareContent content, QuaviTroCallback<String> callback) {
        try {
            ShareFragment fragment = new ShareFragment();
            // The manager is set before the fragment is added, so the fragment is never attached
            // without a manager to forward to.
            fragment.callbackManager = callbackManager;
            // commitNow attaches the fragment synchronously, so it is already in the activity when
            // ShareDialog is built on it and starts its activity for a result.
            activity.getFragmentManager().beginTransaction().add(fragment, null).commitNow();
            ShareDialog dialog = new ShareDialog(fragment);
            dialog.registerCallback(callbackManager, new FacebookCallback<Sharer.Result>() {
                @Override
                public void onSuccess(Sharer.Result result) {
                    Log.d(LOG_TAG, OnstarStringsNext.SHARE_FACEBOOK_SUCCESS + result.getPostId());
                    // A null post id becomes DEFAULT_POST_ID, so success never hands null to the
                    // caller.
                    callback.success(result.getPostId() != null ? result.getPostId() : OnstarStringsNext.DEFAULT_POST_ID);
                }

                @Override
                public void onCancel() {
                    Log.d(LOG_TAG, OnstarStringsNext.SHARE_FACEBOOK_FAIL_ON_CANCEL);
                    callback.fail(OnstarERROR_CODE.onstarCLIENT_SHARE_FAIL.onstarwithMsg(OnstarStringsNext.FACEBOOK_SHARE_WITH_USER_CANCEL));
                }

                @Override
                public void onError(FacebookException error) {
                    Log.d(LOG_TAG, OnstarStringsNext.FACEBOOK_SHARE_WITH_ERROR + error.getMessage());
                    callback.fail(OnstarERROR_CODE.onstarCLIENT_SHARE_FAIL.onstarwithMsg(OnstarStringsNext.FACEBOOK_SHARE_WITH_ERROR + error.getMessage()));
                }
            });
            // The callback is not answered by this call; it is answered later, when the fragment's
            // onActivityResult reaches the manager.
            dialog.show(content);
        } catch (Exception e) {
            Log.e(LOG_TAG, OnstarStringsNext.open_facebook_share_exception, e);
            // String.valueOf turns a null exception message into the text "null" instead of
            // throwing.
            callback.fail(OnstarERROR_CODE.onstarCLIENT_SHARE_FAIL.onstarwithMsg(String.valueOf(e.getMessage())));
        }
    }

    /**
     * Receives the share dialog's result, leaves the activity and hands the result to Facebook.
     */
    public static class ShareFragment extends Fragment {
        /**
         * Package-private and set by show before the fragment is added; the fragment has no other
         * way to reach the manager.
         */
        CallbackManager callbackManager;

        @Override
        public void onActivityResult(int requestCode, int resultCode, Intent data) {
            // commitAllowingStateLoss lets the removal go through even after the activity has
            // saved its state, where a plain commit would throw.
            getFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
            // Forwarding after the removal still works, because the manager is held in the field
            // and not looked up through the activity.
            callbackManager.onActivityResult(requestCode, resultCode, data);
        }
    }
}
