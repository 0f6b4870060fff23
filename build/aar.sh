#!/bin/bash
# Unzips the AARs that Maven copied to target/aar, puts their classes on the class path and links
# the app's resources with theirs through Debian's aapt (R classes and target/resources.ap_).
set -e
cd "$(dirname "$0")/.."
base="$(pwd)"
out=target/aar/unzipped
rm -rf "$out" target/generated-sources/r
mkdir -p "$out" target/classes target/test-classes/com/android/tools target/generated-sources/r
res_args=()
pkgs=()
for kind in main test; do
  for aar in target/aar/$kind/*.aar; do
    [ -e "$aar" ] || continue
    name=$(basename "$aar" .aar)
    dir="$out/$name"
    unzip -q -o "$aar" -d "$dir"
    dest=target/classes
    [ "$kind" = test ] && dest=target/test-classes
    for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
      [ -e "$jar" ] && unzip -q -o "$jar" -d "$dest" -x 'META-INF/*' 2>/dev/null || true
    done
    if [ "$kind" = main ] && [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ]; then
      # attributes that clash between twins: androidx core's stand for support-compat's, and the support
      # appcompat's (whose layouts name the support classes UCropActivity uses) for androidx appcompat's
      case "$name" in
        com.android.support.support-compat-*|androidx.appcompat.*) ;;
        *) res_args+=(-S "$dir/res") ;;
      esac
      pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)
      pkgs+=("$pkg")
    fi
  done
done
extra=$(IFS=:; echo "${pkgs[*]}")
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml \
  -I /usr/share/android-framework-res/framework-res.apk -S src/main/res "${res_args[@]}" \
  ${extra:+--extra-packages "$extra"} -J target/generated-sources/r -F target/resources.ap_
cat > target/test-classes/com/android/tools/test_config.properties <<PROPS
android_merged_manifest=$base/src/main/AndroidManifest.xml
android_resource_apk=$base/target/resources.ap_
android_custom_package=com.lannevan.hengtong
PROPS
