package com.belvazo.hyhsecurity.fragment.listener;

import com.belvazo.hyhcore.entity.JsonRequest.ThirdAccountLoginRequest;

/**
 * The host of the phone-number pages of a third-party account (bind, unbind, verify again): gives
 * each page its request and takes its outcome.
 */
public interface FragmentHostListener {

    ThirdAccountLoginRequest getBindRequest();

    ThirdAccountLoginRequest getUnbindRequest();

    ThirdAccountLoginRequest getRefreshRequest();

    void onBindSuccess(boolean ifModify);

    void onUnbindSuccess();

    void onRefreshSuccess();

    /** The page shown (ThirdAccountLoginActivity's page indexes). */
    int getCurrentPageIndex();
}
