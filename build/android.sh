#!/usr/bin/env bash
# Unpacks the AARs that Maven copied (their classes.jar and libs/*.jar into the class folders),
# then runs aapt: R.java for the app and for every AAR that has resources, and the resource apk
# that Robolectric loads. The app's res comes first; AAR res folders are overlays.
# usage: android.sh AAPT FRAMEWORK_RES AAR_DIR TEST_AAR_DIR CLASSES TEST_CLASSES R_DIR OUT_APK
set -euo pipefail
aapt=$1 framework=$2 aars=$3 testaars=$4 classes=$5 testclasses=$6 rdir=$7 out=$8
root=$(cd "$(dirname "$0")/.." && pwd)

unpack() { # AAR_FOLDER CLASS_FOLDER
    mkdir -p "$2"
    for aar in "$1"/*.aar; do
        [ -e "$aar" ] || continue
        dir=${aar%.aar}
        [ -d "$dir" ] && [ "$dir" -nt "$aar" ] && continue
        rm -rf "$dir" && mkdir -p "$dir"
        (cd "$dir" && jar xf "$aar")
        for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
            [ -e "$jar" ] && (cd "$2" && jar xf "$jar")
        done
    done
    rm -rf "$2/META-INF/MANIFEST.MF"
}
unpack "$aars" "$classes"
unpack "$testaars" "$testclasses"

args=() packages=()
for dir in "$aars"/*/; do
    [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ] || continue
    pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -n 1)
    [ -n "$pkg" ] || continue
    args+=(-S "$dir/res")
    packages+=("$pkg")
done
mkdir -p "$rdir" "$(dirname "$out")"
extra=$(IFS=:; echo "${packages[*]}")
"$aapt" package -f -m --auto-add-overlay ${extra:+--extra-packages "$extra"} \
    -J "$rdir" -M "$root/src/main/AndroidManifest.xml" -S "$root/src/main/res" "${args[@]}" \
    -I "$framework" -F "$out"
