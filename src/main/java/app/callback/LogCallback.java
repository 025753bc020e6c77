/*
 * Callback contract that hands an implementer a log message and a showToast flag.
 */
package app.callback;

public interface LogCallback {
    void onLog(String message, boolean showToast);
}
