/*
 * Wraps the gitHubRetrofit instance in an ApiService through providesApiService.
 */
package com.flutterwave.flybarter.data.repository.remote

fun NetworkRepository.createGitHubService(): ApiService {
    return providesApiService(gitHubRetrofit)
}
