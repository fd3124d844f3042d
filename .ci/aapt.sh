#!/usr/bin/env bash
# Compiles the app's manifest and resources with Debian's aapt into R.java and a resource APK,
# tells Robolectric where they are (as the Android Gradle plugin does), and puts the classes of
# the two AARs the build needs (androidx.core, Robolectric's androidx.test:monitor) on the class path.
set -e
cd "$(dirname "$0")/.."
t=target
mkdir -p $t/generated-sources/r $t/generated-test-resources/com/android/tools $t/assets $t/classes $t/test-classes
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -S src/main/res \
  -I /usr/share/android-framework-res/framework-res.apk --non-constant-id \
  -J $t/generated-sources/r -F $t/resources.ap_
cat > $t/generated-test-resources/com/android/tools/test_config.properties <<P
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_resource_apk=$PWD/$t/resources.ap_
android_merged_assets=$PWD/$t/assets
android_custom_package=com.mobileslicer
P
for a in core:classes monitor:test-classes; do
  unzip -qo -d $t/aar/${a%%:*} $t/aar/${a%%:*}.aar classes.jar
  unzip -qo -d $t/${a#*:} $t/aar/${a%%:*}/classes.jar -x 'META-INF/*'
done
