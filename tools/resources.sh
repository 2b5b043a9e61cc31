#!/bin/bash
# Build step run by Maven (generate-sources): unpacks the library AARs that Maven copied to
# target/aars, puts their classes into target/classes, links every resource with Debian's aapt2
# against framework-res.apk, and writes the app's R, one R per library package, and the
# test_config.properties through which Robolectric finds the linked resources.
set -euo pipefail
export LC_ALL=C
AAPT2=${AAPT2:-/usr/lib/android-sdk/build-tools/debian/aapt2}
FRAMEWORK_RES=${FRAMEWORK_RES:-/usr/share/android-framework-res/framework-res.apk}
B=${1:-target}
T=$B/aapt
mkdir -p $T/compiled $T/aars $T/test-config/com/android/tools $B/classes $B/generated-sources/aapt

# support-v4 21 (brought by the job queue) goes first, without its old android.support.v4.media
# copies, so that androidx.media's classes of the same names win.
aars=$(ls $B/aars/*.aar | sort | awk '/support-v4-21/ {print; next} {rest = rest $0 "\n"} END {printf "%s", rest}')
libs=()
for aar in $aars; do
    name=$(basename "$aar" .aar)
    dir=$T/aars/$name
    if [ ! -f "$dir/.unpacked" ]; then
        rm -rf "$dir"; mkdir -p "$dir"
        unzip -q -o "$aar" -d "$dir"
        for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
            [ -f "$jar" ] || continue
            if [[ $name == support-v4-21* ]]; then
                unzip -q -o "$jar" -d $B/classes -x 'android/support/v4/media/*'
            else
                unzip -q -o "$jar" -d $B/classes
            fi
        done
        touch "$dir/.unpacked"
    fi
    if [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ]; then
        [ -f $T/compiled/$name.zip ] || "$AAPT2" compile --dir "$dir/res" -o $T/compiled/$name.zip
        libs+=(-R $T/compiled/$name.zip)
    fi
done

rm -f $T/app.zip
"$AAPT2" compile --dir src/main/res -o $T/app.zip
rm -rf $B/generated-sources/aapt; mkdir -p $B/generated-sources/aapt
"$AAPT2" link -I "$FRAMEWORK_RES" --manifest src/main/AndroidManifest.xml \
    --min-sdk-version 21 --target-sdk-version 34 --auto-add-overlay "${libs[@]}" -R $T/app.zip \
    -A src/main/assets --java $B/generated-sources/aapt --output-text-symbols $T/R.txt \
    -o $T/resources.ap_

java tools/LibraryR.java $T/R.txt $B/generated-sources/aapt $T/aars/*/

case $T in /*) apk=$T/resources.ap_ ;; *) apk=$(pwd)/$T/resources.ap_ ;; esac
root=$(pwd)
cat > $T/test-config/com/android/tools/test_config.properties <<PROPS
android_merged_manifest=$root/src/main/AndroidManifest.xml
android_merged_resources=$root/src/main/res
android_merged_assets=$root/src/main/assets
android_resource_apk=$apk
android_custom_package=es.quadaren.vaughanradio
PROPS
