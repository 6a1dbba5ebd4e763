#!/usr/bin/env python3
"""Unzips the AARs listed in TARGET/aars.txt for a build without the Android Gradle plugin:
classes.jar and libs/*.jar into TARGET/classes; res/ into TARGET/aar-res/NAME/res, turned into
forms that Debian's aapt 1 reads; the manifest packages into TARGET/aar-packages.txt and the res
folders into TARGET/aar-resdirs.txt. Usage: unpack_aars.py TARGET"""
import io, os, re, sys, zipfile

# attrs that styleables name but no library defines, and the API 31 attr aapt 1 does not know
UNDEFINED_ATTRS = {'flow_horizontalSeparator', 'flow_verticalSeparator', 'android:lStar'}


def api_level(folder):
    m = re.search(r'-v(\d+)(-|$)', folder)
    return int(m.group(1)) if m else 0


def fix_styleable(block):
    seen = set()

    def attr(m):
        name = re.search(r'name="([^"]+)"', m.group(0)).group(1)
        if name in seen or name in UNDEFINED_ATTRS:
            return ''
        seen.add(name)
        if name.startswith('android:'):
            return '<attr name="%s"/>' % name
        return m.group(0)
    return re.sub(r'<attr\b[^>]*?/>|<attr\b[^>]*?>.*?</attr>', attr, block, flags=re.S)


def fix_values(text):
    text = re.sub(r'<macro\b[^>]*>.*?</macro>', '', text, flags=re.S)
    text = re.sub(r'<id\s+name="([^"]+)"\s*(/>|>\s*</id>)', r'<item type="id" name="\1"/>', text)
    text = re.sub(r'<dimen\s+name="([^"]+)">([^<]*%)</dimen>',
                  r'<item type="dimen" format="fraction" name="\1">\2</item>', text)
    text = re.sub(r'<declare-styleable\b.*?</declare-styleable>', lambda m: fix_styleable(m.group(0)),
                  text, flags=re.S)
    return text


def unpack(aar, target):
    name = os.path.basename(aar)[:-4]
    classes = os.path.join(target, 'classes')
    res_out = os.path.join(target, 'aar-res', name, 'res')
    package = None
    with zipfile.ZipFile(aar) as z:
        files = {}
        for entry in z.namelist():
            if entry == 'classes.jar' or (entry.startswith('libs/') and entry.endswith('.jar')):
                with zipfile.ZipFile(io.BytesIO(z.read(entry))) as j:
                    for member in j.namelist():
                        # kotlinc finds top-level declarations through META-INF/*.kotlin_module
                        if not member.endswith('/') and (not member.startswith('META-INF/')
                                                         or member.endswith('.kotlin_module')):
                            j.extract(member, classes)
            elif entry == 'AndroidManifest.xml':
                package = re.search(r'package="([^"]+)"', z.read(entry).decode()).group(1)
            elif entry.startswith('res/') and not entry.endswith('/'):
                folder = entry.split('/')[1]
                if api_level(folder) < 30:
                    files[entry[4:]] = z.read(entry)
    if not files:
        return package, None
    macros = {}
    for path, data in files.items():
        if path.startswith('values') and path.endswith('.xml'):
            for m in re.finditer(rb'<macro\s+name="([^"]+)">(.*?)</macro>', data, re.S):
                macros[m.group(1).decode()] = m.group(2).decode().strip()
    for path, data in files.items():
        if path.endswith('.xml'):
            text = data.decode('utf-8')
            for key, value in macros.items():
                text = text.replace('@macro/' + key, value)
            if path.startswith('values'):
                text = fix_values(text)
            elif path.startswith('layout'):
                text = text.replace('"@id/', '"@+id/')
            data = text.encode('utf-8')
        out = os.path.join(res_out, path)
        os.makedirs(os.path.dirname(out), exist_ok=True)
        with open(out, 'wb') as f:
            f.write(data)
    return package, res_out


def main():
    target = sys.argv[1]
    listing = open(os.path.join(target, 'aars.txt')).read().strip()
    stamp = os.path.join(target, 'aars.stamp')
    if os.path.exists(stamp) and open(stamp).read() == listing:
        return
    packages, resdirs = [], []
    for aar in sorted(listing.split(os.pathsep)):
        package, res = unpack(aar, target)
        if package:
            packages.append(package)
        if res:
            resdirs.append(res)
    with open(os.path.join(target, 'aar-packages.txt'), 'w') as f:
        f.write('\n'.join(sorted(set(packages))) + '\n')
    with open(os.path.join(target, 'aar-resdirs.txt'), 'w') as f:
        f.write('\n'.join(resdirs) + '\n')
    with open(stamp, 'w') as f:
        f.write(listing)


if __name__ == '__main__':
    main()
