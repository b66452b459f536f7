#!/bin/sh
# Compile Android resources of the app + all unpacked AARs with Debian's aapt (v1),
# generate R.java for the app and every AAR package, and put AAR classes on the classpath.
# usage: aapt.sh <project.basedir> <project.build.directory> <framework-res.apk>
set -eu
BASE=$1; OUT=$2; FW=$3
AARS=$OUT/aars
GEN=$OUT/generated-sources/r
mkdir -p "$GEN" "$OUT/classes" "$AARS"

for a in "$OUT"/aar-files/*.aar; do
  n=$(basename "$a" .aar)
  if [ ! -d "$AARS/$n" ]; then
    unzip -qo "$a" -d "$AARS/$n"
    if [ -d "$AARS/$n/res" ]; then
      # AAPT2-isms that aapt v1 rejects:
      #  - <id name="x"/> shorthand                      -> <item type="id" name="x"/>
      #  - <attr name="android:foo" format="..."/> in styleables (re-declared format) -> drop format
      find "$AARS/$n/res" -path '*/values*' -name '*.xml' -exec perl -pi -e \
        's/<id name=/<item type="id" name=/g; s/<attr\s+format="[^"]*"\s+name="android:/<attr name="android:/g; s/(<attr\s+name="android:[^"]*")\s+format="[^"]*"/$1/g' {} +
      #  - forward references @id/x to an id declared later with @+id/x  -> @+id/x
      find "$AARS/$n/res" -path '*/layout*' -name '*.xml' -exec perl -pi -e 's/"\@id\//"\@+id\//g' {} +
    fi
  fi
done

RES="-S $BASE/src/main/res"
PKGS=""
for d in "$AARS"/*/; do
  d=${d%/}
  # library classes (+ bundled jars) -> target/classes (on compile + test classpath)
  for j in "$d/classes.jar" "$d"/libs/*.jar; do
    [ -f "$j" ] && unzip -qo "$j" -d "$OUT/classes"
  done
  # resources + R package only for AARs that actually have resources
  if [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ]; then
    RES="$RES -S $d/res"
  fi
  if [ -s "$d/R.txt" ]; then
    pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -n 1)
    PKGS="$PKGS${PKGS:+:}$pkg"
  fi
done

# shellcheck disable=SC2086
aapt package -f -m --auto-add-overlay \
  -M "$BASE/src/main/AndroidManifest.xml" -A "$BASE/src/main/assets" \
  -I "$FW" $RES \
  --extra-packages "$PKGS" \
  -J "$GEN" \
  -F "$OUT/resources.ap_"
