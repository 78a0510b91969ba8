package app.callback;

import com.raldator.zh.bafenyilib.base.BFYBaseActivity;

/**
 * Asks for permissions on behalf of an activity, with a title and message to show, and reports
 * through the listener.
 */
public interface ActivityAction {
    void request(BFYBaseActivity activity, String title, String message, String[] permissions, SuccessListener listener);
}
