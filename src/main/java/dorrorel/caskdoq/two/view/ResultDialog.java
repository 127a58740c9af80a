/*
 * Shows a message dialog whose title and message are fixed when it is constructed; showResult
 * creates and shows one in a single call. onCreate inflates the layout, fills in the texts and
 * wires the close button, which only dismisses. Touching outside does not close the dialog, but it
 * can still be cancelled in other ways.
 */
package dorrorel.caskdoq.two.view;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import com.qmuiteam.qmui.alpha.QMUIAlphaImageButton;

import dorrorel.caskdoq.two.R;

public class ResultDialog extends Dialog {
    private String title;
    private String message;

    public ResultDialog(Context context, String title, String message) {
        super(context, R.style.CustomDialog);
        this.title = title;
        this.message = message;
    }

    private void initViews() {
        // The view with id positive is cast to QMUIAlphaImageButton, so the layout must declare it
        // as that type or this line throws.
        ImageButton close = (QMUIAlphaImageButton) findViewById(R.id.positive);
        TextView titleTv = findViewById(R.id.title);
        TextView messageTv = findViewById(R.id.message);
        titleTv.setText(title);
        messageTv.setText(message);
        close.setOnClickListener(this::onCloseClick);
    }

    private void onCloseClick(View v) {
        this.dismiss();
    }

    public static void showResult(Context context, String title, String message) {
        ResultDialog dialog = new ResultDialog(context, title, message);
        dialog.show();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.result_dialog_layout);
        setCanceledOnTouchOutside(false);
        initViews();
    }

    @Override
    public void show() {
        super.show();
    }
}
