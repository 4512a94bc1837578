/*
 * Scans CODE_128 and CODE_39 barcodes with the camera and passes each decoded text to a view model
 * shared across the activity. When the view is created, the view model is reset and the camera
 * permission is checked. Decoding starts only once that permission is held, either right away or
 * after the permission result comes back. Results come back through scanIdLiveData: an error shows
 * its message in the layout, and success completes the scan and pops back to search.
 */
package org.telmerel.gdt4.ui.view

import android.content.pm.PackageManager
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.findNavController
import com.google.zxing.BarcodeFormat
import com.google.zxing.ResultPoint
import com.journeyapps.barcodescanner.BarcodeCallback
import com.journeyapps.barcodescanner.BarcodeResult
import com.journeyapps.barcodescanner.DefaultDecoderFactory
import org.telmerel.gdt4.R
import org.telmerel.gdt4.databinding.FragmentScanBinding
import org.telmerel.gdt4.ui.stateholder.DistributeViewModel
import org.telmerel.gdt4.ui.util.UIState
import org.telmerel.gdt4.ui.util.popBackAndSearch
import org.telmerel.gdt4.ui.util.showOKCancelDialog
import timber.log.Timber

class ScanFragment : BaseFragment<FragmentScanBinding>() {

    private val viewController: DistributeViewModel by activityViewModels { factory }

    /**
     * Called for each barcode decoded while continuous decoding runs, so repeated scans each reach
     * setScannedBarcode; candidate result points are ignored.
     */
    private val callback = object : BarcodeCallback {
        override fun barcodeResult(result: BarcodeResult) {
            Timber.d("Scanned barcode: $result")
            viewController.setScannedBarcode(result.text)
        }

        override fun possibleResultPoints(resultPoints: List<ResultPoint>) {
            return
        }
    }

    /**
     * Registered as a field initializer because a result launcher must be registered before the
     * fragment is started; a grant starts the scanner, and a denial only logs and shows a toast.
     */
    private val cameraActivityForResult: ActivityResultLauncher<String> =
        registerForActivityResult(ActivityResultContracts.RequestPermission()) { isGranted ->
        if (isGranted == false) {
            Timber.e("Camera Permissions denied.")
            Toast.makeText(context, getString(R.string.scan_error_camera_permissions_denied), Toast.LENGTH_SHORT).show()
        } else {
            setupBarcodeScanner()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        _binding = FragmentScanBinding.inflate(layoutInflater, container, false)
            .apply {
                lifecycleOwner = viewLifecycleOwner
                controller = viewController
            }
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Runs before the observer is attached, since LiveData hands its current value to a new
        // observer at once.
        viewController.reset()
        observeUpdates()
    }

    private fun observeUpdates() {
        binding.buttonCancel.setOnClickListener {
            findNavController().navigate(R.id.action_scanFragment_to_lookupFragment)
        }

        // If permission is missing and a rationale should be shown, the request waits for the
        // dialog's OK; otherwise the system prompt appears directly.
        if(ContextCompat.checkSelfPermission(requireContext(), android.Manifest.permission.CAMERA) == PackageManager.PERMISSION_DENIED) {
            if(shouldShowRequestPermissionRationale(android.Manifest.permission.CAMERA)) {
                Timber.d("Showing camera permissions dialog")
                showOKCancelDialog(R.string.camera_permission_dialog_title, R.string.camera_permission_dialog_description,
                    okAction = ::requestCameraPermissions)
            } else {
                requestCameraPermissions()
            }
        } else {
            setupBarcodeScanner()
        }

        viewController.scanIdLiveData.observe(viewLifecycleOwner) { state ->
            when(state) {
                is UIState.Error -> {
                    Timber.e("Error after scanning barcode: $state")
                    binding.textviewError.text = state.errorMessage(requireContext())
                }
                is UIState.Success -> {
                    // The scan is marked complete before leaving the screen, so the Success state
                    // is handled once here.
                    viewController.completeScanId()
                    popBackAndSearch()
                }
                else -> {
                    return@observe
                }
            }

        }
    }

    override fun onResume() {
        super.onResume()
        // Camera preview and decoding follow the fragment lifecycle, resuming here and pausing in
        // onPause.
        binding.barcodeView.resume()
    }

    override fun onPause() {
        super.onPause()
        binding.barcodeView.pause()
    }

    private fun setupBarcodeScanner() {
        Timber.d("Setting up barcode scanner")
        binding.barcodeView.run {
            // Limiting the decoder to two formats keeps other barcode types from producing
            // results.
            decoderFactory =
                DefaultDecoderFactory(listOf(BarcodeFormat.CODE_128, BarcodeFormat.CODE_39))
            // Scanner options are read from the hosting activity's intent, if there is one.
            initializeFromIntent(activity?.intent)
            decodeContinuous(callback)
        }
    }

    internal fun requestCameraPermissions() {
        Timber.d( "Requesting camera permissions")
        cameraActivityForResult.launch(android.Manifest.permission.CAMERA)
    }
}
