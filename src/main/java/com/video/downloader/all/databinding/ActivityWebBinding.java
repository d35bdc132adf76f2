/*
 * Gives typed references to the views of the activity_web layout, whose root is a DrawerLayout.
 * inflate builds that view tree from the layout resource without attaching it, adds it to parent
 * when asked, and hands it straight to bind. bind finds each required child by id in a fixed order
 * and stops at the first one that is absent by throwing NullPointerException with its resource
 * name. Five children are included layouts, and bind wraps each in its own binding class, so
 * callers reach those views through searchParent, navigationViewRight, toolbarBase, footerLayout
 * and headerLayout. A built binding holds no other state and none of its fields change.
 */
package com.video.downloader.all.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.video.downloader.all.R;

/**
 * Every field is final and set once in the constructor. bind calls the constructor only after
 * every lookup has returned a view, so instances from bind have no null fields, while the public
 * constructor itself checks nothing.
 */
public final class ActivityWebBinding implements ViewBinding {
    @NonNull
    public final CoordinatorLayout coordinatorLayout;

    @NonNull
    public final ImageView downloadUpper;

    @NonNull
    public final ImageView downloadsIcon;

    /**
     * Not found by id: bind casts the root view into this field, so it is the same DrawerLayout
     * object as root.
     */
    @NonNull
    public final DrawerLayout drawer;

    @NonNull
    public final FrameLayout frame;

    @NonNull
    public final FrameLayout homeFrame;

    @NonNull
    public final ImageView homeIcon;

    @NonNull
    public final LinearLayout lower;

    /**
     * Built by LayoutNavigationRightBinding.bind from the child with id navigationViewRight; the
     * nested binding is stored instead of the raw view.
     */
    @NonNull
    public final LayoutNavigationRightBinding navigationViewRight;

    @NonNull
    public final RelativeLayout baseFrame;

    /**
     * Built from the child with id base, not from an id named after this field, so renaming base
     * in the layout breaks this lookup.
     */
    @NonNull
    public final SearchParentBinding searchParent;

    @NonNull
    public final TextView tabs;

    @NonNull
    public final LinearLayout tabsIcon;

    @NonNull
    public final ToolbarBinding toolbarBase;
    
    /**
     * Returned by getRoot; holds the same view as drawer when the binding comes from bind.
     */
    @NonNull
    public final DrawerLayout root;

    @NonNull
    public final WebFooterBinding footerLayout;

    @NonNull
    public final WebHeaderBinding headerLayout;

    @NonNull
    public final FrameLayout mainContainer;

    @NonNull
    public final FrameLayout waitNotification;

    @NonNull
    public final ImageView menuIcon;

    @NonNull
    public final TextView waitCount;

    /**
     * Stores each argument unchanged. The parameters are not in field declaration order: rootView
     * and searchParent come first and drawer is seventh, so a positional call must follow this
     * list exactly, as bind does.
     */
    public ActivityWebBinding(@NonNull DrawerLayout rootView, @NonNull SearchParentBinding searchParent,
            @NonNull RelativeLayout baseFrame, @NonNull CoordinatorLayout coordinatorLayout,
            @NonNull ImageView downloadUpper, @NonNull ImageView downloadsIcon,
            @NonNull DrawerLayout drawer, @NonNull FrameLayout frame,
            @NonNull FrameLayout homeFrame, @NonNull ImageView homeIcon,
            @NonNull LinearLayout lower,
            @NonNull LayoutNavigationRightBinding navigationViewRight,
            @NonNull TextView tabs, @NonNull LinearLayout tabsIcon,
            @NonNull ToolbarBinding toolbarBase, @NonNull FrameLayout waitNotification,
            @NonNull WebFooterBinding footerLayout, @NonNull WebHeaderBinding headerLayout,
            @NonNull FrameLayout mainContainer, @NonNull ImageView menuIcon,
            @NonNull TextView waitCount) {
        this.root = rootView;
        this.searchParent = searchParent;
        this.baseFrame = baseFrame;
        this.coordinatorLayout = coordinatorLayout;
        this.downloadUpper = downloadUpper;
        this.downloadsIcon = downloadsIcon;
        this.drawer = drawer;
        this.frame = frame;
        this.homeFrame = homeFrame;
        this.homeIcon = homeIcon;
        this.lower = lower;
        this.navigationViewRight = navigationViewRight;
        this.tabs = tabs;
        this.tabsIcon = tabsIcon;
        this.toolbarBase = toolbarBase;
        this.waitNotification = waitNotification;
        this.footerLayout = footerLayout;
        this.headerLayout = headerLayout;
        this.mainContainer = mainContainer;
        this.menuIcon = menuIcon;
        this.waitCount = waitCount;
    }

    /**
     * Expects the root of an inflated activity_web layout. Each lookup sits inside the previous
     * null check, so the method either returns a fully populated binding or throws for exactly one
     * id, even when several views are absent.
     */
    @NonNull
    public static ActivityWebBinding bind(@NonNull View rootView) {
        // id holds the id of the lookup in progress, so the exception below names the first view
        // that was missing. Keep each assignment before its lookup when adding views.
        int id = R.id.base;
        // ViewBindings.findChildViewById searches the descendants of rootView and returns null
        // when none has the id. Its generic result is cast to the declared type, so a view of
        // another class throws ClassCastException instead of the missing-view error.
        View base = ViewBindings.findChildViewById(rootView, R.id.base);
        if (base != null) {
            // The nested binding is created as soon as base is found, so its own checks run before
            // any of the lookups below.
            SearchParentBinding searchParent = SearchParentBinding.bind(base);
            id = R.id.base_frame;
            RelativeLayout baseFrame = ViewBindings.findChildViewById(rootView, R.id.base_frame);
            if (baseFrame != null) {
                id = R.id.coordinatorLayout;
                CoordinatorLayout coordinatorLayout = ViewBindings.findChildViewById(rootView, R.id.coordinatorLayout);
                if (coordinatorLayout != null) {
                    id = R.id.download_upper;
                    ImageView downloadUpper = ViewBindings.findChildViewById(rootView, R.id.download_upper);
                    if (downloadUpper != null) {
                        id = R.id.downloads_ic;
                        ImageView downloadsIcon = ViewBindings.findChildViewById(rootView, R.id.downloads_ic);
                        if (downloadsIcon != null) {
                            // The root is cast rather than searched for, since findChildViewById
                            // looks only below rootView. A root that is not a DrawerLayout throws
                            // ClassCastException here, after base through downloads_ic were
                            // already found.
                            DrawerLayout drawer = (DrawerLayout) rootView;
                            id = R.id.frame;
                            FrameLayout frame = ViewBindings.findChildViewById(rootView, R.id.frame);
                            if (frame != null) {
                                id = R.id.home_frame;
                                FrameLayout homeFrame = ViewBindings.findChildViewById(rootView, R.id.home_frame);
                                if (homeFrame != null) {
                                    id = R.id.home_ic;
                                    ImageView homeIcon = ViewBindings.findChildViewById(rootView, R.id.home_ic);
                                    if (homeIcon != null) {
                                        id = R.id.lower;
                                        LinearLayout lower = ViewBindings.findChildViewById(rootView, R.id.lower);
                                        if (lower != null) {
                                            id = R.id.navigationViewRight;
                                            // Looked up as a plain View because it is only passed
                                            // on to LayoutNavigationRightBinding.bind;
                                            // toolbar_base, footer_layout and header_layout below
                                            // follow the same pattern.
                                            View navigationViewRight = ViewBindings.findChildViewById(rootView, R.id.navigationViewRight);
                                            if (navigationViewRight != null) {
                                                LayoutNavigationRightBinding navigationViewRightBinding = LayoutNavigationRightBinding.bind(navigationViewRight);
                                                id = R.id.tabs;
                                                TextView tabs = ViewBindings.findChildViewById(rootView, R.id.tabs);
                                                if (tabs != null) {
                                                    id = R.id.tabs_icon;
                                                    LinearLayout tabsIcon = ViewBindings.findChildViewById(rootView, R.id.tabs_icon);
                                                    if (tabsIcon != null) {
                                                        id = R.id.toolbar_base;
                                                        View toolbarBase = ViewBindings.findChildViewById(rootView, R.id.toolbar_base);
                                                        if (toolbarBase != null) {
                                                            ToolbarBinding toolbarBaseBinding = ToolbarBinding.bind(toolbarBase);
                                                            id = R.id.wait_notification;
                                                            FrameLayout waitNotification = ViewBindings.findChildViewById(rootView, R.id.wait_notification);
                                                            if (waitNotification != null) {
                                                                id = R.id.footer_layout;
                                                                View footerLayout = ViewBindings.findChildViewById(rootView, R.id.footer_layout);
                                                                if (footerLayout != null) {
                                                                    WebFooterBinding footerLayoutBinding = WebFooterBinding.bind(footerLayout);
                                                                    id = R.id.header_layout;
                                                                    View headerLayout = ViewBindings.findChildViewById(rootView, R.id.header_layout);
                                                                    if (headerLayout != null) {
                                                                        WebHeaderBinding headerLayoutBinding = WebHeaderBinding.bind(headerLayout);
                                                                        id = R.id.main_container;
                                                                        FrameLayout mainContainer = ViewBindings.findChildViewById(rootView, R.id.main_container);
                                                                        if (mainContainer != null) {
                                                                            // menu_ic and wait_count do not set id, so a
                                                                            // missing one is reported as main_container.
                                                                            // drawer is passed twice, filling both root
                                                                            // and drawer with one view.
                                                                            ImageView menuIcon = ViewBindings.findChildViewById(rootView, R.id.menu_ic);
                                                                            TextView waitCount = ViewBindings.findChildViewById(rootView, R.id.wait_count);
                                                                            if (menuIcon != null && waitCount != null) {
                                                                                // Arguments follow the constructor's parameter
                                                                                // order. For included layouts, the nested bindings
                                                                                // are passed, not the views found for them.
                                                                                return new ActivityWebBinding(drawer, searchParent, baseFrame, coordinatorLayout, downloadUpper, downloadsIcon, drawer, frame, homeFrame, homeIcon, lower, navigationViewRightBinding, tabs, tabsIcon, toolbarBaseBinding, waitNotification, footerLayoutBinding, headerLayoutBinding, mainContainer, menuIcon, waitCount);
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
        // Reached only when a lookup returned null. getResourceName turns id into a readable name
        // for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }

    /**
     * Passes a null parent with attachToParent false, so the root gets no LayoutParams from a
     * parent and is never attached; the caller must place getRoot() itself.
     */
    @NonNull
    public static ActivityWebBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityWebBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The view is always inflated unattached, then added by hand. With attachToParent true,
        // parent must be non-null or addView throws NullPointerException.
        View root = inflater.inflate(R.layout.activity_web, parent, false);
        // When parent is non-null, inflate has already used it to create LayoutParams for the
        // root, even though the view was not attached.
        if (attachToParent) {
            parent.addView(root);
        }
        // bind runs on the new tree at once, so a layout resource missing any required id makes
        // inflate throw the same NullPointerException as bind.
        return bind(root);
    }

    /**
     * Returns the DrawerLayout given as rootView, the same object as drawer when built by bind.
     */
    @NonNull
    public DrawerLayout getRoot() {
        return this.root;
    }
}
