package com.belvazo.hyhsecurity.fragment.listener;

/**
 * The host of the third-party sign-in result page: closes it or leads on to unbinding.
 */
public interface AccountPageCallback {

    void onLoginSuccess();

    void linkToUnbindPage();
}
