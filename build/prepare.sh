#!/usr/bin/env bash
# Build step run by the pom (generate-sources): unpacks the AARs, makes R and the resource apk with
# Debian's aapt, and builds the native stand-in libconfig for this machine.
# Args: 1 class path holding ASM, 2 java.home. The AARs are in target/aars (copied by the pom).
set -euo pipefail
cd "$(dirname "$0")/.."
T=target
CLASSES=$T/classes
mkdir -p $T/aar $CLASSES $T/generated-sources/r $T/native

RES=() PKGS=com.brarovia.newyunketang:butterknife
for f in $T/aars/*.aar; do
  n=$(basename "$f" .aar) d=$T/aar/$(basename "$f" .aar)
  if [ ! -f "$d.done" ]; then
    rm -rf "$d" && mkdir -p "$d" && unzip -qo "$f" -d "$d"
    jars=("$d"/classes.jar "$d"/libs/*.jar)
    if [[ $n == refresh-layout-kernel-* ]]; then   # its jar still names android.support classes
      java -cp "$1" build/Jetify.java "$d/classes.jar" "$d/jetified.jar"
      jars=("$d/jetified.jar")
    fi
    for j in "${jars[@]}"; do [ ! -f "$j" ] || unzip -qo "$j" -d $CLASSES; done
    touch "$d.done"
  fi
  if [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ]; then RES+=(-S "$d/res"); fi
  p=$(grep -o 'package="[^"]*"' "$d/AndroidManifest.xml" | head -1 | cut -d'"' -f2)
  [ -n "$p" ] && PKGS=$PKGS:$p
done

aapt package -f -m --auto-add-overlay --no-version-vectors -M src/main/AndroidManifest.xml \
  -S src/main/res "${RES[@]}" $( [ -d src/main/assets ] && echo -A src/main/assets ) \
  -I /usr/share/android-framework-res/framework-res.apk \
  -J $T/generated-sources/r --extra-packages "$PKGS" -F $T/app-res.apk

gcc -shared -fPIC -O2 -I"$2/include" -I"$2/include/linux" stubs/native/libconfig.c -o $T/native/libconfig.so

# The backend stand-in's https key (stubs/backend), trusted by the JVM that runs the app.
if [ ! -f $T/backend.jks ]; then
  san=$(grep -v '^#' stubs/backend/hosts | awk '{printf "%sdns:%s", (NR>1 ? "," : ""), $2}')
  "$2/bin/keytool" -genkeypair -alias backend -keyalg RSA -keystore $T/backend.jks -storepass changeit \
    -keypass changeit -dname CN=backend -ext "SAN=$san" -validity 3650 >/dev/null 2>&1
fi
