/*
 * Declares a listener with a success notification and a failure notification, neither carrying
 * data.
 */
package com.zendarel.adutil;

public interface Callback {
    void onSuccess();
    void onFailure();
}
