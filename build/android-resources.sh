#!/usr/bin/env bash
# Unpacks the AARs that maven-dependency-plugin copied, puts their classes on the class path,
# makes R and the resource package with aapt, and tells Robolectric where they are. R.java is
# replaced only where it changed, so that an unchanged checkout compiles nothing again.
set -euo pipefail
cd "$(dirname "$0")/.."
T=target
mkdir -p $T/aar $T/classes $T/test-classes/com/android/tools
rm -rf $T/r-new && mkdir -p $T/r-new $T/generated-sources/r
res=() pkgs=()
for f in $T/aar-files/*.aar; do
    d=$T/aar/$(basename "$f" .aar)
    if [ ! -d "$d" ] || [ "$f" -nt "$d" ]; then
        rm -rf "$d" && unzip -qo "$f" -d "$d"
        for j in "$d"/classes.jar "$d"/libs/*.jar; do
            [ -f "$j" ] && unzip -qo "$j" -d $T/classes -x 'META-INF/*'
        done
        touch "$d"
    fi
    [ -d "$d/res" ] && res+=(-S "$d/res")
    if [ -s "$d/R.txt" ]; then
        pkgs+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -n 1)")
    fi
done
extra=$(IFS=:; echo "${pkgs[*]}")
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -S src/main/res "${res[@]}" \
    -I /usr/share/android-framework-res/framework-res.apk -J $T/r-new \
    ${extra:+--extra-packages "$extra"} -F $T/resources.ap_
(cd $T/r-new && find . -name '*.java') | while read -r f; do
    cmp -s "$T/r-new/$f" "$T/generated-sources/r/$f" || { mkdir -p "$(dirname "$T/generated-sources/r/$f")"; cp "$T/r-new/$f" "$T/generated-sources/r/$f"; }
done
(cd $T/generated-sources/r && find . -name '*.java') | while read -r f; do
    [ -f "$T/r-new/$f" ] || rm "$T/generated-sources/r/$f"
done
cat > $T/test-classes/com/android/tools/test_config.properties <<PROPS
android_resource_apk=$PWD/$T/resources.ap_
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_custom_package=com.galrotia.nlmessenger
PROPS
