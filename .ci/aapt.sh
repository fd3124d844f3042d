#!/usr/bin/env bash
# Compiles the app's manifest and resources with Debian's aapt into R.java and a resource APK,
# and tells Robolectric where they are (as the Android Gradle plugin does).
set -e
cd "$(dirname "$0")/.."
t=target
mkdir -p $t/generated-sources/r $t/generated-test-resources/com/android/tools $t/assets
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -S src/main/res \
  -I /usr/share/android-framework-res/framework-res.apk --non-constant-id \
  -J $t/generated-sources/r -F $t/resources.ap_
cat > $t/generated-test-resources/com/android/tools/test_config.properties <<P
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_resource_apk=$PWD/$t/resources.ap_
android_merged_assets=$PWD/$t/assets
android_custom_package=com.mobileslicer
P
