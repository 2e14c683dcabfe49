// Stand-in for the renamed Gson: builds a real com.google.gson.Gson with the given settings.
package m3;

import com.google.gson.FieldNamingPolicy;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.LongSerializationPolicy;
import com.google.gson.ReflectionAccessFilter;
import com.google.gson.ToNumberPolicy;
import com.google.gson.TypeAdapterFactory;
import com.google.gson.internal.Excluder;

import java.lang.reflect.Type;
import java.util.List;
import java.util.Map;

public final class i_2 {
    public final Gson a;

    public i_2(Excluder excluder, FieldNamingPolicy naming, Map<Type, Object> instanceCreators, boolean serializeNulls,
               boolean complexMapKeys, boolean nonExecutableJson, boolean htmlSafe, boolean prettyPrinting,
               boolean lenient, boolean specialFloats, boolean useJdkUnsafe, LongSerializationPolicy longPolicy, String datePattern,
               int dateStyle, int timeStyle, List<TypeAdapterFactory> factories, List<TypeAdapterFactory> hierarchyFactories,
               List<TypeAdapterFactory> allFactories, ToNumberPolicy objectNumbers, ToNumberPolicy numbers, List<ReflectionAccessFilter> filters) {
        // The excluder, factories and hierarchyFactories arguments are never read here, so
        // exclusion rules fall to GsonBuilder defaults, whereas Gson's own constructor applies the
        // Excluder it is given.
        GsonBuilder builder = new GsonBuilder()
                .setFieldNamingPolicy(naming)
                .setLongSerializationPolicy(longPolicy)
                .setObjectToNumberStrategy(objectNumbers)
                .setNumberToNumberStrategy(numbers)
                .setDateFormat(dateStyle, timeStyle);
        if (datePattern != null) builder.setDateFormat(datePattern);
        if (serializeNulls) builder.serializeNulls();
        if (complexMapKeys) builder.enableComplexMapKeySerialization();
        if (nonExecutableJson) builder.generateNonExecutableJson();
        if (!htmlSafe) builder.disableHtmlEscaping();
        if (prettyPrinting) builder.setPrettyPrinting();
        if (lenient) builder.setLenient();
        if (specialFloats) builder.serializeSpecialFloatingPointValues();
        if (!useJdkUnsafe) builder.disableJdkUnsafe();
        instanceCreators.forEach(builder::registerTypeAdapter);
        allFactories.forEach(builder::registerTypeAdapterFactory);
        filters.forEach(builder::addReflectionAccessFilter);
        a = builder.create();
    }
}
