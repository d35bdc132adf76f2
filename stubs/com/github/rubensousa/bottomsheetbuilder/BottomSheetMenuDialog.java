// Stand-in for com.github.rubensousa.bottomsheetbuilder.BottomSheetMenuDialog (rubensousa's
// BottomSheetBuilder library, not served here). The dialog BottomSheetBuilder.createDialog makes.
package com.github.rubensousa.bottomsheetbuilder;

import android.content.Context;

import com.google.android.material.bottomsheet.BottomSheetDialog;

/** A material bottom-sheet dialog that shows a menu. */
public class BottomSheetMenuDialog extends BottomSheetDialog {

    BottomSheetMenuDialog(Context context, int theme) {
        super(context, theme);
    }
}
