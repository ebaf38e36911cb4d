#!/usr/bin/env python3
"""Copies the sources that the build compiles into target/src-build: src/main/java less the files that
excluded-sources.txt names (one path a line, relative to src/main/java, matched exactly), and stubs/sdk."""
import os, shutil, sys

top, out = sys.argv[1], sys.argv[2]
excluded = {l.strip() for l in open(os.path.join(top, 'excluded-sources.txt'), encoding='utf-8') if l.strip()}
shutil.rmtree(out, ignore_errors=True)
for base, skip in ((os.path.join(top, 'src/main/java'), excluded), (os.path.join(top, 'stubs/sdk'), set())):
    for folder, _, files in os.walk(base):
        for name in files:
            rel = os.path.relpath(os.path.join(folder, name), base)
            if rel in skip:
                continue
            dest = os.path.join(out, rel)
            os.makedirs(os.path.dirname(dest), exist_ok=True)
            shutil.copy2(os.path.join(folder, name), dest)
