/*
 * Defines a view binding for the login-choice screen in R.layout.activity_multiple_login, holding
 * three button rows (email, Facebook, Google) with their icons and labels, a logo, a terms text, a
 * ViewStub and an included toolbar without a divider. The inflate methods create the tree and call
 * bind. bind resolves the children one by one in declaration order and throws at the first one
 * that is missing. The field main is not a separate lookup: it is the root itself.
 */
package com.tt.tosport.databinding;

import app.contract.RootViewProvider;

import app.welberen.LazyUtils;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.tt.tosport.R;

public final class ActivityMultipleLoginBinding implements RootViewProvider {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * The three btn fields are RelativeLayout containers; each has its own img and txt child, also
     * held here.
     */
    @NonNull
    public final RelativeLayout btnEmail;

    @NonNull
    public final RelativeLayout btnFacebook;

    @NonNull
    public final RelativeLayout btnGoogle;

    @NonNull
    public final ImageView imgEmail;

    @NonNull
    public final ImageView imgFacebook;

    @NonNull
    public final ImageView imgGoogle;

    @NonNull
    public final ImageView ivLogo;

    /**
     * Refers to the same object as rootView; the layout's root carries this ID, so it is exposed
     * both as main and through getRoot.
     */
    @NonNull
    public final ConstraintLayout main;

    /**
     * Uses LayoutToolBarWithoutDividerBinding rather than the LayoutToolBarBinding used by the
     * other screens, so the included toolbar layout here is a different one.
     */
    @NonNull
    public final LayoutToolBarWithoutDividerBinding toolbar;

    @NonNull
    public final TextView txtEmail;

    @NonNull
    public final TextView txtFacebook;

    @NonNull
    public final TextView txtGoogle;

    @NonNull
    public final TextView txtTNC;

    @NonNull
    public final ViewStub vStubNoInternet;

    /**
     * Private, with fifteen non-null parameters, so instances come only from bind, where each
     * argument has been checked or cast first.
     */
    private ActivityMultipleLoginBinding(@NonNull ConstraintLayout rootView,
            @NonNull RelativeLayout btnEmail, @NonNull RelativeLayout btnFacebook,
            @NonNull RelativeLayout btnGoogle, @NonNull ImageView imgEmail,
            @NonNull ImageView imgFacebook, @NonNull ImageView imgGoogle,
            @NonNull ImageView ivLogo, @NonNull ConstraintLayout main,
            @NonNull LayoutToolBarWithoutDividerBinding toolbar, @NonNull TextView txtEmail,
            @NonNull TextView txtFacebook, @NonNull TextView txtGoogle, @NonNull TextView txtTNC,
            @NonNull ViewStub vStubNoInternet) {
        this.rootView = rootView;
        this.btnEmail = btnEmail;
        this.btnFacebook = btnFacebook;
        this.btnGoogle = btnGoogle;
        this.imgEmail = imgEmail;
        this.imgFacebook = imgFacebook;
        this.imgGoogle = imgGoogle;
        this.ivLogo = ivLogo;
        this.main = main;
        this.toolbar = toolbar;
        this.txtEmail = txtEmail;
        this.txtFacebook = txtFacebook;
        this.txtGoogle = txtGoogle;
        this.txtTNC = txtTNC;
        this.vStubNoInternet = vStubNoInternet;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityMultipleLoginBinding inflate(@NonNull LayoutInflater inflater) {
        // Single-argument form: no parent and no attachment, so the caller adds the root itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityMultipleLoginBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating against parent without attaching gives the root LayoutParams suited to that
        // parent; addView runs only when attachToParent is true, and it needs a non-null parent.
        View root = inflater.inflate(R.layout.activity_multiple_login, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityMultipleLoginBinding bind(@NonNull View rootView) {
        // id always holds the ID being looked up, so on failure it names the first missing view in
        // declaration order.
        int id;
        missingId: {
            id = R.id.btnEmail;
            RelativeLayout btnEmail = LazyUtils.findChildView(id, rootView);
            if (btnEmail != null) {
                id = R.id.btnFacebook;
                RelativeLayout btnFacebook = LazyUtils.findChildView(id, rootView);
                if (btnFacebook != null) {
                    id = R.id.btnGoogle;
                    RelativeLayout btnGoogle = LazyUtils.findChildView(id, rootView);
                    if (btnGoogle != null) {
                        id = R.id.imgEmail;
                        ImageView imgEmail = LazyUtils.findChildView(id, rootView);
                        if (imgEmail != null) {
                            id = R.id.imgFacebook;
                            ImageView imgFacebook = LazyUtils.findChildView(id, rootView);
                            if (imgFacebook != null) {
                                id = R.id.imgGoogle;
                                ImageView imgGoogle = LazyUtils.findChildView(id, rootView);
                                if (imgGoogle != null) {
                                    id = R.id.ivLogo;
                                    ImageView ivLogo = LazyUtils.findChildView(id, rootView);
                                    if (ivLogo != null) {
                                        // main is taken from rootView by a cast instead of a
                                        // lookup, because the root view is the view that carries
                                        // this ID; a root that is not a ConstraintLayout throws
                                        // ClassCastException here, before the toolbar is checked.
                                        ConstraintLayout main = (ConstraintLayout) rootView;
                                        id = R.id.toolbar;
                                        View toolbar = LazyUtils.findChildView(id, rootView);
                                        if (toolbar != null) {
                                            // The toolbar is wrapped as soon as it is found, so
                                            // its binding is built before the text views and the
                                            // stub are checked.
                                            LayoutToolBarWithoutDividerBinding binding_toolbar = LayoutToolBarWithoutDividerBinding.bind(toolbar);
                                            id = R.id.txtEmail;
                                            TextView txtEmail = LazyUtils.findChildView(id, rootView);
                                            if (txtEmail != null) {
                                                id = R.id.txtFacebook;
                                                TextView txtFacebook = LazyUtils.findChildView(id, rootView);
                                                if (txtFacebook != null) {
                                                    id = R.id.txtGoogle;
                                                    TextView txtGoogle = LazyUtils.findChildView(id, rootView);
                                                    if (txtGoogle != null) {
                                                        id = R.id.txtTNC;
                                                        TextView txtTNC = LazyUtils.findChildView(id, rootView);
                                                        // The labels and the terms text are checked only
                                                        // after the toolbar, so a missing toolbar is
                                                        // reported first even if one of these is also
                                                        // absent.
                                                        if (txtTNC != null) {
                                                            id = R.id.vStubNoInternet;
                                                            ViewStub vStubNoInternet = LazyUtils.findChildView(id, rootView);
                                                            // There is no else branch for the stub; a null
                                                            // result falls off the end of the labeled block and
                                                            // reaches the throw with id still set to
                                                            // R.id.vStubNoInternet.
                                                            if (vStubNoInternet != null) {
                                                                // rootView is cast again for the root field; both
                                                                // casts produce the same object as main.
                                                                return new ActivityMultipleLoginBinding((ConstraintLayout) rootView, btnEmail, btnFacebook, btnGoogle, imgEmail, imgFacebook, imgGoogle, ivLogo, main, binding_toolbar, txtEmail, txtFacebook, txtGoogle, txtTNC, vStubNoInternet);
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
                } else {
                    break missingId;
                }
            } else {
                break missingId;
            }
        }
        // Resolves the numeric ID to its resource name, for example one ending in "id/btnGoogle",
        // so the message identifies the missing view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
