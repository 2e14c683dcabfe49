// Stand-in for Retrofit's renamed Gson converter factory.
package h4;

import m3.i_2;

import retrofit2.converter.gson.GsonConverterFactory;

public final class a_2 extends retrofit2.a_2 {
    public a_2(i_2 gson) {
        super(GsonConverterFactory.create(gson.a));
    }
}
