/*
 * Keeps the splash activity for subclasses; because the class is abstract, the ResponseCallback
 * methods are left for them to write.
 */
package com.belradex.hotcomic.activities;

import app.db.dao.ResponseCallback;

/**
 * The splash's login callback. The threads it starts open the next screen from its activity.
 */
public abstract class SplashLoginCallback implements ResponseCallback {
    public final SplashScreenActivity activity;

    public SplashLoginCallback(SplashScreenActivity activity) {
        this.activity = activity;
    }
}
