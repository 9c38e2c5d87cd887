/*
 * Turns an inflated player-summary layout into an object whose public final fields hold typed
 * references to its twelve child views, with the NestedScrollView root behind getRoot. Both
 * inflate overloads inflate the layout and hand the root to bind, which can also be called on a
 * root the caller already has. bind looks the IDs up in a fixed order, stops at the first null
 * result and throws with that ID's resource name. A binding object therefore exists only when
 * every lookup succeeded, and its references never change afterwards.
 */
package com.tt.tosport.databinding;

import app.contract.RootViewProvider;

import app.welberen.LazyUtils;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import com.tt.tosport.R;

public final class FragmentPlayerSummaryBinding implements RootViewProvider {

    /**
     * The same object bind received, cast to NestedScrollView; it is reached only through getRoot.
     */
    private final NestedScrollView rootView;

    public final LinearLayout containerHeader;

    public final LinearLayout containerLabel;

    public final ConstraintLayout containerList;

    public final LinearLayout containerStatistic;

    public final RecyclerView recyclerView;

    public final TextView tvBirthday;

    public final TextView tvContractExpiry;

    public final TextView tvCountry;

    public final TextView tvHeightWeight;

    public final TextView tvJerseyNumber;

    public final TextView tvMarketValue;

    public final TextView tvPosition;

    /**
     * Delegates with a null parent and no attaching, so no parent can supply layout params for the
     * root and the caller must add it to a container itself.
     */
    public static FragmentPlayerSummaryBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static FragmentPlayerSummaryBinding inflate(LayoutInflater inflater,
                                                       ViewGroup parent,
                                                       boolean attachToParent) {
        // attachToRoot is false so the call returns the inflated root rather than parent, which is
        // what bind needs; parent still supplies layout params when it is non-null.
        View root = inflater.inflate(R.layout.fragment_player_summary, parent, false);
        // With attachToParent true, parent must be non-null because addView is called on it; the
        // root is attached before bind runs, so a bind failure leaves it in parent.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @Override
    public NestedScrollView getRoot() {
        return this.rootView;
    }

    /**
     * Called only from bind, after every argument was checked non-null, so no field of a returned
     * binding is null.
     */
    private FragmentPlayerSummaryBinding(
            NestedScrollView rootView,
            LinearLayout containerHeader,
            LinearLayout containerLabel,
            ConstraintLayout containerList,
            LinearLayout containerStatistic,
            RecyclerView recyclerView,
            TextView tvBirthday,
            TextView tvContractExpiry,
            TextView tvCountry,
            TextView tvHeightWeight,
            TextView tvJerseyNumber,
            TextView tvMarketValue,
            TextView tvPosition
    ) {
        this.rootView = rootView;
        this.containerHeader = containerHeader;
        this.containerLabel = containerLabel;
        this.containerList = containerList;
        this.containerStatistic = containerStatistic;
        this.recyclerView = recyclerView;
        this.tvBirthday = tvBirthday;
        this.tvContractExpiry = tvContractExpiry;
        this.tvCountry = tvCountry;
        this.tvHeightWeight = tvHeightWeight;
        this.tvJerseyNumber = tvJerseyNumber;
        this.tvMarketValue = tvMarketValue;
        this.tvPosition = tvPosition;
    }

    public static FragmentPlayerSummaryBinding bind(View root) {
        // id is overwritten right before each lookup, so when a lookup returns null the nested ifs
        // fall through with id naming that view; later IDs are never searched.
        int id;
        id = R.id.containerHeader;
        // Only a null result counts as missing; a view found under this ID with another class
        // fails the cast with ClassCastException instead of the message below.
        LinearLayout containerHeader = (LinearLayout) LazyUtils.findOptionalView(R.id.containerHeader, root);
        if (containerHeader != null) {
            id = R.id.containerLabel;
            LinearLayout containerLabel = (LinearLayout) LazyUtils.findOptionalView(R.id.containerLabel, root);
            if (containerLabel != null) {
                id = R.id.containerList;
                ConstraintLayout containerList = (ConstraintLayout) LazyUtils.findOptionalView(R.id.containerList, root);
                if (containerList != null) {
                    id = R.id.containerStatistic;
                    LinearLayout containerStatistic = (LinearLayout) LazyUtils.findOptionalView(R.id.containerStatistic, root);
                    if (containerStatistic != null) {
                        id = R.id.recyclerView;
                        RecyclerView recyclerView = (RecyclerView) LazyUtils.findOptionalView(R.id.recyclerView, root);
                        if (recyclerView != null) {
                            id = R.id.tvBirthday;
                            TextView tvBirthday = (TextView) LazyUtils.findOptionalView(R.id.tvBirthday, root);
                            if (tvBirthday != null) {
                                id = R.id.tvContractExpiry;
                                TextView tvContractExpiry = (TextView) LazyUtils.findOptionalView(R.id.tvContractExpiry, root);
                                if (tvContractExpiry != null) {
                                    id = R.id.tvCountry;
                                    TextView tvCountry = (TextView) LazyUtils.findOptionalView(R.id.tvCountry, root);
                                    if (tvCountry != null) {
                                        id = R.id.tvHeightWeight;
                                        TextView tvHeightWeight = (TextView) LazyUtils.findOptionalView(R.id.tvHeightWeight, root);
                                        if (tvHeightWeight != null) {
                                            id = R.id.tvJerseyNumber;
                                            TextView tvJerseyNumber = (TextView) LazyUtils.findOptionalView(R.id.tvJerseyNumber, root);
                                            if (tvJerseyNumber != null) {
                                                id = R.id.tvMarketValue;
                                                TextView tvMarketValue = (TextView) LazyUtils.findOptionalView(R.id.tvMarketValue, root);
                                                if (tvMarketValue != null) {
                                                    id = R.id.tvPosition;
                                                    TextView tvPosition = (TextView) LazyUtils.findOptionalView(R.id.tvPosition, root);
                                                    if (tvPosition != null) {
                                                        // root is cast only after all twelve children were
                                                        // found, so a root that is not a NestedScrollView
                                                        // fails here with ClassCastException.
                                                        return new FragmentPlayerSummaryBinding((NestedScrollView) root, containerHeader, containerLabel,
                                                                containerList, containerStatistic, recyclerView, tvBirthday, tvContractExpiry,
                                                                tvCountry, tvHeightWeight, tvJerseyNumber, tvMarketValue, tvPosition);
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Example: containerHeader and containerLabel are found but containerList is null, so id
        // is R.id.containerList and getResourceName yields its package:type/entry name; an id
        // unknown to the resources would throw Resources.NotFoundException instead.
        String missingId = root.getResources().getResourceName(id);
        // Missing views are reported as an unchecked NullPointerException, so callers that want to
        // handle a layout lacking these IDs must catch that type.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
