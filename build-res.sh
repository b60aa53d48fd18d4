#!/usr/bin/env bash
# Called by the pom with every AAR: puts their classes into target/classes, then runs Debian's
# aapt over the app's and the AARs' resources to make R (for the app and each library package)
# and the resource APK that Robolectric loads (see src/test/resources/com/android/tools).
set -e
t=target; rm -rf $t/aar; mkdir -p $t/aar $t/classes $t/generated-sources/r
res=() pk=()
for a in "$@"; do
  d=$t/aar/$(basename "$a" .aar)
  unzip -qo "$a" classes.jar AndroidManifest.xml 'res/*' -d $d 2>/dev/null || true
  [ -f $d/classes.jar ] && unzip -qo $d/classes.jar -x 'META-INF/*' -d $t/classes 2>/dev/null
  pk+=($(grep -o 'package="[^"]*"' $d/AndroidManifest.xml | cut -d'"' -f2))
  [ -d $d/res ] || continue
  # aapt v1 reads neither <id name=>, format= on android: attrs, nor @id/ of ids defined elsewhere
  find $d/res -name '*.xml' | xargs -r sed -i -e 's/<id name=/<item type="id" name=/g' \
    -e 's/<attr format="[^"]*" name="android:/<attr name="android:/g' \
    -e 's/<attr name="\(android:[^"]*\)" format="[^"]*"/<attr name="\1"/g'
  find $d/res -path '*/layout*' -name '*.xml' | xargs -r sed -i 's|@id/|@+id/|g'
  res+=(-S $d/res)
done
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -S src/main/res "${res[@]}" \
  -I /usr/share/android-framework-res/framework-res.apk -J $t/generated-sources/r \
  --extra-packages $(IFS=:; echo "${pk[*]}") -F $t/resources.ap_
