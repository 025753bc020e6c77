/*
 * Callback contract that reports a status string together with a success flag.
 */
package app.callback;

public interface StateCallback {
    void onResult(String status, boolean success);
}
