package com.belvazo.hyhcore.model.repo;

/**
 * Holds the pre-auth code of the last SMS code request (SmsCodeButton), which a request that sends
 * the SMS code sends with it; null before a request succeeds.
 */
public interface PreAuthCodeProvider {
    String getPreauthCode();
}
