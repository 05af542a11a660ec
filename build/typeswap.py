#!/usr/bin/env python3
"""Android step, after aapt (see build/android.sh): trades the resource types 0x01 and 0x04 of package 0x7f.

The first commit numbers anim 0x7f01.... and attr 0x7f04...., but this aapt always makes attr type 0x01.
So aapt runs on a public.xml whose anim and attr numbers have their type bytes traded (anim at 0x7f04....,
attr at 0x7f01...., same entries), and this script trades them back in what aapt wrote:
- every R.java under the given directory (fields and styleable arrays);
- in the resource apk, resources.arsc (type spec and type chunks, the package's type names, every
  reference: values, map parents, map keys) and every compiled XML (attribute resource map, attribute and
  text values).
Usage: typeswap.py <generated R dir> <resources.ap_>
"""
import os
import re
import struct
import sys
import zipfile

PACKAGE = 0x7f
A, B = 0x01, 0x04

# chunk types (ResourceTypes.h)
RES_STRING_POOL_TYPE = 0x0001
RES_TABLE_TYPE = 0x0002
RES_XML_TYPE = 0x0003
RES_XML_START_ELEMENT_TYPE = 0x0102
RES_XML_CDATA_TYPE = 0x0104
RES_XML_RESOURCE_MAP_TYPE = 0x0180
RES_TABLE_PACKAGE_TYPE = 0x0200
RES_TABLE_TYPE_TYPE = 0x0201
RES_TABLE_TYPE_SPEC_TYPE = 0x0202
# Res_value data types whose data is a resource id
REFERENCE_TYPES = (0x01, 0x02, 0x07, 0x08)   # reference, attribute, dynamic reference, dynamic attribute
SORTED_FLAG = 1 << 0
FLAG_COMPLEX = 0x0001
FLAG_SPARSE = 0x01
NO_ENTRY = 0xffffffff


def swap_id(v):
    if v >> 24 == PACKAGE:
        t = (v >> 16) & 0xff
        if t == A:
            return (v & 0xff00ffff) | (B << 16)
        if t == B:
            return (v & 0xff00ffff) | (A << 16)
    return v


def swap_type(t):
    return B if t == A else A if t == B else t


def chunks(data, start, end):
    """(offset, type, header size, size) of each chunk in data[start:end]"""
    while start < end:
        ctype, hsize, size = struct.unpack_from('<HHI', data, start)
        if size < 8 or start + size > end:
            raise ValueError('bad chunk at %d' % start)
        yield start, ctype, hsize, size
        start += size


def swap_value(data, off):
    """a Res_value at off: size(2) res0(1) dataType(1) data(4)"""
    dtype = data[off + 3]
    if dtype in REFERENCE_TYPES:
        v, = struct.unpack_from('<I', data, off + 4)
        struct.pack_into('<I', data, off + 4, swap_id(v))


# ---- R.java

HEX = re.compile(r'\b0x7f0([14])([0-9a-f]{4})\b')
ARRAY = re.compile(r'public static final int\[\] (\w+) = \{([^}]*)\};')


def swap_java(path):
    text = open(path, encoding='utf-8').read()
    new = HEX.sub(lambda m: '0x7f0%d%s' % (swap_type(int(m.group(1))), m.group(2)), text)
    # a styleable array must stay ascending (obtainStyledAttributes needs it, and the index fields follow it):
    # attrs all move the same way, from 0x7f01.... to 0x7f04...., so the order holds
    for m in ARRAY.finditer(new):
        ids = [int(x, 16) & 0xffffffff for x in re.findall(r'0x[0-9a-fA-F]+', m.group(2))]
        if ids != sorted(ids):
            raise SystemExit('%s: styleable %s no longer ascending' % (path, m.group(1)))
    if new != text:
        with open(path, 'w', encoding='utf-8') as f:
            f.write(new)


# ---- resources.arsc

def swap_type_names(data, pool):
    """the type name of id i is string i-1 of the package's type string pool"""
    count, = struct.unpack_from('<I', data, pool + 8)
    flags, = struct.unpack_from('<I', data, pool + 16)
    hsize, = struct.unpack_from('<H', data, pool + 2)
    if count < max(A, B):
        raise ValueError('type string pool holds %d names' % count)
    offsets = pool + hsize
    a, = struct.unpack_from('<I', data, offsets + 4 * (A - 1))
    b, = struct.unpack_from('<I', data, offsets + 4 * (B - 1))
    struct.pack_into('<I', data, offsets + 4 * (A - 1), b)
    struct.pack_into('<I', data, offsets + 4 * (B - 1), a)
    struct.pack_into('<I', data, pool + 16, flags & ~SORTED_FLAG)


def swap_entries(data, off, hsize):
    """a ResTable_type chunk: its id, and every value and map of its entries"""
    data[off + 8] = swap_type(data[off + 8])
    if data[off + 9] & FLAG_SPARSE:
        raise ValueError('sparse type chunk')
    count, entries = struct.unpack_from('<II', data, off + 12)
    for i in range(count):
        eoff, = struct.unpack_from('<I', data, off + hsize + 4 * i)
        if eoff == NO_ENTRY:
            continue
        e = off + entries + eoff
        esize, eflags = struct.unpack_from('<HH', data, e)
        if not eflags & FLAG_COMPLEX:
            swap_value(data, e + esize)
            continue
        # ResTable_map_entry: parent, count, then count ResTable_map (name, Res_value)
        parent, n = struct.unpack_from('<II', data, e + 8)
        struct.pack_into('<I', data, e + 8, swap_id(parent))
        maps = []
        for k in range(n):
            m = e + esize + 12 * k
            name, = struct.unpack_from('<I', data, m)
            swap_value(data, m + 4)
            maps.append((swap_id(name), bytes(data[m + 4:m + 12]), name))
        # a bag's keys stand in ascending order (the runtime merges a style with its parent by key)
        if [x[2] for x in maps] == sorted(x[2] for x in maps):
            maps.sort(key=lambda x: x[0])
        for k, (name, value, _) in enumerate(maps):
            m = e + esize + 12 * k
            struct.pack_into('<I', data, m, name)
            data[m + 4:m + 12] = value


def swap_package(data, off, hsize, size):
    pid, = struct.unpack_from('<I', data, off + 8)
    if pid != PACKAGE:
        return
    type_strings, = struct.unpack_from('<I', data, off + 268)
    key_strings, = struct.unpack_from('<I', data, off + 276)
    swap_type_names(data, off + type_strings)
    # the type chunks follow the header and the two string pools
    start = off + max(hsize, type_strings + struct.unpack_from('<I', data, off + type_strings + 4)[0],
                      key_strings + struct.unpack_from('<I', data, off + key_strings + 4)[0])
    parts = []
    for c, ctype, chsize, csize in chunks(data, start, off + size):
        if ctype == RES_TABLE_TYPE_SPEC_TYPE:
            data[c + 8] = swap_type(data[c + 8])
        elif ctype == RES_TABLE_TYPE_TYPE:
            swap_entries(data, c, chsize)
        parts.append((c, ctype, csize))
    # the type chunks again in the order of their ids, each type's spec before its configurations
    typed = [p for p in parts if p[1] in (RES_TABLE_TYPE_SPEC_TYPE, RES_TABLE_TYPE_TYPE)]
    other = [p for p in parts if p not in typed]
    typed.sort(key=lambda p: (data[p[0] + 8], p[1] != RES_TABLE_TYPE_SPEC_TYPE))
    out = b''.join(bytes(data[c:c + csize]) for c, _, csize in typed + other)
    data[start:off + size] = out


def swap_arsc(blob):
    data = bytearray(blob)
    ctype, hsize, size = struct.unpack_from('<HHI', data, 0)
    if ctype != RES_TABLE_TYPE:
        raise ValueError('not a resource table')
    for c, ctype, chsize, csize in chunks(data, hsize, size):
        if ctype == RES_TABLE_PACKAGE_TYPE:
            swap_package(data, c, chsize, csize)
    return bytes(data)


# ---- compiled XML

def swap_xml(blob):
    data = bytearray(blob)
    ctype, hsize, size = struct.unpack_from('<HHI', data, 0)
    for c, ctype, chsize, csize in chunks(data, hsize, size):
        if ctype == RES_XML_RESOURCE_MAP_TYPE:
            # the resource id of each attribute name (string i has ids[i]); attrs all move the same way, so
            # the ids keep their order
            ids = list(struct.unpack_from('<%dI' % ((csize - chsize) // 4), data, c + chsize))
            struct.pack_into('<%dI' % len(ids), data, c + chsize, *[swap_id(v) for v in ids])
        elif ctype == RES_XML_START_ELEMENT_TYPE:
            # ResXMLTree_attrExt: ns, name, attributeStart, attributeSize, attributeCount, ...
            ext = c + chsize
            astart, asize, acount = struct.unpack_from('<HHH', data, ext + 8)
            for k in range(acount):
                # ResXMLTree_attribute: ns, name, rawValue, typedValue
                swap_value(data, ext + astart + asize * k + 12)
        elif ctype == RES_XML_CDATA_TYPE:
            swap_value(data, c + chsize + 4)
    return bytes(data)


def swap_apk(path):
    tmp = path + '.typeswap'
    with zipfile.ZipFile(path) as src, zipfile.ZipFile(tmp, 'w') as dst:
        for info in src.infolist():
            blob = src.read(info)
            if info.filename == 'resources.arsc':
                blob = swap_arsc(blob)
            elif info.filename.endswith('.xml') and blob[:4] == b'\x03\x00\x08\x00':
                blob = swap_xml(blob)
            dst.writestr(info, blob)
    os.replace(tmp, path)


def main(gen, apk):
    for root, _, files in os.walk(gen):
        if 'R.java' in files:
            swap_java(os.path.join(root, 'R.java'))
    swap_apk(apk)


if __name__ == '__main__':
    main(*sys.argv[1:])
