// Stand-in for Gson's renamed FieldNamingPolicy.
package m3;

public enum b_2 {
    IDENTITY
}
