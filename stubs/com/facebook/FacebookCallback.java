// Stand-in of Facebook's FacebookCallback (Facebook sharing, a sign-in service): a dialog's answer.
package com.facebook;

public interface FacebookCallback<RESULT> {
    void onSuccess(RESULT result);

    void onCancel();

    void onError(FacebookException error);
}
