/*
 * Forwards mouse releases on the Cancel button to ConfigJDialog.jButtonCancelMouseReleased, which
 * hides and disposes the dialog without saving anything.
 */
package gardeto.ui;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

class CancelMouseListener extends MouseAdapter{
    private final ConfigJDialog dialog;

    CancelMouseListener(final ConfigJDialog dialog){
        this.dialog = dialog;
    }
    @Override
    public void mouseReleased(final MouseEvent e) {
        dialog.jButtonCancelMouseReleased(e);
    }
}
