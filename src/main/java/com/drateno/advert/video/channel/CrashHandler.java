/*
 * Installs one shared instance as the JVM-wide default uncaught-exception handler. It logs each
 * uncaught throwable through YLog and then passes it to whichever default handler was in place
 * when init ran, so the usual crash handling still happens. The earlier handler is held in the
 * singleton, so only the first init that replaces another handler decides where exceptions go
 * next.
 */
package com.drateno.advert.video.channel;

import android.app.Application;

import com.drateno.sdk.kit.YLog;

/**
 * Logs an exception that no one catches, then hands it on to the handler that was there before.
 */
public class CrashHandler implements Thread.UncaughtExceptionHandler {
    private static final CrashHandler INSTANCE = new CrashHandler();
    private Thread.UncaughtExceptionHandler previousHandler;

    public static CrashHandler getInstance() {
        return INSTANCE;
    }

    public void init(Application application) {
        // A second init keeps the handler before this one, so that nothing hands on to itself.
        if (Thread.getDefaultUncaughtExceptionHandler() != this) {
            previousHandler = Thread.getDefaultUncaughtExceptionHandler();
            Thread.setDefaultUncaughtExceptionHandler(this);
        }
    }

    @Override
    public void uncaughtException(Thread thread, Throwable ex) {
        YLog.e("uncaught exception in " + thread.getName() + ": " + ex);
        // With no earlier handler the exception is only logged, and nothing else handles it.
        if (previousHandler != null) {
            previousHandler.uncaughtException(thread, ex);
        }
    }
}
