package com.ralterix.android.repository

import androidx.test.core.app.ApplicationProvider
import android.content.Context
import com.ralterix.android.repository.datastore.UserDataStoreImpl
import com.ralterix.android.repository.network.ApiClient
import retrofit2.Retrofit
import stubserver.AppServer

/** Starts the server stand-in once and builds the app's services against it. */
object TestServer {
    val host: String by lazy { "http://127.0.0.1:" + AppServer.start(AppServer.DEFAULT_PORT) }

    fun context(): Context = ApplicationProvider.getApplicationContext()

    fun retrofit(store: UserDataStoreImpl): Retrofit = ApiClient.retrofit(host, store)
}
