/*
 * Runs the resource step from main. It reads --key=value options into the static opt map and
 * hashes the inputs into a stamp, returning early when the stamp and the app's compiled R class
 * match the last run. Otherwise it unpacks the aars and builds normalised copies of all res
 * folders under the work directory. It then runs aapt in a loop in which repairLibraryResources
 * edits those copies after each failure, and the R.txt that aapt writes feeds the library R
 * sources that compileR builds with the app's R. The static log is opened only after the stamp
 * check and is written by the normalisation and repair steps, and the stamp file is written last,
 * so a run that fails anywhere redoes everything next time.
 */
import java.io.*;
import java.nio.charset.StandardCharsets;
import java.nio.file.*;
import java.security.MessageDigest;
import java.util.*;
import java.util.regex.*;
import java.util.stream.*;
import java.util.zip.*;
import javax.tools.*;

/**
 * The Android part of the build, run by the pom before the compilers (JDK only: java AndroidResources.java --k=v ...).
 * - unpacks the classes of every aar onto the class paths (main aars into target/classes, test-only aars into target/test-classes);
 * - copies the app's res and every aar's res, normalised for Debian's aapt v1 (see normalize*), and merges the assets;
 * - runs aapt once over them (one resource table), which writes the app's R and resources.ap_ for Robolectric;
 * - writes the same R for the module packages the code imports, and each library's R from its R.txt with the final ids;
 * - compiles all R classes into target/classes.
 * Skips all of it when none of its inputs changed.
 */
public class AndroidResources {
    /**
     * Keys come from substring(2), which drops the two leading characters, so "--work=target/x"
     * gives key "work". An argument without '=' makes indexOf return -1 and substring throw. The
     * whole map is also hashed into the stamp, so changing any option reruns the step.
     */
    static Map<String, String> opt = new HashMap<>();
    static Path work;
    static PrintWriter log;

    public static void main(String[] args) throws Exception {
        for (String a : args) {
            int i = a.indexOf('=');
            opt.put(a.substring(2, i), a.substring(i + 1));
        }
        work = Paths.get(opt.get("work")).toAbsolutePath();
        Files.createDirectories(work);
        // These options name files that hold the aar lists, not the lists themselves (see aars).
        List<Path> mainAars = aars(opt.get("aars-main"));
        List<Path> allAars = aars(opt.get("aars-all"));
        Path classes = Paths.get(opt.get("classes"));
        Path testClasses = Paths.get(opt.get("test-classes"));
        Path appRes = Paths.get(opt.get("res"));
        Path assets = Paths.get(opt.get("assets"));
        Path manifest = Paths.get(opt.get("manifest"));

        // The relative paths resolve against the working directory, and stamp skips inputs that do
        // not exist.
        String stamp = stamp(allAars, appRes, assets, manifest, Paths.get("tools/AndroidResources.java"), Paths.get("pom.xml"));
        Path stampFile = work.resolve("inputs.stamp");
        // Both conditions are needed: deleting the compiled app R forces a rerun even when the
        // stamp matches.
        if (Files.exists(stampFile) && Files.readString(stampFile).equals(stamp)
                && Files.exists(classes.resolve("cn/solsarix/R.class"))) {
            System.out.println("[android] resources up to date");
            return;
        }
        long t0 = System.currentTimeMillis();
        // Must come before any copyNormalized or repairLibraryResources call, since both write to
        // log.
        log = new PrintWriter(Files.newBufferedWriter(work.resolve("normalize.log")));

        // 1. aar classes onto the class paths
        Map<Path, Path> unpacked = new LinkedHashMap<>();
        for (Path aar : allAars) {
            Path dir = work.resolve("aars").resolve(aar.getFileName().toString().replaceAll("\\.aar$", ""));
            // The .done marker is written only after a complete unzip, so a half-unpacked folder
            // is wiped and redone, while a finished one is reused on later runs even when the
            // stamp changed.
            if (!Files.exists(dir.resolve(".done"))) {
                deleteTree(dir);
                unzip(aar, dir, n -> true);
                Files.writeString(dir.resolve(".done"), "");
            }
            unpacked.put(aar, dir);
            // An aar listed in aars-all but not in aars-main goes to the test class path only.
            Path target = mainAars.contains(aar) ? classes : testClasses;
            List<Path> jars = new ArrayList<>();
            if (Files.exists(dir.resolve("classes.jar"))) jars.add(dir.resolve("classes.jar"));
            if (Files.isDirectory(dir.resolve("libs")))
                try (Stream<Path> s = Files.list(dir.resolve("libs"))) { s.filter(p -> p.toString().endsWith(".jar")).forEach(jars::add); }
            // Keeps .class and .kotlin_module files plus every other file outside META-INF.
            // Because unzip replaces existing files, a class present in two jars ends up as the
            // copy from the later aar.
            for (Path jar : jars) unzip(jar, target, n -> n.endsWith(".class") || n.endsWith(".kotlin_module") || (!n.startsWith("META-INF/") && !n.endsWith("/")));
        }

        // 2. resources: app first, then the main aars in the pom's order (aapt: first wins)
        Path resRoot = work.resolve("res");
        // Wiped every run, so repairs only ever touch these copies and never the unpacked aars,
        // and resources dropped from the inputs do not linger.
        deleteTree(resRoot);
        List<Path> resDirs = new ArrayList<>();
        Path appCopy = resRoot.resolve("00-app");
        if (Files.isDirectory(appRes)) copyNormalized(appRes, appCopy);
        else Files.createDirectories(appCopy);
        resDirs.add(appCopy);
        int n = 1;
        List<String[]> libraries = new ArrayList<>(); // {package, R.txt path}
        for (Path aar : mainAars) {
            Path dir = unpacked.get(aar);
            String pkg = manifestPackage(dir.resolve("AndroidManifest.xml"));
            // A library is recorded for R generation only when its manifest has a package and it
            // ships an R.txt, whether or not it has a res folder.
            if (pkg != null && Files.exists(dir.resolve("R.txt"))) libraries.add(new String[]{pkg, dir.resolve("R.txt").toString()});
            if (Files.isDirectory(dir.resolve("res"))) {
                // n grows only for aars with resources; for example, the first such aar in a
                // folder named appcompat gives "01-appcompat".
                Path copy = resRoot.resolve(String.format("%02d-%s", n++, dir.getFileName()));
                copyNormalized(dir.resolve("res"), copy);
                resDirs.add(copy);
            }
        }
        Path mergedAssets = work.resolve("assets");
        deleteTree(mergedAssets);
        Files.createDirectories(mergedAssets);
        // copyTree without overwrite keeps the first copy of a path, so app assets win over aar
        // assets, and earlier aars win over later ones.
        if (Files.isDirectory(assets)) copyTree(assets, mergedAssets, false);
        for (Path aar : mainAars) {
            Path a = unpacked.get(aar).resolve("assets");
            if (Files.isDirectory(a)) copyTree(a, mergedAssets, false);
        }

        // 3. aapt, retried after dropping what aapt v1 can't resolve in library resources
        Path rSrc = work.resolve("r-src");
        // Attempts 0 to 8 allow at most nine aapt runs; r-src is recreated each time so no partial
        // R from a failed run survives.
        for (int attempt = 0; ; attempt++) {
            deleteTree(rSrc);
            Files.createDirectories(rSrc);
            // -m writes R.java under folders named after the manifest package, and
            // --output-text-symbols writes the R.txt that readSymbols reads after the loop.
            List<String> cmd = new ArrayList<>(List.of("aapt", "package", "-f", "-m", "--auto-add-overlay", "--no-version-vectors",
                    "-M", manifest.toAbsolutePath().toString()));
            for (Path r : resDirs) { cmd.add("-S"); cmd.add(r.toString()); }
            cmd.addAll(List.of("-A", mergedAssets.toString(), "-I", opt.get("framework"), "-J", rSrc.toString(),
                    "-F", work.resolve("resources.ap_").toString(), "--output-text-symbols", work.toString()));
            Files.writeString(work.resolve("aapt-command.txt"), String.join(" ", cmd) + "\n");
            // Merging stderr puts the error lines into the text that AAPT_ERROR scans. Reading all
            // output before waitFor keeps aapt from blocking on a full pipe.
            Process p = new ProcessBuilder(cmd).redirectErrorStream(true).start();
            String out = new String(p.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
            int rc = p.waitFor();
            if (rc == 0) break;
            // When no error line is repairable, the loop fails at once with aapt's output rather
            // than retrying.
            if (attempt >= 8 || !repairLibraryResources(out, appCopy)) {
                System.err.println(out);
                log.close();
                throw new RuntimeException("aapt failed (command in " + work.resolve("aapt-command.txt") + ")");
            }
        }

        // 4. R classes: the app's, the module packages' (same ids), the libraries' (ids from the app's R.txt)
        Path appR = rSrc.resolve("cn/solsarix/R.java");
        String appRText = Files.readString(appR);
        for (String pkg : opt.getOrDefault("module-packages", "").split(",")) {
            if (pkg.isBlank()) continue;
            Path out = rSrc.resolve(pkg.replace('.', '/')).resolve("R.java");
            Files.createDirectories(out.getParent());
            // Each module package gets the app's R with only the package line swapped, so its ids
            // are identical to the app's.
            Files.writeString(out, appRText.replaceFirst("package cn\\.solsarix;", "package " + pkg + ";"));
        }
        // Maps "class name" to the final value, for example "id title" to "0x7f0a0012", from a
        // line "int id title 0x7f0a0012".
        Map<String, String> finalIds = readSymbols(work.resolve("R.txt"));
        // A library whose package already has an R (the app or a module) is skipped, and a package
        // shared by two libraries is written once, for the first in pom order.
        Set<String> done = new HashSet<>(Arrays.asList(opt.getOrDefault("module-packages", "").split(",")));
        done.add("cn.solsarix");
        int omitted = 0;
        for (String[] lib : libraries) {
            if (!done.add(lib[0])) continue;
            omitted += writeLibraryR(lib[0], Paths.get(lib[1]), finalIds, rSrc);
        }
        log.println("library R fields omitted (not in the final table): " + omitted);
        compileR(rSrc, classes);
        log.close();
        // Written only after everything succeeded, so the early return never skips a failed step.
        Files.writeString(stampFile, stamp);
        System.out.println("[android] resources, R classes and aar classes done in " + (System.currentTimeMillis() - t0) + " ms");
    }

    static List<Path> aars(String file) throws IOException {
        // trim removes a trailing newline. The list is split on the platform path separator, and
        // an empty file gives an empty list.
        String s = Files.readString(Paths.get(file)).trim();
        if (s.isEmpty()) return new ArrayList<>();
        return Arrays.stream(s.split(File.pathSeparator)).map(Paths::get).collect(Collectors.toList());
    }

    static String stamp(List<Path> aars, Path... inputs) throws Exception {
        MessageDigest md = MessageDigest.getInstance("SHA-256");
        // The aars enter the stamp by path only, so the stamp changes when the list changes.
        for (Path a : aars) md.update(a.toString().getBytes());
        for (Path in : inputs) {
            if (!Files.exists(in)) continue;
            try (Stream<Path> s = Files.walk(in)) {
                // Sorted so that the walk order does not change the digest; each file contributes
                // its path, then its bytes.
                for (Path p : s.filter(Files::isRegularFile).sorted().collect(Collectors.toList())) {
                    md.update(p.toString().getBytes());
                    md.update(Files.readAllBytes(p));
                }
            }
        }
        md.update(String.valueOf(opt).getBytes());
        return HexFormat.of().formatHex(md.digest());
    }

    // ---------------------------------------------------------------- normalisation for aapt v1

    static final Pattern QUALIFIER_API = Pattern.compile("-v(\\d+)$");

    /**
     * Only subfolders of res are copied, and files lying directly in res are ignored.
     */
    static void copyNormalized(Path src, Path dst) throws IOException {
        try (Stream<Path> s = Files.list(src)) {
            for (Path dir : s.filter(Files::isDirectory).collect(Collectors.toList())) {
                String name = dir.getFileName().toString();
                Matcher m = QUALIFIER_API.matcher(name);
                // Drops folders whose name ends in -v30 or higher, for example values-v31 or
                // values-night-v30, while drawable-v24 is kept.
                if (m.find() && Integer.parseInt(m.group(1)) >= 30) { log.println("dropped dir " + dir); continue; }
                Path outDir = dst.resolve(name);
                Files.createDirectories(outDir);
                try (Stream<Path> files = Files.list(dir)) {
                    for (Path f : files.collect(Collectors.toList())) {
                        String fn = f.getFileName().toString();
                        if (fn.endsWith(".xml")) {
                            String text = Files.readString(f);
                            if (name.startsWith("values")) text = normalizeValues(text, f);
                            else text = normalizeXml(text, f, outDir);
                            Files.writeString(outDir.resolve(fn), text);
                        } else Files.copy(f, outDir.resolve(fn), StandardCopyOption.REPLACE_EXISTING);
                    }
                }
            }
        }
    }

    static String normalizeValues(String text, Path f) {
        String t = text;
        // a. <id name="x"/> is aapt2's short form
        t = t.replaceAll("<id name=\"([^\"]+)\"\\s*/>", "<item type=\"id\" name=\"$1\"/>");
        t = t.replaceAll("<id name=\"([^\"]+)\"\\s*>\\s*</id>", "<item type=\"id\" name=\"$1\"/>");
        // b. <macro> (aapt2 only): drop the definitions and put each value in place of its @macro/ uses
        Matcher mm = Pattern.compile("<macro name=\"([^\"]+)\">([^<]*)</macro>").matcher(t);
        Map<String, String> macros = new HashMap<>();
        while (mm.find()) macros.put(mm.group(1), mm.group(2).trim());
        if (!macros.isEmpty()) {
            // replaceAll resets the matcher, so every definition is removed, not only those after
            // the last find.
            t = mm.replaceAll("");
            for (Map.Entry<String, String> e : macros.entrySet()) t = t.replace("@macro/" + e.getKey(), e.getValue());
        }
        // c. framework attrs given a format inside a declare-styleable; an attr twice in one declare-styleable
        StringBuilder sb = new StringBuilder();
        Matcher ds = Pattern.compile("(?s)<declare-styleable[^>]*>.*?</declare-styleable>").matcher(t);
        int last = 0;
        while (ds.find()) {
            sb.append(t, last, ds.start());
            String block = ds.group();
            // For example, <attr name="android:textSize" format="dimension"/> becomes <attr
            // name="android:textSize"/>; only self-closing forms are rewritten.
            block = block.replaceAll("<attr\\s+(?:format=\"[^\"]*\"\\s+)?name=\"(android:[^\"]+)\"(?:\\s+format=\"[^\"]*\")?\\s*/>", "<attr name=\"$1\"/>");
            Set<String> seen = new HashSet<>();
            // Within one declare-styleable, the first attr of a name is kept and every later one,
            // with or without a body, is dropped. Attrs repeated in different blocks are left
            // alone.
            Matcher am = Pattern.compile("(?s)<attr name=\"([^\"]+)\"[^>]*?(/>|>.*?</attr>)").matcher(block);
            StringBuilder b2 = new StringBuilder();
            int l2 = 0;
            while (am.find()) {
                b2.append(block, l2, am.start());
                if (seen.add(am.group(1))) b2.append(am.group());
                else log.println("duplicate attr " + am.group(1) + " in " + f);
                l2 = am.end();
            }
            b2.append(block.substring(l2));
            sb.append(b2);
            last = ds.end();
        }
        sb.append(t.substring(last));
        t = sb.toString();
        // d. a dimen written as a percentage is a fraction
        t = t.replaceAll("<dimen name=\"([^\"]+)\">(-?[0-9.]+%p?)</dimen>", "<item type=\"dimen\" format=\"fraction\" name=\"$1\">$2</item>");
        if (!t.equals(text)) log.println("normalised " + f);
        return t;
    }

    /**
     * Shared by all files in the run, so generated resource names never collide.
     */
    static int inlineCount = 0;

    static String normalizeXml(String text, Path f, Path outDir) throws IOException {
        String t = text;
        // f. @id/x in layouts and menus: aapt2 accepts ids declared nowhere else
        t = t.replaceAll("\"@id/", "\"@+id/");
        // e. inline <aapt:attr name="..."> resources go into files of their own, as aapt2 does
        Pattern inline = Pattern.compile("(?s)<aapt:attr name=\"([^\"]+)\">\\s*(<(\\w[\\w-]*)\\b.*?</\\3>)\\s*</aapt:attr>");
        // Matches again from the start on each pass because t changes; it ends once no aapt:attr
        // remains.
        while (true) {
            Matcher m = inline.matcher(t);
            if (!m.find()) break;
            String attr = m.group(1);
            String body = m.group(2);
            String base = f.getFileName().toString().replace(".xml", "");
            // For file ic_x.xml the first extraction is named "$ic_x__0". The "$" is dropped for
            // both the file and the reference, giving ic_x__0.xml and @drawable/ic_x__0.
            String name = "$" + base + "__" + (inlineCount++);
            String dirName = outDir.getFileName().toString();
            String type = body.startsWith("<objectAnimator") || body.startsWith("<set") && dirName.startsWith("anim") ? "animator"
                    : body.startsWith("<animated-vector") || body.startsWith("<vector") || body.startsWith("<selector") && !dirName.startsWith("color") ? "drawable"
                    : body.startsWith("<gradient") || body.startsWith("<shape") ? "drawable" : "drawable";
            // Together with the chain above this yields animator for an objectAnimator, set or
            // propertyValuesHolder root and drawable for any other root.
            if (body.startsWith("<objectAnimator") || body.startsWith("<set") || body.startsWith("<propertyValuesHolder")) type = "animator";
            // The qualifier carries over, so an element from drawable-v24 goes to animator-v24 or
            // drawable-v24, and one from drawable goes to the bare folder.
            String q = dirName.contains("-") ? dirName.substring(dirName.indexOf('-')) : "";
            Path outFile = outDir.getParent().resolve(type + q).resolve(name.substring(1) + ".xml");
            Files.createDirectories(outFile.getParent());
            String ns = "xmlns:android=\"http://schemas.android.com/apk/res/android\" xmlns:aapt=\"http://schemas.android.com/aapt\"";
            // The extracted root loses its parent's declarations, so only the android and aapt
            // namespaces are declared on it.
            String nb = body.replaceFirst("^<(\\w[\\w-]*)", "<$1 " + ns);
            Files.writeString(outFile, "<?xml version=\"1.0\" encoding=\"utf-8\"?>\n" + nb + "\n");
            // the attribute goes on the enclosing element
            String before = t.substring(0, m.start());
            String after = t.substring(m.end());
            int open = before.lastIndexOf('>');
            // find the start tag this aapt:attr sits in: the last '<' not closed by '</'
            int tagStart = lastOpenTag(before);
            // The first '>' after the enclosing tag's '<' ends its start tag, and the new
            // attribute is inserted just before it.
            int tagEnd = before.indexOf('>', tagStart);
            boolean selfClosing = before.charAt(tagEnd - 1) == '/';
            // For example, attr android:drawable becomes ' android:drawable="@drawable/ic_x__0"'.
            String attrText = " " + attr + "=\"@" + type + "/" + name.substring(1) + "\"";
            before = before.substring(0, tagEnd - (selfClosing ? 1 : 0)) + attrText + before.substring(tagEnd - (selfClosing ? 1 : 0));
            // Joining before and after removes the whole aapt:attr element from its parent.
            t = before + after;
            log.println("inline " + attr + " of " + f + " -> " + outFile);
        }
        if (!t.equals(text)) log.println("normalised " + f);
        return t;
    }

    /**
     * Scans backwards: each '</' adds one level and each non-self-closing start tag removes one,
     * or is returned when no level is open. For "<a><b></b>", "</b" and "<b" cancel out, so the
     * index of "<a" is returned.
     */
    static int lastOpenTag(String s) {
        int depth = 0;
        for (int i = s.length() - 1; i >= 0; i--) {
            if (s.charAt(i) != '<') continue;
            if (s.startsWith("</", i)) depth++;
            else if (s.startsWith("<?", i) || s.startsWith("<!", i)) continue;
            else {
                int close = s.indexOf('>', i);
                boolean self = close > 0 && s.charAt(close - 1) == '/';
                if (self) continue;
                if (depth == 0) return i;
                depth--;
            }
        }
        throw new IllegalStateException("no enclosing tag");
    }

    /**
     * Matches lines such as "/abs/res/x.xml:12: error: ..."; errors without an absolute path and a
     * line number never match and so are never repaired.
     */
    static final Pattern AAPT_ERROR = Pattern.compile("^(/[^:]+):(\\d+): error: (.*)$", Pattern.MULTILINE);

    /**
     * h. Library resources that refer to framework attributes or resources the API 29 framework lacks: the attribute
     * or style item is dropped where aapt names it. The app's own resources are not repaired.
     */
    static boolean repairLibraryResources(String aaptOut, Path appCopy) throws IOException {
        Matcher m = AAPT_ERROR.matcher(aaptOut);
        Map<Path, Set<Integer>> lines = new HashMap<>();
        while (m.find()) {
            Path file = Paths.get(m.group(1));
            // Errors in the app's own copy are skipped, so if only those remain this method
            // returns false and the build fails.
            if (file.startsWith(appCopy)) continue;
            String msg = m.group(3);
            if (msg.contains("No resource identifier found for attribute") || msg.contains("No resource found that matches the given name")
                    || msg.contains("Resource is not public") || msg.contains("Attribute \"") && msg.contains("already been defined")) {
                // A TreeSet holds each line once even when aapt reports several errors on it.
                lines.computeIfAbsent(file, k -> new TreeSet<>()).add(Integer.parseInt(m.group(2)));
            }
        }
        if (lines.isEmpty()) return false;
        for (Map.Entry<Path, Set<Integer>> e : lines.entrySet()) {
            List<String> content = new ArrayList<>(Files.readAllLines(e.getKey()));
            for (int ln : e.getValue()) {
                // aapt numbers lines from 1, and numbers outside the file are ignored.
                int i = ln - 1;
                if (i < 0 || i >= content.size()) continue;
                String line = content.get(i);
                log.println("dropped (" + e.getKey() + ":" + ln + "): " + line.trim());
                // Lines are blanked rather than removed, so the other reported line numbers of the
                // same file still point at the right lines.
                if (line.trim().startsWith("<item") && line.contains("</item>")) content.set(i, "");
                else if (line.trim().startsWith("<attr") && line.trim().endsWith("/>")) content.set(i, "");
                else content.set(i, line.replaceAll("\\s(android|app):[A-Za-z_]+=\"[^\"]*\\?android:attr/[^\"]*\"", "")
                            .replaceAll("\\sandroid:[A-Za-z_]+=\"[^\"]*\"(?=[^<]*$)", ""));
            }
            Files.write(e.getKey(), content);
        }
        return true;
    }

    // ---------------------------------------------------------------- R

    static Map<String, String> readSymbols(Path rTxt) throws IOException {
        Map<String, String> map = new HashMap<>();
        for (String line : Files.readAllLines(rTxt)) {
            // The limit of 4 keeps a styleable array whole, for example "int[] styleable Foo {
            // 0x1, 0x2 }" gives the value "{ 0x1, 0x2 }".
            String[] p = line.split(" ", 4);
            if (p.length == 4) map.put(p[1] + " " + p[2], p[3]);
        }
        return map;
    }

    static int writeLibraryR(String pkg, Path rTxt, Map<String, String> finalIds, Path rSrc) throws IOException {
        // A TreeMap writes the inner classes such as attr, id and styleable in alphabetical order.
        Map<String, StringBuilder> byType = new TreeMap<>();
        int omitted = 0;
        for (String line : Files.readAllLines(rTxt)) {
            String[] p = line.split(" ", 4);
            if (p.length < 4) continue;
            // Each field takes its value from the app's final table, not from the library's own
            // R.txt, so library ids match the merged resources; names missing there are counted
            // and left out.
            String value = finalIds.get(p[1] + " " + p[2]);
            if (value == null) { omitted++; continue; }
            StringBuilder sb = byType.computeIfAbsent(p[1], k -> new StringBuilder());
            // Fields are static but not final, and int[] values gain "new int[] " before their
            // braces.
            sb.append("    public static ").append(p[0].equals("int[]") ? "int[] " : "int ").append(p[2]).append(" = ")
                    .append(p[0].equals("int[]") ? "new int[] " : "").append(value).append(";\n");
        }
        StringBuilder out = new StringBuilder("package " + pkg + ";\n\npublic final class R {\n");
        for (Map.Entry<String, StringBuilder> e : byType.entrySet())
            out.append("  public static final class ").append(e.getKey()).append(" {\n").append(e.getValue()).append("  }\n");
        out.append("}\n");
        Path file = rSrc.resolve(pkg.replace('.', '/')).resolve("R.java");
        Files.createDirectories(file.getParent());
        Files.writeString(file, out.toString());
        return omitted;
    }

    static void compileR(Path rSrc, Path classes) throws IOException {
        List<File> files;
        try (Stream<Path> s = Files.walk(rSrc)) { files = s.filter(p -> p.toString().endsWith(".java")).map(Path::toFile).collect(Collectors.toList()); }
        // Returns null on a runtime without a compiler, so this step needs a JDK.
        JavaCompiler javac = ToolProvider.getSystemJavaCompiler();
        try (StandardJavaFileManager fm = javac.getStandardFileManager(null, null, StandardCharsets.UTF_8)) {
            Files.createDirectories(classes);
            // -implicit:none writes class files only for the R sources given, not for any other
            // sources they reference.
            boolean ok = javac.getTask(null, fm, null, List.of("--release", "17", "-nowarn", "-d", classes.toString(), "-implicit:none"),
                    null, fm.getJavaFileObjectsFromFiles(files)).call();
            if (!ok) throw new RuntimeException("compiling R classes failed");
        }
    }

    // ---------------------------------------------------------------- files

    static String manifestPackage(Path manifest) throws IOException {
        if (!Files.exists(manifest)) return null;
        // Takes the first package attribute anywhere in the text; a missing file or attribute
        // gives null.
        Matcher m = Pattern.compile("package=\"([^\"]+)\"").matcher(Files.readString(manifest));
        return m.find() ? m.group(1) : null;
    }

    static void unzip(Path zip, Path dst, java.util.function.Predicate<String> filter) throws IOException {
        try (ZipInputStream in = new ZipInputStream(new BufferedInputStream(Files.newInputStream(zip)))) {
            for (ZipEntry e; (e = in.getNextEntry()) != null; ) {
                if (e.isDirectory() || !filter.test(e.getName())) continue;
                Path out = dst.resolve(e.getName()).normalize();
                // Entries whose normalised path leaves dst, such as "../x", are skipped.
                if (!out.startsWith(dst)) continue;
                Files.createDirectories(out.getParent());
                Files.copy(in, out, StandardCopyOption.REPLACE_EXISTING);
            }
        }
    }

    static void copyTree(Path src, Path dst, boolean overwrite) throws IOException {
        try (Stream<Path> s = Files.walk(src)) {
            for (Path p : s.filter(Files::isRegularFile).collect(Collectors.toList())) {
                Path out = dst.resolve(src.relativize(p).toString());
                // Without overwrite the first copy of a relative path is kept.
                if (Files.exists(out) && !overwrite) continue;
                Files.createDirectories(out.getParent());
                Files.copy(p, out, StandardCopyOption.REPLACE_EXISTING);
            }
        }
    }

    static void deleteTree(Path p) throws IOException {
        if (!Files.exists(p)) return;
        try (Stream<Path> s = Files.walk(p)) {
            // Reverse order deletes children before their folders, which Files.delete needs; a
            // missing path is a no-op.
            for (Path q : s.sorted(Comparator.reverseOrder()).collect(Collectors.toList())) Files.delete(q);
        }
    }
}
