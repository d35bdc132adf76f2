/*
 * Binds a videos screen: a RelativeLayout root holding a RecyclerView, a ProgressBar, an
 * empty-state container, a help container, and a permission container with its button. inflate
 * builds the layout and passes it to bind, which resolves all six children in order and either
 * returns a binding with every field set or throws naming the first absent ID. The progress bar is
 * looked up under the platform's android.R.id.progress rather than an ID of this app.
 */
package com.video.downloader.all.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.video.downloader.all.R;

public final class LayoutVideosBinding implements ViewBinding {
    @NonNull
    public final RelativeLayout rootView;

    @NonNull
    public final LinearLayout buttonPermit;

    @NonNull
    public final LinearLayout emptyView;

    @NonNull
    public final LinearLayout help;

    @NonNull
    public final LinearLayout permissionView;

    /**
     * Found through android.R.id.progress, the framework's ID, so the layout must declare the bar
     * with that ID for bind to succeed.
     */
    @NonNull
    public final ProgressBar progress;

    @NonNull
    public final RecyclerView recycler;

    public LayoutVideosBinding(
            @NonNull RelativeLayout rootView,
            @NonNull LinearLayout buttonPermit,
            @NonNull LinearLayout emptyView,
            @NonNull LinearLayout help,
            @NonNull LinearLayout permissionView,
            @NonNull ProgressBar progress,
            @NonNull RecyclerView recycler
    ) {
        this.rootView = rootView;
        this.buttonPermit = buttonPermit;
        this.emptyView = emptyView;
        this.help = help;
        this.permissionView = permissionView;
        this.progress = progress;
        this.recycler = recycler;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutVideosBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent
    ) {
        // Inflated detached; attaching happens below only when attachToParent is true, which then
        // needs a non-null parent.
        View root = inflater.inflate(R.layout.layout_videos, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutVideosBinding bind(@NonNull View rootView) {
        // Each ID is stored before its lookup, letting the code after the block report which view
        // was missing.
        int id;
        missingId:
        {
            id = R.id.button_permit;
            LinearLayout buttonPermit = ViewBindings.findChildViewById(rootView, id);
            if (buttonPermit == null) {
                break missingId;
            }

            id = R.id.empty_view;
            LinearLayout emptyView = ViewBindings.findChildViewById(rootView, id);
            if (emptyView == null) {
                break missingId;
            }

            id = R.id.help;
            LinearLayout help = ViewBindings.findChildViewById(rootView, id);
            if (help == null) {
                break missingId;
            }

            id = R.id.permission_view;
            LinearLayout permissionView = ViewBindings.findChildViewById(rootView, id);
            if (permissionView == null) {
                break missingId;
            }

            // The only lookup that uses a framework ID; if it fails, getResourceName yields
            // android:id/progress, so the message ends with that name.
            id = android.R.id.progress;
            ProgressBar progress = ViewBindings.findChildViewById(rootView, id);
            if (progress == null) {
                break missingId;
            }

            id = R.id.recycler;
            RecyclerView recycler = ViewBindings.findChildViewById(rootView, id);
            if (recycler == null) {
                break missingId;
            }

            // The root cast follows every lookup, so a missing child is reported before a root of
            // another type would throw ClassCastException.
            return new LayoutVideosBinding((RelativeLayout) rootView, buttonPermit, emptyView, help,
                    permissionView, progress, recycler);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
