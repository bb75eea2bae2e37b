#!/usr/bin/env bash
# Run by Maven in generate-sources. Unpacks the AARs that Maven copied to target/aars (their
# classes into target/classes, androidx.test's into target/test-classes), then makes R and the
# resource APK with Debian's aapt from src/main/res and the support libraries' res/, and tells
# Robolectric where they are.
set -euo pipefail
t=target
mkdir -p $t/aar $t/classes $t/test-classes/com/android/tools $t/generated-sources/r
for a in $(find $t/aars -name '*.aar'); do
  d=$t/aar/${a#$t/aars/}
  mkdir -p "$d" && unzip -qo "$a" -d "$d"
  case "$a" in $t/aars/androidx/test/*) out=$t/test-classes ;; *) out=$t/classes ;; esac
  [ -f "$d/classes.jar" ] && unzip -qo "$d/classes.jar" -d $out -x 'META-INF/*'
done
res=(-S src/main/res)
for p in appcompat-v7 support-compat recyclerview-v7 coordinatorlayout; do
  res+=(-S "$(echo $t/aar/com/android/support/$p/*/*.aar)/res")
done
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml "${res[@]}" \
  -I /usr/share/android-framework-res/framework-res.apk -J $t/generated-sources/r -F $t/app.ap_ \
  --extra-packages android.support.v7.appcompat:android.support.compat:android.support.v7.recyclerview:android.support.coordinatorlayout
cat > $t/test-classes/com/android/tools/test_config.properties <<PROPS
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_resource_apk=$PWD/$t/app.ap_
android_custom_package=obmelor.app.com.navjeevannew
PROPS
