/*
 * Binds a not-found screen: a RelativeLayout root with a title and description, an image
 * container, a reload card, and a report section with its own card, image, texts and URL text.
 * Only bind is offered, so callers pass a view that already holds all of these children. bind
 * looks up thirteen children in a fixed order and returns a binding only when every one is
 * present; otherwise it throws naming the first missing ID. The root appears in two fields,
 * rootView and rootLayout, while base is a separate child looked up by ID.
 */
package com.video.downloader.all.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.video.downloader.all.R;

public final class LayoutNotFoundBinding implements ViewBinding {
    @NonNull
    public final RelativeLayout rootView;

    /**
     * Unlike in the row bindings, base here is a descendant found by R.id.base, not the root.
     */
    @NonNull
    public final RelativeLayout base;

    /**
     * Holds the root itself; bind passes the same cast reference into both rootView and
     * rootLayout.
     */
    @NonNull
    public final RelativeLayout rootLayout;

    @NonNull
    public final CardView card;

    @NonNull
    public final AppCompatTextView desc;

    @NonNull
    public final LinearLayout image;

    @NonNull
    public final CardView reload;

    @NonNull
    public final RelativeLayout report;

    @NonNull
    public final CardView reportCard;

    @NonNull
    public final AppCompatTextView reportDesc;

    @NonNull
    public final ImageView reportImage;

    @NonNull
    public final AppCompatTextView reportThis;

    @NonNull
    public final AppCompatTextView reportTitle;

    @NonNull
    public final AppCompatTextView reportUrl;

    @NonNull
    public final AppCompatTextView title;

    /**
     * Assigns references only; nothing here checks that rootView and rootLayout match, although
     * bind always passes the same view for both.
     */
    public LayoutNotFoundBinding(
            @NonNull RelativeLayout rootView,
            @NonNull RelativeLayout base,
            @NonNull RelativeLayout rootLayout,
            @NonNull CardView card,
            @NonNull AppCompatTextView desc,
            @NonNull LinearLayout image,
            @NonNull CardView reload,
            @NonNull RelativeLayout report,
            @NonNull CardView reportCard,
            @NonNull AppCompatTextView reportDesc,
            @NonNull ImageView reportImage,
            @NonNull AppCompatTextView reportThis,
            @NonNull AppCompatTextView reportTitle,
            @NonNull AppCompatTextView reportUrl,
            @NonNull AppCompatTextView title
    ) {
        this.rootView = rootView;
        this.base = base;
        this.rootLayout = rootLayout;
        this.card = card;
        this.desc = desc;
        this.image = image;
        this.reload = reload;
        this.report = report;
        this.reportCard = reportCard;
        this.reportDesc = reportDesc;
        this.reportImage = reportImage;
        this.reportThis = reportThis;
        this.reportTitle = reportTitle;
        this.reportUrl = reportUrl;
        this.title = title;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutNotFoundBinding bind(@NonNull View rootView) {
        // Records the ID under search; each failed lookup breaks out with id left at that value.
        int id;
        missingId:
        {
            id = R.id.base;
            RelativeLayout base = ViewBindings.findChildViewById(rootView, id);
            if (base == null) {
                break missingId;
            }

            // The root is cast right after base is found, so a root that is not a RelativeLayout
            // throws ClassCastException before the remaining lookups, but only if base exists.
            RelativeLayout rootLayout = (RelativeLayout) rootView;

            id = R.id.card;
            CardView card = ViewBindings.findChildViewById(rootView, id);
            if (card == null) {
                break missingId;
            }

            id = R.id.desc;
            AppCompatTextView desc = ViewBindings.findChildViewById(rootView, id);
            if (desc == null) {
                break missingId;
            }

            id = R.id.image;
            LinearLayout image = ViewBindings.findChildViewById(rootView, id);
            if (image == null) {
                break missingId;
            }

            id = R.id.reload;
            CardView reload = ViewBindings.findChildViewById(rootView, id);
            if (reload == null) {
                break missingId;
            }

            id = R.id.report;
            RelativeLayout report = ViewBindings.findChildViewById(rootView, id);
            if (report == null) {
                break missingId;
            }

            id = R.id.report_card;
            CardView reportCard = ViewBindings.findChildViewById(rootView, id);
            if (reportCard == null) {
                break missingId;
            }

            id = R.id.report_desc;
            AppCompatTextView reportDesc = ViewBindings.findChildViewById(rootView, id);
            if (reportDesc == null) {
                break missingId;
            }

            id = R.id.report_image;
            ImageView reportImage = ViewBindings.findChildViewById(rootView, id);
            if (reportImage == null) {
                break missingId;
            }

            id = R.id.report_this;
            AppCompatTextView reportThis = ViewBindings.findChildViewById(rootView, id);
            if (reportThis == null) {
                break missingId;
            }

            id = R.id.report_title;
            AppCompatTextView reportTitle = ViewBindings.findChildViewById(rootView, id);
            if (reportTitle == null) {
                break missingId;
            }

            id = R.id.report_url;
            AppCompatTextView reportUrl = ViewBindings.findChildViewById(rootView, id);
            if (reportUrl == null) {
                break missingId;
            }

            id = R.id.title;
            AppCompatTextView title = ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }

            // rootLayout is passed twice, filling both rootView and rootLayout with the same view.
            return new LayoutNotFoundBinding(rootLayout, base, rootLayout, card, desc, image, reload,
                    report, reportCard, reportDesc, reportImage, reportThis, reportTitle, reportUrl, title);
        }
        // For example, a layout with every child except report_this stops at the tenth check, with
        // id equal to R.id.report_this; the message ends with that resource's name, and
        // report_title, report_url and title are never searched.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
