#!/usr/bin/env bash
# Unpack the AARs that maven-dependency-plugin copied, put their classes on the class path,
# link the app's and the AARs' resources with Debian's aapt (v1) against framework-res.apk, and
# tell Robolectric where the result is.
# usage: aar-res.sh <basedir> <app package> <framework-res.apk>
set -euo pipefail
BASE=$1; PKG=$2; FRAMEWORK=$3
T=$BASE/target
MAIN_AARS=$T/aar-deps/main     # AARs of scope compile+runtime
ALL_AARS=$T/aar-deps/all       # AARs of every scope (test-only ones = ALL - MAIN)
U=$T/aar-unpacked
GEN=$T/generated-sources/r
APP_RES_IN=$BASE/src/main/res
APP_RES=$T/app-res             # preprocessed copy of src/main/res
MANIFEST=$BASE/src/main/AndroidManifest.xml
AP=$T/resources.ap_

command -v aapt >/dev/null || { echo "aapt not found: apt-get install aapt android-framework-res" >&2; exit 1; }
[ -f "$FRAMEWORK" ] || { echo "$FRAMEWORK not found: apt-get install android-framework-res" >&2; exit 1; }

rm -rf "$U" "$GEN" "$APP_RES"; mkdir -p "$U" "$GEN" "$T/classes" "$T/test-classes"

S_ARGS=(); PKGS=()
shopt -s nullglob
for aar in "$ALL_AARS"/*.aar; do
  n=$(basename "$aar" .aar); d=$U/$n
  mkdir -p "$d"; unzip -q -o "$aar" -d "$d"
  if [ -f "$MAIN_AARS/$n.aar" ]; then dest=$T/classes; else dest=$T/test-classes; fi
  # classes.jar (and any libs/*.jar) of the AAR -> the class path Maven gives kotlinc/javac/surefire
  for j in "$d/classes.jar" "$d"/libs/*.jar; do
    if [ -f "$j" ]; then unzip -q -o "$j" -d "$dest"; fi
  done
  rm -f "$dest/META-INF/MANIFEST.MF"
  [ "$dest" = "$T/classes" ] || continue
  if [ -d "$d/res" ]; then S_ARGS+=(-S "$d/res"); fi
  p=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)
  [ -n "$p" ] && [ "$p" != "$PKG" ] && PKGS+=("$p")
done
# aapt v1 can't read what some AARs (built with aapt2) ship; see fixres.py
python3 "$BASE/build/fixres.py" "$U"/*/res > /dev/null

# the app's own res: aapt v1 knows no res/navigation/ (aapt2 does): link nav graphs as res/xml/
if [ -d "$APP_RES_IN" ]; then
  cp -r "$APP_RES_IN" "$APP_RES"
  if [ -d "$APP_RES/navigation" ]; then
    mkdir -p "$APP_RES/xml"
    for f in "$APP_RES"/navigation/*.xml; do mv "$f" "$APP_RES/xml/"; done
    rmdir "$APP_RES/navigation"
    { grep -rl '@navigation/' "$APP_RES" || true; } | xargs -r sed -i 's#@navigation/#@xml/#g'
  fi
  python3 "$BASE/build/fixres.py" "$APP_RES" > /dev/null
  # pin the app's resources to the ids of the committed R.java (R.navigation aside: graphs are xml here)
  python3 - "$BASE/src/main/java/${PKG//.//}/R.java" "$APP_RES/values/public.xml" <<'PY'
import re, sys
out, kind = [], None
for line in open(sys.argv[1]):
    m = re.search(r'static final class (\w+)', line)
    if m:
        kind = m.group(1)
        continue
    m = re.search(r'int (\w+) = (0x[0-9a-f]+);', line)
    if m and kind != 'navigation':
        name = m.group(1).replace('_', '.', 1) if kind == 'style' else m.group(1)
        out.append('    <public type="%s" name="%s" id="%s"/>' % (kind, name, m.group(2)))
open(sys.argv[2], 'w').write('<resources>\n' + '\n'.join(out) + '\n</resources>\n')
PY
  # nav graphs moved to xml/ use "@id/dest" before "@+id/dest" too
  for f in "$APP_RES"/xml/*.xml; do sed -i 's#="@id/#="@+id/#g' "$f"; done
  APP_S=(-S "$APP_RES")
else
  APP_S=()
fi
ASSETS=(); [ -d "$BASE/src/main/assets" ] && ASSETS=(-A "$BASE/src/main/assets")

EXTRA=$(IFS=:; echo "${PKGS[*]}")
# aapt v1 links against API 29, which has no android:dataExtractionRules (API 31): give it a copy
# without that line; Robolectric reads the manifest itself.
AAPT_MANIFEST=$T/AndroidManifest.xml
sed '/android:dataExtractionRules=/d' "$MANIFEST" > "$AAPT_MANIFEST"
aapt package -f -m --auto-add-overlay \
  -M "$AAPT_MANIFEST" "${APP_S[@]}" "${S_ARGS[@]}" "${ASSETS[@]}" \
  -I "$FRAMEWORK" \
  -J "$GEN" --extra-packages "$EXTRA" \
  -F "$AP"

# the app's R is the committed R.java, with the same ids
rm -f "$GEN/${PKG//.//}/R.java"

mkdir -p "$T/test-classes/com/android/tools"
cat > "$T/test-classes/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$MANIFEST
android_resource_apk=$AP
android_custom_package=$PKG
PROPS
echo "aar-res: ${#PKGS[@]} library packages, $(find "$GEN" -name R.java | wc -l) R.java, $(du -h "$AP" | cut -f1) $AP"
