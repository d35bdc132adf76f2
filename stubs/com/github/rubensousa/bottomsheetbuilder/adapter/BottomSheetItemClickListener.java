// Stand-in for com.github.rubensousa.bottomsheetbuilder.adapter.BottomSheetItemClickListener
// (rubensousa's BottomSheetBuilder library, not served here).
package com.github.rubensousa.bottomsheetbuilder.adapter;

import android.view.MenuItem;

/** Told which menu item of the sheet was tapped. */
public interface BottomSheetItemClickListener {
    void onBottomSheetItemClick(MenuItem item);
}
