/*
 * Gives typed references to the views of the fragment_link layout, whose root is a
 * CoordinatorLayout. inflate builds the tree without attaching it, adds it to parent when asked
 * and passes it to bind. bind looks up the children one by one and throws NullPointerException
 * naming the first id it cannot find. The bound views are ImageViews, TextViews, LinearLayout
 * containers, two AppCompatEditText fields, an AppCompatTextView, a NestedScrollView and a plain
 * separator View; the root itself is held twice, as root and as coordinator. No field changes
 * after construction, and the binding keeps no other state.
 */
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
 * All fields are final and set once by the constructor. The constructor checks nothing, so only
 * instances returned by bind are known to hold a view in every field.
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
     * Not searched for: bind casts the root view into this field, so it is the same object as
     * root.
     */
    @NonNull
    public final CoordinatorLayout coordinator;

    @NonNull
    public final ImageView downloads;

    @NonNull
    public final TextView error;

    @NonNull
    public final ImageView helpImage;

    /**
     * Typed as TextView, so a Button under paste_button also fits, since Button extends TextView.
     */
    @NonNull
    public final TextView pasteButton;

    @NonNull
    public final AppCompatEditText pasteEditText;

    @NonNull
    public final LinearLayout pasteHelp;

    /**
     * Declared as AppCompatTextView, narrower than the TextView used for the other labels, so the
     * layout view must be that class or a subclass.
     */
    @NonNull
    public final AppCompatTextView pasteHelpLastButton;

    @NonNull
    public final LinearLayout pasteViewLastStep;

    /**
     * Found by id scroll as a descendant of the root, not the root itself.
     */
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

    /**
     * The second AppCompatEditText, found by id search_view near the end of bind, after container
     * and main_view_container.
     */
    @NonNull
    public final AppCompatEditText searchView;

    /**
     * The only field typed as plain View, so any widget class with id separator is accepted and no
     * cast can fail for it.
     */
    @NonNull
    public final View separator;

    /**
     * Found by id txt_invlid_link, the last lookup in bind.
     */
    @NonNull
    public final TextView txtInvlidLink;

    /**
     * Returned by getRoot; the same CoordinatorLayout as coordinator when built by bind.
     */
    @NonNull
    public final CoordinatorLayout root;

    /**
     * Parameter order matches the field declarations with rootView added in front, 25 arguments in
     * all. A positional call must keep this order, since several neighbours share a type and would
     * be swapped without any error.
     */
    public FragmentLinkBinding(@NonNull CoordinatorLayout rootView,
            @NonNull ImageView app, @NonNull LinearLayout appBar,
            @NonNull ImageView browser, @NonNull ImageView close,
            @NonNull CoordinatorLayout coordinator,
            @NonNull ImageView downloads, @NonNull TextView error,
            @NonNull ImageView helpImage, @NonNull TextView pasteButton,
            @NonNull AppCompatEditText pasteEditText,
            @NonNull LinearLayout pasteHelp,
            @NonNull AppCompatTextView pasteHelpLastButton,
            @NonNull LinearLayout pasteViewLastStep,
            @NonNull NestedScrollView scroll, @NonNull TextView title,
            @NonNull TextView titleStepOne, @NonNull TextView titleStepTwo,
            @NonNull ImageView appIcon2, @NonNull TextView appText,
            @NonNull LinearLayout container, @NonNull LinearLayout mainViewContainer,
            @NonNull AppCompatEditText searchView, @NonNull View separator,
            @NonNull TextView txtInvlidLink) {
        this.root = rootView;
        this.app = app;
        this.appBar = appBar;
        this.browser = browser;
        this.close = close;
        this.coordinator = coordinator;
        this.downloads = downloads;
        this.error = error;
        this.helpImage = helpImage;
        this.pasteButton = pasteButton;
        this.pasteEditText = pasteEditText;
        this.pasteHelp = pasteHelp;
        this.pasteHelpLastButton = pasteHelpLastButton;
        this.pasteViewLastStep = pasteViewLastStep;
        this.scroll = scroll;
        this.title = title;
        this.titleStepOne = titleStepOne;
        this.titleStepTwo = titleStepTwo;
        this.appIcon2 = appIcon2;
        this.appText = appText;
        this.container = container;
        this.mainViewContainer = mainViewContainer;
        this.searchView = searchView;
        this.separator = separator;
        this.txtInvlidLink = txtInvlidLink;
    }

    /**
     * Expects the root of an inflated fragment_link layout. Each of the 23 lookups sits inside the
     * previous null check, so the method returns a binding with every field filled or throws for
     * exactly one id, even when several are absent.
     */
    @NonNull
    public static FragmentLinkBinding bind(@NonNull View rootView) {
        // id is reassigned before every lookup, so the message at the throw names the first view
        // that was not found. New views must follow the same order: assign id, then look up.
        int id = R.id.app;
        // findChildViewById searches only the descendants of rootView and returns null when no
        // view has the id. That null skips every nested block and reaches the throw with id still
        // R.id.app. Its generic result is cast to the declared type.
        ImageView app = ViewBindings.findChildViewById(rootView, R.id.app);
        if (app != null) {
            id = R.id.app_bar;
            LinearLayout appBar = ViewBindings.findChildViewById(rootView, R.id.app_bar);
            if (appBar != null) {
                id = R.id.browser;
                ImageView browser = ViewBindings.findChildViewById(rootView, R.id.browser);
                if (browser != null) {
                    id = R.id.close;
                    ImageView close = ViewBindings.findChildViewById(rootView, R.id.close);
                    if (close != null) {
                        // The root is cast rather than looked up. A root that is not a
                        // CoordinatorLayout throws ClassCastException here, after app, app_bar,
                        // browser and close were already found.
                        CoordinatorLayout coordinator = (CoordinatorLayout) rootView;
                        id = R.id.downloads;
                        ImageView downloads = ViewBindings.findChildViewById(rootView, R.id.downloads);
                        if (downloads != null) {
                            id = R.id.error;
                            TextView error = ViewBindings.findChildViewById(rootView, R.id.error);
                            if (error != null) {
                                id = R.id.help_image;
                                ImageView helpImage = ViewBindings.findChildViewById(rootView, R.id.help_image);
                                if (helpImage != null) {
                                    id = R.id.paste_button;
                                    TextView pasteButton = ViewBindings.findChildViewById(rootView, R.id.paste_button);
                                    if (pasteButton != null) {
                                        id = R.id.paste_edit_text;
                                        // This view must be an AppCompatEditText
                                        // or a subclass. Any other type throws ClassCastException,
                                        // not the missing-view error.
                                        AppCompatEditText pasteEditText = ViewBindings.findChildViewById(rootView, R.id.paste_edit_text);
                                        if (pasteEditText != null) {
                                            id = R.id.paste_help;
                                            LinearLayout pasteHelp = ViewBindings.findChildViewById(rootView, R.id.paste_help);
                                            if (pasteHelp != null) {
                                                id = R.id.paste_help_last_button;
                                                // Only pasteHelpLastButton uses AppCompatTextView;
                                                // the other text views are cast to TextView, which
                                                // accepts any TextView subclass.
                                                AppCompatTextView pasteHelpLastButton = ViewBindings.findChildViewById(rootView, R.id.paste_help_last_button);
                                                if (pasteHelpLastButton != null) {
                                                    id = R.id.paste_view_last_step;
                                                    LinearLayout pasteViewLastStep = ViewBindings.findChildViewById(rootView, R.id.paste_view_last_step);
                                                    if (pasteViewLastStep != null) {
                                                        id = R.id.scroll;
                                                        // scroll must be a NestedScrollView or subclass; a
                                                        // plain ScrollView is a different class and would
                                                        // fail the cast.
                                                        NestedScrollView scroll = ViewBindings.findChildViewById(rootView, R.id.scroll);
                                                        if (scroll != null) {
                                                            id = R.id.title;
                                                            TextView title = ViewBindings.findChildViewById(rootView, R.id.title);
                                                            if (title != null) {
                                                                id = R.id.title_step_one;
                                                                TextView titleStepOne = ViewBindings.findChildViewById(rootView, R.id.title_step_one);
                                                                if (titleStepOne != null) {
                                                                    id = R.id.title_step_two;
                                                                    TextView titleStepTwo = ViewBindings.findChildViewById(rootView, R.id.title_step_two);
                                                                    if (titleStepTwo != null) {
                                                                        // Example: with every view up to title_step_two
                                                                        // present and both app_icon2 and app_text missing,
                                                                        // id is R.id.app_icon2 when this null check fails,
                                                                        // so only app_icon2 is named.
                                                                        id = R.id.app_icon2;
                                                                        ImageView appIcon2 = ViewBindings.findChildViewById(rootView, R.id.app_icon2);
                                                                        if (appIcon2 != null) {
                                                                            id = R.id.app_text;
                                                                            TextView appText = ViewBindings.findChildViewById(rootView, R.id.app_text);
                                                                            if (appText != null) {
                                                                                id = R.id.container;
                                                                                LinearLayout container = ViewBindings.findChildViewById(rootView, R.id.container);
                                                                                if (container != null) {
                                                                                    id = R.id.main_view_container;
                                                                                    LinearLayout mainViewContainer = ViewBindings.findChildViewById(rootView, R.id.main_view_container);
                                                                                    if (mainViewContainer != null) {
                                                                                        id = R.id.search_view;
                                                                                        AppCompatEditText searchView = ViewBindings.findChildViewById(rootView, R.id.search_view);
                                                                                        if (searchView != null) {
                                                                                            id = R.id.separator;
                                                                                            View separator = ViewBindings.findChildViewById(rootView, R.id.separator);
                                                                                            if (separator != null) {
                                                                                                id = R.id.txt_invlid_link;
                                                                                                TextView txtInvlidLink = ViewBindings.findChildViewById(rootView, R.id.txt_invlid_link);
                                                                                                // Reaching the block below means all 23 lookups and
                                                                                                // the root cast succeeded; no further views are
                                                                                                // checked.
                                                                                                if (txtInvlidLink != null) {
                                                                                                    // coordinator is passed first as root and
                                                                                                    // again as coordinator. The remaining arguments
                                                                                                    // follow the constructor's parameter order, not
                                                                                                    // alphabetical field order.
                                                                                                    return new FragmentLinkBinding(coordinator, app, appBar, browser, close, coordinator, downloads, error, helpImage, pasteButton, pasteEditText, pasteHelp, pasteHelpLastButton, pasteViewLastStep, scroll, title, titleStepOne, titleStepTwo, appIcon2, appText, container, mainViewContainer, searchView, separator, txtInvlidLink);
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
        // Reached only when one lookup returned null. getResourceName converts id into the resource
        // name shown in the message.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }

    /**
     * Creates a new view tree on every call and caches nothing, so two calls give two independent
     * bindings.
     */
    @NonNull
    public static FragmentLinkBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The view is inflated with attachToRoot false, so it is added to parent only when
        // attachToParent is true. In that case parent must be non-null.
        View root = inflater.inflate(R.layout.fragment_link, parent, false);
        // When parent is non-null, inflate already used it to build LayoutParams for the root, so
        // addView attaches the view with params suited to that parent. A null parent here throws
        // NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        // bind validates the new tree at once, so a layout resource missing any required id throws
        // out of inflate.
        return bind(root);
    }

    /**
     * Returns the CoordinatorLayout root, the same object as coordinator when built by bind.
     */
    @NonNull
    public CoordinatorLayout getRoot() {
        return this.root;
    }
}
