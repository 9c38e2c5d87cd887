/*
 * Handles an error raised during email verification or registration by showing its message on the
 * activity and then taking a follow-up step chosen by a mode number. invoke receives three
 * arguments, ignores the first, treats the second as the Throwable and the third as the
 * Continuation, builds a fresh handler with the same mode and runs its body at once. Mode 0
 * reports a failed verification, mode 1 requests a new captcha, and any other mode reports the
 * failure and logs two analytics events.
 */
package app.errors;

import android.os.Bundle;

import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.tt.tosport.ui.user.EmailVerifyActivity;

import kotlin.ResultKt;
import kotlin.coroutines.Continuation;
import kotlin.Unit;
import kotlin.jvm.functions.Function3;

public final class EmailVerifyErrorHandler extends SuspendLambda implements Function3<Object, Object, Object, Object> {
    public final EmailVerifyActivity activity;
    /**
     * Set by invoke on the fresh instance before invokeSuspend runs; the body dereferences it, so
     * it must not be null when invokeSuspend is called.
     */
    public Throwable error;
    public final int switching_field;

    public EmailVerifyErrorHandler(EmailVerifyActivity emailVerifyActivity, Continuation continuation, int i) {
        super(3, continuation);
        this.switching_field = i;
        this.activity = emailVerifyActivity;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Unit unit = Unit.INSTANCE;
        EmailVerifyActivity emailVerifyActivity = this.activity;
        switch (this.switching_field) {
            case 0:
                CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
                // Rethrows only if obj is a failed Result; each invoke branch passes Unit, so on
                // that path this does not throw.
                ResultKt.throwOnFailure(obj);
                // A null message becomes the text "null" through String.valueOf.
                emailVerifyActivity.handleErrorMessage(null, String.valueOf(this.error.getMessage()));
                EmailVerifyActivity.onVerifyFailed(emailVerifyActivity);
                return unit;
            case 1:
                CoroutineSingletons coroutineSingletons2 = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultKt.throwOnFailure(obj);
                emailVerifyActivity.handleErrorMessage(null, String.valueOf(this.error.getMessage()));
                emailVerifyActivity.getViewModel().captcha();
                return unit;
            default:
                CoroutineSingletons coroutineSingletons3 = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultKt.throwOnFailure(obj);
                Throwable th = this.error;
                emailVerifyActivity.handleErrorMessage(null, String.valueOf(th.getMessage()));
                EmailVerifyActivity.onVerifyFailed(emailVerifyActivity);
                // Two events are logged: a bare verification failure, then a registration failure
                // carrying the message under error_type.
                FirebaseAnalytics.getInstance(emailVerifyActivity).logEvent("verification_code_failed", null);
                FirebaseAnalytics firebaseAnalytics = FirebaseAnalytics.getInstance(emailVerifyActivity);
                Bundle bundle = new Bundle();
                bundle.putString("error_type", String.valueOf(th.getMessage()));
                firebaseAnalytics.logEvent("register_failed", bundle);
                return unit;
        }
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        switch (this.switching_field) {
            case 0:
                // A new instance per call keeps each error separate from this one, which serves
                // only as a factory.
                EmailVerifyErrorHandler emailVerifyErrorHandler = new EmailVerifyErrorHandler(this.activity, (Continuation) obj3, 0);
                emailVerifyErrorHandler.error = (Throwable) obj2;
                Unit unit = Unit.INSTANCE;
                emailVerifyErrorHandler.invokeSuspend(unit);
                return unit;
            case 1:
                EmailVerifyErrorHandler emailVerifyErrorHandler2 = new EmailVerifyErrorHandler(this.activity, (Continuation) obj3, 1);
                emailVerifyErrorHandler2.error = (Throwable) obj2;
                Unit unit2 = Unit.INSTANCE;
                emailVerifyErrorHandler2.invokeSuspend(unit2);
                return unit2;
            default:
                EmailVerifyErrorHandler emailVerifyErrorHandler3 = new EmailVerifyErrorHandler(this.activity, (Continuation) obj3, 2);
                emailVerifyErrorHandler3.error = (Throwable) obj2;
                Unit unit3 = Unit.INSTANCE;
                emailVerifyErrorHandler3.invokeSuspend(unit3);
                return unit3;
        }
    }
}
