package app.http;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Reads an HttpURLConnection's response body and routes it to onSuccess for 2xx codes or onError
 * otherwise. Any exception, checked or not, leaves handleConnection unchecked.
 */
public interface HttpCallback {
    default void handleConnection(HttpURLConnection connection) {
        try {
            var responseCode = connection.getResponseCode();
            long contentLength = connection.getContentLength();
            var requestUrl = connection.getURL();
            connection.getHeaderFields();
            // Only 200–299 count as success. Redirects and every other code go to onError with the
            // error-stream body.
            if (responseCode >= 200 && responseCode < 300) {
                var inputStream = connection.getInputStream();
                try {
                    onSuccess(responseCode, requestUrl, readBytes(inputStream, contentLength));
                } catch (Throwable error) {
                    if (inputStream != null) {
                        try {
                            inputStream.close();
                        } catch (Throwable closeError) {
                            error.addSuppressed(closeError);
                        }
                    }
                    throw error;
                }
                if (inputStream != null) {
                    inputStream.close();
                    return;
                }
            } else {
                // getErrorStream can be null. try-with-resources skips closing a null resource,
                // and readBytes turns it into an empty array.
                try (var errorStream = connection.getErrorStream()) {
                    onError(responseCode, readBytes(errorStream, contentLength));
                }
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * A null stream yields an empty array rather than an exception. Reads in 8192-byte chunks
     * until end of stream and leaves the input stream open for the caller to close.
     */
    default byte[] readBytes(InputStream inputStream, long contentLength) throws IOException {
        if (inputStream == null) {
            return new byte[0];
        } else {
            var outputStream = new ByteArrayOutputStream();
            var buffer = new byte[8192];
            int bytesRead;
            while ((bytesRead = inputStream.read(buffer, 0, 8192)) != -1) {
                outputStream.write(buffer, 0, bytesRead);
            }
            outputStream.flush();
            outputStream.close();
            return outputStream.toByteArray();
        }
    }

    void onSuccess(int statusCode, URL url, byte[] data);

    void onException(Throwable throwable);

    void onError(int statusCode, byte[] data);

    // Rethrows checked exceptions without declaring them
    @SuppressWarnings("unchecked")
    static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
