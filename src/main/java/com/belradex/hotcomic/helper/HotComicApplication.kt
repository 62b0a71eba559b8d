/*
 * Holds process-wide references to the application and its PreferencesManager, so other code can
 * reach them statically. Both are null until onCreate runs.
 */
package com.belradex.hotcomic.helper

import android.app.Application
import app.ui.recycler.PreferencesManager

class HotComicApplication : Application() {
    companion object {
        @Volatile
        var instance: HotComicApplication? = null
        @Volatile
        @JvmField var store: PreferencesManager? = null

        @JvmStatic fun getStore(): PreferencesManager? {
            return store
        }
    }

    override fun onCreate() {
        super.onCreate()
        instance = this
        // Instance is assigned first, so the manager gets a non-null application.
        store = PreferencesManager.getInstance(instance)
    }
}
