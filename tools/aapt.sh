#!/bin/bash
# Unpacks the AARs that Maven copied into <build>/aar (and <build>/aar-test), puts their classes on
# the class path and makes R and the resources apk with Debian's aapt 1.
# Usage: aapt.sh <build dir> <framework-res.apk>
set -e
BUILD="$1"
FRAMEWORK="$2"
cd "$(dirname "$0")/.."

unpack() { # <aar folder> <classes folder>
    [ -d "$1" ] || return 0
    mkdir -p "$2"
    for aar in "$1"/*/*.aar; do
        dir="${aar%.aar}"
        rm -rf "$dir" && mkdir -p "$dir" && unzip -qo "$aar" -d "$dir"
        [ -f "$dir/classes.jar" ] && unzip -qo "$dir/classes.jar" -d "$2" -x 'META-INF/*'
        for jar in "$dir"/libs/*.jar; do
            [ -f "$jar" ] && unzip -qo "$jar" -d "$2" -x 'META-INF/*'
        done
        # aapt 1 does not know aapt2's <id name="x"/>.
        if [ -d "$dir/res/values" ]; then
            sed -i -E 's#<id name="([^"]+)"\s*/>#<item type="id" name="\1"/>#g' "$dir"/res/values/*.xml
        fi
    done
    return 0
}
unpack "$BUILD/aar" "$BUILD/classes"
unpack "$BUILD/aar-test" "$BUILD/test-classes"

RES=(-S src/main/res)
PACKAGES=()
for dir in "$BUILD"/aar/*/*/; do
    [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ] && RES+=(-S "$dir/res")
    pkg=$(sed -n -E 's/.*package="([^"]+)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)
    [ -n "$pkg" ] && PACKAGES+=("$pkg")
done
EXTRA=$(IFS=:; echo "${PACKAGES[*]}")
mkdir -p "$BUILD/generated-sources/r" src/main/assets
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -I "$FRAMEWORK" \
    "${RES[@]}" -A src/main/assets --extra-packages "$EXTRA" \
    -J "$BUILD/generated-sources/r" -F "$BUILD/resources.ap_"
