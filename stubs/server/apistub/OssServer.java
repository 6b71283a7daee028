/*
 * Stand-in for the app's object store (OSS) at oss.example:8089 (named in stubs/hosts): a PUT
 * keeps the body under its path; a GET gives it back, or with x-oss-process=image/... processes
 * the image first: resize,m_fill,w_..,h_.. scales it to cover w x h and crops the middle, and
 * quality,q_.. encodes the JPEG at that quality.
 */
package apistub;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.Graphics2D;
import java.awt.RenderingHints;
import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executor;

import javax.imageio.IIOImage;
import javax.imageio.ImageIO;
import javax.imageio.ImageWriteParam;
import javax.imageio.ImageWriter;
import javax.imageio.stream.MemoryCacheImageOutputStream;

class OssServer {

    static final int PORT = 8089;

    private final Map<String, byte[]> objects = new ConcurrentHashMap<>();

    static void start(Executor executor) throws IOException {
        OssServer oss = new OssServer();
        HttpServer http = HttpServer.create(new InetSocketAddress("127.0.0.1", PORT), 0);
        http.createContext("/", oss::handle);
        http.setExecutor(executor);
        http.start();
    }

    private void handle(HttpExchange exchange) throws IOException {
        String key = exchange.getRequestURI().getPath();
        String query = exchange.getRequestURI().getQuery();
        byte[] body = null;
        int status = 200;
        try {
            if ("PUT".equals(exchange.getRequestMethod())) {
                objects.put(key, exchange.getRequestBody().readAllBytes());
            } else {
                body = objects.get(key);
                if (body == null) {
                    status = 404;
                } else if (query != null && query.startsWith("x-oss-process=image/")) {
                    body = process(body, query.substring("x-oss-process=image/".length()));
                }
            }
        } catch (IOException | RuntimeException e) {
            status = 400;
            body = null;
        }
        exchange.sendResponseHeaders(status, body == null ? -1 : body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            if (body != null) {
                out.write(body);
            }
        }
    }

    /** Runs the steps, such as resize,m_fill,w_10,h_20/quality,q_25, and gives the JPEG. */
    private static byte[] process(byte[] original, String steps) throws IOException {
        BufferedImage image = ImageIO.read(new ByteArrayInputStream(original));
        if (image == null) {
            throw new IOException("not an image");
        }
        Float quality = null;
        for (String step : steps.split("/")) {
            String[] parts = step.split(",");
            Map<String, String> params = new HashMap<>();
            for (int i = 1; i < parts.length; i++) {
                params.put(parts[i].substring(0, parts[i].indexOf('_')), parts[i].substring(parts[i].indexOf('_') + 1));
            }
            if (parts[0].equals("resize") && "fill".equals(params.get("m"))) {
                image = fill(image, Integer.parseInt(params.get("w")), Integer.parseInt(params.get("h")));
            } else if (parts[0].equals("quality")) {
                // Here q_ is taken as the absolute JPEG quality. In OSS, q_ is relative to the
                // source's own quality, so q_90 on an 80-quality JPEG gives 72, and Q_ is the
                // absolute one.
                quality = Integer.parseInt(params.get("q")) / 100f;
            } else {
                // Any other step fails with 400 here, while OSS supports many more operations,
                // such as crop, rotate and format.
                throw new IllegalArgumentException("unsupported step " + step);
            }
        }
        // The output is always JPEG here, even for a PNG source or a resize alone. OSS keeps the
        // source's format unless a format step asks for another.
        return jpeg(image, quality);
    }

    private static BufferedImage fill(BufferedImage image, int width, int height) {
        double scale = Math.max((double) width / image.getWidth(), (double) height / image.getHeight());
        int scaledWidth = (int) Math.ceil(image.getWidth() * scale);
        int scaledHeight = (int) Math.ceil(image.getHeight() * scale);
        BufferedImage out = new BufferedImage(width, height, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = out.createGraphics();
        g.setRenderingHint(RenderingHints.KEY_INTERPOLATION, RenderingHints.VALUE_INTERPOLATION_BILINEAR);
        g.drawImage(image, (width - scaledWidth) / 2, (height - scaledHeight) / 2, scaledWidth, scaledHeight, null);
        g.dispose();
        return out;
    }

    private static byte[] jpeg(BufferedImage image, Float quality) throws IOException {
        BufferedImage rgb = image;
        if (image.getType() != BufferedImage.TYPE_INT_RGB) {
            rgb = new BufferedImage(image.getWidth(), image.getHeight(), BufferedImage.TYPE_INT_RGB);
            Graphics2D g = rgb.createGraphics();
            g.drawImage(image, 0, 0, null);
            g.dispose();
        }
        ImageWriter writer = ImageIO.getImageWritersByFormatName("jpeg").next();
        ImageWriteParam param = writer.getDefaultWriteParam();
        if (quality != null) {
            param.setCompressionMode(ImageWriteParam.MODE_EXPLICIT);
            param.setCompressionQuality(quality);
        }
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        try (MemoryCacheImageOutputStream out = new MemoryCacheImageOutputStream(bytes)) {
            writer.setOutput(out);
            writer.write(null, new IIOImage(rgb, null, null), param);
        } finally {
            writer.dispose();
        }
        return bytes.toByteArray();
    }
}
