#!/usr/bin/env bash
# Developer check without Maven: compiles the given .java files (and, on demand, whatever they
# reference under src/main/java, stubs and the aapt output) into OUT. Needs one `mvn test-compile`
# (or `mvn generate-sources dependency:build-classpath -Dmdep.outputFile=target/cp.txt`) first.
# Usage: build/jc.sh OUT file.java...
set -u
cd "$(dirname "$0")/.."
out=$1; shift
mkdir -p "$out"
javac -nowarn -encoding UTF-8 -proc:none -source 8 -target 8 -Xmaxerrs 100000 -implicit:class \
  -d "$out" -cp "target/classes:$(cat target/cp.txt)" \
  -sourcepath "src/main/java:stubs:target/generated-sources/aapt" "$@" 2>&1 | grep -v "^warning: \[options\]\|^Note:"
