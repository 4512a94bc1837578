/*
 * Checks the view model's status rules as tables. For one distribution mode and collection point
 * config, errors runs a single validate call against a population of every Status. It collects the
 * error message, or null where the status is allowed. expect builds the matching expected table
 * from the four results that vary, so each test compares whole maps.
 */
package org.telmerel.gdt4

import java.util.Date
import java.util.UUID
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RuntimeEnvironment
import org.telmerel.gdt4.data.model.CollectionPointConfig
import org.telmerel.gdt4.data.model.DistributionMode
import org.telmerel.gdt4.data.model.Manifest
import org.telmerel.gdt4.data.model.ManifestPopulation
import org.telmerel.gdt4.data.model.Status
import org.telmerel.gdt4.data.model.TargetType
import org.telmerel.gdt4.data.repository.BiometricsRepository
import org.telmerel.gdt4.data.repository.DistributeRepository
import org.telmerel.gdt4.data.repository.PreferenceRepository
import org.telmerel.gdt4.ui.stateholder.DistributeViewModel
import org.telmerel.gdt4.ui.util.UIState

/** The admit, verify and deliver checks, for every status, by distribution mode and collection point. */
@RunWith(HostTestRunner::class)
class StatusRulesTest {
    private val app = RuntimeEnvironment.getApplication()
    /**
     * Expected texts, compared exactly with the messages that UIState.Error renders through the
     * application's resources.
     */
    private val ALREADY_ADMITTED = "The beneficiary is already admitted."
    private val SERVED = "The beneficiary is already served."
    private val LITIGATION = "The beneficiary is in litigation."
    private val REJECTED = "The beneficiary is rejected."
    private val VERIFIED = "The beneficiary is already verified."
    private val NOT_VERIFIED = "The beneficiary is not verified."

    /**
     * Stores a plan with the given mode and collection point as the selected one before the view
     * model is built. That one model then serves every status: a population of that status is
     * selected and check runs. Each result is the first Error message found in the admit, verify
     * and deliver live data, in that order, or null when none holds an Error.
     */
    private fun errors(mode: DistributionMode, cp: CollectionPointConfig, eligible: Boolean = true, check: DistributeViewModel.() -> Unit): Map<Status, String?> {
        val preferences = PreferenceRepository(app)
        preferences.selectManifest(Manifest(null, cp, 18, "", "", mode, false, false, false, false, null, false, false, false, false,
            UUID.randomUUID(), "Plan", "", "Ongoing", TargetType.Household))
        val model = DistributeViewModel(BiometricsRepository(app), DistributeRepository(), preferences)
        return Status.values().associateWith { status ->
            model.selectManifestPopulation(ManifestPopulation(null, null, 0f, null, null, 0f, null, null, null, null, null, null, null, null,
                null, eligible, null, UUID.randomUUID(), "Plan", UUID.randomUUID(), Date(1_800_000_000_000), null, null, null, null, null,
                "REF", status, null, null))
            model.check()
            // A live data that is empty or holds a non-Error state is skipped. Only one validate
            // runs per call, so at most one of them is expected to carry a result.
            listOf(model.admitLiveData, model.verifyLiveData, model.deliverLiveData).firstNotNullOfOrNull { it.value?.let { state -> (state as? UIState.Error)?.errorMessage(app) } }
        }
    }

    /**
     * Collected and Delivered share served, both pending statuses share pending, and Litigation
     * and Rejected always give their own messages. The map must name every Status value, or it can
     * never equal the map that errors returns. For example, expect(null, null, VERIFIED) lets
     * Admitted and both pending statuses pass and refuses Verified.
     */
    private fun expect(admitted: String?, pending: String?, verified: String?, served: String? = SERVED) = mapOf(
        Status.Admitted to admitted, Status.Collected to served, Status.Delivered to served, Status.Litigation to LITIGATION,
        Status.PendingDelivery to pending, Status.PendingDistribution to pending, Status.Rejected to REJECTED, Status.Verified to verified)

    @Test
    fun admitRefusesAllButPendingInBothModes() {
        // Every mode gets the same table, always with a single collection point.
        for (mode in DistributionMode.values()) {
            assertEquals(expect(ALREADY_ADMITTED, null, VERIFIED), errors(mode, CollectionPointConfig.Single) { validateStatusToAdmit() })
        }
    }

    @Test
    fun verifyTakesAdmittedAndPendingInBothModes() {
        for (mode in DistributionMode.values()) {
            assertEquals(expect(null, null, VERIFIED), errors(mode, CollectionPointConfig.Single) { validateStatusToVerify() })
        }
    }

    @Test
    fun deliverTakesVerifiedByModeAndCollectionPoint() {
        // Open mode without a collection point: served statuses give NOT_VERIFIED rather than
        // SERVED, so only Verified passes.
        assertEquals(expect(NOT_VERIFIED, NOT_VERIFIED, null, NOT_VERIFIED), errors(DistributionMode.Open, CollectionPointConfig.None) { validateStatusToDeliver() })
        // Standard mode with one collection point keeps SERVED for Collected and Delivered.
        assertEquals(expect(NOT_VERIFIED, NOT_VERIFIED, null), errors(DistributionMode.Standard, CollectionPointConfig.Single) { validateStatusToDeliver() })
        // In Standard mode, the other two configs refuse even Verified, each with its own message.
        assertEquals("The beneficiary is already served (no collection point).",
            errors(DistributionMode.Standard, CollectionPointConfig.None) { validateStatusToDeliver() }[Status.Verified])
        assertEquals("There is no item to deliver.", errors(DistributionMode.Standard, CollectionPointConfig.Multiple) { validateStatusToDeliver() }[Status.Verified])
    }

    @Test
    fun openModeRefusesWhoIsNotYetEligible() {
        // Open mode with a population that is not yet eligible: every status gives the same
        // message, so eligibility is checked ahead of status.
        val notEligible = errors(DistributionMode.Open, CollectionPointConfig.Single, eligible = false) { validateStatusToAdmit() }
        assertEquals(setOf("The beneficiary is not eligible until 15 Jan 2027."), notEligible.values.toSet())
        // Standard mode ignores eligibility, and a pending population still passes.
        assertEquals(null, errors(DistributionMode.Standard, CollectionPointConfig.Single, eligible = false) { validateStatusToAdmit() }[Status.PendingDistribution])
    }
}
