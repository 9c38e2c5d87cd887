/*
 * Turns an inflated profile layout into an object whose public final fields hold typed references
 * to its views: forty-five fields, one of them a nested LayoutToolBarBinding built from the
 * toolbar view rather than the view itself. Both inflate overloads inflate the layout and pass the
 * root to bind, which can also be called on an existing root. bind looks every ID up in a fixed
 * order, stops at the first one that comes back null and throws with that ID's resource name. A
 * binding object therefore exists only when every lookup succeeded, and the private constructor
 * just stores the references.
 */
package com.tt.tosport.databinding;

import app.contract.RootViewProvider;

import app.welberen.LazyUtils;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.materialswitch.MaterialSwitch;
import com.tt.tosport.R;

/**
 * Implements RootViewProvider through getRoot; instances are created only by bind, whether it is
 * called directly or reached through inflate.
 */
public final class FragmentProfileBinding implements RootViewProvider {

    /**
     * The root handed to bind, cast to LinearLayout only after every other lookup succeeded;
     * exposed through getRoot.
     */
    private final LinearLayout rootView;

    /**
     * Typed AppCompatButton, so the layout must declare that class or a subclass under this ID or
     * bind's cast throws ClassCastException.
     */
    public final AppCompatButton btnRecharge;

    /**
     * First of thirteen fields typed ConstraintLayout from here through conRedeem; each is cast to
     * ConstraintLayout in bind, so the layout must keep that class for these IDs.
     */
    public final ConstraintLayout clAbout;

    public final ConstraintLayout clAi;

    public final ConstraintLayout clApiRequestDebug;

    public final ConstraintLayout clFeedBack;

    public final ConstraintLayout clLanguage;

    public final ConstraintLayout clLogin;

    public final ConstraintLayout clNotLogin;

    public final ConstraintLayout clNotifySet;

    public final ConstraintLayout clOddFormat;

    public final ConstraintLayout clPoints;

    public final ConstraintLayout clShare;

    public final ConstraintLayout clTopInfo;

    public final ConstraintLayout conRedeem;

    /**
     * ivAi, ivCoin and ivPointRight are plain ImageView; any ImageView subclass under these IDs
     * passes the cast in bind.
     */
    public final ImageView ivAi;

    public final ImageView ivCoin;

    /**
     * ShapeableImageView from the Material library rather than a plain ImageView; its cast in bind
     * needs that class or a subclass.
     */
    public final ShapeableImageView ivHead;

    public final ImageView ivPointRight;

    /**
     * llFacebook, llInsFill, llTiktok and llTwitter are LinearLayout and required like every other
     * field; bind never leaves one of them null.
     */
    public final LinearLayout llFacebook;

    public final LinearLayout llInsFill;

    public final LinearLayout llSetting1;

    public final LinearLayout llSetting2;

    /**
     * Typed ConstraintLayout even though the neighbouring ll fields are LinearLayout; the field,
     * the constructor parameter and the cast in bind must change together if the layout changes
     * this view's class.
     */
    public final ConstraintLayout llSetting3;

    public final LinearLayout llTiktok;

    public final LinearLayout llTwitter;

    /**
     * bind casts the lookup to ProgressBar, so any ProgressBar subclass under R.id.pBar is
     * accepted.
     */
    public final ProgressBar pBar;

    /**
     * MaterialSwitch, cast directly in bind; a platform switch under this ID would fail that cast.
     */
    public final MaterialSwitch swApiRequestDebug;

    /**
     * Holds a LayoutToolBarBinding, not a view: bind looks up the view under R.id.toolbar and
     * passes it to LayoutToolBarBinding.bind, so the toolbar's own children are reached through
     * this nested object.
     */
    public final LayoutToolBarBinding toolbar;

    /**
     * First of fifteen TextView fields, all cast to TextView in bind; any TextView subclass under
     * these IDs satisfies the cast.
     */
    public final TextView tvApiRequestDebug;

    public final TextView tvAveOdds;

    public final TextView tvBets;

    public final TextView tvCoin;

    public final TextView tvDaltaVo;

    public final TextView tvH;

    public final TextView tvHint;

    public final TextView tvLogin;

    public final TextView tvLogout;

    public final TextView tvM;

    public final TextView tvNickName;

    public final TextView tvRemainingUsage;

    public final TextView tvTips;

    public final TextView tvUsageLimit;

    public final TextView tvWinRate;

    /**
     * Plain View with no cast in bind, so any view class under this ID is accepted.
     */
    public final View vLine;

    /**
     * Keeps the ViewStub object itself; an inflated ViewStub replaces itself in its parent, so
     * bind has to run on the root before the stub is inflated, and binding a root whose stub was
     * already inflated can fail at this ID.
     */
    public final ViewStub vStubNoInternet;

    /**
     * Same as the three-argument overload with no parent and no attaching; the root then has no
     * parent-generated layout params and the caller adds it to a container.
     */
    public static FragmentProfileBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * attachToParent true requires a non-null parent, since addView is called on it; with false,
     * parent may be null and only feeds layout params.
     */
    public static FragmentProfileBinding inflate(LayoutInflater inflater,
                                                 ViewGroup parent,
                                                 boolean attachToParent) {
        // Passing false keeps the inflater from attaching and makes it return the inflated root
        // instead of parent, which bind needs as its argument.
        View root = inflater.inflate(R.layout.fragment_profile, parent, false);
        if (attachToParent) {
            // Attached before bind, so if bind throws, the root is already a child of parent.
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Returns the concrete LinearLayout root so callers need no cast.
     */
    @Override
    public LinearLayout getRoot() {
        return this.rootView;
    }

    /**
     * Private; only bind calls it. The parameter order must match bind's argument list exactly,
     * and with fourteen ConstraintLayout and fifteen TextView parameters, swapping two arguments
     * of the same type still compiles and wires a field to the wrong view.
     */
    private FragmentProfileBinding(
            LinearLayout rootView,
            AppCompatButton btnRecharge,
            ConstraintLayout clAbout,
            ConstraintLayout clAi,
            ConstraintLayout clApiRequestDebug,
            ConstraintLayout clFeedBack,
            ConstraintLayout clLanguage,
            ConstraintLayout clLogin,
            ConstraintLayout clNotLogin,
            ConstraintLayout clNotifySet,
            ConstraintLayout clOddFormat,
            ConstraintLayout clPoints,
            ConstraintLayout clShare,
            ConstraintLayout clTopInfo,
            ConstraintLayout conRedeem,
            ImageView ivAi,
            ImageView ivCoin,
            ShapeableImageView ivHead,
            ImageView ivPointRight,
            LinearLayout llFacebook,
            LinearLayout llInsFill,
            LinearLayout llSetting1,
            LinearLayout llSetting2,
            ConstraintLayout llSetting3,
            LinearLayout llTiktok,
            LinearLayout llTwitter,
            ProgressBar pBar,
            MaterialSwitch swApiRequestDebug,
            LayoutToolBarBinding toolbar,
            TextView tvApiRequestDebug,
            TextView tvAveOdds,
            TextView tvBets,
            TextView tvCoin,
            TextView tvDaltaVo,
            TextView tvH,
            TextView tvHint,
            TextView tvLogin,
            TextView tvLogout,
            TextView tvM,
            TextView tvNickName,
            TextView tvRemainingUsage,
            TextView tvTips,
            TextView tvUsageLimit,
            TextView tvWinRate,
            View vLine,
            ViewStub vStubNoInternet
    ) {
        // Plain assignments with no checks, relying on bind having already rejected every null
        // lookup.
        this.rootView = rootView;
        this.btnRecharge = btnRecharge;
        this.clAbout = clAbout;
        this.clAi = clAi;
        this.clApiRequestDebug = clApiRequestDebug;
        this.clFeedBack = clFeedBack;
        this.clLanguage = clLanguage;
        this.clLogin = clLogin;
        this.clNotLogin = clNotLogin;
        this.clNotifySet = clNotifySet;
        this.clOddFormat = clOddFormat;
        this.clPoints = clPoints;
        this.clShare = clShare;
        this.clTopInfo = clTopInfo;
        this.conRedeem = conRedeem;
        this.ivAi = ivAi;
        this.ivCoin = ivCoin;
        this.ivHead = ivHead;
        this.ivPointRight = ivPointRight;
        this.llFacebook = llFacebook;
        this.llInsFill = llInsFill;
        this.llSetting1 = llSetting1;
        this.llSetting2 = llSetting2;
        this.llSetting3 = llSetting3;
        this.llTiktok = llTiktok;
        this.llTwitter = llTwitter;
        this.pBar = pBar;
        this.swApiRequestDebug = swApiRequestDebug;
        this.toolbar = toolbar;
        this.tvApiRequestDebug = tvApiRequestDebug;
        this.tvAveOdds = tvAveOdds;
        this.tvBets = tvBets;
        this.tvCoin = tvCoin;
        this.tvDaltaVo = tvDaltaVo;
        this.tvH = tvH;
        this.tvHint = tvHint;
        this.tvLogin = tvLogin;
        this.tvLogout = tvLogout;
        this.tvM = tvM;
        this.tvNickName = tvNickName;
        this.tvRemainingUsage = tvRemainingUsage;
        this.tvTips = tvTips;
        this.tvUsageLimit = tvUsageLimit;
        this.tvWinRate = tvWinRate;
        this.vLine = vLine;
        this.vStubNoInternet = vStubNoInternet;
    }

    /**
     * Checks the IDs in field-declaration order, each inside the previous one's non-null branch,
     * so the method either returns a complete binding from the innermost branch or falls out of
     * the nesting to the throw at the end. Only a null from LazyUtils.findOptionalView counts as
     * missing; a view found with an unexpected class fails its cast with ClassCastException, which
     * escapes without the resource-name message. Adding a view means inserting its lookup at the
     * matching depth and extending both the constructor call and the constructor.
     */
    public static FragmentProfileBinding bind(View root) {
        // Assigned just before each lookup, so at the throw it holds the ID of the first lookup
        // that returned null, and no ID after it has been searched.
        int id;
        id = R.id.btnRecharge;
        // First in the chain: a root lacking btnRecharge reports R.id.btnRecharge even when other
        // IDs, such as tvWinRate, are missing too.
        AppCompatButton btnRecharge = (AppCompatButton) LazyUtils.findOptionalView(R.id.btnRecharge, root);
        if (btnRecharge != null) {
            id = R.id.clAbout;
            ConstraintLayout clAbout = (ConstraintLayout) LazyUtils.findOptionalView(R.id.clAbout, root);
            if (clAbout != null) {
                id = R.id.clAi;
                // Lookups run strictly one after another; if clAbout was missing, clAi is never
                // searched, so fixing one reported ID can reveal the next missing one on the
                // following run.
                ConstraintLayout clAi = (ConstraintLayout) LazyUtils.findOptionalView(R.id.clAi, root);
                if (clAi != null) {
                    id = R.id.clApiRequestDebug;
                    // clApiRequestDebug, swApiRequestDebug and tvApiRequestDebug are each
                    // required; no branch lets any lookup here return null and still produce a
                    // binding.
                    ConstraintLayout clApiRequestDebug = (ConstraintLayout) LazyUtils.findOptionalView(R.id.clApiRequestDebug, root);
                    if (clApiRequestDebug != null) {
                        id = R.id.clFeedBack;
                        ConstraintLayout clFeedBack = (ConstraintLayout) LazyUtils.findOptionalView(R.id.clFeedBack, root);
                        if (clFeedBack != null) {
                            id = R.id.clLanguage;
                            ConstraintLayout clLanguage = (ConstraintLayout) LazyUtils.findOptionalView(R.id.clLanguage, root);
                            if (clLanguage != null) {
                                id = R.id.clLogin;
                                ConstraintLayout clLogin = (ConstraintLayout) LazyUtils.findOptionalView(R.id.clLogin, root);
                                if (clLogin != null) {
                                    id = R.id.clNotLogin;
                                    // clLogin and clNotLogin must both exist in the same layout; a
                                    // root with only clLogin gets past the previous check and
                                    // fails here with R.id.clNotLogin.
                                    ConstraintLayout clNotLogin = (ConstraintLayout) LazyUtils.findOptionalView(R.id.clNotLogin, root);
                                    if (clNotLogin != null) {
                                        id = R.id.clNotifySet;
                                        ConstraintLayout clNotifySet = (ConstraintLayout) LazyUtils.findOptionalView(R.id.clNotifySet, root);
                                        if (clNotifySet != null) {
                                            id = R.id.clOddFormat;
                                            ConstraintLayout clOddFormat = (ConstraintLayout) LazyUtils.findOptionalView(R.id.clOddFormat, root);
                                            if (clOddFormat != null) {
                                                id = R.id.clPoints;
                                                ConstraintLayout clPoints = (ConstraintLayout) LazyUtils.findOptionalView(R.id.clPoints, root);
                                                if (clPoints != null) {
                                                    id = R.id.clShare;
                                                    ConstraintLayout clShare = (ConstraintLayout) LazyUtils.findOptionalView(R.id.clShare, root);
                                                    if (clShare != null) {
                                                        id = R.id.clTopInfo;
                                                        ConstraintLayout clTopInfo = (ConstraintLayout) LazyUtils.findOptionalView(R.id.clTopInfo, root);
                                                        if (clTopInfo != null) {
                                                            id = R.id.conRedeem;
                                                            ConstraintLayout conRedeem = (ConstraintLayout) LazyUtils.findOptionalView(R.id.conRedeem, root);
                                                            if (conRedeem != null) {
                                                                id = R.id.ivAi;
                                                                ImageView ivAi = (ImageView) LazyUtils.findOptionalView(R.id.ivAi, root);
                                                                if (ivAi != null) {
                                                                    id = R.id.ivCoin;
                                                                    ImageView ivCoin = (ImageView) LazyUtils.findOptionalView(R.id.ivCoin, root);
                                                                    if (ivCoin != null) {
                                                                        id = R.id.ivHead;
                                                                        // The cast needs ShapeableImageView; a plain
                                                                        // ImageView under R.id.ivHead passes the null check
                                                                        // and then throws ClassCastException.
                                                                        ShapeableImageView ivHead = (ShapeableImageView) LazyUtils.findOptionalView(R.id.ivHead, root);
                                                                        if (ivHead != null) {
                                                                            id = R.id.ivPointRight;
                                                                            ImageView ivPointRight = (ImageView) LazyUtils.findOptionalView(R.id.ivPointRight, root);
                                                                            if (ivPointRight != null) {
                                                                                id = R.id.llFacebook;
                                                                                LinearLayout llFacebook = (LinearLayout) LazyUtils.findOptionalView(R.id.llFacebook, root);
                                                                                if (llFacebook != null) {
                                                                                    id = R.id.llInsFill;
                                                                                    LinearLayout llInsFill = (LinearLayout) LazyUtils.findOptionalView(R.id.llInsFill, root);
                                                                                    if (llInsFill != null) {
                                                                                        id = R.id.llSetting1;
                                                                                        LinearLayout llSetting1 = (LinearLayout) LazyUtils.findOptionalView(R.id.llSetting1, root);
                                                                                        if (llSetting1 != null) {
                                                                                            id = R.id.llSetting2;
                                                                                            LinearLayout llSetting2 = (LinearLayout) LazyUtils.findOptionalView(R.id.llSetting2, root);
                                                                                            if (llSetting2 != null) {
                                                                                                id = R.id.llSetting3;
                                                                                                // Cast to ConstraintLayout, not LinearLayout like
                                                                                                // llSetting1 and llSetting2 above; a LinearLayout
                                                                                                // under this ID would throw ClassCastException.
                                                                                                ConstraintLayout llSetting3 = (ConstraintLayout) LazyUtils.findOptionalView(R.id.llSetting3, root);
                                                                                                if (llSetting3 != null) {
                                                                                                    id = R.id.llTiktok;
                                                                                                    LinearLayout llTiktok = (LinearLayout) LazyUtils.findOptionalView(R.id.llTiktok, root);
                                                                                                    if (llTiktok != null) {
                                                                                                        id = R.id.llTwitter;
                                                                                                        LinearLayout llTwitter = (LinearLayout) LazyUtils.findOptionalView(R.id.llTwitter, root);
                                                                                                        if (llTwitter != null) {
                                                                                                            id = R.id.pBar;
                                                                                                            ProgressBar pBar = (ProgressBar) LazyUtils.findOptionalView(R.id.pBar, root);
                                                                                                            if (pBar != null) {
                                                                                                                id = R.id.swApiRequestDebug;
                                                                                                                // Cast to MaterialSwitch; this and the ivHead cast
                                                                                                                // are the two lookups tied to Material component
                                                                                                                // classes, so swapping either widget in the layout
                                                                                                                // for a platform one breaks bind.
                                                                                                                MaterialSwitch swApiRequestDebug = (MaterialSwitch) LazyUtils.findOptionalView(R.id.swApiRequestDebug, root);
                                                                                                                if (swApiRequestDebug != null) {
                                                                                                                    id = R.id.toolbar;
                                                                                                                    // Looked up as a plain View without a cast, since
                                                                                                                    // only the nested binding is stored and
                                                                                                                    // LayoutToolBarBinding.bind receives the view as it
                                                                                                                    // is.
                                                                                                                    View toolbarView = LazyUtils.findOptionalView(R.id.toolbar, root);
                                                                                                                    if (toolbarView != null) {
                                                                                                                        // Runs inside this chain, after the toolbar view was
                                                                                                                        // found and before tvApiRequestDebug is searched;
                                                                                                                        // whatever LayoutToolBarBinding.bind throws leaves
                                                                                                                        // this method unchanged and bypasses the message
                                                                                                                        // built at the end.
                                                                                                                        LayoutToolBarBinding toolbar = LayoutToolBarBinding.bind(toolbarView);
                                                                                                                        // id moves past R.id.toolbar only once the nested
                                                                                                                        // binding exists, so a null from the next lookup
                                                                                                                        // reports tvApiRequestDebug, not the toolbar.
                                                                                                                        id = R.id.tvApiRequestDebug;
                                                                                                                        TextView tvApiRequestDebug = (TextView) LazyUtils.findOptionalView(R.id.tvApiRequestDebug, root);
                                                                                                                        if (tvApiRequestDebug != null) {
                                                                                                                            id = R.id.tvAveOdds;
                                                                                                                            TextView tvAveOdds = (TextView) LazyUtils.findOptionalView(R.id.tvAveOdds, root);
                                                                                                                            if (tvAveOdds != null) {
                                                                                                                                id = R.id.tvBets;
                                                                                                                                TextView tvBets = (TextView) LazyUtils.findOptionalView(R.id.tvBets, root);
                                                                                                                                if (tvBets != null) {
                                                                                                                                    id = R.id.tvCoin;
                                                                                                                                    TextView tvCoin = (TextView) LazyUtils.findOptionalView(R.id.tvCoin, root);
                                                                                                                                    if (tvCoin != null) {
                                                                                                                                        id = R.id.tvDaltaVo;
                                                                                                                                        TextView tvDaltaVo = (TextView) LazyUtils.findOptionalView(R.id.tvDaltaVo, root);
                                                                                                                                        if (tvDaltaVo != null) {
                                                                                                                                            id = R.id.tvH;
                                                                                                                                            // tvH, like tvM below, is looked up and cast to
                                                                                                                                            // TextView exactly as every other text view is; no
                                                                                                                                            // lookup here gets special handling because of its
                                                                                                                                            // name.
                                                                                                                                            TextView tvH = (TextView) LazyUtils.findOptionalView(R.id.tvH, root);
                                                                                                                                            if (tvH != null) {
                                                                                                                                                id = R.id.tvHint;
                                                                                                                                                TextView tvHint = (TextView) LazyUtils.findOptionalView(R.id.tvHint, root);
                                                                                                                                                if (tvHint != null) {
                                                                                                                                                    id = R.id.tvLogin;
                                                                                                                                                    // tvLogin and tvLogout are both needed in the same
                                                                                                                                                    // layout; whichever of them is absent first is the
                                                                                                                                                    // one reported.
                                                                                                                                                    TextView tvLogin = (TextView) LazyUtils.findOptionalView(R.id.tvLogin, root);
                                                                                                                                                    if (tvLogin != null) {
                                                                                                                                                        id = R.id.tvLogout;
                                                                                                                                                        TextView tvLogout = (TextView) LazyUtils.findOptionalView(R.id.tvLogout, root);
                                                                                                                                                        if (tvLogout != null) {
                                                                                                                                                            id = R.id.tvM;
                                                                                                                                                            TextView tvM = (TextView) LazyUtils.findOptionalView(R.id.tvM, root);
                                                                                                                                                            if (tvM != null) {
                                                                                                                                                                id = R.id.tvNickName;
                                                                                                                                                                TextView tvNickName = (TextView) LazyUtils.findOptionalView(R.id.tvNickName, root);
                                                                                                                                                                if (tvNickName != null) {
                                                                                                                                                                    id = R.id.tvRemainingUsage;
                                                                                                                                                                    TextView tvRemainingUsage = (TextView) LazyUtils.findOptionalView(R.id.tvRemainingUsage, root);
                                                                                                                                                                    if (tvRemainingUsage != null) {
                                                                                                                                                                        id = R.id.tvTips;
                                                                                                                                                                        TextView tvTips = (TextView) LazyUtils.findOptionalView(R.id.tvTips, root);
                                                                                                                                                                        if (tvTips != null) {
                                                                                                                                                                            id = R.id.tvUsageLimit;
                                                                                                                                                                            TextView tvUsageLimit = (TextView) LazyUtils.findOptionalView(R.id.tvUsageLimit, root);
                                                                                                                                                                            if (tvUsageLimit != null) {
                                                                                                                                                                                id = R.id.tvWinRate;
                                                                                                                                                                                // Last TextView lookup; after it only vLine and
                                                                                                                                                                                // vStubNoInternet remain before the binding is
                                                                                                                                                                                // built.
                                                                                                                                                                                TextView tvWinRate = (TextView) LazyUtils.findOptionalView(R.id.tvWinRate, root);
                                                                                                                                                                                if (tvWinRate != null) {
                                                                                                                                                                                    id = R.id.vLine;
                                                                                                                                                                                    // Apart from the toolbar view, the only lookup
                                                                                                                                                                                    // without a cast, so this ID never triggers
                                                                                                                                                                                    // ClassCastException.
                                                                                                                                                                                    View vLine = LazyUtils.findOptionalView(R.id.vLine, root);
                                                                                                                                                                                    if (vLine != null) {
                                                                                                                                                                                        id = R.id.vStubNoInternet;
                                                                                                                                                                                        // Last lookup; a root that has everything else but
                                                                                                                                                                                        // no ViewStub under this ID reports
                                                                                                                                                                                        // R.id.vStubNoInternet.
                                                                                                                                                                                        ViewStub vStubNoInternet = (ViewStub) LazyUtils.findOptionalView(R.id.vStubNoInternet, root);
                                                                                                                                                                                        if (vStubNoInternet != null) {
                                                                                                                                                                                            // root is cast to LinearLayout only here, after all
                                                                                                                                                                                            // forty-five lookups succeeded, so a wrong root type
                                                                                                                                                                                            // fails with ClassCastException rather than the
                                                                                                                                                                                            // missing-view message. The argument list mirrors
                                                                                                                                                                                            // the constructor's parameter order one to one.
                                                                                                                                                                                            return new FragmentProfileBinding((LinearLayout) root, btnRecharge,
                                                                                                                                                                                                    clAbout, clAi, clApiRequestDebug, clFeedBack, clLanguage, clLogin,
                                                                                                                                                                                                    clNotLogin, clNotifySet, clOddFormat, clPoints, clShare, clTopInfo,
                                                                                                                                                                                                    conRedeem, ivAi, ivCoin, ivHead, ivPointRight, llFacebook, llInsFill,
                                                                                                                                                                                                    llSetting1, llSetting2, llSetting3, llTiktok, llTwitter, pBar,
                                                                                                                                                                                                    swApiRequestDebug, toolbar, tvApiRequestDebug, tvAveOdds, tvBets,
                                                                                                                                                                                                    tvCoin, tvDaltaVo, tvH, tvHint, tvLogin, tvLogout, tvM, tvNickName,
                                                                                                                                                                                                    tvRemainingUsage, tvTips, tvUsageLimit, tvWinRate, vLine, vStubNoInternet);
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
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Example: every lookup through tvLogin succeeds and tvLogout returns null, so id equals
        // R.id.tvLogout and getResourceName turns it into the package:type/entry form used in the
        // message; an id the resources do not know would throw Resources.NotFoundException here
        // instead.
        String missingId = root.getResources().getResourceName(id);
        // An unchecked NullPointerException signals the missing view, so callers that want to
        // recover from an incomplete layout must catch that type.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
