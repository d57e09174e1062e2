/*
 * Posts the transaction filter terms from the transactions view model to the repository's service
 * and returns the filtered-transactions call's result.
 */
package com.flutterwave.flybarter.data.repository.remote

import com.flutterwave.flybarter.data.model.responses.Token
import com.flutterwave.flybarter.features.transactions.TransactionsViewModel

suspend fun fetchFilteredTxLambda(
  cred: NetworkRepository.AuthCred,
  token: Token,
  authParameters: Pair<*, *>,
  repository: NetworkRepository,
  body: TransactionsViewModel.TxFilterTerms
) = with(repository) {
  // The filter terms go as the first argument, before the credentials and the bearer string.
  service.fetchFilteredTx(
    body,
    cred.customerRef,
    cred.userId,
    cred.hash,
    "Bearer ${token.access_token}"
  )
}
