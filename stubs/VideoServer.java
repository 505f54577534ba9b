// Stand-in for the app's video server (the maker's server can't be had here): serves a folder of your own.
// Run: java stubs/VideoServer.java <folder> [port]        (port 8080 by default; the app's string server_url)
//   GET /videos?page=N  JSON array of at most 10 of <folder>/videos/*.mp4 by name, page N from 1:
//                       {"name": file name, "url": the file, "thumbnail": the same-named .jpg or .png, if any}
//   GET /apps           JSON array {"name", "logo"}, one per image in <folder>/apps/
//   GET /files/<path>   the files those URLs name
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLEncoder;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.List;

public class VideoServer {

    public static void main(String[] args) throws IOException {
        final Path root = Paths.get(args[0]).toAbsolutePath().normalize();
        HttpServer server = HttpServer.create(new InetSocketAddress(args.length > 1 ? Integer.parseInt(args[1]) : 8080), 0);
        server.createContext("/", exchange -> {
            String path = exchange.getRequestURI().getPath();
            String files = "http://" + exchange.getRequestHeaders().getFirst("Host") + "/files/";
            byte[] body = null;
            StringBuilder json = new StringBuilder("[");
            if (path.equals("/videos")) {
                String query = exchange.getRequestURI().getQuery();
                int page = query != null && query.startsWith("page=") ? Integer.parseInt(query.substring(5)) : 1;
                List<String> videos = list(root.resolve("videos"), ".mp4");
                for (int i = Math.max(0, (page - 1) * 10); i < Math.min(page * 10, videos.size()); i++) {
                    String name = videos.get(i), base = name.substring(0, name.length() - 4);
                    json.append(json.length() > 1 ? "," : "").append("{\"name\":").append(quote(name))
                            .append(",\"url\":").append(quote(files + "videos/" + encode(name)));
                    for (String thumbnail : new String[]{base + ".jpg", base + ".png"})
                        if (Files.isRegularFile(root.resolve("videos").resolve(thumbnail))) {
                            json.append(",\"thumbnail\":").append(quote(files + "videos/" + encode(thumbnail)));
                            break;
                        }
                    json.append("}");
                }
            } else if (path.equals("/apps")) {
                for (String logo : list(root.resolve("apps"), ".png", ".jpg", ".jpeg", ".webp", ".gif"))
                    json.append(json.length() > 1 ? "," : "").append("{\"name\":").append(quote(logo.substring(0, logo.lastIndexOf('.'))))
                            .append(",\"logo\":").append(quote(files + "apps/" + encode(logo))).append("}");
            } else {
                Path file = root.resolve(path.substring(Math.min(path.length(), 7))).normalize();
                if (path.startsWith("/files/") && file.startsWith(root) && Files.isRegularFile(file))
                    body = Files.readAllBytes(file);
                json = null;
            }
            if (json != null)
                body = json.append("]").toString().getBytes("UTF-8");
            exchange.getResponseHeaders().set("Content-Type", json != null ? "application/json" : "application/octet-stream");
            exchange.sendResponseHeaders(body == null ? 404 : 200, body == null ? -1 : body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                if (body != null)
                    out.write(body);
            }
        });
        server.start();
        System.out.println("Video server on port " + server.getAddress().getPort() + ", serving " + root);
    }

    // The names of the folder's files with one of the endings, sorted.
    static List<String> list(Path folder, String... endings) {
        List<String> names = new ArrayList<>();
        String[] all = folder.toFile().list();
        for (String name : all == null ? new String[0] : all)
            for (String ending : endings)
                if (name.toLowerCase().endsWith(ending) && new File(folder.toFile(), name).isFile())
                    names.add(name);
        names.sort(null);
        return names;
    }

    static String encode(String name) throws IOException {
        return URLEncoder.encode(name, "UTF-8").replace("+", "%20");
    }

    static String quote(String text) {
        return "\"" + text.replace("\\", "\\\\").replace("\"", "\\\"") + "\"";
    }
}
