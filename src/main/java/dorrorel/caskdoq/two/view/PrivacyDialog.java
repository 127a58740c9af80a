/*
 * Shows a consent dialog only until the user agrees, tracking this with a "first" boolean in the
 * "LuckyPrivacy" SharedPreferences. showIfFirstLaunch reads that flag and, if it is still unset or
 * true, creates the dialog, attaches the caller's listener and shows it. On the first show,
 * onCreate inflates the layout, builds a message with two clickable ranges that call
 * PrivacyActivity.showAgreement, and wires the buttons. The positive button dismisses the dialog,
 * clears the flag and then calls onAgree. The negative button dismisses it and calls onDisagree
 * without touching the flag. Every show() rebuilds the message and button visibility.
 */
package dorrorel.caskdoq.two.view;

import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import dorrorel.caskdoq.two.R;
import dorrorel.caskdoq.two.activty.PrivacyActivity;

public class PrivacyDialog extends Dialog {

    private TextView messageView;
    private Button negativeButton;
    private Button positiveButton;
    private View columnLine;
    private String messageText;
    /**
     * Receives the button outcome and may be null; with no listener, both buttons only dismiss,
     * and the positive button still clears the flag.
     */
    public PrivacyListener listener;
    /**
     * When true, updateViews hides the negative button and its divider, leaving the positive
     * button as the only way to close the dialog.
     */
    private boolean hideButtons = false;

    public PrivacyDialog(Context context) {
        super(context, R.style.CustomDialog);
    }

    private void bindListeners() {
        positiveButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Writing false here is what makes later showIfFirstLaunch calls return false;
                // apply() saves to disk in the background, but readers of these preferences see
                // the new value at once.
                dismiss();
                SharedPreferences preference = getContext().getSharedPreferences("LuckyPrivacy",
                        Context.MODE_PRIVATE);
                SharedPreferences.Editor editor = preference.edit();
                editor.putBoolean("first", false).apply();
                if (null != listener) {
                    listener.onAgree();
                }
            }
        });

        negativeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Declining leaves "first" as it was, so the next showIfFirstLaunch call shows the
                // dialog again.
                dismiss();
                if (null != listener) {
                    listener.onDisagree();
                }
            }
        });
    }

    private void initViews() {
        negativeButton = findViewById(R.id.negtive);
        positiveButton = findViewById(R.id.positive);
        TextView titleTextView = findViewById(R.id.title);
        messageView = findViewById(R.id.message);
        columnLine = findViewById(R.id.column_line);
        SpannableStringBuilder spannableString = new SpannableStringBuilder();
        spannableString.append("\u8bf7\u60a8\u5148\u9605\u8bfb\u5e76\u4e86\u89e3\u300a\u7528\u6237\u534f\u8bae\u300b\u548c\u300a\u9690\u79c1\u653f\u7b56\u300b\u6211\u4eec\u5c06\u4e25\u683c\u6309\u7167\u4e0a\u8ff0\u534f\u8bae\u4e3a\u60a8\u63d0\u4f9b\u670d\u52a1\uff0c\u4fdd\u62a4\u60a8\u7684\u4fe1\u606f\u5b89\u5168\uff0c\u70b9\u51fb\u201c\u540c\u610f\u201d\u5373\u8868\u793a\u60a8\u5df2\u9605\u8bfb\u5e76\u540c\u610f\u5168\u90e8\u6761\u6b3e\uff0c\u53ef\u4ee5\u7ee7\u7eed\u4f7f\u7528\u6211\u4eec\u7684\u4ea7\u54c1\u548c\u670d\u52a1\u3002");
        ClickableSpan userSpan = new ClickableSpan() {
            @Override
            public void onClick(View view) {
                PrivacyActivity.showAgreement(getContext(),1);
            }
        };
        ClickableSpan privacySpan = new ClickableSpan() {
            @Override
            public void onClick(View view) {
                PrivacyActivity.showAgreement(getContext(), 0);
            }
        };
        // ranges cover the two bracketed agreement titles in the text
        spannableString.setSpan(userSpan, 9, 13, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(privacySpan, 16, 20, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        messageView.setText(spannableString);
        ForegroundColorSpan privacyTitleColor = new ForegroundColorSpan(Color.parseColor("#0000FF"));
        ForegroundColorSpan userTitleColor = new ForegroundColorSpan(Color.parseColor("#0000FF"));
        // The colour spans reuse the click ranges, and span ends are exclusive: 9..13 covers
        // indices 9 to 12 and 16..20 covers 16 to 19, so these numbers must change whenever the
        // text changes.
        spannableString.setSpan(userTitleColor, 9, 13, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(privacyTitleColor, 16, 20, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        // Without LinkMovementMethod, the TextView does not pass taps to the ClickableSpans, so
        // neither agreement would open.
        messageView.setMovementMethod(LinkMovementMethod.getInstance());
        // Setting the text again after adding the colour spans makes the view show the final set
        // of spans.
        messageView.setText(spannableString);
    }

    /**
     * Rebuilds the same spanned message as initViews and then applies hideButtons; it uses the
     * view fields that initViews looks up, so it must not run before onCreate.
     */
    private void updateViews() {
        messageView.setText(messageText);
        SpannableStringBuilder spannableString = new SpannableStringBuilder();
        spannableString.append("\u8bf7\u60a8\u5148\u9605\u8bfb\u5e76\u4e86\u89e3\u300a\u7528\u6237\u534f\u8bae\u300b\u548c\u300a\u9690\u79c1\u653f\u7b56\u300b\u6211\u4eec\u5c06\u4e25\u683c\u6309\u7167\u4e0a\u8ff0\u534f\u8bae\u4e3a\u60a8\u63d0\u4f9b\u670d\u52a1\uff0c\u4fdd\u62a4\u60a8\u7684\u4fe1\u606f\u5b89\u5168\uff0c\u70b9\u51fb\u201c\u540c\u610f\u201d\u5373\u8868\u793a\u60a8\u5df2\u9605\u8bfb\u5e76\u540c\u610f\u5168\u90e8\u6761\u6b3e\uff0c\u53ef\u4ee5\u7ee7\u7eed\u4f7f\u7528\u6211\u4eec\u7684\u4ea7\u54c1\u548c\u670d\u52a1\u3002");
        ClickableSpan userSpan = new ClickableSpan() {
            @Override
            public void onClick(View view) {
                PrivacyActivity.showAgreement(getContext(), 1);
            }
        };
        ClickableSpan privacySpan = new ClickableSpan() {
            @Override
            public void onClick(View view) {
                PrivacyActivity.showAgreement(getContext(), 0);
            }
        };
        spannableString.setSpan(userSpan, 9, 13, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(privacySpan, 16, 20, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        messageView.setText(spannableString);
        ForegroundColorSpan privacyTitleColor = new ForegroundColorSpan(Color.parseColor("#0000FF"));
        ForegroundColorSpan userTitleColor = new ForegroundColorSpan(Color.parseColor("#0000FF"));
        spannableString.setSpan(userTitleColor, 9, 13, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(privacyTitleColor, 16, 20, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        messageView.setMovementMethod(LinkMovementMethod.getInstance());
        messageView.setText(spannableString);

        // The divider is hidden together with the negative button, so no line is left beside the
        // single remaining button.
        if (hideButtons) {
            columnLine.setVisibility(View.GONE);
            negativeButton.setVisibility(View.GONE);
        } else {
            negativeButton.setVisibility(View.VISIBLE);
            columnLine.setVisibility(View.VISIBLE);
        }
    }

    /**
     * A missing key reads as true, so on a fresh install the dialog is shown and the method
     * returns true; once the user agrees, the stored false makes it return false without creating
     * a dialog.
     */
    public static boolean showIfFirstLaunch(Context context, PrivacyListener listener) {
        SharedPreferences preference = context.getSharedPreferences("LuckyPrivacy",
                Context.MODE_PRIVATE);
        boolean isFirst = preference.getBoolean("first", true);

        if (isFirst) {
            PrivacyDialog dialog = new PrivacyDialog(context);
            dialog.setListener(listener);
            dialog.show();
            return true;
        }else{
            return false;
        }
    }

    public PrivacyDialog setListener(PrivacyListener listener) {
        this.listener = listener;
        return this;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.privacy_dialog_layout);
        setCanceledOnTouchOutside(false);
        // With outside touches and the back key both disabled, the two buttons are the only way to
        // close the dialog, so the listener always hears the outcome.
        setCancelable(false);
        // initViews must come first because updateViews and bindListeners both use the views it
        // finds.
        initViews();
        updateViews();
        bindListeners();
    }

    @Override
    public void show() {
        // Calling super.show() first lets onCreate run on the first show, so the views exist
        // before updateViews uses them.
        super.show();
        updateViews();
    }

    /**
     * onAgree is called after the flag has been cleared; onDisagree is called with the flag
     * unchanged.
     */
    public interface PrivacyListener {
        void onAgree();

        void onDisagree();
    }
}
