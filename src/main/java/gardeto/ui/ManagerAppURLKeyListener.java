/*
 * Forwards key releases in the manager applet URL field to the dialog, which re-checks all eight
 * fields for Configure.
 */
package gardeto.ui;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

class ManagerAppURLKeyListener extends KeyAdapter {
    private final ConfigJDialog dialog;

    ManagerAppURLKeyListener(final ConfigJDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void keyReleased(final KeyEvent evt) {
        dialog.jTextFieldManagerAppURLKeyReleased(evt);
    }
}
