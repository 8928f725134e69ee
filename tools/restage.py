#!/usr/bin/env python3
"""Compiles, moves every source file that fails into build-excluded.txt with its first error, repeats.
Run from the project root (best on a copy):  python3 tools/restage.py [rounds] [-o]   (-o: Maven offline).
Empty build-excluded.txt (keep its comment line) first; the result lists every file that does not compile yet,
with its first error."""
import re,subprocess,sys,os,collections
root=os.getcwd()
args=[a for a in sys.argv[1:] if not a.startswith('-')]
mvn=['mvn','-B']+(['-o'] if '-o' in sys.argv else [])+['compile']
def load():
    d=collections.OrderedDict()
    for ln in open('build-excluded.txt'):
        s=ln.rstrip('\n')
        if not s.strip() or s.lstrip().startswith('#'): continue
        p=s.split()[0]; d[p]=s[len(p):].strip()
    return d
def save(d):
    head=[l for l in open('build-excluded.txt') if l.startswith('#')]
    with open('build-excluded.txt','w') as f:
        f.writelines(head)
        for p in sorted(d): f.write('%s  %s\n'%(p,d[p]))
def reason(msg):
    m=re.search(r"Unresolved reference '?(\w+)'?",msg) or re.search(r'symbol:\s+(?:class|variable|method)\s+(\w+)',msg)
    if m: return 'needs %s'%m.group(1)
    return msg.strip()[:100]
for rnd in range(int(args[0]) if args else 30):
    r=subprocess.run(mvn,capture_output=True,text=True)
    out=r.stdout+r.stderr
    open(os.path.join(root,'target','stage-last.log') if os.path.isdir('target') else '/tmp/stage-last.log','w').write(out)
    if r.returncode==0 and 'BUILD SUCCESS' in out:
        print('round',rnd,'BUILD SUCCESS'); break
    errs=collections.OrderedDict()
    lines=out.split('\n')
    for i,ln in enumerate(lines):
        m=re.match(r'\[ERROR\] (?:e: )?(?:file://)?'+re.escape(root)+r'/target/staged-src/(\S+?\.(?:kt|java))[:\[ ]\S*\s*(.*)',ln)
        if m:
            p,msg=m.group(1),m.group(2)
            if 'cannot find symbol' in msg and i+1<len(lines): msg+=' '+' '.join(lines[i+1:i+3])
            errs.setdefault(p,[]).append(msg)
    if not errs:
        print('round',rnd,'failed without file errors; see target/stage-last.log'); break
    d=load(); stubbad=[]
    for p,ms in errs.items():
        if not os.path.exists('src/main/java/'+p):
            stubbad.append((p,ms[0])); continue
        d[p]='does not compile yet: '+reason(ms[0])
    save(d)
    print('round',rnd,'excluded',len([p for p in errs if os.path.exists('src/main/java/'+p)]),'total',len(d),'stub errors',len(stubbad)); sys.stdout.flush()
    if stubbad:
        for p,m in stubbad[:30]: print('STUB',p,m)
        break
