package com.flutterwave.flybarter.data.repository.remote

import retrofit2.Retrofit

fun NetworkRepository.createGitHubRetrofit(): Retrofit {
    // Retrofit rejects a base URL that does not end with "/".
    val baseURL = "https://api.github.com/"
    // Shares okHttpClient, so its configuration also applies to GitHub requests.
    return providesRetrofit(okHttpClient, baseURL)
}
