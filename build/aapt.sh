#!/usr/bin/env bash
# Unpacks the AARs that Maven copied into target/ (main ones into target/classes, test-only ones into
# target/test-classes) and makes R.java and the resources package (target/resources.ap_) with aapt.
set -euo pipefail
cd "$(dirname "$0")/../target"
rm -rf aar generated-sources/r
mkdir -p aar classes test-classes generated-sources/r
res=() packages=()
for a in aars/*.aar aars-test/*.aar; do
    n=$(basename "$a" .aar)
    [ -d "aar/$n" ] && continue
    unzip -qo "$a" -d "aar/$n"
    dest=classes
    [ "${a%%/*}" = aars-test ] && dest=test-classes
    [ -f "aar/$n/classes.jar" ] && unzip -qo "aar/$n/classes.jar" -d "$dest"
    if [ $dest = classes ] && [ -d "aar/$n/res" ]; then
        res+=(-S "aar/$n/res")
        packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "aar/$n/AndroidManifest.xml")")
    fi
done
aapt package -f -m --auto-add-overlay -M ../src/main/AndroidManifest.xml \
    -I /usr/share/android-framework-res/framework-res.apk -S ../src/main/res "${res[@]}" \
    --extra-packages "$(IFS=:; echo "${packages[*]}")" -J generated-sources/r -F resources.ap_
