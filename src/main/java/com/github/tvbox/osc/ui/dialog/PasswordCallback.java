package com.github.tvbox.osc.ui.dialog;

/**
 * Answer of the live channel group password prompt.
 */
public interface PasswordCallback {
    /**
     * Receives the password entered in the prompt; the implementer does the checking.
     */
    void checkPassword(String password);

    void onCancel();
}
