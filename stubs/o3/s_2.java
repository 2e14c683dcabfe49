// Stand-in for Gson's renamed default excluder, left at Gson's default by m3.i_2.
package o3;

public final class s_2 {
    public static final s_2 d = new s_2();
}
