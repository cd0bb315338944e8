import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.StandardCopyOption;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

/**
 * Build step: puts the classes of the AAR dependencies on the class paths (Maven does not) and runs
 * Debian's aapt, which makes R for the app and for each AAR package that has resources.
 * Arguments: project dir, build dir, framework-res.apk.
 */
public class AarAapt {

    public static void main(String[] args) throws Exception {
        Path project = Path.of(args[0]);
        Path target = Path.of(args[1]);
        Path unpacked = target.resolve("aar/unpacked");
        List<String> command = new ArrayList<>(List.of("aapt", "package", "-f", "-m", "--auto-add-overlay",
                "-M", project.resolve("src/main/AndroidManifest.xml").toString(), "-I", args[2],
                "-J", target.resolve("generated-sources/r").toString(), "-F", target.resolve("app.ap_").toString(),
                "-S", project.resolve("src/main/res").toString()));
        List<String> packages = new ArrayList<>();
        File[] main = listAars(target.resolve("aar/main"));
        for (File aar : main) {
            Path dir = unpacked.resolve(aar.getName());
            unzip(aar.toPath(), dir);
            unpackClasses(dir, target.resolve("classes"));
            if (Files.isDirectory(dir.resolve("res"))) {
                command.add("-S");
                command.add(dir.resolve("res").toString());
            }
            Path rTxt = dir.resolve("R.txt");
            if (Files.exists(rTxt) && Files.size(rTxt) > 0) {
                packages.add(packageOf(dir.resolve("AndroidManifest.xml")));
            }
        }
        for (File aar : listAars(target.resolve("aar/test"))) {
            if (new File(target.resolve("aar/main").toFile(), aar.getName()).exists()) continue;
            Path dir = unpacked.resolve(aar.getName());
            unzip(aar.toPath(), dir);
            unpackClasses(dir, target.resolve("test-classes"));
        }
        if (Files.isDirectory(project.resolve("src/main/assets"))) {
            command.add("-A");
            command.add(project.resolve("src/main/assets").toString());
        }
        if (!packages.isEmpty()) {
            command.add("--extra-packages");
            command.add(String.join(":", packages));
        }
        Files.createDirectories(target.resolve("generated-sources/r"));
        Process aapt = new ProcessBuilder(command).inheritIO().start();
        int code = aapt.waitFor();
        if (code != 0) {
            throw new IllegalStateException("aapt failed: " + code);
        }
        // aapt repeats the committed Manifest class for the permission that the manifest declares.
        Files.deleteIfExists(target.resolve("generated-sources/r/com/soltelor/hegongye/Manifest.java"));
    }

    private static File[] listAars(Path dir) {
        File[] files = dir.toFile().listFiles((d, name) -> name.endsWith(".aar"));
        return files == null ? new File[0] : files;
    }

    private static String packageOf(Path manifest) throws IOException {
        Matcher m = Pattern.compile("package=\"([^\"]+)\"")
                .matcher(new String(Files.readAllBytes(manifest), StandardCharsets.UTF_8));
        if (!m.find()) throw new IllegalStateException("no package in " + manifest);
        return m.group(1);
    }

    private static void unpackClasses(Path aarDir, Path out) throws IOException {
        List<Path> jars = new ArrayList<>();
        jars.add(aarDir.resolve("classes.jar"));
        Path libs = aarDir.resolve("libs");
        if (Files.isDirectory(libs)) {
            try (var stream = Files.list(libs)) {
                stream.filter(p -> p.toString().endsWith(".jar")).forEach(jars::add);
            }
        }
        for (Path jar : jars) {
            if (Files.exists(jar)) unzip(jar, out);
        }
    }

    private static void unzip(Path zip, Path out) throws IOException {
        try (ZipInputStream in = new ZipInputStream(Files.newInputStream(zip))) {
            for (ZipEntry e; (e = in.getNextEntry()) != null; ) {
                Path dest = out.resolve(e.getName()).normalize();
                if (!dest.startsWith(out) || e.getName().startsWith("META-INF/")) continue;
                if (e.isDirectory()) {
                    Files.createDirectories(dest);
                } else {
                    Files.createDirectories(dest.getParent());
                    Files.copy(in, dest, StandardCopyOption.REPLACE_EXISTING);
                }
            }
        }
    }
}
