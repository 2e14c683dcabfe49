/*
 * Builds, once, the q_2 object from which API interfaces are obtained. The constructor sets up a
 * client with three timeouts, a configured converter object, and converter and call-adapter lists,
 * then stores the result in the static retrofit field. getService() triggers that construction
 * through mInstance and then asks retrofit for an ApiService. getService(Class) does no
 * construction, so it depends on getService() having run first.
 */
package com.meltavia.movielegend.network;

import androidx.annotation.Keep;

import com.google.gson.FieldNamingPolicy;
import com.google.gson.LongSerializationPolicy;
import com.google.gson.ToNumberPolicy;
import com.google.gson.internal.Excluder;

import h4.a_2;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.concurrent.Executor;
import java.util.concurrent.TimeUnit;

import m3.i_2;

import okhttp3.internal.Util;

import retrofit2.CallAdapter;
import retrofit2.c_2;
import retrofit2.e_2;
import retrofit2.m_2;
import retrofit2.q_2;

import v3.u_2;
import v3.y_2;

@Keep
public final class NetworkService {
    /**
     * mInstance only guards against building twice; the constructor's real output is the static
     * retrofit field.
     */
    public static volatile NetworkService mInstance;
    /**
     * Written by every constructor call and read by both getService methods.
     */
    private static q_2 retrofit;
    public static final String baseUrl = "https://google.com/";

    public NetworkService() {
        // Client with timeouts, handed to the service below
        y_2.b_2 timeoutBuilder = new y_2.b_2();
        TimeUnit unit = TimeUnit.SECONDS;
        // The three durations are 10, 15 and 30 seconds; Util.checkDuration rejects negative or
        // overflowing values and returns milliseconds, so 10 seconds is stored as 10000.
        timeoutBuilder.s = Util.checkDuration("timeout", 10L, unit);
        timeoutBuilder.u = Util.checkDuration("timeout", 15L, unit);
        timeoutBuilder.t = Util.checkDuration("timeout", 30L, unit);
        timeoutBuilder.r = false;
        y_2 timeoutClient = new y_2(timeoutBuilder);

        // JSON converter setup
        Excluder excluder = Excluder.DEFAULT;
        LongSerializationPolicy longPolicy = LongSerializationPolicy.DEFAULT;
        // With FieldNamingPolicy.IDENTITY, field names serve unchanged as JSON names, so renaming
        // a public field in the model classes changes which key fills it.
        FieldNamingPolicy namingPolicy = FieldNamingPolicy.IDENTITY;
        HashMap instanceCreators = new HashMap<>();
        List factories = new ArrayList<>();
        List hierarchyFactories = new ArrayList<>();
        ToNumberPolicy objectNumberPolicy = ToNumberPolicy.DOUBLE;
        ToNumberPolicy numberPolicy = ToNumberPolicy.LAZILY_PARSED_NUMBER;
        LinkedList filters = new LinkedList<>();
        int size = factories.size();
        // Both lists are empty, so the capacity works out to 0 + 0 + 3 = 3.
        int capacity = hierarchyFactories.size() + size + 3;
        ArrayList allFactories = new ArrayList<>(capacity);
        allFactories.addAll(factories);
        // Each list is reversed and the plain factories come before the hierarchy ones; with both
        // lists empty here, allFactories stays empty and the order only matters once entries are
        // added.
        Collections.reverse(allFactories);
        ArrayList reversedHierarchy = new ArrayList<>(hierarchyFactories);
        Collections.reverse(reversedHierarchy);
        allFactories.addAll(reversedHierarchy);
        // The copies give i_2 its own collections, apart from the local ones.
        HashMap instanceCreatorsCopy = new HashMap<>(instanceCreators);
        ArrayList factoriesCopy = new ArrayList<>(factories);
        ArrayList hierarchyCopy = new ArrayList<>(hierarchyFactories);
        ArrayList filtersCopy = new ArrayList<>(filters);
        i_2 gson = new i_2(excluder, namingPolicy, instanceCreatorsCopy, false, false, false, true, false, true, false, true, longPolicy, null, 2, 2, factoriesCopy,
                hierarchyCopy, allFactories, objectNumberPolicy, numberPolicy, filtersCopy);

        m_2 platform = m_2.c;
        List converterFactories = new ArrayList<>();
        ArrayList callAdapterFactories = new ArrayList<>();
        u_2.a_2 urlBuilder = new u_2.a_2();
        urlBuilder.c(null, baseUrl);
        u_2 url = urlBuilder.a();
        List<String> segments = url.f;
        // Throws unless the last entry of url.f is empty; the message states the rule that the
        // base URL must end in a slash.
        if (!"".equals(segments.get(segments.size() - 1))) {
            throw new IllegalArgumentException("baseUrl must end in /: " + url);
        }
        // This is the only entry in converterFactories, which is why converterCount below counts
        // it as one.
        converterFactories.add(new a_2(gson));
        y_2.b_2 clientBuilder = new y_2.b_2();
        y_2 client = new y_2(clientBuilder);
        // The same executor is shared by the e_2 adapter factory and the q_2 object.
        Executor executor = platform.a();
        ArrayList adapterFactories = new ArrayList<>(callAdapterFactories);
        e_2 executorFactory = new e_2(executor);
        // Entries from callAdapterFactories (none here) come first; when platform.a is true, c_2.a
        // goes before executorFactory, otherwise executorFactory is added alone.
        adapterFactories.addAll(platform.a ? Arrays.asList(new CallAdapter.Factory[]{c_2.a, executorFactory}) : Collections.singletonList(executorFactory));
        // Evaluates to 1 + 1 + 1 = 3 when platform.a is true and to 2 otherwise, matching the adds
        // below.
        int converterCount = converterFactories.size() + 1 + (platform.a ? 1 : 0);
        ArrayList allConverters = new ArrayList<>(converterCount);
        // The final order is retrofit2.a_2, then the converter holding gson, then retrofit2.i_2.a
        // only when platform.a is true.
        allConverters.add(new retrofit2.a_2());
        allConverters.addAll(converterFactories);
        allConverters.addAll(platform.a ? Collections.singletonList(retrofit2.i_2.a) : Collections.emptyList());
        List converters = Collections.unmodifiableList(allConverters);
        List adapters = Collections.unmodifiableList(adapterFactories);
        // timeoutClient is the client passed in, so the timeouts above are the ones that apply.
        retrofit = new q_2(timeoutClient, url, converters, adapters, executor, false);
    }

    /**
     * The first call builds the instance and with it retrofit; every call then returns
     * retrofit.b(ApiService.class).
     */
    public static ApiService getService() {
        if (mInstance == null) {
            mInstance = new NetworkService();
        }
        return retrofit.b(ApiService.class);
    }

    /**
     * retrofit is set only by the constructor, so this must follow an earlier getService() call,
     * otherwise retrofit is still null.
     */
    public static <T> T getService(Class<T> tClass) {
        return retrofit.b(tClass);
    }
}
