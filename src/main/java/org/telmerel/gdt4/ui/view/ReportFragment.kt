/*
 * Shows report statistics: it asks the shared view model for stats each time its view is made,
 * then watches the reports state. On success it fills a summary line, a progress bar and a
 * date-by-date table from the loaded reports. On error it shows the state's message instead.
 */
package org.telmerel.gdt4.ui.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.findNavController
import org.telmerel.gdt4.R
import org.telmerel.gdt4.databinding.FragmentReportBinding
import org.telmerel.gdt4.ui.stateholder.ReportViewModel
import org.telmerel.gdt4.ui.util.UIState
import org.telmerel.gdt4.ui.util.format
import org.telmerel.gdt4.ui.util.percentageFormat
import org.telmerel.gdt4.ui.util.shortFormat

class ReportFragment : BaseFragment<FragmentReportBinding>() {

    /**
     * Scoped to the activity, so the view model and its loaded reports outlive this fragment's
     * view.
     */
    private val viewController: ReportViewModel by activityViewModels { factory }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        _binding = FragmentReportBinding.inflate(layoutInflater, container, false)
        // The binding needs the view's lifecycle to follow LiveData bound in the layout.
        binding.lifecycleOwner = viewLifecycleOwner
        binding.controller = viewController
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // This runs on every view creation, so coming back to this screen loads the stats again.
        viewController.getReportStats()
        registerEvents()
        observeUpdates()
    }

    private fun registerEvents() {
        binding.buttonClose.setOnClickListener {
            findNavController().popBackStack()
        }
    }

    private fun observeUpdates() {
        //reports
        viewController.getReportsLiveData.observe(viewLifecycleOwner) {
            when (it) {
                is UIState.Error -> {
                    binding.textviewError.text = it.errorMessage(requireContext())
                }
                is UIState.Success -> {
                    // completeGetReports is called before the reports are read for display.
                    viewController.completeGetReports()
                    loadReportDetails()
                }
                else -> {}
            }
        }
    }

    private fun loadReportDetails() {
        val reports = viewController.reports
        // The group total comes from the first report only, so all rows are taken to carry the
        // same value.
        val totalGroups = reports.first().TotalGroups
        val served = reports.sumOf { it.Served }
        // Ratios are summed, not averaged: rows of 0.25 and 0.5 give 0.75.
        val percentage = reports.sumOf { it.ServedRatio }

        binding.textviewSummary.text = getString(R.string.report_textview_summary,
            served.format(), totalGroups.format(), percentage.percentageFormat())

        // The bar scales the ratio to 0–100, so 0.75 shows 75 and toInt cuts 0.756 to 75.
        binding.progressbarStats.progress = (percentage * 100).toInt()

        val tableHeader = listOf(
            resources.getString(R.string.report_table_label_date),
            resources.getString(R.string.report_table_label_served),
            resources.getString(R.string.report_table_label_percent),
        )
        // Rows keep the order of the reports list, three cells each to match the header.
        val tableContent = viewController.reports.map {
            listOf(it.ServedDate.shortFormat(), it.Served.format(), it.ServedRatio.percentageFormat())
        }
        loadGenericTable(binding.tablelayoutReportDetail, tableHeader, tableContent)
    }
}
