#!/bin/bash
# Android build steps that Maven has no plugin for: unpacks the AARs that maven-dependency-plugin
# copied, puts their classes on the class path (target/classes), and has Debian's aapt make R for
# the app and every library package plus the resource package that Robolectric reads.
set -euo pipefail
cd "$(dirname "$0")/.."
t=target
mkdir -p $t/aars $t/classes $t/test-classes/com/android/tools $t/generated-sources/r
res_args=()
pkgs=(com.qwewewdsdsf.cxvfregf.ddcm)
for aar in $t/aar-files/*.aar; do
  d=$t/aars/$(basename "$aar" .aar)
  if [ ! -d "$d" ]; then
    unzip -q -o "$aar" -d "$d"
    [ -f "$d/classes.jar" ] && unzip -q -o "$d/classes.jar" -d $t/classes -x 'META-INF/*'
  fi
  [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ] && res_args+=(-S "$d/res")
  p=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)
  [ -n "$p" ] && pkgs+=("$p")
done
extra=$(IFS=:; echo "${pkgs[*]}")
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -S src/main/res "${res_args[@]}" \
  -I /usr/share/android-framework-res/framework-res.apk -J $t/generated-sources/r \
  --extra-packages "$extra" -F $t/resources.ap_
cat > $t/test-classes/com/android/tools/test_config.properties <<PROPS
android_merged_manifest=src/main/AndroidManifest.xml
android_resource_apk=$t/resources.ap_
android_custom_package=com.zt.wifiassistant
PROPS
