/*
 * Handles a click in the recharge confirm dialog: if AI balance info is present, it requests an AI
 * reload for amount minus balance, then dismisses the dialog.
 */
package app.ui.dialog;

import android.view.View;

import com.tt.tosport.dialog.AiRechargeConfirmDialog;

import java.util.HashMap;

public final class AiReloadClickListener implements View.OnClickListener {
    public final AiRechargeConfirmDialog dialog;
    public final int amount;
    public final int balance;

    public AiReloadClickListener(AiRechargeConfirmDialog dialog, int amount, int balance) {
        this.dialog = dialog;
        this.amount = amount;
        this.balance = balance;
    }

    @Override
    public void onClick(View v) {
        AiRechargeConfirmDialog.Companion companion = AiRechargeConfirmDialog.Companion;
        if (dialog.viewModel.getValue().getBalanceAIInfo().getValue() != null) {
            java.util.HashMap<String, Object> map = new HashMap<>();
            // Example: amount 500 and balance 120 send creditAmount 380; a balance above amount
            // gives a negative value.
            map.put("creditAmount", amount - balance);
            dialog.viewModel.getValue().getAiReload(map);
        }
        // Dismissal happens whether or not a reload was requested.
        dialog.dismiss();
    }
}
