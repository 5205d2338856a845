#!/usr/bin/env bash
# Run by Maven (exec-maven-plugin, phase generate-sources): copies the sources that compile into
# one source root, <out>: src/main/java less the files listed in left-out.txt, plus stubs/.
# Usage: sources.sh <project dir> <out dir>
set -euo pipefail
base=${1:?project dir}
out=${2:?out dir}
cd "$base"
rm -rf "$out" && mkdir -p "$out"
find src/main/java -type f \( -name '*.kt' -o -name '*.java' \) | sort |
  grep -vxF -f <(sed -n 's/^\(src\/[^ :]*\):.*/\1/p' left-out.txt) |
  sed 's|^src/main/java/||' | (cd src/main/java && xargs -r cp --parents -t "$out")
[ -d stubs ] && cp -r stubs/. "$out"/
exit 0
