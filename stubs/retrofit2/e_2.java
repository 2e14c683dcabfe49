// Stand-in for Retrofit's renamed default call adapter factory.
package retrofit2;

import java.util.concurrent.Executor;

public final class e_2 extends b_2.a_2 {
    public e_2(Executor executor) {
        super(new DefaultCallAdapterFactory(executor));
    }
}
