@file:JvmName("ViewVisibility")

package com.bumptech.glide

import android.view.View

/** Kotlin form of [f.z]: hide the view (GONE). */
fun View.z() = f.z(this)
