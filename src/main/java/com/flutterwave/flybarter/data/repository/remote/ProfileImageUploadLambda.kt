package com.flutterwave.flybarter.data.repository.remote

import com.flutterwave.flybarter.data.model.responses.Token
import n.b0
import java.io.File
import kotlin.coroutines.Continuation

/**
 * Suspend block that uploads body as the profile image; each invoke repeats the upload.
 */
internal class ProfileImageUploadLambda(
    private val body: b0.c,
    private val authCred: NetworkRepository.AuthCred,
    private val token: Token,
    private val authParameters: kotlin.k_2,
    private val repository: NetworkRepository,
    private val file: File,
    private val continuation: Continuation<*>
) : suspend () -> Any? {
    /**
     * Credentials and bearer token go with the upload, as in the other token-based calls.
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
