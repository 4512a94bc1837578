/*
 * Builds the screen state holders that take repositories in their constructors, handing each one
 * only the repositories it declares. create tests the requested class against each supported state
 * holder in a fixed order and takes the first match. It then looks up a public constructor by
 * exact parameter types through reflection and calls it with the matching fields. A class that
 * matches none of the branches ends in an IllegalStateException.
 */
package org.telmerel.gdt4.ui.factory

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import org.telmerel.gdt4.data.repository.BiometricsRepository
import org.telmerel.gdt4.data.repository.DistributeRepository
import org.telmerel.gdt4.data.repository.PreferenceRepository
import org.telmerel.gdt4.data.repository.ReportRepository
import org.telmerel.gdt4.data.repository.SignInRepository
import org.telmerel.gdt4.ui.stateholder.DistributeViewModel
import org.telmerel.gdt4.ui.stateholder.ReportViewModel
import org.telmerel.gdt4.ui.stateholder.SettingsViewModel
import org.telmerel.gdt4.ui.stateholder.SignInViewModel

class ViewModelFactory(
    private val biometricsRepository: BiometricsRepository,
    private val distributeRepository: DistributeRepository,
    private val preferenceRepository: PreferenceRepository,
    private val reportRepository: ReportRepository,
    private val signInRepository: SignInRepository
) : ViewModelProvider.Factory {

    /**
     * A branch applies when modelClass is that state holder (or a supertype of it). The Class
     * objects passed to getConstructor must list the same types in the same order as the target's
     * constructor declares them; any mismatch makes getConstructor throw NoSuchMethodException
     * instead of building the object. For example, SignInViewModel needs a public constructor
     * taking exactly (PreferenceRepository, SignInRepository).
     */
    override fun <T : ViewModel> create(modelClass: Class<T>): T {

        return when {
            modelClass.isAssignableFrom(SignInViewModel::class.java) -> {
                modelClass.getConstructor(
                    PreferenceRepository::class.java,
                    SignInRepository::class.java
                ).newInstance(preferenceRepository, signInRepository)
            }
            modelClass.isAssignableFrom(SettingsViewModel::class.java) -> {
                modelClass.getConstructor(
                    PreferenceRepository::class.java
                ).newInstance(preferenceRepository)
            }
            modelClass.isAssignableFrom(DistributeViewModel::class.java) -> {
                modelClass.getConstructor(
                    BiometricsRepository::class.java,
                    DistributeRepository::class.java,
                    PreferenceRepository::class.java
                ).newInstance(biometricsRepository, distributeRepository, preferenceRepository)
            }
            modelClass.isAssignableFrom(ReportViewModel::class.java) -> {
                modelClass.getConstructor(
                    PreferenceRepository::class.java,
                    ReportRepository::class.java
                ).newInstance(preferenceRepository, reportRepository)
            }
            else -> {
                throw IllegalStateException("Invalid model class: $modelClass")
            }
        }
    }
}
