#!/bin/bash
# Called by Maven (generate-sources) from the project's base directory.
# Lays the build's sources into target/staged-src: every file under src/main/java except those that
# build-excluded.txt names (first field of each line, a path below src/main/java; '#' starts a comment),
# and every file under stubs/ (the stand-ins for outside packages that no registry serves).
set -euo pipefail
out=target/staged-src
# classes of files that have left the build must not linger: target/classes is refilled on every build
# (tools/aars.sh puts the AARs' classes back)
rm -rf "$out" target/classes; mkdir -p "$out"
list=$(mktemp)
(cd src/main/java && find . -type f \( -name '*.java' -o -name '*.kt' \) | sed 's|^\./||' | sort) > "$list.all"
sed -e 's/#.*//' -e 's/[[:space:]].*//' build-excluded.txt 2>/dev/null | grep -v '^$' | sort -u > "$list.ex" || true
comm -23 "$list.all" "$list.ex" > "$list"
tar -C src/main/java -cf - -T "$list" | tar -C "$out" -xf -
[ -d stubs ] && (cd stubs && find . -type f \( -name '*.java' -o -name '*.kt' \) -print0 | tar --null -cf - -T -) | tar -C "$out" -xf -
rm -f "$list" "$list.all" "$list.ex"
