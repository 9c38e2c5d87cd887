/*
 * Binds a layout whose root is itself the date label: bind casts the given view to TextView and
 * stores that one object both as the root and as tvDate, so no child lookup takes place.
 */
package com.tt.tosport.databinding;

import app.contract.RootViewProvider;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.tt.tosport.R;

public final class ItemChatDateDividerBinding implements RootViewProvider {
    private final TextView rootView;

    public final TextView tvDate;

    private ItemChatDateDividerBinding(TextView rootView, TextView tvDate) {
        this.rootView = rootView;
        this.tvDate = tvDate;
    }

    @Override
    public TextView getRoot() {
        return rootView;
    }

    public static ItemChatDateDividerBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ItemChatDateDividerBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // Inflating without attaching keeps the returned view the label rather than the parent;
        // addView attaches it only on request.
        View root = inflater.inflate(R.layout.item_chat_date_divider, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ItemChatDateDividerBinding bind(View rootView) {
        // Needed because casting null succeeds, so without this check bind would return a binding
        // whose fields are null.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        TextView tvDate = (TextView) rootView;

        return new ItemChatDateDividerBinding((TextView) rootView, tvDate);
    }
}
