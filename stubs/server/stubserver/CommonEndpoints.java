// Replacement of the app's backend for tests and the start; not the real server.
package stubserver;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

import javax.imageio.ImageIO;

/** Start-up endpoints: micro/on (device id + start-up ad), version/index, user/rawToken; the chat heartbeat. */
class CommonEndpoints {

    static void register(final MaServer server) throws IOException {
        // The version the server announces; equal to the app's own until a test or the start raises it.
        server.version.put("versionCode", 1);
        server.version.put("version", "1.0");
        server.version.put("content", Collections.singletonList("首个版本"));
        server.version.put("force", false);
        server.version.put("link", "");

        server.startAds.put("picUrl", server.storeFile(adPicture(), "ad.png"));
        server.startAds.put("jumpUrl", server.storeFile(
                "<html><body><h3>活动详情</h3></body></html>".getBytes(StandardCharsets.UTF_8), "ad.html"));

        // DidResult: a known did is kept, otherwise the device gets a new one; startAds {picUrl, jumpUrl}.
        server.endpoints.put("micro/on", req -> {
            String did = req.param("did");
            if (did == null || !server.dids.contains(did)) {
                did = MaServer.randomHex(8);
                server.dids.add(did);
            }
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("did", did);
            data.put("startAds", server.startAds.isEmpty() ? null : server.startAds);
            return data;
        });

        // VersionBean: versionCode, version, content, force, link.
        server.endpoints.put("version/index", req -> server.version);

        // RawTokenBean: a fresh token per call, remembered (the last 50) for Req.decoded.
        server.endpoints.put("user/rawToken", req -> {
            String token = MaServer.randomHex(16);
            server.rawTokens.addFirst(token);
            if (server.rawTokens.size() > 50) {
                server.rawTokens.removeLast();
            }
            return Collections.singletonMap("token", token);
        });

        // Chat heartbeat (type 4): any frame back resets the client's count of unanswered sends.
        server.chatHandlers.put(4, (conn, msg) -> conn.send(ChatConnection.reply(4, 0)));
    }

    private static byte[] adPicture() throws IOException {
        BufferedImage image = new BufferedImage(90, 160, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = image.createGraphics();
        g.setColor(new Color(0xFF8A00));
        g.fillRect(0, 0, 90, 160);
        g.dispose();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(image, "png", out);
        return out.toByteArray();
    }
}
