#!/usr/bin/env python3
"""Regenerates the generated part of README's 'Left out of the build' from tools/excluded.txt.
An entry's reason follows it on its line after '#'; entries with none get 'does not compile yet;
issue N brings it in'."""
import re, sys, collections
repo=sys.argv[1] if len(sys.argv)>1 else '.'
ISSUES=[('com/belvazo/hyhcore','5'),('app/http','5'),('com/belvazo/beehttp','5'),('com/belvazo/crypto','5'),
('com/belvazo/hyhcommon','6'),('com/belvazo/hyhlibrary','6'),('com/belvazo/librv','6'),('com/belvazo/viewlib','6'),
('com/belvazo/hyhmodulehub','3'),('cn/kruan','3'),('com/belvazo/hyhhome','7'),('com/belvazo/hyhsearch','8'),('com/belvazo/hyhusercenter','8'),
('com/belvazo/hyhsecurity','9'),('com/belvazo/hyhupdater','9'),('com/belvazo/hyhauth','10'),('auth/','10'),('com/cmic','10'),('app/state','10'),
('com/belvazo/hdh','11'),('com/belvazo/hyhweb','12'),('com/belvazo/hyhbackup','13'),('com/chinamobile','13'),
('com/zendarel/video','14'),('com/ixvevik','14'),('com/zendarel/mgsv','14'),('com/zendarel','15'),('com/cmcc','15'),('com/bangcle','15'),
('app/sdk','16'),('app/callback','16'),('analytics/','16'),('com/valrerex','16'),('cn/valrerex','16'),('com/calnenix','16'),('com/belvazo/hyhstats','16'),
('com/belvazo/statscore','16'),('com/privilin','16'),('com/pellerex','16'),
('com/belvazo/hyh/splash','4'),('com/belvazo/hyh/config','4'),('com/belvazo/hyh/activity/HyhRouteActivity','3'),('com/belvazo/hyh','17'),('com/alibaba','17'),('com/meituan','6'),('cert/','5')]
def issue(p):
    for pre,i in ISSUES:
        if p.startswith(pre): return i
    return '2'
groups=collections.OrderedDict()
fixed=('**/R$*.java','kotlin/**','androidx/**','customtabs/**')
for line in open(repo+'/tools/excluded.txt'):
    line=line.strip()
    if not line or line.startswith('#'): continue
    path,_,reason=(x.strip() for x in line.partition('#'))
    if path in fixed: continue
    why=reason.rstrip('.') or f'does not compile yet; issue {issue(path)} brings it in'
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
