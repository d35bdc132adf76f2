// Stand-in for androidx.viewbinding.ViewBinding (the AndroidX view binding runtime, not served
// here). The generated bindings in com.video.downloader.all.databinding implement it.
package androidx.viewbinding;

import android.view.View;

import androidx.annotation.NonNull;

/** A binding class: an object that holds the views of one inflated layout. */
public interface ViewBinding {
    /** The outermost view of the bound layout. */
    @NonNull
    View getRoot();
}
