// Stand-in for Gson's renamed check that java.sql's types are there.
package s3;

public final class d_2 {
    public static final boolean a = sqlTypes();

    private static boolean sqlTypes() {
        try {
            Class.forName("java.sql.Date");
            return true;
        } catch (ClassNotFoundException e) {
            return false;
        }
    }
}
