/*
 * Locks the resend label for sixty seconds, rewriting it each second with the seconds left and
 * restoring it when time runs out.
 */
package app.errors;

import android.os.CountDownTimer;

import com.tt.tosport.R;
import com.tt.tosport.ui.user.EmailVerifyActivity;

public final class ResendCountDownTimer extends CountDownTimer {
    public final EmailVerifyActivity activity;

    public ResendCountDownTimer(EmailVerifyActivity emailVerifyActivity) {
        // 60,000 ms in total, with a tick every 1,000 ms.
        super(60000L, 1000L);
        this.activity = emailVerifyActivity;
    }

    @Override // android.os.CountDownTimer
    public final void onFinish() {
        EmailVerifyActivity emailVerifyActivity = this.activity;
        int i = EmailVerifyActivity.DEFAULT_FLAG4;
        emailVerifyActivity.getBinding().txtResend.setText(emailVerifyActivity.getString(R.string.s_register_email_otp));
        emailVerifyActivity.getBinding().txtResend.setTextColor(emailVerifyActivity.getColor(R.color.colorMain));
        emailVerifyActivity.getBinding().txtResend.setEnabled(true);
    }

    @Override // android.os.CountDownTimer
    public final void onTick(long j) {
        EmailVerifyActivity emailVerifyActivity = this.activity;
        int i = EmailVerifyActivity.DEFAULT_FLAG4;
        emailVerifyActivity.getBinding().txtResend.setText(emailVerifyActivity.getString(R.string.s_register_email_otp_resend, String.valueOf(j / 1000)));
        emailVerifyActivity.getBinding().txtResend.setTextColor(emailVerifyActivity.getColor(R.color.white_60));
        emailVerifyActivity.getBinding().txtResend.setEnabled(false);
    }
}
