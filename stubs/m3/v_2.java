// Stand-in for Gson's renamed LongSerializationPolicy.
package m3;

public enum v_2 {
    DEFAULT
}
