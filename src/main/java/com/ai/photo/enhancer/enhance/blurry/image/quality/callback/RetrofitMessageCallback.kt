/*
 * One-method callback through which an implementer such as RetrofitCallback receives an error
 * message.
 */
package com.ai.photo.enhancer.enhance.blurry.image.quality.callback

interface RetrofitMessageCallback {
    fun retrofitErrorMessage(message: String)
}
