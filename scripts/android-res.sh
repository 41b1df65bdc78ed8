#!/usr/bin/env bash
# Build step (run by Maven in generate-sources): unpacks the AARs that Maven copied, puts their
# classes on the compile and test class paths, makes R with Debian's aapt, and writes Robolectric's
# test_config.properties.
set -euo pipefail
cd "$(dirname "$0")/.."
base=$(pwd)
t=$base/target
framework=/usr/share/android-framework-res/framework-res.apk
rm -rf "$t/aar" "$t/generated-sources/r"
mkdir -p "$t/aar" "$t/classes" "$t/test-classes/com/android/tools" "$t/generated-sources/r"

res=(-S src/main/res)
packages=()
unpack() { # folder of AARs, class output folder
  for a in "$1"/*.aar; do
    [ -f "$a" ] || continue
    d=$t/aar/$(basename "$a" .aar)
    mkdir -p "$d" && unzip -qo "$a" -d "$d"
    for j in "$d"/classes.jar "$d"/libs/*.jar; do
      [ -f "$j" ] && unzip -qo "$j" -d "$2" -x 'META-INF/MANIFEST.MF'
    done
    [ -d "$d/res" ] && res+=(-S "$d/res")
    p=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -n 1)
    [ -n "$p" ] && packages+=("$p")
  done
}
unpack "$t/aars" "$t/classes"
unpack "$t/test-aars" "$t/test-classes"

assets=()
[ -d src/main/assets ] && assets=(-A src/main/assets)
extra=$(IFS=:; echo "${packages[*]}")
aapt package -f -m --auto-add-overlay --no-version-vectors -M src/main/AndroidManifest.xml \
  -I "$framework" "${res[@]}" "${assets[@]}" -J "$t/generated-sources/r" -F "$t/resources.ap_" \
  --extra-packages "$extra"

cat > "$t/test-classes/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$base/src/main/AndroidManifest.xml
android_resource_apk=$t/resources.ap_
android_custom_package=com.app.EdugorillaTest1
PROPS
