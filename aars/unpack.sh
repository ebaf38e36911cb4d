#!/usr/bin/env bash
# Unpacks each AAR copied to $1/aar-files: its classes into $1/classes (this module's jar), its res folder
# and manifest into $1/aar/<name> for aapt. Debian's aapt rejects <id name="x"/>, so those become items.
set -e
target=$1
rm -rf "$target/aar" "$target/classes"; mkdir -p "$target/aar" "$target/classes"
for f in "$target"/aar-files/*.aar; do
    name=$(basename "$f" .aar)
    dir="$target/aar/$name"
    mkdir -p "$dir"
    unzip -q -o "$f" 'classes.jar' 'res/*' 'AndroidManifest.xml' 'assets/*' -d "$dir" 2>/dev/null || true
    if [ -f "$dir/classes.jar" ]; then
        unzip -q -o "$dir/classes.jar" -x 'META-INF/MANIFEST.MF' -d "$target/classes"
    fi
done
# Debian's aapt (aapt 1) also rejects an attribute named twice in one declare-styleable, and an @id/ that a
# layout names before another layout declares it, and a format given again for a framework attribute: drop
# the repeats and those formats, and let each such reference declare its id.
python3 - "$target/aar" <<'PY'
import glob, re, sys
for f in glob.glob(sys.argv[1] + '/*/res/values*/*.xml'):
    s = open(f, encoding='utf-8').read()
    t = re.sub(r'<id name="([^"]*)"\s*/>', r'<item type="id" name="\1"/>', s)
    t = re.sub(r'<attr format="[^"]*" name="(android:[^"]*)"/>', r'<attr name="\1"/>', t)
    def dedupe(m):
        seen, out = set(), []
        for line in m.group(0).split('\n'):
            a = re.search(r'<attr name="([^"]*)"[^>]*/>', line)
            if a and a.group(1) in seen:
                continue
            if a:
                seen.add(a.group(1))
            out.append(line)
        return '\n'.join(out)
    t = re.sub(r'<declare-styleable[^>]*>.*?</declare-styleable>', dedupe, t, flags=re.S)
    if t != s:
        open(f, 'w', encoding='utf-8').write(t)
for f in glob.glob(sys.argv[1] + '/*/res/layout*/*.xml'):
    s = open(f, encoding='utf-8').read()
    t = re.sub(r'"@id/', '"@+id/', s)
    if t != s:
        open(f, 'w', encoding='utf-8').write(t)
PY
