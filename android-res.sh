#!/bin/bash
# Called by exec-maven-plugin in generate-sources, after maven-dependency-plugin copied every AAR
# to target/aars/. Unpacks each into target/aars/<artifact>-<version>/, then:
#  1. puts each AAR's classes.jar (and libs/*.jar) into target/classes, so it is on the compile and test class path
#  2. links src/main/res + every AAR's res/ with aapt (API 29 framework) into target/resources.apk and writes
#     R.java for com.jaltevia.wallpapers and for every AAR package that has resources (same ids as the APK)
#  3. writes target/test-classes/com/android/tools/test_config.properties for Robolectric
set -euo pipefail
T=${1:-target}
BASE=$(cd "$(dirname "$0")" && pwd)
AARS=$T/aars
FRAMEWORK=${ANDROID_FRAMEWORK_RES:-/usr/share/android-framework-res/framework-res.apk}
command -v aapt >/dev/null && [ -f "$FRAMEWORK" ] && command -v unzip >/dev/null || {
  echo "needs aapt, $FRAMEWORK and unzip: apt-get install -y aapt android-framework-res unzip" >&2; exit 1; }
mkdir -p "$T/classes" "$T/generated-sources/r" "$T/test-classes/com/android/tools"

res=() pkgs=()
for aar in "$AARS"/*.aar; do
  d=${aar%.aar}
  if [ ! -d "$d" ] || [ "$aar" -nt "$d" ]; then
    rm -rf "$d"; unzip -qo "$aar" -d "$d"
    # aapt1 fix-ups: it knows no <id name=".."/> shorthand nor <dimen>30%</dimen>, takes a format on an android: attr
    # inside <declare-styleable> for a second definition of that framework attr, and rejects
    # forward references "@id/x" to ids declared later in the same file ("@+id/x" is the same id)
    [ -d "$d/res" ] && find "$d/res" -path '*/values*/*.xml' -exec sed -i -E \
      -e 's/<id name=/<item type="id" name=/g' \
      -e 's#<dimen name="([^"]*)">([-0-9.]+%)</dimen>#<item name="\1" type="dimen" format="fraction">\2</item>#g' \
      -e 's/<attr format="[^"]*" name="(android:[^"]*)"/<attr name="\1"/g' \
      -e 's/<attr name="(android:[^"]*)" format="[^"]*"/<attr name="\1"/g' {} +
    [ -d "$d/res" ] && find "$d/res" -name '*.xml' ! -path '*/values*' -exec sed -i 's/"@id\//"@+id\//g' {} +
  fi
  for j in "$d/classes.jar" "$d"/libs/*.jar; do
    [ -f "$j" ] && unzip -qo "$j" -d "$T/classes"
  done
  [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ] && res+=(-S "$d/res")
  if [ -s "$d/R.txt" ]; then
    pkgs+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -n1)")
  fi
done

extra=$(IFS=:; echo "${pkgs[*]}")
aapt package -f --auto-add-overlay --no-version-vectors \
  -M "$BASE/src/main/AndroidManifest.xml" \
  -S "$BASE/src/main/res" "${res[@]}" \
  -I "$FRAMEWORK" \
  --extra-packages "$extra" \
  -m -J "$T/generated-sources/r" \
  -F "$T/resources.apk"

cat > "$T/test-classes/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$BASE/src/main/AndroidManifest.xml
android_resource_apk=$(cd "$T" && pwd)/resources.apk
android_custom_package=com.jaltevia.wallpapers
PROPS
