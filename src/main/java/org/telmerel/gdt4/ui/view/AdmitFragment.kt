/*
 * Shows a beneficiary's details and verified individual, then asks the shared view model to check
 * whether they can be admitted. A successful admit starts a new search, and when that search
 * succeeds the screen reloads its contents and shows a toast. Errors from either step go to the
 * error text view, and other states are ignored.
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
import org.telmerel.gdt4.databinding.FragmentAdmitBinding
import org.telmerel.gdt4.ui.stateholder.DistributeViewModel
import org.telmerel.gdt4.ui.util.UIState

class AdmitFragment : BaseFragment<FragmentAdmitBinding>() {
    /**
     * Scoped to the activity, so other fragments of that activity get the same view model instance
     * and its state.
     */
    private val viewController: DistributeViewModel by activityViewModels { factory }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentAdmitBinding.inflate(layoutInflater, container, false).apply {
            // Lets the binding observe the controller's LiveData only for the view's lifetime.
            lifecycleOwner = viewLifecycleOwner
            controller = viewController
        }
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        viewController.reset()

        loadContents()
        registerEvents()
        observeUpdates()

        // Called after observeUpdates, so any state change it causes reaches the observers
        // attached there.
        viewController.validateStatusToAdmit()
    }

    private fun loadContents() {
        loadBeneficiaryDetails(
            binding.tablelayoutBeneficiaryDetail,
            viewController.getTargetType(),
            viewController.getDistributionMode(),
            viewController.getManifestPopulation()
        )

        loadVerifiedIndividual(binding.imageviewPhoto, binding.textviewFullName, viewController.getVerifiedIndividual())
    }

    private fun registerEvents() {
        binding.buttonClose.setOnClickListener { findNavController().popBackStack() }
    }

    private fun observeUpdates() {
        viewController.admitLiveData.observe(viewLifecycleOwner) { state ->
            when (state) {
                is UIState.Error -> binding.textviewError.text = state.errorMessage(requireContext())
                is UIState.Success -> {
                    // A successful admit leads into a search: the admit result is marked complete,
                    // then search reports through searchLiveData below.
                    viewController.completeAdmit()
                    viewController.search()
                }
                else -> {}
            }
        }

        viewController.searchLiveData.observe(viewLifecycleOwner) { state ->
            when (state) {
                is UIState.Error -> binding.textviewError.text = state.errorMessage(requireContext())
                is UIState.Success -> {
                    viewController.completeSearch()
                    // Redraws the details from the view model's getters, so the screen shows the
                    // data as of the finished search.
                    loadContents()
                    Toast.makeText(context, getString(R.string.admit_toast_beneficiary_admitted), Toast.LENGTH_SHORT).show()
                }
                else -> {}
            }
        }
    }
}
