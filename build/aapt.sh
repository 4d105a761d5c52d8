#!/usr/bin/env bash
# Unpacks each AAR (classes.jar onto the class path, res/ for aapt), then makes R for the app, its in-tree libraries and every AAR, and the resource apk that Robolectric reads.
# $1: the build directory, $2: the framework-res.apk to link against.
set -eu
out=$1; framework=$2
top=$(cd "$(dirname "$0")/.." && pwd)
unpack() { # $1: folder of .aar files, $2: classes folder
  for a in "$1"/*.aar; do
    d="$out/aar/$(basename "$a" .aar)"
    if [ ! -d "$d" ]; then
      mkdir -p "$d" "$2" && (cd "$d" && jar xf "$a")
      [ -f "$d/classes.jar" ] && (cd "$2" && jar xf "$d/classes.jar" && rm -rf META-INF)
    fi
  done
}
unpack "$out/aars" "$out/classes"
[ -d "$out/test-aars" ] && unpack "$out/test-aars" "$out/test-classes"
res=(); pkgs=com.lanbero.base:com.lanbero.solrotra_rx
for a in "$out"/aars/*.aar; do
  d="$out/aar/$(basename "$a" .aar)"
  [ -d "$d/res" ] && res+=(-S "$d/res")
  p=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)
  # the tree holds its own R for this package
  [ -n "$p" ] && [ "$p" != androidx.lifecycle.viewmodel.savedstate ] && pkgs="$pkgs:$p"
done
# aapt 1 reads the <id> tag of newer AARs in its older form
sed -i 's#<id name="\([^"]*\)"/>#<item type="id" name="\1"/>#' "$out"/aar/*/res/values/values.xml
mkdir -p "$out/generated-sources/r" "$out/test-classes/com/android/tools" "$top/src/main/assets"
aapt package -f -m --auto-add-overlay -J "$out/generated-sources/r" \
  -M "$top/src/main/AndroidManifest.xml" -S "$top/src/main/res" "${res[@]}" -A "$top/src/main/assets" \
  --extra-packages "$pkgs" -I "$framework" -F "$out/resources.ap_"
cat > "$out/test-classes/com/android/tools/test_config.properties" <<PROPS
android_resource_apk=$out/resources.ap_
android_merged_manifest=$top/src/main/AndroidManifest.xml
android_merged_assets=$top/src/main/assets
android_custom_package=com.lanbero.operator
PROPS
