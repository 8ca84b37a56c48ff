#!/usr/bin/env python3
"""Build helper for the Android parts that Maven can't do by itself.

unpack LIBS OUT   (android-libs/pom.xml) merges the classes of every AAR and jar in LIBS
                  into OUT/android-libs.jar and lays each AAR's res/ in OUT/res/N, listing
                  "package<TAB>res folder" lines in OUT/libs.txt.
aapt BASEDIR DIR  (pom.xml) runs Debian's aapt on src/main/res and the libraries' res/, making
                  R for the app, for every package the code takes R from and for each library,
                  and DIR/resources.ap_, the resource APK that Robolectric loads.
"""
import io
import os
import re
import shutil
import subprocess
import sys
import zipfile

FRAMEWORK = '/usr/share/android-framework-res/framework-res.apk'


def old_aapt_values(data):
    """Writes newer values files in the forms that Debian's aapt reads."""
    text = data.decode('utf-8')
    text = re.sub(r'<id name="([^"]+)"\s*/>', r'<item type="id" name="\1"/>', text)
    text = re.sub(r'<attr format="[^"]*" name="android:', '<attr name="android:', text)
    return text.encode('utf-8')


def unpack(libs, out):
    shutil.rmtree(out, ignore_errors=True)
    os.makedirs(os.path.join(out, 'res'))
    seen, listing = set(), []
    with zipfile.ZipFile(os.path.join(out, 'android-libs.jar'), 'w', zipfile.ZIP_DEFLATED) as merged:
        def add_jar(data_source):
            with zipfile.ZipFile(data_source) as jar:
                for entry in jar.infolist():
                    name = entry.filename
                    if name.endswith('.kotlin_module') and name in seen:
                        # two libraries' Kotlin module files may share a name; each must stay
                        name = name[:-len('.kotlin_module')] + '-' + str(len(seen)) + '.kotlin_module'
                    if entry.is_dir() or name in seen or name.startswith('META-INF/') and not (
                            name.startswith('META-INF/services/') or name.endswith('.kotlin_module')):
                        continue
                    seen.add(name)
                    merged.writestr(name, jar.read(entry.filename))

        for index, lib in enumerate(sorted(os.listdir(libs))):
            path = os.path.join(libs, lib)
            if lib.endswith('.jar'):
                add_jar(path)
                continue
            if not lib.endswith('.aar'):
                continue
            with zipfile.ZipFile(path) as aar:
                names = aar.namelist()
                for name in names:
                    if name == 'classes.jar' or name.startswith('libs/') and name.endswith('.jar'):
                        with aar.open(name) as inner:
                            add_jar(io.BytesIO(inner.read()))
                manifest = aar.read('AndroidManifest.xml').decode('utf-8', 'replace')
                package = re.search(r'package="([^"]+)"', manifest).group(1)
                res_names = [n for n in names if n.startswith('res/') and not n.endswith('/')]
                if res_names:
                    res_dir = os.path.join(out, 'res', str(index))
                    for name in res_names:
                        target = os.path.join(res_dir, name[4:])
                        os.makedirs(os.path.dirname(target), exist_ok=True)
                        data = aar.read(name)
                        if name.endswith('.xml') and '/values' in name:
                            data = old_aapt_values(data)
                        with open(target, 'wb') as f:
                            f.write(data)
                    listing.append((package, res_dir))
                else:
                    listing.append((package, ''))
    with open(os.path.join(out, 'libs.txt'), 'w') as f:
        for package, res_dir in listing:
            f.write(f'{package}\t{res_dir}\n')


def code_r_packages(src):
    """Packages the code takes R from: imported ones and those of files using R unqualified."""
    packages = set()
    for root, _, files in os.walk(src):
        for name in files:
            if not name.endswith(('.kt', '.java')):
                continue
            with open(os.path.join(root, name), encoding='utf-8', errors='replace') as f:
                text = f.read()
            imported = re.findall(r'^import\s+([\w.]+)\.R\s*;?\s*$', text, re.M)
            packages.update(imported)
            if not imported and re.search(r'(?<![\w.])R\.(layout|id|string|drawable|color|dimen|style|mipmap|anim|raw|array|xml|attr|styleable|font|bool|integer)\.', text):
                match = re.search(r'^package\s+([\w.]+)', text, re.M)
                if match:
                    packages.add(match.group(1))
    return packages


def aapt(basedir, target):
    libs_out = os.path.join(basedir, 'android-libs', 'target', 'out')
    gen = os.path.join(target, 'generated-sources', 'r')
    shutil.rmtree(gen, ignore_errors=True)
    os.makedirs(gen)
    packages = code_r_packages(os.path.join(basedir, 'src', 'main', 'java'))
    res_dirs = [os.path.join(basedir, 'src', 'main', 'res')]
    with open(os.path.join(libs_out, 'libs.txt')) as f:
        for line in f:
            package, res_dir = line.rstrip('\n').split('\t')
            packages.add(package)
            if res_dir:
                res_dirs.append(res_dir)
    manifest = os.path.join(basedir, 'src', 'main', 'AndroidManifest.xml')
    app_package = re.search(r'package="([^"]+)"', open(manifest).read()).group(1)
    packages.discard(app_package)
    command = ['aapt', 'package', '-f', '-m', '--auto-add-overlay', '--no-version-vectors',
               '-M', manifest, '-I', FRAMEWORK, '-J', gen, '-F', os.path.join(target, 'resources.ap_'),
               '--extra-packages', ':'.join(sorted(packages))]
    for res_dir in res_dirs:
        command += ['-S', res_dir]
    assets = os.path.join(basedir, 'src', 'main', 'assets')
    if os.path.isdir(assets):
        command += ['-A', assets]
    subprocess.run(command, check=True)


if __name__ == '__main__':
    if sys.argv[1] == 'unpack':
        unpack(sys.argv[2], sys.argv[3])
    else:
        aapt(sys.argv[2], sys.argv[3])
