#!/usr/bin/env python3
"""The sources of the dependency graph, for the dagger-graph javac step. Run by exec-maven-plugin.

`dagger_graph.py <sources> <classes> <out>`, from the project's root: copies <sources>/de/lanrovo/app/core/di/*.java
(ApplicationComponent and the binding modules beside it) to <out>, with the graph cut to the classes that the build
holds (<classes>, compiled): a module that ApplicationComponent lists, or that a contributor module includes, and whose
class is not built (its screen, receiver or service is still left out of the build) is left out of the copy, and so is
a module of core/di that names a class the build does not hold. A contributor module that is left out only because some
of its includes are (a Java module of includes alone) is written to <out> with the includes that are built (and its @Binds, when the classes they name are built). So the
graph holds every screen of the build, and a screen joins it when it comes into the build. Prints what it leaves out.
"""
import os, re, shutil, sys

DI = 'de/lanrovo/app/core/di'
INCLUDES = re.compile(r'@Module\(includes\s*=\s*\{(.*?)\}\)', re.S)
IMPORT = re.compile(r'^import ([\w.]+);', re.M)


def main(sources, classes, out):
    left_out = []
    # the modules that the last run wrote to out were compiled by the dagger-graph step into classes: not built here
    written = set(os.path.relpath(os.path.join(d, f), out)[:-5].replace('/', '.')
                  for d, _, files in os.walk(out) for f in files if f.endswith('.java'))

    def built(name):
        return name not in written and os.path.exists(os.path.join(classes, name.replace('.', '/') + '.class'))

    def write(name, text):
        path = os.path.join(out, name.replace('.', '/') + '.java')
        os.makedirs(os.path.dirname(path), exist_ok=True)
        with open(path, 'w') as f:
            f.write(text)

    def cut(text, block, kept):
        """text with the class list `block` (a regex match) replaced by the kept entries."""
        return text[:block.start(1)] + '\n        ' + ',\n        '.join(kept) + '\n' + text[block.end(1):]

    def imports(text, package):
        table = dict((i.rsplit('.', 1)[1], i) for i in IMPORT.findall(text))
        return lambda simple: table.get(simple, package + '.' + simple)

    def usable(name):
        """Whether module `name` is built, or written to out with the includes that are built."""
        if built(name):
            return True
        source = os.path.join(sources, name.replace('.', '/') + '.java')
        text = open(source).read() if os.path.exists(source) else ''
        block = INCLUDES.search(text)
        if not block or re.search(r"@Provides|subcomponents", text):
            left_out.append(name)
            return False
        resolve = imports(text, name.rsplit('.', 1)[0])
        listed = [resolve(c) for c in re.findall(r'(\w+)\.class', block.group(1))]
        if any(i.startswith('de.lanrovo.') and i not in listed and not built(i) for i in IMPORT.findall(text)):
            left_out.append(name)
            return False
        kept = [c.rsplit('.', 1)[1] + '.class' for c in listed if usable(c)]
        write(name, cut(text, block, kept))
        return True

    shutil.rmtree(out, ignore_errors=True)
    os.makedirs(out)
    own = {}
    for file in sorted(os.listdir(os.path.join(sources, DI))):
        if file.endswith('.java'):
            own['de.lanrovo.app.core.di.' + file[:-5]] = open(os.path.join(sources, DI, file)).read()
    for name, text in list(own.items()):
        if name.endswith('Component'):
            continue
        missing = [i for i in IMPORT.findall(text) if i.startswith('de.lanrovo.') and i not in own and not built(i)]
        if missing:
            left_out.append(name)
            del own[name]
        else:
            write(name, text)
    component = own['de.lanrovo.app.core.di.ApplicationComponent']
    block = re.search(r'@Component\(modules\s*=\s*\{(.*?)\}\)', component, re.S)
    resolve = imports(component, 'de.lanrovo.app.core.di')
    kept = []
    for module in re.findall(r'(\w+)\.class', block.group(1)):
        name = resolve(module)
        if name.startswith('dagger.') or name in own or (name not in left_out and usable(name)):
            kept.append(module + '.class')
        elif name not in left_out:
            left_out.append(name)
    component = cut(component, block, kept)
    # the holder interfaces that the component extends: those of the screens left out of the build wait with them
    holders_out = []
    holders = re.search(r'interface ApplicationComponent extends(.*?)\{', component, re.S)
    if holders:
        kept = []
        for holder in re.findall(r'[\w.]+', holders.group(1)):
            outer, _, inner = holder.partition('.')
            name = resolve(outer) + ('$' + inner.replace('.', '$') if inner else '')
            if built(name):
                kept.append(holder)
            else:
                holders_out.append(holder)
        component = (component[:holders.start(1)] + ('\n        ' + ',\n        '.join(kept) if kept else '') + ' '
                     + component[holders.end(1):]).replace('ApplicationComponent extends {', 'ApplicationComponent {')
        waiting = set(resolve(h.partition('.')[0]) for h in re.findall(r'[\w.]+', holders.group(1))) - \
            set(resolve(h.partition('.')[0]) for h in kept)
        left_out.extend(waiting)
    # drop the imports of the modules left out, which javac could not resolve
    component = re.sub(r'^import ([\w.]+);\n', lambda m: '' if m.group(1) in left_out else m.group(0), component,
                       flags=re.M)
    write('de.lanrovo.app.core.di.ApplicationComponent', component)
    if holders_out:
        print('dagger-graph: %d holders wait with their screens: %s' % (len(holders_out), ' '.join(holders_out)))
    left_out = [n for n in left_out if n not in waiting] if holders else left_out
    if left_out:
        print('dagger-graph: %d modules wait with the screens left out of the build: %s'
              % (len(left_out), ' '.join(sorted(n.rsplit('.', 1)[1] for n in set(left_out)))))


if __name__ == '__main__':
    main(*sys.argv[1:4])
