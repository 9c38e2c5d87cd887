/*
 * Successful preparation holding the compressed JPEG, with toString giving short log text.
 */
package com.tt.tosport.ui.messages

import java.io.File

data class PrepareSuccessResult(
    val file: File
) : CustomerChatImagePrepare.Result() {
    override fun toString(): String = "Ok(file=$file)"
}
