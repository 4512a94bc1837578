// Stand-in for the device's camera: the host's camera (Robolectric's ShadowCamera), installed as a
// back camera and opened by the barcode view as on a device; this gives the view the preview
// surface a device would create, and one preview frame (NV21) showing a Code 128 barcode of the
// given text, which the view decodes with zxing as on a device.
package stubs

import android.graphics.PixelFormat
import android.hardware.Camera
import android.view.SurfaceView
import com.google.zxing.BarcodeFormat
import com.google.zxing.oned.Code128Writer
import com.journeyapps.barcodescanner.DecoratedBarcodeView
import com.journeyapps.barcodescanner.camera.CameraInstance
import com.journeyapps.barcodescanner.camera.CameraManager
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowCamera

object CameraStandIn {
    /** The device's back camera, mounted at 90 degrees as on most phones. */
    fun install() {
        // Only camera id 0 is registered here, always back-facing at 90 degrees. On a device, the
        // platform reports every camera it has, each with its own facing and mounting angle.
        ShadowCamera.addCameraInfo(0, Camera.CameraInfo().apply {
            facing = Camera.CameraInfo.CAMERA_FACING_BACK
            orientation = 90
        })
    }

    /** Creates the preview surface at the size the view laid it out, as the device's window would. */
    fun createSurface(view: DecoratedBarcodeView) {
        val surfaceView = (0 until view.barcodeView.childCount).map { view.barcodeView.getChildAt(it) }.filterIsInstance<SurfaceView>().first()
        val holder = shadowOf(surfaceView).fakeSurfaceHolder
        holder.callbacks.toList().forEach {
            it.surfaceCreated(holder)
            it.surfaceChanged(holder, PixelFormat.RGBX_8888, surfaceView.width, surfaceView.height)
        }
    }

    /** Shows the barcode to the camera, while it is open: one frame, once the view has asked for one. */
    fun showBarcode(view: DecoratedBarcodeView, text: String) {
        val instance = view.barcodeView.cameraInstance ?: return
        val manager = CameraInstance::class.java.getDeclaredMethod("getCameraManager")
            .apply { isAccessible = true }.invoke(instance) as CameraManager
        val camera = CameraManager::class.java.getDeclaredField("camera").apply { isAccessible = true }.get(manager) as Camera
        val size = manager.naturalPreviewSize
        shadowOf(camera).invokePreviewCallback(frame(text, size.width, size.height, manager.cameraRotation % 180 != 0))
    }

    /** A white NV21 frame with the barcode in its middle, its bars across the reading direction. */
    private fun frame(text: String, width: Int, height: Int, rotated: Boolean): ByteArray {
        val along = if (rotated) height else width
        val bars = Code128Writer().encode(text, BarcodeFormat.CODE_128, along / 2, 1)
        val start = (along - bars.width) / 2
        val data = ByteArray(width * height * 3 / 2) { if (it < width * height) 255.toByte() else 128.toByte() }
        for (y in 0 until height) for (x in 0 until width) {
            val position = (if (rotated) y else x) - start
            if (position in 0 until bars.width && bars[position, 0]) data[y * width + x] = 0
        }
        return data
    }
}
