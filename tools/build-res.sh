#!/bin/sh
# Called by the pom (generate-sources) after the AARs were copied to target/aar: puts their classes
# into target/classes, compiles the app's and the AARs' resources with Debian's aapt (v1) into
# target/resources.ap_, generates the R of every AAR package and writes Robolectric's test_config.
set -e
T=target; res="-S $T/res"; pkgs=""
# aapt v1 aborts ("First type is not attr!") unless attr is type 0x01, while R has anim there and
# attr at 0x7f03: compile with the two exchanged, then exchange them back in the output.
rm -rf $T/res $T/generated-sources/r; cp -r src/main/res $T/res
sed -i "s/0x7f01/0x7fXX/; s/0x7f03/0x7f01/; s/0x7fXX/0x7f03/" $T/res/values/public.xml
for a in $T/aar/*.aar; do
  d=${a%.aar}; rm -rf "$d"; unzip -qo "$a" -d "$d"
  [ -f "$d/classes.jar" ] && unzip -qo "$d/classes.jar" -d $T/classes
  for j in "$d"/libs/*.jar; do [ -f "$j" ] && unzip -qo "$j" -d $T/classes; done
  if [ -d "$d/res" ]; then   # aapt v1 lacks aapt2's <id name=".."/> shorthand
    find "$d/res" -path '*/values*/*.xml' -exec sed -i 's|<id name=\("[^"]*"\)\s*/>|<item type="id" name=\1/>|g' {} +
    res="$res -S $d/res"
  fi
  pkgs="$pkgs:$(sed -n 's/.*[[:space:]]package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)"
done
mkdir -p $T/generated-sources/r $T/test-classes/com/android/tools
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml $res \
  -I /usr/share/android-framework-res/framework-res.apk \
  -J $T/generated-sources/r --extra-packages "${pkgs#:}" -F $T/resources.ap_
rm $T/generated-sources/r/com/seldelin/zwslq/R.java   # the hand-written R classes stay
java tools/AaptFix.java $T/resources.ap_ 01 03
find $T/generated-sources/r -name R.java -exec sed -i "s/0x7f01/0x7fXX/g; s/0x7f03/0x7f01/g; s/0x7fXX/0x7f03/g" {} +
cat > $T/test-classes/com/android/tools/test_config.properties <<P
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_resource_apk=$PWD/$T/resources.ap_
android_custom_package=com.seldelin.zwslq
P
