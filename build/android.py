#!/usr/bin/env python3
"""The Android part of the Maven build (run by exec-maven-plugin at generate-sources).

1. Unpacks each AAR's classes (target/aars, copied there by maven-dependency-plugin) into
   target/classes, the class path of kotlinc, javac and surefire.
2. Cleans the AARs' res/ for Debian's aapt2 and API-29 framework-res.apk, compiles them and the app's
   src/main/res, and links them against the merged manifest into target/resources.ap_.
3. Pins every id of the committed src/main/java/es/selbevo/app/R.java and fails if one differs.
4. Writes one R class per library package and Robolectric's test_config.properties.
"""
import glob, os, re, shutil, subprocess, sys, zipfile
import xml.etree.ElementTree as ET

APP = "es.selbevo.app"
FW = "/usr/share/android-framework-res/framework-res.apk"
T = os.path.abspath(sys.argv[1] if len(sys.argv) > 1 else "target")
A = "{http://schemas.android.com/apk/res/android}"


def run(*cmd):
    r = subprocess.run(cmd, capture_output=True, text=True)
    if r.returncode:
        sys.exit("failed: %s\n%s%s" % (" ".join(cmd), r.stdout, r.stderr))
    return r.stdout


def aars():
    return sorted(glob.glob(T + "/aars/*.aar"))


def unpack_classes():
    for aar in aars():
        name = os.path.basename(aar)[:-4]
        stamp = "%s/classes/.aar-%s" % (T, name)
        if os.path.exists(stamp):
            continue
        with zipfile.ZipFile(aar) as z:
            for jar in [n for n in z.namelist() if n == "classes.jar" or re.match(r"libs/[^/]+\.jar$", n)]:
                with zipfile.ZipFile(z.open(jar)) as j:
                    for e in j.namelist():
                        if e.endswith("/"):
                            continue
                        out = e
                        if e.endswith(".kotlin_module"):
                            # Several AARs ship META-INF/core_release.kotlin_module: keep each.
                            out = "META-INF/%s-%s" % (name, os.path.basename(e))
                        elif e.startswith("META-INF/"):
                            continue
                        dest = os.path.join(T, "classes", out)
                        os.makedirs(os.path.dirname(dest), exist_ok=True)
                        with open(dest, "wb") as f:
                            f.write(j.read(e))
        open(stamp, "w").close()


def framework_names():
    names = set()
    for line in run("aapt", "dump", "resources", FW).splitlines():
        m = re.search(r"spec resource 0x\w+ android:(\w+)/([\w.]+): flags=0x40000000", line)
        if m:
            names.add(m.group(1) + "/" + m.group(2))
    return names


def clean_res(src, dst, fw):
    """Copies an AAR's res/ without what aapt2 10 and API 29 can't take."""
    def missing_ref(text):
        for t, n in re.findall(r"[@?]android:(?:(\w+)/)?([\w.]+)", text):
            if (t or "attr") + "/" + n not in fw:
                return True
        return False

    def attr_ok(m):
        return "attr/" + m.group(1) in fw and not missing_ref(m.group(0))

    macros = {}
    files = {}
    for d in os.listdir(src):
        v = re.search(r"-v(\d+)", d)
        if v and int(v.group(1)) > 29:
            continue
        for f in os.listdir(os.path.join(src, d)):
            p = os.path.join(src, d, f)
            if not f.endswith(".xml"):
                files[(d, f)] = open(p, "rb").read()
                continue
            x = open(p, encoding="utf-8").read()
            for n, body in re.findall(r'<macro name="([\w.]+)">(.*?)</macro>', x, re.S):
                macros[n] = body.strip()
            x = re.sub(r'\s*<macro name="[\w.]+">.*?</macro>', "", x, flags=re.S)
            x = re.sub(r'\s*<item name="android:(\w+)"[^>]*?(?:/>|>(.*?)</item>)',
                       lambda m: m.group(0) if "attr/" + m.group(1) in fw and not missing_ref(m.group(2) or "") else "",
                       x, flags=re.S)
            x = re.sub(r'\s*<item name="[\w.:]+"[^>]*>([^<]*)</item>',
                       lambda m: "" if missing_ref(m.group(1)) else m.group(0), x)
            x = re.sub(r'\s*<attr name="android:(\w+)"\s*/>',
                       lambda m: m.group(0) if "attr/" + m.group(1) in fw else "", x)
            x = re.sub(r'\sandroid:(\w+)="[^"]*"', lambda m: m.group(0) if attr_ok(m) else "", x)
            files[(d, f)] = x
    for (d, f), x in files.items():
        if isinstance(x, str):
            for _ in range(5):
                x = re.sub(r"@macro/([\w.]+)", lambda m: macros[m.group(1)], x)
        os.makedirs(os.path.join(dst, d), exist_ok=True)
        with open(os.path.join(dst, d, f), "wb") as out:
            out.write(x.encode("utf-8") if isinstance(x, str) else x)


def compile_res():
    fw = None
    zips = []
    for aar in aars():
        name = os.path.basename(aar)[:-4]
        out = "%s/res-compiled/%s.zip" % (T, name)
        meta = "%s/res-libs/%s" % (T, name)
        if not os.path.exists(meta + "/.done"):
            shutil.rmtree(meta, ignore_errors=True)
            with zipfile.ZipFile(aar) as z:
                z.extractall(meta + "/aar", [n for n in z.namelist()
                                            if n.startswith("res/") or n in ("AndroidManifest.xml", "R.txt")])
            if os.path.isdir(meta + "/aar/res") and os.listdir(meta + "/aar/res"):
                fw = fw or framework_names()
                clean_res(meta + "/aar/res", meta + "/res", fw)
                os.makedirs(T + "/res-compiled", exist_ok=True)
                run("aapt2", "compile", "--dir", meta + "/res", "-o", out)
            open(meta + "/.done", "w").close()
        if os.path.exists(out):
            zips.append(out)
    # Material and appcompat overlay the others; the app overlays them all.
    zips.sort(key=lambda z: ("material" in z or "appcompat" in z))
    app = T + "/res-compiled/app.zip"
    if os.path.exists(app):
        os.remove(app)
    run("aapt2", "compile", "--dir", "src/main/res", "-o", app)
    return zips + [app]


def merge_manifest():
    """The app's manifest with the libraries' permissions, providers and meta-data."""
    app = open("src/main/AndroidManifest.xml", encoding="utf-8").read()
    top, inner, providers = [], [], {}
    for m in sorted(glob.glob(T + "/res-libs/*/aar/AndroidManifest.xml")):
        root = ET.parse(m).getroot()
        for e in root:
            if e.tag in ("uses-permission", "permission"):
                top.append(e)
        for e in root.iter("application"):
            for c in e:
                if c.tag == "meta-data":
                    inner.append(c)
                elif c.tag == "provider":
                    name = c.get(A + "name")
                    if name in providers:
                        providers[name].extend(list(c))
                    else:
                        providers[name] = c
    ET.register_namespace("android", A[1:-1])
    ET.register_namespace("tools", "http://schemas.android.com/tools")

    def s(e):
        x = ET.tostring(e, encoding="unicode").replace("${applicationId}", APP)
        return re.sub(r'\s+xmlns:\w+="[^"]*"', "", x)
    seen = set()
    tops = [x for x in map(s, top) if not (x in seen or seen.add(x)) and x.split('"')[1] not in app]
    app = app.replace("<application", "\n".join(tops) + "\n<application", 1)
    app = app.replace("</application>", "\n".join(map(s, inner + list(providers.values()))) + "\n</application>")
    if "xmlns:tools" not in app:
        app = app.replace("<manifest", '<manifest xmlns:tools="http://schemas.android.com/tools"', 1)
    os.makedirs(T + "/merged/assets", exist_ok=True)
    with open(T + "/merged/AndroidManifest.xml", "w", encoding="utf-8") as f:
        f.write(app)
    return T + "/merged/AndroidManifest.xml"


def committed_ids():
    ids, kind = {}, None
    for line in open("src/main/java/es/selbevo/app/R.java", encoding="utf-8"):
        m = re.search(r"class (\w+) \{", line)
        if m:
            kind = m.group(1)
        m = re.search(r"int (\w+) = (0x[0-9a-f]+);", line)
        if m:
            ids[(kind, m.group(1))] = m.group(2)
    return ids


def emitted(path):
    out = {}
    for line in open(path):
        m = re.match(r"[\w.]+:(\w+)/([\w.]+) = (0x[0-9a-f]+)", line.strip())
        if m:
            out[(m.group(1), m.group(2))] = m.group(3)
    return out


def link(manifest, zips):
    base = ["aapt2", "link", "--manifest", manifest, "-I", FW, "--auto-add-overlay", "--no-version-vectors"]
    for z in zips:
        base += ["-R", z]
    run(*base, "--emit-ids", T + "/ids1.txt", "-o", T + "/pass1.ap_")
    want = committed_ids()
    names = {(t, n.replace(".", "_")): (t, n) for t, n in emitted(T + "/ids1.txt")}
    with open(T + "/stable-ids.txt", "w") as f:
        for key, value in want.items():
            if key in names:
                f.write("%s:%s/%s = %s\n" % ((APP,) + names[key] + (value,)))
    shutil.rmtree(T + "/r-java", ignore_errors=True)
    run(*base, "--stable-ids", T + "/stable-ids.txt", "--emit-ids", T + "/ids2.txt", "--java", T + "/r-java",
        "--output-text-symbols", T + "/R.txt", "-o", T + "/resources.ap_")
    final = {(t, n.replace(".", "_")): v for (t, n), v in emitted(T + "/ids2.txt").items()}
    bad = ["%s.%s: committed %s, linked %s" % (k + (want[k], v)) for k, v in final.items()
           if k in want and want[k] != v]
    if bad:
        sys.exit("R.java ids differ from the linked resources:\n" + "\n".join(bad))


def platform_attrs():
    """android.R.attr of android-all: styleables keep android:* attrs that API 29 lacks (lStar)."""
    jar = glob.glob(os.path.expanduser("~/.m2/repository/org/robolectric/android-all/15-robolectric-14663667-2/*.jar"))[0]
    out = run("javap", "-constants", "-classpath", jar, "android.R$attr")
    return {n: int(v) for n, v in re.findall(r"int (\w+) = (-?\d+);", out)}


def library_r():
    symbols, platform = {}, None
    for line in open(T + "/R.txt"):
        p = line.split(None, 3)
        symbols[(p[1], p[2])] = (p[0], p[3].strip())
    packages = {}
    for d in sorted(glob.glob(T + "/res-libs/*/aar")):
        if not os.path.exists(d + "/R.txt"):
            continue
        pkg = ET.parse(d + "/AndroidManifest.xml").getroot().get("package")
        fields = packages.setdefault(pkg, {})
        lines = [l.split(None, 3) for l in open(d + "/R.txt")]
        arrays = {p[2]: [int(v, 16) for v in re.findall(r"0x\w+", p[3])] for p in lines if p[0] == "int[]"}
        for p in lines:
            if p[1] != "styleable" and (p[1], p[2]) in symbols:
                fields[(p[1], p[2])] = symbols[(p[1], p[2])]
        # Styleables: the library's attrs with their final ids, sorted by id as aapt2 does.
        for name, ids in arrays.items():
            attrs = []
            for p in lines:
                if p[0] == "int" and p[1] == "styleable" and p[2].startswith(name + "_") \
                        and not any(p[2].startswith(o + "_") and len(o) > len(name) for o in arrays):
                    attr = p[2][len(name) + 1:]
                    if attr.startswith("android_"):
                        platform = platform or platform_attrs()
                        value = platform.get(attr[8:], ids[int(p[3])])
                    elif ("attr", attr) in symbols:
                        value = int(symbols[("attr", attr)][1], 16)
                    else:
                        continue
                    attrs.append((value, p[2]))
            attrs.sort()
            fields[("styleable", name)] = ("int[]", "{ %s }" % ", ".join("0x%08x" % v for v, _ in attrs))
            for i, (_, field) in enumerate(attrs):
                fields[("styleable", field)] = ("int", str(i))
    out = T + "/generated-sources/r"
    shutil.rmtree(out, ignore_errors=True)
    for pkg, fields in packages.items():
        if pkg == APP or not fields:
            continue
        body = ["package %s;\n\npublic final class R {" % pkg]
        for kind in sorted({k for k, _ in fields}):
            body.append("  public static final class %s {" % kind)
            for (k, n), (jtype, value) in sorted(fields.items()):
                if k == kind:
                    body.append("    public static %s %s = %s;" % (jtype, n, value.replace("{  }", "{}")))
            body.append("  }")
        body.append("}\n")
        d = os.path.join(out, *pkg.split("."))
        os.makedirs(d, exist_ok=True)
        with open(d + "/R.java", "w") as f:
            f.write("\n".join(body))


def test_config(manifest):
    d = T + "/test-config/com/android/tools"
    os.makedirs(d, exist_ok=True)
    with open(d + "/test_config.properties", "w") as f:
        f.write("android_merged_manifest=%s\nandroid_merged_assets=%s\nandroid_resource_apk=%s\n"
                "android_custom_package=%s\n" % (manifest, T + "/merged/assets", T + "/resources.ap_", APP))


if __name__ == "__main__":
    unpack_classes()
    zips = compile_res()
    manifest = merge_manifest()
    link(manifest, zips)
    library_r()
    test_config(manifest)
