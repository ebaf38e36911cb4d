package com.bratenix.paysdk.view.watcher;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;
import android.widget.TextView;

/**
 * Enables the submit button once the SMS code has its six digits.
 */
public class YzmCodeWatcher implements TextWatcher {
    private final TextView button;
    private final EditText code;

    public YzmCodeWatcher(TextView button, EditText code) {
        this.button = button;
        this.code = code;
        button.setEnabled(code.getText().toString().matches("\\d{6}"));
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        button.setEnabled(code.getText().toString().matches("\\d{6}"));
    }
}
