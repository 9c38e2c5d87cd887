/*
 * Reacts to edits on the login screen's email or password field, chosen by mode at construction.
 * Only afterTextChanged does work: it reads the current text from the activity's binding rather
 * than from the Editable passed in, returns early on blank input, and otherwise tests the text
 * against Android's email pattern or the app's password pattern.
 */
package app.errors;

import android.text.Editable;
import android.text.TextWatcher;
import android.util.Patterns;

import app.network.AppConfig;

import com.tt.tosport.model.SportType;
import com.tt.tosport.ui.user.LoginActivity;

import kotlin.text.StringsKt;

public final class LoginTextWatcher implements TextWatcher {
    public final LoginActivity activity;
    /**
     * 0 selects the email field; any other value selects the password field.
     */
    public final int switching_field;

    public LoginTextWatcher(LoginActivity loginActivity, int i) {
        this.switching_field = i;
        this.activity = loginActivity;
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
        switch (this.switching_field) {
            case 0:
                int i = LoginActivity.DEFAULT_FLAG3;
                // String.valueOf turns a null text into "null", which is not blank and so goes on
                // to the pattern test.
                String valueOf = String.valueOf(this.activity.getBinding().txtEmail.getText());
                if (StringsKt.isBlank(valueOf)) {
                    return;
                }
                Patterns.EMAIL_ADDRESS.matcher(valueOf).matches();
                return;
            default:
                int i2 = LoginActivity.DEFAULT_FLAG3;
                // Same steps as the email branch, but tested with AppConfig.passwordPattern.
                String valueOf2 = String.valueOf(this.activity.getBinding().txtPassword.getText());
                if (StringsKt.isBlank(valueOf2)) {
                    return;
                }
                SportType sportType = AppConfig.currentSportType;
                AppConfig.passwordPattern.matches(valueOf2);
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
