/*
 * Stand-in for the QQ connect SDK's result listener (com.tencent.tauth, not served by any
 * registry): the SDK reports each request's outcome through it.
 */
package com.tencent.tauth;

public interface IUiListener {
    void onComplete(Object response);

    void onError(UiError error);

    void onCancel();
}
