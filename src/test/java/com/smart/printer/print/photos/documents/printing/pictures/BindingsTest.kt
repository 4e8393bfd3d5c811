/*
 * Finds every generated binding class in ActivityMainBinding's package by listing the class files
 * in that package's classpath directory. It calls each class's static inflate(LayoutInflater) by
 * reflection, using an inflater themed with Theme_SmartPrinterKotlin. Each failure is collected as
 * a message naming the class.
 */
package com.smart.printer.print.photos.documents.printing.pictures

import android.view.ContextThemeWrapper
import android.view.LayoutInflater
import androidx.viewbinding.ViewBinding
import com.smart.printer.print.photos.documents.printing.pictures.databinding.ActivityMainBinding
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.io.File

// Every binding class inflates its own layout: a layout whose ids or view types don't match its
// binding fails here, named with its error.
@RunWith(RobolectricTestRunner::class)
class BindingsTest {
    @Test
    fun everyBindingInflatesItsLayout() {
        val pkg = ActivityMainBinding::class.java.`package`!!.name
        // This works only when the classes sit in a directory. A jar would give a jar: URI, which
        // File rejects.
        val dir = File(javaClass.classLoader!!.getResource(pkg.replace('.', '/'))!!.toURI())
        val names = dir.list()!!.filter { it.endsWith("Binding.class") }.map { it.removeSuffix(".class") }
        // Keeps an empty or wrong listing from passing with no bindings checked.
        assertTrue(names.size > 30)
        val inflater = LayoutInflater.from(ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.Theme_SmartPrinterKotlin))
        val failures = names.mapNotNull { name ->
            try {
                val inflate = Class.forName("$pkg.$name").getMethod("inflate", LayoutInflater::class.java)
                if ((inflate.invoke(null, inflater) as ViewBinding).root == null) "$name: no root" else null
            } catch (e: Exception) {
                "$name: ${(e.cause ?: e)}"
            }
        }
        // Comparing against an empty list prints every failing binding at once, rather than
        // stopping at the first.
        assertEquals(emptyList<String>(), failures)
    }
}
