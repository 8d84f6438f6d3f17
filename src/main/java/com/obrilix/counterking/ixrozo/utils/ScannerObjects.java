package com.obrilix.counterking.ixrozo.utils;

public final class ScannerObjects {
    private ScannerObjects() {}

    /** Throws a NullPointerException with the message when obj is null. */
    public static <T> T requireNonNull(T obj, String message) {
        if (obj == null) throw new NullPointerException(message);
        return obj;
    }
}
