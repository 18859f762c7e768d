#!/usr/bin/env bash
# Run by Maven in an app's folder. Unpacks the AARs that copy-dependencies put in target/aar: their
# classes go where javac and the tests find them, their resources to aapt, which writes R for the
# app and for each library with resources, and target/resources.ap_ that Robolectric reads.
set -e
cd target
res=() pkgs=()
for aar in aar/*.aar; do
    dir=${aar%.aar}
    mkdir -p "$dir" && (cd "$dir" && jar xf "../${aar#aar/}")
    out=classes; [[ $aar == *androidx.test* ]] && out=test-classes
    mkdir -p $out && (cd $out && jar xf "../$dir/classes.jar")
    if [ -n "$(ls "$dir/res" 2>/dev/null)" ]; then
        res+=(-S "$dir/res")
        pkgs+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml")")
    fi
done
mkdir -p generated-sources/r
aapt package -f -m --auto-add-overlay --non-constant-id -I /usr/share/android-framework-res/framework-res.apk \
    -M ../src/main/AndroidManifest.xml -S ../src/main/res "${res[@]}" -A ../src/main/assets \
    -J generated-sources/r -F resources.ap_ --extra-packages "$(IFS=:; echo "${pkgs[*]}")"
