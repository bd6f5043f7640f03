/*
 * Two blocking HTTP helpers built on HttpURLConnection with 10-second timeouts. One reads a capped
 * amount of a page as UTF-8 text; the other reports where a single redirect points without
 * following it. Each opens its own connection and always disconnects it in finally, so callers
 * hold no connection state. Both block, so on Android they must not run on the main thread.
 */
package unnamed;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.net.HttpURLConnection;
import java.net.URI;
import java.net.URL;
import java.nio.charset.StandardCharsets;

final class HttpUtils {
    enum ContentType {
        HTML("text/html,application/xhtml+xml,*/*");

        final String accept;

        ContentType(String accept) {
            this.accept = accept;
        }
    }

    /** Reads at most maxChars characters of the page, following its redirects. */
    static CharSequence fetchContent(String uri, ContentType type, int maxChars) throws IOException {
        HttpURLConnection connection = (HttpURLConnection) new URL(uri).openConnection();
        connection.setRequestProperty("Accept", type.accept);
        connection.setConnectTimeout(10000);
        connection.setReadTimeout(10000);
        try (Reader reader = new InputStreamReader(connection.getInputStream(), StandardCharsets.UTF_8)) {
            StringBuilder content = new StringBuilder();
            char[] buffer = new char[1024];
            int read;
            // The loop stops at maxChars or at end of stream, and the last chunk is trimmed. For
            // example, maxChars 1500 takes 1024 characters, then 476 of the next read.
            while (content.length() < maxChars && (read = reader.read(buffer)) > 0) {
                content.append(buffer, 0, Math.min(read, maxChars - content.length()));
            }
            return content;
        } finally {
            connection.disconnect();
        }
    }

    /** The Location of one 3xx answer, else the same URI. */
    static URI resolveRedirect(URI uri) throws IOException {
        HttpURLConnection connection = (HttpURLConnection) uri.toURL().openConnection();
        // Redirects are not followed, so the 3xx code and its Location header are seen here.
        connection.setInstanceFollowRedirects(false);
        connection.setRequestMethod("HEAD");
        connection.setConnectTimeout(10000);
        try {
            int code = connection.getResponseCode();
            String location = connection.getHeaderField("Location");
            // Only a 3xx with a Location header counts. A relative Location is resolved against
            // the request URI.
            if (code >= 300 && code < 400 && location != null) {
                return uri.resolve(location);
            }
            return uri;
        } finally {
            connection.disconnect();
        }
    }
}
