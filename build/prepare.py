#!/usr/bin/env python3
"""Prepares what Maven compiles and what Robolectric loads (run by Maven's generate-sources phase).

1. target/compile-src: src/main/java less the files listed in build/excluded.txt, plus stubs/ (less WITH_TESTS).
2. target/aar-classes: the classes.jar (and libs/*.jar) of every AAR that Maven lists in target/aars.txt,
   copied on into target/classes, so that both compilers and the tests see them; support-library
   names in them are put as their AndroidX classes (JETIFIED).
3. R: Debian's aapt links src/main/res with each AAR's res/ against framework-res.apk, writes
   R.java for com.nw.nawa.voice and, from each AAR's R.txt, an R class for that library's package,
   and packs target/resources.ap_ for Robolectric (com/android/tools/test_config.properties).
"""
import hashlib, os, re, shutil, subprocess, sys, zipfile

ROOT = os.path.dirname(os.path.dirname(os.path.abspath(__file__)))
SRC = os.path.join(ROOT, 'src', 'main', 'java')
STUBS = os.path.join(ROOT, 'stubs')
TARGET = os.path.join(ROOT, 'target')
OUT_SRC = os.path.join(TARGET, 'compile-src')
FRAMEWORK = '/usr/share/android-framework-res/framework-res.apk'
APP_PACKAGE = 'com.nw.nawa.voice'
# Stand-ins in stubs/ that run on a test-scoped library (MockWebServer): build/test_sources.py puts them with the
# tests and the start (src/start/java), not into the app's classes.
WITH_TESTS = (os.path.join('com', 'nw', 'nawa', 'voice', 'support', 'FakeBackEnd.kt'),
              os.path.join('com', 'nw', 'nawa', 'voice', 'support', 'FakeRoomSocket.kt'))


def excluded():
    """The first-commit files kept out of the build: one a line, 'path<TAB>reason'."""
    paths = set()
    with open(os.path.join(ROOT, 'build', 'excluded.txt'), encoding='utf-8') as f:
        for line in f:
            line = line.rstrip('\n')
            if line and not line.startswith('#'):
                paths.add(line.split('\t', 1)[0].strip())
    return paths


def sources(root):
    for base, _, files in os.walk(root):
        for name in files:
            if name.endswith(('.java', '.kt')):
                yield os.path.relpath(os.path.join(base, name), root)


def copy_compile_set():
    skip = excluded()
    shutil.rmtree(OUT_SRC, ignore_errors=True)
    for root, leave_out in ((SRC, skip), (STUBS, WITH_TESTS)):
        if not os.path.isdir(root):
            continue
        for rel in sources(root):
            if rel in leave_out:
                continue
            dest = os.path.join(OUT_SRC, rel)
            os.makedirs(os.path.dirname(dest), exist_ok=True)
            shutil.copy2(os.path.join(root, rel), dest)


def stamp(paths):
    h = hashlib.sha1()
    for p in sorted(paths):
        st = os.stat(p)
        h.update(f'{p}:{st.st_size}:{st.st_mtime_ns}\n'.encode())
    return h.hexdigest()


def unpack_aars():
    """Each AAR that Maven listed in target/aars.txt to target/aar-x/NAME; their classes to target/aar-classes."""
    listed = open(os.path.join(TARGET, 'aars.txt')).read().strip()
    aars = sorted(p for p in listed.split(os.pathsep) if p.endswith('.aar'))
    unpacked = os.path.join(TARGET, 'aar-x')
    classes = os.path.join(TARGET, 'aar-classes')
    mark = os.path.join(TARGET, 'aar-x.stamp')
    key = stamp(aars) + ' jetified, kotlin_module'
    if not (os.path.exists(mark) and open(mark).read() == key):
        for stale in (unpacked, classes, os.path.join(TARGET, 'classes')):
            shutil.rmtree(stale, ignore_errors=True)
        os.makedirs(classes)
        for aar in aars:
            group = '.'.join(aar.replace(os.sep, '/').split('/repository/')[-1].split('/')[:-3])
            dest = os.path.join(unpacked, group + '.' + os.path.basename(aar)[:-4])
            with zipfile.ZipFile(aar) as z:
                z.extractall(dest)
            jars = [os.path.join(dest, 'classes.jar')]
            libs = os.path.join(dest, 'libs')
            if os.path.isdir(libs):
                jars += [os.path.join(libs, j) for j in os.listdir(libs) if j.endswith('.jar')]
            for jar in jars:
                if os.path.exists(jar):
                    with zipfile.ZipFile(jar) as z:
                        for entry in z.namelist():
                            # the classes, and the .kotlin_module files by which Kotlin finds top-level functions
                            if (entry.endswith('.class') and not entry.startswith('META-INF/')) or \
                                    entry.endswith('.kotlin_module'):
                                data = z.read(entry)
                                if b'android/support/' in data and not entry.startswith('android/support/'):
                                    data = jetify(data)
                                dest_file = os.path.join(classes, entry)
                                os.makedirs(os.path.dirname(dest_file), exist_ok=True)
                                with open(dest_file, 'wb') as f:
                                    f.write(data)
        open(mark, 'w').write(key)
    shutil.copytree(classes, os.path.join(TARGET, 'classes'), dirs_exist_ok=True)
    return [os.path.join(unpacked, d) for d in sorted(os.listdir(unpacked))] if os.path.isdir(unpacked) else []


def framework_public():
    """Public framework resources of API 29, as {'attr/theme', ...}."""
    dump = subprocess.run(['aapt', 'dump', 'resources', FRAMEWORK], capture_output=True, text=True).stdout
    return set(re.findall(r'spec resource 0x\w+ android:(\w+/\w+): flags=0x40000000', dump))


def normalize_res(aar, public):
    """An AAR's res/ as aapt v1 (API 29) reads it, in target/aar-res/NAME.

    Library AARs are built by aapt2 for newer platforms: folders for API 30 and up are left out;
    <macro> values and dimens in percent are put in where they are named; <id name> becomes <item type="id">; an attr
    named twice in a declare-styleable, and framework attrs that API 29 lacks, are dropped.
    """
    src = os.path.join(aar, 'res')
    dest = os.path.join(TARGET, 'aar-res', os.path.basename(aar))
    shutil.rmtree(dest, ignore_errors=True)
    macros, fractions, files = {}, {}, []
    for folder in sorted(os.listdir(src)):
        v = re.search(r'-v(\d+)(?:$|-)', folder)
        if v and int(v.group(1)) > 29:
            continue
        for name in os.listdir(os.path.join(src, folder)):
            files.append((folder, name))
            if folder.startswith('values') and name.endswith('.xml'):
                text = open(os.path.join(src, folder, name), encoding='utf-8').read()
                macros.update(re.findall(r'<macro name="([^"]+)">([^<]*)</macro>', text))
                fractions.update(re.findall(r'<dimen name="([^"]+)">([^<]*%)</dimen>', text))
    unknown = lambda m: m.group(0) if m.group(2) in public else ''
    for folder, name in files:
        path, out = os.path.join(src, folder, name), os.path.join(dest, folder, name)
        os.makedirs(os.path.dirname(out), exist_ok=True)
        if not name.endswith('.xml'):
            shutil.copy2(path, out)
            continue
        text = open(path, encoding='utf-8').read()
        text = re.sub(r'\s*<macro name="[^"]+">[^<]*</macro>', '', text)
        for _ in range(3):
            text = re.sub(r'@macro/([\w.]+)', lambda m: macros.get(m.group(1), m.group(0)), text)
        text = re.sub(r'\s*<dimen name="[^"]+">[^<]*%</dimen>', '', text)
        text = re.sub(r'@dimen/([\w.]+)', lambda m: fractions.get(m.group(1), m.group(0)), text)
        text = re.sub(r'<id name="([^"]+)"\s*/>', r'<item type="id" name="\1"/>', text)
        text = re.sub(r'<attr format="[^"]*" name="android:', '<attr name="android:', text)
        if not folder.startswith('values'):
            text = text.replace('"@id/', '"@+id/')
        # framework attrs that API 29 lacks: in styleables, styles and views
        text = re.sub(r'\s*<attr name="android:((\w+))"\s*/>',
                      lambda m: m.group(0) if 'attr/' + m.group(1) in public else '', text)
        text = re.sub(r'\s*<item name="android:(\w+)"[^>]*>[^<]*</item>',
                      lambda m: m.group(0) if 'attr/' + m.group(1) in public else '', text)
        text = re.sub(r'\s+android:(\w+)="[^"]*"', lambda m: m.group(0) if m.group(1) in ('id',) or
                      'attr/' + m.group(1) in public else '', text)
        text = re.sub(r'(<declare-styleable[^>]*>)(.*?)(</declare-styleable>)', dedupe_attrs, text, flags=re.S)
        with open(out, 'w', encoding='utf-8') as f:
            f.write(text)
    return dest


def dedupe_attrs(m):
    seen, parts = set(), []
    for piece in re.split(r'(<attr\b[^>]*?(?:/>|>.*?</attr>))', m.group(2), flags=re.S):
        name = re.match(r'<attr\s+name="([^"]+)"', piece)
        if name:
            if name.group(1) in seen:
                continue
            seen.add(name.group(1))
        parts.append(piece)
    return m.group(1) + ''.join(parts) + m.group(3)


# Support-library names that an AAR built before AndroidX still uses (SmartRefreshLayout), and the
# AndroidX classes that took their place: what Jetifier does for a Gradle build.
JETIFIED = {
    'android/support/annotation/': 'androidx/annotation/',
    'android/support/design/widget/AppBarLayout': 'com/google/android/material/appbar/AppBarLayout',
    'android/support/design/widget/CoordinatorLayout': 'androidx/coordinatorlayout/widget/CoordinatorLayout',
    'android/support/v4/content/ContextCompat': 'androidx/core/content/ContextCompat',
    'android/support/v4/view/NestedScrollingChildHelper': 'androidx/core/view/NestedScrollingChildHelper',
    'android/support/v4/view/NestedScrollingChild': 'androidx/core/view/NestedScrollingChild',
    'android/support/v4/view/NestedScrollingParentHelper': 'androidx/core/view/NestedScrollingParentHelper',
    'android/support/v4/view/NestedScrollingParent': 'androidx/core/view/NestedScrollingParent',
    'android/support/v4/view/ScrollingView': 'androidx/core/view/ScrollingView',
    'android/support/v4/view/ViewCompat': 'androidx/core/view/ViewCompat',
    'android/support/v4/view/ViewPager': 'androidx/viewpager/widget/ViewPager',
    'android/support/v4/widget/NestedScrollView': 'androidx/core/widget/NestedScrollView',
    'android/support/v7/widget/RecyclerView': 'androidx/recyclerview/widget/RecyclerView',
}
JETIFY = re.compile('|'.join(re.escape(k) + ('' if k.endswith('/') else r'(?=[;$<.]|$)') for k in JETIFIED))


def jetify(data):
    """The class file with the support-library names in its constant pool put as JETIFIED says."""
    out, pos = bytearray(data[:10]), 10
    count, i = int.from_bytes(data[8:10], 'big'), 1
    sizes = {3: 4, 4: 4, 5: 8, 6: 8, 7: 2, 8: 2, 9: 4, 10: 4, 11: 4, 12: 4, 15: 3, 16: 2, 17: 4, 18: 4, 19: 2, 20: 2}
    while i < count:
        tag = data[pos]
        if tag == 1:
            length = int.from_bytes(data[pos + 1:pos + 3], 'big')
            text = data[pos + 3:pos + 3 + length].decode('utf-8', 'surrogatepass')
            text = JETIFY.sub(lambda m: JETIFIED.get(m.group(0), 'androidx/annotation/'), text).encode('utf-8', 'surrogatepass')
            out += bytes([1]) + len(text).to_bytes(2, 'big') + text
            pos += 3 + length
        else:
            out += data[pos:pos + 1 + sizes[tag]]
            pos += 1 + sizes[tag]
        i += 2 if tag in (5, 6) else 1
    return bytes(out + data[pos:])


def manifest_package(manifest):
    m = re.search(r'package\s*=\s*"([^"]+)"', open(manifest, encoding='utf-8').read())
    return m.group(1) if m else None


def read_symbols(path):
    """R.txt lines: 'int TYPE NAME VALUE' or 'int[] styleable NAME { ... }'."""
    symbols = {}
    with open(path, encoding='utf-8') as f:
        for line in f:
            parts = line.split(None, 3)
            if len(parts) == 4:
                symbols[(parts[1], parts[2])] = (parts[0], parts[3].strip())
    return symbols


def write_r(package, symbols, merged, dest_root):
    by_type = {}
    for (rtype, name), (jtype, value) in symbols.items():
        jtype, value = merged.get((rtype, name), (jtype, value))
        by_type.setdefault(rtype, []).append((name, jtype, value))
    lines = [f'package {package};', '', 'public final class R {']
    for rtype in sorted(by_type):
        lines.append(f'  public static final class {rtype} {{')
        for name, jtype, value in sorted(by_type[rtype]):
            lines.append(f'    public static final {jtype} {name} = {value};')
        lines.append('  }')
    lines.append('}')
    dest = os.path.join(dest_root, *package.split('.'), 'R.java')
    os.makedirs(os.path.dirname(dest), exist_ok=True)
    with open(dest, 'w', encoding='utf-8') as f:
        f.write('\n'.join(lines) + '\n')


def resources(aars):
    manifest = os.path.join(ROOT, 'src', 'main', 'AndroidManifest.xml')
    res_dirs = [os.path.join(ROOT, 'src', 'main', 'res')]
    lib_res = [a for a in aars if os.path.isdir(os.path.join(a, 'res'))]
    assets = os.path.join(ROOT, 'src', 'main', 'assets')
    gen = os.path.join(TARGET, 'r-gen')
    apk = os.path.join(TARGET, 'resources.ap_')
    inputs = [manifest] + [os.path.join(b, n) for d in res_dirs + lib_res + [assets] if os.path.isdir(d)
                           for b, _, ns in os.walk(d) for n in ns]
    mark = os.path.join(TARGET, 'r-gen.stamp')
    key = stamp(inputs)
    if not (os.path.exists(mark) and open(mark).read() == key and os.path.exists(apk)):
        shutil.rmtree(gen, ignore_errors=True)
        os.makedirs(gen)
        public = framework_public()
        res_dirs += [d for d in (normalize_res(a, public) for a in lib_res) if os.path.isdir(d)]
        cmd = ['aapt', 'package', '-f', '-m', '--auto-add-overlay', '--no-version-vectors',
               '-M', manifest, '-I', FRAMEWORK, '-J', gen, '--output-text-symbols', gen, '-F', apk]
        for d in res_dirs:
            cmd += ['-S', d]
        if os.path.isdir(assets):
            cmd += ['-A', assets]
        run = subprocess.run(cmd, capture_output=True, text=True)
        if run.returncode != 0:
            sys.stderr.write(run.stdout + run.stderr)
            sys.exit('aapt failed')
        merged = read_symbols(os.path.join(gen, 'R.txt'))
        for a in aars:
            pkg, rtxt = manifest_package(os.path.join(a, 'AndroidManifest.xml')), os.path.join(a, 'R.txt')
            if pkg and pkg != APP_PACKAGE and os.path.exists(rtxt) and os.path.getsize(rtxt):
                write_r(pkg, read_symbols(rtxt), merged, gen)
        open(mark, 'w').write(key)
    shutil.copytree(gen, OUT_SRC, dirs_exist_ok=True, ignore=shutil.ignore_patterns('R.txt'))
    config = os.path.join(TARGET, 'classes', 'com', 'android', 'tools')
    os.makedirs(config, exist_ok=True)
    with open(os.path.join(config, 'test_config.properties'), 'w') as f:
        f.write(f'android_merged_manifest={manifest}\n'
                f'android_resource_apk={apk}\n'
                f'android_merged_assets={assets}\n'
                f'android_custom_package={APP_PACKAGE}\n')


if __name__ == '__main__':
    copy_compile_set()
    resources(unpack_aars())
