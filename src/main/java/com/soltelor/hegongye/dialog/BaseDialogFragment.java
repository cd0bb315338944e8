package com.soltelor.hegongye.dialog;

import android.os.Bundle;

import androidx.fragment.app.DialogFragment;

/**
 * Base of the app's dialogs.
 */
public class BaseDialogFragment extends DialogFragment {

    /**
     * Whether the back key and a touch outside close the dialog; subclasses apply it in onStart.
     */
    protected boolean mCanTouchDismiss = true;

    /**
     * A dialog re-created after a rotation or a process restore has lost what its constructor was
     * given (callback, titles, data), so it closes at once: the user opens it again, and a screen
     * that shows one as it starts shows it anew.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState != null) dismiss();
    }
}
