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

/**
 * Binding for the fragment_downloads layout, with a RelativeLayout root and three required
 * children.
 */
public final class FragmentDownloadsBinding implements ViewBinding {
    @NonNull
    public final LinearLayout emptyView;

    @NonNull
    public final LinearLayout help;

    @NonNull
    public final RecyclerView recycler;

    @NonNull
    public final RelativeLayout root;

    public FragmentDownloadsBinding(@NonNull RelativeLayout relativeLayout,
            @NonNull LinearLayout linearLayout, @NonNull LinearLayout linearLayout2,
            @NonNull RecyclerView recyclerView) {
        this.root = relativeLayout;
        this.emptyView = linearLayout;
        this.help = linearLayout2;
        this.recycler = recyclerView;
    }

    @NonNull
    public static FragmentDownloadsBinding bind(@NonNull View rootView) {
        // i names the lookup in progress, so the exception reports the first missing id.
        int i = R.id.empty_view;
        LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.empty_view);
        if (linearLayout != null) {
            i = R.id.help;
            LinearLayout linearLayout2 = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.help);
            if (linearLayout2 != null) {
                i = R.id.recycler;
                RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, R.id.recycler);
                if (recyclerView != null) {
                    // The root is cast only after all three children are found. A
                    // non-RelativeLayout root throws ClassCastException here.
                    return new FragmentDownloadsBinding((RelativeLayout) rootView, linearLayout, linearLayout2, recyclerView);
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(i)));
    }

    @NonNull
    public static FragmentDownloadsBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
        // Always inflated unattached. z true with a null viewGroup throws NullPointerException at
        // addView.
        View inflate = layoutInflater.inflate(R.layout.fragment_downloads, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @NonNull
    public RelativeLayout getRoot() {
        return this.root;
    }
}
