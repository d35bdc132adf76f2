/*
 * Binds the right-side navigation panel: a NavigationView root holding a tab list, back, forward,
 * home and add-tab images, and a bottom container. Only bind is offered, so the caller must pass a
 * view whose hierarchy already holds these children. bind resolves each child in order and returns
 * a complete binding or throws naming the first absent ID. The root is stored twice, as rootView
 * and as navigation.
 */
package com.video.downloader.all.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.navigation.NavigationView;
import com.video.downloader.all.R;

public final class LayoutNavigationRightBinding implements ViewBinding {
    @NonNull
    public final NavigationView rootView;

    @NonNull
    public final ImageView addNewTab;

    @NonNull
    public final ImageView backward;

    @NonNull
    public final LinearLayout bottom;

    @NonNull
    public final ImageView forward;

    @NonNull
    public final ImageView home;

    @NonNull
    public final ListView listTabs;

    /**
     * The same NavigationView as rootView; bind casts the root into this field instead of looking
     * it up.
     */
    @NonNull
    public final NavigationView navigation;

    public LayoutNavigationRightBinding(
            @NonNull NavigationView rootView,
            @NonNull ImageView addNewTab,
            @NonNull ImageView backward,
            @NonNull LinearLayout bottom,
            @NonNull ImageView forward,
            @NonNull ImageView home,
            @NonNull ListView listTabs,
            @NonNull NavigationView navigation
    ) {
        this.rootView = rootView;
        this.addNewTab = addNewTab;
        this.backward = backward;
        this.bottom = bottom;
        this.forward = forward;
        this.home = home;
        this.listTabs = listTabs;
        this.navigation = navigation;
    }

    @Override
    @NonNull
    public NavigationView getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutNavigationRightBinding bind(@NonNull View rootView) {
        // Set before each lookup so the error after the block can name the ID that failed.
        int id;
        missingId:
        {
            id = R.id.add_new_tab;
            ImageView addNewTab = ViewBindings.findChildViewById(rootView, id);
            if (addNewTab == null) {
                break missingId;
            }

            id = R.id.backward;
            ImageView backward = ViewBindings.findChildViewById(rootView, id);
            if (backward == null) {
                break missingId;
            }

            id = R.id.bottom;
            LinearLayout bottom = ViewBindings.findChildViewById(rootView, id);
            if (bottom == null) {
                break missingId;
            }

            id = R.id.forward;
            ImageView forward = ViewBindings.findChildViewById(rootView, id);
            if (forward == null) {
                break missingId;
            }

            id = R.id.home;
            ImageView home = ViewBindings.findChildViewById(rootView, id);
            if (home == null) {
                break missingId;
            }

            id = R.id.list_tabs;
            ListView listTabs = ViewBindings.findChildViewById(rootView, id);
            if (listTabs == null) {
                break missingId;
            }

            // The root cast comes after all six lookups, so any missing child is reported before a
            // root of the wrong type throws ClassCastException.
            NavigationView navigation = (NavigationView) rootView;

            return new LayoutNavigationRightBinding((NavigationView) rootView, addNewTab, backward, bottom,
                    forward, home, listTabs, navigation);
        }
        // Example: if add_new_tab and backward exist but bottom is absent, the third check breaks
        // with id equal to R.id.bottom, and the message ends with that resource's name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
