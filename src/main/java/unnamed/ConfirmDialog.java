/*
 * Builds a custom yes/no dialog from a layout without a window title, looking up its four views
 * once in the constructor. The setters return the dialog itself, so calls can be chained before
 * show(). Setting a button's listener replaces any earlier one. Nothing here dismisses the dialog
 * on click, so a listener must call dismiss() itself if the dialog should close.
 */
package unnamed;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;

import com.ralviza.jne.R;

/**
 * A yes/no dialog with a title and a message; each button runs the listener given for it.
 */
public class ConfirmDialog extends Dialog {
    private final TextView titleText;
    private final TextView messageText;
    private final Button yesButton;
    private final Button noButton;

    public ConfirmDialog(Context context) {
        super(context);
        // requestWindowFeature must come before setContentView, or the platform throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_confirm);
        titleText = (TextView) findViewById(R.id.txt_dialog_title);
        messageText = (TextView) findViewById(R.id.txt_dialog_message);
        yesButton = (Button) findViewById(R.id.btn_yes);
        noButton = (Button) findViewById(R.id.btn_no);
    }

    /**
     * This overloads Dialog's CharSequence and int versions rather than overriding them. A call
     * with a String picks this method and sets the layout's title view.
     */
    public ConfirmDialog setTitle(String title) {
        titleText.setText(title);
        return this;
    }

    public ConfirmDialog setMessage(String message) {
        messageText.setText(message);
        return this;
    }

    public ConfirmDialog setPositiveButton(String text, View.OnClickListener listener) {
        yesButton.setText(text);
        yesButton.setOnClickListener(listener);
        return this;
    }

    public ConfirmDialog setNegativeButton(String text, View.OnClickListener listener) {
        noButton.setText(text);
        noButton.setOnClickListener(listener);
        return this;
    }
}
