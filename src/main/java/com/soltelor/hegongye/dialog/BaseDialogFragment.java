package com.soltelor.hegongye.dialog;

import androidx.fragment.app.DialogFragment;

/**
 * Base of the app's dialogs.
 */
public class BaseDialogFragment extends DialogFragment {

    /**
     * Whether the back key and a touch outside close the dialog; subclasses apply it in onStart.
     */
    protected boolean mCanTouchDismiss = true;
}
