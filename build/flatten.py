#!/usr/bin/env python3
"""Writes the pom's library list with every transitive dependency named, with its type.

AndroidX and most Android libraries publish POMs whose dependencies on other AARs carry no
<type>aar</type>, so Maven asks for jars that don't exist. This reads build/libraries.txt (one
'group:artifact:version' a line: the libraries the code imports), walks their POMs (fetched by
Maven into ~/.m2), takes the highest version of each library met, and writes the block between
'<!-- LIBRARIES -->' and '<!-- /LIBRARIES -->' in pom.xml: each one with its packaging as its type
and with its own dependencies excluded, since they are all named here.

  python3 build/flatten.py
"""
import os, re, subprocess, sys, tempfile
import xml.etree.ElementTree as ET

ROOT = os.path.dirname(os.path.dirname(os.path.abspath(__file__)))
REPO = os.path.expanduser('~/.m2/repository')
NS = '{http://maven.apache.org/POM/4.0.0}'
SKIP_GROUPS = ('org.jetbrains.kotlin',  # the pom names kotlin-stdlib at the build's own version
               'org.json')  # android-all holds org.json


def pom_path(g, a, v):
    return os.path.join(REPO, *g.split('.'), a, v, f'{a}-{v}.pom')


def fetch(coords):
    """Downloads the POMs of coords (g, a, v) in one Maven run."""
    missing = [c for c in coords if not os.path.exists(pom_path(*c))]
    if not missing:
        return
    deps = ''.join(f'<dependency><groupId>{g}</groupId><artifactId>{a}</artifactId><version>{v}</version>'
                   f'<type>pom</type><exclusions><exclusion><groupId>*</groupId><artifactId>*</artifactId>'
                   f'</exclusion></exclusions></dependency>' for g, a, v in missing)
    with tempfile.TemporaryDirectory() as d:
        with open(os.path.join(d, 'pom.xml'), 'w') as f:
            f.write('<project xmlns="http://maven.apache.org/POM/4.0.0"><modelVersion>4.0.0</modelVersion>'
                    '<groupId>t</groupId><artifactId>t</artifactId><version>1</version><packaging>pom</packaging>'
                    f'<dependencies>{deps}</dependencies></project>')
        subprocess.run(['mvn', '-q', '-f', os.path.join(d, 'pom.xml'), '-fae', 'dependency:resolve'],
                       capture_output=True)


def text(el, name):
    child = el.find(NS + name)
    return child.text.strip() if child is not None and child.text else None


def read_pom(g, a, v):
    """(packaging, [(g, a, v)]) of the compile and runtime dependencies."""
    path = pom_path(g, a, v)
    if not os.path.exists(path):
        return None, []
    root = ET.parse(path).getroot()
    props = {'project.version': v, 'project.groupId': g, 'pom.version': v}
    p = root.find(NS + 'properties')
    if p is not None:
        props.update({c.tag.replace(NS, ''): (c.text or '').strip() for c in p})
    sub = lambda s: re.sub(r'\$\{([^}]+)\}', lambda m: props.get(m.group(1), m.group(0)), s or '')
    deps = []
    listed = root.find(NS + 'dependencies')
    for d in (listed if listed is not None else []):
        scope = text(d, 'scope') or 'compile'
        if scope not in ('compile', 'runtime') or text(d, 'optional') == 'true':
            continue
        dg, da, dv = sub(text(d, 'groupId')), sub(text(d, 'artifactId')), sub(text(d, 'version'))
        if not dv or '$' in dv:
            continue
        dv = dv.strip('[]()').split(',')[0]
        deps.append((dg, da, dv))
    return text(root, 'packaging') or 'jar', deps


def version_key(v):
    return [int(p) if p.isdigit() else -1 for p in re.split(r'[.-]', v)]


def main():
    wanted = {}
    for line in open(os.path.join(ROOT, 'build', 'libraries.txt')):
        line = line.split('#')[0].strip()
        if line:
            g, a, v = line.split(':')
            wanted[(g, a)] = v
    pinned = dict(wanted)
    chosen, frontier = {}, [(g, a, v) for (g, a), v in wanted.items()]
    while frontier:
        fetch(frontier)
        nxt = []
        for g, a, v in frontier:
            key = (g, a)
            if key in chosen and version_key(chosen[key][0]) >= version_key(v):
                continue
            if key in pinned and v != pinned[key]:
                continue
            packaging, deps = read_pom(g, a, v)
            if packaging is None:
                print(f'no POM for {g}:{a}:{v}', file=sys.stderr)
                continue
            chosen[key] = (v, packaging)
            nxt += [d for d in deps if d[0] not in SKIP_GROUPS]
        frontier = nxt
    block = []
    for (g, a), (v, packaging) in sorted(chosen.items()):
        if packaging == 'pom':
            continue
        kind = '' if packaging in ('jar', 'bundle') else f'<type>{packaging}</type>'
        block.append(f'    <dependency><groupId>{g}</groupId><artifactId>{a}</artifactId><version>{v}</version>{kind}'
                     '<exclusions><exclusion><groupId>*</groupId><artifactId>*</artifactId></exclusion></exclusions>'
                     '</dependency>')
    pom = open(os.path.join(ROOT, 'pom.xml')).read()
    start, end = pom.index('<!-- LIBRARIES'), pom.index('    <!-- /LIBRARIES -->')
    pom = pom[:start] + '<!-- LIBRARIES: written by build/flatten.py from build/libraries.txt -->\n' + \
        '\n'.join(block) + '\n' + pom[end:]
    open(os.path.join(ROOT, 'pom.xml'), 'w').write(pom)
    print(f'{len(block)} libraries')


if __name__ == '__main__':
    main()
