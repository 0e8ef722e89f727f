// Stand-in for the games web service (a game's server, not rebuilt): a small SOAP 1.1 server on
// loopback answering Getsudoku, Getwordnum, Setuploadsudoku and Setuploadword in the
// "|^|"-separated rows RemoteClient parses, from the rows seeded here and what was uploaded to it.
// Tests and README runs point the "serviceurl" setting at url().
package gameservice;

import android.util.Xml;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.io.StringWriter;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlSerializer;

public final class GameServer {
    private static final String NS = "https://service.example/webservices/";
    private static final String ENV = "http://schemas.xmlsoap.org/soap/envelope/";

    // Download rows: 0, snumbers, isolution, rownumber, slnnumbers, gamelevel, source isolution,
    // game_type, row count, compnumids, game_size.
    private final List<String[]> puzzles = new ArrayList<>();
    // Words and numbers: word, system (1 word, 2 number), number within its system, upload sequence.
    private final List<String[]> words = new ArrayList<>();
    private int nextSolution = 500;
    private int sequence = 0;
    private HttpServer server;

    /** Seeds one solved 9x9 number grid and a few words and numbers. */
    public GameServer() {
        StringBuilder solution = new StringBuilder();
        StringBuilder shown = new StringBuilder();
        String[] rows = new String[9];
        for (int r = 0; r < 9; r++) {
            StringBuilder row = new StringBuilder();
            for (int c = 0; c < 9; c++) {
                int digit = (r * 3 + r / 3 + c) % 9 + 1;
                row.append(digit).append(c == 8 ? "" : c % 3 == 2 ? "|" : ",");
                solution.append(solution.length() == 0 ? "" : ",").append(digit);
                if ((r * 9 + c) % 2 == 0) {
                    shown.append(shown.length() == 0 ? "" : ",").append(r * 9 + c);
                }
            }
            rows[r] = row.toString();
        }
        int isolution = nextSolution++;
        for (int r = 0; r < 9; r++) {
            puzzles.add(new String[]{"0", rows[r], "" + isolution, "" + (r + 1), solution.toString(), "easy",
                    "" + isolution, "number", "9", shown.toString(), "9"});
        }
        addWord("QUARTZ", "1");
        addWord("ATOMS", "1");
        addWord("27183", "2");
    }

    public void start() throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/units.asmx", this::handle);
        server.start();
    }

    public String url() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/units.asmx";
    }

    public void stop() {
        server.stop(0);
    }

    private String[] addWord(String word, String system) {
        int number = 1;
        for (String[] w : words) {
            if (w[1].equals(system)) {
                number++;
            }
        }
        String[] entry = {word, system, "" + number, "" + (++sequence)};
        words.add(entry);
        return entry;
    }

    private synchronized List<String> answer(String method, Map<String, String> args) {
        List<String> rows = new ArrayList<>();
        switch (method) {
            case "Getsudoku": {
                int after = Integer.parseInt(args.get("icase"));
                for (String[] p : puzzles) {
                    if (Integer.parseInt(p[2]) > after) {
                        rows.add(String.join("|^|", p));
                    }
                }
                return rows;
            }
            case "Getwordnum":
                // Every word and number comes back: the client replaces all it had. Rows of the
                // asked system are type 0, the others type 1.
                for (String[] w : words) {
                    String type = w[1].equals(args.get("isys")) ? "0" : "1";
                    rows.add(String.join("|^|", type, w[0], w[0], "" + w[0].length(), w[1], w[2], w[3]));
                }
                return rows;
            case "Setuploadsudoku": {
                // str..str8 are grid rows "snumbers^rownumber^slnnumbers^gamelevel^compnumids^isolution^",
                // str9 is "size^gametype".
                String[] trailer = args.get("str9").split("\\^");
                int isolution = nextSolution;
                List<String[]> grid = new ArrayList<>();
                for (int i = 0; i < 9; i++) {
                    String row = args.get(i == 0 ? "str" : "str" + i);
                    if (row != null && !row.isEmpty()) {
                        String[] f = row.split("\\^");
                        grid.add(new String[]{"0", f[0], "" + isolution, f[1], f[2], f[3], f[5], trailer[1], "", f[4], trailer[0]});
                    }
                }
                if (grid.isEmpty()) {
                    throw new IllegalArgumentException("No puzzle rows");
                }
                for (String[] g : grid) {
                    g[8] = "" + grid.size();
                }
                puzzles.addAll(grid);
                nextSolution++;
                rows.add(String.join("|^|", "0", "" + isolution, trailer[0]));
                return rows;
            }
            case "Setuploadword": {
                String[] entry = addWord(args.get("str"), args.get("str2"));
                rows.add(String.join("|^|", entry[1], entry[2]));
                return rows;
            }
            default:
                throw new IllegalArgumentException("Unknown method " + method);
        }
    }

    private void handle(HttpExchange exchange) throws IOException {
        StringWriter body = new StringWriter();
        int status = 200;
        try {
            XmlPullParser in = Xml.newPullParser();
            in.setFeature(XmlPullParser.FEATURE_PROCESS_NAMESPACES, true);
            in.setInput(exchange.getRequestBody(), null);
            // The first element in the service's namespace is the method; its children are the arguments.
            while (!(in.next() == XmlPullParser.START_TAG && NS.equals(in.getNamespace()))) {
                if (in.getEventType() == XmlPullParser.END_DOCUMENT) {
                    throw new IllegalArgumentException("No method in request");
                }
            }
            String method = in.getName();
            if (!("\"" + NS + method + "\"").equals(exchange.getRequestHeaders().getFirst("SOAPAction"))) {
                throw new IllegalArgumentException("SOAPAction does not match " + method);
            }
            Map<String, String> args = new HashMap<>();
            while (in.nextTag() == XmlPullParser.START_TAG) {
                String name = in.getName();
                args.put(name, in.nextText());
            }
            List<String> rows = answer(method, args);
            XmlSerializer out = envelope(body);
            out.setPrefix("", NS);
            out.startTag(NS, method + "Response").startTag(NS, method + "Result");
            for (String row : rows) {
                out.startTag(NS, "string").text(row).endTag(NS, "string");
            }
            out.endTag(NS, method + "Result").endTag(NS, method + "Response");
            close(out);
        } catch (Exception e) {
            status = 500;
            body = new StringWriter();
            XmlSerializer out = envelope(body);
            out.startTag(ENV, "Fault");
            out.startTag("", "faultcode").text("soap:Server").endTag("", "faultcode");
            out.startTag("", "faultstring").text(String.valueOf(e.getMessage())).endTag("", "faultstring");
            out.endTag(ENV, "Fault");
            close(out);
        }
        byte[] bytes = body.toString().getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "text/xml; charset=utf-8");
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    private static XmlSerializer envelope(StringWriter body) throws IOException {
        XmlSerializer out = Xml.newSerializer();
        out.setOutput(body);
        out.startDocument("utf-8", null);
        out.setPrefix("soap", ENV);
        out.startTag(ENV, "Envelope").startTag(ENV, "Body");
        return out;
    }

    private static void close(XmlSerializer out) throws IOException {
        out.endTag(ENV, "Body").endTag(ENV, "Envelope");
        out.endDocument();
    }
}
