/*
 * Builds the current user's security-center rows and republishes them after each toggle change.
 * buildItems reads stored immunity and key-pair state, creates items of types 10, 11 and 12, and
 * sets them into the private items holder exposed as itemsLiveData. Both setters write or clear
 * immunity first, then rebuild, so observers see the updated state.
 */
package com.belvazo.hyhsecurity.portal

import android.app.Application
import androidx.core.content.ContextCompat
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Transformations
import androidx.lifecycle.viewModelScope
import com.belvazo.hyhcore.user.UserRepository
import com.belvazo.hyhsecurity.R
import com.belvazo.hyhsecurity.fingerprint.deleteImmuneCode
import com.belvazo.hyhsecurity.fingerprint.hasFingerprintKeyPair
import com.belvazo.hyhsecurity.fingerprint.isFingerprintEnabledForUser
import com.belvazo.hyhsecurity.fingerprint.setFingerprintImmuneCode
import com.belvazo.hyhsecurity.gesture.isUserImmuneFromGestureCode
import com.belvazo.hyhsecurity.gesture.removeImmuneGestureCode
import com.belvazo.hyhsecurity.gesture.setImmuneGestureCode
import kotlinx.coroutines.launch

class SecuritySettingsViewModel(app: Application) : AndroidViewModel(app) {
  private val items = MutableLiveData<List<SecurityPortalItem>>()
  val itemsLiveData: LiveData<List<SecurityPortalItem>> = items
  /**
   * True only when exactly one item has type 11 and its summary equals the enabled text; if there
   * is none or duplicates, singleOrNull gives null and the result is false.
   */
  val fingerprintToggle: LiveData<Boolean> = Transformations.map(itemsLiveData) {
    // 类型11（手势开关）的summary是否为“已开启”
    it.singleOrNull { it.type == 11 }
            ?.summary == summaryFor(true)
  }

  private fun summaryFor(toggled: Boolean): String {
    return if (toggled) getApplication<Application>().getString(R.string.security_center_toggle_summary_enable) else
      getApplication<Application>().getString(R.string.security_center_toggle_summary_disable)
  }

  init {
    buildItems()
  }

  private fun buildItems() {
    // With no current user, items is left untouched, so the last published list (or none at start)
    // stays.
    val user = UserRepository.currentUser ?: return
    // Shown as enabled when the user is not immune, hence the negation.
    val gestureToggleItem = SecurityPortalItem(
        11,
        getApplication<Application>().getString(R.string.security_center_title_gesture_toggle),
        ContextCompat.getDrawable(getApplication<Application>(), R.mipmap.security_ic_gesutre_code),
        summaryFor(!isUserImmuneFromGestureCode(getApplication(), user)))
    val gestureModItem = SecurityPortalItem(
        12,
        getApplication<Application>().getString(R.string.security_center_title_gesture_mod),
        ContextCompat.getDrawable(getApplication<Application>(), R.mipmap.security_ic_gesture_code_mod), null)
    val resultList = mutableListOf(gestureToggleItem, gestureModItem)
    // The fingerprint row appears only with a key pair and goes to index 0, giving order 10, 11,
    // 12; otherwise 11, 12.
    if (hasFingerprintKeyPair(getApplication())) {
      SecurityPortalItem(
          10,
          getApplication<Application>().getString(R.string.security_center_title_fingerprint_toggle),
          ContextCompat.getDrawable(getApplication<Application>(), R.mipmap.security_ic_fingerprint),
          summaryFor(isFingerprintEnabledForUser(getApplication(), user.userId)))
          .let { resultList.add(0, it) }
    }
    items.value = resultList
  }

  fun setFingerprintEnabled(enable: Boolean, userID: Int) {
    // viewModelScope runs on the main dispatcher, so buildItems may set items.value after the
    // write.
    viewModelScope.launch {
      if (enable) {
        // 清除免疫列表
        deleteImmuneCode(getApplication(), userID)
      } else {
        // 产生免疫
        setFingerprintImmuneCode(getApplication(), userID)
      }
      // 写完了就刷新一下列表
      buildItems()
    }
  }

  /**
   * This runs on the caller's thread, which must be main because buildItems sets items.value.
   */
  fun setGestureEnabled(enable: Boolean, userID: Int) {
    val message = "setGestureCode for user $userID, enable=$enable"
    if (enable) {
      // 清除免疫列表
      removeImmuneGestureCode(getApplication(), userID)
    } else {
      // 产生免疫
      setImmuneGestureCode(getApplication(), userID)
    }
    // 写完了就刷新一下列表
    buildItems()
  }

  override fun onCleared() {
    super.onCleared()
  }
}
