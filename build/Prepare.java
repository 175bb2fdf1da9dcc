/*
 * Runs in three stages, in order. Each library AAR is unpacked once: its classes are merged into
 * target/classes and its resources rewritten into its own folder, and a marker file lets later
 * runs read the saved package names instead. src/main/res is then copied afresh with a generated
 * public.xml, and aapt builds app.ap_ and the library R classes. Last, the test config is written
 * pointing at those outputs.
 */
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.StandardCopyOption;
import java.util.ArrayList;
import java.util.List;
import java.util.Set;
import java.util.TreeSet;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Stream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

/**
 * The Android part of the Maven build, run at generate-sources (java build/Prepare.java BASEDIR TARGETDIR):
 * unpacks the library AARs (classes into target/classes, resources into target/aar-res with the
 * rewrites aapt v1 needs), pins the app's resources at R.java's ids in a generated public.xml,
 * runs Debian's aapt for the resource package and the libraries' R classes, and writes
 * Robolectric's test_config.properties.
 */
public class Prepare {

    /**
     * Used as the path of the checked-in R.java, which publicXml reads and which replaces aapt's
     * own copy, and as the test config's custom package.
     */
    static final String PACKAGE = "com.normerex.hd.video.player";
    /**
     * Given to aapt with -I, so android: resources and attributes resolve against this framework
     * package.
     */
    static final String FRAMEWORK = "/usr/share/android-framework-res/framework-res.apk";

    /**
     * args[0] is the project base and args[1] the target directory; both are made absolute because
     * their paths go into the test config.
     */
    public static void main(String[] args) throws Exception {
        Path base = Path.of(args[0]).toAbsolutePath();
        Path target = Path.of(args[1]).toAbsolutePath();
        Path aarRes = target.resolve("aar-res");
        List<String> packages = new ArrayList<>();
        List<Path> libRes = new ArrayList<>();
        // packages.txt is written only after every AAR, test ones included, has been unpacked, so
        // a run that fails partway unpacks everything again next time.
        boolean unpacked = Files.exists(aarRes.resolve("packages.txt"));
        try (Stream<Path> aars = Files.list(target.resolve("aars"))) {
            // Sorted so the -S folders and --extra-packages keep the same order on every run.
            for (Path aar : aars.sorted().toList()) {
                String name = aar.getFileName().toString().replace(".aar", "");
                Path dir = aarRes.resolve(name);
                // Rereading works because unpack writes package.txt for every AAR given a resource
                // folder, even one with no res/ entries.
                String pkg = unpacked ? Files.readString(dir.resolve("package.txt")) : unpack(aar, target.resolve("classes"), dir);
                // An AAR without res/ adds classes only: no -S folder and no extra package, so
                // aapt writes no R class for it; packages and libRes grow together and stay
                // index-aligned.
                if (Files.isDirectory(dir.resolve("res"))) {
                    packages.add(pkg);
                    libRes.add(dir.resolve("res"));
                }
            }
        }
        // Test AARs give classes only, into test-classes, and are not revisited once the marker
        // exists.
        if (!unpacked) {
            try (Stream<Path> aars = Files.list(target.resolve("test-aars"))) {
                for (Path aar : aars.toList()) {
                    unpack(aar, target.resolve("test-classes"), null);
                }
            }
            Files.writeString(aarRes.resolve("packages.txt"), String.join("\n", packages));
        }

        Path appRes = target.resolve("app-res");
        // Rebuilt each run so resources deleted from src/main/res do not linger.
        deleteTree(appRes);
        copyTree(base.resolve("src/main/res"), appRes);
        Files.createDirectories(appRes.resolve("values"));
        // publicXml walks appRes, so the copy must come first; it runs before the write, so its
        // walk never sees the new public.xml.
        Files.writeString(appRes.resolve("values/public.xml"), publicXml(base, appRes));

        Path gen = target.resolve("generated-sources/aapt");
        deleteTree(gen);
        Files.createDirectories(gen);
        Path assets = base.resolve("src/main/assets");
        // Created so -A and the config's merged assets always name an existing folder, even when
        // the app has no assets.
        Files.createDirectories(assets);
        // -f overwrites old output, -m puts each R.java in package folders under -J, and
        // --auto-add-overlay lets later -S folders add resources the first lacks; app-res comes
        // first so its definitions win over the libraries'.
        List<String> cmd = new ArrayList<>(List.of("aapt", "package", "-f", "-m", "--auto-add-overlay",
                "-M", base.resolve("src/main/AndroidManifest.xml").toString(), "-S", appRes.toString()));
        for (Path res : libRes) {
            cmd.add("-S");
            cmd.add(res.toString());
        }
        // --extra-packages makes aapt write one more R class per library package, with the same
        // ids as the app's.
        cmd.addAll(List.of("-A", assets.toString(), "-I", FRAMEWORK, "-J", gen.toString(),
                "--extra-packages", String.join(":", packages), "-F", target.resolve("app.ap_").toString()));
        // inheritIO sends aapt's output to the build log; a nonzero exit stops the build before
        // the test config is written.
        Process aapt = new ProcessBuilder(cmd).inheritIO().start();
        if (aapt.waitFor() != 0) {
            throw new IllegalStateException("aapt failed");
        }
        // The app's own R is src/main/java's R.java.
        Files.delete(gen.resolve(PACKAGE.replace('.', '/') + "/R.java"));

        Path config = target.resolve("test-classes/com/android/tools/test_config.properties");
        Files.createDirectories(config.getParent());
        Files.writeString(config, "android_merged_manifest=" + base.resolve("src/main/AndroidManifest.xml") + "\n"
                + "android_resource_apk=" + target.resolve("app.ap_") + "\n"
                + "android_merged_assets=" + assets + "\n"
                + "android_custom_package=" + PACKAGE + "\n");
    }

    /** Unpacks an AAR's classes (and libs/*.jar) into classesDir and its res into resDir; returns its package. */
    static String unpack(Path aar, Path classesDir, Path resDir) throws IOException {
        // Stays empty when the AAR has no manifest or no package attribute.
        String pkg = "";
        try (ZipInputStream zip = new ZipInputStream(Files.newInputStream(aar))) {
            for (ZipEntry e; (e = zip.getNextEntry()) != null; ) {
                String n = e.getName();
                if (e.isDirectory()) {
                    continue;
                }
                if (n.equals("classes.jar") || (n.startsWith("libs/") && n.endsWith(".jar"))) {
                    unzipClasses(zip, classesDir);
                } else if (n.equals("AndroidManifest.xml")) {
                    // Takes the first package attribute of the manifest text; package="a.b" yields
                    // a.b.
                    Matcher m = Pattern.compile("package=\"([^\"]+)\"").matcher(new String(zip.readAllBytes(), StandardCharsets.UTF_8));
                    pkg = m.find() ? m.group(1) : "";
                } else if (resDir != null && n.startsWith("res/")) {
                    // n keeps its res/ prefix, so files land under resDir/res, the folder main
                    // checks for.
                    Path out = resDir.resolve(n);
                    Files.createDirectories(out.getParent());
                    byte[] data = zip.readAllBytes();
                    if (n.endsWith(".xml")) {
                        String s = new String(data, StandardCharsets.UTF_8);
                        if (n.startsWith("res/values")) {
                            s = s.replaceAll("<id name=\"([^\"]+)\"\\s*/>", "<item type=\"id\" name=\"$1\"/>");
                            // For example <attr format="color" name="android:textColor"/> becomes
                            // <attr name="android:textColor"/>; it matches only when format comes
                            // before name.
                            s = s.replaceAll("<attr format=\"[^\"]*\" name=\"(android:[^\"]+)\"\\s*/>", "<attr name=\"$1\"/>");
                        } else {
                            // Outside values, every attribute value starting @id/ becomes @+id/,
                            // so an id referenced there is also declared there.
                            s = s.replace("=\"@id/", "=\"@+id/");
                        }
                        data = s.getBytes(StandardCharsets.UTF_8);
                    }
                    Files.write(out, data);
                }
            }
        }
        if (resDir != null) {
            Files.createDirectories(resDir);
            Files.writeString(resDir.resolve("package.txt"), pkg);
        }
        return pkg;
    }

    static void unzipClasses(InputStream jar, Path dir) throws IOException {
        // Left unclosed: closing it would close jar, the outer AAR stream unpack still reads; a
        // class already written from an earlier jar is replaced.
        ZipInputStream zip = new ZipInputStream(jar);
        for (ZipEntry e; (e = zip.getNextEntry()) != null; ) {
            if (e.isDirectory() || !e.getName().endsWith(".class")) {
                continue;
            }
            Path out = dir.resolve(e.getName());
            Files.createDirectories(out.getParent());
            Files.copy(zip, out, StandardCopyOption.REPLACE_EXISTING);
        }
    }

    /** public.xml pinning each resource that R.java names and src/main/res defines at R.java's id. */
    static String publicXml(Path base, Path res) throws IOException {
        // R.java's ids are pinned so aapt assigns the numbers the checked-in R class already uses.
        String rJava = Files.readString(base.resolve("src/main/java/" + PACKAGE.replace('.', '/') + "/R.java"));
        StringBuilder values = new StringBuilder();
        Set<String> files = new TreeSet<>();
        try (Stream<Path> all = Files.walk(res)) {
            for (Path p : all.filter(Files::isRegularFile).toList()) {
                // Qualifiers are dropped, so drawable-hdpi/icon.png and drawable/icon.png both
                // give drawable/icon; the name ends at the first dot, so a.9.png gives a.
                String dir = p.getParent().getFileName().toString().split("-")[0];
                String file = p.getFileName().toString();
                files.add(dir + "/" + file.substring(0, file.indexOf('.') < 0 ? file.length() : file.indexOf('.')));
                if (file.endsWith(".xml")) {
                    // All XML text, layouts included, is joined into one string for the substring
                    // checks below.
                    values.append(Files.readString(p));
                }
            }
        }
        String all = values.toString();
        StringBuilder out = new StringBuilder("<?xml version=\"1.0\" encoding=\"utf-8\"?>\n<resources>\n");
        // aapt v1 counts an id as defined only in values, not by a layout's @+id.
        StringBuilder ids = new StringBuilder();
        String type = null;
        // Expects one declaration per line: a class line sets the type for the int fields after
        // it, and fields before any class are skipped.
        for (String line : rJava.split("\n")) {
            Matcher cls = Pattern.compile("static final class (\\w+)").matcher(line);
            if (cls.find()) {
                type = cls.group(1);
                continue;
            }
            Matcher f = Pattern.compile("static final int (\\w+) = (\\d+);").matcher(line);
            if (type == null || type.equals("styleable") || !f.find()) {
                continue;
            }
            String name = f.group(1);
            // R writes style dots as underscores, so Theme_App is looked up and pinned as
            // Theme.App.
            String xmlName = type.equals("style") ? name.replace('_', '.') : name;
            boolean defined = switch (type) {
                case "id" -> all.contains("@+id/" + name + "\"") || all.contains("type=\"id\" name=\"" + name + "\"");
                case "attr" -> all.contains("<attr name=\"" + name + "\"");
                // For example string app_name counts when some XML has <string name="app_name";
                // array also accepts string-array and integer-array declarations.
                case "color", "dimen", "string", "style", "integer", "bool", "array" ->
                        all.contains("<" + type + " name=\"" + xmlName + "\"")
                                || (type.equals("array") && all.contains("-array name=\"" + name + "\""));
                // Other types count when a file defines them, e.g. R.layout.main when the key
                // layout/main was found.
                default -> files.contains(type + "/" + name);
            };
            if (defined && type.equals("id")) {
                ids.append(String.format("  <item type=\"id\" name=\"%s\"/>%n", name));
            }
            if (defined) {
                // The decimal value prints as eight hex digits: 2130837504 becomes 0x7f020000.
                out.append(String.format("  <public type=\"%s\" name=\"%s\" id=\"0x%08x\"/>%n", type, xmlName, Long.parseLong(f.group(2))));
            }
        }
        return out.append(ids).append("</resources>\n").toString();
    }

    static void copyTree(Path from, Path to) throws IOException {
        // A missing source leaves nothing copied; the walk visits each folder before its contents,
        // so parents exist before files are copied.
        if (!Files.isDirectory(from)) {
            return;
        }
        try (Stream<Path> all = Files.walk(from)) {
            for (Path p : all.toList()) {
                Path out = to.resolve(from.relativize(p).toString());
                if (Files.isDirectory(p)) {
                    Files.createDirectories(out);
                } else {
                    Files.copy(p, out, StandardCopyOption.REPLACE_EXISTING);
                }
            }
        }
    }

    static void deleteTree(Path dir) throws IOException {
        if (!Files.exists(dir)) {
            return;
        }
        try (Stream<Path> all = Files.walk(dir)) {
            // Reverse order puts a/b before a, so contents are deleted before their folder.
            for (Path p : all.sorted((a, b) -> b.compareTo(a)).toList()) {
                Files.delete(p);
            }
        }
    }
}
