#!/bin/sh
# Does for the AARs that Maven copied to target/aar what an Android build does: their classes go
# to target/classes, and aapt links the app's manifest with their res/ into target/resources.ap_
# and the R classes of the app and of each library package, compiled into target/classes too.
set -e
cd target
mkdir -p classes r
res= pkgs=
for a in aar/*.aar; do
  d=${a%.aar}
  mkdir -p $d
  (cd $d && jar xf ../../$a)
  [ -f $d/classes.jar ] && (cd classes && jar xf ../$d/classes.jar)
  [ -d $d/res ] && res="$res -S $d/res"
  pkgs="$pkgs:$(sed -n 's/.*package="\([^"]*\)".*/\1/p' $d/AndroidManifest.xml)"
done
aapt package -f -m --auto-add-overlay -M ../src/main/AndroidManifest.xml \
  -I /usr/share/android-framework-res/framework-res.apk $res \
  --extra-packages ${pkgs#:} -J r -F resources.ap_
javac -nowarn -d classes $(find r -name '*.java')
