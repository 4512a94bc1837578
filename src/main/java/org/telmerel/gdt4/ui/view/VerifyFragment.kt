/*
 * Shows a beneficiary's details, the verified individual and their distribution records, and lets
 * the user verify them either through the view model's own verify path or by choosing an allowed
 * collector. The view model is shared with the host activity. On view creation the fragment resets
 * it, loads the content, wires listeners and observers, then validates status. A successful
 * verification triggers a search, and a successful search reloads the content and shows a toast.
 */
package org.telmerel.gdt4.ui.view

import android.widget.Toast
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.findNavController
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import org.telmerel.gdt4.R
import org.telmerel.gdt4.data.model.Individual
import org.telmerel.gdt4.data.model.TargetType
import org.telmerel.gdt4.databinding.FragmentVerifyBinding
import org.telmerel.gdt4.ui.stateholder.DistributeViewModel
import org.telmerel.gdt4.ui.util.IndividualAdapter
import org.telmerel.gdt4.ui.util.UIState
import timber.log.Timber
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

class VerifyFragment : BaseFragment<FragmentVerifyBinding>() {
    /**
     * Scoped to the activity, so other fragments of the same activity share this instance and its
     * state.
     */
    private val viewController: DistributeViewModel by activityViewModels { factory }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        _binding = FragmentVerifyBinding.inflate(layoutInflater, container, false)

        // Lets LiveData bound in the layout update with the view's lifecycle.
        binding.lifecycleOwner = viewLifecycleOwner
        binding.controller = viewController

        return binding.root
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)

        // Runs before the observers are attached; LiveData hands its current value to a new
        // observer at once, so this order affects what the observers first see.
        viewController.reset()

        loadContents()
        registerEvents()
        observeUpdates()

        // The condition below reads verifyLiveData.value right after this call, so the collector
        // dialog is skipped only if an error is already set at that moment.
        viewController.validateStatusToVerify()

        if ((viewController.getIgnoreBiometricVerification() || viewController.getTargetType() == TargetType.ReceptionGroup) &&
            viewController.verifyLiveData.value !is UIState.Error
        ) {
            displayCollectors()
        }
    }

    private fun loadContents() {
        loadBeneficiaryDetails(
            binding.tablelayoutBeneficiaryDetail,
            viewController.getTargetType(),
            viewController.getDistributionMode(),
            viewController.getManifestPopulation(),
        )

        loadVerifiedIndividual(
            binding.imageviewPhoto,
            binding.textviewFullName,
            viewController.getVerifiedIndividual(),
        )

        loadDistributionRecord(
            binding.tablelayoutDistributionRecord,
            viewController.getDistributionRecords(),
            viewController.getFieldDisplayedAsItem(),
        )
    }

    private fun registerEvents() {
        binding.buttonVerify.setOnClickListener {
            // Same condition as on view creation: in collector mode the button reopens the picker,
            // otherwise verify() runs with no arguments.
            if (viewController.getIgnoreBiometricVerification() || viewController.getTargetType() == TargetType.ReceptionGroup) {
                displayCollectors()
            } else {
                viewController.verify()
            }
        }

        binding.buttonClose.setOnClickListener {
            findNavController().popBackStack()
        }

        // Intents delivered to the host are passed to receiveResult.
        addOnNewIntentListener { intent ->
            Timber.d("addOnNewIntentListener")
            viewController.receiveResult(intent)
        }
    }

    private fun displayCollectors() {
        // With no allowed collectors, only a toast is shown and no dialog opens.
        if (viewController.getCollectors().isEmpty()) {
            Toast.makeText(
                context,
                R.string.verify_error_no_allowed_collectors,
                Toast.LENGTH_SHORT,
            ).show()
        } else {
            val adapter = IndividualAdapter(requireActivity(), viewController.getCollectors())
            val dialog = IndividualDialog(requireActivity(), adapter)
            dialog.show()

            // Each tapped collector needs a yes/no confirmation. Yes verifies with an empty first
            // argument and that collector's IndividualID, then closes the list. No leaves the list
            // open.
            adapter.setOnClickListener(object : IndividualAdapter.OnClickListener {
                override fun onClick(position: Int, model: Individual) {
                    MaterialAlertDialogBuilder(requireContext())
                        .setTitle(R.string.verify_yes_no_dialog_title)
                        .setMessage(String.format(resources.getString(R.string.verify_yes_no_dialog_message), model.ConcatenatedName))
                        .setPositiveButton(R.string.action_yes) { _, _ ->
                            viewController.verify("", model.IndividualID)
                            dialog.dismiss()
                        }.setNegativeButton(R.string.action_no) { _, _ -> }
                        .show()
                }
            })
        }
    }

    private fun observeUpdates() {
        viewController.verifyLiveData.observe(viewLifecycleOwner) {
            if (it is UIState.Error) {
                // Errors from either flow are written to the same text view.
                binding.textviewError.text = it.errorMessage(requireContext())
            } else if (it is UIState.Success) {
                // Verify success leads to a search, whose observer below reloads the screen.
                viewController.completeVerify()
                viewController.search()
            }
        }

        viewController.searchLiveData.observe(viewLifecycleOwner) {
            if (it is UIState.Error) {
                binding.textviewError.text = it.errorMessage(requireContext())
            } else if (it is UIState.Success) {
                viewController.completeSearch()

                // Reloads the content so the newly verified individual and the updated records are
                // shown.
                loadContents()

                Toast.makeText(context, getString(R.string.verify_toast_beneficiary_verified), Toast.LENGTH_SHORT).show()
            }
        }
    }
}
