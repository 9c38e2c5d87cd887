package com.tt.tosport.ui.messages

/** What happens to one chat image upload ([ImageUploadSystem]); the token is the picked image's URI. */
sealed class ImageUploadEvent {
    /**
     * Two uploads of the same image share this token; only the task id from upload tells them
     * apart.
     */
    abstract val imageUploadToken: String

    data class Progress(override val imageUploadToken: String, val percent: Int) : ImageUploadEvent()

    data class RequestAuthorization(override val imageUploadToken: String) : ImageUploadEvent()

    /** Uploaded: [imageId] is the address the chat message carries. */
    data class Completed(override val imageUploadToken: String, val imageId: String) : ImageUploadEvent()

    /**
     * [reason] can be empty, as when an upload returned no address.
     */
    data class Failure(override val imageUploadToken: String, val reason: String) : ImageUploadEvent()

    data class Cancelled(override val imageUploadToken: String) : ImageUploadEvent()
}
