#!/usr/bin/env python3
"""Resource step of the build (run by Maven in generate-sources).

1. Unpacks every AAR that maven-dependency-plugin copied to target/aars: its classes.jar and
   libs/*.jar go into target/classes (Maven puts no AAR on a class path), its res/ is kept for aapt.
2. Runs Debian's aapt 1 over src/main/res and the AARs' res: R.java for the app, each AAR and each
   own package that uses an R, and target/resources.ap_ for Robolectric.
3. Writes com/android/tools/test_config.properties, which Robolectric reads to find them.
"""
import glob
import os
import re
import subprocess
import sys
import zipfile

BASE = os.path.dirname(os.path.dirname(os.path.abspath(__file__)))
TARGET = os.path.join(BASE, "target")
CLASSES = os.path.join(TARGET, "classes")
AAR_DIR = os.path.join(TARGET, "aar")
GEN = os.path.join(TARGET, "generated-sources", "r")
MANIFEST = os.path.join(BASE, "src", "main", "AndroidManifest.xml")
RES = os.path.join(BASE, "src", "main", "res")
ASSETS = os.path.join(BASE, "src", "main", "assets")
FRAMEWORK = "/usr/share/android-framework-res/framework-res.apk"
APK = os.path.join(TARGET, "resources.ap_")
# Own packages whose code uses an R of its own package name (they were library modules).
OWN_PACKAGES = ["me.elvis.common", "info.cd120.imui", "info.cd120.view", "info.cd120.utils"]
# aapt 1 refuses a format on an attribute of the android: namespace that a library redeclares.
ANDROID_ATTR_FORMAT = re.compile(r'(<attr\s+name="android:[^"]+")\s+format="[^"]*"|'
                                 r'(<attr)\s+format="[^"]*"(\s+name="android:[^"]+")')


def unpack(aar):
    name = os.path.basename(aar)[:-4]
    out = os.path.join(AAR_DIR, name)
    stamp = os.path.join(out, ".unpacked")
    if not os.path.exists(stamp):
        with zipfile.ZipFile(aar) as z:
            z.extractall(out)
        jars = [os.path.join(out, "classes.jar")] + glob.glob(os.path.join(out, "libs", "*.jar"))
        for jar in jars:
            if os.path.exists(jar):
                with zipfile.ZipFile(jar) as z:
                    for member in z.namelist():
                        if not member.startswith("META-INF/") or member.endswith(".kotlin_module"):
                            z.extract(member, CLASSES)
        for values in glob.glob(os.path.join(out, "res", "values*", "*.xml")):
            with open(values, encoding="utf-8") as f:
                text = f.read()
            fixed = ANDROID_ATTR_FORMAT.sub(lambda m: m.group(1) or (m.group(2) + m.group(3)), text)
            if fixed != text:
                with open(values, "w", encoding="utf-8") as f:
                    f.write(fixed)
        open(stamp, "w").close()
    res = os.path.join(out, "res")
    package = None
    manifest = os.path.join(out, "AndroidManifest.xml")
    if os.path.exists(manifest):
        with open(manifest, encoding="utf-8") as f:
            found = re.search(r'package="([^"]+)"', f.read())
            package = found.group(1) if found else None
    has_res = os.path.isdir(res) and any(os.scandir(res))
    return (res if has_res else None), package


def main():
    os.makedirs(CLASSES, exist_ok=True)
    os.makedirs(GEN, exist_ok=True)
    res_dirs, packages = [], []
    for aar in sorted(glob.glob(os.path.join(TARGET, "aars", "*.aar"))):
        res, package = unpack(aar)
        if res:
            res_dirs.append(res)
        if package:
            packages.append(package)
    cmd = ["aapt", "package", "-f", "-m", "--auto-add-overlay", "--no-version-vectors",
           "-M", MANIFEST, "-I", FRAMEWORK, "-S", RES]
    for res in res_dirs:
        cmd += ["-S", res]
    if os.path.isdir(ASSETS):
        cmd += ["-A", ASSETS]
    cmd += ["-J", GEN, "--extra-packages", ":".join(packages + OWN_PACKAGES), "-F", APK]
    result = subprocess.run(cmd)
    if result.returncode:
        sys.exit(result.returncode)
    config = os.path.join(TARGET, "test-classes", "com", "android", "tools")
    os.makedirs(config, exist_ok=True)
    with open(os.path.join(config, "test_config.properties"), "w") as f:
        f.write("android_merged_manifest=%s\n" % MANIFEST)
        f.write("android_resource_apk=%s\n" % APK)
        f.write("android_custom_package=info.cd120.mobilenurse\n")


if __name__ == "__main__":
    main()
