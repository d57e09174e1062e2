/*
 * Wraps a profile image upload in a no-argument suspend function; the image goes to the service as
 * the prepared multipart part, not as the file passed in.
 */
package com.flutterwave.flybarter.data.repository.remote

import com.flutterwave.flybarter.data.model.responses.Token
import okhttp3.MultipartBody
import java.io.File

internal class ProfileImageUploadLambda(
    private val body: MultipartBody.Part,
    private val authCred: NetworkRepository.AuthCred,
    private val token: Token,
    private val authParameters: Pair<*, *>,
    private val repository: NetworkRepository,
    private val file: File,
) : suspend () -> Any? {
    /**
     * Passes the multipart part first, then the customer reference, user ID and hash, then the
     * access token prefixed with "Bearer ", and returns the service's result as Any?.
     */
    override suspend fun invoke(): Any? {
        // The last parameter of profileImageUpload keeps its default value
        return repository.service.profileImageUpload(
            body,
            authCred.customerRef,
            authCred.userId,
            authCred.hash,
            "Bearer ${token.access_token}"
        )
    }
}
