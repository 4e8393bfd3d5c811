/*
 * Stands in for the fresh process a device gives each start of the app. FileProvider keeps the
 * file roots it read in a static cache, and Robolectric keeps that cache from one test to the next
 * though each test's app has directories of its own: from the second test on, a file (such as the
 * cropper's output) matched no root. Here the roots are read anew on each call.
 */
package com.smart.printer.print.photos.documents.printing.pictures.host

import android.content.Context
import androidx.core.content.FileProvider
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.util.ReflectionHelpers
import org.robolectric.util.ReflectionHelpers.ClassParameter.from

@Implements(FileProvider::class)
class ShadowFileProvider {
    companion object {
        @JvmStatic
        @Implementation
        fun getPathStrategy(context: Context, authority: String, resourceId: Int): Any =
            ReflectionHelpers.callStaticMethod(
                FileProvider::class.java, "parsePathStrategy",
                from(Context::class.java, context), from(String::class.java, authority), from(Int::class.javaPrimitiveType, resourceId)
            )
    }
}
