#!/usr/bin/env python3
"""Regenerates the generated part of README's 'Left out of the build' from tools/excluded.txt.
An entry's reason follows it on its line after '#'; entries with none get 'does not compile yet'."""
import re, sys, collections
repo=sys.argv[1] if len(sys.argv)>1 else '.'
groups=collections.OrderedDict()
fixed=('**/R$*.java','kotlin/**','androidx/**','customtabs/**')
for line in open(repo+'/tools/excluded.txt'):
    line=line.strip()
    if not line or line.startswith('#'): continue
    path,_,reason=(x.strip() for x in line.partition('#'))
    if path in fixed: continue
    why=reason.rstrip('.') or 'does not compile yet'
    d,_,f=path.rpartition('/')
    groups.setdefault((why,d),[]).append(f.replace('?','$'))
out=[]
for (why,d),fs in sorted(groups.items(), key=lambda x:(x[0][1],x[0][0])):
    out.append(f'- `{d}/`: {", ".join("`"+f+"`" for f in fs)} — {why}.')
text=open(repo+'/README.md').read()
start='<!-- excluded:start -->'; end='<!-- excluded:end -->'
block=start+'\n'+'\n'.join(out)+'\n'+end
if start in text:
    text=re.sub(re.escape(start)+'.*?'+re.escape(end), lambda m: block, text, flags=re.S)
else:
    text=text.rstrip('\n')+'\n'+block+'\n'
open(repo+'/README.md','w').write(text)
