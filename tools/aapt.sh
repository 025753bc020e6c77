#!/bin/bash
# Runs Debian's aapt (v1, API 29) over the app's res plus every unpacked AAR's res.
# Usage: aapt.sh <project.basedir> <project.build.directory>
# Input: <target>/aar-files/*.aar (maven-dependency-plugin copy-dependencies, includeTypes=aar).
# Output: <target>/generated-sources/aapt/**/R.java (app + one per AAR package), <target>/resources.apk,
#         <target>/assets (merged AAR assets; Robolectric's android_merged_assets points here).
set -euo pipefail
B=$1; T=$2
FW=${FRAMEWORK_RES:-/usr/share/android-framework-res/framework-res.apk}
GEN=$T/generated-sources/aapt
rm -rf "$GEN" "$T/aars"; mkdir -p "$GEN" "$T/assets" "$T/aars" "$T/classes"
# Unpack each AAR; its classes.jar (and libs/*.jar) go into target/classes, which is on the
# compile classpath of kotlinc and javac and on surefire's test classpath.
python3 "$B/tools/aar_unpack.py" "$T/aar-files" "$T/aars" "$T/classes"
S=(); P=()
for d in "$T"/aars/*/; do
  if [ -f "$d/AndroidManifest.xml" ]; then
    pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)
    [ -n "$pkg" ] && P+=("$pkg")
  fi
  if [ -d "$d/res" ]; then python3 "$B/tools/fixres.py" "$d/res"; S+=(-S "$d/res"); fi
  if [ -d "$d/assets" ]; then cp -r "$d/assets/." "$T/assets/"; fi
done
[ -d "$B/src/main/assets" ] && cp -r "$B/src/main/assets/." "$T/assets/"
# The app's own packages that import an R of their own: all share the one resource set.
P+=(com.belvazo.hyhcommon com.belvazo.hyhcore com.belvazo.hyhhome com.belvazo.hyhsecurity com.belvazo.hyhauth
    com.belvazo.hyhweb com.belvazo.hyhbackup com.belvazo.hyhusercenter com.belvazo.hyhsearch com.belvazo.hyhlibrary
    com.belvazo.viewlib com.belvazo.hdh com.zendarel.video.components com.zendarel.video.mgsv_palyer_sdk)
EXTRA=$(IFS=:; echo "${P[*]}")
set -x
aapt package -f -m --auto-add-overlay \
  -M "$B/src/main/AndroidManifest.xml" \
  -S "$B/src/main/res" "${S[@]}" \
  -I "$FW" \
  -A "$T/assets" \
  --extra-packages "$EXTRA" \
  -J "$GEN" -F "$T/resources.apk"
