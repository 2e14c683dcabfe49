/*
 * Loads the catalogue from the catalog_url resource as soon as the screen is created. When it
 * arrives, only its data part is passed to MainActivity as JSON and the splash closes. On any
 * failure a load-error toast is shown and the splash stays open.
 */
package com.meltavia.movielegend.activity;

import android.content.Intent;
import android.os.Bundle;
import android.widget.Toast;

import com.google.gson.Gson;
import com.meltavia.movielegend.R;
import com.meltavia.movielegend.model.Root;
import com.meltavia.movielegend.network.NetworkService;

import d.BaseActivity;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class SplashActivity extends BaseActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // enqueue runs the request off the main thread, and the callbacks below update the UI only
        // when the response or error comes back.
        NetworkService.getService().getData(getString(R.string.catalog_url)).enqueue(new Callback<Root>() {
            @Override
            public void onResponse(Call<Root> call, Response<Root> response) {
                Root root = response.body();
                // An HTTP error or an empty body gives a null body, so it is sent to onFailure and
                // ends in the same toast as a network error.
                if (root == null) {
                    onFailure(call, new IllegalStateException("HTTP " + response.code()));
                    return;
                }
                Intent intent = new Intent(SplashActivity.this, MainActivity.class);
                // Data is turned back into JSON so it fits in a String extra; MainActivity reads
                // it as "key_data".
                intent.putExtra("key_data", new Gson().toJson(root.getData()));
                startActivity(intent);
                // Finishing removes the splash, so Back from the main screen does not return here.
                finish();
            }

            @Override
            public void onFailure(Call<Root> call, Throwable t) {
                Toast.makeText(SplashActivity.this, getString(R.string.loadError), Toast.LENGTH_LONG).show();
            }
        });
    }
}
