/*
 * Sends a text source plus a fixed formatting config to a remote service and wraps the JSON reply
 * in a ScanResult. Unlike ImageScanCall, the API key comes from the constructor and is sent as
 * given. The endpoint, media type and header names still pass through ByteCodec.decodeString.
 */
package casio.scanner.mathpix;

import casio.core.array.json.JsonException;
import casio.core.array.json.JsonObject;
import casio.util.ByteCodec;

import java.io.IOException;
import java.io.ObjectStreamField;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;

public class TextScanCall implements ScanCall {

    private static final String ENCODED_URL = "";
    private static final String ENCODED_MEDIA_TYPE = "";
    private static final String ENCODED_HEADER_NAME = "";
    private static final String ENCODED_KEY_HEADER = "";
    private static final String ENCODED_SOURCE_PREFIX = "";
    protected StackOverflowError fallbackOverflow;
    private final String source;
    private final String apiKey;

    public TextScanCall(String source, String apiKey) {
        this.source = source;
        this.apiKey = apiKey;
    }

    protected ClassNotFoundException createClassNotFoundFallback() {
        return null;
    }

    private ObjectStreamField createStreamFieldFallback() {
        return null;
    }

    private Cloneable createCloneFallback() {
        return null;
    }

    /**
     * The config sets display math delimiters to $$ on their own lines and inline delimiters to
     * single $, with rm_spaces false. The src value is the decoded prefix followed by the raw
     * source.
     */
    private String buildConfigBody() throws JsonException {
        JsonObject json = new JsonObject();
        json.put("config", new JsonObject("{\"math_display_delimiters\":[\"\\n$$\\n\",\"\\n$$\\n\"],\"math_inline_delimiters\":[\"$\",\"$\"],\"rm_spaces\":false}"));
        json.put("src", ByteCodec.decodeString(ENCODED_SOURCE_PREFIX) + this.source);
        return json.toString();
    }

    @Override
    public ScanResult execute() throws JsonException, IOException {

        // Rejects a missing or empty key or source with an IOException that has no message. This
        // happens before any client or request is built, so no network call is made.
        if (this.apiKey == null || this.apiKey.isEmpty() || this.source == null || this.source.isEmpty()) {
            throw new IOException();
        }
        String uri = ByteCodec.decodeString(ENCODED_URL);
        OkHttpClient client = new OkHttpClient();
        MediaType mediaType = MediaType.parse(ByteCodec.decodeString(ENCODED_MEDIA_TYPE));
        RequestBody requestBody = RequestBody.create(mediaType, buildConfigBody());
        Request request = new Request.Builder()
                .url(uri)
                .addHeader(ByteCodec.decodeString(ENCODED_HEADER_NAME), ByteCodec.decodeString(ENCODED_MEDIA_TYPE))
                .addHeader(ByteCodec.decodeString(ENCODED_KEY_HEADER), apiKey)
                .post(requestBody)
                .build();

        // This is a blocking call. The reply is read whole and parsed without the debug logging
        // the image call does.
        String responseString = client.newCall(request).execute().body().string();
        return new ScanResult(new JsonObject(responseString));
    }


}
