// Stand-in for Gson's renamed ToNumberPolicy.
package m3;

public enum x_2 {
    DOUBLE, LAZILY_PARSED_NUMBER
}
