/*
 * Drives the sign-in screen: it binds the layout to SignInViewModel, shows the app version, and
 * turns the view model's LiveData results into UI actions. Successful calls chain in a fixed
 * order: sign-in success starts a manifest fetch, and manifest success opens a single-choice
 * dialog. Confirming that dialog hands the chosen manifest to the view model and navigates on.
 * Errors from the sign-in, manifest and API-version calls all write to the same error text view. A
 * hidden gesture on the title, tracked by two fields, requests the API version and shows the
 * result as a toast.
 */
package org.telmerel.gdt4.ui.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.AbsListView
import android.widget.ArrayAdapter
import android.widget.ListView
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import org.telmerel.gdt4.BuildConfig
import org.telmerel.gdt4.R
import org.telmerel.gdt4.data.model.Manifest
import org.telmerel.gdt4.databinding.FragmentSignInBinding
import org.telmerel.gdt4.ui.stateholder.SignInViewModel
import org.telmerel.gdt4.ui.util.UIState

class SignInFragment : BaseFragment<FragmentSignInBinding>() {

    /**
     * Counts touch-downs on the title inside the current three-second window, which starts at
     * tapCounterStartMillis; 0L there means no window has started yet.
     */
    private var tapCount = 0
    private var tapCounterStartMillis: Long = 0L

    private val viewController: SignInViewModel by viewModels {
        this.factory
    }

    /**
     * Override onCreateView, inflate binding and set it
     * - Set the view controller for data binding
     * - Sets the lifecycle owner and attaches a reference to the ViewModel
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val currentBinding =
            FragmentSignInBinding.inflate(layoutInflater, container, false)
                .apply {
                    lifecycleOwner = viewLifecycleOwner
                    controller = viewController
                }

        _binding = currentBinding
        return currentBinding.root
    }

    /**
     * (Default) onViewCreated
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Runs on every view creation, before observeUpdates attaches observers, so the observers
        // see whatever state reset leaves behind.
        viewController.reset()

        displayVersionName()
        registerEvents()
        observeUpdates()
    }

    private fun registerEvents() {

        // Five taps on the title within three seconds request the API version
        binding.textviewTitleSignIn.setOnTouchListener { _, event ->
            when (event.action) {
                MotionEvent.ACTION_DOWN -> {
                    val tapTime = System.currentTimeMillis()
                    // With taps at 0, 1000, 2000, 2900 and 3000 ms after the window start, the
                    // last gap is exactly 3000, not over it, so that tap counts as the fifth. A
                    // tap at 3001 ms would instead open a new window with a count of 1.
                    if (tapCounterStartMillis == 0L || tapTime - tapCounterStartMillis > 3_000L) {
                        // it's a new start
                        tapCounterStartMillis = tapTime
                        tapCount = 1
                    } else {
                        tapCount++
                    }

                    // Only the exact fifth tap fires, because a sixth tap in the same window
                    // raises the count to 6 and does not request the version again.
                    if (tapCount == 5) {
                        viewController.getAPIVersion()
                    }
                    // Consuming the down event keeps this listener handling the gesture; every
                    // other action returns false.
                    true
                }
                else -> false

            }
        }
    }

    /**
     * Observe updates
     * - When a call returns in the ViewController, the state is updated, all the logic following a successful call must be called through this observer
     */
    private fun observeUpdates() {
        // Observers are tied to viewLifecycleOwner, so they are removed with the view and added
        // again when onViewCreated runs next.
        viewController.getAPIVersionLiveData.observe(viewLifecycleOwner) { uiState ->
            when (uiState) {
                is UIState.Success -> {
                    // The view model's complete call runs before the toast shows the returned
                    // data.
                    viewController.completeGetAPIVersion()
                    Toast.makeText(requireContext(), uiState.data, Toast.LENGTH_SHORT).show()
                }
                is UIState.Error -> {
                    binding.textviewError.text = uiState.errorMessage(requireContext())
                }
                else -> {}
            }
        }
        viewController.signInLiveData.observe(viewLifecycleOwner) { uiState ->
            when (uiState) {
                is UIState.Success -> {
                    viewController.completeSignIn()
                    // This is the only place the manifest fetch starts, so the manifest dialog can
                    // appear only after a successful sign-in.
                    viewController.getManifest()
                }
                is UIState.Error -> {
                    binding.textviewError.text = uiState.errorMessage(requireContext())
                }
                else -> {}
            }
        }
        viewController.getManifestLiveData.observe(viewLifecycleOwner) { uiState ->
            when (uiState) {
                is UIState.Success -> {
                    viewController.completeGetManifest()
                    showSelectManifestDialog()
                }
                is UIState.Error -> {
                    binding.textviewError.text = uiState.errorMessage(requireContext())
                }
                else -> {}
            }
        }
    }

    /**
     * Display the app version name
     */
    private fun displayVersionName() {
        binding.textviewVersion.text = String.format(
            resources.getString(R.string.sign_in_textview_version),
            BuildConfig.VERSION_NAME
        )
    }

    /**
     * Select the manifest dialog
     */
    private fun showSelectManifestDialog() {
        // Reads the list the view model holds after the manifest call succeeds, not the LiveData
        // payload.
        val manifests: List<Manifest> = viewController.ongoingManifests

        if (manifests.isEmpty()) {
            Toast.makeText(requireContext(), R.string.sign_in_error_no_manifest, Toast.LENGTH_SHORT)
                .show()
        } else {
            val listView = ListView(requireContext()).apply {
                adapter = ArrayAdapter(
                    requireContext(),
                    android.R.layout.simple_list_item_single_choice,
                    manifests.map { it.ManifestName }.toTypedArray(),
                )
                choiceMode = AbsListView.CHOICE_MODE_SINGLE
                // Pre-checks the first row, so checkedItemPosition gives 0 unless the user picks
                // another row.
                setItemChecked(0, true)
            }

            AlertDialog.Builder(requireContext()).apply {
                setTitle(R.string.sign_in_dialog_title_select_manifest)
                setView(listView)
                // Back presses cannot dismiss the dialog, and with
                // setCanceledOnTouchOutside(false) below, OK is the only way to close it.
                setCancelable(false)
                setPositiveButton(R.string.generic_button_ok) { _, _ ->
                    try {

                        // Uses the row index as a position in manifests, because the adapter lists
                        // the names in the same order.
                        val selectedIndex: Int = listView.checkedItemPosition
                        val manifest: Manifest = manifests[selectedIndex]

                        viewController.selectManifest(manifest)
                        // Any exception from the lookup, the selection or the navigation is caught
                        // below, so the dialog closes and the screen stays where it is.
                        findNavController().navigate(R.id.navigation_distribute)

                    } catch (exception: Exception) {
                        // failures are ignored; the dialog closes without navigating
                    }
                }
                create().run {
                    setCanceledOnTouchOutside(false)
                    show()
                }
            }
        }
    }
}
