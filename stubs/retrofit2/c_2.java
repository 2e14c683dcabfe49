// Stand-in for Retrofit's renamed CompletableFuture call adapter factory.
package retrofit2;

public final class c_2 {
    public static final CallAdapter.Factory a = CompletableFutureCallAdapterFactory.INSTANCE;
}
