/*
 * Drives a beneficiary distribution flow: find one manifest population by reference id, then
 * admit, verify and deliver it against the server. search() loads the single matching population
 * with its distribution records, then fills either the collector list or the already verified
 * individual, and reports on searchLiveData. Each validateStatusTo* method checks the held
 * population's Status against the distribution mode and posts any refusal to its flow's LiveData.
 * The matching action method then calls DistributeRepository with URL, timeout and token read from
 * PreferenceRepository. Biometric captures start through BiometricsRepository and come back
 * through receiveResult, which leads to a verification or to a lookup of populations by biometric
 * id. Admit, verify and deliver need a population held first, from search() or
 * selectManifestPopulation; without one they post the no-beneficiary error.
 */
package org.telmerel.gdt4.ui.stateholder

import android.content.Intent
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import java.util.UUID
import kotlinx.coroutines.launch
import org.telmerel.gdt4.R
import org.telmerel.gdt4.data.model.CollectionPointConfig
import org.telmerel.gdt4.data.model.DataResponse
import org.telmerel.gdt4.data.model.DistributionMode
import org.telmerel.gdt4.data.model.DistributionRecord
import org.telmerel.gdt4.data.model.DistributionRecord.Companion.toNaturalLanguage
import org.telmerel.gdt4.data.model.Individual
import org.telmerel.gdt4.data.model.ManifestPopulation
import org.telmerel.gdt4.data.model.Role
import org.telmerel.gdt4.data.model.SearchResult
import org.telmerel.gdt4.data.model.Status
import org.telmerel.gdt4.data.model.Status.Companion.toNaturalLanguage
import org.telmerel.gdt4.data.model.TargetType
import org.telmerel.gdt4.data.repository.BiometricsRepository
import org.telmerel.gdt4.data.repository.DistributeRepository
import org.telmerel.gdt4.data.repository.PreferenceRepository
import org.telmerel.gdt4.ui.util.UIState
import org.telmerel.gdt4.ui.util.UIStateLiveData
import org.telmerel.gdt4.ui.util.longFormat
import timber.log.Timber

/**
 * BiometricsRepository starts, cancels and parses biometric captures, DistributeRepository makes
 * the server calls, and PreferenceRepository supplies settings plus the URL, timeout and token
 * that each server call passes.
 */
class DistributeViewModel(
    private val biometricsRepository: BiometricsRepository,
    private val distributeRepository: DistributeRepository,
    private val preferenceRepository: PreferenceRepository
) : ViewModel() {
    /**
     * Each flow reports on its own state holder, so a screen can watch scanning, searching,
     * admitting, verifying, identifying and delivering apart from each other.
     */
    private val _scanIdLiveData = UIStateLiveData<Unit>()
    private val _searchLiveData = UIStateLiveData<Unit>()
    private val _admitLiveData = UIStateLiveData<Unit>()
    private val _verifyLiveData = UIStateLiveData<Unit>()
    /**
     * Identification is the one flow with a payload: the populations matched to a biometric id,
     * from which the view picks one.
     */
    private val _identifyLiveData = UIStateLiveData<List<ManifestPopulation>>()
    private val _deliverLiveData = UIStateLiveData<Unit>()

    /**
     * The one population being served. Admit, verify and deliver all read it, and verify also
     * writes the biometric and individual ids into this same object before sending it.
     */
    private var _manifestPopulation: ManifestPopulation? = null
    /**
     * Filled only when the searched population already has a VerifiedIndividualId. It stays null
     * if the server returns an empty list for that id.
     */
    private var _verifiedIndividual: Individual? = null
    /**
     * Records from the last successful search. deliver() sends them, and the Standard mode check
     * with multiple collection points reads their statuses.
     */
    private var _distributionRecords: List<DistributionRecord> = listOf()
    /**
     * Either the focal point alone, for reception groups, or the individuals of the required age
     * when biometric verification is ignored. Otherwise it is left empty after search() clears it.
     */
    private var _collectors: List<Individual> = listOf()

    /**
     * Public and mutable so the view can write what is typed. setScannedBarcode writes here too,
     * and search() reads a trimmed copy.
     */
    val referenceId = MutableLiveData<String?>(null)
    /**
     * Seeded from the found population's CollectionComments, editable by the view, then sent with
     * deliver() and checked by isMissingMandatoryComments.
     */
    val collectionComment = MutableLiveData<String?>(null)

    /**
     * These pass-throughs read the preference on every call, so a changed setting shows up at the
     * next read.
     */
    fun getCollectionPointConfig() = preferenceRepository.getCollectionPointConfig()
    fun getDistributionMode() = preferenceRepository.getDistributionMode()
    fun getEnableComments() = preferenceRepository.getEnableComments()
    fun getFieldDisplayedAsItem() = preferenceRepository.getFieldDisplayedAsItem()
    fun getIgnoreBiometricVerification() = preferenceRepository.getIgnoreBiometricVerification()
    fun getSelectedManifestName() = preferenceRepository.getSelectedManifestName()
    fun getSelectedRole() = preferenceRepository.getSelectedRole()
    fun getSignedInUserFullName() = preferenceRepository.getSignedInUserFullName()
    fun getTargetType() = preferenceRepository.getTargetType()

    /**
     * Observers get a read-only view. Only this class moves the states.
     */
    val scanIdLiveData: LiveData<UIState<Unit>> get() = _scanIdLiveData
    val searchLiveData: LiveData<UIState<Unit>> get() = _searchLiveData
    val admitLiveData: LiveData<UIState<Unit>> get() = _admitLiveData
    val verifyLiveData: LiveData<UIState<Unit>> get() = _verifyLiveData
    val identifyLiveData: LiveData<UIState<List<ManifestPopulation>>> get() = _identifyLiveData
    val deliverLiveData: LiveData<UIState<Unit>> get() = _deliverLiveData

    /**
     * These return whatever the last request left. After a new search starts they read null or
     * empty until searchLiveData reports success.
     */
    fun getManifestPopulation() = _manifestPopulation
    fun getVerifiedIndividual() = _verifiedIndividual
    fun getDistributionRecords() = _distributionRecords
    fun getCollectors() = _collectors

    /**
     * An empty string means nothing has been identified. The identify result sets it, and verify()
     * uses it to skip a new capture. reset() and search() leave it as it is, and only
     * clearIdentifiedBiometricId empties it.
     */
    private var _identifiedBiometricId: String = ""
    fun getIdentifiedBiometricId() = _identifiedBiometricId

    /**
     * Puts every flow back to its reset state. The held population, records, collectors and
     * identified id are left untouched.
     */
    fun reset() {
        _scanIdLiveData.reset()
        _searchLiveData.reset()
        _admitLiveData.reset()
        _verifyLiveData.reset()
        _identifyLiveData.reset()
        _deliverLiveData.reset()
    }

    fun completeScanId() {
        _scanIdLiveData.complete()
    }

    fun completeSearch() {
        _searchLiveData.complete()
    }

    fun completeAdmit() {
        _admitLiveData.complete()
    }

    fun completeVerify() {
        _verifyLiveData.complete()
    }

    fun completeIdentify() {
        _identifyLiveData.complete()
    }

    fun completeDeliver() {
        _deliverLiveData.complete()
    }

    /**
     * After this, verify() starts a fresh biometric capture instead of reusing the earlier
     * identification.
     */
    fun clearIdentifiedBiometricId() {
        _identifiedBiometricId = ""
    }

    /**
     * All three settings must agree: Verify role, biometric identification on, and verification
     * not ignored. For example, if verification is ignored, identification is off whatever the
     * other two say.
     */
    fun isAbleToIdentify() =
        preferenceRepository.getSelectedRole() == Role.Verify
                && preferenceRepository.getEnableBiometricIdentification()
                && !preferenceRepository.getIgnoreBiometricVerification()

    /**
     * A barcode of only spaces counts as blank. It posts the capture error and leaves referenceId
     * as it was.
     */
    fun setScannedBarcode(barcode: String) {
        if (barcode.isNotBlank()) {
            referenceId.value = barcode
            _scanIdLiveData.success(Unit)
        } else {
            _scanIdLiveData.error(R.string.scan_error_barcode_capture_failed)
        }
    }

    /**
     * Used after identification, when the view picks one of the matches. Records, collectors and
     * the verified individual from an earlier search stay as they were.
     */
    fun selectManifestPopulation(manifestPopulation: ManifestPopulation) {
        _manifestPopulation = manifestPopulation
    }

    /**
     * The local referenceId shadows the LiveData. A null or all-space value leaves every state and
     * all held data untouched, so nothing is posted.
     */
    fun search() {
        val referenceId = referenceId.value?.trim().orEmpty()
        if (referenceId.isNotBlank()) {
            // Earlier results are dropped before the request, so a failed or ambiguous search
            // leaves no beneficiary from a previous lookup for admit, verify or deliver to act on.
            _manifestPopulation = null
            _verifiedIndividual = null
            _distributionRecords = emptyList()
            _collectors = emptyList()
            _searchLiveData.reset()
            _searchLiveData.performAction {
                viewModelScope.launch {
                    // The search is limited to the manifest selected in preferences, and it sends
                    // the signed-in user's role.
                    when (val response = distributeRepository.search(
                        preferenceRepository.getApiServerUrl(),
                        preferenceRepository.getApiConnectTimeout(),
                        preferenceRepository.getAccessToken(),
                        preferenceRepository.getSignedInUserRole(),
                        preferenceRepository.getSelectedManifestGuid(),
                        referenceId
                    )) {
                        is DataResponse.Success -> {
                            val data: SearchResult = response.data
                            // Exactly one match is required. Zero gives not-found, and two or more
                            // give the multiple-found error. For example, three matches post that
                            // error and hold nothing.
                            if (0 == data.manifestPopulationSearchlist.size) {
                                _searchLiveData.error(R.string.lookup_error_not_found)
                            } else if (1 < data.manifestPopulationSearchlist.size) {
                                _searchLiveData.error(R.string.lookup_error_multiple_found)
                            } else {
                                _manifestPopulation = data.manifestPopulationSearchlist.first()
                                _distributionRecords = data.DistributionRecords
                                collectionComment.value =
                                    data.manifestPopulationSearchlist.first().CollectionComments
                                // The same found population supplies the manifest id for both
                                // follow-up requests below.
                                val manifestGuid = _manifestPopulation?.ManifestGuid ?: UUID(0, 0)
                                val verifiedIndividualId =
                                    _manifestPopulation?.VerifiedIndividualId.orEmpty()
                                // A blank VerifiedIndividualId means nobody has verified yet, so
                                // the collectors are settled here. Otherwise the verified
                                // individual is loaded instead.
                                if (verifiedIndividualId.isBlank()) {
                                    when (preferenceRepository.getTargetType()) {
                                        // The focal point is the only collector of a reception group
                                        TargetType.ReceptionGroup -> {
                                            // The focal point becomes the one collector, built
                                            // from the population's FP fields with an empty third
                                            // field and age 0. The photo may be null. Search then
                                            // succeeds without another request.
                                            _collectors = listOf(
                                                Individual(
                                                    _manifestPopulation?.FPId.orEmpty(),
                                                    _manifestPopulation?.FPName.orEmpty(),
                                                    "",
                                                    _manifestPopulation?.FPPhoto,
                                                    0
                                                )
                                            )
                                            _searchLiveData.success(Unit)
                                        }

                                        else -> {
                                            // When biometrics are ignored, the allowed collectors
                                            // are fetched so one can be picked by hand. Otherwise
                                            // search succeeds at once and the biometric capture
                                            // later decides the collector.
                                            if (preferenceRepository.getIgnoreBiometricVerification()) {
                                                val manifestPopulationGuid =
                                                    _manifestPopulation?.ManifestPopulationGuid
                                                        ?: UUID(0, 0)
                                                // This is the last step of the search: getCollectors
                                                // posts the final success or error on
                                                // searchLiveData.
                                                getCollectors(manifestGuid, manifestPopulationGuid)
                                            } else {
                                                _searchLiveData.success(Unit)
                                            }
                                        }
                                    }
                                } else {
                                    // The verified individual's request posts the search result,
                                    // so success here waits for that second call.
                                    getVerifiedIndividual(manifestGuid, verifiedIndividualId)
                                }
                            }
                        }

                        is DataResponse.Error -> _searchLiveData.error(
                            response.code,
                            response.message
                        )

                        else -> {
                        }
                    }
                }
            }
        }
    }

    /**
     * This is the second request of a search. searchLiveData is reset and run again, so observers
     * see it as loading again until this call ends.
     */
    private fun getVerifiedIndividual(manifestGuid: UUID, verifiedIndividualId: String) {
        _searchLiveData.reset()
        _searchLiveData.performAction {
            viewModelScope.launch {
                when (val response = distributeRepository.getVerifiedIndividuals(
                    preferenceRepository.getApiServerUrl(),
                    preferenceRepository.getApiConnectTimeout(),
                    preferenceRepository.getAccessToken(),
                    manifestGuid,
                    verifiedIndividualId
                )) {
                    is DataResponse.Success -> {
                        // An empty list still counts as success, leaving the verified individual
                        // null.
                        _verifiedIndividual = response.data.firstOrNull()
                        _searchLiveData.success(Unit)
                    }
                    is DataResponse.Error ->
                        _searchLiveData.error(response.code, response.message)

                    else -> {
                    }
                }
            }
        }
    }

    /**
     * This is the second request of a search when verification is ignored. It lists the
     * population's individuals and keeps those old enough to collect.
     */
    private fun getCollectors(manifestGuid: UUID, manifestPopulationGuid: UUID) {
        _searchLiveData.reset()
        _searchLiveData.performAction {
            viewModelScope.launch {
                when (val response: DataResponse<List<Individual>> =
                    distributeRepository.getIndividuals(
                        preferenceRepository.getApiServerUrl(),
                        preferenceRepository.getApiConnectTimeout(),
                        preferenceRepository.getAccessToken(),
                        manifestGuid,
                        manifestPopulationGuid
                    )) {
                    is DataResponse.Success -> {
                        // The minimum age is read for each individual. For example, with a minimum
                        // of 18 and ages 12, 18 and 40, two collectors remain; the age of 18
                        // passes because the test is >=.
                        _collectors =
                            response.data.filter { it.IndividualAge >= preferenceRepository.getCollectorMinAge() }
                        // If nobody passes the age filter, the search fails with the
                        // no-allowed-collectors error, even though the population was found.
                        if (_collectors.isNotEmpty()) {
                            _searchLiveData.success(Unit)
                        } else {
                            _searchLiveData.error(R.string.verify_error_no_allowed_collectors)
                        }
                    }

                    is DataResponse.Error -> _searchLiveData.error(
                        response.code,
                        response.message
                    )

                    else -> {
                    }
                }
            }
        }
    }

    /**
     * Posts an error only when admission is refused. If it is allowed, the state stays as reset,
     * so the caller can go on to admit(). Distribution modes other than Open and Standard are not
     * checked.
     */
    fun validateStatusToAdmit() {
        _admitLiveData.reset()
        _manifestPopulation?.let {
            when (preferenceRepository.getDistributionMode()) {
                DistributionMode.Open -> {
                    // Open mode checks eligibility first. An ineligible population reports its
                    // next eligible date in long format, or an empty string when that date is
                    // null.
                    if (!it.IsEligbleToCollect) {
                        _admitLiveData.error(
                            resId = R.string.generic_error_not_eligible_until,
                            it.NexEligibleDate?.longFormat().orEmpty()
                        )
                    } else {
                        // Admitted, Collected, Delivered, Litigation, Rejected and Verified all
                        // block admission. Any other status passes.
                        when (it.Status) {
                            Status.Admitted -> {
                                _admitLiveData.error(R.string.generic_error_already_admitted)
                            }

                            Status.Collected, Status.Delivered -> {
                                _admitLiveData.error(R.string.generic_error_already_served)
                            }

                            Status.Litigation -> {
                                _admitLiveData.error(R.string.generic_error_litigation)
                            }

                            Status.Rejected -> {
                                _admitLiveData.error(R.string.generic_error_rejected)
                            }

                            Status.Verified -> {
                                _admitLiveData.error(R.string.generic_error_already_verified)
                            }

                            else -> {}
                        }
                    }
                }

                // Standard mode skips the eligibility check and applies the same status list as
                // Open mode.
                DistributionMode.Standard -> {
                    when (it.Status) {
                        Status.Admitted -> {
                            _admitLiveData.error(R.string.generic_error_already_admitted)
                        }

                        Status.Collected, Status.Delivered -> {
                            _admitLiveData.error(R.string.generic_error_already_served)
                        }

                        Status.Litigation -> {
                            _admitLiveData.error(R.string.generic_error_litigation)
                        }

                        Status.Rejected -> {
                            _admitLiveData.error(R.string.generic_error_rejected)
                        }

                        Status.Verified -> {
                            _admitLiveData.error(R.string.generic_error_already_verified)
                        }

                        else -> {}
                    }
                }

                else -> {}
            }
        } ?: _admitLiveData.error(R.string.generic_error_no_beneficiary)
    }

    /**
     * Sends the population's id with its status in natural-language form. With no population held,
     * the coroutine posts the no-beneficiary error instead of calling the server.
     */
    fun admit() {
        _admitLiveData.reset()
        _admitLiveData.performAction {
            viewModelScope.launch {
                _manifestPopulation?.let {
                    when (val response: DataResponse<Unit> =
                        distributeRepository.admit(
                            preferenceRepository.getApiServerUrl(),
                            preferenceRepository.getApiConnectTimeout(),
                            preferenceRepository.getAccessToken(),
                            it.ManifestPopulationGuid,
                            it.Status.toNaturalLanguage()
                        )) {
                        is DataResponse.Success -> {
                            _admitLiveData.success(Unit)
                        }

                        is DataResponse.Error -> {
                            _admitLiveData.error(response.code, response.message)
                        }

                        else -> {
                        }
                    }
                } ?: _admitLiveData.error(R.string.generic_error_no_beneficiary)
            }
        }
    }

    /**
     * Same shape as the admit check, but Admitted is not refused, so an admitted population may go
     * on to verification.
     */
    fun validateStatusToVerify() {
        _verifyLiveData.reset()
        _manifestPopulation?.let {
            when (preferenceRepository.getDistributionMode()) {
                DistributionMode.Open -> {
                    if (!it.IsEligbleToCollect) {
                        _verifyLiveData.error(
                            resId = R.string.generic_error_not_eligible_until,
                            it.NexEligibleDate?.longFormat().orEmpty()
                        )
                    } else {
                        when (it.Status) {
                            Status.Collected, Status.Delivered -> {
                                _verifyLiveData.error(R.string.generic_error_already_served)
                            }

                            Status.Litigation -> {
                                _verifyLiveData.error(R.string.generic_error_litigation)
                            }

                            Status.Rejected -> {
                                _verifyLiveData.error(R.string.generic_error_rejected)
                            }

                            Status.Verified -> {
                                _verifyLiveData.error(R.string.generic_error_already_verified)
                            }

                            else -> {}
                        }
                    }
                }

                DistributionMode.Standard -> {
                    when (it.Status) {
                        Status.Collected, Status.Delivered -> {
                            _verifyLiveData.error(R.string.generic_error_already_served)
                        }

                        Status.Litigation -> {
                            _verifyLiveData.error(R.string.generic_error_litigation)
                        }

                        Status.Rejected -> {
                            _verifyLiveData.error(R.string.generic_error_rejected)
                        }

                        Status.Verified -> {
                            _verifyLiveData.error(R.string.generic_error_already_verified)
                        }

                        else -> {}
                    }
                }

                else -> {}
            }
            // An individual already identified biometrically is verified right away
            if (_verifyLiveData.value !is UIState.Error && _identifiedBiometricId.isNotBlank()) {
                // The checks above post their errors at once, so value already shows any refusal.
                // This call finds an identified id and sends the verification without a new
                // capture.
                verify()
            }
        } ?: _verifyLiveData.error(R.string.generic_error_no_beneficiary)
    }

    /**
     * With no identified id, a capture is started. Otherwise the identified biometric id is sent,
     * with an empty individual id.
     */
    fun verify() {
        if (_identifiedBiometricId.isBlank()) {
            startBiometricVerification()
        } else {
            verify(_identifiedBiometricId, "")
        }
    }

    /**
     * Calling this twice works as a toggle: the second call, while the first is still loading,
     * cancels instead of starting another capture.
     */
    private fun startBiometricVerification() {
        // A second request while a capture is pending cancels it
        if (_verifyLiveData.value is UIState.Loading) {
            _verifyLiveData.reset()
            biometricsRepository.reset()

        } else {
            _verifyLiveData.reset()
            _verifyLiveData.performAction {
                viewModelScope.launch {
                    _manifestPopulation?.let { manifestPopulation ->
                        val allowedCollectors = manifestPopulation.AllowedCollectors.orEmpty()
                        // The allowed-collectors value goes to the capture as one string. A
                        // missing or blank value posts the no-allowed-collectors error without
                        // starting one.
                        if (!allowedCollectors.isNullOrBlank()) {
                            // A successful start posts nothing. The outcome arrives later through
                            // receiveResult with the verify action.
                            when (val response: DataResponse<UUID> =
                                biometricsRepository.startVerification(allowedCollectors)) {
                                is DataResponse.Success -> {}
                                is DataResponse.Error -> {
                                    _verifyLiveData.error(response.code, response.message)
                                }

                                else -> {}
                            }
                        } else {
                            _verifyLiveData.error(R.string.verify_error_no_allowed_collectors)
                        }
                    } ?: _verifyLiveData.error(R.string.generic_error_no_beneficiary)
                }
            }
        }
    }

    /**
     * The search state is reset first, so a screen driven by searchLiveData does not act on an
     * earlier search while identification runs.
     */
    fun startBiometricIdentification() {
        _searchLiveData.reset()
        // A second request while a capture is pending cancels it
        if (_identifyLiveData.value is UIState.Loading) {
            _identifyLiveData.reset()
            biometricsRepository.reset()

        } else {
            _identifyLiveData.reset()
            _identifyLiveData.performAction {
                viewModelScope.launch {
                    // A successful start posts nothing here. The match arrives later through
                    // receiveResult with the identify action.
                    when (val response: DataResponse<UUID> =
                        biometricsRepository.startIdentification()) {
                        is DataResponse.Success -> {}
                        is DataResponse.Error -> {
                            _identifyLiveData.error(response.code, response.message)
                        }

                        else -> {}
                    }
                }
            }
        }
    }

    /**
     * Results are routed by intent action, and other actions are ignored. An error response ends
     * the pending capture with its error.
     */
    fun receiveResult(intent: Intent) {
        // Intents with any other action, or a null action, are ignored.
        when (intent.action) {
            "org.telmerel.bims.verify.result" -> {
                when (val response =
                    biometricsRepository.receiveVerificationResult(intent)) {
                    is DataResponse.Success -> {
                        // A blank id from the capture means no match was found, and that is
                        // reported as a verification error.
                        if (response.data.isNotBlank()) {
                            Timber.d("Successfully verified individual ${response.data}")
                            // The matched id is sent as the biometric id, with an empty individual
                            // id.
                            verify(response.data, "")
                        } else {
                            _verifyLiveData.error(R.string.verify_no_match)
                        }
                    }

                    is DataResponse.Error -> _verifyLiveData.error(response.code, response.message)
                    else -> {}
                }
            }

            "org.telmerel.bims.identify.result" -> {
                when (val response =
                    biometricsRepository.receiveIdentificationResult(intent)) {
                    is DataResponse.Success -> {
                        // A blank result is stored as well, which also empties any id kept from an
                        // earlier identification.
                        _identifiedBiometricId = response.data
                        if (_identifiedBiometricId.isNotBlank()) {
                            Timber.d("Successfully identified individual $_identifiedBiometricId")
                            // The id is kept, so when the chosen population is later checked for
                            // verification, validateStatusToVerify can verify without a second
                            // capture.
                            getManifestPopulationByBiometricId(_identifiedBiometricId)
                        } else {
                            _identifyLiveData.error(R.string.verify_no_match)
                        }
                    }

                    is DataResponse.Error -> _identifyLiveData.error(response.code, response.message)
                    else -> {}
                }
            }
        }
    }

    /**
     * Looks up the populations tied to a biometric id within the selected manifest. The list may
     * hold several entries, and the view passes the chosen one to selectManifestPopulation.
     */
    private fun getManifestPopulationByBiometricId(verifiedBiometricId: String) {
        _identifyLiveData.reset()
        _identifyLiveData.performAction {
            viewModelScope.launch {
                when (val response =
                    distributeRepository.getManifestPopulationByBioID(
                        preferenceRepository.getApiServerUrl(),
                        preferenceRepository.getApiConnectTimeout(),
                        preferenceRepository.getAccessToken(),
                        preferenceRepository.getSelectedManifestGuid(),
                        verifiedBiometricId
                    )) {
                    is DataResponse.Success -> {
                        // An empty list gives the identify-not-found error. Any non-empty list,
                        // even one with several entries, is posted as success.
                        if (response.data.isEmpty()) {
                            _identifyLiveData.error(R.string.identify_error_not_found)
                        } else {
                            _identifyLiveData.success(response.data)
                        }
                    }

                    is DataResponse.Error -> _identifyLiveData.error(
                        response.code,
                        response.message
                    )

                    else -> {
                    }
                }
            }
        }
    }

    /**
     * Writes both ids into the held population and sends that whole object as the body. The ids
     * stay written even if the request fails.
     */
    fun verify(verifiedBiometricId: String, verifiedIndividualId: String) {
        _verifyLiveData.reset()
        _verifyLiveData.performAction {
            viewModelScope.launch {
                _manifestPopulation?.let { manifestPopulation ->
                    manifestPopulation.VerifiedBiometricId = verifiedBiometricId
                    manifestPopulation.VerifiedIndividualId = verifiedIndividualId
                    when (val response: DataResponse<Unit> =
                        distributeRepository.verify(
                            preferenceRepository.getApiServerUrl(),
                            preferenceRepository.getApiConnectTimeout(),
                            preferenceRepository.getAccessToken(),
                            manifestPopulation.ManifestPopulationGuid,
                            manifestPopulation
                        )) {
                        is DataResponse.Success -> {
                            _verifyLiveData.success(Unit)
                        }

                        is DataResponse.Error -> {
                            _verifyLiveData.error(response.code, response.message)
                        }

                        else -> {
                        }
                    }
                } ?: _verifyLiveData.error(R.string.generic_error_no_beneficiary)
            }
        }
    }

    /**
     * Posts an error only when delivery is refused. Open mode lets only Verified and statuses not
     * listed through. Standard mode checks Verified further against the collection point setting.
     */
    fun validateStatusToDeliver() {
        _deliverLiveData.reset()
        _manifestPopulation?.let {
            when (preferenceRepository.getDistributionMode()) {
                DistributionMode.Open -> {
                    if (!it.IsEligbleToCollect) {
                        _deliverLiveData.error(
                            resId = R.string.generic_error_not_eligible_until,
                            it.NexEligibleDate?.longFormat().orEmpty()
                        )
                    } else {
                        // In Open mode Collected and Delivered are reported as not verified, not
                        // as already served as in Standard mode.
                        when (it.Status) {
                            Status.Admitted, Status.Collected, Status.Delivered -> {
                                _deliverLiveData.error(R.string.deliver_error_not_verified)
                            }

                            Status.Litigation -> {
                                _deliverLiveData.error(R.string.generic_error_litigation)
                            }

                            Status.PendingDelivery, Status.PendingDistribution -> {
                                _deliverLiveData.error(R.string.deliver_error_not_verified)
                            }

                            Status.Rejected -> {
                                _deliverLiveData.error(R.string.generic_error_rejected)
                            }

                            else -> {}
                        }
                    }
                }

                DistributionMode.Standard -> {
                    when (it.Status) {
                        Status.Admitted -> {
                            _deliverLiveData.error(R.string.deliver_error_not_verified)
                        }

                        Status.Collected, Status.Delivered -> {
                            _deliverLiveData.error(R.string.generic_error_already_served)
                        }

                        Status.Litigation -> {
                            _deliverLiveData.error(R.string.generic_error_litigation)
                        }

                        Status.PendingDelivery, Status.PendingDistribution -> {
                            _deliverLiveData.error(R.string.deliver_error_not_verified)
                        }

                        Status.Rejected -> {
                            _deliverLiveData.error(R.string.generic_error_rejected)
                        }

                        Status.Verified -> {
                            // With no collection point, a verified population counts as already
                            // served. With multiple points, delivery needs at least one record
                            // that is not yet delivered. Any other setting passes.
                            when (preferenceRepository.getCollectionPointConfig()) {
                                CollectionPointConfig.None -> {
                                    _deliverLiveData.error(R.string.generic_error_already_served_no_cp)
                                }

                                CollectionPointConfig.Multiple -> {
                                    // Nothing is left to deliver once every assigned item is delivered
                                    if (_distributionRecords.isEmpty()) {
                                        _deliverLiveData.error(R.string.generic_error_no_item)
                                    } else if (_distributionRecords.all { it.Status == Status.Delivered }) {
                                        _deliverLiveData.error(R.string.generic_error_already_served_assigned_items)
                                    }
                                }

                                else -> {}
                            }
                        }

                        else -> {}
                    }
                }

                else -> {}
            }
        } ?: _deliverLiveData.error(R.string.generic_error_no_beneficiary)
    }

    /**
     * Only checked when comments are mandatory. A comment of spaces counts as missing, and when
     * comments are optional this is false whatever was typed.
     */
    fun isMissingMandatoryComments() =
        if (preferenceRepository.isCommentsMandatory()) collectionComment.value.isNullOrBlank() else
            false

    /**
     * Sends the held population's id and natural-language status, the search's records and the
     * current comment, which may be null. Without a population it posts the no-beneficiary error.
     */
    fun deliver() {
        _deliverLiveData.reset()
        _deliverLiveData.performAction {
            viewModelScope.launch {
                _manifestPopulation?.let {
                    // Every record from the search is sent, delivered ones included. For example,
                    // three records are sent as three records in the same order.
                    val distributionRecords = mutableListOf<DistributionRecord>()
                    // Each record is converted with toNaturalLanguage before sending, and the held
                    // list itself is left unconverted.
                    _distributionRecords.forEach {
                        distributionRecords.add(it.toNaturalLanguage())
                    }
                    when (val response: DataResponse<Unit> =
                        distributeRepository.deliver(
                            preferenceRepository.getApiServerUrl(),
                            preferenceRepository.getApiConnectTimeout(),
                            preferenceRepository.getAccessToken(),
                            it.ManifestPopulationGuid,
                            it.Status.toNaturalLanguage(),
                            distributionRecords,
                            collectionComment.value
                        )) {
                        is DataResponse.Success -> {
                            _deliverLiveData.success(Unit)
                        }

                        is DataResponse.Error -> {
                            _deliverLiveData.error(response.code, response.message)
                        }

                        else -> {
                        }
                    }
                } ?: _deliverLiveData.error(R.string.generic_error_no_beneficiary)
            }
        }
    }
}
