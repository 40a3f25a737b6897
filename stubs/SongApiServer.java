// Stand-in for the song API server: answers the app's getSongData POST from a tab-separated file.
// Run: java stubs/SongApiServer.java <port> [datafile]; the app reaches it as its HTTP proxy.
import com.sun.net.httpserver.HttpServer;

import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;
import java.util.StringJoiner;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class SongApiServer {

    static final String[] KEYS = {"songName", "Category", "youtube_id", "url", "datatype"};
    static final Pattern LANG = Pattern.compile("\"langId\"\\s*:\\s*\"([^\"]*)\"");

    public static void main(String[] args) throws Exception {
        Path data = args.length > 1 ? Path.of(args[1]) : Path.of(SongApiServer.class.getProtectionDomain()
                .getCodeSource().getLocation().toURI()).resolveSibling("songs.tsv");
        List<String> rows = Files.readAllLines(data, StandardCharsets.UTF_8);
        HttpServer server = HttpServer.create(new InetSocketAddress(Integer.parseInt(args[0])), 0);
        server.createContext("/", exchange -> {
            Matcher m = LANG.matcher(new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8));
            String lang = m.find() ? m.group(1) : "";
            StringJoiner songs = new StringJoiner(",");
            for (String row : rows.subList(1, rows.size())) {
                String[] cols = row.split("\t", -1);
                if (cols[0].equals(lang)) {
                    StringJoiner song = new StringJoiner(",", "{", "}");
                    for (int i = 0; i < KEYS.length; i++) {
                        song.add(quote(KEYS[i]) + ":" + quote(cols[i + 1]));
                    }
                    songs.add(song.toString());
                }
            }
            String body = "{\"resonse\":{\"status\":" + (songs.length() > 0 ? 200 : 111) + ",\"result\":[" + songs + "]}}\n";
            byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
            exchange.getResponseHeaders().set("Content-Type", "application/json");
            exchange.sendResponseHeaders(200, bytes.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(bytes);
            }
        });
        server.start();
        System.out.println("listening on " + server.getAddress().getPort());
    }

    static String quote(String s) {
        StringBuilder b = new StringBuilder("\"");
        for (char c : s.toCharArray()) {
            b.append(c == '"' || c == '\\' ? "\\" + c : c < 0x20 ? String.format("\\u%04x", (int) c) : String.valueOf(c));
        }
        return b.append('"').toString();
    }
}
