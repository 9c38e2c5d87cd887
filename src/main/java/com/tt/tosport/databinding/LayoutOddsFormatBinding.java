/*
 * Binds the odds-format layout: four ConstraintLayout rows for American, European, fractional and
 * Hong Kong odds, an ImageView per row, a title text view and the vLine view. inflate creates the
 * view and hands it to bind, which looks up ten children in a fixed order, with each nested check
 * guarding the next. The holder is built only when all ten are present. Otherwise the chain stops
 * and an exception names the missing id, so no partial binding is returned.
 */
package com.tt.tosport.databinding;

import app.contract.RootViewProvider;

import app.welberen.LazyUtils;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.tt.tosport.R;

public final class LayoutOddsFormatBinding implements RootViewProvider {
    private final ConstraintLayout rootView;
    /**
     * These fields are assigned from constructor arguments in the order bind looks them up:
     * American, European, fractional, Hong Kong.
     */
    public final ConstraintLayout clAmericanOdds;
    public final ConstraintLayout clEuropeanOdds;
    public final ConstraintLayout clFractionalOdds;
    public final ConstraintLayout clHongKongOdds;
    public final ImageView ivAmericanOdds;
    public final ImageView ivEuropeanOdds;
    public final ImageView ivFractionalOdds;
    public final ImageView ivHongKongOdds;
    public final TextView tvTitle;
    public final View vLine;

    public static LayoutOddsFormatBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    /**
     * The view is not attached during inflation. It is added to viewGroup only when z is true,
     * which requires viewGroup to be non-null.
     */
    public static LayoutOddsFormatBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        View inflate = layoutInflater.inflate(R.layout.layout_odds_format, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @Override // app.contract.RootViewProvider
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * The argument order must match the call in bind. The five ConstraintLayouts and four
     * ImageViews share types, so swapping two of them still compiles but assigns the wrong views
     * to the fields.
     */
    private LayoutOddsFormatBinding(ConstraintLayout constraintLayout, ConstraintLayout constraintLayout2, ConstraintLayout constraintLayout3, ConstraintLayout constraintLayout4, ConstraintLayout constraintLayout5, ImageView imageView, ImageView imageView2, ImageView imageView3, ImageView imageView4, TextView textView, View view) {
        this.rootView = constraintLayout;
        this.clAmericanOdds = constraintLayout2;
        this.clEuropeanOdds = constraintLayout3;
        this.clFractionalOdds = constraintLayout4;
        this.clHongKongOdds = constraintLayout5;
        this.ivAmericanOdds = imageView;
        this.ivEuropeanOdds = imageView2;
        this.ivFractionalOdds = imageView3;
        this.ivHongKongOdds = imageView4;
        this.tvTitle = textView;
        this.vLine = view;
    }

    public static LayoutOddsFormatBinding bind(View view) {
        // i is reassigned before every lookup, so at the throw it holds the first id not found.
        // For example, if the four rows and ivAmericanOdds resolve but ivEuropeanOdds does not,
        // the message names ivEuropeanOdds and the remaining four lookups never run.
        int i = R.id.clAmericanOdds;
        ConstraintLayout constraintLayout = (ConstraintLayout) LazyUtils.findChildViewById(i, view);
        if (constraintLayout != null) {
            i = R.id.clEuropeanOdds;
            ConstraintLayout constraintLayout2 = (ConstraintLayout) LazyUtils.findChildViewById(i, view);
            if (constraintLayout2 != null) {
                i = R.id.clFractionalOdds;
                ConstraintLayout constraintLayout3 = (ConstraintLayout) LazyUtils.findChildViewById(i, view);
                if (constraintLayout3 != null) {
                    i = R.id.clHongKongOdds;
                    ConstraintLayout constraintLayout4 = (ConstraintLayout) LazyUtils.findChildViewById(i, view);
                    if (constraintLayout4 != null) {
                        i = R.id.ivAmericanOdds;
                        ImageView imageView = (ImageView) LazyUtils.findChildViewById(i, view);
                        if (imageView != null) {
                            i = R.id.ivEuropeanOdds;
                            ImageView imageView2 = (ImageView) LazyUtils.findChildViewById(i, view);
                            if (imageView2 != null) {
                                i = R.id.ivFractionalOdds;
                                ImageView imageView3 = (ImageView) LazyUtils.findChildViewById(i, view);
                                if (imageView3 != null) {
                                    i = R.id.ivHongKongOdds;
                                    ImageView imageView4 = (ImageView) LazyUtils.findChildViewById(i, view);
                                    if (imageView4 != null) {
                                        i = R.id.tvTitle;
                                        TextView textView = (TextView) LazyUtils.findChildViewById(i, view);
                                        if (textView != null) {
                                            i = R.id.vLine;
                                            // vLine is kept as a plain View, so its lookup result
                                            // is used without a cast.
                                            View lineView = LazyUtils.findChildViewById(i, view);
                                            if (lineView != null) {
                                                // The root is cast to ConstraintLayout only here,
                                                // after all ten lookups succeed. A root of another
                                                // type throws ClassCastException at this point.
                                                return new LayoutOddsFormatBinding((ConstraintLayout) view, constraintLayout, constraintLayout2, constraintLayout3, constraintLayout4, imageView, imageView2, imageView3, imageView4, textView, lineView);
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
        // getResourceName turns the numeric id held in i into its resource name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }
}
