/*
 * Defines a view binding for the message-detail screen that turns the root of
 * R.layout.activity_message_detail into one object holding typed references to eleven child views.
 * Either inflate method creates the view tree, can add it to a parent, and then passes it to bind.
 * bind looks up each child by its ID in a fixed order and wraps the included toolbar in a
 * LayoutToolBarBinding. If any required view is missing, bind throws instead of returning a partly
 * filled object, so every field on a returned instance is non-null.
 */
package com.tt.tosport.databinding;

import app.contract.RootViewProvider;

import app.welberen.LazyUtils;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.imageview.ShapeableImageView;
import com.tt.tosport.R;

public final class ActivityMessageDetailBinding implements RootViewProvider {
    /**
     * Kept private and exposed only through getRoot, which returns the concrete ConstraintLayout
     * type rather than a plain View.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TextView btnClaim;

    @NonNull
    public final LinearLayout claimAmountRow;

    @NonNull
    public final LinearLayout claimContainer;

    @NonNull
    public final ShapeableImageView ivBanner;

    @NonNull
    public final ShapeableImageView ivCategoryIcon;

    @NonNull
    public final ScrollView scrollContent;

    /**
     * Holds a binding object for the included toolbar layout rather than the raw View, so callers
     * reach the toolbar's children through that binding.
     */
    @NonNull
    public final LayoutToolBarBinding toolbar;

    @NonNull
    public final TextView tvBody;

    @NonNull
    public final TextView tvCategoryDate;

    @NonNull
    public final TextView tvClaimAmount;

    @NonNull
    public final TextView tvTitle;

    /**
     * The constructor is private, so instances come only from bind, which passes it a non-null
     * value for every argument.
     */
    private ActivityMessageDetailBinding(@NonNull ConstraintLayout rootView,
            @NonNull TextView btnClaim, @NonNull LinearLayout claimAmountRow,
            @NonNull LinearLayout claimContainer, @NonNull ShapeableImageView ivBanner,
            @NonNull ShapeableImageView ivCategoryIcon, @NonNull ScrollView scrollContent,
            @NonNull LayoutToolBarBinding toolbar, @NonNull TextView tvBody,
            @NonNull TextView tvCategoryDate, @NonNull TextView tvClaimAmount,
            @NonNull TextView tvTitle) {
        this.rootView = rootView;
        this.btnClaim = btnClaim;
        this.claimAmountRow = claimAmountRow;
        this.claimContainer = claimContainer;
        this.ivBanner = ivBanner;
        this.ivCategoryIcon = ivCategoryIcon;
        this.scrollContent = scrollContent;
        this.toolbar = toolbar;
        this.tvBody = tvBody;
        this.tvCategoryDate = tvCategoryDate;
        this.tvClaimAmount = tvClaimAmount;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityMessageDetailBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root's layout params come only from the layout file, and nothing is
        // attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityMessageDetailBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent with attachToRoot false lets the inflater build LayoutParams suited to
        // that parent while leaving attachment to the explicit addView below; parent must be
        // non-null whenever attachToParent is true.
        View root = inflater.inflate(R.layout.activity_message_detail, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityMessageDetailBinding bind(@NonNull View rootView) {
        // id always holds the ID of the lookup in progress, so when control leaves the labeled
        // block it names exactly the first view that was not found.
        int id;
        // The labeled block performs the lookups in declaration order; the first null result
        // breaks out to the throw below, and the later IDs are never checked.
        missingId: {
            id = R.id.btnClaim;
            TextView btnClaim = LazyUtils.findChildView(id, rootView);
            if (btnClaim != null) {
                id = R.id.claimAmountRow;
                LinearLayout claimAmountRow = LazyUtils.findChildView(id, rootView);
                if (claimAmountRow != null) {
                    id = R.id.claimContainer;
                    LinearLayout claimContainer = LazyUtils.findChildView(id, rootView);
                    if (claimContainer != null) {
                        id = R.id.ivBanner;
                        ShapeableImageView ivBanner = LazyUtils.findChildView(id, rootView);
                        if (ivBanner != null) {
                            id = R.id.ivCategoryIcon;
                            ShapeableImageView ivCategoryIcon = LazyUtils.findChildView(id, rootView);
                            if (ivCategoryIcon != null) {
                                id = R.id.scrollContent;
                                ScrollView scrollContent = LazyUtils.findChildView(id, rootView);
                                if (scrollContent != null) {
                                    id = R.id.toolbar;
                                    // The toolbar is fetched as a plain View and wrapped right
                                    // away, so its binding is built before the remaining text
                                    // views are checked.
                                    View toolbar = LazyUtils.findChildView(id, rootView);
                                    if (toolbar != null) {
                                        LayoutToolBarBinding binding_toolbar = LayoutToolBarBinding.bind(toolbar);
                                        id = R.id.tvBody;
                                        TextView tvBody = LazyUtils.findChildView(id, rootView);
                                        if (tvBody != null) {
                                            id = R.id.tvCategoryDate;
                                            TextView tvCategoryDate = LazyUtils.findChildView(id, rootView);
                                            if (tvCategoryDate != null) {
                                                id = R.id.tvClaimAmount;
                                                TextView tvClaimAmount = LazyUtils.findChildView(id, rootView);
                                                if (tvClaimAmount != null) {
                                                    id = R.id.tvTitle;
                                                    TextView tvTitle = LazyUtils.findChildView(id, rootView);
                                                    // This last check has no else branch; a null result
                                                    // simply runs off the end of the block and reaches
                                                    // the same throw, with id still set to tvTitle.
                                                    if (tvTitle != null) {
                                                        // The cast requires the root to be a
                                                        // ConstraintLayout; any other root type makes this
                                                        // throw ClassCastException.
                                                        return new ActivityMessageDetailBinding((ConstraintLayout) rootView, btnClaim, claimAmountRow, claimContainer, ivBanner, ivCategoryIcon, scrollContent, binding_toolbar, tvBody, tvCategoryDate, tvClaimAmount, tvTitle);
                                                    }
                                                } else {
                                                    break missingId;
                                                }
                                            } else {
                                                break missingId;
                                            }
                                        } else {
                                            break missingId;
                                        }
                                    } else {
                                        break missingId;
                                    }
                                } else {
                                    break missingId;
                                }
                            } else {
                                break missingId;
                            }
                        } else {
                            break missingId;
                        }
                    } else {
                        break missingId;
                    }
                } else {
                    break missingId;
                }
            } else {
                break missingId;
            }
        }
        // getResourceName turns the numeric ID into its package:type/entry name, so a missing
        // tvBody gives a message ending in "id/tvBody".
        String missingId = rootView.getResources().getResourceName(id);
        // The method throws instead of returning null, so callers never receive a partly bound
        // object.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
