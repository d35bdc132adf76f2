// Stand-in for com.github.rubensousa.bottomsheetbuilder.BottomSheetBuilder (rubensousa's
// BottomSheetBuilder library, not served here). Lists a menu's visible items in a material
// bottom sheet; a tap dismisses the sheet and hands the MenuItem to the listener.
package com.github.rubensousa.bottomsheetbuilder;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupMenu;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.core.graphics.drawable.DrawableCompat;
import androidx.core.widget.NestedScrollView;

import com.github.rubensousa.bottomsheetbuilder.adapter.BottomSheetItemClickListener;
import com.google.android.material.bottomsheet.BottomSheetBehavior;

import java.util.ArrayList;
import java.util.List;

/** Builds a {@link BottomSheetMenuDialog} from titles and menus, in the order they are added. */
public class BottomSheetBuilder {

    private final Context context;
    private final int theme;
    /** Titles (String) and menus (Menu); a menu's items are read when the dialog is created. */
    private final List<Object> entries = new ArrayList<>();
    private int mode;
    private int iconTintColorRes;
    private BottomSheetItemClickListener itemClickListener;

    public BottomSheetBuilder(Context context, int theme) {
        this.context = context;
        this.theme = theme;
    }

    /** The layout of the items. Only the list layout (0) is drawn. */
    public BottomSheetBuilder setMode(int mode) {
        this.mode = mode;
        return this;
    }

    /** Adds a header line. */
    public BottomSheetBuilder addTitleItem(String title) {
        entries.add(title);
        return this;
    }

    /** Adds the items of a menu resource. */
    public BottomSheetBuilder setMenu(int menuRes) {
        Menu menu = new PopupMenu(context, new View(context)).getMenu();
        new MenuInflater(context).inflate(menuRes, menu);
        entries.add(menu);
        return this;
    }

    /** Adds the visible items of a menu. */
    public BottomSheetBuilder setMenu(Menu menu) {
        entries.add(menu);
        return this;
    }

    /** Tints the item icons with this color resource. */
    public BottomSheetBuilder setIconTintColorResource(int colorRes) {
        this.iconTintColorRes = colorRes;
        return this;
    }

    public BottomSheetBuilder setItemClickListener(BottomSheetItemClickListener listener) {
        this.itemClickListener = listener;
        return this;
    }

    public BottomSheetMenuDialog createDialog() {
        BottomSheetMenuDialog dialog = new BottomSheetMenuDialog(context, theme);
        Context themed = dialog.getContext();

        LinearLayout list = new LinearLayout(themed);
        list.setOrientation(LinearLayout.VERTICAL);
        list.setPadding(0, dp(themed, 8), 0, dp(themed, 8));
        for (Object entry : entries) {
            if (entry instanceof String) {
                list.addView(titleRow(themed, (String) entry));
            } else {
                Menu menu = (Menu) entry;
                for (int i = 0; i < menu.size(); i++) {
                    MenuItem item = menu.getItem(i);
                    if (item.isVisible()) {
                        list.addView(itemRow(themed, dialog, item));
                    }
                }
            }
        }

        NestedScrollView scroll = new NestedScrollView(themed);
        scroll.addView(list, new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        dialog.setContentView(scroll);
        dialog.getBehavior().setState(BottomSheetBehavior.STATE_EXPANDED);
        return dialog;
    }

    private TextView titleRow(Context themed, String title) {
        TextView view = new TextView(themed);
        view.setText(title);
        view.setTypeface(Typeface.DEFAULT_BOLD);
        view.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        view.setSingleLine(true);
        view.setPadding(dp(themed, 16), dp(themed, 12), dp(themed, 16), dp(themed, 12));
        return view;
    }

    private TextView itemRow(Context themed, BottomSheetMenuDialog dialog, MenuItem item) {
        TextView view = new TextView(themed);
        view.setText(item.getTitle());
        view.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        view.setGravity(Gravity.CENTER_VERTICAL);
        view.setMinHeight(dp(themed, 48));
        view.setPadding(dp(themed, 16), 0, dp(themed, 16), 0);
        view.setCompoundDrawablePadding(dp(themed, 32));
        view.setEnabled(item.isEnabled());
        Drawable icon = item.getIcon();
        if (icon != null) {
            icon = DrawableCompat.wrap(icon.mutate());
            if (iconTintColorRes != 0) {
                DrawableCompat.setTint(icon, ContextCompat.getColor(themed, iconTintColorRes));
            }
            view.setCompoundDrawablesRelativeWithIntrinsicBounds(icon, null, null, null);
        }
        TypedArray a = themed.obtainStyledAttributes(
                new int[]{android.R.attr.selectableItemBackground});
        view.setBackground(a.getDrawable(0));
        a.recycle();
        view.setOnClickListener(v -> {
            dialog.dismiss();
            if (itemClickListener != null) {
                itemClickListener.onBottomSheetItemClick(item);
            }
        });
        return view;
    }

    private static int dp(Context context, int value) {
        return Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value,
                context.getResources().getDisplayMetrics()));
    }
}
