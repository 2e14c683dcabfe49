// Stand-in for a renamed permission helper: the flag MainActivity reads.
package x;

public final class PermissionCompat {
    public static int flag;
}
