/*
 * Edits the connection settings, selected role and item display field, then validates and persists
 * them. The live fields are filled once from preferences at construction, and save reads them
 * back, normalises them and checks them. The URL check runs before the timeout check, and the
 * settings are written only when both pass. The result goes out through settingsLiveData, and
 * cancel reports success without saving anything.
 */
package org.telmerel.gdt4.ui.stateholder

import android.text.TextUtils
import android.util.Patterns
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import org.telmerel.gdt4.R
import org.telmerel.gdt4.data.model.ItemField
import org.telmerel.gdt4.data.model.Role
import org.telmerel.gdt4.data.repository.PreferenceRepository
import org.telmerel.gdt4.ui.util.UIState
import org.telmerel.gdt4.ui.util.UIStateLiveData

class SettingsViewModel(private val preferenceRepository: PreferenceRepository) : ViewModel() {

    val apiServerUrl = MutableLiveData(preferenceRepository.getApiServerUrl())
    val apiConnectTimeout = MutableLiveData(preferenceRepository.getApiConnectTimeout().toString())
    val roleAdmit = MutableLiveData(preferenceRepository.getSelectedRole() == Role.Admit)
    val roleVerify = MutableLiveData(preferenceRepository.getSelectedRole() == Role.Verify)
    val roleDeliver = MutableLiveData(preferenceRepository.getSelectedRole() == Role.Deliver)
    val fieldDisplayedAsItem = MutableLiveData(preferenceRepository.getFieldDisplayedAsItem())

    private val _settingsLiveData = UIStateLiveData<Unit>()
    val settingsLiveData: LiveData<UIState<Unit>>
        get() = _settingsLiveData

    fun completeSettings() = _settingsLiveData.complete()

    fun save() {
        val adjustedServerUrl = adjustUrl(apiServerUrl.value ?: "")
        // Empty or non-numeric text becomes 0 and is rejected below. For example, "30" gives 30
        // and "abc" gives 0.
        val adjustedConnectTimeout = apiConnectTimeout.value?.toLongOrNull() ?: 0L
        val selectedRole = getSelectedRole()
        // With no value set, this falls back to the first declared ItemField constant.
        val selectedField = fieldDisplayedAsItem.value ?: ItemField.values().first()
        // Validation checks the adjusted URL, so the added trailing slash is part of the string
        // being matched.
        if (!adjustedServerUrl.isValidURL()) {
            _settingsLiveData.error(resId = R.string.sign_in_error_invalid_url, adjustedServerUrl)
        } else if (adjustedConnectTimeout <= 0) {
            _settingsLiveData.error(R.string.settings_error_invalid_timeout)
        } else {
            _settingsLiveData.performAction {
                preferenceRepository.saveSettings(adjustedServerUrl, adjustedConnectTimeout, selectedRole, selectedField)
                _settingsLiveData.success(Unit)
            }
        }
    }

    fun cancel() = _settingsLiveData.success(Unit)

    /**
     * The first true flag wins in the order Admit, then Verify. If neither is true, the result is
     * Deliver even when roleDeliver is also false.
     */
    private fun getSelectedRole(): Role {
        return when {
            roleAdmit.value == true -> Role.Admit
            roleVerify.value == true -> Role.Verify
            else -> Role.Deliver
        }
    }

    /**
     * Empty strings fail, and the whole string must match Patterns.WEB_URL, not just a part of it.
     */
    private fun String.isValidURL(): Boolean = !TextUtils.isEmpty(this) && Patterns.WEB_URL.matcher(this).matches()

    private fun adjustUrl(url: String): String {
        return url.trim().let {
            if (it.endsWith("/")) it else "${it}/"
        }
    }
}
