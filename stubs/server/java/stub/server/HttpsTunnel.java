/*
 * Stand-in server for the HTTPS web APIs the app calls (the enterprise search on open.api.tianyancha.com and the card
 * OCRs on recognition.image.myqcloud.com and api.cardocr.example): the JVM's HTTPS proxy. The app's URLs stay as written; the JVM's standard properties https.proxyHost / https.proxyPort
 * send each HTTPS request here as a CONNECT. For the hosts the stand-in server answers, the tunnel ends the TLS itself
 * with a certificate made for this run (keytool, the JDK's own tool) and hands the plain request to the stub server,
 * which dispatches it on its Host header as usual. The run's trust store (javax.net.ssl.trustStore) is the JVM's
 * own CA list plus that certificate. Any other host is refused, so no request leaves the machine.
 */
package stub.server;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocket;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.KeyStore;
import java.security.Provider;
import java.security.Security;
import java.security.cert.Certificate;
import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;

final class HttpsTunnel {

    private static final char[] PASSWORD = "stubserver".toCharArray();
    private static HttpsTunnel instance;

    private final Set<String> hosts;
    private final SSLContext tls;
    private final ServerSocket listener;
    /** The stub server that answers the intercepted hosts: the one registered last. */
    private volatile StubServer target;

    private HttpsTunnel(Set<String> hosts) throws Exception {
        this.hosts = hosts;
        File dir = Files.createTempDirectory("stub-tls").toFile();
        dir.deleteOnExit();
        KeyStore keys = makeKeyStore(dir, hosts);
        KeyManagerFactory kmf = KeyManagerFactory.getInstance("SunX509", "SunJSSE");
        kmf.init(keys, PASSWORD);
        // Under Robolectric, Conscrypt is the JVM's first provider: the JDK's own TLS then fails to start (its EC
        // groups are made through Conscrypt, which lacks some), so the tunnel ends TLS with Conscrypt, as the app does.
        Provider conscrypt = Security.getProvider("Conscrypt");
        tls = conscrypt != null ? SSLContext.getInstance("TLS", conscrypt) : SSLContext.getInstance("TLS", "SunJSSE");
        tls.init(kmf.getKeyManagers(), null, null);
        trust(dir, keys.getCertificate("stub"));
        listener = new ServerSocket(0, 50, InetAddress.getByName("127.0.0.1"));
        Thread accept = new Thread(this::accept, "stub-https-tunnel");
        accept.setDaemon(true);
        accept.start();
        System.setProperty("https.proxyHost", "127.0.0.1");
        System.setProperty("https.proxyPort", String.valueOf(listener.getLocalPort()));
    }

    /**
     * Makes the HTTPS requests to these hosts reach the server s (once per JVM: later servers replace the target).
     */
    static synchronized void install(StubServer s, String... hosts) {
        try {
            if (instance == null) {
                instance = new HttpsTunnel(new HashSet<>(Arrays.asList(hosts)));
            }
            instance.target = s;
        } catch (Exception e) {
            throw new IllegalStateException("HTTPS tunnel: " + e, e);
        }
    }

    /** A key pair and a self-signed certificate for the hosts, made by the JDK's keytool. */
    private static KeyStore makeKeyStore(File dir, Set<String> hosts) throws Exception {
        File store = new File(dir, "server.p12");
        store.deleteOnExit();
        StringBuilder san = new StringBuilder("SAN=");
        for (String h : hosts) {
            san.append(san.length() > 4 ? "," : "").append("dns:").append(h);
        }
        String keytool = System.getProperty("java.home") + File.separator + "bin" + File.separator + "keytool";
        Process p = new ProcessBuilder(keytool, "-genkeypair", "-alias", "stub", "-keyalg", "RSA", "-keysize", "2048",
                "-validity", "2", "-dname", "CN=" + hosts.iterator().next() + ", O=stub server", "-ext", san.toString(),
                "-storetype", "PKCS12", "-keystore", store.getPath(), "-storepass", new String(PASSWORD),
                "-keypass", new String(PASSWORD), "-noprompt").redirectErrorStream(true).start();
        byte[] log = p.getInputStream().readAllBytes();
        if (p.waitFor() != 0) {
            throw new IOException("keytool failed: " + new String(log, StandardCharsets.UTF_8));
        }
        KeyStore ks = KeyStore.getInstance("PKCS12");
        try (InputStream in = new FileInputStream(store)) {
            ks.load(in, PASSWORD);
        }
        return ks;
    }

    /** Points the JVM's trust store at its CA list (or the one already set) plus the run's certificate. */
    private static void trust(File dir, Certificate cert) throws Exception {
        String current = System.getProperty("javax.net.ssl.trustStore");
        File from = current != null && !current.isEmpty() ? new File(current)
                : new File(System.getProperty("java.home"), "lib" + File.separator + "security" + File.separator + "cacerts");
        String pass = System.getProperty("javax.net.ssl.trustStorePassword");
        KeyStore ts = KeyStore.getInstance(System.getProperty("javax.net.ssl.trustStoreType", KeyStore.getDefaultType()));
        try (InputStream in = new FileInputStream(from)) {
            ts.load(in, pass == null ? null : pass.toCharArray());
        }
        KeyStore out = KeyStore.getInstance("PKCS12");
        out.load(null, null);
        for (String alias : java.util.Collections.list(ts.aliases())) {
            if (ts.isCertificateEntry(alias)) {
                out.setCertificateEntry(alias, ts.getCertificate(alias));
            }
        }
        out.setCertificateEntry("stub-server", cert);
        File file = new File(dir, "trust.p12");
        file.deleteOnExit();
        try (OutputStream o = new FileOutputStream(file)) {
            out.store(o, PASSWORD);
        }
        System.setProperty("javax.net.ssl.trustStore", file.getPath());
        System.setProperty("javax.net.ssl.trustStorePassword", new String(PASSWORD));
        System.setProperty("javax.net.ssl.trustStoreType", "PKCS12");
    }

    private void accept() {
        while (!listener.isClosed()) {
            try {
                Socket client = listener.accept();
                Thread t = new Thread(() -> connect(client), "stub-https-connect");
                t.setDaemon(true);
                t.start();
            } catch (IOException e) {
                return;
            }
        }
    }

    /** One CONNECT: TLS ended here and the request handed to the stub server; other hosts are refused. */
    private void connect(Socket client) {
        try {
            String head = readHead(client.getInputStream());
            String[] line = head.split("\r\n", 2)[0].split(" ");
            OutputStream out = client.getOutputStream();
            if (line.length < 2 || !line[0].equals("CONNECT")) {
                out.write("HTTP/1.1 405 Method Not Allowed\r\nContent-Length: 0\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1));
                client.close();
                return;
            }
            int colon = line[1].lastIndexOf(':');
            String host = colon < 0 ? line[1] : line[1].substring(0, colon);
            int port = colon < 0 ? 443 : Integer.parseInt(line[1].substring(colon + 1));
            Socket upstream;
            Socket downstream;
            if (hosts.contains(host)) {
                StubServer s = target;
                upstream = new Socket(InetAddress.getByName("127.0.0.1"), s.port());
                out.write("HTTP/1.1 200 Connection established\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1));
                out.flush();
                SSLSocket ssl = (SSLSocket) tls.getSocketFactory().createSocket(client, host, port, true);
                ssl.setUseClientMode(false);
                ssl.startHandshake();
                downstream = ssl;
            } else {
                out.write("HTTP/1.1 502 Bad Gateway\r\nContent-Length: 0\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1));
                client.close();
                return;
            }
            Thread back = new Thread(() -> pump(upstream, downstream), "stub-https-pump");
            back.setDaemon(true);
            back.start();
            pump(downstream, upstream);
        } catch (Exception e) {
            try {
                client.close();
            } catch (IOException ignored) {
                // already closed
            }
        }
    }

    /** Copies from one socket to the other until either closes, then closes both. */
    private static void pump(Socket from, Socket to) {
        try (InputStream in = from.getInputStream(); OutputStream out = to.getOutputStream()) {
            byte[] buf = new byte[8192];
            int n;
            while ((n = in.read(buf)) > 0) {
                out.write(buf, 0, n);
                out.flush();
            }
        } catch (IOException ignored) {
            // the other side closed
        } finally {
            try {
                from.close();
                to.close();
            } catch (IOException ignored) {
                // already closed
            }
        }
    }

    /** The request line and headers of a CONNECT, up to the empty line (nothing after it is read). */
    private static String readHead(InputStream in) throws IOException {
        ByteArrayOutputStream head = new ByteArrayOutputStream();
        int matched = 0;
        int b;
        while (matched < 4 && (b = in.read()) >= 0) {
            head.write(b);
            matched = (b == '\r' && (matched == 0 || matched == 2)) || (b == '\n' && (matched == 1 || matched == 3)) ? matched + 1 : 0;
        }
        return head.toString(StandardCharsets.ISO_8859_1);
    }
}
