// Stand-in for dora's DoraLoadingDialog (JitPack only): a modal progress dialog with a message.
package dora.widget;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

public class DoraLoadingDialog extends Dialog {
    private String messageText;

    public DoraLoadingDialog(Activity activity) {
        super(activity);
    }

    public String getMessageText() {
        return messageText;
    }

    public void setMessageText(String messageText) {
        this.messageText = messageText;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout root = new LinearLayout(getContext());
        root.setOrientation(LinearLayout.VERTICAL);
        root.setGravity(Gravity.CENTER);
        int pad = (int) (24 * getContext().getResources().getDisplayMetrics().density);
        root.setPadding(pad, pad, pad, pad);
        root.addView(new ProgressBar(getContext()));
        TextView text = new TextView(getContext());
        text.setText(messageText);
        root.addView(text);
        setContentView(root);
    }
}
