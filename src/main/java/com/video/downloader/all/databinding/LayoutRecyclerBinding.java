/*
 * Binds a layout whose root is itself a RecyclerView; inflate creates it and bind wraps it,
 * exposing the same object as both rootView and recycler.
 */
package com.video.downloader.all.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.video.downloader.all.R;

public final class LayoutRecyclerBinding implements ViewBinding {
    @NonNull
    public final RecyclerView rootView;

    @NonNull
    public final RecyclerView recycler;

    public LayoutRecyclerBinding(
            @NonNull RecyclerView rootView,
            @NonNull RecyclerView recycler
    ) {
        this.rootView = rootView;
        this.recycler = recycler;
    }

    @Override
    @NonNull
    public RecyclerView getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutRecyclerBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent
    ) {
        View root = inflater.inflate(R.layout.layout_recycler, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutRecyclerBinding bind(@NonNull View rootView) {
        // No child lookups occur, so the only possible failures are a null view, reported with the
        // message rootView, and a cast error for a root that is not a RecyclerView.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // recycler is the root, not a descendant, so both fields returned below point to one view.
        RecyclerView recycler = (RecyclerView) rootView;

        return new LayoutRecyclerBinding((RecyclerView) rootView, recycler);
    }
}
