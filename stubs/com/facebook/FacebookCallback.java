// Stand-in of Facebook's FacebookCallback (Facebook sharing and login, a sign-in service): a
// dialog's or a login's answer.
package com.facebook;

public interface FacebookCallback<RESULT> {
    void onSuccess(RESULT result);

    void onCancel();

    void onError(FacebookException error);
}
