#!/usr/bin/env python3
"""Android part of the Maven build, run at generate-sources from the project's root.

Unpacks each AAR that maven-dependency-plugin copied to target/aars: its classes go to
target/classes (androidx.test ones, which only Robolectric needs, to target/test-classes), its res/
is linked by Debian's aapt 1 with src/main/res into target/resources.ap_. aapt writes R for the
libraries' packages to target/generated-sources/r; the app's own R is the given R.java, so aapt's
copy of it is dropped after checking that every given value matches what aapt assigned.
Robolectric finds the linked resources through com/android/tools/test_config.properties.
"""
import os, re, shutil, subprocess, sys, zipfile

ROOT = os.getcwd()
T = os.path.join(ROOT, "target")
AARS, WORK = os.path.join(T, "aars"), os.path.join(T, "aar")
FRAMEWORK = "/usr/share/android-framework-res/framework-res.apk"
APP = "com.jallatec.freighttransport"
# Packages that read the app's resources through an R of their own.
OWN_R = ["butterknife", "com.lzy.imagepicker"]


def unpack(aar):
    name = os.path.basename(aar)[:-4]
    dest = os.path.join(WORK, name)
    if not os.path.isdir(dest):
        with zipfile.ZipFile(aar) as z:
            z.extractall(dest)
        values = os.path.join(dest, "res", "values", "values.xml")
        if os.path.exists(values):  # aapt 1 does not know the <id name="x"/> tag of newer AARs
            text = open(values, encoding="utf-8").read()
            text = re.sub(r'<id name="([^"]+)"\s*/>', r'<item type="id" name="\1"/>', text)
            open(values, "w", encoding="utf-8").write(text)
    return name, dest


def main():
    for d in ("classes", "test-classes", "generated-sources/r"):
        os.makedirs(os.path.join(T, d), exist_ok=True)
    packages, res_dirs = [], []
    for f in sorted(os.listdir(AARS)):
        if not f.endswith(".aar"):
            continue
        name, dest = unpack(os.path.join(AARS, f))
        out = os.path.join(T, "test-classes" if name.startswith(("monitor-", "espresso-")) else "classes")
        jars = [os.path.join(dest, "classes.jar")]
        libs = os.path.join(dest, "libs")
        if os.path.isdir(libs):
            jars += [os.path.join(libs, j) for j in os.listdir(libs) if j.endswith(".jar")]
        stamp = os.path.join(out, ".unpacked-" + name)
        if not os.path.exists(stamp):
            for jar in jars:
                if os.path.exists(jar):
                    with zipfile.ZipFile(jar) as z:
                        for member in z.namelist():
                            if not member.startswith("META-INF/"):
                                z.extract(member, out)
            open(stamp, "w").close()
        res = os.path.join(dest, "res")
        if os.path.isdir(res) and os.listdir(res):
            res_dirs.append(res)
            pkg = re.search(r'package="([^"]+)"', open(os.path.join(dest, "AndroidManifest.xml")).read()).group(1)
            if pkg not in packages:
                packages.append(pkg)

    gen = os.path.join(T, "generated-sources", "r")
    shutil.rmtree(gen)
    os.makedirs(gen)
    cmd = ["aapt", "package", "-f", "-m", "--auto-add-overlay", "-M", "src/main/AndroidManifest.xml",
           "-S", "src/main/res"]
    for r in res_dirs:
        cmd += ["-S", r]
    cmd += ["-I", FRAMEWORK, "-F", os.path.join(T, "resources.ap_"), "-J", gen,
            "--extra-packages", ":".join(packages + OWN_R)]
    subprocess.run(cmd, check=True)

    app_r = os.path.join(gen, *APP.split("."), "R.java")
    check(open(app_r, encoding="utf-8").read(),
          open(os.path.join(ROOT, "src/main/java", *APP.split("."), "R.java"), encoding="utf-8").read())
    os.remove(app_r)

    props = os.path.join(T, "test-classes", "com", "android", "tools")
    os.makedirs(props, exist_ok=True)
    with open(os.path.join(props, "test_config.properties"), "w") as f:
        f.write("android_resource_apk=" + os.path.join(T, "resources.ap_") + "\n")
        f.write("android_merged_manifest=" + os.path.join(ROOT, "src/main/AndroidManifest.xml") + "\n")  # its receivers


def fields(java):
    """(type, name) -> value of each int field of the nested classes of an R source."""
    out, kind = {}, None
    for line in java.splitlines():
        m = re.match(r"\s*public static final class (\w+)", line)
        if m:
            kind = m.group(1)
            continue
        m = re.match(r"\s*public static final int (\w+)\s*=\s*(0x[0-9a-fA-F]+|\d+);", line)
        if m and kind:
            out[(kind, m.group(1))] = int(m.group(2), 0)
    return out


def check(generated, given):
    """The given R is compiled in place of aapt's: each value it holds must be the linked one."""
    linked, wrong = fields(generated), []
    for key, value in fields(given).items():
        if key in linked and linked[key] != value:
            wrong.append("R.%s.%s: given 0x%08x, linked 0x%08x" % (key + (value, linked[key])))
    if wrong:
        sys.exit("resource ids differ from the given R (pin them in res/values/public.xml):\n" + "\n".join(wrong))


if __name__ == "__main__":
    main()
