/*
 * Keeps the app's connection settings, sign-in session and selected-manifest options in the
 * default SharedPreferences for the given Context. Each getter reads one key and falls back to a
 * default when the key was never written. selectManifest, saveSettings, setSession and
 * clearSession each update a related group of keys in one batch. Enum and UUID values are stored
 * as text and parsed on every read, so the writers and getters must agree on that text.
 */
package org.telmerel.gdt4.data.repository

import android.content.Context
import android.content.SharedPreferences

import androidx.preference.PreferenceManager

import java.util.UUID

import org.telmerel.gdt4.BuildConfig
import org.telmerel.gdt4.data.model.CollectionPointConfig
import org.telmerel.gdt4.data.model.DistributionMode
import org.telmerel.gdt4.data.model.ItemField
import org.telmerel.gdt4.data.model.Manifest
import org.telmerel.gdt4.data.model.Role
import org.telmerel.gdt4.data.model.TargetType

class PreferenceRepository(context: Context) {

    private val sharedPreferences: SharedPreferences =
        PreferenceManager.getDefaultSharedPreferences(context)


    fun getAccessToken(): String {
        // Holds its empty default until setSession runs, and clearSession writes it back;
        // isSignedIn checks only whether this value is non-empty.
        return sharedPreferences.getString(PREF_ACCESS_TOKEN, "")!!
    }

    fun getApiServerUrl(): String {
        return sharedPreferences.getString(PREF_API_SERVER_URL, "https://192.168.0.57/gdtapi/")!!
    }

    fun getApiConnectTimeout(): Long {
        // The fallback comes from the build configuration and applies until saveSettings stores a
        // timeout.
        return sharedPreferences.getLong(PREF_API_CONNECT_TIMEOUT, BuildConfig.DEFAULT_API_CONNECT_TIMEOUT)
    }

    fun getFieldDisplayedAsItem(): ItemField {
        // The stored text must exactly match an ItemField constant name, because valueOf throws
        // IllegalArgumentException otherwise; saveSettings writes it with toString, so that must
        // return the constant name.
        return sharedPreferences.getString(PREF_FIELD_DISPLAYED_AS_ITEM, "ModalityName")
            ?.let { ItemField.valueOf(it) }!!
    }

    fun getSelectedRole(): Role {
        // Parsed the same way as getFieldDisplayedAsItem: an unknown stored name throws rather
        // than falling back to Deliver.
        return sharedPreferences.getString(PREF_SELECTED_ROLE, "Deliver")
            ?.let { Role.valueOf(it) }!!
    }

    fun getSignedInUserEmail(): String {
        return sharedPreferences.getString(PREF_SIGNED_IN_USER_EMAIL, "someone@organization.example")!!
    }

    fun getSignedInUserFullName(): String {
        return sharedPreferences.getString(PREF_SIGNED_IN_USER_FULL_NAME, "")!!
    }

    fun getSignedInUserRole(): String {
        return sharedPreferences.getString(PREF_SIGNED_IN_USER_ROLE, "")!!
    }

    fun getCollectionPointConfig(): CollectionPointConfig {
        // Written only by selectManifest, so the fallback Single is used until a manifest is
        // selected.
        return sharedPreferences.getString(PREF_COLLECTION_POINT_CONFIG, "Single")
            ?.let { CollectionPointConfig.valueOf(it) }!!
    }

    fun getCollectorMinAge(): Int {
        // Also set by selectManifest from the manifest's CollectorMinAge.
        return sharedPreferences.getInt(PREF_COLLECTOR_MIN_AGE, 12)
    }

    fun getDistributionMode(): DistributionMode {
        return sharedPreferences.getString(PREF_DISTRIBUTION_MODE, "Standard")
            ?.let { DistributionMode.valueOf(it) }!!
    }

    fun getEnableBiometricIdentification(): Boolean {
        return sharedPreferences.getBoolean(PREF_ENABLE_BIOMETRIC_IDENTIFICATION, false)
    }

    fun getEnableComments(): Boolean {
        return sharedPreferences.getBoolean(PREF_ENABLE_COMMENTS, false)
    }

    fun getIgnoreBiometricVerification(): Boolean {
        return sharedPreferences.getBoolean(PREF_IGNORE_BIOMETRIC_VERIFICATION, false)
    }

    fun isCommentsMandatory(): Boolean {
        return sharedPreferences.getBoolean(PREF_IS_COMMENTS_MANDATORY, false)
    }

    fun getSelectedManifestGuid(): UUID {
        // UUID.fromString throws IllegalArgumentException on malformed text; selectManifest stores
        // the UUID's own toString, which parses back to the same value.
        return sharedPreferences.getString(PREF_SELECTED_MANIFEST_GUID, "00000000-0000-0000-0000-000000000000")
            ?.let { UUID.fromString(it) }!!
    }

    fun getSelectedManifestName(): String {
        return sharedPreferences.getString(PREF_SELECTED_MANIFEST_NAME, "")!!
    }

    fun getTargetType(): TargetType {
        return sharedPreferences.getString(PREF_TARGET_TYPE, "RegistrationGroup")
            ?.let { TargetType.valueOf(it) }!!
    }


    /**
     * Writes all ten manifest-derived keys through one editor, so they are committed together.
     * apply updates the in-memory values at once and saves to disk in the background, so a getter
     * called right afterwards already sees the new manifest. The enum getters read these keys back
     * with valueOf, so each enum's toString must return its constant name.
     */
    fun selectManifest(manifest: Manifest) {
        sharedPreferences.edit().run {
            putString(PREF_COLLECTION_POINT_CONFIG, manifest.CollectionPointConfig.toString())
            putInt(PREF_COLLECTOR_MIN_AGE, manifest.CollectorMinAge)
            putString(PREF_DISTRIBUTION_MODE, manifest.DistributionMode.toString())
            putBoolean(PREF_ENABLE_BIOMETRIC_IDENTIFICATION, manifest.EnableBiometricIdentification)
            putBoolean(PREF_ENABLE_COMMENTS,manifest.EnableComments)
            putBoolean(PREF_IGNORE_BIOMETRIC_VERIFICATION, manifest.IgnoreBiometricVerification)
            putBoolean(PREF_IS_COMMENTS_MANDATORY,manifest.IsCommentsMandatory)
            putString(PREF_SELECTED_MANIFEST_GUID, manifest.ManifestGuid.toString())
            putString(PREF_SELECTED_MANIFEST_NAME, manifest.ManifestName)
            putString(PREF_TARGET_TYPE, manifest.TargetType.toString())
            apply()
        }
    }

    /**
     * Stores the user's connection and display choices in one batch; role and field are saved with
     * toString and read back with valueOf.
     */
    fun saveSettings(
        apiServerUrl: String,
        apiConnectionTimeout: Long,
        selectedRole: Role,
        fieldDisplayedAsItem: ItemField
    ) {
        sharedPreferences.edit().run {
            putString(PREF_API_SERVER_URL, apiServerUrl)
            putLong(PREF_API_CONNECT_TIMEOUT, apiConnectionTimeout)
            putString(PREF_SELECTED_ROLE, selectedRole.toString())
            putString(PREF_FIELD_DISPLAYED_AS_ITEM, fieldDisplayedAsItem.toString())
            apply()
        }
    }

    /**
     * The four values are applied in one batch so they change together.
     */
    fun setSession(
        accessToken: String,
        signedInUserEmail: String,
        signedInUserFullName: String,
        signedInUserRole: String
    ) {
        sharedPreferences.edit().run {
            putString(PREF_ACCESS_TOKEN, accessToken)
            putString(PREF_SIGNED_IN_USER_EMAIL, signedInUserEmail)
            putString(PREF_SIGNED_IN_USER_FULL_NAME, signedInUserFullName)
            putString(PREF_SIGNED_IN_USER_ROLE, signedInUserRole)
            apply()
        }
    }

    /**
     * Resets the token, role and full name to empty text in one batch, after which isSignedIn
     * returns false; the stored email is left as it was.
     */
    fun clearSession() {
        sharedPreferences.edit().run {
            putString(PREF_ACCESS_TOKEN, "")
            putString(PREF_SIGNED_IN_USER_ROLE, "")
            putString(PREF_SIGNED_IN_USER_FULL_NAME, "")
            apply()
        }
    }

    fun isSignedIn (): Boolean {
        return getAccessToken().isNotEmpty()
    }


    companion object {
        private const val PREF_ACCESS_TOKEN = "accessToken"
        private const val PREF_API_SERVER_URL = "apiServerUrl"
        private const val PREF_API_CONNECT_TIMEOUT = "connectTimeout"
        private const val PREF_COLLECTION_POINT_CONFIG = "collectionPointConfig"
        private const val PREF_COLLECTOR_MIN_AGE = "collectorMinAge"
        private const val PREF_DISTRIBUTION_MODE = "distributionMode"
        private const val PREF_ENABLE_BIOMETRIC_IDENTIFICATION = "enableBiometricIdentification"
        private const val PREF_ENABLE_COMMENTS = "enableComments"
        private const val PREF_FIELD_DISPLAYED_AS_ITEM = "fieldDisplayedAsItem"
        private const val PREF_IGNORE_BIOMETRIC_VERIFICATION = "IgnoreBiometricVerification"
        private const val PREF_IS_COMMENTS_MANDATORY = "isCommentsMandatory"
        private const val PREF_SELECTED_MANIFEST_GUID = "selectedManifestGuid"
        private const val PREF_SELECTED_MANIFEST_NAME = "selectedManifestName"
        private const val PREF_SELECTED_ROLE = "selectedRole"
        private const val PREF_SIGNED_IN_USER_EMAIL = "signedInUserEmail"
        private const val PREF_SIGNED_IN_USER_FULL_NAME = "signedInUserFullName"
        private const val PREF_SIGNED_IN_USER_ROLE = "signedInUserRole"
        private const val PREF_TARGET_TYPE = "targetType"
    }
}
