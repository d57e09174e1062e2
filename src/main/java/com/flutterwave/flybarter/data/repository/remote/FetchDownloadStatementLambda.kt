/*
 * Sends a statement-generation body to the repository's service to fetch a downloadable statement,
 * along with credential fields and a bearer token.
 */
package com.flutterwave.flybarter.data.repository.remote

import com.flutterwave.flybarter.data.model.requests.GenerateStatementBody
import com.flutterwave.flybarter.data.model.responses.Token

suspend fun fetchDownloadStatementLambda(
    cred: NetworkRepository.AuthCred,
    token: Token,
    authParameters: Pair<*, *>,
    repository: NetworkRepository,
    body: GenerateStatementBody
) = with(repository) {
    // The arguments are positional, so their order follows the service method's parameter list,
    // with the body first.
    service.fetchDownloadStatement(
        body,
        cred.customerRef,
        cred.userId,
        cred.hash,
        "Bearer ${token.access_token}"
    )
}
