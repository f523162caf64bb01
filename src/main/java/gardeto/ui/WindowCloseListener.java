/*
 * Forwards the window-closing event to ConfigJDialog.closeDialog, so the title-bar close button
 * hides and disposes the dialog without saving.
 */
package gardeto.ui;

import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

class WindowCloseListener extends WindowAdapter{
    private final ConfigJDialog dialog;

    WindowCloseListener(final ConfigJDialog dialog){
        this.dialog = dialog;
    }
    @Override
    public void windowClosing(final WindowEvent e) {
        dialog.closeDialog(e);
    }
}
