/*
 * Stand-in for QMUI's dialog and its message dialog builder (the QMUI aar's resources don't pass
 * Debian's aapt), on the framework's AlertDialog.
 */
package com.qmuiteam.qmui.widget.dialog;

import android.app.AlertDialog;
import android.content.Context;

public class QMUIDialog extends AlertDialog {
    public QMUIDialog(Context context) {
        super(context);
    }

    public interface ActionListener {
        void onClick(QMUIDialog dialog, int index);
    }

    public static class MessageDialogBuilder {
        protected final QMUIDialog dialog;
        private int actions;

        public MessageDialogBuilder(Context context) {
            dialog = new QMUIDialog(context);
        }

        public MessageDialogBuilder setTitle(CharSequence title) {
            dialog.setTitle(title);
            return this;
        }

        public MessageDialogBuilder setMessage(CharSequence message) {
            dialog.setMessage(message);
            return this;
        }

        /** Actions fill the positive, negative and neutral buttons in turn. */
        public MessageDialogBuilder addAction(CharSequence text, ActionListener listener) {
            int index = actions++;
            int button = index == 0 ? BUTTON_POSITIVE : index == 1 ? BUTTON_NEGATIVE : BUTTON_NEUTRAL;
            // Clicking an action here also closes the dialog, unlike QMUI, where the dialog stays
            // open until the listener dismisses it.
            dialog.setButton(button, text, (d, which) -> listener.onClick(dialog, index));
            return this;
        }

        public MessageDialogBuilder setCancelable(boolean cancelable) {
            dialog.setCancelable(cancelable);
            return this;
        }

        public QMUIDialog create() {
            return dialog;
        }

        public QMUIDialog show() {
            dialog.show();
            return dialog;
        }
    }
}
