// Stand-in for the renamed OkHttpClient: builds a real one with the retry flag and connect / read / write timeouts in ms.
package v3;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

public final class y_2 {
    public final OkHttpClient client;

    public y_2(b_2 builder) {
        client = new OkHttpClient.Builder()
                .retryOnConnectionFailure(builder.r)
                .connectTimeout(builder.s, TimeUnit.MILLISECONDS)
                .readTimeout(builder.t, TimeUnit.MILLISECONDS)
                .writeTimeout(builder.u, TimeUnit.MILLISECONDS)
                .build();
    }

    public static final class b_2 {
        public boolean r = true;
        public int s = 10000;
        public int t = 10000;
        public int u = 10000;
    }
}
