#!/usr/bin/env bash
# Unpacks the AARs (their classes onto the class path) and runs Debian's aapt to make R and resources.ap_.
set -euo pipefail
BASEDIR=$1 OUT=$2
FRAMEWORK_RES=${ANDROID_FRAMEWORK_RES:-/usr/share/android-framework-res/framework-res.apk}
AAPT=${AAPT:-aapt}; GEN="$OUT/generated-sources/r"
unpack() {  # $1: folder of *.aar   $2: where their classes go
  mkdir -p "$2"
  for aar in "$1"/*.aar; do
    [ -f "$aar" ] || continue
    dir="$OUT/aar/$(basename "$aar" .aar)"; rm -rf "$dir" && mkdir -p "$dir"
    unzip -q -o "$aar" -d "$dir"
    for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do [ -f "$jar" ] && unzip -q -o "$jar" -d "$2"; done
  done
  rm -f "$2/META-INF/MANIFEST.MF"
}
unpack "$OUT/aars/main" "$OUT/classes"
unpack "$OUT/aars/test" "$OUT/test-classes"
rm -rf "$GEN" && mkdir -p "$GEN"
args=(package -f -m --auto-add-overlay -M "$BASEDIR/src/main/AndroidManifest.xml" -I "$FRAMEWORK_RES"
      -J "$GEN" -F "$OUT/resources.ap_" -S "$BASEDIR/src/main/res")
[ -d "$BASEDIR/src/main/assets" ] && args+=(-A "$BASEDIR/src/main/assets")
pkgs=()
for aar in "$OUT"/aars/main/*.aar; do
  [ -f "$aar" ] || continue
  dir="$OUT/aar/$(basename "$aar" .aar)"
  [ -d "$dir/res" ] && [ -n "$(find "$dir/res" -type f -print -quit)" ] || continue
  args+=(-S "$dir/res")
  pkg=$(sed -n '/package="/{s/.*package="\([^"]*\)".*/\1/p;q;}' "$dir/AndroidManifest.xml")
  [ -n "$pkg" ] && pkgs+=("$pkg")
done
[ ${#pkgs[@]} -gt 0 ] && args+=(--extra-packages "$(IFS=:; echo "${pkgs[*]}")")
"$AAPT" "${args[@]}"
