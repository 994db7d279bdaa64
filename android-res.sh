#!/usr/bin/env bash
# Unpacks the AARs that Maven copied to <target>/aars (their classes to target/classes, Robolectric's
# androidx.test ones to target/test-classes) and makes R.java and resources.ap_ with Debian's aapt.
# Usage: android-res.sh <target dir> <framework-res.apk>
set -euo pipefail
root=$(cd "$(dirname "$0")" && pwd)
cd "$1"
res=() packages=()
for aar in aars/*.aar; do
    dir=aar/$(basename "$aar" .aar)
    rm -rf "$dir" && mkdir -p "$dir" && unzip -qo "$aar" -d "$dir"
    case $aar in aars/androidx.test.*) classes=test-classes ;; *) classes=classes ;; esac
    for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
        if [ -f "$jar" ]; then unzip -qo "$jar" -d "$classes" -x 'META-INF/*'; fi
    done
    if [ "$classes" = classes ] && [ -d "$dir/res" ]; then
        res+=(-S "$dir/res")
        packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -n 1)")
    fi
done
mkdir -p generated-sources/r
extra=$(IFS=:; echo "${packages[*]}")
aapt package -f -m --auto-add-overlay --extra-packages "$extra" -M "$root/src/main/AndroidManifest.xml" \
    -S "$root/src/main/res" "${res[@]}" -I "$2" -J generated-sources/r -F resources.ap_
