/*
 * Stands in for the camera device behind CameraX's ProcessCameraProvider, which the host lacks:
 * the provider is ready at once, and binding use cases to a lifecycle hands back a camera whose
 * controls (focus, zoom, torch) answer at once. ShadowImageCapture takes the pictures.
 */
package com.smart.printer.print.photos.documents.printing.pictures.host

import android.content.Context
import androidx.camera.core.Camera
import androidx.camera.core.CameraControl
import androidx.camera.core.CameraInfo
import androidx.camera.core.CameraSelector
import androidx.camera.core.UseCase
import androidx.camera.core.impl.CameraConfig
import androidx.camera.core.impl.CameraConfigs
import androidx.camera.core.impl.CameraControlInternal
import androidx.camera.core.impl.utils.futures.Futures
import androidx.camera.lifecycle.ProcessCameraProvider
import androidx.lifecycle.LifecycleOwner
import com.google.common.util.concurrent.ListenableFuture
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements

@Implements(ProcessCameraProvider::class)
class ShadowProcessCameraProvider {
    @Implementation
    fun initAsync(context: Context): ListenableFuture<Void> = Futures.immediateFuture(null)

    @Implementation
    fun bindToLifecycle(owner: LifecycleOwner, selector: CameraSelector, vararg useCases: UseCase): Camera = HostCamera

    private object HostCamera : Camera {
        override fun getCameraControl(): CameraControl = CameraControlInternal.DEFAULT_EMPTY_INSTANCE
        override fun getCameraInfo(): CameraInfo = throw UnsupportedOperationException("the host camera has no information")
        override fun getExtendedConfig(): CameraConfig = CameraConfigs.defaultConfig()
    }
}
