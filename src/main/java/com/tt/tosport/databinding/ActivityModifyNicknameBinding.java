/*
 * Defines a view binding for the nickname-editing screen in R.layout.activity_modify_nickname,
 * holding an EditText, its container, hint and counter texts, a save text, a ViewStub and an
 * included toolbar. The inflate methods create the view tree and delegate to bind. bind resolves
 * every child in a fixed order, wraps the toolbar in LayoutToolBarBinding and throws as soon as
 * one lookup returns null.
 */
package com.tt.tosport.databinding;

import app.contract.RootViewProvider;

import app.welberen.LazyUtils;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.tt.tosport.R;

public final class ActivityModifyNicknameBinding implements RootViewProvider {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final EditText etNickName;

    @NonNull
    public final LinearLayout llNickName;

    @NonNull
    public final LayoutToolBarBinding toolbar;

    @NonNull
    public final TextView tvHint;

    @NonNull
    public final TextView tvNickNameNum;

    @NonNull
    public final TextView tvSave;

    /**
     * Holds the stub itself, not its inflated layout; a ViewStub is replaced in the hierarchy once
     * it is inflated, so this reference stays the stub object.
     */
    @NonNull
    public final ViewStub vStubNoInternet;

    /**
     * Private, so the only way to obtain an instance is bind, which guarantees that no argument is
     * null.
     */
    private ActivityModifyNicknameBinding(@NonNull ConstraintLayout rootView,
            @NonNull EditText etNickName, @NonNull LinearLayout llNickName,
            @NonNull LayoutToolBarBinding toolbar, @NonNull TextView tvHint,
            @NonNull TextView tvNickNameNum, @NonNull TextView tvSave,
            @NonNull ViewStub vStubNoInternet) {
        this.rootView = rootView;
        this.etNickName = etNickName;
        this.llNickName = llNickName;
        this.toolbar = toolbar;
        this.tvHint = tvHint;
        this.tvNickNameNum = tvNickNameNum;
        this.tvSave = tvSave;
        this.vStubNoInternet = vStubNoInternet;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityModifyNicknameBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityModifyNicknameBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates without attaching, then attaches by hand only on request; a null parent
        // combined with attachToParent set to true fails at addView.
        View root = inflater.inflate(R.layout.activity_modify_nickname, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityModifyNicknameBinding bind(@NonNull View rootView) {
        // Tracks the ID of the current lookup so that the error message below names the view that
        // failed.
        int id;
        missingId: {
            id = R.id.etNickName;
            EditText etNickName = LazyUtils.findChildView(id, rootView);
            if (etNickName != null) {
                id = R.id.llNickName;
                LinearLayout llNickName = LazyUtils.findChildView(id, rootView);
                if (llNickName != null) {
                    id = R.id.toolbar;
                    View toolbar = LazyUtils.findChildView(id, rootView);
                    if (toolbar != null) {
                        // The toolbar View is wrapped at once, before the remaining text views and
                        // the stub are looked up.
                        LayoutToolBarBinding binding_toolbar = LayoutToolBarBinding.bind(toolbar);
                        id = R.id.tvHint;
                        TextView tvHint = LazyUtils.findChildView(id, rootView);
                        if (tvHint != null) {
                            id = R.id.tvNickNameNum;
                            TextView tvNickNameNum = LazyUtils.findChildView(id, rootView);
                            if (tvNickNameNum != null) {
                                id = R.id.tvSave;
                                TextView tvSave = LazyUtils.findChildView(id, rootView);
                                if (tvSave != null) {
                                    id = R.id.vStubNoInternet;
                                    // The ViewStub is required here; if the stub has already been
                                    // inflated and replaced, its ID is no longer on the stub, and
                                    // this lookup can return null.
                                    ViewStub vStubNoInternet = LazyUtils.findChildView(id, rootView);
                                    // Having no else branch, a null stub falls out of the block
                                    // and still reaches the throw with id equal to
                                    // R.id.vStubNoInternet.
                                    if (vStubNoInternet != null) {
                                        return new ActivityModifyNicknameBinding((ConstraintLayout) rootView, etNickName, llNickName, binding_toolbar, tvHint, tvNickNameNum, tvSave, vStubNoInternet);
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
        // Resolves the failing ID to its full resource name, for example one ending in
        // "id/tvSave", for the exception below.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
