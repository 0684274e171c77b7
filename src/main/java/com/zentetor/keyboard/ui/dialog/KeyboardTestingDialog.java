package com.zentetor.keyboard.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.InputType;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

import com.zentetor.keyboard.R;

/**
 * A dialog with a single multi-line text field for trying the keyboard out.
 */
public class KeyboardTestingDialog extends DialogFragment {
    private static final int PADDING_DP = 16;

    public KeyboardTestingDialog() {
        // Required by the FragmentManager to recreate the dialog.
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(final Bundle savedInstanceState) {
        final Context context = requireContext();
        final int padding =
                Math.round(PADDING_DP * context.getResources().getDisplayMetrics().density);

        final EditText editText = new EditText(context);
        editText.setHint(R.string.keyboard_test_hint);
        editText.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_MULTI_LINE);
        editText.setPadding(padding, padding, padding, padding);

        // A null listener is enough: the button dismisses the dialog by itself.
        final AlertDialog dialog = new AlertDialog.Builder(context)
                .setTitle(R.string.keyboard_test_title)
                .setView(editText)
                .setPositiveButton(android.R.string.ok, null)
                .create();

        // Opens the soft keyboard as soon as the dialog shows.
        final Window window = dialog.getWindow();
        if (window != null) {
            window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);
        }
        return dialog;
    }
}
