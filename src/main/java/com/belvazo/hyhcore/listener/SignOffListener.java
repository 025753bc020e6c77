package com.belvazo.hyhcore.listener;

/**
 * Told when the signed-in user is signed off; reject is true when the user chose it.
 */
public interface SignOffListener {
    void onUserSignOff(boolean reject);
}
