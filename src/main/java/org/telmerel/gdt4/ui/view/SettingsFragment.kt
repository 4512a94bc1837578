/*
 * Shows a settings screen where the user picks which item field is displayed, with the choice kept
 * in SettingsViewModel's fieldDisplayedAsItem. The dropdown is filled from the enum values in
 * declaration order, so list positions map straight back to enum constants. The fragment then
 * observes settingsLiveData: an error is shown as text, and success finalises the settings and
 * closes the screen.
 */
package org.telmerel.gdt4.ui.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import org.telmerel.gdt4.data.model.ItemField
import org.telmerel.gdt4.data.model.ItemField.Companion.format
import org.telmerel.gdt4.databinding.FragmentSettingsBinding
import org.telmerel.gdt4.ui.stateholder.SettingsViewModel
import org.telmerel.gdt4.ui.util.UIState

class SettingsFragment : BaseFragment<FragmentSettingsBinding>() {

    private val viewController: SettingsViewModel by viewModels { factory }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Setting the view lifecycle owner lets LiveData bound in the layout update only while the
        // view exists, and the controller is handed to the layout's binding expressions.
        _binding = FragmentSettingsBinding.inflate(layoutInflater, container, false).also {
            it.lifecycleOwner = viewLifecycleOwner
            it.controller = viewController
        }
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        loadItemFieldDropdown()

        observeUpdates()
    }

    private fun loadItemFieldDropdown() {
        val fieldDisplayedAsItemArray = ItemField.values()
        val adapter = ArrayAdapter(
            requireContext(),
            android.R.layout.simple_spinner_dropdown_item,
            fieldDisplayedAsItemArray.map { it.format() }
        )
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
        binding.autocompleteFieldDisplayedAsItem.setAdapter(adapter)
        // Fall back to the first field when nothing has been selected yet
        val selectedItemField = viewController.fieldDisplayedAsItem.value
            ?: fieldDisplayedAsItemArray.first()
        // The adapter lists the same array in the same order, so the third enum constant gives
        // index 2 and adapter.getItem(2) is its formatted label.
        val index = fieldDisplayedAsItemArray.indexOf(selectedItemField)
        // Passing false keeps the text change from filtering the dropdown down to matching
        // entries.
        binding.autocompleteFieldDisplayedAsItem.setText(
            adapter.getItem(index),
            false
        )
        // Writing to the LiveData, rather than only showing the text, is what lets the choice
        // reach the view model.
        binding.autocompleteFieldDisplayedAsItem.setOnItemClickListener { _, _, position, _ ->
            viewController.fieldDisplayedAsItem.value = fieldDisplayedAsItemArray[position]
        }
    }

    private fun observeUpdates() {
        viewController.settingsLiveData.observe(viewLifecycleOwner) {
            when (it) {
                is UIState.Error -> {
                    binding.textviewError.text = it.errorMessage(requireContext())
                }
                is UIState.Success -> {
                    // Settings are completed before the screen is popped, while this fragment is
                    // still attached.
                    viewController.completeSettings()
                    findNavController().popBackStack()
                }
                else -> { }
            }
        }
    }
}
