// Replacement of the app's backend for tests and the start; not the real server.
package stubserver;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;

import javax.imageio.ImageIO;

/**
 * The merchants the server knows (merchant/merchantNearBy, merchant/searchMerchant, and the merchant cards the
 * chat sends for contentType 5). Each has a cover picture and a page served by the server itself.
 */
public class Merchants {

    /** "Near": within this many metres. */
    static final double NEAR_METERS = 5000;

    /** merchantId, name, address, lat, lng, avgScore, avgPrice. */
    private static final String[][] DATA = {
            {"101", "老城茶餐厅", "越秀区中山五路12号", "23.1291", "113.2644", "4.5", "45"},
            {"102", "江边咖啡馆", "越秀区沿江中路88号", "23.1205", "113.2710", "4.2", "38"},
            {"103", "北京路书店", "越秀区北京路210号", "23.1265", "113.2690", "4.8", "60"},
            {"104", "荔湾早茶楼", "荔湾区上下九路31号", "23.1189", "113.2472", "4.6", "70"},
            {"105", "天河牛肉面", "天河区体育西路5号", "23.1380", "113.3220", "4.0", "25"},
            {"106", "流花湖烧烤", "越秀区流花路100号", "23.1420", "113.2610", "3.9", "80"},
            {"201", "胡同炸酱面", "东城区南锣鼓巷20号", "39.9370", "116.4030", "4.4", "30"},
            {"202", "后海咖啡馆", "西城区后海北沿8号", "39.9430", "116.3850", "4.1", "42"},
            {"301", "外滩小笼包", "黄浦区中山东一路3号", "31.2400", "121.4900", "4.7", "35"},
    };

    private static final Map<MaServer, Map<String, Map<String, Object>>> SERVED =
            Collections.synchronizedMap(new WeakHashMap<MaServer, Map<String, Map<String, Object>>>());

    /** Every merchant as MerchatBean.Merchant reads it (all strings), its cover and page stored on first use. */
    static synchronized Map<String, Map<String, Object>> all(MaServer server) throws IOException {
        Map<String, Map<String, Object>> all = SERVED.get(server);
        if (all == null) {
            all = new LinkedHashMap<>();
            String cover = server.storeFile(cover(), "merchant.png");
            for (String[] row : DATA) {
                Map<String, Object> m = new LinkedHashMap<>();
                m.put("merchantId", row[0]);
                m.put("merchantName", row[1]);
                m.put("address", row[2]);
                m.put("lat", row[3]);
                m.put("lng", row[4]);
                m.put("avgScore", row[5]);
                m.put("avgPrice", row[6]);
                m.put("coverImage", cover);
                m.put("url", server.storeFile(("<html><body><h3>" + row[1] + "</h3><p>" + row[2] + "</p><p>人均 "
                        + row[6] + " 元</p></body></html>").getBytes(StandardCharsets.UTF_8), "merchant_" + row[0] + ".html"));
                all.put(row[0], m);
            }
            SERVED.put(server, all);
        }
        return all;
    }

    /** One merchant's JSON (the chat's merchant card, contentType 5), or null for an unknown id. */
    public static Map<String, Object> byId(MaServer server, String merchantId) throws IOException {
        return all(server).get(merchantId);
    }

    /** The merchants within NEAR_METERS of lat,lng whose name or address holds keyword (null: all), nearest first. */
    static List<Map<String, Object>> near(MaServer server, final double lat, final double lng, String keyword)
            throws IOException {
        List<Map<String, Object>> found = new ArrayList<>();
        for (Map<String, Object> m : all(server).values()) {
            if (distance(lat, lng, m) <= NEAR_METERS && (keyword == null
                    || ((String) m.get("merchantName")).contains(keyword) || ((String) m.get("address")).contains(keyword))) {
                found.add(m);
            }
        }
        Collections.sort(found, new Comparator<Map<String, Object>>() {
            @Override
            public int compare(Map<String, Object> a, Map<String, Object> b) {
                return Double.compare(distance(lat, lng, a), distance(lat, lng, b));
            }
        });
        return found;
    }

    private static double distance(double lat, double lng, Map<String, Object> m) {
        Question at = new Question();
        at.lat = Double.parseDouble((String) m.get("lat"));
        at.lng = Double.parseDouble((String) m.get("lng"));
        return DiscoverEndpoints.distance(new double[]{lat, lng}, at);
    }

    private static byte[] cover() throws IOException {
        BufferedImage image = new BufferedImage(80, 80, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = image.createGraphics();
        g.setColor(new Color(0x3FA34D));
        g.fillRect(0, 0, 80, 80);
        g.dispose();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(image, "png", out);
        return out.toByteArray();
    }
}
