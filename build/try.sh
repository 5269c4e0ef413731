#!/usr/bin/env bash
# Developer check that leaves target/ alone: copies the work tree to /tmp/try-NAME, leaves out
# there whatever does not compile (build/left-out.py), and runs Maven offline with the given
# arguments, e.g.  build/try.sh goods test -Dtest='GoodsListTest'
set -euo pipefail
name=$1; shift
src="$(cd "$(dirname "$0")/.." && pwd)"
dst=/tmp/try-$name
rm -rf "$dst" && mkdir -p "$dst"
(cd "$src" && tar cf - --exclude=./.git --exclude=./target/surefire-reports .) | (cd "$dst" && tar xf -)
cd "$dst"
bash build/aapt.sh
[ -f target/cp.txt ] || mvn -o -B -q generate-sources dependency:build-classpath -Dmdep.outputFile=target/cp.txt
python3 build/left-out.py
mvn -o -B -q "$@"
