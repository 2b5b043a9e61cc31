/*
 * Loads the final R.txt into a map keyed by resource type and name, then handles each library
 * directory in turn. A directory yields R.java only when it has a manifest declaring a package and
 * a non-empty R.txt. Each R.txt line reads "javaType resType name value". The library's lines
 * choose which fields appear and their Java type, and the final table supplies the value.
 */
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Build tool run by tools/resources.sh: writes one R class per library package, holding only the
 * symbols of that library's R.txt, with the values of the final linked table (0 when absent).
 * Usage: java tools/LibraryR.java FINAL_R_TXT OUT_DIR AAR_DIR...
 */
public class LibraryR {
    public static void main(String[] args) throws IOException {
        Map<String, String[]> table = new HashMap<>();
        for (String line : Files.readAllLines(Path.of(args[0]))) {
            String[] p = line.split(" ", 4);
            // The key joins type and name, such as "attr colorPrimary", so one name used under two
            // resource types stays separate.
            table.put(p[1] + " " + p[2], new String[]{p[0], p[3]});
        }
        Path out = Path.of(args[1]);
        Pattern pkg = Pattern.compile("package=\"([^\"]+)\"");
        for (int i = 2; i < args.length; i++) {
            Path dir = Path.of(args[i]);
            Path rTxt = dir.resolve("R.txt");
            Path manifest = dir.resolve("AndroidManifest.xml");
            if (!Files.exists(rTxt) || !Files.exists(manifest) || Files.size(rTxt) == 0) {
                continue;
            }
            Matcher m = pkg.matcher(Files.readString(manifest));
            if (!m.find()) {
                continue;
            }
            String packageName = m.group(1);
            Map<String, List<String>> byType = new LinkedHashMap<>();
            for (String line : Files.readAllLines(rTxt)) {
                String[] p = line.split(" ", 4);
                if (p.length < 4) {
                    continue;
                }
                String[] fin = table.get(p[1] + " " + p[2]);
                // Values are copied as text, so an int[] entry keeps its "{ ... }" form. A symbol
                // missing from the final table gets "{ }" if it is int[], since 0 would not
                // compile as an array initializer.
                String value = fin != null ? fin[1] : (p[0].equals("int[]") ? "{ }" : "0");
                // LinkedHashMap emits the nested classes in the order their type first appears in
                // the library's R.txt.
                byType.computeIfAbsent(p[1], k -> new ArrayList<>())
                        .add("        public static final " + p[0] + " " + p[2] + " = " + value + ";");
            }
            StringBuilder src = new StringBuilder("package " + packageName + ";\n\npublic final class R {\n");
            for (Map.Entry<String, List<String>> e : byType.entrySet()) {
                src.append("    public static final class ").append(e.getKey()).append(" {\n");
                for (String f : e.getValue()) {
                    src.append(f).append('\n');
                }
                src.append("    }\n");
            }
            src.append("}\n");
            // A package such as a.b.c becomes OUT_DIR/a/b/c/R.java. Files.writeString truncates an
            // existing file, so a later directory with the same package replaces the earlier one's
            // output.
            Path file = out.resolve(packageName.replace('.', '/')).resolve("R.java");
            Files.createDirectories(file.getParent());
            Files.writeString(file, src.toString());
        }
    }
}
