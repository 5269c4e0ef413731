#!/usr/bin/env python3
"""Recomputes the pom's list of left-out files: compiles src/main/java, stubs and the aapt R with
javac, leaves out each file that fails, and repeats until the rest compiles. Needs target/cp.txt and
the aapt output (one `mvn test-compile` makes both). Rewrites the block between the BEGIN/END
markers in pom.xml; files named in ALWAYS stay out (one copy of a class that stands twice)."""
import os, re, subprocess, sys, tempfile
os.chdir(os.path.join(os.path.dirname(os.path.abspath(__file__)), '..'))
ALWAYS = {'android/support/v7/appcompat/R$string.java'}
def files(root):
    for d, _, fs in os.walk(root):
        for f in fs:
            if f.endswith('.java'):
                yield os.path.join(d, f)
main = sorted(os.path.relpath(p, 'src/main/java') for p in files('src/main/java'))
other = sorted(list(files('stubs')) + list(files('target/generated-sources/aapt')))
cp = 'target/classes:' + open('target/cp.txt').read().strip()
out = set()
while True:
    todo = ['src/main/java/' + p for p in main if p not in out and p not in ALWAYS] + other
    with tempfile.TemporaryDirectory() as tmp:
        argf = os.path.join(tmp, 'args')
        open(argf, 'w').write('\n'.join('"%s"' % f for f in todo))
        r = subprocess.run(['javac', '-nowarn', '-encoding', 'UTF-8', '-proc:none', '-source', '8', '-target', '8',
                            '-Xmaxerrs', '100000', '-d', tmp + '/o', '-cp', cp, '@' + argf],
                           capture_output=True, text=True)
    bad = {os.path.relpath(m, 'src/main/java') for m in re.findall(r'^(src/main/java/\S+\.java):\d+: error', r.stderr, re.M)}
    other_bad = set(re.findall(r'^((?:stubs|target)/\S+\.java):\d+: error', r.stderr, re.M))
    if other_bad:
        sys.exit('errors outside src/main/java:\n' + '\n'.join(sorted(other_bad)) + '\n' + r.stderr[-3000:])
    if not bad:
        if r.returncode != 0:
            sys.exit(r.stderr[-3000:])
        break
    out |= bad
    print('left out so far:', len(out), file=sys.stderr)
pom = open('pom.xml').read()
block = ''.join('            <exclude>%s</exclude>\n' % p for p in sorted(out))
pom = re.sub(r'(<!-- BEGIN left out[^\n]*\n)(.*?)(\s*<!-- END left out -->)', lambda m: m.group(1) + block + m.group(3).lstrip('\n'), pom, flags=re.S)
open('pom.xml', 'w').write(pom)
print('%d of %d files left out' % (len(out), len(main)))
