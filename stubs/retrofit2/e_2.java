// Stand-in for Retrofit's renamed default call adapter factory, handing on to the real one.
package retrofit2;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;
import java.util.concurrent.Executor;

public final class e_2 extends CallAdapter.Factory {
    private final CallAdapter.Factory factory;

    public e_2(Executor executor) {
        factory = new DefaultCallAdapterFactory(executor);
    }

    @Override
    public CallAdapter<?, ?> get(Type returnType, Annotation[] annotations, Retrofit retrofit) {
        return factory.get(returnType, annotations, retrofit);
    }
}
