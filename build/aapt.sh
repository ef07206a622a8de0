#!/bin/bash
# Unpacks the AndroidX AARs that maven-dependency-plugin copied to target/aar, puts their classes
# on the class path, links the app's and their resources with Debian's aapt, and writes the
# test_config.properties that Robolectric reads. Run by maven-antrun-plugin in generate-sources.
set -e
APP_PACKAGE="$1"
BASE="$(pwd)"
T="$BASE/target"
mkdir -p "$T/classes" "$T/generated-sources/aapt" "$T/test-config/com/android/tools" src/main/assets
RES_ARGS=()
PACKAGES=""
for aar in "$T"/aar/*/*.aar; do
  dir="${aar%.aar}"
  if [ ! -d "$dir" ]; then
    mkdir -p "$dir" && unzip -qo "$aar" -d "$dir"
    # aapt v1 reads no short <id name=".."/> tags
    find "$dir/res" -path '*/values*' -name '*.xml' -exec sed -i 's#<id name="\([^"]*\)"\s*/>#<item type="id" name="\1"/>#g' {} + 2>/dev/null || true
  fi
  for jar in "$dir/classes.jar" "$dir"/libs/*.jar; do
    [ -f "$jar" ] && unzip -qo "$jar" -d "$T/classes" -x 'META-INF/*'
  done
  if [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ]; then
    RES_ARGS+=(-S "$dir/res")
  fi
  pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)
  # androidx.cardview.R is part of the sources, with its own ids
  if [ -n "$pkg" ] && [ "$pkg" != "androidx.cardview" ]; then PACKAGES="$PACKAGES:$pkg"; fi
done
aapt package -f -m -0 zip --auto-add-overlay -M src/main/AndroidManifest.xml -S src/main/res "${RES_ARGS[@]}" \
  -A src/main/assets -I /usr/share/android-framework-res/framework-res.apk -J "$T/generated-sources/aapt" \
  --extra-packages "${PACKAGES#:}" -F "$T/resources.ap_"
cat > "$T/test-config/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$BASE/src/main/AndroidManifest.xml
android_resource_apk=$T/resources.ap_
android_custom_package=$APP_PACKAGE
PROPS
