#!/usr/bin/env bash
# Puts the classes of the AAR libraries on the class path, and makes R and the resource package
# with aapt: the app's resources first, then each library's.
set -euo pipefail
cd "$(dirname "$0")/.."
t=target
framework=/usr/share/android-framework-res/framework-res.apk
rm -rf $t/aar/x
mkdir -p $t/classes $t/test-classes/com/android/tools $t/generated-sources/r
res=(-S src/main/res)
packages=()
for scope in main test; do
    out=$t/classes; [ $scope = test ] && out=$t/test-classes
    for aar in $t/aar/$scope/*.aar; do
        dir=$t/aar/x/$(basename "$aar" .aar)
        [ -d "$dir" ] && continue
        mkdir -p "$dir"
        unzip -qo "$aar" -d "$dir"
        for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
            [ -e "$jar" ] && unzip -qo "$jar" -x 'META-INF/*' -d $out
        done
        if [ -d "$dir/res" ] || [ -s "$dir/R.txt" ]; then
            packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)")
            [ -d "$dir/res" ] && res+=(-S "$dir/res")
        fi
    done
done
extra=$(IFS=:; echo "${packages[*]}")
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml "${res[@]}" -I $framework \
    -J $t/generated-sources/r --extra-packages "$extra" -F $t/resources.ap_
cat > $t/test-classes/com/android/tools/test_config.properties <<PROPS
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_resource_apk=$PWD/$t/resources.ap_
android_custom_package=com.gartenex.newmiracast
PROPS
