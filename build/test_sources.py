"""Copies the tests that a run asks for (mvn test -Dtest=A*,B) and the shared test support into
target/test-src, the test sources that Maven compiles: one unfinished test then can't stop another's run.
Without -Dtest (CI) every test is copied. The start (src/start/java) and the stand-ins that run on test-scoped
libraries (prepare.WITH_TESTS, from stubs/) are always copied too."""
import fnmatch, os, shutil, sys

sys.path.insert(0, os.path.dirname(os.path.abspath(__file__)))
from prepare import STUBS, WITH_TESTS

ROOT = os.path.dirname(os.path.dirname(os.path.abspath(__file__)))
SRC = os.path.join(ROOT, 'src', 'test', 'java')
OUT = os.path.join(ROOT, 'target', 'test-src')
START = os.path.join(ROOT, 'src', 'start', 'java')

arg = sys.argv[1] if len(sys.argv) > 1 else ''
patterns = [] if not arg or arg.startswith('${') else [p.strip().split('#')[0].split('.')[-1] for p in arg.split(',') if p.strip()]
shutil.rmtree(OUT, ignore_errors=True)
for base, _, names in os.walk(SRC):
    for name in names:
        path = os.path.join(base, name)
        rel = os.path.relpath(path, SRC)
        simple = os.path.splitext(name)[0]
        if not patterns or os.sep + 'support' + os.sep in os.sep + rel or any(fnmatch.fnmatch(simple, p) for p in patterns):
            os.makedirs(os.path.join(OUT, os.path.dirname(rel)), exist_ok=True)
            shutil.copy2(path, os.path.join(OUT, rel))
for rel in WITH_TESTS:
    os.makedirs(os.path.join(OUT, os.path.dirname(rel)), exist_ok=True)
    shutil.copy2(os.path.join(STUBS, rel), os.path.join(OUT, rel))
shutil.copytree(START, OUT, dirs_exist_ok=True)
