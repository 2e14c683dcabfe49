// Stand-in for Retrofit's renamed CompletableFuture call adapter factory.
package retrofit2;

public final class c_2 {
    public static final b_2.a_2 a = new b_2.a_2(CompletableFutureCallAdapterFactory.INSTANCE);
}
