#!/usr/bin/env python3
"""Writes values/public.xml into the res folder given: it pins each resource that the tree's R classes
name, and that src/main/res or an AAR's res defines, to the number those R classes give it. Debian's aapt
(aapt 1) must give attr the first type id, where those R classes have anim: attr and anim keep the
numbers that aapt gives them (no code reads them from those R classes)."""
import glob, os, re, sys

top, out = sys.argv[1], sys.argv[2]
named = {}
for f in glob.glob(top + '/src/main/java/**/R.java', recursive=True):
    kind = None
    for line in open(f, encoding='utf-8'):
        m = re.search(r'class (\w+) \{', line)
        if m:
            kind = m.group(1)
            continue
        m = re.search(r'int (\w+)\s*=\s*(-?\d+);', line)
        if m and kind not in ('styleable', 'attr', 'anim'):
            named[(kind, m.group(1))] = int(m.group(2))

defined = {}  # (type, name as R spells it) -> name as the resources spell it
res_dirs = [top + '/src/main/res'] + glob.glob(top + '/aars/target/aar/*/res')
for res in res_dirs:
    for path in glob.glob(res + '/*/*'):
        folder = os.path.basename(os.path.dirname(path)).split('-')[0]
        name = os.path.basename(path).split('.')[0]
        text = open(path, encoding='utf-8', errors='replace').read() if path.endswith('.xml') else ''
        if folder == 'values':
            for m in re.finditer(r'<(\w+)[^>]*?\bname="([^"]+)"[^>]*?>', text):
                tag, nm = m.group(1), m.group(2)
                typ = re.search(r'\btype="(\w+)"', m.group(0))
                kind = typ.group(1) if tag == 'item' and typ else tag
                kind = {'string-array': 'array', 'integer-array': 'array'}.get(kind, kind)
                if kind == 'attr' and ('format=' not in m.group(0) and nm.startswith('android:')):
                    continue
                defined[(kind, nm.replace('.', '_'))] = nm
        else:
            defined[(folder, name)] = name
        for m in re.finditer(r'@\+id/(\w+)', text):
            defined[('id', m.group(1))] = m.group(1)

os.makedirs(out + '/values', exist_ok=True)
with open(out + '/values/public.xml', 'w', encoding='utf-8') as f:
    f.write('<?xml version="1.0" encoding="utf-8"?>\n<resources>\n')
    for (kind, name), num in sorted(named.items(), key=lambda e: e[1]):
        if (kind, name) in defined:
            f.write('    <public type="%s" name="%s" id="0x%08x"/>\n' % (kind, defined[(kind, name)], num))
            if kind == 'id':  # an id that only a layout declares counts as undefined here
                f.write('    <item type="id" name="%s"/>\n' % name)
    f.write('</resources>\n')
