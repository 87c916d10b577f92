/*
 * Gson factory that, for one chosen class, writes nulls only for the listed field names and drops
 * every other null top-level field. create returns null for any other raw type, which lets Gson
 * try its next factory. For the chosen class, it wraps the delegate adapter (the one Gson would
 * use without this factory), changing how values are written and passing reads through unchanged.
 */
package com.galrotia.nlmessenger.network.adapters;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.TypeAdapter;
import com.google.gson.TypeAdapterFactory;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

public class SerializeNullsTypeAdapterFactory implements TypeAdapterFactory {

    private Class mClass;

    private String[] mFieldNames;

    public SerializeNullsTypeAdapterFactory(Class clazz, String[] fieldNames) {
        mClass = clazz;
        mFieldNames = fieldNames;
    }

    @Override
    public <T> TypeAdapter<T> create(Gson gson, TypeToken<T> type) {
        if (type.getRawType() != mClass) {
            return null;
        }
        final TypeAdapter<T> delegate = gson.getDelegateAdapter(this, type);

        return new TypeAdapter<T>() {

            @Override
            public void write(JsonWriter out, T value) throws IOException {
                // Serialize-nulls is switched on so that both the delegate's tree and the final
                // write keep null members. The writer's previous setting is restored afterwards,
                // so later writes on the same writer behave as before.
                boolean serializeNulls = out.getSerializeNulls();
                out.setSerializeNulls( true );
                JsonObject jsonObject = delegate.toJsonTree(value).getAsJsonObject();

                // Null values are written only for the configured field names
                List<String> keysToBeRemoved = new ArrayList<>();
                // Only top-level keys are checked, so nulls inside nested objects remain. Keys are
                // collected first and removed after the loop rather than during iteration.
                // Example: with fields {"avatar"}, the object {avatar: null, city: null, name:
                // "A"} is written as {avatar: null, name: "A"}.
                for (Map.Entry<String, JsonElement> jsonEntry : jsonObject.entrySet()) {
                    String key = jsonEntry.getKey();
                    JsonElement value1 = jsonEntry.getValue();
                    if (!Arrays.asList(mFieldNames).contains(key)) {
                        if (value1.isJsonNull()) {
                            keysToBeRemoved.add(key);
                        }
                    }
                }
                for (String key : keysToBeRemoved) {
                    jsonObject.remove(key);
                }
                gson.getAdapter(JsonElement.class).write(out, jsonObject);

                out.setSerializeNulls( serializeNulls );
            }

            @Override
            public T read(JsonReader in) throws IOException {
                return delegate.read(in);
            }
        };
    }

}
