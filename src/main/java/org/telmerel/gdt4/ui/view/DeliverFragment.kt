/*
 * Shows the beneficiary, the verified individual and the distribution records held by a view model
 * shared across the activity, and lets the user deliver to that beneficiary. A successful delivery
 * starts a search, and a successful search redraws the same tables and shows a confirmation toast,
 * so the screen refreshes itself after each delivery. The steps when the view is created run in a
 * fixed order: reset, fill the views, attach listeners and observers, then validate.
 */
package org.telmerel.gdt4.ui.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.findNavController
import org.telmerel.gdt4.R
import org.telmerel.gdt4.databinding.FragmentDeliverBinding
import org.telmerel.gdt4.ui.stateholder.DistributeViewModel
import org.telmerel.gdt4.ui.util.UIState

class DeliverFragment : BaseFragment<FragmentDeliverBinding>() {

    /**
     * Scoped to the activity, so this fragment and others in the same activity share one instance
     * and its state.
     */
    private val viewController: DistributeViewModel by activityViewModels { factory }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return FragmentDeliverBinding.inflate(layoutInflater, container, false).apply {
                // Binding to the view lifecycle lets layout expressions on the controller stop
                // updating once the view is destroyed.
                lifecycleOwner = viewLifecycleOwner
                controller = viewController
            }.also { _binding = it }.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Reset runs before anything is read from the view model, so the tables are filled after
        // it.
        viewController.reset()
        loadContents()
        registerEvents()
        observeUpdates()
        // Validation runs last, after the observers are attached.
        viewController.validateStatusToDeliver()
    }

    private fun loadContents() {
        loadBeneficiaryDetails(binding.tablelayoutBeneficiaryDetail, viewController.getTargetType(), viewController.getDistributionMode(), viewController.getManifestPopulation())
        loadVerifiedIndividual(binding.imageviewPhoto, binding.textviewFullName, viewController.getVerifiedIndividual())
        loadDistributionRecord(binding.tablelayoutDistributionRecord, viewController.getDistributionRecords(), viewController.getFieldDisplayedAsItem())
    }

    private fun registerEvents() {
        binding.buttonClose.setOnClickListener{ findNavController().popBackStack()}
        binding.buttonDeliver.setOnClickListener{
            // Delivery is blocked with a toast while mandatory comments are missing.
            if(viewController.isMissingMandatoryComments()) Toast.makeText(context, getString(R.string.deliver_error_comments_mandatory), Toast.LENGTH_SHORT).show() else viewController.deliver()
        }
    }

    private fun observeUpdates() {
        viewController.deliverLiveData.observe(viewLifecycleOwner) {
            when(it){
                is UIState.Error -> binding.textviewError.text = it.errorMessage(requireContext())
                is UIState.Success -> {
                    // The delivery is acknowledged first, then the search refreshes the data shown
                    // on screen.
                    viewController.completeDeliver()
                    viewController.search()
                }
                else -> {}
            }
        }

        viewController.searchLiveData.observe(viewLifecycleOwner) {
            when(it){
                is UIState.Error -> binding.textviewError.text = it.errorMessage(requireContext())
                is UIState.Success -> {
                    viewController.completeSearch()
                    // Redraws every table from the refreshed view model data.
                    loadContents()
                    Toast.makeText(context, getString(R.string.deliver_toast_beneficiary_deliver), Toast.LENGTH_SHORT).show()
                }
                else -> {}
            }
        }
    }
}
