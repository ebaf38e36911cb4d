#!/usr/bin/env bash
# Links src/main/res with the AARs' res (unpacked by aars/unpack.sh) against Debian's API 29 framework:
# writes the R classes of the AARs' packages and of the app's packages that have none in the tree, the
# linked resources.ap_, and the test_config.properties through which Robolectric finds them.
set -e
top=$1; target=$2
aar="$top/aars/target/aar"
gen="$target/generated-sources/r"
rm -rf "$gen"; mkdir -p "$gen" "$target/robolectric-config/com/android/tools" "$top/src/main/assets"
# src/main/res with a public.xml that keeps the numbers of the tree's R classes.
rm -rf "$target/res"; cp -r "$top/src/main/res" "$target/res"
python3 "$(dirname "$0")/public_xml.py" "$top" "$target/res"
args=(-S "$target/res")
pkgs=(com.bradafen.ability com.bratenix.core com.bratenix.paysdk com.bradafen.videoplayer com.bradafen.webview)
for d in "$aar"/*/; do
    [ -d "$d/res" ] && args+=(-S "$d/res")
    if [ -f "$d/AndroidManifest.xml" ]; then
        p=$(grep -o 'package="[^"]*"' "$d/AndroidManifest.xml" | head -1 | cut -d'"' -f2)
        [ -n "$p" ] && pkgs+=("$p")
    fi
done
extra=$(printf '%s\n' "${pkgs[@]}" | sort -u | paste -sd:)
aapt package -f -m -M "$top/src/main/AndroidManifest.xml" "${args[@]}" --auto-add-overlay \
    -A "$top/src/main/assets" \
    -I /usr/share/android-framework-res/framework-res.apk -J "$gen" -F "$target/resources.ap_" \
    --extra-packages "$extra"
cat > "$target/robolectric-config/com/android/tools/test_config.properties" <<PROPS
android_resource_apk=$target/resources.ap_
android_merged_manifest=$top/src/main/AndroidManifest.xml
android_merged_assets=$top/src/main/assets
android_custom_package=cn.bradafen.stages
PROPS
