package com.obrilix.counterking.ixrozo.utils.cp;

import android.content.Context;

/**
 * Process-wide application context for code that runs before or outside any screen. Java, so
 * that callers may read it as nullable or not.
 */
public final class OkContext {
    private static final OkContext INSTANCE = new OkContext();

    private Context context;

    private OkContext() {}

    public static OkContext getInstance() {
        return INSTANCE;
    }

    public Context getContext() {
        return context;
    }

    public void setContext(Context context) {
        this.context = context;
    }
}
