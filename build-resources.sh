#!/usr/bin/env bash
# Maven runs this after copy-dependencies has put the androidx AARs in target/aar. It unpacks each AAR,
# puts its classes into target/classes, and compiles the app's and the AARs' resources with Debian's
# aapt: R classes into target/generated-sources/r, the resource apk that Robolectric loads into
# target/resources.ap_ (see src/test/resources/com/android/tools/test_config.properties).
set -e
cd "$(dirname "$0")/target"
mkdir -p classes generated-sources/r
res=(-S ../src/main/res) packages=()
for aar in aar/*.aar; do
    dir=${aar%.aar}
    rm -rf "$dir" && mkdir "$dir"
    (cd "$dir" && jar xf "../$(basename "$aar")")
    [ -f "$dir/classes.jar" ] && (cd classes && jar xf "../$dir/classes.jar")
    if [ -n "$(ls -A "$dir/res" 2>/dev/null)" ]; then
        # aapt 10 takes no <id name=".."/> in values: write it the long way.
        sed -i 's/<id name=/<item type="id" name=/' "$dir"/res/values/*.xml
        res+=(-S "$dir/res")
        packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml")")
    fi
done
aapt package -f -m -M ../src/main/AndroidManifest.xml "${res[@]}" --auto-add-overlay \
    --extra-packages "$(IFS=:; echo "${packages[*]}")" \
    -I /usr/share/android-framework-res/framework-res.apk -J generated-sources/r -F resources.ap_
