package com.belvazo.hyhmodulehub.callback;

/**
 * Callbacks used by UpdateModuleApi.subscribe. A result and the message for its dialog arrive
 * together in onInfo.
 */
public interface RequestListener {

    void onInfo(RequestResult result, String message);

    void onError(Throwable throwable);

    void onDismiss();

}
