#!/usr/bin/env bash
# Android build steps that Maven has no plugin for: unpack the AARs onto the class path, compile and
# link the resources with Debian's aapt2 (R.java for the app and each library package), and tell
# Robolectric where the manifest and the linked resources are.
# Usage: android-prep.sh <project dir> <target dir> <framework-res.apk>
set -euo pipefail
base=$1; target=$2; fw=$3
aars=$target/aar/main; ex=$target/aar/exploded; flat=$target/aar/flat; gen=$target/generated-sources/r
mkdir -p "$ex" "$flat" "$gen" "$target/classes" "$target/test-classes/com/android/tools"
pkgs=(); libs=()
for aar in "$aars"/*.aar; do
    name=$(basename "$aar" .aar); dir=$ex/$name
    if [ ! -f "$dir/.done" ] || [ "$aar" -nt "$dir/.done" ]; then
        rm -rf "$dir"; mkdir -p "$dir"; unzip -qo "$aar" -d "$dir"; touch "$dir/.done"
    fi
    for jar in "$dir/classes.jar" "$dir"/libs/*.jar; do
        [ -f "$jar" ] && unzip -qo "$jar" -d "$target/classes"
    done
    if [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ]; then
        if [ ! -f "$flat/$name.zip" ] || [ "$dir/.done" -nt "$flat/$name.zip" ]; then
            aapt2 compile --dir "$dir/res" -o "$flat/$name.zip"
        fi
        libs+=(-R "$flat/$name.zip")
    fi
    if [ -s "$dir/R.txt" ]; then
        pkgs+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)")
    fi
done
# Test-scope AARs (androidx.test, through Robolectric): classes only, onto the test class path.
for aar in "$target"/aar/test/*.aar; do
    [ -f "$aar" ] || continue
    dir=$ex/test-$(basename "$aar" .aar)
    [ -f "$dir/.done" ] || { rm -rf "$dir"; mkdir -p "$dir"; unzip -qo "$aar" -d "$dir"; touch "$dir/.done"; }
    [ -f "$dir/classes.jar" ] && unzip -qo "$dir/classes.jar" -d "$target/test-classes"
done
rm -f "$flat/app.zip"
aapt2 compile --dir "$base/src/main/res" -o "$flat/app.zip"
assets=(); [ -d "$base/src/main/assets" ] && assets=(-A "$base/src/main/assets")
extra=$(IFS=:; echo "${pkgs[*]}")
# stable-ids.txt keeps the one view id the code writes as a number (PersonInfoActivity) at that value.
aapt2 link -o "$target/resources.ap_" -I "$fw" --manifest "$base/src/main/AndroidManifest.xml" \
    --java "$gen" --auto-add-overlay --stable-ids "$base/build/stable-ids.txt" ${extra:+--extra-packages "$extra"} "${assets[@]}" \
    "${libs[@]}" -R "$flat/app.zip"
cat > "$target/test-classes/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$base/src/main/AndroidManifest.xml
android_resource_apk=$target/resources.ap_
android_custom_package=com.valdario.firewall
PROPS
