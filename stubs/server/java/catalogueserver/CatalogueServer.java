/*
 * Stand-in for the catalogue server, which can't be had here: a small HTTP server on 127.0.0.1
 * (JDK com.sun.net.httpserver) that serves library-structure.txt encrypted the way
 * com.landetor.core.decryption.DecryptionHelper reads it, made from the plain catalogue file
 * stubs/server/catalogue.json ("{base}" there becomes this server's address), plus small images
 * and sounds for the URLs that file names.
 *
 * Start: java -cp target/test-classes catalogueserver.CatalogueServer [port] [catalogue file]
 * then run the app with -Dcatalogue.url=http://127.0.0.1:PORT/library-structure.txt
 */
package catalogueserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.security.SecureRandom;
import java.util.Base64;
import java.util.HashSet;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.crypto.Cipher;
import javax.crypto.Mac;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;
import javax.imageio.ImageIO;

public final class CatalogueServer implements AutoCloseable {
    /** The key DecryptionHelper decrypts with. */
    public static final String KEY = "YOUR_AES_KEY_PLACEHOLDER";
    public static final Path DEFAULT_CATALOGUE = Path.of("stubs/server/catalogue.json");

    private static final Pattern VARIANT = Pattern.compile("-(m|h|xh|xxh|xxxh)dpi(-thumb)?\\.jpg$");
    private static final Pattern JPG_URL = Pattern.compile("\\{base}(/[^\"]*?\\.jpg)");

    private final HttpServer server;
    private final String catalogue;
    private final Set<String> images = new HashSet<>();
    private volatile String key = KEY;

    private CatalogueServer(int port, Path catalogueFile) throws IOException {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        String plain = Files.readString(catalogueFile, StandardCharsets.UTF_8);
        Matcher m = JPG_URL.matcher(plain);
        while (m.find()) images.add(m.group(1));
        catalogue = plain.replace("{base}", baseUrl());
        server.createContext("/", this::handle);
        server.start();
    }

    /** Starts on a free port with the given plain catalogue file. */
    public static CatalogueServer start(Path catalogueFile) throws IOException {
        return new CatalogueServer(0, catalogueFile);
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + server.getAddress().getPort();
    }

    public String catalogueUrl() {
        return baseUrl() + "/library-structure.txt";
    }

    /** Encrypts further answers with another key (a server whose key the app doesn't hold). */
    public void setKey(String key) {
        this.key = key;
    }

    @Override
    public void close() {
        server.stop(0);
    }

    private void handle(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath();
        byte[] body = null;
        String type = "application/octet-stream";
        try {
            if (path.equals("/library-structure.txt")) {
                body = encrypt(catalogue, key).getBytes(StandardCharsets.UTF_8);
                type = "text/plain; charset=utf-8";
            } else if (path.endsWith(".jpg") && images.contains(VARIANT.matcher(path).replaceFirst(".jpg"))) {
                body = image(path);
                type = "image/jpeg";
            } else if (path.endsWith(".ogg") && images.contains(path.substring(0, path.length() - 4) + ".jpg")) {
                body = sound();
                type = "audio/ogg";
            }
        } catch (Exception e) {
            throw new IOException(e);
        }
        if (body == null) {
            ex.sendResponseHeaders(404, -1);
        } else {
            ex.getResponseHeaders().set("Content-Type", type);
            ex.sendResponseHeaders(200, body.length);
            try (OutputStream out = ex.getResponseBody()) {
                out.write(body);
            }
        }
        ex.close();
    }

    /**
     * Base64 of JSON {iv, value, mac}: value is AES/CBC/PKCS5 of the PHP-serialized string
     * s:N:"text"; under the key, mac an HMAC-SHA256 of iv + value.
     */
    public static String encrypt(String text, String key) throws Exception {
        byte[] utf8 = text.getBytes(StandardCharsets.UTF_8);
        String serialized = "s:" + utf8.length + ":\"" + text + "\";";
        byte[] keyBytes = key.getBytes(StandardCharsets.UTF_8);
        byte[] iv = new byte[16];
        new SecureRandom().nextBytes(iv);
        Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
        cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(keyBytes, "AES"), new IvParameterSpec(iv));
        Base64.Encoder b64 = Base64.getEncoder();
        String ivText = b64.encodeToString(iv);
        String value = b64.encodeToString(cipher.doFinal(serialized.getBytes(StandardCharsets.UTF_8)));
        Mac mac = Mac.getInstance("HmacSHA256");
        mac.init(new SecretKeySpec(keyBytes, "HmacSHA256"));
        StringBuilder hex = new StringBuilder();
        for (byte b : mac.doFinal((ivText + value).getBytes(StandardCharsets.UTF_8))) hex.append(String.format("%02x", b));
        String json = "{\"iv\":\"" + ivText + "\",\"value\":\"" + value + "\",\"mac\":\"" + hex + "\"}";
        return b64.encodeToString(json.getBytes(StandardCharsets.UTF_8));
    }

    /** A 128x128 JPEG (a thumbnail's size, so the app's rounded-corner margins leave it visible) in one colour taken from the path, so different images look different. */
    private static byte[] image(String path) throws IOException {
        BufferedImage img = new BufferedImage(128, 128, BufferedImage.TYPE_INT_RGB);
        int rgb = Color.HSBtoRGB((path.hashCode() & 0xff) / 255f, 0.6f, 0.8f);
        for (int x = 0; x < img.getWidth(); x++) for (int y = 0; y < img.getHeight(); y++) img.setRGB(x, y, rgb);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(img, "jpg", out);
        return out.toByteArray();
    }

    /** A quarter second of a 440 Hz tone, 8 kHz 8-bit mono WAV. */
    private static byte[] sound() {
        int n = 2000;
        ByteBuffer b = ByteBuffer.allocate(44 + n).order(ByteOrder.LITTLE_ENDIAN);
        b.put("RIFF".getBytes(StandardCharsets.US_ASCII)).putInt(36 + n).put("WAVEfmt ".getBytes(StandardCharsets.US_ASCII));
        b.putInt(16).putShort((short) 1).putShort((short) 1).putInt(8000).putInt(8000).putShort((short) 1).putShort((short) 8);
        b.put("data".getBytes(StandardCharsets.US_ASCII)).putInt(n);
        for (int i = 0; i < n; i++) b.put((byte) (128 + 60 * Math.sin(2 * Math.PI * 440 * i / 8000.0)));
        return b.array();
    }

    public static void main(String[] args) throws Exception {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 0;
        Path file = args.length > 1 ? Path.of(args[1]) : DEFAULT_CATALOGUE;
        CatalogueServer s = new CatalogueServer(port, file);
        System.out.println("catalogue.url=" + s.catalogueUrl());
    }
}
