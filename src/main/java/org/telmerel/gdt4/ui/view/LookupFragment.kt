/*
 * Sets up the lookup screen, which finds a record either by a typed or scanned reference ID or by
 * biometric identification, then hands off to the screen for the signed-in role. The view model is
 * shared with the host activity, so every new view first clears its search and biometric state,
 * then fills the sign-in details table, wires the controls and starts observing. A successful
 * search moves on according to the selected role. A successful identification either searches
 * straight away or first asks the user to pick one of several matches.
 */
package org.telmerel.gdt4.ui.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.ListView
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.findNavController
import org.telmerel.gdt4.R
import org.telmerel.gdt4.data.model.ManifestPopulation
import org.telmerel.gdt4.data.model.Role
import org.telmerel.gdt4.data.model.TargetType.Companion.toNaturalLanguage
import org.telmerel.gdt4.databinding.FragmentLookupBinding
import org.telmerel.gdt4.ui.stateholder.DistributeViewModel
import org.telmerel.gdt4.ui.util.UIState
import org.telmerel.gdt4.ui.util.triggerIfRequired
import timber.log.Timber

class LookupFragment : BaseFragment<FragmentLookupBinding>() {

    /**
     * Scoped to the host activity, so this instance outlives the fragment's view and keeps state
     * between visits, which is why onViewCreated resets it.
     */
    private val viewController: DistributeViewModel by activityViewModels { factory }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding =
            FragmentLookupBinding.inflate(layoutInflater, container, false).apply {
                // Ties binding expressions that read LiveData from the controller to the view's
                // lifecycle, so they stop updating once the view is destroyed.
                lifecycleOwner = viewLifecycleOwner
                controller = viewController
            }
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Both clears run before the observers attach, so an outcome left over from an earlier
        // visit is cleared before it could reach the new observers.
        viewController.reset()
        viewController.clearIdentifiedBiometricId()
        loadSignInDetails()
        registerEvents()
        observeUpdates()
        // Whether this search runs is decided inside triggerIfRequired; when it does, the
        // observers are already in place to receive its result.
        triggerIfRequired {
            viewController.search()
        }
    }

    private fun registerEvents() {
        binding.searchReferenceId.setEndIconOnClickListener {
            viewController.search()
        }
        binding.buttonScanBarcode.setOnClickListener {
            findNavController().navigate(R.id.action_lookupFragment_to_scanFragment)
        }
        binding.buttonIdentify.setOnClickListener {
            viewController.startBiometricIdentification()
        }
        // Hands each intent the host receives after registration to the view model, which turns it
        // into a result.
        addOnNewIntentListener { intent ->
            Timber.d("addOnNewIntentListener")
            viewController.receiveResult(intent)
        }
    }

    private fun observeUpdates() {
        viewController.searchLiveData.observe(viewLifecycleOwner) { state ->
            when (state) {
                is UIState.Error -> {
                    binding.textviewError.text = state.errorMessage(requireContext())
                }

                is UIState.Success -> {
                    // Marks the search handled before navigating. A role other than Admit, Verify
                    // or Deliver leaves the user on this screen.
                    viewController.completeSearch()

                    when (viewController.getSelectedRole()) {
                        Role.Admit -> findNavController().navigate(R.id.action_lookupFragment_to_admitFragment)
                        Role.Verify -> findNavController().navigate(R.id.action_lookupFragment_to_verifyFragment)
                        Role.Deliver -> findNavController().navigate(R.id.action_lookupFragment_to_deliverFragment)
                        else -> {}
                    }
                }

                else -> {}
            }
        }

        viewController.identifyLiveData.observe(viewLifecycleOwner) { state ->
            when (state) {
                is UIState.Error -> {
                    binding.textviewError.text = state.errorMessage(requireContext())
                }

                is UIState.Success -> {
                    // Marks the identification handled before acting on its list of matches.
                    viewController.completeIdentify()
                    val manifestPopulations = state.data
                    // Three matches, for example, open the picker dialog. A single match skips the
                    // dialog and is searched for directly.
                    if (1 < manifestPopulations.size) {
                        showSelectManifestPopulationDialog(manifestPopulations)
                    } else {
                        val manifestPopulation = manifestPopulations.first()
                        viewController.selectManifestPopulation(manifestPopulation)
                        // Writes the match's ReferenceID into referenceId before calling search,
                        // the same steps the dialog's OK handler takes for the chosen row.
                        viewController.referenceId.value = manifestPopulation.ReferenceID
                        viewController.search()
                    }
                }

                else -> {}
            }
        }
    }

    private fun showSelectManifestPopulationDialog(manifestPopulations: List<ManifestPopulation>) {
        // Row i shows manifestPopulations[i].ReferenceID, so the checked position indexes straight
        // back into manifestPopulations in the OK handler.
        val namesList = manifestPopulations.map { it.ReferenceID }.toTypedArray()
        val listView = ListView(requireContext())
        val adapter = ArrayAdapter(
            requireContext(),
            android.R.layout.simple_list_item_single_choice,
            namesList
        )
        listView.adapter = adapter
        listView.choiceMode = ListView.CHOICE_MODE_SINGLE
        // Pre-checks row 0, so pressing OK without touching the list selects the first match.
        listView.setItemChecked(0, true)

        AlertDialog.Builder(requireContext()).apply {
            setTitle(R.string.lookup_dialog_title_select_beneficiary)
            setView(listView)
            // With cancel and outside touch both disabled, the dialog closes only through OK, so
            // the user must choose a match.
            setCancelable(false)
            setPositiveButton(R.string.generic_button_ok) { _, _ ->
                val position: Int = listView.checkedItemPosition
                try {
                    viewController.selectManifestPopulation(manifestPopulations[position])
                    viewController.referenceId.value = manifestPopulations[position].ReferenceID
                    viewController.search()
                } catch (_: Exception) {
                }
            }
            show().apply {
                setCanceledOnTouchOutside(false)
            }
        }
    }

    private fun loadSignInDetails() {
        // Six label and value pairs, passed to loadVerticalTable in this order. Target,
        // distribution mode, role and collection point values are turned into text first.
        val signInDetails = listOf(
            Pair(
                resources.getString(R.string.lookup_table_label_plan),
                viewController.getSelectedManifestName()
            ),
            Pair(
                resources.getString(R.string.lookup_table_label_target),
                viewController.getTargetType().toNaturalLanguage()
            ),
            Pair(
                resources.getString(R.string.lookup_table_label_type),
                viewController.getDistributionMode().toString()
            ),
            Pair(
                resources.getString(R.string.lookup_table_label_user),
                viewController.getSignedInUserFullName()
            ),
            Pair(
                resources.getString(R.string.lookup_table_label_role),
                viewController.getSelectedRole().toString()
            ),
            Pair(
                resources.getString(R.string.lookup_table_label_collection),
                viewController.getCollectionPointConfig().toString()
            )
        )
        loadVerticalTable(binding.tablelayoutSignedInDetails, signInDetails)
    }
}
