#!/usr/bin/env bash
# Run by pom.xml in generate-sources: unpacks the AARs that Maven copied to target/aar onto the
# class path, makes R with Debian's aapt for the app and each library, and writes the file through
# which Robolectric finds the app's manifest and resources.
set -euo pipefail
cd "$(dirname "$0")"
T=target
rm -rf $T/aar-unpacked $T/generated-sources/r
mkdir -p $T/classes $T/test-classes/com/android/tools $T/generated-sources/r
res=() packages=()
for aar in $T/aar/*.aar; do
    dir=$T/aar-unpacked/$(basename "$aar" .aar)
    mkdir -p "$dir"
    unzip -qo "$aar" -d "$dir"
    for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
        if [ -f "$jar" ]; then unzip -qo "$jar" -d $T/classes; fi
    done
    if [ -d "$dir/res" ]; then
        # aapt2 writes <id name="x"/>, which aapt v1 does not read.
        find "$dir/res" -name '*.xml' -exec sed -i -E 's#<id name=("[^"]*") */>#<item type="id" name=\1/>#g' {} +
        res+=(-S "$dir/res")
        packages+=("$(sed -n -E 's/.*package="([^"]*)".*/\1/p' "$dir/AndroidManifest.xml" | head -n 1)")
    fi
done
rm -rf $T/classes/META-INF
if ! aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -S src/main/res "${res[@]}" \
        -I /usr/share/android-framework-res/framework-res.apk -J $T/generated-sources/r \
        --extra-packages "$(IFS=:; echo "${packages[*]}")" -F $T/resources.ap_ > $T/aapt.log 2>&1; then
    cat $T/aapt.log
    exit 1
fi
grep -v 'ResourceType W' $T/aapt.log || true
cat > $T/test-classes/com/android/tools/test_config.properties <<PROPS
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_resource_apk=$PWD/$T/resources.ap_
android_custom_package=com.zenlerix.tabla
PROPS
