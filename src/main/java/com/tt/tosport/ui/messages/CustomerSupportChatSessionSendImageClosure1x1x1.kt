/*
 * Suspending block that uploads one file as multipart form data under the field name "file" to the
 * chat-room upload path and returns the helper's nullable string.
 */
package com.tt.tosport.ui.messages

import com.tt.tosport.ApiConstant
import com.tt.tosport.util.HttpUtilKotlinGetInstance
import kotlinx.coroutines.CoroutineScope
import java.io.File

internal class CustomerSupportChatSessionSendImageClosure1x1x1(
    private val file: File,
) : suspend (CoroutineScope) -> String? {
    override suspend fun invoke(scope: CoroutineScope): String? {
        return HttpUtilKotlinGetInstance.doSendPostT16WithHeaderFormData(
            "https://gateway.api-host.example/" + ApiConstant.CHATROOM_UPLOAD,
            mutableMapOf("file" to file)
        )
    }
}
