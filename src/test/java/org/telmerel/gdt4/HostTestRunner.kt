/*
 * Sets the sandbox's external storage state to mounted for every test, then lets Robolectric
 * continue its own setup.
 */
package org.telmerel.gdt4

import java.lang.reflect.Method
import org.junit.runners.model.FrameworkMethod
import org.robolectric.RobolectricTestRunner
import org.robolectric.internal.bytecode.Sandbox
import org.robolectric.shadows.ShadowEnvironment

/**
 * Robolectric as the app's host, with the device's external storage mounted before App starts
 * (App's log file lives there).
 */
class HostTestRunner(testClass: Class<*>) : RobolectricTestRunner(testClass) {
    override fun beforeTest(sandbox: Sandbox, method: FrameworkMethod, bootstrappedMethod: Method) {
        // The shadow is loaded through the sandbox, because the app's code sees only the sandbox's
        // copy of the class; its static setter is called by reflection.
        sandbox.bootstrappedClass<Any>(ShadowEnvironment::class.java)
            .getMethod("setExternalStorageState", String::class.java).invoke(null, "mounted")
        super.beforeTest(sandbox, method, bootstrappedMethod)
    }
}
