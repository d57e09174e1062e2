package com.flutterwave.flybarter.data.repository.remote

import retrofit2.Retrofit

fun NetworkRepository.createGitHubRetrofit(): Retrofit {
    // Retrofit rejects a base URL that does not end with "/". The FAQ gists are on the backend server.
    val baseURL = NetworkRepository.API_V5
    // Shares okHttpClient, so its configuration also applies to GitHub requests.
    return providesRetrofit(okHttpClient, baseURL)
}
