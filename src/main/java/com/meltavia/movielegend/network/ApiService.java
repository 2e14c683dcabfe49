/*
 * Fetches the whole Root in one GET; the URL passed at call time is resolved against the base URL,
 * and an absolute one replaces it.
 */
package com.meltavia.movielegend.network;

import androidx.annotation.Keep;

import com.meltavia.movielegend.model.Root;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Url;

@Keep
public interface ApiService {
    @GET
    Call<Root> getData(@Url String url);
}
