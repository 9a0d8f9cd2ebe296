/*
 * Starts Koin when the application is created, configured through DispatchLambda(this, 5).
 */
package com.ralterix.android.health

import android.app.Application
import dispatch.DispatchLambda
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin

class App : Application() {
    override fun onCreate() {
        super.onCreate()
        // Clears any running Koin context first.
        stopKoin()
        startKoin(DispatchLambda(this, 5))
    }
}
