#!/usr/bin/env python3
"""The Android part of the Maven build, in place of Android's Gradle plugin. Run by exec-maven-plugin.

`android.py classes <aar folder> <classes folder>`, in build/android-libs: every <name>.aar that maven-dependency-plugin
copied to <aar folder> is unpacked to <aar folder>/<name>, and its classes.jar and libs/*.jar go into <classes folder>,
which that module packs into the jar that the app compiles and runs against (Maven puts no AAR on a class path).

`android.py resources <aar folder> <build folder> <R packages>`, in the app, from the project's root:
1. each AAR's res/ is copied to <build folder>/aar-res/<name>, rewritten where Debian's aapt (v1, API 29) does not
   know what it uses (android-build-notes.md);
2. the ids of the first commit's R$<type>.java files are pinned (but attr and anim, see pinned_ids) in <build folder>/res-pinned/values/public.xml;
3. aapt packages src/main/res with the AARs' resources into <build folder>/resources.ap_ (what Robolectric reads),
   writes R.java for de.lanrovo.app and the given packages, and, from its R.txt, an R class for each AAR with just
   the symbols of that AAR, as Gradle does for libraries;
4. <build folder>/robolectric/com/android/tools/test_config.properties tells Robolectric where these are.
"""
import os, re, shutil, subprocess, sys, zipfile

FRAMEWORK = '/usr/share/android-framework-res/framework-res.apk'
APP_PACKAGE = 'de.lanrovo.app'
MANIFEST = os.path.abspath('src/main/AndroidManifest.xml')
APP_RES = os.path.abspath('src/main/res')
ASSETS = os.path.abspath('src/main/assets')
MACRO = re.compile(r'<macro\s+name="([^"]+)"\s*>(.*?)</macro>', re.S)


def classes(aar_dir, out):
    for aar in sorted(n for n in os.listdir(aar_dir) if n.endswith('.aar')):
        name = aar[:-4]
        shutil.rmtree(os.path.join(aar_dir, name), ignore_errors=True)
        with zipfile.ZipFile(os.path.join(aar_dir, aar)) as z:
            z.extractall(os.path.join(aar_dir, name))
        jars = [os.path.join(aar_dir, name, 'classes.jar')]
        libs = os.path.join(aar_dir, name, 'libs')
        if os.path.isdir(libs):
            jars += [os.path.join(libs, n) for n in sorted(os.listdir(libs)) if n.endswith('.jar')]
        for jar in filter(os.path.isfile, jars):
            with zipfile.ZipFile(jar) as z:
                z.extractall(out, [n for n in z.namelist() if not re.match(r'META-INF/[^/]*\.(MF|SF|RSA|DSA)$', n)])


def rewrite_values(text):
    text = re.sub(r'\s*<attr name="android:lStar"\s*/>', '', text)
    text = re.sub(r'\s*android:lStar="[^"]*"', '', text)
    text = re.sub(r'<item name="android:lStar">[^<]*</item>', '', text)
    text = MACRO.sub('', text)
    text = re.sub(r'<id\s+name="([^"]+)"\s*(/>|>\s*</id>)', r'<item type="id" name="\1"/>', text)
    text = re.sub(r'<dimen\s+name="([^"]+)"\s*>([^<]*%)</dimen>', r'<item name="\1" type="dimen">\2</item>', text)
    return re.sub(r'<declare-styleable.*?</declare-styleable>',
                  lambda m: re.sub(r'<attr\b[^>]*name="android:[^>]*>',
                                   lambda a: re.sub(r'\s+format="[^"]*"', '', a.group(0)), m.group(0)),
                  text, flags=re.S)


def copy_res(aar, dest):
    """Copies one unpacked AAR's res/ to dest, as aapt v1 can read it; returns the AAR's package."""
    macros, files = {}, []
    for folder, _, names in os.walk(os.path.join(aar, 'res')):
        kind = os.path.basename(folder)
        if re.search(r'-v3[0-9]\b', kind):
            continue
        for name in names:
            files.append((os.path.join(folder, name), kind))
            if kind.startswith('values') and name.endswith('.xml'):
                with open(files[-1][0], encoding='utf-8') as f:
                    macros.update((m.group(1), m.group(2).strip()) for m in MACRO.finditer(f.read()))
    for path, kind in files:
        out = os.path.join(dest, os.path.relpath(path, aar))
        os.makedirs(os.path.dirname(out), exist_ok=True)
        if not path.endswith('.xml'):
            shutil.copyfile(path, out)
            continue
        with open(path, encoding='utf-8') as f:
            text = f.read()
        if kind.startswith('values'):
            text = rewrite_values(text)
        text = re.sub(r'@macro/([A-Za-z0-9_.]+)', lambda m: macros.get(m.group(1), m.group(0)), text)
        if kind.startswith('layout'):
            text = text.replace('="@id/', '="@+id/')
        with open(out, 'w', encoding='utf-8') as f:
            f.write(text)
    with open(os.path.join(aar, 'AndroidManifest.xml'), encoding='utf-8') as f:
        return re.search(r'package="([^"]+)"', f.read()).group(1)


def defined_resources(res):
    """(type, R field name) of what a res folder defines, with the resource's own name (a style's has dots): values
    entries, files, and ids that layouts and menus add."""
    found = {}
    for folder, _, names in os.walk(res):
        kind = os.path.basename(folder).split('-')[0]
        for name in names:
            path = os.path.join(folder, name)
            if kind != 'values':
                found[(kind, name.split('.')[0])] = name.split('.')[0]
            if not name.endswith('.xml'):
                continue
            with open(path, encoding='utf-8') as f:
                text = f.read()
            found.update((('id', n), n) for n in re.findall(r'@\+id/(\w+)', text))
            if kind == 'values':
                for tag, attrs in re.findall(r'<([\w-]+)\s([^>]*\bname="[^"]+"[^>]*)>', text):
                    name = re.search(r'\bname="([^"]+)"', attrs).group(1)
                    item_type = re.search(r'\btype="([^"]+)"', attrs)
                    tag = {'string-array': 'array', 'integer-array': 'array', 'declare-styleable': 'styleable'}.get(
                        tag, item_type.group(1) if tag == 'item' and item_type else tag)
                    found[(tag, name.replace('.', '_'))] = name
    return found


def pinned_ids(target):
    """public.xml from the first commit's R$<type>.java files, for what src/main/res defines. Styleables are arrays
    that follow their attrs; attr and anim stay unpinned, since aapt v1 must give attr the first type (0x01), which
    the first commit gives to anim."""
    rows = {}
    defined = defined_resources(APP_RES)
    base = os.path.abspath('src/main/java')
    for folder, _, names in os.walk(base):
        if os.path.relpath(folder, base).startswith('androidx'):
            continue
        for name in names:
            m = re.match(r'R\$(\w+)\.java$', name)
            if m and m.group(1) not in ('styleable', 'attr', 'anim'):
                with open(os.path.join(folder, name), encoding='utf-8') as f:
                    for field, value in re.findall(r'int (\w+) = (0x[0-9a-fA-F]+|\d+);', f.read()):
                        if (m.group(1), field) in defined:
                            rows[(m.group(1), defined[(m.group(1), field)])] = int(value, 0)
    res = os.path.join(target, 'res-pinned')
    os.makedirs(os.path.join(res, 'values'), exist_ok=True)
    with open(os.path.join(res, 'values/public.xml'), 'w', encoding='utf-8') as f:
        f.write('<?xml version="1.0" encoding="utf-8"?>\n<resources>\n')
        for (kind, name), value in sorted(rows.items(), key=lambda r: r[1]):
            f.write('    <public type="%s" name="%s" id="0x%08x"/>\n' % (kind, name, value))
        f.write('</resources>\n')
    return res


def library_r(package, symbols_file, values, r_out):
    """R.java for one AAR: the names of its R.txt with the app's values."""
    fields = {}
    with open(symbols_file, encoding='utf-8') as f:
        for line in f:
            parts = line.split(' ', 3)
            if len(parts) == 4 and (parts[1], parts[2]) in values:
                fields.setdefault(parts[1], []).append(values[(parts[1], parts[2])])
            elif len(parts) == 4 and (parts[1], parts[2].replace('_android_', '_')) in values:
                # an android: attr that aapt v1 does not know (android:lStar): its index is that of the library's
                # own attr of the same name, which the library reads in its place
                value = values[(parts[1], parts[2].replace('_android_', '_'))].rsplit(' = ', 1)[1]
                fields.setdefault(parts[1], []).append('final int %s = %s' % (parts[2], value))
    folder = os.path.join(r_out, *package.split('.'))
    os.makedirs(folder, exist_ok=True)
    with open(os.path.join(folder, 'R.java'), 'w', encoding='utf-8') as f:
        f.write('package %s;\n\npublic final class R {\n' % package)
        for kind in sorted(fields):
            f.write('  public static final class %s {\n' % kind)
            f.writelines('    public static %s;\n' % decl for decl in fields[kind])
            f.write('  }\n')
        f.write('}\n')


def resources(aar_dir, target, own):
    res_root = os.path.join(target, 'aar-res')
    r_out = os.path.join(target, 'generated-sources/r')
    shutil.rmtree(res_root, ignore_errors=True)
    shutil.rmtree(r_out, ignore_errors=True)
    os.makedirs(r_out)
    libraries = [(copy_res(os.path.join(aar_dir, n), os.path.join(res_root, n)), os.path.join(res_root, n, 'res'),
                  os.path.join(aar_dir, n, 'R.txt')) for n in sorted(os.listdir(aar_dir))
                 if os.path.isdir(os.path.join(aar_dir, n))]
    cmd = ['aapt', 'package', '-f', '-m', '--auto-add-overlay', '--no-version-vectors', '-M', MANIFEST,
           '-I', FRAMEWORK, '-J', r_out, '-F', os.path.join(target, 'resources.ap_'),
           '--output-text-symbols', target, '--extra-packages', ':'.join(own), '-S', pinned_ids(target)]
    for res in [APP_RES] + [res for _, res, _ in libraries]:
        if os.path.isdir(res):
            cmd += ['-S', res]
    if os.path.isdir(ASSETS):
        cmd += ['-A', ASSETS]
    subprocess.run(cmd, check=True)
    values = {}
    with open(os.path.join(target, 'R.txt'), encoding='utf-8') as f:
        for line in f:
            kind, rtype, name, value = line.rstrip('\n').split(' ', 3)
            values[(rtype, name)] = 'final %s %s = %s' % (kind, name, value)
    for package, _, symbols in libraries:
        if package not in own and package != APP_PACKAGE and os.path.isfile(symbols):
            library_r(package, symbols, values, r_out)
    config = os.path.join(target, 'robolectric/com/android/tools')
    os.makedirs(config, exist_ok=True)
    with open(os.path.join(config, 'test_config.properties'), 'w', encoding='utf-8') as f:
        f.write('android_merged_manifest=%s\n' % MANIFEST)
        f.write('android_resource_apk=%s\n' % os.path.join(target, 'resources.ap_'))
        if os.path.isdir(ASSETS):
            f.write('android_merged_assets=%s\n' % ASSETS)
        f.write('android_custom_package=%s\n' % APP_PACKAGE)


if __name__ == '__main__':
    if sys.argv[1] == 'classes':
        classes(sys.argv[2], sys.argv[3])
    else:
        resources(os.path.abspath(sys.argv[2]), os.path.abspath(sys.argv[3]), sys.argv[4].split(':'))
