package com.solriria.calc.casio.business;

import android.util.Log;

/**
 * Reports an unexpected error of the app. There is no crash service here: the error goes to the
 * log.
 */
public enum ErrorReporter {
    INSTANCE;

    public void report(Throwable e) {
        Log.w("ErrorReporter", "reported", e);
    }
}
