"""Writes res/values/public.xml: every id of the committed R.java files whose resource one of the
res dirs defines, so that aapt gives each committed name its committed id.
usage: gen_public.py SRC_JAVA OUT_PUBLIC_XML RES_DIR [RES_DIR ...]"""
import os, re, sys, glob
import xml.etree.ElementTree as ET
sys.path.insert(0, os.path.dirname(__file__))
from rparse import parse_committed

src, out, res_dirs = sys.argv[1], sys.argv[2], sys.argv[3:]
_, entries, arrays, idx = parse_committed(src)
# attrs known only from a committed styleable array: array[k] is the id of the attr whose index
# constant <Styleable>_<attr> is k
for sname, variants in arrays.items():
    for arr in variants:
        for n, vs in idx.items():
            if n.startswith(sname + '_'):
                for k in vs:
                    if k < len(arr) and arr[k] >> 24 == 0x7f:
                        entries.setdefault(('attr', n[len(sname) + 1:]), {arr[k]: set()})
VALUE_TAGS = {'string': 'string', 'color': 'color', 'dimen': 'dimen', 'style': 'style', 'attr': 'attr',
              'integer': 'integer', 'bool': 'bool', 'string-array': 'array', 'array': 'array',
              'integer-array': 'array', 'plurals': 'plurals', 'fraction': 'fraction', 'id': 'id'}
defined = {}   # (type, R name) -> XML name
values_ids = set()
layout_ids = set()   # ids declared only by "@+id/" in files: aapt v1 can pin them only once values declare them
def define(t, n):
    if n and not n.startswith('android:'):
        defined[(t, n.replace('.', '_'))] = n
for d in res_dirs:
    for f in glob.glob(os.path.join(d, '*', '*')):
        if os.path.abspath(f) == os.path.abspath(out):
            continue
        folder = os.path.basename(os.path.dirname(f)).split('-')[0]
        base = os.path.basename(f).split('.')[0]
        if folder != 'values':
            define(folder, base)
        if not f.endswith('.xml'):
            continue
        text = open(f, encoding='utf-8', errors='replace').read()
        for m in re.finditer(r'"@\+id/([\w.]+)"', text):
            define('id', m.group(1))
            layout_ids.add(m.group(1))
        if folder != 'values':
            continue
        try:
            root = ET.fromstring(text.encode('utf-8'))
        except ET.ParseError:
            continue
        for e in root.iter():
            if e.tag == 'item' and e.get('type') == 'id':
                values_ids.add(e.get('name'))
            if e.tag == 'item' and e.get('type'):
                define(e.get('type'), e.get('name'))
            elif e.tag in VALUE_TAGS:
                define(VALUE_TAGS[e.tag], e.get('name'))
pub = []
for (t, n), ids in sorted(entries.items(), key=lambda kv: min(kv[1])):
    if t == 'id' and n in layout_ids and n not in values_ids:
        pub.append(f'    <item type="id" name="{n}" />')
for (t, n), ids in sorted(entries.items(), key=lambda kv: min(kv[1])):
    if (t, n) in defined:
        pub.append(f'    <public type="{t}" name="{defined[(t, n)]}" id="0x{min(ids):08x}" />')
text = '<?xml version="1.0" encoding="utf-8"?>\n<resources>\n' + '\n'.join(pub) + '\n</resources>\n'
if not os.path.exists(out) or open(out).read() != text:
    os.makedirs(os.path.dirname(out), exist_ok=True)
    open(out, 'w').write(text)
print(f'gen_public.py: {sum(1 for l in pub if "<public" in l)} of {len(entries)} committed ids pinned')
