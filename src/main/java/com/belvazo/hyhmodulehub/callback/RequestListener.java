package com.belvazo.hyhmodulehub.callback;

/**
 * Callbacks used by UpdateModuleApi.subscribe. A result and an error message arrive together in
 * onInfo.
 */
public interface RequestListener {

    void onInfo(RequestResult result, String errorMsg);

    void onError(Throwable throwable);

    void onDismiss();

}
