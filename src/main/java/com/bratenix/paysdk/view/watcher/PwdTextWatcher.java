package com.bratenix.paysdk.view.watcher;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;
import android.widget.TextView;

/**
 * Enables the submit button once the pay password has its six characters.
 */
public class PwdTextWatcher implements TextWatcher {
    private final TextView button;
    private final EditText password;

    public PwdTextWatcher(TextView button, EditText password) {
        this.button = button;
        this.password = password;
        button.setEnabled(password.length() >= 6);
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        button.setEnabled(password.length() >= 6);
    }
}
