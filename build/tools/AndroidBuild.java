import java.io.*;
import java.net.URL;
import java.net.URLClassLoader;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.StandardCharsets;
import java.nio.file.*;
import java.util.*;
import java.util.regex.*;
import java.util.stream.*;
import java.util.zip.*;

/**
 * Build helper of the Maven-only Android build (no Gradle, no Android SDK).
 * Run with the JDK's source launcher:  java build/tools/AndroidBuild.java <command> --opt value ...
 *
 *  classes  --aars DIR --out DIR [--drop CLASSFILE,CLASSFILE]
 *      copies the classes of every AAR in DIR (classes.jar and libs/*.jar) into --out, support-library
 *      references of pre-AndroidX AARs rewritten to AndroidX (JETIFY); --drop leaves out placeholders
 *      that a library's Gradle plugin would replace with the app's own class.
 *  sources  --src DIR --excluded FILE --out DIR [--stubs DIR --stubs-out DIR] [--hilt-root FILE]
 *      copies the source tree without the files that the excluded list names (path: reason), and the
 *      stand-ins' sources (every stubs/<thing>/java tree) into one more tree. --hilt-root (a path under
 *      --src, excluded while the classes it lists are missing) is written to --out with only the entry
 *      points and modules whose classes are in --out (HILT_ROOT).
 *  relocate --in JAR --out JAR --from a/b/ --to c/
 *      rewrites a package prefix in every class (constant pool) and service file of a jar.
 *  aapt     --aars DIR --work DIR --manifest FILE --res DIR --framework APK --android-all JAR
 *           --gen DIR --apk FILE --pinned-r FILE,FILE [--assets DIR] [--aapt PATH]
 *      explodes the AARs' res/, builds a framework-extension APK (public resources of API 30+ at their
 *      real ids, taken from android-all), writes values/public.xml from the hand-kept R.java files,
 *      runs aapt v1 once for the app and all libraries, and writes R.java for every library package.
 *  native   --src DIR --out DIR --jdk DIR
 *      compiles the C files of every DIR/<lib>/ folder with gcc into --out/lib<lib>.so (JNI headers
 *      from the JDK at --jdk): the stand-ins for the app's native libraries.
 */
public class AndroidBuild {

  public static void main(String[] args) throws Exception {
    if (args.length == 0) throw new IllegalArgumentException("command?");
    Map<String, String> o = new HashMap<>();
    for (int i = 1; i < args.length; i += 2) o.put(args[i].replaceFirst("^--", ""), args[i + 1]);
    switch (args[0]) {
      case "classes": classes(o); break;
      case "sources": sources(o); break;
      case "relocate": relocate(o); break;
      case "aapt": aapt(o); break;
      case "native": nativeLibs(o); break;
      default: throw new IllegalArgumentException("unknown command " + args[0]);
    }
  }

  // ---------------------------------------------------------------- native
  static void nativeLibs(Map<String, String> o) throws IOException, InterruptedException {
    Path src = Paths.get(req(o, "src")), out = Paths.get(req(o, "out")), jdk = Paths.get(req(o, "jdk"));
    if (!Files.isDirectory(src)) return;
    Files.createDirectories(out);
    List<Path> libs;
    try (Stream<Path> s = Files.list(src)) { libs = s.filter(Files::isDirectory).sorted().collect(Collectors.toList()); }
    for (Path lib : libs) {
      List<String> cmd = new ArrayList<>(List.of("gcc", "-shared", "-fPIC", "-O2", "-I" + jdk.resolve("include"),
          "-I" + jdk.resolve("include/linux"), "-o", out.resolve("lib" + lib.getFileName() + ".so").toString()));
      try (Stream<Path> s = Files.list(lib)) { s.filter(p -> p.toString().endsWith(".c")).sorted().forEach(p -> cmd.add(p.toString())); }
      cmd.add("-lm");
      int rc = new ProcessBuilder(cmd).inheritIO().start().waitFor();
      if (rc != 0) throw new IllegalStateException("failed (" + rc + "): " + String.join(" ", cmd));
    }
    System.out.println("[build] " + libs.size() + " native libraries -> " + out);
  }

  // ---------------------------------------------------------------- classes
  static void classes(Map<String, String> o) throws IOException {
    Path aars = Paths.get(req(o, "aars")), out = Paths.get(req(o, "out"));
    deleteTree(out); // these modules have no classes of their own: a removed AAR leaves nothing behind
    Files.createDirectories(out);
    Set<String> drop = new HashSet<>(Arrays.asList(o.getOrDefault("drop", "").split(",")));
    int n = 0, files = 0;
    for (Path aar : aarFiles(aars)) {
      try (ZipFile z = new ZipFile(aar.toFile())) {
        for (ZipEntry e : Collections.list(z.entries())) {
          String name = e.getName();
          if (!name.equals("classes.jar") && !(name.startsWith("libs/") && name.endsWith(".jar"))) continue;
          try (ZipInputStream in = new ZipInputStream(z.getInputStream(e))) {
            for (ZipEntry c; (c = in.getNextEntry()) != null; ) {
              String cn = c.getName();
              if (c.isDirectory() || cn.equals("META-INF/MANIFEST.MF") || cn.endsWith("module-info.class")
                  || cn.matches("META-INF/[^/]+\\.(SF|RSA|DSA|EC)") || drop.contains(cn)) continue;
              Path t = out.resolve(cn).normalize();
              if (!t.startsWith(out)) continue;
              Files.createDirectories(t.getParent());
              if (cn.endsWith(".class") && !cn.startsWith("android/support/") && !cn.startsWith("androidx/"))
                Files.write(t, frameless(cn, jetify(in.readAllBytes())));
              else Files.copy(in, t, StandardCopyOption.REPLACE_EXISTING);
              files++;
            }
          }
        }
      }
      n++;
    }
    System.out.println("[build] classes of " + n + " AARs -> " + out + " (" + files + " files)");
  }

  /** Support-library names that served pre-AndroidX AARs (SmartRefreshLayout, ARouter) use, and their AndroidX classes. */
  static final String[][] JETIFY = {
    {"android/support/annotation/", "androidx/annotation/"},
    {"android/support/v4/view/ViewPager", "androidx/viewpager/widget/ViewPager"},
    {"android/support/v4/view/", "androidx/core/view/"},
    {"android/support/v4/widget/", "androidx/core/widget/"},
    {"android/support/v4/content/", "androidx/core/content/"},
    {"android/support/v4/app/ActivityCompat", "androidx/core/app/ActivityCompat"},
    {"android/support/v4/app/ActivityOptionsCompat", "androidx/core/app/ActivityOptionsCompat"},
    {"android/support/v4/app/Fragment", "androidx/fragment/app/Fragment"},
    {"android/support/v7/widget/RecyclerView", "androidx/recyclerview/widget/RecyclerView"},
    {"android/support/design/widget/AppBarLayout", "com/google/android/material/appbar/AppBarLayout"},
    {"android/support/design/widget/CoordinatorLayout", "androidx/coordinatorlayout/widget/CoordinatorLayout"},
  };

  /** What Gradle's jetifier does for these AARs: their support-library references become AndroidX ones. */
  static byte[] jetify(byte[] c) throws IOException {
    if (!new String(c, StandardCharsets.ISO_8859_1).contains("android/support/")) return c;
    for (String[] m : JETIFY) c = relocateClass(c, m[0], m[1], m[0].replace('/', '.'), m[1].replace('/', '.'));
    return c;
  }

  /** Served classes saved as Java 7 files without the stack map frames such files need (Android's dexer never reads them). */
  static final String[] FRAMELESS = {"com/tencent/mm/opensdk/"};

  /** Such a class (the WeChat SDK's) fails the JVM's verifier: as a Java 6 file it is verified by type inference instead. */
  static byte[] frameless(String name, byte[] c) {
    if (Arrays.stream(FRAMELESS).anyMatch(name::startsWith) && c.length > 8 && c[6] == 0 && c[7] == 51
        && !new String(c, StandardCharsets.ISO_8859_1).contains("StackMapTable")) c[7] = 50;
    return c;
  }

  // ---------------------------------------------------------------- sources
  /** The excluded list: "path: reason" per line (path relative to the project root), # comments. */
  static void sources(Map<String, String> o) throws IOException {
    Path src = Paths.get(req(o, "src")).toAbsolutePath().normalize(), out = Paths.get(req(o, "out"));
    Path listFile = Paths.get(req(o, "excluded"));
    Path root = listFile.toAbsolutePath().getParent().getParent();
    Set<Path> excluded = new HashSet<>();
    for (String line : Files.readAllLines(listFile)) {
      String l = line.strip();
      if (l.isEmpty() || l.startsWith("#")) continue;
      int colon = l.indexOf(": ");
      if (colon < 0) throw new IllegalStateException("no reason given: " + l);
      Path p = root.resolve(l.substring(0, colon)).normalize();
      if (!Files.isRegularFile(p)) throw new IllegalStateException("excluded file does not exist: " + l);
      excluded.add(p);
    }
    deleteTree(out);
    int copied = 0;
    try (Stream<Path> s = Files.walk(src)) {
      for (Path p : s.filter(Files::isRegularFile).collect(Collectors.toList())) {
        if (excluded.contains(p)) continue;
        Path t = out.resolve(src.relativize(p).toString());
        Files.createDirectories(t.getParent());
        Files.copy(p, t);
        copied++;
      }
    }
    System.out.println("[build] sources: " + copied + " files compiled, " + excluded.size() + " left out (" + listFile.getFileName() + ")");
    if (o.get("hilt-root") != null) hiltRoot(src, out, o.get("hilt-root"));
    if (o.get("stubs") == null) return;
    Path stubs = Paths.get(o.get("stubs")), stubsOut = Paths.get(req(o, "stubs-out"));
    deleteTree(stubsOut);
    Files.createDirectories(stubsOut);
    List<Path> trees = new ArrayList<>();
    if (Files.isDirectory(stubs)) try (Stream<Path> s = Files.list(stubs)) {
      s.map(d -> d.resolve("java")).filter(Files::isDirectory).sorted().forEach(trees::add);
    }
    for (Path t : trees) copyTree(List.of(t), stubsOut);
    System.out.println("[build] stand-ins: " + trees.size() + " source trees under " + stubs);
  }

  /**
   * Hilt's Gradle plugin writes the Hilt root (App_HiltComponents) from the entry points and modules it
   * finds on the class path. Here the root is checked in; while some of the classes it lists are not
   * built yet, Dagger gets the part of it whose classes are: an app import whose class no file of its
   * package in --out declares is dropped, with its entries in the module and interface lists.
   */
  static void hiltRoot(Path src, Path out, String rel) throws IOException {
    Path t = out.resolve(rel);
    if (Files.exists(t)) return; // the whole root builds
    List<String> lines = Files.readAllLines(src.resolve(rel));
    List<String> missing = new ArrayList<>();
    int imports = 0;
    for (String l : lines) {
      Matcher m = Pattern.compile("^import ((?:co|com)\\.rendania\\.[\\w.]+)\\.(\\w+);$").matcher(l);
      if (!m.matches()) continue;
      imports++;
      if (!declared(out.resolve(m.group(1).replace('.', '/')), m.group(2))) missing.add(m.group(2));
    }
    StringBuilder b = new StringBuilder();
    for (String l : lines) {
      String k = l;
      for (String name : missing) {
        if (k.matches("^import [\\w.]+\\." + name + ";$")) { k = null; break; }
        if (k.trim().startsWith("*") || k.trim().startsWith("/")) continue;
        k = k.replaceAll("\\b" + name + "(\\.(KeyModule|BindsModule))?(\\.class)?\\s*,\\s*", "")
             .replaceAll("\\b" + name + "(\\.(KeyModule|BindsModule))?\\.class\\s*$", "");
      }
      if (k != null && (k.equals(l) || !k.isBlank())) b.append(k).append('\n');
    }
    Files.createDirectories(t.getParent());
    Files.writeString(t, b);
    System.out.println("[build] Hilt root: " + (imports - missing.size()) + " of " + imports + " listed app classes built; left out: " + missing);
  }

  /** Whether a source file in the package directory declares the class. */
  static boolean declared(Path pkgDir, String name) throws IOException {
    if (!Files.isDirectory(pkgDir)) return false;
    Pattern decl = Pattern.compile("\\b(class|interface|object)\\s+" + name + "\\b");
    try (Stream<Path> s = Files.list(pkgDir)) {
      for (Path p : s.filter(f -> f.toString().endsWith(".java") || f.toString().endsWith(".kt")).collect(Collectors.toList()))
        if (decl.matcher(Files.readString(p)).find()) return true;
    }
    return false;
  }

  // ---------------------------------------------------------------- relocate
  static void relocate(Map<String, String> o) throws IOException {
    String from = req(o, "from"), to = req(o, "to");
    String fromDots = from.replace('/', '.'), toDots = to.replace('/', '.');
    Path in = Paths.get(req(o, "in")), out = Paths.get(req(o, "out"));
    Files.createDirectories(out.toAbsolutePath().getParent());
    int n = 0;
    try (ZipFile z = new ZipFile(in.toFile()); ZipOutputStream zo = new ZipOutputStream(Files.newOutputStream(out))) {
      for (ZipEntry e : Collections.list(z.entries())) {
        if (e.isDirectory()) continue;
        byte[] data;
        try (InputStream is = z.getInputStream(e)) { data = is.readAllBytes(); }
        String name = e.getName();
        if (name.endsWith(".class")) { data = relocateClass(data, from, to, fromDots, toDots); n++; }
        else if (name.startsWith("META-INF/services/"))
          data = new String(data, StandardCharsets.UTF_8).replace(fromDots, toDots).getBytes(StandardCharsets.UTF_8);
        zo.putNextEntry(new ZipEntry(name.replace(from, to).replace(fromDots, toDots)));
        zo.write(data);
        zo.closeEntry();
      }
    }
    System.out.println("[build] relocated " + from + " -> " + to + " in " + n + " classes: " + out);
  }

  /** Rewrites the prefix in every CONSTANT_Utf8 of a class file (names, descriptors, signatures, strings). */
  static byte[] relocateClass(byte[] c, String from, String to, String fromDots, String toDots) throws IOException {
    DataInputStream in = new DataInputStream(new ByteArrayInputStream(c));
    ByteArrayOutputStream bo = new ByteArrayOutputStream(c.length + 256);
    DataOutputStream out = new DataOutputStream(bo);
    out.writeInt(in.readInt());        // magic
    out.writeInt(in.readInt());        // minor + major
    int count = in.readUnsignedShort();
    out.writeShort(count);
    for (int i = 1; i < count; i++) {
      int tag = in.readUnsignedByte();
      out.writeByte(tag);
      switch (tag) {
        case 1: out.writeUTF(in.readUTF().replace(from, to).replace(fromDots, toDots)); break;
        case 3: case 4: out.writeInt(in.readInt()); break;
        case 5: case 6: out.writeLong(in.readLong()); i++; break;
        case 7: case 8: case 16: case 19: case 20: out.writeShort(in.readUnsignedShort()); break;
        case 9: case 10: case 11: case 12: case 17: case 18: out.writeInt(in.readInt()); break;
        case 15: out.writeByte(in.readUnsignedByte()); out.writeShort(in.readUnsignedShort()); break;
        default: throw new IllegalStateException("constant pool tag " + tag);
      }
    }
    in.transferTo(out);
    out.flush();
    return bo.toByteArray();
  }

  // ---------------------------------------------------------------- aapt
  static void aapt(Map<String, String> o) throws Exception {
    String aaptExe = o.getOrDefault("aapt", "aapt");
    Path aars = Paths.get(req(o, "aars")), work = Paths.get(req(o, "work"));
    Path gen = Paths.get(req(o, "gen")), apk = Paths.get(req(o, "apk"));
    Path manifest = Paths.get(req(o, "manifest"));
    List<Path> appRes = list(o.get("res")).stream().map(Paths::get).filter(Files::isDirectory).collect(Collectors.toList());
    String throwaway = "aapt.generated.unused";

    deleteTree(work.resolve("aar"));
    deleteTree(gen);
    Files.createDirectories(gen);
    Files.createDirectories(apk.toAbsolutePath().getParent());

    // 1. explode res/ + manifest + R.txt of each AAR
    List<Path> libRes = new ArrayList<>();
    Set<String> libPackages = new TreeSet<>();
    for (Path aar : aarFiles(aars)) {
      String base = aar.getFileName().toString().replaceFirst("\\.aar$", "");
      Path dir = work.resolve("aar").resolve(base);
      explode(aar, dir, n -> n.startsWith("res/") || n.equals("AndroidManifest.xml") || n.equals("R.txt"));
      Path res = dir.resolve("res");
      normalizeValues(base, res);
      boolean hasRes;
      try (Stream<Path> s = Files.isDirectory(res) ? Files.walk(res) : Stream.empty()) { hasRes = s.anyMatch(Files::isRegularFile); }
      if (hasRes) libRes.add(res);
      String pkg = manifestPackage(dir.resolve("AndroidManifest.xml"));
      Path rtxt = dir.resolve("R.txt");
      if (pkg != null && (hasRes || (Files.isRegularFile(rtxt) && Files.size(rtxt) > 0))) libPackages.add(pkg);
    }

    // 2. framework extension: public resources of API 30-35 (e.g. android:attr/lStar) at their real ids
    Path fwextApk = frameworkExtension(aaptExe, Paths.get(req(o, "framework")), Paths.get(req(o, "android-all")), work);

    // 3. pinned ids: public.xml from the hand-kept R.java files
    Map<String, Map<String, Integer>> pinned = new TreeMap<>();
    Set<String> ownPackages = new HashSet<>();
    for (String f : list(o.get("pinned-r"))) {
      String src = Files.readString(Paths.get(f));
      Matcher pm = Pattern.compile("^\\s*package\\s+([\\w.]+)\\s*;", Pattern.MULTILINE).matcher(src);
      if (pm.find()) ownPackages.add(pm.group(1));
      parseRFields(src, pinned, f);
    }
    libPackages.removeAll(ownPackages);
    // aapt v1 aborts ("First type is not attr!") unless attr is type 0x01. The app's scheme has anim=01,
    // attr=03: aapt links with the two swapped, then the APK and the R.java files are swapped back.
    int[] perm = new int[256];
    for (int i = 0; i < 256; i++) perm[i] = i;
    Map<String, Integer> typeIds = new TreeMap<>();
    for (var t : pinned.entrySet())
      for (int id : t.getValue().values()) {
        Integer old = typeIds.put(t.getKey(), (id >> 16) & 0xff);
        if (old != null && old != ((id >> 16) & 0xff)) throw new IllegalStateException("type " + t.getKey() + " pinned with two type ids");
      }
    Integer attrType = typeIds.get("attr");
    if (attrType != null && attrType != 1) {
      perm[1] = attrType;
      perm[attrType] = 1;
      System.out.printf("[build] attr pinned at type 0x%02x: aapt links with types 0x01 and 0x%02x swapped, swapped back afterwards%n", attrType, attrType);
    }

    Path pinnedRes = work.resolve("pinned-res");
    deleteTree(pinnedRes);
    Files.createDirectories(pinnedRes.resolve("values"));
    // type -> java name -> resource name, for the app's res and the libraries' (the hand-kept R files
    // were written against a table that held both)
    List<Path> allRes = new ArrayList<>(appRes);
    allRes.addAll(libRes);
    Map<String, Map<String, String>> defined = definedResources(allRes);
    StringBuilder px = new StringBuilder("<?xml version=\"1.0\" encoding=\"utf-8\"?>\n<resources>\n");
    int count = 0, missing = 0;
    for (var t : pinned.entrySet()) {
      for (var e : t.getValue().entrySet()) {
        String real = defined.getOrDefault(t.getKey(), Map.of()).get(e.getKey());
        if (real == null) { missing++; continue; } // aapt v1 fails on public symbols that are not defined
        px.append(String.format("  <public type=\"%s\" name=\"%s\" id=\"0x%08x\"/>%n", t.getKey(), real, mapId(e.getValue(), perm)));
        count++;
      }
    }
    px.append("</resources>\n");
    Files.writeString(pinnedRes.resolve("values/public.xml"), px);
    System.out.println("[build] public.xml: " + count + " pinned ids (" + missing + " names of the hand-kept R files are not defined in src/main/res yet)");
    // public.xml must sit in the first (base) resource set: the app's res is copied next to it
    copyTree(appRes, pinnedRes);
    List<String> sArgs = new ArrayList<>(List.of("-S", pinnedRes.toString()));
    for (Path r : libRes) { sArgs.add("-S"); sArgs.add(r.toString()); }
    // aapt v1 fails on "@id/x" used before the "@+id/x" that defines it (aapt2 allows it):
    // every id named anywhere is declared up front in a lowest-priority values file.
    Path idsRes = work.resolve("declared-ids");
    deleteTree(idsRes);
    Files.createDirectories(idsRes.resolve("values"));
    Set<String> ids = new TreeSet<>();
    Pattern idRef = Pattern.compile("@\\+?id/([\\w.]+)");
    for (Path r : allRes) try (Stream<Path> s = Files.walk(r)) {
      for (Path f : s.filter(x -> x.toString().endsWith(".xml")).collect(Collectors.toList())) {
        Matcher im = idRef.matcher(Files.readString(f));
        while (im.find()) ids.add(im.group(1));
      }
    }
    Files.writeString(idsRes.resolve("values/declared-ids.xml"), "<?xml version=\"1.0\" encoding=\"utf-8\"?>\n<resources>\n"
        + ids.stream().map(i -> "  <item type=\"id\" name=\"" + i + "\"/>\n").collect(Collectors.joining()) + "</resources>\n");
    sArgs.add("-S");
    sArgs.add(idsRes.toString());

    // 4. one aapt run: resources APK + R.java for the throwaway app package (library R files come from it)
    Path linkedManifest = work.resolve("AndroidManifest.xml");
    Files.writeString(linkedManifest, laterServiceTypes(Files.readString(manifest), pinnedRes.resolve("values")));
    List<String> cmd = new ArrayList<>(List.of(aaptExe, "package", "-f", "-m", "--auto-add-overlay",
        "--no-version-vectors", "--non-constant-id", "-M", linkedManifest.toString(),
        "-I", req(o, "framework"), "-I", fwextApk.toString()));
    cmd.addAll(sArgs);
    if (o.get("assets") != null && Files.isDirectory(Paths.get(o.get("assets")))) { cmd.add("-A"); cmd.add(o.get("assets")); }
    cmd.addAll(List.of("--custom-package", throwaway, "-J", gen.toString(), "-F", apk.toString()));
    run(cmd);

    // 5. undo the type swap in the APK (resources.arsc + compiled XML) and in the generated R.java
    Path throwawayR = gen.resolve(throwaway.replace('.', '/')).resolve("R.java");
    if (perm[1] != 1) {
      IdRemap.remapApk(apk, perm);
      Files.writeString(throwawayR, IdRemap.remapJava(Files.readString(throwawayR), perm));
    }
    // 6. one small R.java per library package: the symbols its R.txt names, with the final ids
    String full = Files.readString(throwawayR);
    Map<String, String> fieldValues = new HashMap<>(); // "type/name" -> value text
    Matcher fm = Pattern.compile("class (\\w+) \\{|public static (?:final )?int(\\[\\])? (\\w+)\\s*=\\s*([^;]+);").matcher(full);
    String curType = null;
    while (fm.find()) {
      if (fm.group(1) != null) { curType = fm.group(1); continue; }
      fieldValues.put(curType + "/" + fm.group(3), fm.group(4).replaceAll("\\s+", " ").trim());
    }
    int rFiles = 0, dropped = 0;
    Set<String> written = new HashSet<>();
    for (Path aar : aarFiles(aars)) {
      Path dir = work.resolve("aar").resolve(aar.getFileName().toString().replaceFirst("\\.aar$", ""));
      String pkg = manifestPackage(dir.resolve("AndroidManifest.xml"));
      if (pkg == null || !libPackages.contains(pkg) || !written.add(pkg) || !Files.isRegularFile(dir.resolve("R.txt"))) continue;
      Map<String, List<String>> byType = new TreeMap<>();
      for (String line : Files.readAllLines(dir.resolve("R.txt"))) {
        String[] f = line.trim().split("\\s+");
        if (f.length < 3) continue;
        String v = fieldValues.get(f[1] + "/" + f[2]);
        if (v == null) { dropped++; continue; } // named by an older dependency version: not in the table
        byType.computeIfAbsent(f[1], k -> new ArrayList<>())
            .add("        public static " + (f[0].equals("int[]") ? "int[] " : "int ") + f[2] + " = " + v + ";");
      }
      StringBuilder sb = new StringBuilder("/* Written by build/tools/AndroidBuild.java from aapt's symbols and " + dir.getFileName()
          + "/R.txt */\npackage " + pkg + ";\n\npublic final class R {\n    private R() {}\n");
      for (var t : byType.entrySet()) {
        sb.append("    public static final class ").append(t.getKey()).append(" {\n        private ").append(t.getKey()).append("() {}\n");
        t.getValue().forEach(l -> sb.append(l).append('\n'));
        sb.append("    }\n");
      }
      sb.append("}\n");
      Path out = gen.resolve(pkg.replace('.', '/')).resolve("R.java");
      Files.createDirectories(out.getParent());
      Files.writeString(out, sb);
      rFiles++;
    }
    System.out.println("[build] wrote " + rFiles + " library R.java files (" + dropped + " R.txt symbols absent from the table left out)");

    // 7. check the pinned ids against the result, then drop the throwaway R
    Map<String, Map<String, Integer>> got = new TreeMap<>();
    parseRFields(full, got, "aapt R.java");
    int bad = 0;
    for (var t : pinned.entrySet())
      for (var e : t.getValue().entrySet()) {
        Integer g = got.getOrDefault(t.getKey(), Map.of()).get(e.getKey());
        if (g != null && !g.equals(e.getValue()) && defined.getOrDefault(t.getKey(), Map.of()).containsKey(e.getKey())) {
          bad++;
          System.out.printf("[build] ERROR %s/%s pinned 0x%08x but aapt gave 0x%08x%n", t.getKey(), e.getKey(), e.getValue(), g);
        }
      }
    if (bad > 0) throw new IllegalStateException(bad + " pinned ids differ");
    System.out.println("[build] pinned ids verified");
    deleteTree(throwawayR.getParent());
    System.out.println("[build] " + apk + ": app res + " + libRes.size() + " library res dirs; R.java for " + rFiles + " library packages");
  }

  /**
   * An APK of package "android" (system id 0x01) that declares, at their real ids, the public framework
   * resources of android-all (SDK 35) that Debian's framework-res.apk (API 29) lacks. Compile-time only:
   * at run time Robolectric uses the real SDK 35 framework.
   */
  static Path frameworkExtension(String aaptExe, Path framework, Path androidAll, Path work) throws Exception {
    Set<String> have = new HashSet<>();
    Process p = new ProcessBuilder(aaptExe, "dump", "resources", framework.toString()).redirectErrorStream(true).start();
    Matcher m = Pattern.compile("spec resource 0x[0-9a-f]+ android:(\\w+)/([\\w.]+)").matcher("");
    try (BufferedReader r = new BufferedReader(new InputStreamReader(p.getInputStream(), StandardCharsets.UTF_8))) {
      for (String l; (l = r.readLine()) != null; ) if (m.reset(l).find()) have.add(m.group(1) + "/" + m.group(2).replace('.', '_'));
    }
    p.waitFor();
    Map<String, String> values = Map.of(
        "attr", "<attr name=\"%s\" format=\"reference|string|integer|boolean|color|float|dimension|fraction\"/>",
        "color", "<color name=\"%s\">#00000000</color>", "dimen", "<dimen name=\"%s\">0dp</dimen>",
        "string", "<string name=\"%s\"></string>", "bool", "<bool name=\"%s\">false</bool>",
        "id", "<item type=\"id\" name=\"%s\"/>", "array", "<array name=\"%s\"/>",
        "drawable", "<drawable name=\"%s\">#00000000</drawable>", "integer", "<integer name=\"%s\">0</integer>");
    StringBuilder vals = new StringBuilder(), pub = new StringBuilder();
    int n = 0;
    try (URLClassLoader cl = new URLClassLoader(new URL[]{androidAll.toUri().toURL()}, null)) {
      for (String type : new TreeSet<>(values.keySet())) {
        Class<?> c;
        try { c = Class.forName("android.R$" + type, false, cl); } catch (ClassNotFoundException e) { continue; }
        Map<Integer, Integer> typeBytes = new HashMap<>(); // staged ids live in another type: skip them
        for (java.lang.reflect.Field f : c.getFields())
          if (f.getType() == int.class) typeBytes.merge((f.getInt(null) >> 16) & 0xff, 1, Integer::sum);
        int usual = Collections.max(typeBytes.entrySet(), Map.Entry.comparingByValue()).getKey();
        for (java.lang.reflect.Field f : c.getFields()) {
          if (f.getType() != int.class || have.contains(type + "/" + f.getName()) || ((f.getInt(null) >> 16) & 0xff) != usual) continue;
          vals.append("  ").append(String.format(values.get(type), f.getName())).append('\n');
          pub.append(String.format("  <public type=\"%s\" name=\"%s\" id=\"0x%08x\"/>%n", type, f.getName(), f.getInt(null)));
          n++;
        }
      }
    }
    Path dir = work.resolve("fwext");
    deleteTree(dir);
    Files.createDirectories(dir.resolve("res/values"));
    Files.writeString(dir.resolve("AndroidManifest.xml"), "<manifest xmlns:android=\"http://schemas.android.com/apk/res/android\" package=\"android\"/>\n");
    String head = "<?xml version=\"1.0\" encoding=\"utf-8\"?>\n<resources>\n";
    Files.writeString(dir.resolve("res/values/values.xml"), head + vals + "</resources>\n");
    Files.writeString(dir.resolve("res/values/public.xml"), head + pub + "</resources>\n");
    Path apk = work.resolve("fwext.apk");
    run(List.of(aaptExe, "package", "-f", "-x", "-M", dir.resolve("AndroidManifest.xml").toString(),
        "-S", dir.resolve("res").toString(), "-F", apk.toString()));
    System.out.println("[build] framework extension: " + n + " public resources of SDK 35 that API 29 lacks");
    return apk;
  }

  /**
   * aapt v1 (Android 10) rejects some spellings that aapt2-era AARs use; they are rewritten, in the
   * exploded copy only, to what they mean:
   *   <id name="x"/>                                   -> <item type="id" name="x"/>
   *   <attr format="..." name="android:x"/> (styleable) -> <attr name="android:x"/>
   *   <dimen name="x">30%</dimen>                      -> <item name="x" type="dimen" format="fraction">30%</item>
   */
  static void normalizeValues(String lib, Path res) throws IOException {
    if (!Files.isDirectory(res)) return;
    Pattern idTag = Pattern.compile("<id\\s+name=\"([^\"]+)\"\\s*/>");
    Pattern fwAttrFormat = Pattern.compile("<attr\\s+format=\"[^\"]*\"\\s+name=\"(android:[^\"]+)\"");
    Pattern fwAttrFormat2 = Pattern.compile("<attr\\s+name=\"(android:[^\"]+)\"\\s+format=\"[^\"]*\"");
    Pattern dimenFraction = Pattern.compile("<dimen\\s+name=\"([^\"]+)\"\\s*>([-0-9.]+%p?)</dimen>");
    try (Stream<Path> s = Files.walk(res)) {
      for (Path f : s.filter(p -> p.getParent().getFileName().toString().startsWith("values") && p.toString().endsWith(".xml")).collect(Collectors.toList())) {
        String x = Files.readString(f), y = x;
        y = idTag.matcher(y).replaceAll("<item type=\"id\" name=\"$1\"/>");
        y = fwAttrFormat.matcher(y).replaceAll("<attr name=\"$1\"");
        y = fwAttrFormat2.matcher(y).replaceAll("<attr name=\"$1\"");
        y = dimenFraction.matcher(y).replaceAll("<item name=\"$1\" type=\"dimen\" format=\"fraction\">$2</item>");
        if (!y.equals(x)) Files.writeString(f, y);
      }
    }
  }

  static int mapId(int id, int[] perm) {
    if ((id >>> 24) != 0x7f) return id;
    int t = (id >> 16) & 0xff;
    return perm[t] == t ? id : (id & 0xff00ffff) | (perm[t] << 16);
  }

  /** Fields "public static [final] int NAME = VALUE;" per nested class (styleable skipped). */
  static void parseRFields(String src, Map<String, Map<String, Integer>> into, String where) {
    Matcher cm = Pattern.compile("class\\s+(\\w+)\\s*\\{").matcher(src);
    List<Integer> starts = new ArrayList<>();
    List<String> names = new ArrayList<>();
    while (cm.find()) if (!cm.group(1).equals("R")) { names.add(cm.group(1)); starts.add(cm.end()); }
    Pattern field = Pattern.compile("static\\s+(?:final\\s+)?int\\s+(\\w+)\\s*=\\s*(0x[0-9a-fA-F]+|-?\\d+)\\s*;");
    for (int i = 0; i < names.size(); i++) {
      String type = names.get(i);
      if (type.equals("styleable")) continue;
      int start = starts.get(i), end = i + 1 < names.size() ? starts.get(i + 1) : src.length();
      Matcher fm = field.matcher(src.substring(start, end));
      while (fm.find()) {
        String v = fm.group(2);
        int id = v.startsWith("0x") ? (int) Long.parseLong(v.substring(2), 16) : (int) Long.parseLong(v);
        Integer old = into.computeIfAbsent(type, k -> new TreeMap<>()).put(fm.group(1), id);
        if (old != null && old != id)
          throw new IllegalStateException(where + ": " + type + "/" + fm.group(1) + " has two ids: " + old + " and " + id);
      }
    }
  }

  /** type -> (java field name -> resource name) for everything the app's res defines. */
  static Map<String, Map<String, String>> definedResources(List<Path> resDirs) throws IOException {
    Map<String, Map<String, String>> m = new HashMap<>();
    Pattern valueTag = Pattern.compile("<(string|color|dimen|style|attr|integer|bool|fraction|plurals|string-array|integer-array|array|drawable|item|declare-styleable)\\b([^>]*?)\\bname=\"([^\"]+)\"([^>]*)>");
    Pattern typeAttr = Pattern.compile("\\btype=\"([^\"]+)\"");
    Pattern newId = Pattern.compile("@\\+id/([\\w.]+)");
    for (Path res : resDirs) {
      try (Stream<Path> s = Files.walk(res)) {
        for (Path f : s.filter(Files::isRegularFile).collect(Collectors.toList())) {
          String type = f.getParent().getFileName().toString().split("-")[0];
          String file = f.getFileName().toString();
          if (file.startsWith(".")) continue;
          if (type.equals("values")) {
            Matcher vm = valueTag.matcher(Files.readString(f));
            while (vm.find()) {
              String tag = vm.group(1), name = vm.group(3), t;
              if (name.startsWith("android:") || tag.equals("declare-styleable")) continue;
              switch (tag) {
                case "string-array": case "integer-array": t = "array"; break;
                case "item": {
                  Matcher ta = typeAttr.matcher(vm.group(2) + vm.group(4));
                  if (!ta.find()) continue; // a style's <item name="...">
                  t = ta.group(1);
                  break;
                }
                default: t = tag;
              }
              m.computeIfAbsent(t, k -> new HashMap<>()).put(name.replace('.', '_'), name);
            }
          } else {
            String name = file.replaceFirst("(\\.9)?\\.[^.]+$", "");
            m.computeIfAbsent(type, k -> new HashMap<>()).put(name.replace('.', '_'), name);
          }
          if (file.endsWith(".xml")) {
            Matcher im = newId.matcher(Files.readString(f));
            while (im.find()) m.computeIfAbsent("id", k -> new HashMap<>()).put(im.group(1).replace('.', '_'), im.group(1));
          }
        }
      }
    }
    return m;
  }

  // ---------------------------------------------------------------- helpers
  static List<Path> aarFiles(Path dir) throws IOException {
    if (!Files.isDirectory(dir)) return List.of();
    try (Stream<Path> s = Files.list(dir)) {
      return s.filter(p -> p.toString().endsWith(".aar")).sorted().collect(Collectors.toList());
    }
  }

  static void explode(Path zip, Path dir, java.util.function.Predicate<String> want) throws IOException {
    try (ZipFile z = new ZipFile(zip.toFile())) {
      for (ZipEntry e : Collections.list(z.entries())) {
        if (e.isDirectory() || !want.test(e.getName())) continue;
        Path t = dir.resolve(e.getName()).normalize();
        if (!t.startsWith(dir)) continue;
        Files.createDirectories(t.getParent());
        try (InputStream in = z.getInputStream(e)) { Files.copy(in, t, StandardCopyOption.REPLACE_EXISTING); }
      }
    }
  }

  /** The foregroundServiceType flags, flag i at bit i: the first six are those of the API 29 framework that aapt v1 links against. */
  static final List<String> SERVICE_TYPES = List.of("dataSync", "mediaPlayback", "phoneCall", "location", "connectedDevice",
      "mediaProjection", "camera", "microphone", "health", "remoteMessaging", "systemExempted", "shortService");

  /**
   * aapt v1 rejects the later flags (e.g. microphone, API 30) and their number alike, but takes a
   * reference: the copy of the manifest it links refers to an integer resource (a file in values)
   * of the flags' value, which the package parser reads as that number.
   */
  static String laterServiceTypes(String manifest, Path values) throws IOException {
    Matcher m = Pattern.compile("android:foregroundServiceType=\"([\\w|]+)\"").matcher(manifest);
    StringBuilder b = new StringBuilder();
    Set<Integer> numbers = new TreeSet<>();
    while (m.find()) {
      List<Integer> bits = Arrays.stream(m.group(1).split("\\|")).map(SERVICE_TYPES::indexOf).collect(Collectors.toList());
      if (bits.contains(-1) || bits.stream().allMatch(i -> i < 6)) { m.appendReplacement(b, "$0"); continue; }
      int number = bits.stream().mapToInt(i -> 1 << i).reduce(0, (x, y) -> x | y);
      numbers.add(number);
      m.appendReplacement(b, "android:foregroundServiceType=\"@integer/foreground_service_type_" + number + "\"");
    }
    m.appendTail(b);
    if (!numbers.isEmpty()) Files.writeString(values.resolve("foreground-service-types.xml"), "<?xml version=\"1.0\" encoding=\"utf-8\"?>\n<resources>\n"
        + numbers.stream().map(n -> "  <integer name=\"foreground_service_type_" + n + "\">" + n + "</integer>\n").collect(Collectors.joining()) + "</resources>\n");
    return b.toString();
  }

  static String manifestPackage(Path manifest) throws IOException {
    if (!Files.isRegularFile(manifest)) return null;
    Matcher m = Pattern.compile("<manifest[^>]*\\bpackage=\"([^\"]+)\"", Pattern.DOTALL).matcher(Files.readString(manifest));
    return m.find() ? m.group(1) : null;
  }

  static void copyTree(List<Path> from, Path to) throws IOException {
    for (Path src : from) {
      try (Stream<Path> s = Files.walk(src)) {
        for (Path p : s.filter(Files::isRegularFile).collect(Collectors.toList())) {
          Path t = to.resolve(src.relativize(p).toString());
          if (Files.exists(t)) throw new IllegalStateException("duplicate app resource file " + t);
          Files.createDirectories(t.getParent());
          Files.copy(p, t);
        }
      }
    }
  }

  static void deleteTree(Path p) throws IOException {
    if (!Files.exists(p)) return;
    try (Stream<Path> s = Files.walk(p)) {
      for (Path x : s.sorted(Comparator.reverseOrder()).collect(Collectors.toList())) Files.delete(x);
    }
  }

  /** Runs a tool; drops libandroidfw's harmless warnings about the framework-extension APK. */
  static void run(List<String> cmd) throws IOException, InterruptedException {
    Process p = new ProcessBuilder(cmd).redirectErrorStream(true).start();
    List<String> out = new ArrayList<>();
    try (BufferedReader r = new BufferedReader(new InputStreamReader(p.getInputStream(), StandardCharsets.UTF_8))) {
      for (String l; (l = r.readLine()) != null; ) {
        if (l.contains("ResourceType W") && (l.contains("entry count inconsistent") || l.contains("is beyond type entryCount"))) continue;
        if (!l.isBlank()) out.add(l);
      }
    }
    int rc = p.waitFor();
    out.forEach(l -> System.out.println("[aapt] " + l));
    if (rc != 0) throw new IllegalStateException("failed (" + rc + "): " + String.join(" ", cmd));
  }

  static List<String> list(String s) {
    if (s == null || s.isBlank()) return List.of();
    return Arrays.stream(s.split("[,\\s]+")).filter(x -> !x.isEmpty()).collect(Collectors.toList());
  }

  static String req(Map<String, String> o, String k) {
    String v = o.get(k);
    if (v == null) throw new IllegalArgumentException("missing --" + k);
    return v;
  }
}

/**
 * Permutes the type ids of package 0x7f inside a linked resources APK: resources.arsc (type chunks,
 * type-name pool, every reference, bag parent and bag key) and every compiled XML file (resource map,
 * attribute values). Sizes never change, so everything is patched in place.
 */
class IdRemap {
  static final int RES_XML = 0x0003, RES_TABLE_PACKAGE = 0x0200, RES_TABLE_TYPE = 0x0201, RES_TABLE_TYPE_SPEC = 0x0202;
  static final int RES_XML_RESOURCE_MAP = 0x0180, RES_XML_START_ELEMENT = 0x0102, RES_XML_CDATA = 0x0104;

  static void remapApk(Path apk, int[] perm) throws IOException {
    Path tmp = apk.resolveSibling(apk.getFileName() + ".tmp");
    try (ZipFile in = new ZipFile(apk.toFile()); ZipOutputStream out = new ZipOutputStream(Files.newOutputStream(tmp))) {
      for (ZipEntry e : Collections.list(in.entries())) {
        byte[] data;
        try (InputStream is = in.getInputStream(e)) { data = is.readAllBytes(); }
        ByteBuffer b = ByteBuffer.wrap(data).order(ByteOrder.LITTLE_ENDIAN);
        if (e.getName().equals("resources.arsc")) table(b, perm);
        else if (e.getName().endsWith(".xml") && data.length >= 8 && b.getShort(0) == RES_XML && b.getShort(2) == 8) xml(b, perm);
        ZipEntry n = new ZipEntry(e.getName());
        if (e.getMethod() == ZipEntry.STORED) {
          CRC32 crc = new CRC32();
          crc.update(data);
          n.setMethod(ZipEntry.STORED);
          n.setSize(data.length);
          n.setCompressedSize(data.length);
          n.setCrc(crc.getValue());
        }
        out.putNextEntry(n);
        out.write(data);
        out.closeEntry();
      }
    }
    Files.move(tmp, apk, StandardCopyOption.REPLACE_EXISTING);
  }

  static int map(int id, int[] perm) { return AndroidBuild.mapId(id, perm); }

  static void value(ByteBuffer b, int at, int[] perm) { // a Res_value at 'at'
    int type = b.get(at + 3) & 0xff;
    if (type == 0x01 || type == 0x02 || type == 0x07 || type == 0x08) b.putInt(at + 4, map(b.getInt(at + 4), perm));
  }

  static void table(ByteBuffer b, int[] perm) {
    int size = b.getInt(4), pos = b.getShort(2) & 0xffff;
    while (pos < size) {
      int type = b.getShort(pos) & 0xffff, chunk = b.getInt(pos + 4);
      if (type == RES_TABLE_PACKAGE && b.getInt(pos + 8) == 0x7f) pkg(b, pos, perm);
      pos += chunk;
    }
  }

  static void pkg(ByteBuffer b, int p, int[] perm) {
    int header = b.getShort(p + 2) & 0xffff, size = b.getInt(p + 4);
    // type-name pool: entry i names type i+1, so its string offsets are permuted too
    int pool = p + b.getInt(p + 268);
    int count = b.getInt(pool + 8), offs = pool + (b.getShort(pool + 2) & 0xffff);
    int[] old = new int[count];
    for (int i = 0; i < count; i++) old[i] = b.getInt(offs + 4 * i);
    for (int t = 1; t <= count; t++) if (perm[t] - 1 < count) b.putInt(offs + 4 * (perm[t] - 1), old[t - 1]);
    int pos = p + header;
    while (pos < p + size) {
      int type = b.getShort(pos) & 0xffff, chunk = b.getInt(pos + 4);
      if (type == RES_TABLE_TYPE_SPEC || type == RES_TABLE_TYPE) b.put(pos + 8, (byte) perm[b.get(pos + 8) & 0xff]);
      if (type == RES_TABLE_TYPE) {
        if ((b.get(pos + 9) & 0x01) != 0) throw new IllegalStateException("sparse type chunk not handled");
        int h = b.getShort(pos + 2) & 0xffff, n = b.getInt(pos + 12), start = b.getInt(pos + 16);
        for (int i = 0; i < n; i++) {
          int off = b.getInt(pos + h + 4 * i);
          if (off == -1) continue;
          int e = pos + start + off, esize = b.getShort(e) & 0xffff, flags = b.getShort(e + 2) & 0xffff;
          if ((flags & 0x0001) != 0) { // a bag: parent, then count x (name, Res_value)
            b.putInt(e + 8, map(b.getInt(e + 8), perm));
            int cnt = b.getInt(e + 12), m = e + esize;
            for (int k = 0; k < cnt; k++, m += 12) { b.putInt(m, map(b.getInt(m), perm)); value(b, m + 4, perm); }
          } else {
            value(b, e + esize, perm);
          }
        }
      }
      pos += chunk;
    }
  }

  static void xml(ByteBuffer b, int[] perm) {
    int size = b.getInt(4), pos = 8;
    while (pos < size) {
      int type = b.getShort(pos) & 0xffff, h = b.getShort(pos + 2) & 0xffff, chunk = b.getInt(pos + 4);
      if (type == RES_XML_RESOURCE_MAP) {
        for (int q = pos + h; q < pos + chunk; q += 4) b.putInt(q, map(b.getInt(q), perm));
      } else if (type == RES_XML_START_ELEMENT) {
        int ext = pos + h;
        int aStart = b.getShort(ext + 8) & 0xffff, aSize = b.getShort(ext + 10) & 0xffff, aCount = b.getShort(ext + 12) & 0xffff;
        for (int k = 0; k < aCount; k++) value(b, ext + aStart + k * aSize + 12, perm);
      } else if (type == RES_XML_CDATA) {
        value(b, pos + h + 4, perm);
      }
      pos += chunk;
    }
  }

  /** 0x7fTTEEEE literals in aapt's R.java. */
  static String remapJava(String src, int[] perm) {
    Matcher m = Pattern.compile("0x7f([0-9a-f]{2})([0-9a-f]{4})").matcher(src);
    StringBuilder sb = new StringBuilder();
    while (m.find()) m.appendReplacement(sb, String.format("0x7f%02x%s", perm[Integer.parseInt(m.group(1), 16)], m.group(2)));
    m.appendTail(sb);
    return sb.toString();
  }
}
