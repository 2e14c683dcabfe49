// Stand-in for the renamed Retrofit: builds a real retrofit2.Retrofit.
package retrofit2;

import java.util.List;
import java.util.concurrent.Executor;

import v3.u_2;
import v3.y_2;

public final class q_2 {
    private final Retrofit retrofit;

    public q_2(y_2 client, u_2 baseUrl, List<Converter.Factory> converters, List<CallAdapter.Factory> adapters,
               Executor executor, boolean validateEagerly) {
        retrofit = new Retrofit(client.client, baseUrl.url, converters, adapters, executor, validateEagerly);
    }

    public <T> T b(Class<T> service) {
        return retrofit.create(service);
    }
}
