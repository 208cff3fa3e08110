// Stand-in of Facebook's ShareContent (Facebook sharing, a sign-in service): what a dialog shares.
package com.facebook.share.model;

public abstract class ShareContent {
    /** Whether the service takes this content. */
    public abstract boolean isValid();
}
