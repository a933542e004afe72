package casio.scanner.mathpix;

import casio.core.array.json.JsonException;
import casio.core.array.json.JsonObject;
import casio.util.text.Base64Codec;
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

    public void setFormats(String formats) {
        this.formats = formats;
    }

    @Override
    public ScanResult execute() throws JsonException, IOException {
        String uri = ByteCodec.decode(ENCODED_URL);
        String base64File = ByteCodec.decode(ENCODED_SOURCE_PREFIX) + Base64Codec.encodeToString(imageBytes, 2);

        OkHttpClient client = new OkHttpClient();
        MediaType mediaType = MediaType.a(ByteCodec.decode(ENCODED_MEDIA_TYPE));
        JsonObject json = new JsonObject();
        json.put("src", base64File);
        if (formats != null) {
            JsonObject formatJson = new JsonObject();
            formatJson.put(this.formats, true);
            json.put("formats", formatJson);
        }
        RequestBody requestBody = RequestBody.create(mediaType, json.toString());
        Request request = new Request.Builder()
                .a(uri)
                .b("content-type", ByteCodec.decode(ENCODED_MEDIA_TYPE))
                .b(ByteCodec.decode(ENCODED_KEY_HEADER), ByteCodec.decode(appKey))
                .b(ByteCodec.decode(ENCODED_ID_HEADER), ByteCodec.decode(appId))
                .a(requestBody)
                .a();

        String responseString = client.newCall(request).a().h().d();
        if (AppConfig.DEBUG) AppConfig.log(LOG_TAG, "response = " + responseString);
        return new ScanResult(new JsonObject(responseString));
    }

    protected OutputStreamWriter createWriter() {
        return null;
    }

}
