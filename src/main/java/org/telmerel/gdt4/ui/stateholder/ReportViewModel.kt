/*
 * Loads the report statistics for the selected manifest and publishes the outcome as a UI state.
 * getReportStats resets the state, reads the server URL, timeout, token and manifest id from
 * preferences, and fetches the reports inside viewModelScope. The UI reads the reports list once
 * the state turns to success and calls completeGetReports afterwards.
 */
package org.telmerel.gdt4.ui.stateholder

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import org.telmerel.gdt4.R
import org.telmerel.gdt4.data.model.DataResponse
import org.telmerel.gdt4.data.model.Report
import org.telmerel.gdt4.data.repository.PreferenceRepository
import org.telmerel.gdt4.data.repository.ReportRepository
import org.telmerel.gdt4.ui.util.UIState
import org.telmerel.gdt4.ui.util.UIStateLiveData

class ReportViewModel(
    private val preferenceRepository: PreferenceRepository,
    private val reportRepository: ReportRepository
) : ViewModel() {

    /**
     * Read from preferences on every access, so it follows changes made after this object was
     * built.
     */
    val selectedManifestName: String
        get() = preferenceRepository.getSelectedManifestName()

    /**
     * Replaced as a whole on each successful fetch and never cleared on error, so a failed refresh
     * keeps the previous list.
     */
    private var _reports = listOf<Report>()
    val reports: List<Report>
        get() = _reports

    private val _getReportsLiveData = UIStateLiveData<Unit>()
    val getReportsLiveData: LiveData<UIState<Unit>>
        get() = _getReportsLiveData

    fun completeGetReports() = _getReportsLiveData.complete()

    fun getReportStats() {
        _getReportsLiveData.reset()
        _getReportsLiveData.performAction {
            viewModelScope.launch {

                // Retrieve report stats from remote data store
                when (val result = reportRepository.getReports(
                    preferenceRepository.getApiServerUrl(),
                    preferenceRepository.getApiConnectTimeout(),
                    preferenceRepository.getAccessToken(),
                    preferenceRepository.getSelectedManifestGuid()
                )) {
                    is DataResponse.Success -> {
                        _reports = result.data
                        // A successful but empty response is surfaced as an error with the
                        // no-stats message rather than as success.
                        if (_reports.isEmpty()) {
                            _getReportsLiveData.error(R.string.report_error_no_stats)
                        } else {
                            _getReportsLiveData.success(Unit)
                        }
                    }
                    is DataResponse.Error -> {
                        // The repository's code and message are passed through unchanged.
                        _getReportsLiveData.error(result.code, result.message)
                    }
                }
            }
        }
    }
}
