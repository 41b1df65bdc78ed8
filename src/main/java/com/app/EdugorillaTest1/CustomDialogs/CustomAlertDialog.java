/*
 * Builds the AlertDialog once, in the constructor, around dialog_custom_alert and keeps its body
 * text and two buttons. The setters change those views directly, so they work before or after
 * show(). show and dismiss pass straight to the wrapped dialog.
 */
package com.app.EdugorillaTest1.CustomDialogs;

import android.app.AlertDialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.app.EdugorillaTest1.R;

/**
 * A dialog with a body text and up to two buttons. A button stays hidden until it is set; its
 * listener decides whether the dialog is dismissed.
 */
public class CustomAlertDialog {
    public AlertDialog dialog;
    public TextView body;
    public Button button1;
    public Button button3;

    public CustomAlertDialog(Context context) {
        // The null root gives the view no parent layout params; setView attaches it to the dialog.
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_custom_alert, null);
        body = view.findViewById(R.id.tv_alert_body);
        button1 = view.findViewById(R.id.btn_alert_1);
        button3 = view.findViewById(R.id.btn_alert_3);
        dialog = new AlertDialog.Builder(context).setView(view).create();
    }

    public void setBody(String text) {
        body.setText(text);
    }

    public void setButton1(String text, View.OnClickListener listener) {
        setButton(button1, text, listener);
    }

    public void setButton3(String text, View.OnClickListener listener) {
        setButton(button3, text, listener);
    }

    /**
     * This is the only place that changes a button's visibility, and it only sets VISIBLE. A
     * second call replaces the text and the listener.
     */
    private void setButton(Button button, String text, View.OnClickListener listener) {
        button.setText(text);
        button.setOnClickListener(listener);
        button.setVisibility(View.VISIBLE);
    }

    public void show() {
        dialog.show();
    }

    public void dismiss() {
        dialog.dismiss();
    }
}
