/*
 * Binds the fragment_ball_data layout to typed, final fields so callers can reach its views
 * without repeated lookups. Either inflate overload builds the view tree and passes it to bind.
 * bind looks up each required child by id, casts it, and throws at the first id that comes back
 * null, naming that id. The root itself must be an H2HRefreshLayout and fills both the private
 * root and the public refreshLayout. Only bind calls the private constructor, so every instance
 * holds a full set of non-null views.
 */
package com.tt.tosport.databinding;

import app.contract.RootViewProvider;

import app.welberen.LazyUtils;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.tt.tosport.R;
import com.tt.tosport.component.H2HRefreshLayout;

public final class FragmentBallDataBinding implements RootViewProvider {
    /**
     * Same object as refreshLayout; kept private and reached through getRoot.
     */
    @NonNull
    private final H2HRefreshLayout rootView;
    @NonNull
    public final ImageView btnLeftScroll;
    @NonNull
    public final ImageView btnRightScroll;
    @NonNull
    public final LinearLayout btnTips;
    @NonNull
    public final ConstraintLayout clList;
    @NonNull
    public final LinearLayout legendContainer;
    @NonNull
    public final LinearLayout llLegend;
    @NonNull
    public final LinearLayout noData;
    @NonNull
    public final RadioButton rbAway;
    @NonNull
    public final RadioButton rbHome;
    @NonNull
    public final RecyclerView recyclerView;
    /**
     * Not found by id: bind casts the root view itself into this field, so it is the instance
     * getRoot returns.
     */
    @NonNull
    public final H2HRefreshLayout refreshLayout;
    @NonNull
    public final RadioGroup rgSelectTeam;
    @NonNull
    public final HorizontalScrollView scView;

    /**
     * Private so instances come only from bind, which has already null-checked every argument; it
     * only stores references.
     */
    private FragmentBallDataBinding(@NonNull H2HRefreshLayout rootView,
            @NonNull ImageView btnLeftScroll, @NonNull ImageView btnRightScroll,
            @NonNull LinearLayout btnTips, @NonNull ConstraintLayout clList,
            @NonNull LinearLayout legendContainer, @NonNull LinearLayout llLegend,
            @NonNull LinearLayout noData, @NonNull RadioButton rbAway,
            @NonNull RadioButton rbHome, @NonNull RecyclerView recyclerView,
            @NonNull H2HRefreshLayout refreshLayout, @NonNull RadioGroup rgSelectTeam,
            @NonNull HorizontalScrollView scView) {
        this.rootView = rootView;
        this.btnLeftScroll = btnLeftScroll;
        this.btnRightScroll = btnRightScroll;
        this.btnTips = btnTips;
        this.clList = clList;
        this.legendContainer = legendContainer;
        this.llLegend = llLegend;
        this.noData = noData;
        this.rbAway = rbAway;
        this.rbHome = rbHome;
        this.recyclerView = recyclerView;
        this.refreshLayout = refreshLayout;
        this.rgSelectTeam = rgSelectTeam;
        this.scView = scView;
    }

    @Override
    @NonNull
    public H2HRefreshLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentBallDataBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent and no attachment, so the root gets no layout params from a container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentBallDataBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false so the inflater returns this layout's root rather than parent,
        // which bind needs for its root cast; parent still supplies layout params.
        View root = inflater.inflate(R.layout.fragment_ball_data, parent, false);
        // A true flag with a null parent makes addView throw NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentBallDataBinding bind(@NonNull View rootView) {
        int id;
        // Any null breaks out of this labeled block, skipping the return with id still set to the
        // missing view; lookups run in field order, so if several are absent only the first is
        // reported.
        missingId: {
            id = R.id.btnLeftScroll;
            // A view with this id but another type throws ClassCastException, which the null check
            // does not catch.
            ImageView btnLeftScroll = (ImageView) LazyUtils.findChildViewById(id, rootView);
            if (btnLeftScroll == null) {
                break missingId;
            }
            id = R.id.btnRightScroll;
            ImageView btnRightScroll = (ImageView) LazyUtils.findChildViewById(id, rootView);
            if (btnRightScroll == null) {
                break missingId;
            }
            id = R.id.btnTips;
            LinearLayout btnTips = (LinearLayout) LazyUtils.findChildViewById(id, rootView);
            if (btnTips == null) {
                break missingId;
            }
            id = R.id.clList;
            ConstraintLayout clList = (ConstraintLayout) LazyUtils.findChildViewById(id, rootView);
            if (clList == null) {
                break missingId;
            }
            id = R.id.legendContainer;
            LinearLayout legendContainer = (LinearLayout) LazyUtils.findChildViewById(id, rootView);
            if (legendContainer == null) {
                break missingId;
            }
            id = R.id.llLegend;
            LinearLayout llLegend = (LinearLayout) LazyUtils.findChildViewById(id, rootView);
            if (llLegend == null) {
                break missingId;
            }
            id = R.id.noData;
            LinearLayout noData = (LinearLayout) LazyUtils.findChildViewById(id, rootView);
            if (noData == null) {
                break missingId;
            }
            id = R.id.rbAway;
            RadioButton rbAway = (RadioButton) LazyUtils.findChildViewById(id, rootView);
            if (rbAway == null) {
                break missingId;
            }
            id = R.id.rbHome;
            RadioButton rbHome = (RadioButton) LazyUtils.findChildViewById(id, rootView);
            if (rbHome == null) {
                break missingId;
            }
            id = R.id.recyclerView;
            RecyclerView recyclerView = (RecyclerView) LazyUtils.findChildViewById(id, rootView);
            if (recyclerView == null) {
                break missingId;
            }
            // No id update or null check: rootView is already non-null, and a root that is not an
            // H2HRefreshLayout throws ClassCastException here.
            H2HRefreshLayout refreshLayout = (H2HRefreshLayout) rootView;
            id = R.id.rgSelectTeam;
            RadioGroup rgSelectTeam = (RadioGroup) LazyUtils.findChildViewById(id, rootView);
            if (rgSelectTeam == null) {
                break missingId;
            }
            // The resource id is sc_view, so a failure here is reported under that underscored
            // name.
            id = R.id.sc_view;
            HorizontalScrollView scView = (HorizontalScrollView) LazyUtils.findChildViewById(id, rootView);
            if (scView == null) {
                break missingId;
            }
            return new FragmentBallDataBinding((H2HRefreshLayout) rootView, btnLeftScroll,
                    btnRightScroll, btnTips, clList, legendContainer, llLegend, noData, rbAway,
                    rbHome, recyclerView, refreshLayout, rgSelectTeam, scView);
        }
        // Reached only through a break; getResourceName turns the int id into a package:id/entry
        // string, so a missing btnTips reports a name ending in id/btnTips.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
