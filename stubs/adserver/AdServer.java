// Stand-in for the built-in ad SDK's server (not rebuilt): a small HTTP server on loopback that
// answers the SDK's requests from what they carry. Every request is an app.request.RequestMessage
// (gzipped) posted to /api; by its label it answers "up" (the ping: a few settings), "ba" (a
// single-app banner: a short list of apps to promote), "ev" (an event: acknowledged), "conf" and
// "stat" (mediation: no networks, or the one network a test names, acknowledged); /offerwall serves an offer-wall page listing the
// apps, /interstitial and /apppopup a page promoting one app, and /icon/ a square icon. It keeps the pings, events and banner requests it got, so a test can read them.
// sendAlert adds an app alert to the ping's settings ("app_alert": a base64 ServerOptions).
// Tests and README runs point ads.banner.Config.baseUrl at url().
package adserver;

import app.request.RequestMessage;
import app.request.Response;
import app.wire.Envelope;
import app.wire.KeyValue;
import app.wire.MessageBatch;
import app.wire.PageConfig;
import app.wire.PageSet;
import app.wire.Record2;
import app.wire.ServerOptions;
import app.wire.Settings2;
import app.wire.WireBuilder;
import com.google.protobuf.ByteString;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Internal;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.zip.CRC32;
import java.util.zip.DeflaterOutputStream;
import java.util.zip.GZIPInputStream;
import java.util.zip.GZIPOutputStream;

public final class AdServer {

    /** One app to promote: package, name, description, weight. */
    public static final class App {
        public final String packageName;
        public final String name;
        public final String description;
        public final int weight;

        public App(String packageName, String name, String description, int weight) {
            this.packageName = packageName;
            this.name = name;
            this.description = description;
            this.weight = weight;
        }
    }

    /** The settings sent in the answer to each ping (key -> value); a test may change them. */
    public final Map<String, String> settings = Collections.synchronizedMap(new LinkedHashMap<String, String>());
    /** The apps promoted by banners and the offer wall. */
    public final List<App> apps = Collections.synchronizedList(new ArrayList<App>());
    /** What the server got: pings ("up"), events ("ev"), banner requests ("ba"), all labels. */
    public final List<Envelope> pings = Collections.synchronizedList(new ArrayList<Envelope>());
    public final List<Record2> events = Collections.synchronizedList(new ArrayList<Record2>());
    public final List<PageConfig> bannerRequests = Collections.synchronizedList(new ArrayList<PageConfig>());
    public final List<String> labels = Collections.synchronizedList(new ArrayList<String>());
    /** The queries of the pages asked for ("offerwall?..", "interstitial?..", "apppopup?.."). */
    public final List<String> offerWallQueries = Collections.synchronizedList(new ArrayList<String>());
    /** The one network the mediation config ("conf") lists: its type (3 ADMOB ... 7 MOPUB), 0 none. */
    public volatile int mediatedNetwork;
    private HttpServer server;

    /** Seeds a few settings and three apps. */
    public AdServer() {
        settings.put("ping_interval", "86400");
        settings.put("test_ping_interval", "30");
        settings.put("iskip", "0.0");
        settings.put("apppopup", "0.05");
        apps.add(new App("org.example.elements", "Elements Quiz", "Learn the periodic table", 3));
        apps.add(new App("org.example.molarmass", "Molar Mass", "Molar masses of compounds", 2));
        apps.add(new App("org.example.units", "Unit Converter", "Convert units of measure", 1));
    }

    /**
     * Sends an app alert with the settings of each ping from now on: the "app_alert" setting, a
     * base64 ServerOptions with its version, how it is shown (level: 0 a dialog, 1 a slider, 3 a
     * notification, 4 a web page), its message and the link it opens (null: none).
     */
    public void sendAlert(int version, int level, String message, String link) {
        WireBuilder builder = (WireBuilder) ServerOptions.DEFAULT_INSTANCE.toBuilder();
        builder.ensureMutable();
        ServerOptions alert = (ServerOptions) builder.message();
        alert.version_ = version;
        alert.level_ = level;
        alert.host_ = message;
        alert.presenceBits |= 1 | 2 | 0x20;
        if (link != null) {
            alert.token_ = link;
            alert.presenceBits |= 0x10;
        }
        settings.put("app_alert", java.util.Base64.getEncoder().encodeToString(builder.build().toByteArray()));
    }

    public void start() throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/api", this::handleApi);
        server.createContext("/offerwall", this::handleOfferWall);
        server.createContext("/interstitial", this::handleOneApp);
        server.createContext("/apppopup", this::handleOneApp);
        server.createContext("/icon/", this::handleIcon);
        server.start();
    }

    /** The server's address, for ads.banner.Config.baseUrl. */
    public String url() {
        return "http://127.0.0.1:" + server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
    }

    private void handleApi(HttpExchange exchange) throws IOException {
        try {
            byte[] body = readAll(exchange.getRequestBody());
            boolean gzipped = body.length > 1 && (body[0] & 0xff) == 0x1f && (body[1] & 0xff) == 0x8b;
            if (gzipped) {
                body = readAll(new GZIPInputStream(new ByteArrayInputStream(body)));
            }
            RequestMessage request = (RequestMessage) RequestMessage.DEFAULT_INSTANCE.getParserForType().parseFrom(body);
            String label = request.label;
            byte[] payload = request.payload.toByteArray();
            labels.add(label);
            GeneratedMessageLite answer;
            if ("up".equals(label)) {
                pings.add((Envelope) Envelope.DEFAULT_INSTANCE.getParserForType().parseFrom(payload));
                answer = settingsAnswer();
            } else if ("ev".equals(label)) {
                events.add((Record2) Record2.DEFAULT_INSTANCE.getParserForType().parseFrom(payload));
                answer = PageSet.DEFAULT_INSTANCE;
            } else if ("ba".equals(label)) {
                bannerRequests.add((PageConfig) PageConfig.DEFAULT_INSTANCE.getParserForType().parseFrom(payload));
                answer = bannerAnswer();
            } else if ("conf".equals(label) && mediatedNetwork != 0) {
                answer = mediationAnswer();
            } else if ("conf".equals(label) || "stat".equals(label)) {
                answer = app.support.Batch.DEFAULT_INSTANCE;
            } else {
                send(exchange, 404, "text/plain", ("unknown label " + label).getBytes(StandardCharsets.UTF_8));
                return;
            }
            Response builder = (Response) RequestMessage.DEFAULT_INSTANCE.toBuilder();
            builder.ensureMutable();
            RequestMessage envelope = (RequestMessage) builder.message();
            envelope.label = label;
            envelope.payload = ByteString.copyFrom(answer.toByteArray());
            envelope.bits |= 2 | 4;
            byte[] out = builder.build().toByteArray();
            if (gzipped) {
                ByteArrayOutputStream zipped = new ByteArrayOutputStream();
                GZIPOutputStream gzip = new GZIPOutputStream(zipped);
                gzip.write(out);
                gzip.close();
                out = zipped.toByteArray();
            }
            send(exchange, 200, "application/octet-stream", out);
        } catch (Exception e) {
            send(exchange, 500, "text/plain", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
        }
    }

    /** The ping's answer: PageSet{payload: MessageBatch{primary: the settings as KeyValues}}. */
    private PageSet settingsAnswer() {
        WireBuilder batchBuilder = (WireBuilder) MessageBatch.DEFAULT_INSTANCE.toBuilder();
        batchBuilder.ensureMutable();
        MessageBatch batch = (MessageBatch) batchBuilder.message();
        Internal.ProtobufList primary = batch.primary.mutableCopyWithCapacity(settings.size());
        synchronized (settings) {
            for (Map.Entry<String, String> setting : settings.entrySet()) {
                WireBuilder kvBuilder = (WireBuilder) KeyValue.DEFAULT_INSTANCE.toBuilder();
                kvBuilder.ensureMutable();
                KeyValue kv = (KeyValue) kvBuilder.message();
                kv.key = setting.getKey();
                kv.value = setting.getValue();
                kv.bits |= 1 | 2;
                primary.add(kvBuilder.build());
            }
        }
        batch.primary = primary;
        WireBuilder pageBuilder = (WireBuilder) PageSet.DEFAULT_INSTANCE.toBuilder();
        pageBuilder.ensureMutable();
        PageSet page = (PageSet) pageBuilder.message();
        page.payload_ = (MessageBatch) batchBuilder.build();
        page.presenceBits |= 1;
        return (PageSet) pageBuilder.build();
    }

    /** The mediation config: one network (type, ad unit id) with weight 1, kept for 60 s. */
    private app.support.Batch mediationAnswer() {
        WireBuilder networkBuilder = (WireBuilder) app.support.BannerView.DEFAULT_INSTANCE.toBuilder();
        networkBuilder.ensureMutable();
        app.support.BannerView network = (app.support.BannerView) networkBuilder.message();
        network.networkType = mediatedNetwork;
        network.adUnitId = "unit-" + mediatedNetwork;
        network.flags |= 1 | 2;
        WireBuilder builder = (WireBuilder) app.support.Batch.DEFAULT_INSTANCE.toBuilder();
        builder.ensureMutable();
        app.support.Batch batch = (app.support.Batch) builder.message();
        batch.items = batch.items.mutableCopyWithCapacity(1);
        batch.items.add(networkBuilder.build());
        Internal.FloatList weights = batch.weights.mutableCopyWithCapacity(1);
        weights.addFloat(1f);
        batch.weights = weights;
        batch.count = 60;
        batch.tag = "net" + mediatedNetwork;
        batch.presenceBits |= 2 | 4;
        return (app.support.Batch) builder.build();
    }

    /**
     * The single-app banner's answer: one entry per app (package, description, icon URL, name,
     * store link, tracking id: fields 1-6 as ListItemState, AdViewFactory3 and BannerClickHandler
     * read them) with its weight, and the click URL the banner adds its parameters to.
     */
    private Settings2 bannerAnswer() {
        WireBuilder builder = (WireBuilder) Settings2.DEFAULT_INSTANCE.toBuilder();
        builder.ensureMutable();
        Settings2 answer = (Settings2) builder.message();
        List<App> list;
        synchronized (apps) {
            list = new ArrayList<App>(apps);
        }
        int n = list.size();
        answer.tags = answer.tags.mutableCopyWithCapacity(n);
        answer.labels = answer.labels.mutableCopyWithCapacity(n);
        answer.groups = answer.groups.mutableCopyWithCapacity(n);
        answer.hosts = answer.hosts.mutableCopyWithCapacity(n);
        answer.paths = answer.paths.mutableCopyWithCapacity(n);
        answer.urls = answer.urls.mutableCopyWithCapacity(n);
        Internal.IntList weights = ((Internal.IntList) answer.pageNumbers).mutableCopyWithCapacity(n);
        for (App app : list) {
            answer.tags.add(app.packageName);
            answer.labels.add(app.description);
            answer.groups.add(url() + "/icon/" + app.packageName + ".png");
            answer.hosts.add(app.name);
            answer.paths.add("market://details?id=" + app.packageName);
            answer.urls.add("t" + app.packageName.hashCode());
            weights.addInt(app.weight);
        }
        answer.pageNumbers = weights;
        answer.title = url() + "/offerwall?src=banner";
        answer.bitField0 |= 1;
        return (Settings2) builder.build();
    }

    /** An offer-wall page listing the apps, each a link to its store page. */
    private void handleOfferWall(HttpExchange exchange) throws IOException {
        offerWallQueries.add("offerwall?" + exchange.getRequestURI().getRawQuery());
        readAll(exchange.getRequestBody());
        StringBuilder html = new StringBuilder("<!DOCTYPE html><html><head><meta charset=\"utf-8\">"
                + "<title>More apps</title></head><body><h1>More apps</h1><ul>");
        synchronized (apps) {
            for (App app : apps) {
                html.append("<li><a href=\"market://details?id=").append(app.packageName).append("\">")
                        .append("<img src=\"/icon/").append(app.packageName).append(".png\" width=\"48\" height=\"48\">")
                        .append(escape(app.name)).append("</a> ").append(escape(app.description)).append("</li>");
            }
        }
        html.append("</ul><a href=\"close://\">Close</a></body></html>");
        send(exchange, 200, "text/html; charset=utf-8", html.toString().getBytes(StandardCharsets.UTF_8));
    }

    /** An interstitial or app pop-up page: the first app, with its link and a close link. */
    private void handleOneApp(HttpExchange exchange) throws IOException {
        String page = exchange.getRequestURI().getPath().substring(1);
        offerWallQueries.add(page + "?" + exchange.getRequestURI().getRawQuery());
        readAll(exchange.getRequestBody());
        App app;
        synchronized (apps) {
            app = apps.isEmpty() ? null : apps.get(0);
        }
        StringBuilder html = new StringBuilder("<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>")
                .append(page).append("</title></head><body>");
        if (app != null) {
            html.append("<a href=\"market://details?id=").append(app.packageName).append("\">")
                    .append("<img src=\"/icon/").append(app.packageName).append(".png\" width=\"96\" height=\"96\">")
                    .append("<h1>").append(escape(app.name)).append("</h1></a><p>").append(escape(app.description)).append("</p>");
        }
        html.append("<a href=\"close://\">Close</a></body></html>");
        send(exchange, 200, "text/html; charset=utf-8", html.toString().getBytes(StandardCharsets.UTF_8));
    }

    /** A 96x96 PNG icon in one colour made from the requested name. */
    private void handleIcon(HttpExchange exchange) throws IOException {
        int rgb = exchange.getRequestURI().getPath().hashCode() & 0xffffff;
        int size = 96;
        ByteArrayOutputStream pixels = new ByteArrayOutputStream();
        DeflaterOutputStream deflate = new DeflaterOutputStream(pixels);
        for (int y = 0; y < size; y++) {
            deflate.write(0);
            for (int x = 0; x < size; x++) {
                deflate.write(rgb >> 16);
                deflate.write(rgb >> 8);
                deflate.write(rgb);
            }
        }
        deflate.close();
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        png.write(new byte[]{(byte) 0x89, 'P', 'N', 'G', '\r', '\n', 0x1a, '\n'});
        ByteArrayOutputStream header = new ByteArrayOutputStream();
        DataOutputStream data = new DataOutputStream(header);
        data.writeInt(size);
        data.writeInt(size);
        data.write(new byte[]{8, 2, 0, 0, 0});
        chunk(png, "IHDR", header.toByteArray());
        chunk(png, "IDAT", pixels.toByteArray());
        chunk(png, "IEND", new byte[0]);
        send(exchange, 200, "image/png", png.toByteArray());
    }

    private static void chunk(ByteArrayOutputStream png, String type, byte[] body) throws IOException {
        DataOutputStream out = new DataOutputStream(png);
        out.writeInt(body.length);
        byte[] name = type.getBytes(StandardCharsets.US_ASCII);
        out.write(name);
        out.write(body);
        CRC32 crc = new CRC32();
        crc.update(name);
        crc.update(body);
        out.writeInt((int) crc.getValue());
    }

    private static String escape(String text) {
        return text.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;");
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        int n;
        while ((n = in.read(buffer)) > 0) {
            out.write(buffer, 0, n);
        }
        return out.toByteArray();
    }

    private static void send(HttpExchange exchange, int status, String type, byte[] body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(status, body.length);
        OutputStream out = exchange.getResponseBody();
        out.write(body);
        out.close();
    }
}
