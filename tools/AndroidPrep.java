/*
 * AndroidPrep: the Android part of a Maven build, without the Android Gradle plugin or an Android SDK.
 * exec-maven-plugin runs it (generate-sources) as a single-file Java program:
 *
 *   java tools/AndroidPrep.java <basedir> <builddir> <android-all.jar>
 *
 * Reads  <builddir>/aar/main.list and <builddir>/aar/test.list: the AAR files of scope compile+runtime and of
 *        scope test only, in Maven's resolution order, ':'-separated (dependency:build-classpath writes them)
 * Does   1. apt-get install aapt android-framework-res, when they are missing and we are root
 *        2. unpacks each AAR into <builddir>/aar/<main|test>/<name>/ (res/, AndroidManifest.xml, R.txt, ...);
 *           its classes.jar + libs/*.jar go into <builddir>/classes (test-only AARs: <builddir>/test-classes)
 *        3. rewrites what aapt2 takes and Debian's aapt (aapt1) does not, in the AARs' res/ and in a copy of
 *           src/main/res (<builddir>/android/app-res): <macro> (inlined), <id name=".."/>, format="" on
 *           android: attrs in declare-styleable, fractions in <dimen>, forward @id/ references (-> @+id/)
 *        4. <builddir>/android/framework-stub.apk: a package "android" with the public resources of android-all
 *           (API 35) that framework-res.apk (API 29) lacks, at their real ids (android:lStar,
 *           @android:color/system_*, ...), linked before framework-res.apk (-I stub -I framework-res)
 *        5. aapt package -> <builddir>/android/resources.ap_ (resources.arsc, compiled res/, assets/, manifest)
 *           and R.txt; from R.txt: R.java for the app package (every symbol) and for each AAR package whose
 *           R.txt is not empty (its own symbols, the app's numbers) into <builddir>/generated-sources/r
 *        6. <builddir>/test-classes/com/android/tools/test_config.properties for Robolectric (binary resources)
 */

import java.io.*;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.net.URL;
import java.net.URLClassLoader;
import java.nio.charset.StandardCharsets;
import java.nio.file.*;
import java.util.*;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Collectors;
import java.util.stream.Stream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

/**
 * Prepares Android resources and R classes for a build that runs without an Android SDK, as one
 * static program. main sets the shared base and build paths first and every other method resolves
 * its paths against them, so none of them may run before main has set them. The work goes in a
 * fixed order: unpack AARs, make sure aapt is present, rewrite resources, build the framework
 * stub, package with aapt, write R.java files, then write the test properties.
 */
public class AndroidPrep {
    /**
     * Fixed path that comes with the apt package; it is checked by ensureAapt, linked with -I,
     * dumped when the stub is built, and its size is part of the stub's cache key.
     */
    static final String FRAMEWORK_RES = "/usr/share/android-framework-res/framework-res.apk";
    static final String AAPT = "aapt";

    /**
     * Both are set once in main, made absolute and normalized.
     */
    static Path base, build;
    /**
     * Taken when the class is loaded, so log timestamps count the seconds since the program
     * started.
     */
    static long t0 = System.currentTimeMillis();

    public static void main(String[] args) throws Exception {
        if (args.length < 3) {
            System.err.println("usage: java AndroidPrep.java <basedir> <builddir> <android-all.jar>");
            System.exit(2);
        }
        base = Paths.get(args[0]).toAbsolutePath().normalize();
        build = Paths.get(args[1]).toAbsolutePath().normalize();
        Path androidAll = Paths.get(args[2]);

        // Test-only AARs are unpacked into test-classes, but their res/ is never rewritten or
        // passed to aapt; only their stamps are written below.
        List<Aar> main = unpackAll("main", build.resolve("classes"));
        List<Aar> test = unpackAll("test", build.resolve("test-classes"));
        ensureAapt();
        Path manifest = base.resolve("src/main/AndroidManifest.xml");
        Path appRes = base.resolve("src/main/res");
        Path appAssets = base.resolve("src/main/assets");
        // The app package is read before any aapt run, so a manifest without package="..." stops
        // the build early.
        String appPackage = manifestPackage(manifest);

        log("unpacked " + main.size() + " main AAR(s), " + test.size() + " test-only AAR(s)");
        // Every main AAR's macros are gathered before any file is rewritten, because rewriting
        // strips the <macro> definitions; the app's res/ is read last, so one of its macros
        // replaces an AAR macro with the same name.
        Map<String, String> macros = new LinkedHashMap<>();
        for (Aar a : main) collectMacros(a.res, macros);
        collectMacros(appRes, macros);
        // Only AARs unpacked in this run are rewritten, so an already rewritten res/ is not
        // processed a second time.
        for (Aar a : main) if (a.fresh) rewriteRes(a.res, macros);
        // The stamp is written only after the rewrite, so a run that stops between unpacking and
        // rewriting leaves the AAR stale, and the next run unpacks it again.
        for (Aar a : main) if (a.fresh) Files.writeString(a.stamp, a.key);
        for (Aar a : test) if (a.fresh) Files.writeString(a.stamp, a.key);
        // the app's own res/ are written for aapt2 too: aapt reads a rewritten copy
        Path appResCopy = build.resolve("android/app-res");
        // The copy is rebuilt from scratch each run, so resources deleted from src/main/res do not
        // linger in it.
        deleteTree(appResCopy);
        if (Files.isDirectory(appRes)) {
            copyTree(appRes, appResCopy);
            rewriteRes(appResCopy, macros);
        }

        // 4. framework stub
        List<Path> resDirs = new ArrayList<>();
        // Order matters for aapt -S: when names collide the first directory wins, so the app's
        // resources override the AARs', and earlier AARs override later ones.
        if (Files.isDirectory(appResCopy)) resDirs.add(appResCopy);
        // AARs whose res/ is missing or empty are left out, which keeps aapt from getting empty -S
        // directories.
        for (Aar a : main) if (a.hasRes()) resDirs.add(a.res);
        Path stub = buildFrameworkStub(androidAll, resDirs);

        // 5. aapt package: the resource APK and R.txt (all symbols, with the app's ids)
        Path apk = build.resolve("android/resources.ap_");
        // A stale R.txt is deleted first, so a failed aapt run cannot leave one behind for
        // RTxt.read to pick up.
        Files.createDirectories(apk.getParent());
        Files.deleteIfExists(build.resolve("android/R.txt"));
        Path aaptR = build.resolve("android/aapt-r");   // aapt writes R.txt only beside an R.java (-m -J)
        deleteTree(aaptR);
        Files.createDirectories(aaptR);
        // -f overwrites the output, --auto-add-overlay accepts resources that appear only in later
        // -S directories, and --no-crunch skips PNG processing; the stub is passed with -I before
        // framework-res.apk, and --output-text-symbols names the directory that gets R.txt.
        List<String> cmd = new ArrayList<>(List.of(AAPT, "package", "-f", "--auto-add-overlay", "--no-crunch",
                "-M", manifest.toString(), "-I", stub.toString(), "-I", FRAMEWORK_RES, "-F", apk.toString(),
                "-m", "-J", aaptR.toString(), "--output-text-symbols", build.resolve("android").toString()));
        for (Path r : resDirs) { cmd.add("-S"); cmd.add(r.toString()); }
        if (Files.isDirectory(appAssets)) { cmd.add("-A"); cmd.add(appAssets.toString()); }
        // run throws on a non-zero exit, and the aapt output is kept in the log file either way.
        run(cmd, build.resolve("android/aapt-package.log"));
        // R.java: the app's with every symbol, each AAR's with the symbols of its own R.txt (as AGP does)
        Path rDir = build.resolve("generated-sources/r");
        deleteTree(rDir);
        // These ids are the ones assigned by this aapt run, and every R.java written below takes
        // its numbers from here.
        RTxt all = RTxt.read(build.resolve("android/R.txt"));
        // A null filter writes every symbol into the app package's R.
        all.writeJava(rDir, appPackage, null);
        // The set stops a package from getting its R.java written twice: an AAR with the app's
        // package, or a second AAR with the same package, is skipped, and the first one in list
        // order wins.
        Set<String> done = new HashSet<>(Set.of(appPackage));
        int missing = 0;
        // Symbols that an AAR's R.txt lists but the app's R.txt lacks are left out of that AAR's R
        // and only counted for the log line.
        for (Aar a : main) if (a.needsR() && done.add(a.pkg))
            missing += all.writeJava(rDir, a.pkg, RTxt.read(a.dir.resolve("R.txt")));
        // stand-ins of libraries that no registry serves (stubs/android) get an R of their own package
        Path stubR = base.resolve("stubs/android/r-packages.txt");
        // Each non-blank line is trimmed and names a package that gets a full copy of the app's R.
        if (Files.isRegularFile(stubR))
            for (String pkg : Files.readAllLines(stubR)) if (!pkg.isBlank() && done.add(pkg.trim())) all.writeJava(rDir, pkg.trim(), null);
        // done.size() - 1 counts every package except the app's, including those read from
        // r-packages.txt.
        log("aapt package: " + apk.getFileName() + " " + Files.size(apk) / 1024 + " KiB; R for " + appPackage
                + " + " + (done.size() - 1) + " AAR package(s)" + (missing > 0 ? "; " + missing + " AAR symbol(s) not in the app's R.txt" : ""));

        // 6. Robolectric's build-system API file
        Path props = build.resolve("test-classes/com/android/tools/test_config.properties");
        Files.createDirectories(props.getParent());
        // Properties.store escapes characters such as ':' and '\' in the paths, so the file reads
        // back as the same values.
        Properties p = new Properties();
        p.setProperty("android_merged_manifest", manifest.toString());
        p.setProperty("android_resource_apk", apk.toString());
        p.setProperty("android_custom_package", appPackage);
        // (4.18.1 reads these three keys; assets come from the APK, aapt -A)
        try (Writer w = Files.newBufferedWriter(props)) { p.store(w, "written by tools/AndroidPrep.java"); }
        log("wrote " + build.relativize(props));
    }

    // ------------------------------------------------------------------ 1. aapt

    static void ensureAapt() throws Exception {
        // When both are already present the method returns without needing root.
        boolean haveAapt = onPath(AAPT), haveFw = Files.isRegularFile(Paths.get(FRAMEWORK_RES));
        if (haveAapt && haveFw) return;
        // The effective uid comes from the output of `id -u`; only "0" is allowed to install.
        String uid = new String(new ProcessBuilder("id", "-u").start().getInputStream().readAllBytes()).trim();
        if (!"0".equals(uid)) {
            throw new IllegalStateException("aapt or " + FRAMEWORK_RES + " is missing: run as root "
                    + "'apt-get update && apt-get install -y aapt android-framework-res'");
        }
        log("installing aapt + android-framework-res with apt-get");
        Map<String, String> env = Map.of("DEBIAN_FRONTEND", "noninteractive");
        // DEBIAN_FRONTEND=noninteractive keeps apt-get from prompting; with no log file its output
        // is shown only when the command fails.
        run(List.of("apt-get", "update", "-qq"), null, env);
        run(List.of("apt-get", "install", "-y", "-qq", "aapt", "android-framework-res"), null, env);
    }

    /**
     * Splits PATH on ':' and falls back to /usr/bin when PATH is unset; true only if some
     * directory holds an executable file of that name.
     */
    static boolean onPath(String exe) {
        for (String d : System.getenv().getOrDefault("PATH", "/usr/bin").split(":"))
            if (Files.isExecutable(Paths.get(d, exe))) return true;
        return false;
    }

    // ------------------------------------------------------------------ 2. AARs

    static final class Aar {
        /**
         * dir is the unpack directory and res is its res/; stamp and key are set only when fresh
         * is true, which happens only when the AAR was unpacked in this run; pkg comes from the
         * AAR's manifest.
         */
        Path dir, res, stamp; String pkg, name, key; boolean fresh;
        /**
         * True only if res/ exists and has at least one entry.
         */
        boolean hasRes() throws IOException {
            if (!Files.isDirectory(res)) return false;
            try (Stream<Path> s = Files.list(res)) { return s.findAny().isPresent(); }
        }
        /**
         * An R.txt that is missing or has zero bytes means the AAR gets no R.java of its own.
         */
        boolean needsR() throws IOException {
            Path r = dir.resolve("R.txt");
            return Files.isRegularFile(r) && Files.size(r) > 0;
        }
    }

    /**
     * Unpacks each AAR in the scope's list unless its stamp and class marker still match, then
     * removes the classes of AARs that are no longer listed; the list order is kept in the result.
     */
    static List<Aar> unpackAll(String scope, Path classesDir) throws Exception {
        Path list = build.resolve("aar/" + scope + ".list");
        List<Aar> out = new ArrayList<>();
        // A missing or blank list returns an empty result and leaves classesDir untouched.
        if (!Files.isRegularFile(list)) return out;
        String text = Files.readString(list).trim();
        if (text.isEmpty()) return out;
        Files.createDirectories(classesDir);
        Map<String, String> seenMeta = new HashMap<>();
        Set<String> current = new HashSet<>();
        for (String f : text.split(File.pathSeparator)) {
            Path aar = Paths.get(f.trim());
            // .../<group>/<artifactId>/<version>/<artifactId>-<version>.aar -> <lastGroupPart>.<artifactId>-<version>
            int n = aar.getNameCount();
            // Example: .../com/example/widget/3/widget-3.aar gives "example.widget-3"; the path
            // needs at least four name elements.
            String name = aar.getName(n - 4) + "." + aar.getName(n - 3) + "-" + aar.getName(n - 2);
            Aar a = new Aar();
            a.name = name;
            a.dir = build.resolve("aar/" + scope + "/" + name);
            a.res = a.dir.resolve("res");
            Path stamp = a.dir.resolve(".unpacked");
            // Any change to the path, the size or the modification time in milliseconds makes the
            // key differ, and the AAR is unpacked again.
            String key = aar + " " + Files.size(aar) + " " + Files.getLastModifiedTime(aar).toMillis();
            // The marker in classesDir is required too, so cleaning the classes directory forces
            // an unpack even when the aar/ directory is still there.
            boolean fresh = Files.isRegularFile(stamp) && Files.readString(stamp).equals(key)
                    && Files.isRegularFile(classesDir.resolve(".aar-" + name));
            if (!fresh) {
                a.fresh = true;
                deleteTree(a.dir);
                Files.createDirectories(a.dir);
                // Native libraries and lint.jar are not unpacked.
                unzip(aar, a.dir, e -> !e.startsWith("jni/") && !e.endsWith(".so") && !e.equals("lint.jar"));
                List<Path> jars = new ArrayList<>();
                if (Files.isRegularFile(a.dir.resolve("classes.jar"))) jars.add(a.dir.resolve("classes.jar"));
                Path libs = a.dir.resolve("libs");
                if (Files.isDirectory(libs)) try (Stream<Path> s = Files.list(libs)) {
                    // Jars are sorted for a stable order; since unzip replaces existing files, a
                    // later jar's class wins over an earlier one with the same name.
                    s.filter(p -> p.toString().endsWith(".jar")).sorted().forEach(jars::add);
                }
                List<String> written = new ArrayList<>();
                // Module descriptors, multi-release copies, the jar manifest and signature files
                // are left out, because every jar has its own and they would overwrite each other
                // in the shared directory.
                for (Path j : jars) written.addAll(unzip(j, classesDir, e -> !e.endsWith("module-info.class")
                        && !e.startsWith("META-INF/versions/") && !e.equals("META-INF/MANIFEST.MF")
                        && !e.endsWith(".SF") && !e.endsWith(".RSA") && !e.endsWith(".DSA")));
                // Marker format: the key on the first line, then one entry path per line; the
                // removal pass below reads it.
                Files.writeString(classesDir.resolve(".aar-" + name), key + "\n" + String.join("\n", written) + "\n");
                a.stamp = stamp; a.key = key;   // written once res/ has been rewritten
            }
            // Runs for every AAR, fresh or not, and seenMeta is local to this scope, so only AARs
            // of the same scope are compared.
            checkKotlinModules(a.dir, seenMeta, name);
            current.add(".aar-" + name);
            // Throws if the AAR's manifest has no package attribute.
            a.pkg = manifestPackage(a.dir.resolve("AndroidManifest.xml"));
            out.add(a);
        }
        // an AAR that left the dependency list (version change): remove the classes it had put there
        try (Stream<Path> s = Files.list(classesDir)) {
            // A marker whose name is not in current belongs to an AAR dropped from the list.
            for (Path m : s.filter(p -> p.getFileName().toString().startsWith(".aar-")).collect(Collectors.toList())) {
                if (current.contains(m.getFileName().toString())) continue;
                List<String> lines = Files.readAllLines(m);
                Set<String> keep = new HashSet<>();
                // keep holds every file that a still-listed AAR wrote, so a class that both the
                // old and a current AAR provide is not deleted.
                for (String c : current) keep.addAll(Files.readAllLines(classesDir.resolve(c)));
                // subList(1, ...) skips the key line.
                for (String l : lines.subList(1, lines.size())) if (!l.isEmpty() && !keep.contains(l)) Files.deleteIfExists(classesDir.resolve(l));
                Files.delete(m);
                // substring(5) strips the ".aar-" prefix, which gives back the unpack directory
                // name.
                deleteTree(build.resolve("aar/" + scope + "/" + m.getFileName().toString().substring(5)));
                log("removed the classes of " + m.getFileName().toString().substring(5) + " (no longer a dependency)");
            }
        }
        return out;
    }

    /** Two AARs whose classes.jar hold the same META-INF/*.kotlin_module would hide each other's top-level functions. */
    static void checkKotlinModules(Path dir, Map<String, String> seen, String name) throws IOException {
        List<Path> jars = new ArrayList<>();
        if (Files.isRegularFile(dir.resolve("classes.jar"))) jars.add(dir.resolve("classes.jar"));
        if (Files.isDirectory(dir.resolve("libs"))) try (Stream<Path> s = Files.list(dir.resolve("libs"))) {
            s.filter(p -> p.toString().endsWith(".jar")).forEach(jars::add);
        }
        for (Path j : jars) try (ZipInputStream z = new ZipInputStream(Files.newInputStream(j))) {
            for (ZipEntry e; (e = z.getNextEntry()) != null; ) {
                if (e.getName().endsWith(".kotlin_module")) {
                    String prev = seen.put(e.getName(), name);
                    if (prev != null && !prev.equals(name))
                        log("WARNING: " + e.getName() + " is in both " + prev + " and " + name);
                }
            }
        }
    }

    interface NameFilter { boolean keep(String entry); }

    /**
     * Extracts the entries the filter keeps and returns their names relative to dest, which
     * unpackAll records in the class marker; directory entries are skipped and parent directories
     * are created on demand.
     */
    static List<String> unzip(Path zip, Path dest, NameFilter filter) throws IOException {
        List<String> written = new ArrayList<>();
        try (ZipInputStream z = new ZipInputStream(new BufferedInputStream(Files.newInputStream(zip)))) {
            for (ZipEntry e; (e = z.getNextEntry()) != null; ) {
                String nm = e.getName();
                if (e.isDirectory() || !filter.keep(nm)) continue;
                Path out = dest.resolve(nm).normalize();
                // An entry such as "../x" normalizes to a path outside dest and aborts the whole
                // unzip.
                if (!out.startsWith(dest)) throw new IOException("bad zip entry " + nm + " in " + zip);
                Files.createDirectories(out.getParent());
                // Files.copy reads only the current entry from the ZipInputStream, then the loop
                // moves on to the next one.
                Files.copy(z, out, StandardCopyOption.REPLACE_EXISTING);
                written.add(nm);
            }
        }
        return written;
    }

    /**
     * [^>]*? keeps the match inside the <manifest> start tag; only a double-quoted package value
     * is matched.
     */
    static final Pattern PACKAGE = Pattern.compile("<manifest[^>]*?\\spackage\\s*=\\s*\"([^\"]+)\"", Pattern.DOTALL);

    static String manifestPackage(Path manifest) throws IOException {
        // The first match in the file is used.
        Matcher m = PACKAGE.matcher(Files.readString(manifest));
        if (!m.find()) throw new IllegalStateException("no package=\"...\" in " + manifest);
        return m.group(1);
    }

    // ------------------------------------------------------------------ 3. res rewrite for aapt1

    static final Pattern MACRO = Pattern.compile("<macro\\s+name\\s*=\\s*\"([^\"]+)\"\\s*>(.*?)</macro>", Pattern.DOTALL);
    static final Pattern MACRO_REF = Pattern.compile("@macro/([A-Za-z0-9_.]+)");
    /**
     * % is required and p is optional: <dimen name="x">50%p</dimen> becomes <item type="dimen"
     * format="fraction" name="x">50%p</item>.
     */
    static final Pattern DIMEN_FRACTION = Pattern.compile("<dimen(\\s+name\\s*=\\s*\"[^\"]+\")\\s*>\\s*(-?[0-9.]+%p?)\\s*</dimen>");
    static final Pattern ID_REF = Pattern.compile("\"@id/");
    /**
     * Matches <id name=".."/> and an empty <id name=".."></id>; an <id> with content is left
     * alone.
     */
    static final Pattern ID_TAG = Pattern.compile("<id(\\s+name\\s*=\\s*\"[^\"]+\")\\s*(/>|>\\s*</id>)");

    /**
     * Files are read in sorted path order, so a later file's macro replaces an earlier one with
     * the same name.
     */
    static void collectMacros(Path res, Map<String, String> macros) throws IOException {
        for (Path f : valuesFiles(res)) {
            Matcher m = MACRO.matcher(Files.readString(f));
            while (m.find()) macros.put(m.group(1), m.group(2).trim());
        }
    }

    /**
     * Any directory whose name starts with "values" counts, qualifiers included, at any depth
     * under res.
     */
    static List<Path> valuesFiles(Path res) throws IOException {
        if (!Files.isDirectory(res)) return List.of();
        try (Stream<Path> s = Files.walk(res)) {
            return s.filter(p -> p.getParent().getFileName().toString().startsWith("values")
                    && p.toString().endsWith(".xml")).sorted().collect(Collectors.toList());
        }
    }

    /**
     * Rewrites every XML file under res in place and writes back only the files whose text
     * changed.
     */
    static void rewriteRes(Path res, Map<String, String> macros) throws IOException {
        if (!Files.isDirectory(res)) return;
        List<Path> files;
        try (Stream<Path> s = Files.walk(res)) {
            files = s.filter(p -> p.toString().endsWith(".xml")).collect(Collectors.toList());
        }
        for (Path f : files) {
            String s = Files.readString(f), o = s;
            boolean values = f.getParent().getFileName().toString().startsWith("values");
            if (values) {
                s = MACRO.matcher(s).replaceAll("");
                // <id name="foo"/> becomes <item type="id" name="foo"/>.
                s = ID_TAG.matcher(s).replaceAll("<item type=\"id\"$1/>");
                s = stripFormatOnAndroidAttrs(s);
                // aapt2 takes a fraction in <dimen>, aapt1 wants it spelt out
                s = DIMEN_FRACTION.matcher(s).replaceAll("<item type=\"dimen\" format=\"fraction\"$1>$2</item>");
            } else {
                // aapt2 takes a reference to an id that the same file declares further down, aapt1 wants @+id
                s = ID_REF.matcher(s).replaceAll("\"@+id/");
            }
            // Macro references are inlined in every XML file, values files included.
            if (s.contains("@macro/")) s = inlineMacros(s, macros, f);
            if (!s.equals(o)) Files.writeString(f, s);
        }
    }

    /** aapt2 ignores format="" on <attr name="android:..."/> inside declare-styleable, aapt1 calls it a redefinition. */
    static String stripFormatOnAndroidAttrs(String s) {
        // Every <attr ...> start tag in the file is checked, wherever it sits; only tags that name
        // an android: attr and carry format= lose the format attribute.
        Matcher m = Pattern.compile("<attr\\b[^>]*>").matcher(s);
        StringBuilder sb = new StringBuilder();
        while (m.find()) {
            String tag = m.group();
            if (tag.contains("name=\"android:") && tag.contains("format=")) tag = tag.replaceAll("\\s+format\\s*=\\s*\"[^\"]*\"", "");
            // quoteReplacement is needed because a tag may hold '$' or '\', which
            // appendReplacement would otherwise treat as group references or escapes.
            m.appendReplacement(sb, Matcher.quoteReplacement(tag));
        }
        m.appendTail(sb);
        return sb.toString();
    }

    /**
     * Runs up to 10 passes, so a macro whose value refers to another macro is resolved in the next
     * pass; a reference that is still left after 10 passes stays in the text. An unknown name
     * throws and names the file.
     */
    static String inlineMacros(String s, Map<String, String> macros, Path f) {
        for (int depth = 0; depth < 10 && s.contains("@macro/"); depth++) {
            Matcher m = MACRO_REF.matcher(s);
            StringBuilder sb = new StringBuilder();
            while (m.find()) {
                String v = macros.get(m.group(1));
                if (v == null) throw new IllegalStateException("unknown @macro/" + m.group(1) + " in " + f);
                m.appendReplacement(sb, Matcher.quoteReplacement(v));
            }
            m.appendTail(sb);
            s = sb.toString();
        }
        return s;
    }

    // ------------------------------------------------------------------ R.txt -> R.java

    static final class RTxt {
        /** type -> name -> "int" or "int[]" value text; kept in file order */
        final Map<String, Map<String, String[]>> types = new TreeMap<>();

        /**
         * Each line is "int|int[] type name value"; the split limit of 4 keeps an int[] value such
         * as "{ 0x1, 0x2 }" whole, spaces included. A repeated name replaces the value but keeps
         * its first position.
         */
        static RTxt read(Path f) throws IOException {
            RTxt r = new RTxt();
            for (String line : Files.readAllLines(f)) {
                line = line.trim();
                if (line.isEmpty()) continue;
                String[] p = line.split(" ", 4);   // int|int[] type name value
                r.types.computeIfAbsent(p[1], k -> new LinkedHashMap<>()).put(p[2], new String[]{p[0], p[3]});
            }
            return r;
        }

        /** Writes R.java for pkg: every symbol of this R.txt, or only those that 'only' lists. Returns how many of 'only' were missing. */
        int writeJava(Path rDir, String pkg, RTxt only) throws IOException {
            int missing = 0;
            // 1 MiB is only the builder's starting capacity.
            StringBuilder sb = new StringBuilder(1 << 20);
            sb.append("/* generated by tools/AndroidPrep.java from aapt's R.txt */\npackage ").append(pkg)
              .append(";\n\npublic final class R {\n    private R() {}\n");
            for (var t : (only == null ? this : only).types.entrySet()) {
                Map<String, String[]> mine = types.getOrDefault(t.getKey(), Map.of());
                sb.append("    public static final class ").append(t.getKey()).append(" {\n        private ")
                  .append(t.getKey()).append("() {}\n");
                for (var e : t.getValue().entrySet()) {
                    String[] v = mine.get(e.getKey());
                    if (v == null) { missing++; continue; }
                    if (v[0].equals("int[]"))
                        sb.append("        public static final int[] ").append(e.getKey()).append(" = ")
                          .append(v[1]).append(";\n");
                    else
                        sb.append("        public static final int ").append(e.getKey()).append(" = ")
                          .append(v[1]).append(";\n");
                }
                sb.append("    }\n");
            }
            sb.append("}\n");
            // The file goes into the directory tree that matches the package name.
            Path out = rDir.resolve(pkg.replace('.', '/') + "/R.java");
            Files.createDirectories(out.getParent());
            Files.writeString(out, sb);
            return missing;
        }
    }

    // ------------------------------------------------------------------ 4. framework stub

    static final Set<String> STUB_TYPES = Set.of("attr", "color", "dimen", "string", "style", "id", "integer",
            "bool", "drawable", "fraction", "array");

    /**
     * Writes a package "android" holding placeholder values for public resources that android-all
     * declares and framework-res.apk lacks, at android-all's ids. The result is cached: the key is
     * android-all's path and size plus framework-res.apk's size.
     */
    static Path buildFrameworkStub(Path androidAll, List<Path> resDirs) throws Exception {
        Path dir = build.resolve("android/framework-stub");
        Path apk = build.resolve("android/framework-stub.apk");
        String key = androidAll + " " + Files.size(androidAll) + " " + Files.size(Paths.get(FRAMEWORK_RES));
        Path stamp = build.resolve("android/framework-stub.key");
        if (Files.isRegularFile(apk) && Files.isRegularFile(stamp) && Files.readString(stamp).equals(key)) return apk;

        // public ids of the newer platform, from android.R$<type> in android-all
        Map<String, Map<String, Integer>> newer = new TreeMap<>();
        // A null parent keeps the lookup to android-all's classes and the bootstrap classes, not
        // the classes this program runs with.
        try (URLClassLoader cl = new URLClassLoader(new URL[]{androidAll.toUri().toURL()}, null)) {
            for (String type : STUB_TYPES) {
                Class<?> c;
                // A type that has no android.R inner class is skipped.
                try { c = Class.forName("android.R$" + type, false, cl); } catch (ClassNotFoundException e) { continue; }
                Map<String, Integer> m = new TreeMap<>();
                for (Field fl : c.getDeclaredFields()) {
                    int mod = fl.getModifiers();
                    // Only static final int fields are taken, which leaves out int[] fields.
                    if (Modifier.isStatic(mod) && Modifier.isFinal(mod) && fl.getType() == int.class) {
                        fl.setAccessible(true);
                        // R$style field names use '_' where resource names have '.'
                        String nm = type.equals("style") ? fl.getName().replace('_', '.') : fl.getName();
                        m.put(nm, fl.getInt(null));
                    }
                }
                newer.put(type, m);
            }
        }
        // what framework-res.apk has: public names, and each type's id and entry count
        String dump = runCapture(List.of(AAPT, "dump", "resources", FRAMEWORK_RES));
        Set<String> have = new HashSet<>();
        Set<Integer> haveIds = new HashSet<>();
        Map<String, Integer> typeId = new HashMap<>();
        Map<Integer, Integer> entryCount = new HashMap<>();
        // Groups: type id (2 hex digits), entry index (4 hex digits), type name, entry name, spec
        // flags.
        Matcher sm = Pattern.compile("spec resource 0x01([0-9a-f]{2})([0-9a-f]{4}) android:([a-z]+)/(\\S+): flags=0x([0-9a-f]+)").matcher(dump);
        while (sm.find()) {
            int tid = Integer.parseInt(sm.group(1), 16), idx = Integer.parseInt(sm.group(2), 16);
            typeId.put(sm.group(3), tid);
            // entryCount is the highest index + 1; a last entry at 0x05ff gives 0x600.
            entryCount.merge(tid, idx + 1, Math::max);
            // 0x40000000 is the public bit of the spec flags; only public entries count as already
            // present.
            if ((Long.parseLong(sm.group(5), 16) & 0x40000000L) != 0) {
                have.add(sm.group(3) + "/" + sm.group(4));
                // Rebuilds the full id: package 0x01, then type id, then index.
                haveIds.add(0x01000000 | tid << 16 | idx);
            }
        }
        StringBuilder defs = new StringBuilder(), pubs = new StringBuilder();
        int count = 0, skipped = 0;
        Map<Integer, Integer> maxIdx = new HashMap<>();
        for (var te : newer.entrySet()) {
            String type = te.getKey();
            for (var e : te.getValue().entrySet()) {
                String name = e.getKey(); int id = e.getValue();
                // Skipped when framework-res already has the name public or the id is already
                // taken by a public entry.
                if (have.contains(type + "/" + name) || haveIds.contains(id)) continue;
                int tid = (id >> 16) & 0xff;
                Integer known = typeId.get(type);
                // Such an id would go into a type slot framework-res uses for a different type.
                if (known != null && known != tid) { skipped++; continue; }   // moved to another type since API 29
                defs.append("  ").append(stubDef(type, name)).append('\n');
                // The <public> entry pins android-all's id instead of letting aapt assign one.
                pubs.append(String.format("  <public type=\"%s\" name=\"%s\" id=\"0x%08x\"/>%n", type, name, id));
                // Holds the highest stub index for each type id, for the padding step below.
                maxIdx.merge(tid, id & 0xffff, Math::max);
                count++;
            }
        }
        // ResTable checks a bag's index against the FIRST package of a group: the stub comes first (-I stub -I fw),
        // so each of its types must be at least as long as framework-res's
        for (var e : maxIdx.entrySet()) {
            int tid = e.getKey(); Integer fwCount = entryCount.get(tid);
            // Example: a type with 0x600 entries in framework-res and a stub maximum of 0x05f0
            // gets a pad entry at index 0x05ff, unless that id is already public in framework-res;
            // types that have no stub entries are not padded.
            if (fwCount != null && e.getValue() < fwCount - 1 && !haveIds.contains(0x01000000 | tid << 16 | (fwCount - 1))) {
                // get() always finds a name here, since typeId is filled from the same dump lines
                // as entryCount.
                String type = typeId.entrySet().stream().filter(x -> x.getValue() == tid).findFirst().get().getKey();
                String name = "zz_stub_pad_" + type;
                defs.append("  ").append(stubDef(type, name)).append('\n');
                pubs.append(String.format("  <public type=\"%s\" name=\"%s\" id=\"0x01%02x%04x\"/>%n", type, name, tid, fwCount - 1));
            }
        }
        deleteTree(dir);
        Files.createDirectories(dir.resolve("res/values"));
        // Package "android" puts the stub's resources under package id 0x01.
        Files.writeString(dir.resolve("AndroidManifest.xml"),
                "<?xml version=\"1.0\" encoding=\"utf-8\"?>\n<manifest package=\"android\"/>\n");
        Files.writeString(dir.resolve("res/values/values.xml"),
                "<?xml version=\"1.0\" encoding=\"utf-8\"?>\n<resources>\n" + defs + pubs + "</resources>\n");
        // -x makes aapt assign framework (non-application) resource ids.
        run(List.of(AAPT, "package", "-f", "-x", "-M", dir.resolve("AndroidManifest.xml").toString(),
                "-S", dir.resolve("res").toString(), "-F", apk.toString()), build.resolve("android/aapt-stub.log"));
        // The stamp is written only after aapt succeeded, so a failed build is redone on the next
        // run.
        Files.writeString(stamp, key);
        log("framework stub: " + count + " public resource(s) of android-all that framework-res.apk lacks"
                + (skipped > 0 ? " (" + skipped + " skipped: type id differs)" : ""));
        return apk;
    }

    /**
     * Placeholder values: only the names and ids matter for linking, so colors are transparent and
     * numbers are zero.
     */
    static String stubDef(String type, String name) {
        switch (type) {
            case "attr": return "<attr name=\"" + name + "\"/>";
            case "color": return "<color name=\"" + name + "\">#00000000</color>";
            case "dimen": return "<dimen name=\"" + name + "\">0dp</dimen>";
            case "string": return "<string name=\"" + name + "\">stub</string>";
            case "style": return "<style name=\"" + name + "\" parent=\"\"/>";
            case "id": return "<item type=\"id\" name=\"" + name + "\"/>";
            case "integer": return "<integer name=\"" + name + "\">0</integer>";
            case "bool": return "<bool name=\"" + name + "\">false</bool>";
            case "drawable": return "<drawable name=\"" + name + "\">#00000000</drawable>";
            case "fraction": return "<fraction name=\"" + name + "\">0%</fraction>";
            case "array": return "<array name=\"" + name + "\"/>";
            default: throw new IllegalArgumentException(type);
        }
    }

    // ------------------------------------------------------------------ helpers

    static void run(List<String> cmd, Path logFile) throws Exception { run(cmd, logFile, Map.of()); }

    /**
     * stderr is merged into stdout, and all output is read before waitFor, so a full pipe cannot
     * block the child. The log is written whatever the exit code; on failure the output also goes
     * to stderr and an exception is thrown.
     */
    static void run(List<String> cmd, Path logFile, Map<String, String> env) throws Exception {
        ProcessBuilder pb = new ProcessBuilder(cmd).redirectErrorStream(true);
        // env is added to the inherited environment, not used in place of it.
        pb.environment().putAll(env);
        Process p = pb.start();
        byte[] out = p.getInputStream().readAllBytes();
        int rc = p.waitFor();
        if (logFile != null) Files.write(logFile, out);
        if (rc != 0) {
            System.err.println(new String(out, StandardCharsets.UTF_8));
            throw new IllegalStateException("failed (" + rc + "): " + String.join(" ", cmd));
        }
    }

    static String runCapture(List<String> cmd) throws Exception {
        // stderr is discarded, so only stdout is read and the pipe cannot fill up.
        Process p = new ProcessBuilder(cmd).redirectError(ProcessBuilder.Redirect.DISCARD).start();
        String out = new String(p.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
        if (p.waitFor() != 0) throw new IllegalStateException("failed: " + String.join(" ", cmd));
        return out;
    }

    static void copyTree(Path from, Path to) throws IOException {
        try (Stream<Path> s = Files.walk(from)) {
            for (Path p : s.collect(Collectors.toList())) {
                // The relative part goes through toString so that it resolves against the target
                // directory.
                Path t = to.resolve(from.relativize(p).toString());
                // Files.walk lists a directory before its contents, so directories are created
                // before the files copied into them.
                if (Files.isDirectory(p)) Files.createDirectories(t);
                else Files.copy(p, t, StandardCopyOption.REPLACE_EXISTING, StandardCopyOption.COPY_ATTRIBUTES);
            }
        }
    }

    /**
     * A missing path is a no-op.
     */
    static void deleteTree(Path p) throws IOException {
        if (!Files.exists(p)) return;
        try (Stream<Path> s = Files.walk(p)) {
            // Reverse order puts children before their parents, so every directory is already
            // empty when it is deleted.
            for (Path x : s.sorted(Comparator.reverseOrder()).collect(Collectors.toList())) Files.delete(x);
        }
    }

    static void log(String msg) {
        // Elapsed seconds since t0, with one decimal place.
        System.out.printf("[AndroidPrep %5.1fs] %s%n", (System.currentTimeMillis() - t0) / 1000.0, msg);
    }
}
