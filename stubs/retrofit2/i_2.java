// Stand-in for Retrofit's renamed Optional converter factory.
package retrofit2;

public final class i_2 {
    public static final Converter.Factory a = OptionalConverterFactory.INSTANCE;
}
