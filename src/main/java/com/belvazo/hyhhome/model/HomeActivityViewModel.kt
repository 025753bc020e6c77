/*
 * Holds the home screen's profile result, floater and hot-word list in LiveData, and reloads the
 * profile result and hot words whenever the user logs in or changes privacy. Construction
 * registers a UserRepository listener and refreshes at once, and onCleared removes that listener.
 * Each refresh runs requestInfos and loadModules. When no user is signed in, they publish null or
 * an empty list. Otherwise they fetch in the background and drop any failure.
 */
package com.belvazo.hyhhome.model

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import cn.kruan.moduleglue.ModuleRegistry
import com.belvazo.hyhcommon.entity.FloaterBean
import com.belvazo.hyhcommon.utils.observers.BaseSingleObserver
import com.belvazo.hyhcore.entity.HyhResult
import com.belvazo.hyhcore.entity.HyhUser
import com.belvazo.hyhcore.net.RemoteHelper
import com.belvazo.hyhcore.prefs.savePreference
import com.belvazo.hyhcore.user.UserRepository
import com.belvazo.hyhcore.user.callback.UserCallback
import com.belvazo.hyhhome.entity.UserProfileRequest
import com.belvazo.hyhhome.entity.UserProfileResult
import com.belvazo.hyhhome.util.UserApi
import com.belvazo.hyhmodulehub.search.HistoryProvider
import io.reactivex.android.schedulers.AndroidSchedulers
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class HomeActivityViewModel(app: Application) : AndroidViewModel(app) {
	val floaterData = MutableLiveData<FloaterBean>()
	val profileSetResult = MutableLiveData<UserProfileResult.UserProfileSetResult>()
	val recommendedNames = MutableLiveData<List<String>>()
	private val homeService = RemoteHelper.retrofit.create(UserApi::class.java)
	/**
	 * Declared before the init block, so it is already set when init registers it, because
	 * property initializers run in declaration order.
	 */
	private val userListener = object : UserCallback {
		override fun onLogin(hyhUser: HyhUser, token: String?) = refreshAll()
		override fun onPrivacyChanged(privacy: Boolean) = refreshAll()
	}

	init {
		UserRepository.addListener(userListener)
		refreshAll()
	}

	private fun refreshAll() {
		requestInfos()
		loadModules()
	}

	private fun loadModules() {
		if (UserRepository.currentUser == null) {
			recommendedNames.postValue(emptyList())
			return
		}

		// Produces nothing when no HistoryProvider is registered. Hot words are set on the main
		// thread, and error results or failures leave the old list in place.
		ModuleRegistry.getInstance().getService(HistoryProvider::class.java)?.getHotWords(getApplication())
			?.observeOn(AndroidSchedulers.mainThread())
			?.subscribe(object : BaseSingleObserver<List<String>>() {
				override fun onValue(t: List<String>) {
					recommendedNames.value = t
				}

				override fun onResult(error: HyhResult) {}
				override fun onFailure(e: Throwable) {}
			})
	}

	override fun onCleared() {
		UserRepository.removeListener(userListener)
		super.onCleared()
	}

	fun markAppRated() {
		viewModelScope.launch {
			try {
				homeService.markGrade()
			} catch (e: Exception) {
			}
		}
	}

	fun dismissFloater() {
		floaterData.value?.run {
			// Does nothing when floaterData is empty. Otherwise it stores an expiry time in
			// milliseconds under FLOATER_ID_ followed by the floater id: with latent 60, the saved
			// value is now plus 60000.
			savePreference(
				getApplication<Application>(), "FLOATER_ID_" + this.id, System.currentTimeMillis() + this.latent * 1000, "CommonInfo"
			)
		}
	}

	fun requestInfos() {
		if (UserRepository.currentUser == null) {
			profileSetResult.postValue(null)
			return
		}
		if (profileSetResult.value == null) {
			profileSetResult.postValue(null)
		}
		viewModelScope.launch {
			try {
				// The call runs on the IO dispatcher. The assignment after it is back on
				// viewModelScope's main dispatcher, where setValue is allowed.
				val result = withContext(Dispatchers.IO) { homeService.updateProfile(UserProfileRequest()) }
				profileSetResult.value = result
			} catch (e: Exception) { /* ignore */
			}
		}
	}


	private companion object
}
