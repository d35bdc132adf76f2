/*
 * Binds the fragment_downloads layout, a RelativeLayout root holding the emptyView and help
 * LinearLayouts and a RecyclerView. inflate produces the tree unattached, adds it to parent when
 * requested and passes it to bind. bind finds the three children in order and throws
 * NullPointerException naming the first absent one.
 */
package com.video.downloader.all.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.video.downloader.all.R;

public final class FragmentDownloadsBinding implements ViewBinding {
    @NonNull
    public final LinearLayout emptyView;

    @NonNull
    public final LinearLayout help;

    @NonNull
    public final RecyclerView recycler;

    @NonNull
    public final RelativeLayout root;

    public FragmentDownloadsBinding(@NonNull RelativeLayout rootView,
            @NonNull LinearLayout emptyView, @NonNull LinearLayout help,
            @NonNull RecyclerView recycler) {
        this.root = rootView;
        this.emptyView = emptyView;
        this.help = help;
        this.recycler = recycler;
    }

    @NonNull
    public static FragmentDownloadsBinding bind(@NonNull View rootView) {
        // id names the lookup in progress, so the exception reports the first missing view.
        int id = R.id.empty_view;
        // findChildViewById searches rootView's descendants and yields null for an absent id,
        // sending control to the throw.
        LinearLayout emptyView = ViewBindings.findChildViewById(rootView, R.id.empty_view);
        if (emptyView != null) {
            id = R.id.help;
            LinearLayout help = ViewBindings.findChildViewById(rootView, R.id.help);
            if (help != null) {
                id = R.id.recycler;
                RecyclerView recycler = ViewBindings.findChildViewById(rootView, R.id.recycler);
                if (recycler != null) {
                    // All three were found; a root that is not a RelativeLayout throws
                    // ClassCastException here rather than the missing-view error.
                    return new FragmentDownloadsBinding((RelativeLayout) rootView, emptyView, help, recycler);
                }
            }
        }
        // Example: emptyView and help found but recycler missing leaves id at R.id.recycler, whose
        // resource name ends the message.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }

    @NonNull
    public static FragmentDownloadsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Always inflated unattached. attachToParent true with a null parent throws
        // NullPointerException at addView.
        View root = inflater.inflate(R.layout.fragment_downloads, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // bind checks the new tree at once, so a layout missing a required id fails inside
        // inflate.
        return bind(root);
    }

    @NonNull
    public RelativeLayout getRoot() {
        return this.root;
    }
}
