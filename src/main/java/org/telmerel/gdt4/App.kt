/*
 * Plants a Timber tree that writes log output to a file, so every later Timber call is recorded
 * from app start.
 */
package org.telmerel.gdt4

import android.app.Application
import org.telmerel.gdt4.ui.util.FileLoggingTree
import timber.log.Timber

class App : Application() {

    override fun onCreate() {
        super.onCreate()
        Timber.plant(FileLoggingTree(this))
    }
}
