/*
 * Builds the resource apk for Robolectric in one pass of main. It parses the checked-in R.java
 * into type-to-name-to-value maps and copies src/main/res into target/res-build. It then scans
 * that copy for defined names, writes public.xml and ids_all.xml into it, runs aapt on it, and
 * parses aapt's R.java to compare it value by value with the first one. Problems from the name
 * check and the value check go into one list, which is thrown only after aapt has run, so one
 * build reports all of them. On success it writes the properties file that points Robolectric at
 * the manifest and the apk.
 */
import java.io.*;
import java.nio.charset.StandardCharsets;
import java.nio.file.*;
import java.util.*;
import java.util.regex.*;
import java.util.stream.*;

/**
 * Compiles src/main/res and the manifest with Debian's aapt into the resource apk that Robolectric reads,
 * pinning every resource to the value that R.java holds (a generated values/public.xml; every id of R.java
 * is declared in a generated values/ids.xml). The build fails where aapt's id and R.java's value differ,
 * or where res/ defines a name that R.java lacks.
 * Usage: java build/ResTool.java BASEDIR TARGETDIR FRAMEWORK_RES_APK
 */
public class ResTool {
    /**
     * Finds each nested class by its header and captures the resource type, e.g. "string" from
     * "public static final class string {"; the match ends just past the brace, where parseR
     * starts that class's body.
     */
    static final Pattern CLASS = Pattern.compile("public static final class (\\w+)\\s*\\{");
    /**
     * Captures an int field's name and its hex or decimal literal; because a space must follow
     * "int", it never matches "int[]" fields, which ARRAY handles.
     */
    static final Pattern FIELD = Pattern.compile("public static final int (\\w+)\\s*=\\s*(0x[0-9a-fA-F]+|\\d+)\\s*;");
    /**
     * Captures an int[] field's name and the raw text between its braces, which parseR splits on
     * commas.
     */
    static final Pattern ARRAY = Pattern.compile("public static final int\\[\\]\\s*(\\w+)\\s*=\\s*\\{([^}]*)\\}");
    /**
     * Directory kinds where each file is one resource named after the file; definedNames scans
     * only these and the values directories.
     */
    static final Set<String> FILE_TYPES = Set.of("drawable", "layout", "anim", "mipmap", "xml", "raw", "color", "menu");

    /**
     * Arguments are the project base directory, the build output directory and the framework
     * resource apk, in that order; every failure is thrown, so the calling build stops.
     */
    public static void main(String[] args) throws Exception {
        Path base = Paths.get(args[0]), target = Paths.get(args[1]);
        String framework = args[2];
        // The checked-in R.java is the reference: every pinned id and every check below comes from
        // these values.
        Map<String, Map<String, Long>> r = parseR(read(base.resolve("src/main/java/com/welratec/reader/R.java")));

        Path res = target.resolve("res-build");
        // Clearing the copy first keeps resources deleted from src/main/res, and the files
        // generated by an earlier run, out of this run.
        deleteTree(res);
        copyTree(base.resolve("src/main/res"), res);
        // Scanned before public.xml and ids_all.xml are written below, so the generated entries
        // are not counted as names that res/ defines.
        Map<String, Set<String>> defined = definedNames(res);

        List<String> errors = new ArrayList<>();
        StringBuilder pub = new StringBuilder("<?xml version=\"1.0\" encoding=\"utf-8\"?>\n<resources>\n");
        StringBuilder ids = new StringBuilder("<?xml version=\"1.0\" encoding=\"utf-8\"?>\n<resources>\n");
        // Declares every id field of R.java, so aapt creates each id even where no layout uses it,
        // and public.xml can pin it.
        for (String id : r.getOrDefault("id", Map.of()).keySet()) {
            ids.append("  <item type=\"id\" name=\"").append(id).append("\"/>\n");
        }
        for (Map.Entry<String, Set<String>> e : defined.entrySet()) {
            // Styleables get no public entry; their arrays are checked only by the comparison with
            // aapt's output.
            String type = e.getKey().equals("styleable") ? null : e.getKey();
            if (type == null) continue;
            Map<String, Long> values = r.getOrDefault(type, Map.of());
            for (String name : e.getValue()) {
                // Ids are exempt here; an id that res/ declares but R.java lacks still fails
                // below, when aapt assigns it a value and R.java holds nothing.
                if (!values.containsKey(name) && !type.equals("id")) {
                    errors.add(type + "/" + name + " is defined in res/ but not in R.java");
                }
            }
        }
        // Writes one public entry per R.java field, e.g. drawable icon = 0x7f020001 becomes
        // <public type="drawable" name="icon" id="0x7f020001"/>.
        for (Map.Entry<String, Map<String, Long>> t : r.entrySet()) {
            String type = t.getKey();
            if (type.equals("styleable")) continue;
            // Ids pin every R.java id, since ids_all.xml declares them all; other types pin only
            // the names res/ defines, so R.java fields without a resource get no entry.
            Set<String> have = type.equals("id") ? t.getValue().keySet() : defined.getOrDefault(type, Set.of());
            for (Map.Entry<String, Long> f : t.getValue().entrySet()) {
                if (!have.contains(f.getKey())) continue;
                pub.append("  <public type=\"").append(type).append("\" name=\"").append(f.getKey())
                        .append("\" id=\"0x").append(Long.toHexString(f.getValue())).append("\"/>\n");
            }
        }
        Files.writeString(res.resolve("values/public.xml"), pub.append("</resources>\n"));
        Files.writeString(res.resolve("values/ids_all.xml"), ids.append("</resources>\n"));

        // aapt writes its R.java here; emptying the directory first means a stale file from an
        // earlier run cannot be compared.
        Path gen = target.resolve("aapt-gen");
        deleteTree(gen);
        Files.createDirectories(gen);
        Path apk = target.resolve("resources.ap_");
        // -f overwrites an existing apk, --no-crunch leaves PNGs unprocessed, -I links against the
        // framework apk so android: references resolve, -F names the output apk, and -J names the
        // directory for the generated R.java.
        List<String> cmd = new ArrayList<>(List.of("aapt", "package", "-f", "--no-crunch", "-M",
                base.resolve("src/main/AndroidManifest.xml").toString(), "-S", res.toString(), "-I", framework,
                "-F", apk.toString(), "-J", gen.toString()));
        if (Files.isDirectory(base.resolve("src/main/assets"))) {
            cmd.add("-A");
            cmd.add(base.resolve("src/main/assets").toString());
        }
        // inheritIO sends aapt's messages to this process's console; a non-zero exit stops the
        // build before any comparison.
        Process p = new ProcessBuilder(cmd).inheritIO().start();
        if (p.waitFor() != 0) throw new IllegalStateException("aapt failed: " + String.join(" ", cmd));

        Path made_ = gen.resolve("com/welratec/reader/R.java");
        // aapt writes R.java under the directories of the manifest's package; the flat path is
        // read only when that file is missing.
        Map<String, Map<String, Long>> made = parseR(read(Files.exists(made_) ? made_ : gen.resolve("R.java")));
        // Every value aapt generated must equal R.java's. Styleable arrays take part through their
        // "name[elements]" keys, so an array whose elements differ shows up as missing from
        // R.java. R.java fields that aapt did not generate are not reported here.
        for (Map.Entry<String, Map<String, Long>> t : made.entrySet()) {
            for (Map.Entry<String, Long> f : t.getValue().entrySet()) {
                Long mine = r.getOrDefault(t.getKey(), Map.of()).get(f.getKey());
                // mine is null when R.java lacks the name, and equals(null) is false, so that case
                // is reported too.
                if (!f.getValue().equals(mine)) {
                    errors.add(t.getKey() + "/" + f.getKey() + ": aapt gives 0x" + Long.toHexString(f.getValue())
                            + ", R.java holds " + (mine == null ? "nothing" : "0x" + Long.toHexString(mine)));
                }
            }
        }
        if (!errors.isEmpty()) {
            errors.forEach(System.err::println);
            throw new IllegalStateException(errors.size() + " resource ids differ from R.java");
        }

        // Robolectric reads this file from the test classpath to find the manifest, the resource
        // apk and the package the resources belong to.
        Path config = target.resolve("test-classes/com/android/tools/test_config.properties");
        Files.createDirectories(config.getParent());
        Files.writeString(config, "android_merged_manifest=" + base.resolve("src/main/AndroidManifest.xml") + "\n"
                + "android_resource_apk=" + apk + "\n"
                + "android_custom_package=com.welratec.reader\n");
    }

    /** type -> name -> value; styleable arrays are kept as their element list under "styleable[]". */
    static Map<String, Map<String, Long>> parseR(String src) {
        Map<String, Map<String, Long>> out = new TreeMap<>();
        Matcher c = CLASS.matcher(src);
        List<int[]> spans = new ArrayList<>();
        List<String> names = new ArrayList<>();
        // Records where each class body starts, skipping the outer class R, so only the resource
        // type classes remain.
        while (c.find()) {
            if (c.group(1).equals("R")) continue;
            spans.add(new int[]{c.end()});
            names.add(c.group(1));
        }
        for (int i = 0; i < spans.size(); i++) {
            int start = spans.get(i)[0];
            // A body ends at the "public static final class" text before the next class's brace,
            // found by searching backwards from that brace; the last body runs to the end of the
            // source.
            int end = i + 1 < spans.size() ? src.lastIndexOf("public static final class", spans.get(i + 1)[0]) : src.length();
            String body = src.substring(start, end);
            Map<String, Long> fields = out.computeIfAbsent(names.get(i), k -> new TreeMap<>());
            Matcher f = FIELD.matcher(body);
            while (f.find()) fields.put(f.group(1), Long.decode(f.group(2)));
            Matcher a = ARRAY.matcher(body);
            while (a.find()) {
                // Each element becomes lower-case hex without a prefix, e.g. "0x7F010000,
                // 2130771969" becomes "7f010000,7f010001", so R.java and aapt's output compare
                // equal whatever notation each uses.
                String list = Arrays.stream(a.group(2).split(",")).map(String::trim).filter(s -> !s.isEmpty())
                        .map(s -> Long.toHexString(Long.decode(s))).collect(Collectors.joining(","));
                // The array is stored as the key "Name[elements]" with a dummy value of 0, so
                // comparing keys compares the element lists.
                fields.put(a.group(1) + "[" + list + "]", 0L);
            }
        }
        return out;
    }

    /** Resource names that res/ defines, by type. */
    static Map<String, Set<String>> definedNames(Path res) throws IOException {
        Map<String, Set<String>> out = new TreeMap<>();
        // Group 1 is the tag and group 2 its attribute text. The lookahead makes "string" match
        // only a whole tag name, so "<string-array" falls through to the string-array alternative
        // instead of counting as a string.
        Pattern element = Pattern.compile("<(string|color|dimen|style|array|string-array|integer-array|attr|drawable|bool|integer|item|declare-styleable)(?=[\\s/>])([^>]*)>");
        Pattern name = Pattern.compile("\\bname=\"([^\"]+)\"");
        Pattern type = Pattern.compile("\\btype=\"([^\"]+)\"");
        try (Stream<Path> dirs = Files.list(res)) {
            for (Path dir : dirs.collect(Collectors.toList())) {
                // Qualifiers are dropped at the first dash, so values-zh counts as values and
                // drawable-hdpi as drawable; each entry of res is listed as a directory.
                String kind = dir.getFileName().toString().split("-")[0];
                try (Stream<Path> files = Files.list(dir)) {
                    for (Path file : files.collect(Collectors.toList())) {
                        String fn = file.getFileName().toString();
                        if (kind.equals("values")) {
                            Matcher m = element.matcher(read(file));
                            while (m.find()) {
                                Matcher n = name.matcher(m.group(2));
                                if (!n.find()) continue;
                                // Names in the android: namespace belong to the framework, not to
                                // this app's R.
                                if (n.group(1).startsWith("android:")) continue;
                                String t = m.group(1);
                                // string-array and integer-array both land under array, as in
                                // R.java.
                                if (t.endsWith("-array")) t = "array";
                                if (t.equals("declare-styleable")) t = "styleable";
                                // An item counts only with a type attribute, which supplies its
                                // type, e.g. <item type="id" name="x"/> is an id; items inside
                                // styles carry no type and are skipped.
                                if (t.equals("item")) {
                                    Matcher ty = type.matcher(m.group(2));
                                    if (!ty.find()) continue;
                                    t = ty.group(1);
                                }
                                // Dots become underscores as in R.java field names, so a style
                                // named "Theme.App" is checked as Theme_App; the same name in
                                // several qualified directories collapses in the set.
                                out.computeIfAbsent(t, k -> new TreeSet<>()).add(n.group(1).replace('.', '_'));
                            }
                        } else if (FILE_TYPES.contains(kind)) {
                            // The name is the file name up to its first dot, so icon.9.png and
                            // icon.png both give icon; each such file needs a dot in its name.
                            out.computeIfAbsent(kind, k -> new TreeSet<>()).add(fn.substring(0, fn.indexOf('.')));
                        }
                    }
                }
            }
        }
        return out;
    }

    static String read(Path p) throws IOException {
        return new String(Files.readAllBytes(p), StandardCharsets.UTF_8);
    }

    static void copyTree(Path from, Path to) throws IOException {
        try (Stream<Path> all = Files.walk(from)) {
            for (Path p : all.collect(Collectors.toList())) {
                // Files.walk lists each directory before its contents, so a directory exists
                // before files are copied into it; the relative path is resolved via toString.
                Path dest = to.resolve(from.relativize(p).toString());
                if (Files.isDirectory(p)) Files.createDirectories(dest);
                else Files.copy(p, dest, StandardCopyOption.REPLACE_EXISTING);
            }
        }
    }

    static void deleteTree(Path p) throws IOException {
        if (!Files.exists(p)) return;
        try (Stream<Path> all = Files.walk(p)) {
            // Reverse order puts every path after its children, so each directory is already empty
            // when it is deleted.
            for (Path q : all.sorted(Comparator.reverseOrder()).collect(Collectors.toList())) Files.delete(q);
        }
    }
}
