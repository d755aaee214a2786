package com.ixlevia.dialog.progress;

import android.content.Context;

/**
 * Makes waiting dialogs: the type asked for, else the type set by {@link #init(Class)},
 * SweetProgressDialog unless changed. A type needs a public constructor taking a Context.
 */
public class WmsProgressDialog {

    private static Class<? extends IProgressDialog> mDialogType = SweetProgressDialog.class;

    private WmsProgressDialog() {
    }

    public static void init(Class<? extends IProgressDialog> dialogType) {
        mDialogType = dialogType;
    }

    /**
     * A null type makes the default type.
     */
    public static IProgressDialog get(Context context, Class<? extends IProgressDialog> dialogType) {
        Class<? extends IProgressDialog> type = dialogType != null ? dialogType : mDialogType;
        try {
            return type.getConstructor(Context.class).newInstance(context);
        } catch (ReflectiveOperationException e) {
            throw new IllegalArgumentException(type.getName() + " needs a public constructor (Context)", e);
        }
    }
}
