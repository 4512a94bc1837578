package org.telmerel.gdt4

import android.app.Application

class App : Application() {

    override fun onCreate() {
        super.onCreate()
    }
}
