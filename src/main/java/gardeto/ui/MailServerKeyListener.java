/*
 * Forwards key releases in the mail server field to the dialog, which re-checks all eight fields
 * to enable Configure.
 */
package gardeto.ui;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

class MailServerKeyListener extends KeyAdapter {
    private final ConfigJDialog dialog;

    MailServerKeyListener(final ConfigJDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void keyReleased(final KeyEvent evt) {
        dialog.jTextFieldMailServerKeyReleased(evt);
    }
}
