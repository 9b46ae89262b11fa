#!/usr/bin/env python3
"""Build step: links the app's resources with those of the unpacked AARs through Debian's aapt (v1).

Writes R.java for com.selsaria.reversi and every library package, the resource APK, and the
test_config.properties that Robolectric reads. aapt v1 rejects four things in the AARs' res, mended here
in a copy: <id name="x"/> in values, an attr named twice in one declare-styleable, format= on an android:
attr inside a declare-styleable, and @id/x forward references in library layouts.
Unpacks the AARs that Maven copied to <build dir>/aar-files into <build dir>/aar first.
Usage: aapt.py <build dir>
"""
import os, re, shutil, subprocess, sys, zipfile

root = os.path.dirname(os.path.dirname(os.path.abspath(__file__)))
build = os.path.abspath(sys.argv[1])
aars, libres = os.path.join(build, "aar"), os.path.join(build, "aar-res")
manifest = os.path.join(root, "src", "main", "AndroidManifest.xml")
framework = "/usr/share/android-framework-res/framework-res.apk"


def mend_values(text):
    text = re.sub(r'<id name="([^"]+)"\s*/>', r'<item type="id" name="\1"/>', text)

    def styleable(m):
        attrs = list(re.finditer(r"<attr\b[^>]*?/>|<attr\b[^>]*?>.*?</attr>", m.group(0), flags=re.S))
        keep = {}
        for a in attrs:
            name = re.search(r'name="([^"]+)"', a.group(0)).group(1)
            rich = "format=" in a.group(0) or "</attr>" in a.group(0)
            if name not in keep or (rich and "format=" not in keep[name].group(0)):
                keep[name] = a
        out, last = [], 0
        for a in attrs:
            out.append(m.group(0)[last:a.start()])
            name = re.search(r'name="([^"]+)"', a.group(0)).group(1)
            if keep[name] is a:
                out.append(re.sub(r'\s+format="[^"]*"', "", a.group(0)) if name.startswith("android:") else a.group(0))
            last = a.end()
        out.append(m.group(0)[last:])
        return "".join(out)

    return re.sub(r"<declare-styleable.*?</declare-styleable>", styleable, text, flags=re.S)


res_dirs, packages = [], []
files = os.path.join(build, "aar-files")
for file in sorted(os.listdir(files)):
    dst = os.path.join(aars, file[:-4])
    if not os.path.isdir(dst):
        with zipfile.ZipFile(os.path.join(files, file)) as z:
            z.extractall(dst)
for name in sorted(os.listdir(aars)):
    src = os.path.join(aars, name, "res")
    with open(os.path.join(aars, name, "AndroidManifest.xml"), encoding="utf-8") as f:
        packages.append(re.search(r'package="([^"]+)"', f.read()).group(1))
    if not os.path.isdir(src):
        continue
    dst = os.path.join(libres, name)
    if not os.path.isdir(dst):
        shutil.copytree(src, dst)
        for folder, _, files in os.walk(dst):
            for file in files:
                path = os.path.join(folder, file)
                if not file.endswith(".xml"):
                    continue
                with open(path, encoding="utf-8") as f:
                    text = f.read()
                kind = os.path.basename(folder)
                if kind.startswith("values"):
                    text = mend_values(text)
                elif kind.startswith("layout"):
                    text = re.sub(r'"@id/', '"@+id/', text)
                with open(path, "w", encoding="utf-8") as f:
                    f.write(text)
    res_dirs.append(dst)

gen = os.path.join(build, "generated-sources", "r")
os.makedirs(gen, exist_ok=True)
apk = os.path.join(build, "resources.ap_")
cmd = ["aapt", "package", "-f", "-m", "--auto-add-overlay", "-M", manifest,
       "-S", os.path.join(root, "src", "main", "res")]
for d in res_dirs:
    cmd += ["-S", d]
cmd += ["-I", framework, "-J", gen, "-F", apk,
        "--extra-packages", ":".join(p for p in packages if p != "com.selsaria.reversi")]
subprocess.run(cmd, check=True)

config = os.path.join(build, "test-classes", "com", "android", "tools")
os.makedirs(config, exist_ok=True)
with open(os.path.join(config, "test_config.properties"), "w", encoding="utf-8") as f:
    f.write("android_resource_apk=%s\nandroid_merged_manifest=%s\nandroid_custom_package=com.selsaria.reversi\n"
            % (apk, manifest))
