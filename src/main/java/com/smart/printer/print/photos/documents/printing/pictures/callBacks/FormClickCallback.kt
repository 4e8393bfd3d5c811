/*
 * Callback that receives the clicked form's data.
 */
package com.smart.printer.print.photos.documents.printing.pictures.callBacks

import com.smart.printer.print.photos.documents.printing.pictures.models.FormData

interface FormClickCallback {
    fun onFormClick(form: FormData)
}
