#!/usr/bin/env python3
"""Compiles what Maven compiles (src/main/java less tools/excluded.txt, stubs/, the aapt R), with
kotlinc then javac, faster than `mvn compile` and with every error listed.

  tools/fixpoint.py                  compile once, print the errors (grouped by file)
  tools/fixpoint.py --exclude        repeat, adding each failing file to tools/excluded.txt, until green
  tools/fixpoint.py --only PREFIX    print only the errors of files under src/main/java/PREFIX

Needs `mvn -B -q generate-sources` run once (R, AAR classes in target/classes); writes target/fp/."""
import fnmatch, glob, os, re, shutil, subprocess, sys

repo = os.path.abspath(os.path.join(os.path.dirname(__file__), '..'))
args = sys.argv[1:]
EXCLUDE = '--exclude' in args
ONLY = args[args.index('--only') + 1] if '--only' in args else None
M2 = os.path.expanduser('~/.m2/repository')
KOTLINC = ':'.join([
    f'{M2}/org/jetbrains/kotlin/kotlin-compiler-embeddable/2.2.0/kotlin-compiler-embeddable-2.2.0.jar',
    f'{M2}/org/jetbrains/kotlin/kotlin-stdlib/2.2.0/kotlin-stdlib-2.2.0.jar',
    f'{M2}/org/jetbrains/kotlin/kotlin-script-runtime/2.2.0/kotlin-script-runtime-2.2.0.jar',
    f'{M2}/org/jetbrains/kotlin/kotlin-reflect/1.6.10/kotlin-reflect-1.6.10.jar',
    f'{M2}/org/jetbrains/kotlin/kotlin-daemon-embeddable/2.2.0/kotlin-daemon-embeddable-2.2.0.jar',
    f'{M2}/org/jetbrains/kotlinx/kotlinx-coroutines-core-jvm/1.8.0/kotlinx-coroutines-core-jvm-1.8.0.jar',
    f'{M2}/org/jetbrains/annotations/13.0/annotations-13.0.jar'] +
    glob.glob(f'{M2}/org/jetbrains/intellij/deps/trove4j/*/*.jar')[:1])
OUT = repo + '/target/fp'
SRC = repo + '/src/main/java'


def classpath():
    cpfile = repo + '/target/cp.txt'
    if not os.path.exists(cpfile) or os.path.getmtime(cpfile) < os.path.getmtime(repo + '/pom.xml'):
        subprocess.run(['mvn', '-B', '-q', '-o', 'dependency:build-classpath', '-Dmdep.outputFile=' + cpfile],
                       cwd=repo, check=True)
    return open(cpfile).read().strip() + ':' + repo + '/target/classes'


def excluded(rel, patterns):
    for p in patterns:
        if p.startswith('**/') and fnmatch.fnmatch(os.path.basename(rel), p[3:]):
            return True
        if p.endswith('/**') and rel.startswith(p[:-3] + '/'):
            return True
        if fnmatch.fnmatch(rel, p):
            return True
    return False


def sources():
    patterns = [l.split('#')[0].strip() for l in open(repo + '/tools/excluded.txt')
                if l.strip() and not l.startswith('#')]
    files = []
    for d, _, fs in os.walk(SRC):
        for f in fs:
            p = os.path.join(d, f)
            if f.endswith(('.kt', '.java')) and not excluded(os.path.relpath(p, SRC), patterns):
                files.append(p)
    for root in [repo + '/stubs', repo + '/target/generated-sources/aapt']:
        for d, _, fs in os.walk(root):
            files += [os.path.join(d, f) for f in fs if f.endswith(('.kt', '.java'))]
    return files


def run(cmd):
    r = subprocess.run(cmd, capture_output=True, text=True, cwd=repo)
    return r.returncode, r.stdout + r.stderr


def kotlin(files, cp):
    shutil.rmtree(OUT, ignore_errors=True)
    os.makedirs(OUT + '/k')
    open(OUT + '/kfiles', 'w').write('\n'.join(files))
    rc, log = run(['java', '-Xmx4g', '-Xss8m', '-cp', KOTLINC, 'org.jetbrains.kotlin.cli.jvm.K2JVMCompiler',
                   '-no-stdlib', '-no-reflect', '-nowarn', '-Xnullability-annotations=@android.annotation:warn', '-jvm-target', '17', '-d', OUT + '/k', '-cp', cp,
                   '@' + OUT + '/kfiles'])
    bad = {os.path.abspath(os.path.join(repo, m)) for m in re.findall(r'(?m)^([^:\s]+\.(?:kt|java)):\d+:\d+: error', log)}
    bad |= set(re.findall(r'(?m)^File being compiled: (\S+)', log))
    return rc, log, bad


def javac(files, cp):
    os.makedirs(OUT + '/j', exist_ok=True)
    open(OUT + '/jfiles', 'w').write('\n'.join(f for f in files if f.endswith('.java')))
    rc, log = run(['javac', '-J-Xmx3g', '-nowarn', '-Xmaxerrs', '100000', '-encoding', 'UTF-8', '-proc:none',
                   '-d', OUT + '/j', '-cp', OUT + '/k:' + cp, '@' + OUT + '/jfiles'])
    bad = {os.path.abspath(os.path.join(repo, m)) for m in re.findall(r'(?m)^([^:\s]+\.java):\d+: error', log)}
    return rc, log, bad


def show(log, bad):
    prefix = os.path.join(SRC, ONLY) if ONLY else None
    keep = True
    for line in log.splitlines():
        m = re.match(r'^([^:\s]+\.(?:kt|java)):\d+', line)
        if m:
            keep = prefix is None or os.path.abspath(os.path.join(repo, m.group(1))).startswith(prefix)
        if keep:
            print(line)
    print(f'{len(bad)} failing files')


def main():
    cp = classpath()
    while True:
        files = sources()
        rc, log, bad = kotlin(files, cp)
        stage = 'kotlinc'
        if rc == 0:
            rc, log, bad = javac(files, cp)
            stage = 'javac'
        if rc == 0:
            print('GREEN')
            return 0
        if not EXCLUDE or not bad:
            show(log, bad)
            print(f'({stage})')
            return 1
        outside = [b for b in bad if not b.startswith(SRC + '/')]
        if outside:
            show(log, bad)
            print('errors outside src/main/java:', outside)
            return 1
        print(f'{stage}: excluding {len(bad)} files', flush=True)
        with open(repo + '/tools/excluded.txt', 'a') as f:
            for b in sorted(bad):
                f.write(os.path.relpath(b, SRC).replace('$', '?') + '\n')


sys.exit(main())
