/*
 * Retrofit converter that reads a response body as text, parses it as a JSON object, adds a "json"
 * field holding the raw text, and deserializes that object with the Gson TypeAdapter so a model
 * can keep the original body. Bodies that lack either '{' or '}', such as an empty body or plain
 * text, convert to null. The body is closed on every path.
 */
package com.brarovia.newyunketang.utils;

import com.google.gson.Gson;
import com.google.gson.JsonIOException;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStreamReader;

import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Converter;

final class GsonResponseBodyConverter<T> implements Converter<ResponseBody, T> {
    private final Gson gson;
    private final TypeAdapter<T> adapter;

    GsonResponseBodyConverter(Gson gson, TypeAdapter<T> adapter) {
        this.gson = gson;
        this.adapter = adapter;
    }

    @Override
    public T convert(ResponseBody value) throws IOException {
        try {
            String response = value.string();
            InputStreamReader reader = null;
            // Only the characters are checked, so a top-level array such as [{}] passes here and
            // then fails in JSONObject, surfacing as IOException.
            if (!response.contains("{") || !response.contains("}")) {
                return null;
            }
            try {
                JSONObject rootJson = new JSONObject(response);
                // put overwrites any "json" key already present in the response.
                rootJson.put("json", response);
                ByteArrayInputStream bais = new ByteArrayInputStream(rootJson.toString().getBytes());
                reader = new InputStreamReader(bais);

            } catch (JSONException e) {
                throw new IOException(e);
            }
            JsonReader jsonReader = gson.newJsonReader(reader);
            T result = adapter.read(jsonReader);
            if (jsonReader.peek() != JsonToken.END_DOCUMENT) {
                throw new JsonIOException("JSON document was not fully consumed.");
            }
            return result;
        } finally {
            value.close();
        }
    }
}
