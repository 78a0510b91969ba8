package app.callback;

import com.raldator.zh.bafenyilib.base.BFYBaseActivity;

/**
 * Asks for permissions on behalf of an activity, under a key and with a message to show, and
 * reports through the listener.
 */
public interface ActivityAction {
    void request(BFYBaseActivity activity, String key, String message, String[] permissions, SuccessListener listener);
}
