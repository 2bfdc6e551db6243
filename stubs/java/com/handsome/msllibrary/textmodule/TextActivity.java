// Stand-in for com.handsome.msllibrary.textmodule.TextActivity (not served): a text field and a Done
// button. It is started for a result with the layer's extras (X, Y, wi, he, text, fontName, tColor, ...)
// and returns RESULT_OK with the same extras and the entered text; an empty text cancels.
package com.handsome.msllibrary.textmodule;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

public class TextActivity extends Activity {
    private EditText editText;
    private Bundle extras;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        extras = getIntent().getExtras() != null ? getIntent().getExtras() : new Bundle();
        int pad = Math.round(16 * getResources().getDisplayMetrics().density);

        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setPadding(pad, pad, pad, pad);
        root.setBackgroundColor(Color.WHITE);

        editText = new EditText(this);
        editText.setId(View.generateViewId());
        editText.setHint("Enter text");
        editText.setMinLines(3);
        editText.setGravity(Gravity.TOP | Gravity.START);
        editText.setTextColor(Color.BLACK);
        String text = extras.getString("text", "");
        editText.setText(text);
        editText.setSelection(text.length());
        String font = extras.getString("fontName", "");
        if (font != null && !font.equals("")) {
            try {
                editText.setTypeface(Typeface.createFromAsset(getAssets(), font));
            } catch (RuntimeException e) {
                editText.setTypeface(Typeface.DEFAULT);
            }
        }
        root.addView(editText, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT));

        LinearLayout buttons = new LinearLayout(this);
        buttons.setGravity(Gravity.END);
        Button cancel = new Button(this);
        cancel.setText(android.R.string.cancel);
        cancel.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                setResult(RESULT_CANCELED);
                finish();
            }
        });
        Button done = new Button(this);
        done.setId(View.generateViewId());
        done.setText("Done");
        done.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                done();
            }
        });
        buttons.addView(cancel);
        buttons.addView(done);
        root.addView(buttons);
        setContentView(root);
    }

    private void done() {
        String text = editText.getText().toString();
        if (text.trim().length() == 0) {
            setResult(RESULT_CANCELED);
        } else {
            Bundle result = new Bundle(extras);
            result.putString("text", text);
            Intent data = new Intent();
            data.putExtras(result);
            setResult(RESULT_OK, data);
        }
        finish();
    }
}
