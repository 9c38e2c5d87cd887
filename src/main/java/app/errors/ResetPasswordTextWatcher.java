/*
 * Keeps the reset-password form's error labels and confirm button in step with the password and
 * confirm-password fields. Mode 0 only compares the two fields; any other mode first checks the
 * password's format and then compares. Both read text from the activity's binding, not the
 * Editable argument. Both modes write the same button, so whichever watcher ran last decides
 * whether it is enabled.
 */
package app.errors;

import android.text.Editable;
import android.text.TextWatcher;

import app.network.AppConfig;

import com.tt.tosport.R;
import com.tt.tosport.model.SportType;
import com.tt.tosport.ui.user.ResetForgotPasswordActivity;

import kotlin.text.StringsKt;

public final class ResetPasswordTextWatcher implements TextWatcher {
    public final ResetForgotPasswordActivity activity;
    /**
     * 0 selects the match-only check; any other value selects the format-then-match check.
     */
    public final int switching_field;

    public ResetPasswordTextWatcher(ResetForgotPasswordActivity resetForgotPasswordActivity, int i) {
        this.switching_field = i;
        this.activity = resetForgotPasswordActivity;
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
                int i = ResetForgotPasswordActivity.DEFAULT_FLAG6;
                // Example: two empty fields are equal, so the error hides, but the blank confirm
                // text keeps the button disabled.
                if (String.valueOf(this.activity.getBinding().txtPassword.getText()).equals(String.valueOf(this.activity.getBinding().txtConfirmPassword.getText()))) {
                    this.activity.getBinding().txtErrorConfirmPass.setVisibility(8);
                    // Visibility was just set to GONE (8), so the button depends on confirm
                    // text being non-blank and the password passing the format check.
                    this.activity.getBinding().btnConfirm.setEnabled(this.activity.getBinding().txtErrorConfirmPass.getVisibility() == 8 && !StringsKt.isBlank(String.valueOf(this.activity.getBinding().txtConfirmPassword.getText())) && AppConfig.passwordPattern.matches(String.valueOf(this.activity.getBinding().txtPassword.getText())));
                    return;
                }
                // A mismatch disables the button whatever the password's format.
                this.activity.getBinding().txtErrorConfirmPass.setVisibility(0);
                this.activity.getBinding().txtErrorConfirmPass.setText(this.activity.getString(R.string.error_password_inconsistent));
                this.activity.getBinding().btnConfirm.setEnabled(false);
                return;
            default:
                int i2 = ResetForgotPasswordActivity.DEFAULT_FLAG6;
                String valueOf = String.valueOf(this.activity.getBinding().txtPassword.getText());
                String valueOf2 = String.valueOf(this.activity.getBinding().txtConfirmPassword.getText());
                // Blank input skips both tests and falls through to the format error below.
                if (!StringsKt.isBlank(valueOf)) {
                    SportType sportType = AppConfig.currentSportType;
                    if (AppConfig.passwordPattern.matches(valueOf)) {
                        this.activity.getBinding().txtErrorPass.setVisibility(8);
                        // The format is valid here, so only a mismatch can still block the button.
                        if (!valueOf.equals(valueOf2)) {
                            this.activity.getBinding().txtErrorConfirmPass.setVisibility(0);
                            this.activity.getBinding().txtErrorConfirmPass.setText(this.activity.getString(R.string.error_password_inconsistent));
                            this.activity.getBinding().btnConfirm.setEnabled(false);
                            return;
                        }
                        this.activity.getBinding().txtErrorConfirmPass.setVisibility(8);
                        // The visibility test is already true, so the button is enabled exactly
                        // when the confirm text is non-blank; the pattern was checked above.
                        this.activity.getBinding().btnConfirm.setEnabled((this.activity.getBinding().txtErrorConfirmPass.getVisibility() != 8 || StringsKt.isBlank(String.valueOf(this.activity.getBinding().txtConfirmPassword.getText()))) ? false : true);
                        return;
                    }
                }
                // Reached for blank or badly formatted passwords; the confirm error label is left
                // as it was.
                this.activity.getBinding().txtErrorPass.setVisibility(0);
                this.activity.getBinding().txtErrorPass.setText(this.activity.getString(R.string.error_password_format));
                this.activity.getBinding().btnConfirm.setEnabled(false);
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
