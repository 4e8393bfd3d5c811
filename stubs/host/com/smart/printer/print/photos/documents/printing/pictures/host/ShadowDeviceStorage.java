/*
 * Stands in for a device's storage layout: the public folders (Documents, Pictures, ...) lie inside
 * the external storage directory, where FileProvider's external-path looks. Robolectric's own
 * Environment keeps them in a directory apart from external storage, so no external-path matched
 * them. Everything else stays Robolectric's. (Java: a shadow of a static method hides its
 * superclass's, which Kotlin does not allow.)
 */
package com.smart.printer.print.photos.documents.printing.pictures.host;

import android.os.Environment;
import java.io.File;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowEnvironment;

@Implements(Environment.class)
public class ShadowDeviceStorage extends ShadowEnvironment {
  @Implementation
  protected static File getExternalStoragePublicDirectory(String type) {
    File directory = new File(Environment.getExternalStorageDirectory(), type == null ? "" : type);
    directory.mkdirs();
    return directory;
  }
}
