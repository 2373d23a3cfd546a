/*
 * Stand-in server for the app's backend: files. A PUT to any host and path (the OSS upload) stores the body there;
 * a GET gives it back (an OSS process query such as a video snapshot is answered with the stored object). Pictures
 * that the seed data names but nobody uploaded are drawn plainly, so that they show.
 */
package stub.server;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

final class FileEndpoints implements StubServer.Handler {

    private final Map<String, byte[]> files = new ConcurrentHashMap<>();

    @Override
    public Object handle(StubServer.Request r) throws Exception {
        String key = r.host + "/" + r.path;
        if (r.method.equals("PUT")) {
            files.put(key, r.body);
            return StubServer.answer(true, "ok");
        }
        byte[] stored = files.get(key);
        if (stored != null) {
            return stored;
        }
        if (r.path.matches("(?i).*\\.(png|jpe?g|gif|webp)$")) {
            return AppEndpoints.picture(r.path);
        }
        return null;
    }
}
