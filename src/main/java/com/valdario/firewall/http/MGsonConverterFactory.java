/*
 * Plugs Gson into Retrofit in both directions: request bodies are serialized to UTF-8 JSON with
 * the JSON media type, and response bodies are parsed with the adapter Gson resolves for the
 * declared return type. Each factory method looks up its TypeAdapter once per call site, then
 * reuses it in the returned converter lambda for every request or response.
 */
package com.valdario.firewall.http;

import com.google.gson.Gson;
import com.google.gson.JsonIOException;
import com.google.gson.TypeAdapter;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;
import com.valdario.firewall.utils.Utils;

import java.io.OutputStreamWriter;
import java.lang.annotation.Annotation;
import java.lang.reflect.Type;
import java.nio.charset.Charset;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;
import okio.Buffer;
import retrofit2.Converter;
import retrofit2.Retrofit;

/**
 * Retrofit 的 Gson 转换器：@Body 参数写成 JSON 请求体，响应按接口声明的类型（EntityObject<T>）用 Gson 解析
 */
public class MGsonConverterFactory extends Converter.Factory {
    private static final MediaType MEDIA_TYPE = MediaType.get("application/json; charset=UTF-8");
    private static final Charset UTF_8 = Charset.forName("UTF-8");

    private final Gson gson;

    private MGsonConverterFactory(Gson gson) {
        this.gson = gson;
    }

    /**
     * The only way to get an instance, since the constructor is private, so every factory uses the
     * Gson produced by Utils.buildGson.
     */
    public static MGsonConverterFactory create() {
        return new MGsonConverterFactory(Utils.buildGson());
    }

    @Override
    public Converter<ResponseBody, ?> responseBodyConverter(Type type, Annotation[] annotations, Retrofit retrofit) {
        final TypeAdapter<?> adapter = gson.getAdapter(TypeToken.get(type));
        return (Converter<ResponseBody, Object>) value -> {
            try {
                JsonReader jsonReader = gson.newJsonReader(value.charStream());
                Object result = adapter.read(jsonReader);
                // 整个响应必须是一个完整的JSON文档
                if (jsonReader.peek() != JsonToken.END_DOCUMENT) {
                    throw new JsonIOException("JSON document was not fully consumed.");
                }
                return result;
            } finally {
                // Closes the response body in finally so the connection is released even when
                // parsing or the trailing check throws.
                value.close();
            }
        };
    }

    @Override
    @SuppressWarnings("unchecked")
    public Converter<?, RequestBody> requestBodyConverter(Type type, Annotation[] parameterAnnotations,
                                                          Annotation[] methodAnnotations, Retrofit retrofit) {
        final TypeAdapter<Object> adapter = (TypeAdapter<Object>) gson.getAdapter(TypeToken.get(type));
        return (Converter<Object, RequestBody>) value -> {
            Buffer buffer = new Buffer();
            JsonWriter jsonWriter = gson.newJsonWriter(new OutputStreamWriter(buffer.outputStream(), UTF_8));
            adapter.write(jsonWriter, value);
            // Closing the writer flushes the OutputStreamWriter into the buffer; reading the
            // ByteString before that could yield truncated JSON.
            jsonWriter.close();
            return RequestBody.create(MEDIA_TYPE, buffer.readByteString());
        };
    }
}
