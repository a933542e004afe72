/*
 * Sends one image to a remote recognition service and wraps the JSON reply. The caller builds it
 * with the raw image bytes, may call setFormats, and then calls execute, which blocks on the
 * network. The endpoint, media type, header names and the static appId and appKey are stored
 * encoded and pass through ByteCodec.decodeString each time they are used.
 */
package casio.scanner.mathpix;

import android.util.Base64;

import casio.core.array.json.JsonException;
import casio.core.array.json.JsonObject;
import casio.util.ByteCodec;

import java.io.FilterOutputStream;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.nio.ByteBuffer;
import java.nio.ShortBuffer;

import com.soltavik.common.util.AppConfig;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;

public class ImageScanCall implements ScanCall {

    /**
     * Passing this to setFormats requests the same key that ScanResult.getWolfram reads, giving a
     * body entry of "formats":{"wolfram":true}.
     */
    public static final String WOLFRAM_FORMAT = "wolfram";
    private static final String LOG_TAG = "ImageToMathExpressionCo";
    private static final String ENCODED_URL = "";
    private static final String ENCODED_SOURCE_PREFIX = "";
    private static final String ENCODED_MEDIA_TYPE = "";
    private static final String ENCODED_KEY_HEADER = "";
    private static final String ENCODED_ID_HEADER = "";
    public static String appId = "";
    public static String appKey = "";
    private String formats = null;
    private byte[] imageBytes;
    public ShortBuffer shortBuffer;

    public ByteBuffer byteBuffer;


    public ImageScanCall(byte[] imageBytes) {
        this.imageBytes = imageBytes;
    }

    public FilterOutputStream createStream() {
        return null;
    }

    /**
     * Only one format key is sent. A later call replaces the earlier one, and null leaves the
     * formats entry out of the body.
     */
    public void setFormats(String formats) {
        this.formats = formats;
    }

    @Override
    public ScanResult execute() throws JsonException, IOException {
        String uri = ByteCodec.decodeString(ENCODED_URL);
        // Flag 2 is Base64.NO_WRAP, which keeps the encoded image on one line with no embedded
        // newlines inside the JSON string.
        String base64File = ByteCodec.decodeString(ENCODED_SOURCE_PREFIX) + Base64.encodeToString(imageBytes, 2);

        OkHttpClient client = new OkHttpClient();
        MediaType mediaType = MediaType.parse(ByteCodec.decodeString(ENCODED_MEDIA_TYPE));
        JsonObject json = new JsonObject();
        json.put("src", base64File);
        if (formats != null) {
            JsonObject formatJson = new JsonObject();
            formatJson.put(this.formats, true);
            json.put("formats", formatJson);
        }
        RequestBody requestBody = RequestBody.create(mediaType, json.toString());
        Request request = new Request.Builder()
                .url(uri)
                .addHeader("content-type", ByteCodec.decodeString(ENCODED_MEDIA_TYPE))
                .addHeader(ByteCodec.decodeString(ENCODED_KEY_HEADER), ByteCodec.decodeString(appKey))
                .addHeader(ByteCodec.decodeString(ENCODED_ID_HEADER), ByteCodec.decodeString(appId))
                .post(requestBody)
                .build();

        // This is a synchronous OkHttp call, so on Android it must run off the main thread. The
        // whole body is read as a string and parsed into the JsonObject that ScanResult wraps, and
        // nothing here catches a failure.
        String responseString = client.newCall(request).execute().body().string();
        if (AppConfig.DEBUG) AppConfig.log(LOG_TAG, "response = " + responseString);
        return new ScanResult(new JsonObject(responseString));
    }

    protected OutputStreamWriter createWriter() {
        return null;
    }

}
