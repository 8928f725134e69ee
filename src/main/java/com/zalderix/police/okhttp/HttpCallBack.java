/*
 * Callback that receives a request's flag plus either the reply or an error message.
 */
package com.zalderix.police.okhttp;

public interface HttpCallBack<T> {
    void onSuccess(int flag, final String reponse, final T address);

    void onError(int flag, final String errmsg);
}
