#!/usr/bin/env python3
"""The full-compile report: compiles every first-commit file, on the list of files kept out or not,
with kotlinc and javac, and prints the errors per file and per area (../shared/areas.tsv).

  python3 build/report.py            every file; the whole report goes to target/report/report.txt
  python3 build/report.py --area A   the files of area A alone (and every file that is not of the
                                     first commit), against the classes of the last build: quick,
                                     three may run at once; target/report/A/report.txt
  python3 build/report.py --admit [A]  takes every file (of area A; all files without A) off
                                     build/excluded.txt, then shrinks: compiles the compile set and
                                     moves each file of src/main/java that fails (added files too)
                                     back onto the list, with its first error as the reason, until
                                     the set compiles. Then `mvn compile` builds it.

It needs the class path of a build that ran at least to generate-sources (mvn generate-sources).
Whole runs take turns through /tmp/full-compile.lock.
"""
import collections, fcntl, os, re, shutil, subprocess, sys, time

sys.path.insert(0, os.path.dirname(os.path.abspath(__file__)))
from prepare import WITH_TESTS

ROOT = os.path.dirname(os.path.dirname(os.path.abspath(__file__)))
SRC = os.path.join(ROOT, 'src', 'main', 'java')
STUBS = os.path.join(ROOT, 'stubs')
TARGET = os.path.join(ROOT, 'target')
OUT = os.path.join(TARGET, 'report')
EXCLUDED = os.path.join(ROOT, 'build', 'excluded.txt')
AREAS = os.path.join(ROOT, '..', 'shared', 'areas.tsv')
KOTLIN_ERROR = re.compile(r'^(?:e: )?(?:file://)?([^\s:]+\.kts?):(\d+):\d+:? (?:error: )?(.*)$')
JAVA_ERROR = re.compile(r'^([^\s:]+\.java):(\d+): error: (.*)$')


def sh(cmd, **kw):
    return subprocess.run(cmd, capture_output=True, text=True, **{'cwd': ROOT, **kw})


def first_commit_files():
    root = sh(['git', 'rev-list', '--max-parents=0', 'HEAD'], cwd=ROOT).stdout.split()[-1]
    names = sh(['git', 'ls-tree', '-r', '--name-only', root, 'src/main/java'], cwd=ROOT).stdout.split('\n')
    now = moved()
    return [now.get(n, n) for n in (os.path.relpath(os.path.join(ROOT, n), SRC) for n in names if n.endswith(('.kt', '.java')))]


def moved():
    """First-commit files since moved (by git mv) to where their package puts them: old path -> new path,
    both under src/main/java. Git's renames, and a file gone from its first-commit folder that now lies
    at the end of that path (app/app/holder/X.kt -> app/holder/X.kt) when git sees too little of it kept."""
    root = sh(['git', 'rev-list', '--max-parents=0', 'HEAD'], cwd=ROOT).stdout.split()[-1]
    diff = sh(['git', 'diff', '--name-status', '--diff-filter=DR', '-M', root, '--', 'src/main/java'], cwd=ROOT)
    table = {}
    for row in (l.split('\t') for l in diff.stdout.splitlines()):
        old = os.path.relpath(os.path.join(ROOT, row[1]), SRC)
        if row[0].startswith('R'):
            table[old] = os.path.relpath(os.path.join(ROOT, row[2]), SRC)
        else:
            parts = old.split('/')
            ends = ['/'.join(parts[i:]) for i in range(1, len(parts) - 1)]
            found = [e for e in ends if os.path.isfile(os.path.join(SRC, e))]
            if found:
                table[old] = found[0]
    return table


def all_sources():
    found = []
    for root in (SRC, STUBS):
        for base, _, files in os.walk(root):
            found += [os.path.join(base, n) for n in files if n.endswith(('.kt', '.java'))]
    # stand-ins on test-scoped libraries compile with the tests (build/prepare.py WITH_TESTS), not here
    return [f for f in found if os.path.relpath(f, STUBS) not in WITH_TESTS]


def read_excluded():
    rows = collections.OrderedDict()
    with open(EXCLUDED, encoding='utf-8') as f:
        for line in f:
            line = line.rstrip('\n')
            if line and not line.startswith('#'):
                path, _, reason = line.partition('\t')
                rows[path.strip()] = reason.strip()
    return rows


def class_path():
    cp = open(os.path.join(TARGET, 'classpath.txt')).read().strip().split(os.pathsep)
    return [p for p in cp if p] + [os.path.join(TARGET, 'aar-classes')]


def kotlinc_class_path():
    out = os.path.join(TARGET, 'kotlinc-cp.txt')
    if not os.path.exists(out) or 'parcelize' not in open(out).read():
        run = sh(['mvn', '-q', '-f', os.path.join(ROOT, 'build', 'kotlinc-pom.xml'), 'dependency:build-classpath',
                  '-Dmdep.outputFile=' + out])
        if run.returncode:
            sys.exit(run.stdout + run.stderr)
    return open(out).read().strip()


def kotlinc(sources, java_roots, cp, dest):
    """Errors as {file: [(line, message)]}; classes in dest when there are none."""
    shutil.rmtree(dest, ignore_errors=True)
    os.makedirs(dest, exist_ok=True)
    args = os.path.join(OUT, 'kotlinc.args')
    with open(args, 'w') as f:
        plugin = ['-Xplugin=' + p for p in kotlinc_class_path().split(os.pathsep) if 'kotlin-parcelize-compiler' in p]
        f.write('\n'.join(plugin + ['-no-stdlib', '-no-reflect', '-jvm-target', '17', '-Xallow-kotlin-package', '-nowarn',
                           '-cp', os.pathsep.join(cp), '-d', dest] + sources + java_roots))
    run = sh(['java', '-Xmx8g', '-Xss8m', '-cp', kotlinc_class_path(),
              'org.jetbrains.kotlin.cli.jvm.K2JVMCompiler', '@' + args])
    return parse(run.stdout + run.stderr, KOTLIN_ERROR, 'kotlinc'), run.returncode == 0


def javac(sources, cp, dest):
    shutil.rmtree(dest, ignore_errors=True)
    os.makedirs(dest, exist_ok=True)
    args = os.path.join(OUT, 'javac.args')
    with open(args, 'w') as f:
        f.write('\n'.join(['-d', dest, '-cp', os.pathsep.join(cp), '-proc:none', '-nowarn', '-encoding', 'UTF-8',
                           '--release', '17', '-XDshould-stop.ifError=FLOW', '-Xmaxerrs', '1000000', '-J-Xmx6g'] + sources))
    run = sh(['javac', '@' + args])
    return parse(run.stdout + run.stderr, JAVA_ERROR, 'javac'), run.returncode == 0


def kotlin_names():
    """Simple names of the classes that Kotlin sources declare: javac sees them only once kotlinc has
    compiled, so a Java error naming one of them waits on the Kotlin files."""
    names = set()
    for f in all_sources():
        if f.endswith('.kt'):
            names.add(os.path.basename(f)[:-3])
            names.update(re.findall(r'^\s*(?:[a-z]+\s+)*(?:class|interface|object)\s+(\w+)',
                                    open(f, encoding='utf-8', errors='ignore').read(), re.M))
    return names


def parse(text, pattern, tool):
    errors = collections.defaultdict(list)
    (open(os.path.join(OUT, tool + '-output.txt'), 'w')).write(text)
    lines = text.splitlines()
    kt = kotlin_names() if tool == 'javac' else set()
    for i, line in enumerate(lines):
        m = pattern.match(line)
        if m:
            msg = m.group(3)
            if tool == 'javac' and msg.startswith('cannot find symbol'):
                sym = next((l.split(':', 1)[1].strip() for l in lines[i + 1:i + 5] if l.strip().startswith('symbol:')), '')
                kind, _, name = sym.partition(' ')
                msg += f' ({sym})' if sym else ''
                if kind in ('class', 'variable') and name in kt:
                    msg += ' [waits on Kotlin]'
            pkg = re.match(r'package ([\w.]+) does not exist', msg) if tool == 'javac' else None
            if pkg and (pkg.group(1).split('.')[0] in kt or pkg.group(1).split('.')[-1] in kt) or pkg and any(os.path.isdir(d) and any(n.endswith('.kt') for n in os.listdir(d))
                           for d in (os.path.join(b, *pkg.group(1).split('.')) for b in (SRC, STUBS))):
                msg += ' [waits on Kotlin]'
            errors[os.path.realpath(os.path.join(ROOT, m.group(1)))].append((int(m.group(2)), msg))
    for path, found in errors.items():
        # a Java class whose supertype is a Kotlin class that javac can't see yet: its calls of inherited
        # members and its overrides wait on Kotlin too
        if path.endswith('.java') and os.path.exists(path):
            src = open(path, encoding='utf-8', errors='ignore').read().splitlines()
            if any(m.endswith('[waits on Kotlin]') and n <= len(src) and re.search(r'\b(extends|implements)\b', src[n - 1])
                   for n, m in found):
                found[:] = [(n, m if m.endswith('[waits on Kotlin]') or not re.match(
                    r'method does not override|cannot find symbol \((method|variable super)', m)
                    else m + ' [waits on Kotlin]') for n, m in found]
    return errors


def areas():
    table = {}
    if os.path.exists(AREAS):
        for line in open(AREAS, encoding='utf-8'):
            parts = line.rstrip('\n').split('\t')
            if len(parts) == 2 and not line.startswith('#'):
                table[parts[1]] = parts[0]
    for old, new in moved().items():
        if old in table:
            table[new] = table[old]
    return table


def r_roots():
    gen = os.path.join(TARGET, 'r-gen')
    return [gen] if os.path.isdir(gen) else []


def full(only=None):
    files = all_sources()
    area_of, out_list, first = areas(), read_excluded(), set(first_commit_files())
    if only:
        files = [f for f in files if not f.startswith(SRC + os.sep) or os.path.relpath(f, SRC) not in first
                 or area_of.get(os.path.relpath(f, SRC)) in only]
    kt = [f for f in files if f.endswith('.kt')]
    java = [f for f in files if f.endswith('.java')]
    cp = class_path() + [os.path.join(TARGET, 'classes')]
    rfiles = [os.path.join(b, n) for g in r_roots() for b, _, ns in os.walk(g) for n in ns if n.endswith('.java')]
    every_java = [f for f in all_sources() if f.endswith('.java')] + rfiles
    kerr, kok = kotlinc(kt, every_java, cp, os.path.join(OUT, 'kotlin-classes'))
    # once every Kotlin file compiles, javac reads the fresh Kotlin classes: its errors are then real
    jcp = class_path() + [os.path.join(OUT, 'kotlin-classes'), os.path.join(TARGET, 'classes')] if kok else cp
    jerr, _ = javac(java + rfiles, jcp, os.path.join(OUT, 'java-classes'))
    errors = {**kerr, **jerr}
    per_area = collections.defaultdict(lambda: [0, 0, 0, 0, 0])  # files, with errors, errors, files out, Java errors waiting on Kotlin
    lines = []
    for path in sorted(files):
        rel = os.path.relpath(path, SRC) if path.startswith(SRC + os.sep) else os.path.relpath(path, ROOT)
        area = area_of.get(rel, 'added' if rel not in first else '?')
        if path.startswith(STUBS + os.sep):
            area = 'stubs'
        row = per_area[area]
        row[0] += 1
        row[3] += rel in out_list
        found = errors.get(os.path.realpath(path), [])
        if found:
            row[1] += 1
            row[2] += len(found)
            waits = sum(m.endswith('[waits on Kotlin]') for _, m in found)
            row[4] += waits
            lines.append(f'{rel}  [{area}]  {len(found)} errors' + (f' ({waits} wait on Kotlin)' if waits else ''))
            lines += [f'    {n}: {msg}' for n, msg in found[:20]]
    summary = ['area                  files  with errors  errors  out of build  wait on Kotlin']
    total = [0, 0, 0, 0, 0]
    for area in sorted(per_area):
        r = per_area[area]
        total = [a + b for a, b in zip(total, r)]
        summary.append(f'{area:<20} {r[0]:>6} {r[1]:>12} {r[2]:>7} {r[3]:>13} {r[4]:>14}')
    summary.append(f'{"all":<20} {total[0]:>6} {total[1]:>12} {total[2]:>7} {total[3]:>13} {total[4]:>14}')
    text = '\n'.join(lines + ['', 'Summary (' + time.strftime('%Y-%m-%d %H:%M') + ')'] + summary) + '\n'
    open(os.path.join(OUT, 'report.txt'), 'w').write(text)
    open(os.path.join(OUT, 'summary.txt'), 'w').write('\n'.join(summary) + '\n')
    print('\n'.join(summary))
    print('per-file errors: ' + os.path.relpath(os.path.join(OUT, 'report.txt'), ROOT))


def shrink(admit=None):
    rows = read_excluded()
    first = first_commit_files()
    if admit is not None:
        area_of = areas()
        rows = collections.OrderedDict((p, r) for p, r in rows.items() if admit and p in area_of and area_of[p] not in admit)
    while True:
        files = sorted(f for f in all_sources() if f.startswith(STUBS + os.sep) or os.path.relpath(f, SRC) not in rows)
        kt = [f for f in files if f.endswith('.kt')]
        java = [f for f in files if f.endswith('.java')]
        rfiles = [os.path.join(b, n) for g in r_roots() for b, _, ns in os.walk(g) for n in ns if n.endswith('.java')]
        kdest = os.path.join(OUT, 'set-kotlin')
        bad, ok = kotlinc(kt, java + rfiles, class_path(), kdest)
        if ok:
            bad, ok = javac(java + rfiles, class_path() + [kdest], os.path.join(OUT, 'set-java'))
        if ok:
            break
        bad = {p: e for p, e in bad.items() if p.startswith(SRC + os.sep)}
        if not bad:
            sys.exit('errors outside src/main/java (stubs or R): see '
                     'target/report/kotlinc-output.txt or javac-output.txt')
        for p, e in bad.items():
            rows[os.path.relpath(p, SRC)] = e[0][1][:200]
        print(f'moved {len(bad)} files out; {len(files) - len(bad)} left in the set', flush=True)
        write_excluded(rows)
    out = sum(1 for f in first if f in rows)
    print(f'the compile set compiles: {len(first) - out} of {len(first)} first-commit files; '
          f'{len(rows) - out} added files wait on the list too')


def write_excluded(rows):
    head = [l for l in open(EXCLUDED, encoding='utf-8') if l.startswith('#')]
    with open(EXCLUDED, 'w', encoding='utf-8') as f:
        f.writelines(head)
        for path in sorted(rows):
            f.write(f'{path}\t{rows[path]}\n')


def slot(count):
    """One of count places to run in, waiting for a free one."""
    while True:
        for i in range(count):
            lock = open(f'/tmp/area-compile-{i}.lock', 'w')
            try:
                fcntl.flock(lock, fcntl.LOCK_EX | fcntl.LOCK_NB)
                return lock
            except OSError:
                lock.close()
        time.sleep(5)


if __name__ == '__main__':
    args = sys.argv[1:]
    chosen = [args[i + 1] for i, a in enumerate(args) if a == '--area' and i + 1 < len(args)]
    with open('/tmp/full-compile.lock', 'w') as lock:
        if not os.environ.get('FULL_COMPILE_LOCK_HELD'):
            fcntl.flock(lock, fcntl.LOCK_EX)
        # R and the resource package from the resources as they are now
        prepared = sh(['python3', os.path.join(ROOT, 'build', 'prepare.py')])
        if prepared.returncode:
            sys.exit('build/prepare.py failed:\n' + prepared.stdout + prepared.stderr)
        if '--admit' in args:
            os.makedirs(OUT, exist_ok=True)
            rest = args[args.index('--admit') + 1:]
            shrink(set(a for a in rest if not a.startswith('-')))
            built = sh(['mvn', '-q', 'compile'])
            print(built.stdout[-5000:] + built.stderr[-5000:] if built.returncode else 'mvn compile: the set is built')
            sys.exit(built.returncode)
        if not chosen:
            os.makedirs(OUT, exist_ok=True)
            full()
            sys.exit(0)
    OUT = os.path.join(OUT, '-'.join(chosen))
    os.makedirs(OUT, exist_ok=True)
    with slot(3):
        full(set(chosen))
