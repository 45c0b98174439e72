package com.zalrenex.iq_lovesms_01;

import android.app.Dialog;
import android.content.Context;

/**
 * A plain dialog; the type of Home_page's progress-dialog field.
 */
public class TransparentProgressDialog extends Dialog {

    public TransparentProgressDialog(Context context) {
        super(context);
    }
}
