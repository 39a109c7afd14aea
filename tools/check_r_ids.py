#!/usr/bin/env python3
"""Fails when aapt gave a resource another id than the committed R.java gives it.

Usage: check_r_ids.py <committed R.java> <aapt's generated R.java>
"""
import re
import sys


def ids(path):
    found = {}
    for kind, body in re.findall(r"class (\w+) \{(.*?)\n    \}", open(path).read(), re.S):
        for name, value in re.findall(r"int (\w+)=(0x[0-9a-fA-F]+);", body):
            found[kind + "." + name] = int(value, 16)
    return found


committed, generated = ids(sys.argv[1]), ids(sys.argv[2])
wrong = ["%s is 0x%08x, R.java has %s" % (name, value, hex(committed[name]) if name in committed else "none")
         for name, value in sorted(generated.items()) if committed.get(name) != value]
print("\n".join(wrong) or "resource ids match R.java (%d)" % len(generated))
sys.exit(1 if wrong else 0)
