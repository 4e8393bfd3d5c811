#!/usr/bin/env python3
"""Links the app's resources for its host, run by Maven before the sources compile.

Puts each AAR's classes (target/aars, copied by Maven) into target/classes, rewrites the AARs'
resources into the form Debian's aapt 1 reads, pins the app's resources to the ids R.java names
(values/public.xml), and links them all with aapt against Android 14's framework table into
target/resources.ap_. aapt writes the R class of every library package; Robolectric finds the
resource apk through com/android/tools/test_config.properties.
"""
import glob
import os
import re
import shutil
import subprocess
import zipfile

BASE = os.path.dirname(os.path.dirname(os.path.abspath(__file__)))
TARGET = os.path.join(BASE, "target")
APP_PACKAGE = "com.smart.printer.print.photos.documents.printing.pictures"
R_JAVA = os.path.join(BASE, "src/main/java", APP_PACKAGE.replace(".", "/"), "R.java")
MANIFEST = os.path.join(BASE, "src/main/AndroidManifest.xml")
CLASSES = os.path.join(TARGET, "classes")
AAR_RES = os.path.join(TARGET, "aar-res")
APP_RES = os.path.join(TARGET, "app-res")
R_SOURCES = os.path.join(TARGET, "generated-sources/r")
APK = os.path.join(TARGET, "resources.ap_")


def read(path):
    with open(path, encoding="utf-8") as f:
        return f.read()


def write(path, text):
    os.makedirs(os.path.dirname(path), exist_ok=True)
    with open(path, "w", encoding="utf-8") as f:
        f.write(text)


def unpack_aars():
    """Unzips each AAR's classes and resources once; returns their packages and res folders."""
    packages, res_dirs = [], []
    for aar in sorted(glob.glob(os.path.join(TARGET, "aars", "*.aar"))):
        name = os.path.basename(aar)[:-4]
        out = os.path.join(AAR_RES, name)
        with zipfile.ZipFile(aar) as z:
            package = re.search(r'package="([^"]+)"', z.read("AndroidManifest.xml").decode()).group(1)
            if not os.path.isdir(out):
                for entry in z.namelist():
                    if entry == "classes.jar" or (entry.startswith("libs/") and entry.endswith(".jar")):
                        with z.open(entry) as jar, zipfile.ZipFile(jar) as classes:
                            for member in classes.namelist():
                                if not member.endswith("/") and member != "META-INF/MANIFEST.MF":
                                    classes.extract(member, CLASSES)
                    elif entry.startswith("res/") and not entry.endswith("/"):
                        z.extract(entry, out)
                os.makedirs(os.path.join(out, "res"), exist_ok=True)
                rewrite_for_aapt1(os.path.join(out, "res"))
        if os.listdir(os.path.join(out, "res")):
            packages.append(package)
            res_dirs.append(os.path.join(out, "res"))
    return packages, res_dirs


def rewrite_for_aapt1(res):
    """Writes resources made by newer build tools in the form aapt 1 takes."""
    files = glob.glob(os.path.join(res, "*", "*.xml"))
    macros = {}
    for path in files:
        for name, value in re.findall(r'<macro name="([^"]+)">(.*?)</macro>', read(path), re.S):
            macros[name] = value.strip()

    def expand(text):
        for _ in range(10):
            text = re.sub(r"@macro/([A-Za-z0-9_.]+)", lambda m: macros[m.group(1)], text)
        return text

    for path in files:
        text = original = read(path)
        folder = os.path.basename(os.path.dirname(path))
        if macros:
            text = expand(re.sub(r'\s*<macro name="[^"]+">.*?</macro>', "", text, flags=re.S))
        if folder.startswith("values"):
            text = re.sub(r'(<attr name="android:[^"]+")\s+format="[^"]*"', r"\1", text)
            text = re.sub(r'<attr format="[^"]*"\s+(name="android:[^"]+")', r"<attr \1", text)
            text = re.sub(r"<id\s+name=", '<item type="id" name=', text)
            text = re.sub(r'<dimen name="([^"]+)">(-?[0-9.]+%)</dimen>',
                          r'<item name="\1" type="dimen" format="fraction">\2</item>', text)
        elif folder.startswith("layout"):
            text = text.replace('"@id/', '"@+id/')
        if text != original:
            write(path, text)


def app_resources():
    """Copies the app's res folder and pins each resource to the id R.java gives it."""
    shutil.rmtree(APP_RES, ignore_errors=True)
    shutil.copytree(os.path.join(BASE, "src/main/res"), APP_RES)
    names = {}
    for path in glob.glob(os.path.join(APP_RES, "*", "*")):
        folder = os.path.basename(os.path.dirname(path))
        if folder.startswith("values"):
            for kind, name in re.findall(r'<(style|string|color|array|string-array|integer-array|dimen|item)[^>]*?name="([^"]+)"', read(path)):
                names[name.replace(".", "_")] = name
        else:
            names[os.path.basename(path).split(".")[0]] = os.path.basename(path).split(".")[0]
    public, ids = [], []
    kind = None
    for line in read(R_JAVA).splitlines():
        m = re.match(r"\s*public static final class (\w+)", line)
        if m:
            kind = m.group(1)
        m = re.match(r"\s*public static (?:final )?int (\w+) = (0x[0-9a-fA-F]+);", line)
        if m and kind:
            if kind == "id":
                ids.append(f'  <item type="id" name="{m.group(1)}"/>')
            public.append(f'  <public type="{kind}" name="{names.get(m.group(1), m.group(1))}" id="{m.group(2)}"/>')
    write(os.path.join(APP_RES, "values", "ids.xml"), "<resources>\n" + "\n".join(ids) + "\n</resources>\n")
    write(os.path.join(APP_RES, "values", "public.xml"), "<resources>\n" + "\n".join(public) + "\n</resources>\n")


def framework_table():
    """Android 14's framework table, zipped as an apk aapt can read."""
    path = os.path.join(TARGET, "framework", "android-14.apk")
    if not os.path.exists(path):
        with zipfile.ZipFile(os.path.join(TARGET, "framework", "android-all-14.jar")) as jar, \
                zipfile.ZipFile(path, "w") as apk:
            for entry in ("AndroidManifest.xml", "resources.arsc"):
                apk.writestr(entry, jar.read(entry))
    return path


def main():
    packages, res_dirs = unpack_aars()
    app_resources()
    shutil.rmtree(R_SOURCES, ignore_errors=True)
    os.makedirs(R_SOURCES)
    command = ["aapt", "package", "-f", "-m", "--auto-add-overlay", "--no-version-vectors",
               "-M", MANIFEST, "-I", framework_table(), "-S", APP_RES]
    for res in res_dirs:
        command += ["-S", res]
    command += ["-A", os.path.join(BASE, "src/main/assets"), "-F", APK, "-J", R_SOURCES,
                "--custom-package", "aapt.app", "--extra-packages", ":".join(sorted(set(packages)))]
    subprocess.run(command, check=True)
    write(os.path.join(CLASSES, "com/android/tools/test_config.properties"),
          f"android_resource_apk={APK}\nandroid_merged_manifest={MANIFEST}\n"
          f"android_custom_package={APP_PACKAGE}\n")


if __name__ == "__main__":
    main()
