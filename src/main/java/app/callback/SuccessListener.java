/*
 * Callback with no arguments; ActivityAction.request reports its result through it.
 */
package app.callback;

public interface SuccessListener {
    void onSuccess();
}
