package com.ralterix.android.health.ui.activity

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModel
import org.koin.core.context.GlobalContext

/** The screen's view model from the app's Koin module. */
inline fun <reified T : ViewModel> ComponentActivity.provideViewModel(): T = GlobalContext.get().get(T::class)
