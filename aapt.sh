#!/bin/sh
# Build step (run by Maven in generate-sources): unpacks the aars that maven-dependency-plugin copied,
# puts their classes in target/classes, and runs Debian's aapt on the app's and their resources. It
# writes the libraries' R classes to target/gen and the resource apk that Robolectric loads.
set -e
cd target
rm -rf aar gen
mkdir -p aar gen classes
res=""
packages=""
for f in aars/*.aar; do
    d=aar/$(basename "$f" .aar)
    unzip -qo "$f" -d "$d"
    if [ -f "$d/classes.jar" ]; then unzip -qo "$d/classes.jar" -d classes; fi
    if [ -d "$d/res" ]; then res="$res -S $d/res"; fi
    packages="$packages:$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml")"
done
aapt package -f -m --auto-add-overlay -M ../src/main/AndroidManifest.xml -S ../src/main/res $res \
    -I /usr/share/android-framework-res/framework-res.apk --extra-packages "${packages#:}" \
    -J gen -F resources.ap_
# The app's R class is the kept src/main/java/com/example/smart_relief_pro/R.java.
rm gen/com/example/smart_relief_pro/R.java
