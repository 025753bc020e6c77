/*
 * Keeps the signed-in HyhUser for the process and stores users through a UserDataSource that init
 * creates. init must run first: it sets the context and data source, hooks HTTP so a failed
 * request signs the user off and a successful one refreshes session ids, and restores the newest
 * user that can auto-login. Sign-in saves the user, starts the keep-alive ticker and notifies
 * UserCallback listeners on the main thread. Logout and kick-off clear the session, stop the
 * ticker and tell listeners privacy is off.
 */
package com.belvazo.hyhcore.user

import android.annotation.SuppressLint
import android.content.Context
import app.http.client.BeeHttp
import app.http.session.SessionInfo
import app.http.session.SessionProvider
import com.belvazo.hyhcore.entity.HyhUser
import com.belvazo.hyhcore.net.RemoteHelper
import com.belvazo.hyhcore.user.callback.UserCallback
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext
import org.jetbrains.anko.runOnUiThread

@SuppressLint("StaticFieldLeak")
object UserRepository {
    /**
     * Sets currentUser at once, then on the main dispatcher saves the record and starts a 60 000
     * ms keep-alive before any listener gets onLogin.
     */
    private fun notifyUserSignIn(hyhUser: HyhUser, session: String?, notifyListeners: Boolean) {
        currentUser = hyhUser
        GlobalScope.launch(Dispatchers.Main) {
            mSource.insertUser(hyhUser)
            startKeepAlive(60 * 1000L)
            if (notifyListeners) {
                listeners.forEach {
                    it.onLogin(hyhUser, session)
                }
            }
        }
    }

    /**
     * Success hook: copies the new session ids onto the current user and repeats sign-in with a
     * null session, so each successful request re-saves the user and restarts the ticker. Does
     * nothing when no user is signed in.
     */
    private fun onUpdated(sessionInfo: SessionInfo) {
        currentUser?.let {
            it.sessionId = sessionInfo.callSid
            it.secondId = sessionInfo.secondId
            it.lastLoginTimestamp = System.currentTimeMillis()
            notifyUserSignIn(it, null, true)
        }
    }

    fun signIn(hyhUser: HyhUser, session: String?) {
        notifyUserSignIn(hyhUser, session, true)
    }

    private fun signOffNoMatterHow() {
        // clearUser only launches a coroutine and returns, so the record deletion may still be
        // running when currentUser is cleared below.
        runBlocking {
            currentUser?.let { clearUser(it.userId, true) }
        }
        currentUser = null
        stopKeepAlive()
    }

    fun onUserKickedOff() {
        signOffNoMatterHow()
        // The kick-off callback and listeners run on the UI thread, after the local sign-off has
        // finished.
        appContext.runOnUiThread {
            kickedOffCallback?.invoke()
            listeners.forEach {
                it.onPrivacyChanged(false)
            }
        }
    }

    private lateinit var appContext: Context

    private val listeners = ArrayList<UserCallback>()
    var kickedOffCallback: (() -> Unit)? = null

    private lateinit var mSource: UserDataSource
    fun init(context: Context) {
        appContext = context.applicationContext
        mSource =
            RoomUserDataSource(
                appContext
            )
        val hooks = BeeHttp.getRequestHooks()
        hooks.setOnFailure { _ ->
            onUserKickedOff()
        }
        hooks.setOnSuccess(this::onUpdated)
        runBlocking {
            // Takes the most recently logged-in user that can auto-login, or null when none can.
            currentUser = getSortedUsers().find { it.canAutoLogin() }
        }
    }

    var currentUser: HyhUser? = null
        /**
         * The setter also passes every value to RemoteHelper, including null on sign-off.
         */
        private set(value) {
            field = value
            RemoteHelper.setUser(value)
        }

    suspend fun onTickFailed() {
        // Keep-alive tick failures are currently ignored
    }

    private val tickHelper = TickHelper()

    fun startKeepAlive(interval: Long) {
        currentUser?.apply {
            tickHelper.startTicking(appContext, interval, this, this@UserRepository::onTickFailed)
        }
    }

    fun stopKeepAlive() {
        tickHelper.stopTicking()
    }

    fun addListener(listener: UserCallback) {
        // A listener that is already registered is not added again, so it is called once per
        // event.
        if (!listeners.contains(listener)) {
            listeners.add(listener)
        }
    }

    fun removeListener(listener: UserCallback) {
        if (!listeners.remove(listener)) {
            val message = "Listener ${listener.javaClass.name} hasn't been added"
        }
    }

    fun addSessionListener(listener: SessionProvider?) {
        BeeHttp.getRequestHooks().setSessionProvider(listener)
    }

    /**
     * With removeRecord true, clears the session ids and deletes each record with this id; with
     * false, re-inserts those records unchanged. Returns before that work is done.
     */
    fun clearUser(userId: Int, removeRecord: Boolean) {
        GlobalScope.launch {
            with(getSortedUsers()) {
                filter { it.userId == userId }.forEach {
                    if (removeRecord) {
                        it.sessionId = null
                        it.secondId = null
                        mSource.deleteUser(it)
                    } else {
                        mSource.insertUser(it)
                    }
                }
            }
        }
    }

    suspend fun logout() {
        withContext(Dispatchers.IO) {
            try {
                RemoteHelper.apiService.logout()
            } catch (e: Exception) {
                // The local sign-off below runs even if the remote logout fails
            } finally {
                signOffNoMatterHow()
                withContext(Dispatchers.Main) {
                    listeners.forEach {
                        it.onPrivacyChanged(false)
                    }
                }
            }
        }
    }

    suspend fun getSortedUsers(filterByVersion: Boolean = false) = with(
        mSource.getUsers(filterByVersion)
    ) {
        withContext(Dispatchers.Default) {
            // Puts the newest login first. With o1 at 100 and o2 at 200, c is 100, so 1 places o1
            // after o2. Equal timestamps give -1.
            sortedWith(Comparator { o1, o2 ->
                val c = o2.lastLoginTimestamp - o1.lastLoginTimestamp
                if (c > 0) 1 else -1
            })
        }
    }
}
