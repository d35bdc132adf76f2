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
 * Binding for the activity_web layout. Every field is non-null once bind returns, since bind
 * throws instead of leaving any view unset.
 */
public final class ActivityWebBinding implements ViewBinding {
    @NonNull
    public final CoordinatorLayout coordinatorLayout;

    @NonNull
    public final ImageView downloadUpper;

    @NonNull
    public final ImageView downloadsIcon;

    /**
     * Same DrawerLayout instance as root, because bind passes the cast root view for both
     * parameters.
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

    @NonNull
    public final LayoutNavigationRightBinding navigationViewRight;

    @NonNull
    public final RelativeLayout baseFrame;

    /**
     * Nested binding built from the view with id base, not from an id named searchParent.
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
     * Returned by getRoot. It always refers to the view bind was given.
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

    public ActivityWebBinding(@NonNull DrawerLayout rootView, @NonNull SearchParentBinding base,
            @NonNull RelativeLayout baseFrame, @NonNull CoordinatorLayout coordinatorLayout,
            @NonNull ImageView downloadUpper, @NonNull ImageView downloadsIcon,
            @NonNull DrawerLayout drawer, @NonNull FrameLayout frame,
            @NonNull FrameLayout homeFrame, @NonNull ImageView homeIcon,
            @NonNull LinearLayout lower,
            @NonNull LayoutNavigationRightBinding navgationViewRight,
            @NonNull TextView tabs, @NonNull LinearLayout tabsIcon,
            @NonNull ToolbarBinding toolbarBase, @NonNull FrameLayout waitNotification,
            @NonNull WebFooterBinding footerLayout, @NonNull WebHeaderBinding headerLayout,
            @NonNull FrameLayout mainContainer, @NonNull ImageView menuIcon,
            @NonNull TextView waitCount) {
        this.root = rootView;
        this.searchParent = base;
        this.baseFrame = baseFrame;
        this.coordinatorLayout = coordinatorLayout;
        this.downloadUpper = downloadUpper;
        this.downloadsIcon = downloadsIcon;
        this.drawer = drawer;
        this.frame = frame;
        this.homeFrame = homeFrame;
        this.homeIcon = homeIcon;
        this.lower = lower;
        this.navigationViewRight = navgationViewRight;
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

    @NonNull
    public static ActivityWebBinding bind(@NonNull View rootView) {
        // i always holds the id of the lookup in progress, so the exception below names the first
        // view that was missing. Keep each assignment before its lookup when adding views.
        int i = R.id.base;
        View findViewById = ViewBindings.findChildViewById(rootView, R.id.base);
        if (findViewById != null) {
            SearchParentBinding bind = SearchParentBinding.bind(findViewById);
            i = R.id.base_frame;
            RelativeLayout relativeLayout = (RelativeLayout) ViewBindings.findChildViewById(rootView, R.id.base_frame);
            if (relativeLayout != null) {
                i = R.id.coordinatorLayout;
                CoordinatorLayout coordinatorLayout = (CoordinatorLayout) ViewBindings.findChildViewById(rootView, R.id.coordinatorLayout);
                if (coordinatorLayout != null) {
                    i = R.id.download_upper;
                    ImageView imageView = (ImageView) ViewBindings.findChildViewById(rootView, R.id.download_upper);
                    if (imageView != null) {
                        i = R.id.downloads_ic;
                        ImageView imageView2 = (ImageView) ViewBindings.findChildViewById(rootView, R.id.downloads_ic);
                        if (imageView2 != null) {
                            // The root is cast rather than looked up, because findChildViewById
                            // searches below the root. A root that is not a DrawerLayout fails
                            // here with ClassCastException, not the missing-view error.
                            DrawerLayout drawerLayout = (DrawerLayout) rootView;
                            i = R.id.frame;
                            FrameLayout frameLayout = (FrameLayout) ViewBindings.findChildViewById(rootView, R.id.frame);
                            if (frameLayout != null) {
                                i = R.id.home_frame;
                                FrameLayout frameLayout2 = (FrameLayout) ViewBindings.findChildViewById(rootView, R.id.home_frame);
                                if (frameLayout2 != null) {
                                    i = R.id.home_ic;
                                    ImageView imageView3 = (ImageView) ViewBindings.findChildViewById(rootView, R.id.home_ic);
                                    if (imageView3 != null) {
                                        i = R.id.lower;
                                        LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.lower);
                                        if (linearLayout != null) {
                                            i = R.id.navigationViewRight;
                                            View findViewById2 = ViewBindings.findChildViewById(rootView, R.id.navigationViewRight);
                                            if (findViewById2 != null) {
                                                LayoutNavigationRightBinding bind2 = LayoutNavigationRightBinding.bind(findViewById2);
                                                i = R.id.tabs;
                                                TextView textView = (TextView) ViewBindings.findChildViewById(rootView, R.id.tabs);
                                                if (textView != null) {
                                                    i = R.id.tabs_icon;
                                                    LinearLayout linearLayout2 = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.tabs_icon);
                                                    if (linearLayout2 != null) {
                                                        i = R.id.toolbar_base;
                                                        View findViewById3 = ViewBindings.findChildViewById(rootView, R.id.toolbar_base);
                                                        if (findViewById3 != null) {
                                                            ToolbarBinding bind3 = ToolbarBinding.bind(findViewById3);
                                                            i = R.id.wait_notification;
                                                            FrameLayout frameLayout3 = (FrameLayout) ViewBindings.findChildViewById(rootView, R.id.wait_notification);
                                                            if (frameLayout3 != null) {
                                                                i = R.id.footer_layout;
                                                                View findViewById4 = ViewBindings.findChildViewById(rootView, R.id.footer_layout);
                                                                if (findViewById4 != null) {
                                                                    WebFooterBinding bind4 = WebFooterBinding.bind(findViewById4);
                                                                    i = R.id.header_layout;
                                                                    View findViewById5 = ViewBindings.findChildViewById(rootView, R.id.header_layout);
                                                                    if (findViewById5 != null) {
                                                                        WebHeaderBinding bind5 = WebHeaderBinding.bind(findViewById5);
                                                                        i = R.id.main_container;
                                                                        FrameLayout frameLayout4 = (FrameLayout) ViewBindings.findChildViewById(rootView, R.id.main_container);
                                                                        if (frameLayout4 != null) {
                                                                            // drawerLayout is passed twice, filling both root
                                                                            // and drawer with one view.
                                                                            ImageView imageView4 = (ImageView) ViewBindings.findChildViewById(rootView, R.id.menu_ic);
                                                                            TextView textView2 = (TextView) ViewBindings.findChildViewById(rootView, R.id.wait_count);
                                                                            if (imageView4 != null && textView2 != null) {
                                                                                return new ActivityWebBinding(drawerLayout, bind, relativeLayout, coordinatorLayout, imageView, imageView2, drawerLayout, frameLayout, frameLayout2, imageView3, linearLayout, bind2, textView, linearLayout2, bind3, frameLayout3, bind4, bind5, frameLayout4, imageView4, textView2);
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
        // Reached only when a lookup returned null. getResourceName turns i into a readable name
        // for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(i)));
    }

    @NonNull
    public static ActivityWebBinding inflate(@NonNull LayoutInflater layoutInflater) {
        // With no parent, the root's layout_ attributes from the layout file are not applied to
        // it.
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static ActivityWebBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
        // The view is always inflated unattached, then added by hand. With z true, viewGroup must
        // be non-null or addView throws NullPointerException.
        View inflate = layoutInflater.inflate(R.layout.activity_web, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @NonNull
    public DrawerLayout getRoot() {
        return this.root;
    }
}
