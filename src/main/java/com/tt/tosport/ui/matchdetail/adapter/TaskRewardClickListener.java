/*
 * Click handler for a point-reward task entry: it passes the task type of its
 * PointRewardResponse.Result to one of two ReceiverInvoker callbacks held by an
 * OddsPointHeaderAdapter, picked by clickType.
 */
package com.tt.tosport.ui.matchdetail.adapter;

import android.view.View;

import app.debugtools.ReceiverInvoker;

import com.tt.tosport.response.PointRewardResponse;

public final class TaskRewardClickListener implements View.OnClickListener {
    /**
     * Only 0 is special; any other value, such as 1 or -1, goes to secondSelector.
     */
    public final int clickType;
    public final OddsPointHeaderAdapter adapter;
    public final PointRewardResponse.Result result;

    public TaskRewardClickListener(OddsPointHeaderAdapter oddsPointHeaderAdapter, PointRewardResponse.Result result, int clickType) {
        this.clickType = clickType;
        this.adapter = oddsPointHeaderAdapter;
        this.result = result;
    }

    // Click type 0 notifies the first selector, any other type the second one.
    @Override
    public final void onClick(View view) {
        switch (this.clickType) {
            case 0:
                OddsPointHeaderAdapter oddsPointHeaderAdapter = this.adapter;
                PointRewardResponse.Result result = this.result;
                ReceiverInvoker receiverInvoker = oddsPointHeaderAdapter.firstSelector;
                // If the chosen selector is unset, the click is dropped without error.
                if (receiverInvoker != null) {
                    receiverInvoker.invoke(result.getTaskType());
                    return;
                }
                return;
            default:
                OddsPointHeaderAdapter oddsPointHeaderAdapter2 = this.adapter;
                PointRewardResponse.Result result2 = this.result;
                ReceiverInvoker receiverInvoker2 = oddsPointHeaderAdapter2.secondSelector;
                if (receiverInvoker2 != null) {
                    receiverInvoker2.invoke(result2.getTaskType());
                    return;
                }
                return;
        }
    }
}
