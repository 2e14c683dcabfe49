// Stand-in for Retrofit's renamed Android platform: its callback executor posts to the main looper.
package retrofit2;

import android.os.Build;

import java.util.concurrent.Executor;

public final class m_2 {
    public static final m_2 c = new m_2();
    public final boolean a = Build.VERSION.SDK_INT >= 24;

    public Executor a() {
        return new Platform.Android().defaultCallbackExecutor();
    }
}
