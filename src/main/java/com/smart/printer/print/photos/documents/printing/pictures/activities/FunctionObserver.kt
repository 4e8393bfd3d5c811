/*
 * Adapts a Kotlin function to a LiveData Observer, handing each changed value straight to that
 * function. Through FunctionAdapter, equality and hash code follow the wrapped function, so two
 * wrappers of one function count as the same observer.
 */
package com.smart.printer.print.photos.documents.printing.pictures.activities

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

internal class FunctionObserver<T>(private val function: (T?) -> Unit) : Observer<T>, FunctionAdapter {

    override fun getFunctionDelegate(): Function<*> = function

    // Two observers are equal when they wrap the same function
    override fun equals(other: Any?): Boolean {
        if (other is Observer<*> && other is FunctionAdapter) {
            return functionDelegate == other.functionDelegate
        }
        return false
    }

    override fun hashCode(): Int = functionDelegate.hashCode()

    override fun onChanged(value: T) {
        function(value)
    }
}
