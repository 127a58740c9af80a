/*
 * Stand-in for QMUI's dialog under its obfuscated name: b.a is the message dialog builder, with
 * t(cancelable), B(message), c(action) and v() to show.
 */
package com.qmuiteam.qmui.widget.dialog;

import android.content.Context;

public class b {
    public static class a extends QMUIDialog.MessageDialogBuilder {
        public a(Context context) {
            super(context);
        }

        public a t(boolean cancelable) {
            dialog.setCancelable(cancelable);
            return this;
        }

        public a B(CharSequence message) {
            setMessage(message);
            return this;
        }

        public a c(CharSequence text, QMUIDialog.ActionListener listener) {
            addAction(text, listener);
            return this;
        }

        public QMUIDialog v() {
            dialog.show();
            return dialog;
        }
    }
}
