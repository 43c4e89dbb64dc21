#!/bin/bash
# Unpacks each AAR that Maven copied to target/aars: its classes go to target/classes,
# its resources to aapt, which makes R for the app and each library plus target/resources.ap_.
set -e
T=target
mkdir -p $T/classes $T/generated-sources/r $T/aar
RES=()
PKGS=()
for f in $T/aars/*.aar; do
    n=$(basename "$f" .aar)
    d=$T/aar/$n
    if [ ! -d "$d" ]; then
        mkdir -p "$d" && unzip -qo "$f" -d "$d"
    fi
    [ -f "$d/classes.jar" ] && unzip -qo "$d/classes.jar" -d $T/classes -x 'META-INF/*'
    if [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ]; then
        RES+=(-S "$d/res")
    fi
    p=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)
    [ -n "$p" ] && PKGS+=("$p")
done
PKGS+=(com.liaoinstan.springview)
aapt package -f -m -J $T/generated-sources/r -M src/main/AndroidManifest.xml -S src/main/res -A src/main/assets "${RES[@]}" \
    --auto-add-overlay --extra-packages "$(IFS=:; echo "${PKGS[*]}")" \
    -I /usr/share/android-framework-res/framework-res.apk -F $T/resources.ap_
