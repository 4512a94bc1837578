/*
 * Backs the sign-in screen: it holds the username and password fields, runs three server requests
 * (API version, sign-in and manifest list) and checks a manifest before it is selected. Each
 * request has its own UIStateLiveData and follows the same path. The holder is reset, a coroutine
 * in viewModelScope is launched inside performAction, and the repository is called with the server
 * URL and timeout from preferences. The DataResponse is then mapped to success or error.
 * getManifest reads the access token from preferences, which signIn stores through setSession.
 * selectManifest reports its failures on the sign-in holder and throws.
 */
package org.telmerel.gdt4.ui.stateholder

import android.text.TextUtils
import android.util.Patterns
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import java.util.Date
import kotlinx.coroutines.launch
import org.telmerel.gdt4.R
import org.telmerel.gdt4.data.model.DataResponse
import org.telmerel.gdt4.data.model.Manifest
import org.telmerel.gdt4.data.model.Role
import org.telmerel.gdt4.data.repository.PreferenceRepository
import org.telmerel.gdt4.data.repository.SignInRepository
import org.telmerel.gdt4.ui.util.UIState
import org.telmerel.gdt4.ui.util.UIStateLiveData

class SignInViewModel(
    private val preferenceRepository: PreferenceRepository,
    private val signInRepository: SignInRepository
) : ViewModel() {

    // Observable fields
    val username: MutableLiveData<String> = MutableLiveData<String>(preferenceRepository.getSignedInUserEmail())
    val password: MutableLiveData<String> = MutableLiveData<String>("")
    /**
     * Stays empty until a successful getManifest replaces the whole list.
     */
    private var _ongoingManifests: List<Manifest> = listOf()
    val ongoingManifests get() = _ongoingManifests

    // LiveData
    private val _getAPIVersionLiveData = UIStateLiveData<String>()
    private val _signInLiveData = UIStateLiveData<Unit>()
    private val _getManifestLiveData = UIStateLiveData<Unit>()

    val getAPIVersionLiveData: LiveData<UIState<String>> get() = _getAPIVersionLiveData
    val signInLiveData: LiveData<UIState<Unit>> get() = _signInLiveData
    val getManifestLiveData: LiveData<UIState<Unit>> get() = _getManifestLiveData

    // Complete function
    fun completeGetAPIVersion() {
        // Called by the UI once it has handled a result, so the state is marked complete and not
        // acted on again.
        _getAPIVersionLiveData.complete()
    }

    fun completeSignIn() {
        _signInLiveData.complete()
    }

    fun completeGetManifest() {
        _getManifestLiveData.complete()
    }

    /**
     * Clears all three holders at once, for example when the screen starts over.
     */
    fun reset() {
        _getAPIVersionLiveData.reset()
        _signInLiveData.reset()
        _getManifestLiveData.reset()
    }

    fun getAPIVersion() {
        _getAPIVersionLiveData.reset()
        _getAPIVersionLiveData.performAction {
            viewModelScope.launch {
                // The URL and timeout are read on each call, so a changed setting applies to the
                // next request.
                val result = signInRepository.getAPIVersion(preferenceRepository.getApiServerUrl(), preferenceRepository.getApiConnectTimeout())
                when (result) {
                    is DataResponse.Success -> _getAPIVersionLiveData.success(result.data)
                    is DataResponse.Error -> _getAPIVersionLiveData.error(result.code, result.message) // Handle Error (e.g., display an error message)
                }
            }
        }
    }

    fun signIn() {
        // Null field values become empty strings, and an empty username then fails isValidEmail.
        val username = username.value ?: ""
        val password = password.value ?: ""

        _signInLiveData.reset()
        // The username is checked first, then the password, and only the first failure is
        // reported; no network call is made if either check fails.
        if (!isValidEmail(username)) {
            // The username is passed as a format argument for the error message.
            _signInLiveData.error(resId = R.string.sign_in_error_invalid_username, username)
        } else if (password.isBlank()) {
            _signInLiveData.error(R.string.sign_in_error_invalid_password)
        } else {
            _signInLiveData.performAction {
                viewModelScope.launch {
                    val result = signInRepository.signIn(preferenceRepository.getApiServerUrl(), preferenceRepository.getApiConnectTimeout(), username, password)
                    when (result) {
                        is DataResponse.Success -> {
                            val session = result.data
                            // check user role here
                            if (userHasSufficientRoles(session.UserRole, preferenceRepository.getSelectedRole())) {
                                // The display name is the first name, a space and the last name,
                                // e.g. "Ana" and "Lee" give "Ana Lee".
                                preferenceRepository.setSession(session.access_token, username, session.UserFirstName + " " + session.UserLastName, session.UserRole)
                                _signInLiveData.success(Unit)
                            } else {
                                _signInLiveData.error(resId = R.string.sign_in_error_insufficient_role, preferenceRepository.getSelectedRole().toString())
                            }// Handle successful login
                        }
                        is DataResponse.Error -> {
                            _signInLiveData.error(result.code, result.message)// Handle Error (e.g., display an error message)
                        }
                    }
                }
            }
        }
    }

    private fun isValidEmail(email: String): Boolean {
        return !TextUtils.isEmpty(email) && Patterns.EMAIL_ADDRESS.matcher(email).matches()
    }

    // Administrators may use every role; otherwise the user roles must include the one matching the selected role
    private fun userHasSufficientRoles(userRoles: String, requiredRole: Role): Boolean {
        // A substring test: the roles "ADMISSION,VERIFICATION" with Role.Verify pass, and any
        // string containing "ADMINISTRATOR" passes for every role.
        return userRoles.contains("ADMINISTRATOR") ||
                when (requiredRole) {
                    Role.Admit -> userRoles.contains("ADMISSION")
                    Role.Verify -> userRoles.contains("VERIFICATION")
                    Role.Deliver -> userRoles.contains("COLLECTION")
                }
    }

    fun getManifest() {
        _getManifestLiveData.reset()
        _getManifestLiveData.performAction {
            viewModelScope.launch {
                val result = signInRepository.getManifests(preferenceRepository.getApiServerUrl(), preferenceRepository.getApiConnectTimeout(), preferenceRepository.getAccessToken())
                when (result) {
                    is DataResponse.Success -> {
                        // The list is stored before success is posted, so observers reacting to
                        // success read the new list.
                        _ongoingManifests = result.data
                        _getManifestLiveData.success(Unit)
                    }

                    is DataResponse.Error -> _getManifestLiveData.error(result.code, result.message) // Handle Error (e.g., display an error message)
                }
            }
        }
    }

    fun selectManifest(manifest: Manifest) {
        val currentDate = Date()
        // A manifest is suspended only if the flag is set and the current time is after EndDate;
        // with the flag false, the date is ignored.
        if (manifest.IsPlanSuspendOnEndDate && (currentDate.after(manifest.EndDate))){
            _signInLiveData.error(R.string.sign_in_error_manifest_suspended)
            // Throws a plain Exception after posting the error, so callers must catch it; the
            // manifest is not stored.
            throw Exception()
        }

        // Manifests with collection biometrics enabled are always rejected here, in the same way.
        if (manifest.EnableCollectionBiometric) { //To check the value of Enable Biometric
            _signInLiveData.error(R.string.sign_in_error_manifest_collection_biometric)
            throw Exception()
        }

        // Reached only when both checks pass.
        preferenceRepository.selectManifest(manifest)
    }
}
