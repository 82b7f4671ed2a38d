#!/usr/bin/env bash
# Android resource step of the Maven build (generate-sources), given the build directory:
# unpacks the AARs that maven-dependency-plugin copied, makes their res readable by aapt v1,
# runs aapt over the app's and the libraries' res (R classes for the libraries, resources.ap_),
# puts the libraries' classes on the classpath and tells Robolectric where the app is.
set -euo pipefail
target=$1
base=$(cd "$(dirname "$0")/.." && pwd)
framework=/usr/share/android-framework-res/framework-res.apk
gen=$target/generated-sources/r
work=$target/aar/unpacked

rm -rf "$work" "$gen"
mkdir -p "$work" "$gen" "$target/classes" "$target/test-classes/com/android/tools"

res_dirs=()
packages=()
for aar in "$target"/aar/main/*.aar; do
    name=$(basename "$aar" .aar)
    dir=$work/$name
    unzip -q -o "$aar" -d "$dir"
    for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
        if [ -f "$jar" ]; then unzip -q -o "$jar" -d "$target/classes"; fi
    done
    package=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -n 1)
    case "$package" in
        com.dalvolor.arcade.toy|androidx.lifecycle.runtime|"") ;;  # R committed in src/main/java
        *) packages+=("$package") ;;
    esac
    if [ -d "$dir/res" ]; then
        # aapt v1 reads no aapt2-only forms and no v3x qualifiers.
        rm -rf "$dir"/res/*-v3[0-9]*
        find "$dir/res" -name '*.xml' -print0 | xargs -0 -r sed -i -E \
            -e 's#<id name="([^"]*)"\s*/>#<item type="id" name="\1"/>#g' \
            -e 's#<attr format="[^"]*" name="(android:[^"]*)"\s*/>#<attr name="\1"/>#g' \
            -e 's#<attr name="(android:[^"]*)" format="[^"]*"\s*/>#<attr name="\1"/>#g' \
            -e 's#<dimen name="([^"]*)">([^<]*%)</dimen>#<item type="dimen" format="fraction" name="\1">\2</item>#g' \
            -e 's#"@id/#"@+id/#g'
        res_dirs+=(-S "$dir/res")
    fi
done

extra=$(IFS=:; echo "${packages[*]}")
aapt package -f -m --auto-add-overlay \
    -M "$base/src/main/AndroidManifest.xml" \
    -I "$framework" \
    -S "$base/src/main/res" "${res_dirs[@]}" \
    --extra-packages "$extra" \
    -J "$gen" \
    -F "$target/resources.ap_"
# The app's own R and androidx.lifecycle.runtime's are committed, their ids pinned in public.xml.
rm -f "$gen/com/dalvolor/arcade/toy/R.java" "$gen/androidx/lifecycle/runtime/R.java"

for aar in "$target"/aar/test/*.aar; do
    name=$(basename "$aar" .aar)
    [ -f "$target/aar/main/$name.aar" ] && continue
    unzip -q -o "$aar" classes.jar -d "$work/test-$name"
    unzip -q -o "$work/test-$name/classes.jar" -d "$target/test-classes"
done
rm -rf "$target/classes/META-INF" "$target/test-classes/META-INF"

cat > "$target/test-classes/com/android/tools/test_config.properties" <<EOF
android_merged_manifest=$base/src/main/AndroidManifest.xml
android_resource_apk=$target/resources.ap_
android_custom_package=com.dalvolor.arcade.toy
EOF
