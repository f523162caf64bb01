/*
 * Forwards mouse releases on the Configure button to the dialog handler that copies the fields,
 * saves them and closes the dialog.
 */
package gardeto.ui;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

class DoneMouseListener extends MouseAdapter{
    private final ConfigJDialog dialog;

    DoneMouseListener(final ConfigJDialog dialog){
        this.dialog = dialog;
    }
    @Override
    public void mouseReleased(final MouseEvent e) {
        dialog.jButtonDoneMouseReleased(e);
    }
}
