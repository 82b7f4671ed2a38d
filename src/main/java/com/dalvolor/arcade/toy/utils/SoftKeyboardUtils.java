/*
 * Shows a bottom-anchored input dialog that opens the soft keyboard and reports each edit,
 * trimmed, to an OnInputChangeListener. It also offers helpers to show and hide the keyboard and
 * to read the screen height. The dialog hides the keyboard when its outer area is tapped or when
 * it is dismissed. It opens the keyboard shortly after it appears.
 */
package com.dalvolor.arcade.toy.utils;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import com.dalvolor.arcade.toy.R;
import com.dalvolor.arcade.toy.databinding.DialogInputBinding;

public class SoftKeyboardUtils {

    public static void showInputDialog(final Context context, String sendStr, OnInputChangeListener inputChangeListener) {
        Dialog mAlertDialog = new Dialog(context, R.style.DLG_BASE);
        DialogInputBinding binding = DialogInputBinding.inflate(LayoutInflater.from(context));
        mAlertDialog.setContentView(binding.getRoot());
        int screenHeight = SoftKeyboardUtils.getScreenHeight(context);
        // The root view takes half the display height in pixels, e.g. 1000 px on a 2000 px
        // display.
        binding.viewRoot.getLayoutParams().height = screenHeight / 2;
        // swallow clicks on the input area so they don't reach viewRoot
        binding.viewInput.setOnClickListener(new OnSingleClickListener() {
            @Override
            protected void onFilterMultipleClick(View v) {

            }
        });
        // Tapping the root outside the input hides the keyboard without closing the dialog; both
        // listeners share OnSingleClickListener's global 700 ms throttle.
        binding.viewRoot.setOnClickListener(new OnSingleClickListener() {
            @Override
            protected void onFilterMultipleClick(View v) {
                hideKeyboard(context, binding.edittext);
            }
        });
        binding.edittext.setFocusable(true);
        binding.edittext.setFocusableInTouchMode(true);
        binding.edittext.requestFocus();
        // The text is set before the watcher is added, so the preset value does not fire
        // onInputChange.
        binding.edittext.setText(sendStr);
        binding.edittext.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Reads the whole field and trims it, so "  hi " is reported as "hi" after every
                // edit, deletions included; a null listener is skipped.
                final String trim = binding.edittext.getText().toString().trim();
                if (inputChangeListener != null) inputChangeListener.onInputChange(trim);
            }
        });
        Window window = mAlertDialog.getWindow();
        window.setGravity(Gravity.BOTTOM);
        // Zero decor padding with MATCH_PARENT width lets the dialog span the full screen width at
        // the bottom, over a light 0.1 dim.
        window.getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams attributes = window.getAttributes();
        attributes.width = WindowManager.LayoutParams.MATCH_PARENT;
        attributes.height = WindowManager.LayoutParams.WRAP_CONTENT;
        attributes.dimAmount = 0.1f;
        window.setAttributes(attributes);
        mAlertDialog.setCancelable(true);
        // Back presses and outside taps cancel the dialog, and the dismiss listener then hides the
        // keyboard.
        mAlertDialog.setCanceledOnTouchOutside(true);
        mAlertDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                hideKeyboard(context, binding.edittext);
            }
        });
        mAlertDialog.setOnShowListener(dialog -> {
            // The 200 ms delay lets the dialog's window be shown and focused before focus is
            // requested and the keyboard is asked for.
            binding.edittext.postDelayed(() -> {
                binding.edittext.requestFocus();
                showKeyboard(binding.edittext);
            }, 200);
        });
        mAlertDialog.show();
    }

    public interface OnInputChangeListener {
        void onInputChange(String input);
    }

    public static void hideKeyboard(Context context, EditText editText) {
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        // Uses the edit text's window token, so the hide needs the edit text to be attached to a
        // window.
        imm.hideSoftInputFromWindow(editText.getWindowToken(), 0);
    }

    public static int getScreenHeight(Context context) {
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics outMetrics = new DisplayMetrics();
        wm.getDefaultDisplay().getMetrics(outMetrics);
        return outMetrics.heightPixels;
    }

    public static void showKeyboard(EditText editText) {
        InputMethodManager imm = (InputMethodManager) editText.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.showSoftInput(editText, InputMethodManager.SHOW_FORCED);
        imm.toggleSoftInput(InputMethodManager.SHOW_FORCED, InputMethodManager.HIDE_IMPLICIT_ONLY);
    }
}
