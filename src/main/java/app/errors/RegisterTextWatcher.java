/*
 * Reacts to edits on the registration screen's email or password field, chosen by mode at
 * construction. Only afterTextChanged does work, reading the field's text from the activity's
 * binding rather than the Editable argument; the email branch skips blank input and otherwise
 * tests it against Android's email pattern.
 */
package app.errors;

import android.text.Editable;
import android.text.TextWatcher;
import android.util.Patterns;

import com.tt.tosport.ui.user.RegisterActivity;

import kotlin.text.StringsKt;

public final class RegisterTextWatcher implements TextWatcher {
    public final RegisterActivity activity;
    /**
     * 0 selects the email field; any other value selects the password field.
     */
    public final int switching_field;

    public RegisterTextWatcher(RegisterActivity registerActivity, int i) {
        this.switching_field = i;
        this.activity = registerActivity;
    }

    private final void onBeforeChange(CharSequence charSequence, int i, int i2, int i3) {
    }

    private final void onChangeDone(CharSequence charSequence, int i, int i2, int i3) {
    }

    private final void onInputChange(CharSequence charSequence, int i, int i2, int i3) {
    }

    private final void onInputChanged(CharSequence charSequence, int i, int i2, int i3) {
    }

    @Override // android.text.TextWatcher
    public final void afterTextChanged(Editable editable) {
        RegisterActivity registerActivity = this.activity;
        switch (this.switching_field) {
            case 0:
                int i = RegisterActivity.DEFAULT_FLAG5;
                // A null text becomes "null" through String.valueOf and is tested like any other
                // input.
                String valueOf = String.valueOf(registerActivity.getBinding().txtEmail.getText());
                // Blank or whitespace-only text, such as "  ", returns before the pattern test.
                if (StringsKt.isBlank(valueOf)) {
                    return;
                }
                Patterns.EMAIL_ADDRESS.matcher(valueOf).matches();
                return;
            default:
                int i2 = RegisterActivity.DEFAULT_FLAG5;
                String.valueOf(registerActivity.getBinding().txtPassword.getText());
                return;
        }
    }

    @Override // android.text.TextWatcher
    public final void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {
        switch (this.switching_field) {
        }
    }

    @Override // android.text.TextWatcher
    public final void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {
        switch (this.switching_field) {
        }
    }
}
