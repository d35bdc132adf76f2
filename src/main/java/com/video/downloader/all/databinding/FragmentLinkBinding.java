package com.video.downloader.all.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.video.downloader.all.R;

/**
 * Binding for the fragment_link layout. The root CoordinatorLayout also fills coordinator, so
 * those two fields are the same view.
 */
public final class FragmentLinkBinding implements ViewBinding {
    @NonNull
    public final ImageView app;

    @NonNull
    public final LinearLayout appBar;

    @NonNull
    public final ImageView browser;

    @NonNull
    public final ImageView close;

    /**
     * Same instance as root, because bind passes the cast root view twice.
     */
    @NonNull
    public final CoordinatorLayout coordinator;

    @NonNull
    public final ImageView downloads;

    @NonNull
    public final TextView error;

    @NonNull
    public final ImageView helpImage;

    @NonNull
    public final TextView pasteButton;

    @NonNull
    public final AppCompatEditText pasteEditText;

    @NonNull
    public final LinearLayout pasteHelp;

    @NonNull
    public final AppCompatTextView pasteHelpLastButton;

    @NonNull
    public final LinearLayout pasteViewLastStep;

    @NonNull
    public final NestedScrollView scroll;

    @NonNull
    public final TextView title;

    @NonNull
    public final TextView titleStepOne;

    @NonNull
    public final TextView titleStepTwo;

    @NonNull
    public final ImageView appIcon2;

    @NonNull
    public final TextView appText;

    @NonNull
    public final LinearLayout container;

    @NonNull
    public final LinearLayout mainViewContainer;

    @NonNull
    public final AppCompatEditText searchView;

    @NonNull
    public final View separator;

    @NonNull
    public final TextView txtInvlidLink;

    @NonNull
    public final CoordinatorLayout root;

    public FragmentLinkBinding(@NonNull CoordinatorLayout coordinatorLayout,
            @NonNull ImageView imageView, @NonNull LinearLayout linearLayout,
            @NonNull ImageView imageView2, @NonNull ImageView imageView3,
            @NonNull CoordinatorLayout coordinatorLayout2,
            @NonNull ImageView imageView4, @NonNull TextView textView,
            @NonNull ImageView imageView5, @NonNull TextView textView2,
            @NonNull AppCompatEditText appCompatEditText,
            @NonNull LinearLayout linearLayout2,
            @NonNull AppCompatTextView appCompatTextView,
            @NonNull LinearLayout linearLayout3,
            @NonNull NestedScrollView nestedScrollView, @NonNull TextView textView3,
            @NonNull TextView textView4, @NonNull TextView textView5,
            @NonNull ImageView appIcon2, @NonNull TextView appText,
            @NonNull LinearLayout container, @NonNull LinearLayout mainViewContainer,
            @NonNull AppCompatEditText searchView, @NonNull View separator,
            @NonNull TextView txtInvlidLink) {
        this.root = coordinatorLayout;
        this.app = imageView;
        this.appBar = linearLayout;
        this.browser = imageView2;
        this.close = imageView3;
        this.coordinator = coordinatorLayout2;
        this.downloads = imageView4;
        this.error = textView;
        this.helpImage = imageView5;
        this.pasteButton = textView2;
        this.pasteEditText = appCompatEditText;
        this.pasteHelp = linearLayout2;
        this.pasteHelpLastButton = appCompatTextView;
        this.pasteViewLastStep = linearLayout3;
        this.scroll = nestedScrollView;
        this.title = textView3;
        this.titleStepOne = textView4;
        this.titleStepTwo = textView5;
        this.appIcon2 = appIcon2;
        this.appText = appText;
        this.container = container;
        this.mainViewContainer = mainViewContainer;
        this.searchView = searchView;
        this.separator = separator;
        this.txtInvlidLink = txtInvlidLink;
    }

    @NonNull
    public static FragmentLinkBinding bind(@NonNull View rootView) {
        // i is reassigned before every lookup, so the message at the throw names the first view
        // that was not found. New views must follow the same order: assign i, then look up.
        int i = R.id.app;
        ImageView imageView = (ImageView) ViewBindings.findChildViewById(rootView, R.id.app);
        if (imageView != null) {
            i = R.id.app_bar;
            LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.app_bar);
            if (linearLayout != null) {
                i = R.id.browser;
                ImageView imageView2 = (ImageView) ViewBindings.findChildViewById(rootView, R.id.browser);
                if (imageView2 != null) {
                    i = R.id.close;
                    ImageView imageView3 = (ImageView) ViewBindings.findChildViewById(rootView, R.id.close);
                    if (imageView3 != null) {
                        // The root is cast rather than searched, since findChildViewById looks
                        // only below it. A root of another type throws ClassCastException before
                        // any later lookup runs.
                        CoordinatorLayout coordinatorLayout = (CoordinatorLayout) rootView;
                        i = R.id.downloads;
                        ImageView imageView4 = (ImageView) ViewBindings.findChildViewById(rootView, R.id.downloads);
                        if (imageView4 != null) {
                            i = R.id.error;
                            TextView textView = (TextView) ViewBindings.findChildViewById(rootView, R.id.error);
                            if (textView != null) {
                                i = R.id.help_image;
                                ImageView imageView5 = (ImageView) ViewBindings.findChildViewById(rootView, R.id.help_image);
                                if (imageView5 != null) {
                                    i = R.id.paste_button;
                                    TextView textView2 = (TextView) ViewBindings.findChildViewById(rootView, R.id.paste_button);
                                    if (textView2 != null) {
                                        i = R.id.paste_edit_text;
                                        // The cast requires this view to be an AppCompatEditText
                                        // or a subclass. Any other type throws ClassCastException,
                                        // not the missing-view error.
                                        AppCompatEditText appCompatEditText = (AppCompatEditText) ViewBindings.findChildViewById(rootView, R.id.paste_edit_text);
                                        if (appCompatEditText != null) {
                                            i = R.id.paste_help;
                                            LinearLayout linearLayout2 = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.paste_help);
                                            if (linearLayout2 != null) {
                                                i = R.id.paste_help_last_button;
                                                // Likewise, this view must be an AppCompatTextView
                                                // or a subclass.
                                                AppCompatTextView appCompatTextView = (AppCompatTextView) ViewBindings.findChildViewById(rootView, R.id.paste_help_last_button);
                                                if (appCompatTextView != null) {
                                                    i = R.id.paste_view_last_step;
                                                    LinearLayout linearLayout3 = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.paste_view_last_step);
                                                    if (linearLayout3 != null) {
                                                        i = R.id.scroll;
                                                        NestedScrollView nestedScrollView = (NestedScrollView) ViewBindings.findChildViewById(rootView, R.id.scroll);
                                                        if (nestedScrollView != null) {
                                                            i = R.id.title;
                                                            TextView textView3 = (TextView) ViewBindings.findChildViewById(rootView, R.id.title);
                                                            if (textView3 != null) {
                                                                i = R.id.title_step_one;
                                                                TextView textView4 = (TextView) ViewBindings.findChildViewById(rootView, R.id.title_step_one);
                                                                if (textView4 != null) {
                                                                    i = R.id.title_step_two;
                                                                    TextView textView5 = (TextView) ViewBindings.findChildViewById(rootView, R.id.title_step_two);
                                                                    if (textView5 != null) {
                                                                        i = R.id.app_icon2;
                                                                        ImageView appIcon2 = (ImageView) ViewBindings.findChildViewById(rootView, R.id.app_icon2);
                                                                        if (appIcon2 != null) {
                                                                            i = R.id.app_text;
                                                                            TextView appText = (TextView) ViewBindings.findChildViewById(rootView, R.id.app_text);
                                                                            if (appText != null) {
                                                                                i = R.id.container;
                                                                                LinearLayout container = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.container);
                                                                                if (container != null) {
                                                                                    i = R.id.main_view_container;
                                                                                    LinearLayout mainViewContainer = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.main_view_container);
                                                                                    if (mainViewContainer != null) {
                                                                                        i = R.id.search_view;
                                                                                        AppCompatEditText searchView = (AppCompatEditText) ViewBindings.findChildViewById(rootView, R.id.search_view);
                                                                                        if (searchView != null) {
                                                                                            i = R.id.separator;
                                                                                            View separator = ViewBindings.findChildViewById(rootView, R.id.separator);
                                                                                            if (separator != null) {
                                                                                                i = R.id.txt_invlid_link;
                                                                                                TextView txtInvlidLink = (TextView) ViewBindings.findChildViewById(rootView, R.id.txt_invlid_link);
                                                                                                if (txtInvlidLink != null) {
                                                                                                    // coordinatorLayout is passed first as root and
                                                                                                    // again as coordinator. The remaining arguments
                                                                                                    // follow the constructor's parameter order, not
                                                                                                    // alphabetical field order.
                                                                                                    return new FragmentLinkBinding(coordinatorLayout, imageView, linearLayout, imageView2, imageView3, coordinatorLayout, imageView4, textView, imageView5, textView2, appCompatEditText, linearLayout2, appCompatTextView, linearLayout3, nestedScrollView, textView3, textView4, textView5, appIcon2, appText, container, mainViewContainer, searchView, separator, txtInvlidLink);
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
        // Reached only when one lookup returned null. getResourceName converts i into the resource
        // name shown in the message.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(i)));
    }

    @NonNull
    public static FragmentLinkBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
        // The view is inflated with attachToRoot false, so it is added to viewGroup only when z is
        // true. In that case viewGroup must be non-null.
        View inflate = layoutInflater.inflate(R.layout.fragment_link, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @NonNull
    public CoordinatorLayout getRoot() {
        return this.root;
    }
}
