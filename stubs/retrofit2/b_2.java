// Stand-in for Retrofit's renamed call adapter factory type, handing on to the factory it is given.
package retrofit2;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

public interface b_2 {
    class a_2 extends CallAdapter.Factory {
        private final CallAdapter.Factory factory;

        a_2(CallAdapter.Factory factory) {
            this.factory = factory;
        }

        @Override
        public CallAdapter<?, ?> get(Type returnType, Annotation[] annotations, Retrofit retrofit) {
            return factory.get(returnType, annotations, retrofit);
        }
    }
}
