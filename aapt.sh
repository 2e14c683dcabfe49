#!/usr/bin/env bash
# Run by Maven in target/ with the project root and framework-res.apk: unpacks the AARs, makes R.
set -e
mkdir -p aar classes test-classes gen
for kind in main test; do
  for a in aars/$kind/*.aar; do
    d=aar/$(basename "$a" .aar)
    [ -d "$d" ] || unzip -qo "$a" -d "$d"
    out=classes
    [ $kind = test ] && [ ! -f "aars/main/$(basename "$a")" ] && out=test-classes
    for j in "$d"/classes.jar "$d"/libs/*.jar; do
      if [ -f "$j" ]; then unzip -qo "$j" -d $out -x 'META-INF/*'; fi
    done
  done
done
res=(); pkgs=()
for a in aars/main/*.aar; do
  d=aar/$(basename "$a" .aar)
  if [ -d "$d/res" ]; then
    grep -rl '<id name=' "$d/res" | xargs -r sed -i 's/<id name=/<item type="id" name=/'
    res+=(-S "$d/res")
  fi
  pkgs+=($(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml"))
done
aapt package -f -m --auto-add-overlay -M "$1/src/main/AndroidManifest.xml" -I "$2" \
  -S "$1/src/main/res" "${res[@]}" --extra-packages "$(IFS=:; echo "${pkgs[*]}")" -J gen -F app.ap_
