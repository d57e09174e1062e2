/*
 * Turns a Retrofit response or a thrown error into one immutable result holding the status code,
 * the body on success or an error text otherwise, and a map from rel names to URLs parsed from the
 * Link header. getNextPage reads the "next" entry of that map to pull out the page number used for
 * paging.
 */
package com.flutterwave.flybarter.data.repository.remote;

import java.io.IOException;
import java.util.Collections;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import androidx.collection.ArrayMap;
import timber.log.Timber;

import retrofit2.Response;

public class ApiResponse<T> {

    /**
     * Group 1 is the URL inside the angle brackets and group 2 is the rel name. For example,
     * <a?page=3>; rel="next" gives the pair next to a?page=3.
     */
    private static final Pattern LINK_PATTERN = Pattern.compile("<([^>]*)>[\\s]*;[\\s]*rel=\"([a-zA-Z0-9]+)\"");
    private static final Pattern PAGE_PATTERN = Pattern.compile("page=(\\d+)");
    private static final String NEXT_LINK = "next";

    public final int code;
    public final T body;
    public final String errorMessage;
    public final Map<String, String> links;

    /**
     * A failed call has no HTTP status, so it is given 500, which makes isSuccessful false.
     * errorMessage is null if the throwable has no message.
     */
    public ApiResponse(Throwable error) {
        code = 500;
        body = null;
        errorMessage = error.getMessage();
        links = Collections.emptyMap();
    }

    public ApiResponse(Response<T> response) {
        code = response.code();
        if (response.isSuccessful()) {
            body = response.body();
            errorMessage = null;
        } else {
            String message = null;
            if (response.errorBody() != null) {
                // Reading the error body can throw. The failure is logged and message stays null,
                // so the HTTP reason phrase is used instead.
                try {
                    message = response.errorBody().string();
                } catch (IOException e) {
                    Timber.e(e, "error while parsing response");
                }
            }
            // A missing or whitespace-only error body falls back to the status line's reason
            // phrase.
            if (message == null || message.trim().length() == 0) {
                message = response.message();
            }
            errorMessage = message;
            body = null;
        }
        // OkHttp header lookup ignores case, so a "Link" header is found too. Without the header,
        // links stays an empty, unmodifiable map.
        String linkHeader = response.headers().get("link");
        if (linkHeader == null) {
            links = Collections.emptyMap();
        } else {
            links = new ArrayMap<>();
            Matcher matcher = LINK_PATTERN.matcher(linkHeader);

            while (matcher.find()) {
                int count = matcher.groupCount();
                if (count == 2) {
                    // If a rel appears twice, the later URL overwrites the earlier one.
                    links.put(matcher.group(2), matcher.group(1));
                }
            }
        }
    }

    /**
     * Example: a next link of a?page=3 returns 3. It returns null if there is no next link, if no
     * page=digits part is present, or if the digits overflow an int (parseInt throws, and a
     * warning is logged).
     */
    public Integer getNextPage() {
        String next = links.get(NEXT_LINK);
        if (next == null) {
            return null;
        }
        Matcher matcher = PAGE_PATTERN.matcher(next);
        if (!matcher.find() || matcher.groupCount() != 1) {
            return null;
        }
        try {
            return Integer.parseInt(matcher.group(1));
        } catch (NumberFormatException ex) {
            Timber.w("cannot parse next page from %s", next);
            return null;
        }
    }

    /**
     * Only 2xx counts as success, so a result from the Throwable constructor is never successful.
     */
    public boolean isSuccessful() {
        return code >= 200 && code < 300;
    }
}
