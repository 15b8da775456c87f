/*
 * Dialog click listener whose handler takes no action; the constructor's int argument is accepted
 * but never stored.
 */
package app.main.ui;

import android.content.DialogInterface;

public final class DismissDialogListener implements DialogInterface.OnClickListener {

    public DismissDialogListener(int i) {
    }

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialogInterface, int i) {
    }
}
