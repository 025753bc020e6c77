package com.belvazo.hyhlibrary.callback;

/**
 * Callbacks of the secure round keypad (DialogRoundPassword).
 */
public interface KeypadCallback {

    /** The digits typed so far. */
    void onRoundPassCallback(String info);

    void onConfirmClick();

    void onKeypadDismiss();
}
